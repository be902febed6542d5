/*
 * Window-insets implementation backed by a platform WindowInsets. Each query converts the compat
 * type mask to platform types, asks the platform object, and converts any returned Insets back to
 * compat form.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class ConsumedInsetsCompat extends InsetsImplBase {
    /**
     * Shared compat wrapper around the platform's WindowInsets.CONSUMED, built once when the class
     * loads.
     */
    public static final WindowInsetsCompat CONSUMED_INSETS = WindowInsetsCompat.d(null, WindowInsets.CONSUMED);

    public ConsumedInsetsCompat(WindowInsetsCompat windowInsets, WindowInsets insets) {
        super(windowInsets, insets);
    }

    public ConsumedInsetsCompat(WindowInsetsCompat windowInsets, ConsumedInsetsCompat rootInsets) {
        super(windowInsets, rootInsets);
    }

    /**
     * The root view is ignored; none of the queries here depend on it.
     */
    @Override
    public final void setRootView(View view) {
    }

    @Override
    public Insets getInsets(int typeMask) {
        android.graphics.Insets insets = this.platformInsets.getInsets(WindowInsetsTypes.toPlatformType(typeMask));
        return Insets.toCompatInsets(insets);
    }

    @Override
    public Insets getInsetsIgnoringVisibility(int typeMask) {
        android.graphics.Insets insets = this.platformInsets.getInsetsIgnoringVisibility(WindowInsetsTypes.toPlatformType(typeMask));
        return Insets.toCompatInsets(insets);
    }

    @Override
    public boolean isVisible(int typeMask) {
        return this.platformInsets.isVisible(WindowInsetsTypes.toPlatformType(typeMask));
    }
}
