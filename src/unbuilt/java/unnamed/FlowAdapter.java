/*
 * Delegates to an upstream FlowProvider. The given suspend lambda is wrapped in a
 * FlowCollectorAdapter before collection, and asFlow returns the upstream's flow unchanged.
 */
package unnamed;

public final class FlowAdapter implements FlowProvider {
    public final FlowProvider upstream;

    public FlowAdapter(FlowProvider flows) {
        upstream = flows;
    }

    @Override
    public final Object collect(final Function2 suspendlambda, Continuation continuation) {
        FlowCollectorAdapter adapter = new FlowCollectorAdapter(suspendlambda, null, 0);
        return upstream.collect(adapter, continuation);
    }

    @Override
    public final Flow asFlow() {
        return upstream.asFlow();
    }
}
