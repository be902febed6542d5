// Stand-in for androidx.camera.core.ImageInfo (camera-core), which no registry here serves.
// Only the member the app calls.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
