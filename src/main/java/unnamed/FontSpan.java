/*
 * Text span that sets one paint property chosen by kind: kind 0 applies value as font feature
 * settings (a String), and any other kind applies it as the typeface (a Typeface).
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

final public class FontSpan extends MetricAffectingSpan {
    public final Object value;
    public final int  kind;

    public FontSpan(final int kind, final Object value) {
        super();
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        switch (kind) {
            case 0:
                ds.setFontFeatureSettings((String)this.value);
                break;
            default:
                ds.setTypeface((Typeface)this.value);
        }
    }

    /**
     * Measuring applies the same setting as drawing, so measured widths match what is drawn.
     */
    @Override
    public void updateMeasureState(TextPaint p) {
        switch (kind) {
            case 0:
                p.setFontFeatureSettings((String)this.value);
                break;
            default:
                p.setTypeface((Typeface)this.value);
        }
    }
}
