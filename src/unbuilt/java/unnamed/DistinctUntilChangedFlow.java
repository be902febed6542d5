/*
 * Wraps a source flow so that each collection passes through a DistinctCollector built from the
 * comparer, the distinct flag and the key selector. collect returns the suspension marker when the
 * source suspends, and Unit otherwise.
 */
package unnamed;

public final class DistinctUntilChangedFlow implements Flow {
    public final ValueCallback keySelector;
    public final Flow source;
    public final CoroutineContextHolder comparer;
    public final boolean distinct;

    public DistinctUntilChangedFlow(Flow hh, CoroutineContextHolder g, boolean distinct, ValueCallback kr) {
        source = hh;
        comparer = g;
        this.distinct = distinct;
        keySelector = kr;
    }

    @Override
    public final Object collect(FlowCollector flowcollector, Continuation continuation) {
        boolean flag = distinct;
        ValueCallback kr = keySelector;
        CoroutineContextHolder g = comparer;
        DistinctCollector collector = new DistinctCollector(flowcollector, g, flag, kr);
        Object obj = source.collect(collector, continuation);
        // Passing COROUTINE_SUSPENDED through lets the caller resume later; any other completion
        // value is replaced by Unit.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
