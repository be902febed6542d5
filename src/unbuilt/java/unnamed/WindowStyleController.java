/*
 * Changes the status bar appearance through the window's flags and its decor view's system UI
 * visibility bits. The helper passed to the constructor is not stored.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class WindowStyleController extends WindowStyleBase {
    public final Window window;

    public WindowStyleController(Window window, WindowInsetsHelper helper) {
        this.window = window;
    }

    @Override
    public final void setLightStatusBars(boolean light) {
        // Turning light off clears only bit 8192 and leaves the window flags as they are.
        if (!light) {
            clearSystemUiFlag(8192);
            return;
        }
        Window window = this.window;
        // drop translucent status, draw system bar backgrounds, then set the light status bar flag
        window.clearFlags(67108864);
        window.addFlags(Integer.MIN_VALUE);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
    }

    /**
     * ANDing with the complement removes only the given bits; for example, visibility 8196 with
     * flag 8192 leaves 4.
     */
    public final void clearSystemUiFlag(int flag) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility((~flag) & decorView.getSystemUiVisibility());
    }
}
