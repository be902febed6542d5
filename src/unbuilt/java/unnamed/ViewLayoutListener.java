/*
 * Forwards each global layout pass of the view tree it is registered with to the target's
 * updateLayout.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextInputHandler target;

    public ViewLayoutListener(TextInputHandler textInputHandler) {
        this.target = textInputHandler;
    }

    @Override
    public final void onGlobalLayout() {
        this.target.updateLayout();
    }
}
