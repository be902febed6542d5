/*
 * Paints the shadow for one corner arc described by ShadowParams, using the ShadowDrawer's paint,
 * path and colors. draw fills the static color and position arrays on ShadowDrawer, builds a
 * RadialGradient from them, and draws a filled pie slice through a canvas scaled to the oval. The
 * two arrays are overwritten on each call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class CornerShadowDrawer extends MatrixDrawable
{
    public final ShadowParams shadowParams;

    public CornerShadowDrawer(ShadowParams shadowParams)
    {
        this.shadowParams = shadowParams;
    }

    @Override
    public final void draw(Matrix matrix, ShadowDrawer shadowDrawer, int padding, Canvas canvas)
    {
        ShadowParams shadowParams = this.shadowParams;
        float startAngle = shadowParams.startAngle;
        float sweepAngle = shadowParams.sweepAngle;
        RectF mBounds = new RectF(shadowParams.left, shadowParams.top, shadowParams.right, shadowParams.bottom);

        Paint cornerPaint = shadowDrawer.cornerPaint;
        // A negative sweep keeps the oval as given and sets the colors from transparent out to
        // ambient. A non-negative sweep first records the wedge path, grows the oval by padding,
        // and sets the colors from ambient out to transparent.
        boolean negativeSweep = ((double)sweepAngle) < 0.0;
        Path path = shadowDrawer.shadowPath;
        int[] spotColorsBuffer = ShadowDrawer.spotColorsBuffer;
        if(negativeSweep)
        {
            spotColorsBuffer[0] = 0;
            spotColorsBuffer[1] = shadowDrawer.transparentColor;
            spotColorsBuffer[2] = shadowDrawer.spotShadowColor;
            spotColorsBuffer[3] = shadowDrawer.ambientShadowColor;
        }
        else
        {
            path.rewind();
            path.moveTo(mBounds.centerX(), mBounds.centerY());
            path.arcTo(mBounds, startAngle, sweepAngle);
            path.close();
            // Insetting by the negated padding grows each side of the oval. For example, 20-wide
            // bounds with padding 4 become 28 wide, which gives a radius of 14.
            float outset = (float) -padding;
            mBounds.inset(outset, outset);
            spotColorsBuffer[0] = 0;
            spotColorsBuffer[1] = shadowDrawer.ambientShadowColor;
            spotColorsBuffer[2] = shadowDrawer.spotShadowColor;
            spotColorsBuffer[3] = shadowDrawer.transparentColor;
        }

        float initialRadius = mBounds.width() / 2.0F;
        // Empty or inverted bounds give no positive radius, so nothing is drawn and the canvas is
        // left untouched.
        if(initialRadius <= 0.0F)
            return ;
        // For a radius of 14 and padding 4, the inner stop is 1 - 4/14 ≈ 0.714. The middle stop
        // falls halfway to 1, at ≈ 0.857.
        float innerStop = 1.0F - (float)padding / initialRadius;
        ShadowDrawer.spotPositions[1] = innerStop;
        ShadowDrawer.spotPositions[2] = ((1.0F - innerStop) / 2.0F + innerStop);

        cornerPaint.setShader(new RadialGradient(mBounds.centerX(), mBounds.centerY(), initialRadius, spotColorsBuffer, ShadowDrawer.spotPositions, Shader.TileMode.CLAMP));

        canvas.save();
        canvas.concat(matrix);
        // Scaling y by height/width stretches the circular gradient to fit an oval that is not
        // square.
        canvas.scale(1.0F, mBounds.height() / mBounds.width());
        if(!negativeSweep)
        {
            // For a non-negative sweep the clip excludes the wedge path recorded before the inset,
            // and the path is then drawn with clearPaint.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, shadowDrawer.clearPaint);
        }

        canvas.drawArc(mBounds, startAngle, sweepAngle, true, cornerPaint);
        canvas.restore();
    }
}
