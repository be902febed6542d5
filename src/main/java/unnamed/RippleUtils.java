package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public abstract class RippleUtils {
   public static final String TAG = RippleUtils.class.getSimpleName();
   public static final int[] ENABLED_PRESSED_STATES = new int[]{16842910, 16842919};

   /**
    * A null input becomes a fully transparent list. Any non-null input is returned unchanged; on
    * API 27 and lower it only produces a warning.
    */
   public static ColorStateList sanitize(ColorStateList colors) {
      if (colors != null) {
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
    * Returns true only when the enabled state and at least one of the other three listed states
    * both appear. Order does not matter, and an empty array gives false.
    */
   public static boolean hasEnabledAndActiveState(int[] states) {
      int count = states.length;
      boolean enabled = false;
      boolean active = false;

      boolean nextActive;
      for (int index = 0; index < count; active = nextActive) {
         int state = states[index];
         if (state == 16842910) {
            enabled = true;
            nextActive = active;
         } else if (state != 16842908 && state != 16842919 && state != 16843623) {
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
