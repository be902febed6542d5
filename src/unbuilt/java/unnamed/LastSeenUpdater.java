/*
 * Runs one timestamp edit for one connection against a preference map that arrives as the first
 * invoke argument. create builds a fresh instance bound to that map, copying the store, connection
 * id, time and variant. invoke then drives that instance once through invokeSuspend, which
 * finishes without suspending. In the last-seen mode the stored last-notify time is only ever
 * raised, so afterwards it is at least the time just written.
 */
package unnamed;

public final class LastSeenUpdater extends SuspendLambda implements Function2 {
    public Object L$0;
    // 0 stores the last-notify mark, any other value records the last-seen time
    public final int variant;
    public final NotifyStore this$0;
    public final int $connectionId;
    public final long $seenAt;

    public LastSeenUpdater(NotifyStore notifyStore, int i, long j, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.this$0 = notifyStore;
        this.$connectionId = i;
        this.$seenAt = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LastSeenUpdater updater;
        switch (this.variant) {
            case 0:
                updater = new LastSeenUpdater(this.this$0, this.$connectionId, this.$seenAt, continuation, 0);
                break;
            default:
                updater = new LastSeenUpdater(this.this$0, this.$connectionId, this.$seenAt, continuation, 1);
                break;
        }
        // The map is kept in L$0 because invokeSuspend reads its input from there, not from its
        // own argument.
        updater.L$0 = obj;
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((LastSeenUpdater) create((ParamsMap) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ParamsMap paramsMap = (ParamsMap) this.L$0;
        switch (this.variant) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                paramsMap.put(NotifyStore.lastNotifyKey(this.this$0, this.$connectionId), new Long(this.$seenAt));
                return Unit.INSTANCE;
            default: {
                ResultUtils.throwOnFailure(obj);
                // The key text is built from the id, so connection 7 gives last_seen_7, and this
                // write happens on every call.
                paramsMap.put(new PreferenceKey("last_seen_" + this.$connectionId), new Long(this.$seenAt));
                // the last-notify mark only ever moves forward
                Long lastNotify = (Long) paramsMap.get(NotifyStore.lastNotifyKey(this.this$0, this.$connectionId));
                // A missing mark counts as 0. With 1200 stored, a seenAt of 1500 overwrites it,
                // while a seenAt of 1000 leaves 1200 in place.
                if (this.$seenAt > (lastNotify != null ? lastNotify.longValue() : 0L)) {
                    paramsMap.put(NotifyStore.lastNotifyKey(this.this$0, this.$connectionId), new Long(this.$seenAt));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
