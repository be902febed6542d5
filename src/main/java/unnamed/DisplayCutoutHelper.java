/*
 * Static pass-throughs to android.view.DisplayCutout: one builds a cutout from safe insets and
 * bounding rectangles, and the others read back its bounding rectangles and its bottom, left,
 * right and top safe insets. The getters call straight through, so a null cutout throws
 * NullPointerException.
 */
package unnamed;

import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;

public abstract class DisplayCutoutHelper {
   public static DisplayCutout create(Rect safeInsets, List<Rect> boundingRects) {
      return new DisplayCutout(safeInsets, boundingRects);
   }

   public static List<Rect> getBoundingRects(DisplayCutout cutout) {
      return cutout.getBoundingRects();
   }

   public static int getSafeInsetBottom(DisplayCutout cutout) {
      return cutout.getSafeInsetBottom();
   }

   public static int getSafeInsetLeft(DisplayCutout cutout) {
      return cutout.getSafeInsetLeft();
   }

   public static int getSafeInsetRight(DisplayCutout cutout) {
      return cutout.getSafeInsetRight();
   }

   public static int getSafeInsetTop(DisplayCutout cutout) {
      return cutout.getSafeInsetTop();
   }
}
