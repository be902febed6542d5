/*
 * Animator listener that holds a ViewBounds and overrides none of the adapter's callbacks.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;

public final class ViewBoundsListener extends AnimatorListenerAdapter {
   private final ViewBounds mViewBounds;

   public ViewBoundsListener(ViewBounds viewBounds) {
      this.mViewBounds = viewBounds;
   }

}
