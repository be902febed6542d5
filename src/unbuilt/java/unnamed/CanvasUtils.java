/*
 * Shares one Canvas and reads a DrawTarget's canvas, requiring a CanvasHolder.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasUtils {
    public static final Canvas sharedCanvas = new Canvas();

    public static final Canvas getCanvas(DrawTarget target) {
        target.getClass();
        return ((CanvasHolder) target).canvas;
    }
}
