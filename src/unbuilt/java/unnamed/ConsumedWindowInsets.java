/*
 * Wraps a platform WindowInsets and exposes stable insets through a lazily computed cache. Consume
 * calls delegate to the platform object and wrap its result in a fresh snapshot. The cache can be
 * copied from another instance or replaced through the setter.
 */
package unnamed;

import android.view.WindowInsets;

public class ConsumedWindowInsets extends BaseWindowInsetsImpl {
    public Insets stableInsets;

    public ConsumedWindowInsets(final InsetsSnapshot snapshot, final WindowInsets windowInsets) {
        super(snapshot, windowInsets);
        stableInsets = null;
    }

    public ConsumedWindowInsets(final InsetsSnapshot snapshot, final ConsumedWindowInsets window) {
        super(snapshot, window);
        stableInsets = null;
        // A copied instance shares the source's cached stable insets, or null if the source had
        // not computed them yet.
        stableInsets = window.stableInsets;
    }

    @Override
    public InsetsSnapshot consumeStableInsets() {
        // Each consume call returns a new snapshot built from the platform result; this instance
        // itself is not changed.
        return InsetsSnapshot.wrap(null, platformInsets.consumeStableInsets());
    }

    @Override
    public InsetsSnapshot consumeSystemWindowInsets() {
        return InsetsSnapshot.wrap(null, platformInsets.consumeSystemWindowInsets());
    }

    @Override
    public final Insets getStableInsets() {
        // Null means not yet computed, so setting null through setStableInsets forces the next
        // read to query the platform again.
        if (stableInsets == null) {
            stableInsets = Insets.of(
                    platformInsets.getStableInsetLeft(),
                    platformInsets.getStableInsetTop(),
                    platformInsets.getStableInsetRight(),
                    platformInsets.getStableInsetBottom()
            );
        }
        return stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(final Insets insets) {
        stableInsets = insets;
    }
}
