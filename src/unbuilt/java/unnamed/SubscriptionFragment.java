/*
 * Keeps at most one started Subscription for this node. onStart has SubscriptionHelper build a new
 * one, which comes back through a ResultHolder. Only when needsRefresh is set does it stop the
 * current one and start and store the new one. onDestroyView stops whatever is stored and clears
 * the field.
 */
package unnamed;

public final class SubscriptionFragment extends LayoutNode implements NodeDelegate, ReadObserverNode {
    public Subscription subscription;
    public boolean needsRefresh;

    @Override
    public final void onDestroyView() {
        Subscription subscription = this.subscription;
        if(subscription != null) {
            subscription.stop();
        }

        this.subscription = null;
    }

    @Override
    public final void onStart() {
        ResultHolder holder = new ResultHolder();
        SubscriptionHelper.subscribe(this, new DispatchLambda(holder, 11, this));
        // holder.value is read right after subscribe returns, so only a value set during that call
        // is seen; null means none was set.
        Subscription monitor = (Subscription)holder.value;
        // When needsRefresh is false, the new subscription is neither started nor kept, and the
        // stored one is left as it was.
        if(this.needsRefresh) {
            Subscription subscription2 = this.subscription;
            if(subscription2 != null) {
                subscription2.stop();
            }

            if(monitor != null) {
                monitor.start();
            }
            else {
                monitor = null;
            }

            this.subscription = monitor;
        }
    }

    @Override
    public final boolean hasOverlay() {
        return false;
    }
}
