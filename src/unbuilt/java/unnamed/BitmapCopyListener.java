/*
 * Logs the outcome of a PixelCopy request, at debug level when the result code is zero and as an
 * error carrying the code otherwise.
 */
package unnamed;

import android.view.PixelCopy;

import java.util.concurrent.Semaphore;

// Слушатель окончания копирования целевых пикселей
public final class BitmapCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final Semaphore semaphore;

    public BitmapCopyListener(Semaphore semaphore) {
        this.semaphore = semaphore;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        if (result == 0x0) {
            Log2.debug("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() succeeded");
        } else {
            Log2.error("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() failed with error " + result);
        }
        // The semaphore is released on success and on failure alike, so a thread waiting on it
        // resumes after either outcome.
        this.semaphore.release();
    }
}
