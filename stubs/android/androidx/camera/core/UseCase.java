// Stand-in for androidx.camera.core.UseCase (camera-core), which no registry here serves.
// Only the base type that Preview and ImageAnalysis share.
package androidx.camera.core;

public abstract class UseCase {
}
