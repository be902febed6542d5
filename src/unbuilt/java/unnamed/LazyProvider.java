/*
 * Forwards every get() to a volatile delegate, which must be set first or get() throws
 * NullPointerException.
 */
package unnamed;

public final class LazyProvider implements ValueProvider {

    public static final ClientFlags EMPTY_PROVIDER = new ClientFlags(10);

    public static final ProviderDefaults DEFAULT_PROVIDER = new ProviderDefaults(5);

    public volatile ValueProvider delegate;

    public ClientFlags factory;

    @Override
    public Object get() {
        return delegate.get();
    }
}
