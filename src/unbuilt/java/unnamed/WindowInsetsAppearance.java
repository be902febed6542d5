/*
 * Switches the light appearance of the status and navigation bars through the
 * WindowInsetsController and, when a Window is set, also through the decor view's system UI flags.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsAppearance extends SystemBarsAppearance {
    public final WindowInsetsController insetsController;
    public Window window;

    /**
     * Only the controller is stored; window starts null, so until it is assigned only the
     * controller is updated.
     */
    public WindowInsetsAppearance(WindowInsetsController windowInsetsController, ProxyHolder proxyHolder) {
        this.insetsController = windowInsetsController;
    }

    @Override
    public final void setLightNavigationBars(boolean z) {
        Window window = this.window;
        if (z) {
            if (window != null) {
                View decorView = window.getDecorView();
                // 16 is the platform's light navigation bar flag, and the OR sets that bit while
                // leaving the others alone.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
            }
            InsetsControllerCalls.setLightNavigationAppearance(this.insetsController);
            return;
        }
        if (window != null) {
            View decorView2 = window.getDecorView();
            // -17 is the complement of 16, so the AND clears only the light navigation bit.
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & (-17));
        }
        InsetsControllerCalls.clearLightNavigationAppearance(this.insetsController);
    }

    @Override
    public final void setLightStatusBars(boolean z) {
        Window window = this.window;
        if (z) {
            if (window != null) {
                View decorView = window.getDecorView();
                // 8192 is the light status bar flag; -8193 below is its complement and clears only
                // that bit.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            }
            InsetsControllerCalls.setLightStatusAppearance(this.insetsController);
            return;
        }
        if (window != null) {
            View decorView2 = window.getDecorView();
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & (-8193));
        }
        InsetsControllerCalls.clearLightStatusAppearance(this.insetsController);
    }
}
