// Stand-in for androidx.camera.core.ImageProxy (camera-core), which no registry here serves.
// Only the members the app calls. A frame of the stand-in camera is a decoded image file.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {
    ImageInfo getImageInfo();

    Bitmap toBitmap();

    @Override
    void close();
}
