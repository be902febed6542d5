/*
 * Releases one SurfaceTexture and its Surface when a SurfaceEvent arrives, then tells the owning
 * FrameProcessor that one fewer surface is active.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceCleanupAction implements ResultConsumer {
    public final FrameProcessor processor;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceCleanupAction(FrameProcessor processor, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = processor;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        SurfaceEvent surfaceEvent = (SurfaceEvent) obj;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        // The frame listener is cleared before the texture is released.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        this.surface.release();
        FrameProcessor processor = this.processor;
        // Decremented before releaseIfIdle so that call sees the updated count.
        processor.activeSurfaces--;
        processor.releaseIfIdle();
    }
}
