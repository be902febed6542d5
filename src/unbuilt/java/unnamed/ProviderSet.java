/*
 * Provider that keeps the given set of providers by reference, without copying it.
 */
package unnamed;

import java.util.Set;

public final class ProviderSet implements Provider {
    public final Set providers;

    public ProviderSet(Set providers) {
        this.providers = providers;
    }
}
