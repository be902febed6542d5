/*
 * Stateless singleton that sets the ripple radius of a given RippleDrawable by calling its
 * setRadius method.
 */
package unnamed;

import android.graphics.drawable.RippleDrawable;

public final class RippleRadiusSetter {
    public static final RippleRadiusSetter INSTANCE = new RippleRadiusSetter();

    public final void setRippleRadius(RippleDrawable rippleDrawable, int rippleRadius) {
        rippleDrawable.setRadius(rippleRadius);
    }
}
