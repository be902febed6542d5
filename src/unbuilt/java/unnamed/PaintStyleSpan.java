/*
 * Applies a DefaultOptions drawing style to the paint used for text: the
 * DefaultOptionsHolder.INSTANCE style sets plain fill, a StrokeOptions style switches to stroke
 * and copies its width, miter, join and cap while clearing any path effect, and any other style or
 * a null paint leaves the paint unchanged.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class PaintStyleSpan extends CharacterStyle implements UpdateAppearance {
   public final DefaultOptions style;

   public PaintStyleSpan(DefaultOptions defaultOptions) {
      this.style = defaultOptions;
   }

   @Override // android.text.style.CharacterStyle
   public final void updateDrawState(TextPaint textPaint) {
      Paint.Join join;
      Paint.Cap cap;
      if (textPaint != null) {
         if (Objects2.equal(this.style, DefaultOptionsHolder.INSTANCE)) {
            textPaint.setStyle(Paint.Style.FILL);
         } else if (this.style instanceof StrokeOptions) {
            textPaint.setStyle(Paint.Style.STROKE);
            StrokeOptions stroke = (StrokeOptions)this.style;
            textPaint.setStrokeWidth(stroke.width);
            textPaint.setStrokeMiter(stroke.miter);
            int joinType = stroke.join;
            // Join codes: 0 is MITER, 1 ROUND, 2 BEVEL, and any other value falls back to MITER,
            // so 7 gives MITER.
            if (joinType == 0) {
               join = Paint.Join.MITER;
            } else if (joinType == 1) {
               join = Paint.Join.ROUND;
            } else {
               join = joinType == 2 ? Paint.Join.BEVEL : Paint.Join.MITER;
            }
            textPaint.setStrokeJoin(join);
            int capType = stroke.cap;
            // Cap codes follow the same pattern: 0 BUTT, 1 ROUND, 2 SQUARE, anything else BUTT.
            if (capType == 0) {
               cap = Paint.Cap.BUTT;
            } else if (capType == 1) {
               cap = Paint.Cap.ROUND;
            } else {
               cap = capType == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT;
            }
            textPaint.setStrokeCap(cap);
            textPaint.setPathEffect(null);
         }
      }
   }
}
