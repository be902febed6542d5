/*
 * Drives end-icon animations from ValueAnimator updates: kind chooses whether each animated Float
 * sets the clear-text icon's alpha, its X and Y scale together, or the password-toggle icon's
 * alpha.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final EndIconDelegate target;
    public final int kind;

    public AnimatorUpdater(EndIconDelegate endIconDelegate, int i) {
        this.kind = i;
        this.target = endIconDelegate;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kinds 0 and 1 need a ClearTextDelegate target and any other kind a
        // PasswordToggleDelegate, and the animator must produce Float values; otherwise the casts
        // throw ClassCastException.
        int i = this.kind;
        EndIconDelegate endIconDelegate = this.target;
        switch (i) {
            case 0:
                ClearTextDelegate clearTextDelegate = (ClearTextDelegate) endIconDelegate;
                Object animatedValue = valueAnimator.getAnimatedValue();
                float alpha = ((Float) animatedValue).floatValue();
                clearTextDelegate.endIconView.setAlpha(alpha);
                return;
            case 1:
                ClearTextDelegate clearTextDelegate2 = (ClearTextDelegate) endIconDelegate;
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                float floatValue = ((Float) animatedValue2).floatValue();
                View view = clearTextDelegate2.endIconView;
                // One value feeds both axes, so the icon scales uniformly; for example 0.5 halves
                // its width and height.
                view.setScaleX(floatValue);
                view.setScaleY(floatValue);
                return;
            default:
                PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate) endIconDelegate;
                Object obj = valueAnimator.getAnimatedValue();
                float alpha2 = ((Float) obj).floatValue();
                passwordToggleDelegate.endIconView.setAlpha(alpha2);
                return;
        }
    }
}
