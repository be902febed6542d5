/*
 * Describes animated frame content: frame and loop counts, alpha, speed, clock, per-frame
 * rendering.
 */
package unnamed;

public interface FrameSource {
    int getFrameCount();

    int getLoopCount();

    float getAlpha();

    float getSpeed();

    Timeline getClock();

    Object renderFrame(int frameIndex, FrameInput changeDelta);
}
