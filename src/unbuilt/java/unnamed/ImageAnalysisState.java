/*
 * Holds the AnalysisConfig given at construction, which never changes, and a public crop rectangle
 * that starts as null.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;

public final class ImageAnalysisState extends BaseAnalysisState {
    public final AnalysisConfig config;
    public Rect cropRect = null;

    static {
        new PointF(2.0f, 2.0f);
    }

    public ImageAnalysisState(AnalysisConfig analysisConfig) {
        this.config = analysisConfig;
    }
}
