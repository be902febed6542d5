/*
 * Immutable bundle built from a Builder, holding a store, config, two dispatchers and a policy.
 */
package unnamed;

public final class ServiceBundle {
    public final Store primaryStore;
    public final Config config;
    public final Dispatcher dispatcherA;
    public final Dispatcher dispatcherB;
    public final Policy policy;

    public ServiceBundle(Builder b) {
        // Each builder field is cast to its target type, so a builder value of the wrong type
        // fails here with ClassCastException.
        this.primaryStore = (Store) b.store;
        this.config = (Config) b.config;
        this.dispatcherA = (Dispatcher) b.dispatcherA;
        this.dispatcherB = (Dispatcher) b.dispatcherB;
        this.policy = (Policy) b.policy;
    }
}
