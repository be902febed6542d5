/*
 * Shared instance whose prepareView just forwards the view to ViewUtils.prepare.
 */
package unnamed;

import android.view.View;

public final class ViewHelper2 {
    public static final ViewHelper2 INSTANCE = new ViewHelper2();

    public final void prepareView(View view) {
        ViewUtils.prepare(view);
    }
}
