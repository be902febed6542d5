/*
 * Wraps the given callback with LazyFactory and answers every provide() call from that one
 * SynchronizedLazy, ignoring the scope argument.
 */
package unnamed;

public final class LazyValueProvider implements ValueProvider {

    public final SynchronizedLazy lazyValue;

    public LazyValueProvider(final ActionCallback provider) {
        this.lazyValue = LazyFactory.create(provider);
    }

    @Override
    public final Object provide(final NodeHolder modifierLocalReadScope) {
        return this.lazyValue.getValue();
    }
}
