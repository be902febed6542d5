/*
 * Checks ripple color lists and state sets. sanitize passes a color list through unchanged,
 * substitutes a fully transparent list for null, and on older platforms logs a warning about a
 * transparent default color. hasEnabledAndActiveState reports whether a state set is both enabled
 * and active.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public abstract class RippleUtils {
   public static final String TAG = RippleUtils.class.getSimpleName();
   public static final int[] ENABLED_PRESSED_STATES = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};

   public static ColorStateList sanitize(ColorStateList colors) {
      if (colors != null) {
         // The warning fires only on API 27 and below, and only when the default color has zero
         // alpha while the enabled-pressed color does not; the same list is returned either way.
         if (Build.VERSION.SDK_INT <= 27
               && Color.alpha(colors.getDefaultColor()) == 0
               && Color.alpha(colors.getColorForState(ENABLED_PRESSED_STATES, 0)) != 0) {
            Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
         }

         return colors;
      } else {
         return ColorStateList.valueOf(0);
      }
   }

   /**
    * Returns true only if states holds state_enabled and at least one of focused, pressed or
    * hovered, in any order. {enabled, hovered} gives true, while {pressed} alone or an empty array
    * gives false.
    */
   public static boolean hasEnabledAndActiveState(int[] states) {
      int count = states.length;
      boolean enabled = false;
      boolean active = false;

      boolean nextActive;
      for (int index = 0; index < count; active = nextActive) {
         int state = states[index];
         if (state == android.R.attr.state_enabled) {
            enabled = true;
            nextActive = active;
         } else if (state != android.R.attr.state_focused && state != android.R.attr.state_pressed && state != android.R.attr.state_hovered) {
            nextActive = active;
         } else {
            nextActive = true;
         }

         ++index;
      }

      if (enabled && active) {
         return true;
      } else {
         return false;
      }
   }
}
