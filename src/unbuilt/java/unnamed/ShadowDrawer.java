/*
 * Holds the paints, path and gradient buffers used for drawing shadows. Three colors are derived
 * from one base color at alpha 68, 20 and 0, and the shadow paint starts with the first of them.
 * The corner and edge paints start identical, since edgePaint is copied from cornerPaint, but can
 * change independently afterwards.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowDrawer {
    /**
     * These static buffers are shared by all instances; each color buffer has the same length as
     * its positions array.
     */
    public static final int[] shadowColorsBuffer = new int[3];
    public static final float[] shadowPositions = {0.0f, 0.5f, 1.0f};
    public static final int[] spotColorsBuffer = new int[4];
    public static final float[] spotPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Path shadowPath = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final int ambientShadowColor;
    public final int spotShadowColor;
    public final int transparentColor;
    public final Paint cornerPaint;
    public final Paint edgePaint;

    public ShadowDrawer() {
        this.ambientShadowColor = ColorHelper.withAlpha(-16777216, 68);
        this.spotShadowColor = ColorHelper.withAlpha(-16777216, 20);
        this.transparentColor = ColorHelper.withAlpha(-16777216, 0);
        this.shadowPaint.setColor(this.ambientShadowColor);
        this.clearPaint.setColor(0);

        Paint p = new Paint(4);
        p.setStyle(Paint.Style.FILL);
        this.cornerPaint = p;
        this.edgePaint = new Paint(p);
    }
}
