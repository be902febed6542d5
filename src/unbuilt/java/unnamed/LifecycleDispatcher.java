/*
 * Routes lifecycle events to one of three targets chosen by kind. With 0 it forwards the event's
 * target state to a BackStackHost and its entries, with 1 it calls onResumed on a ResumeListener,
 * and any other value toggles a Holder's started flag.
 */
package unnamed;

import java.util.ArrayList;

public final class LifecycleDispatcher implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        int index = 0;
        // target must match the kind: it is cast to BackStackHost, ResumeListener or Holder, and a
        // mismatched pair throws ClassCastException on the first event.
        switch (this.kind) {
            case 0:
                {
                    BackStackHost host = (BackStackHost) this.target;
                    host.hostState = event.targetState();
                    if (host.root != null) {
                        // Entries are updated only once root is set; the loop walks the list from
                        // CollectionCopies.toArrayList rather than host.entries itself, bounded by
                        // the size read before it starts.
                        ArrayList entries = CollectionCopies.toArrayList(host.entries);
                        int size = entries.size();
                        while (index < size) {
                            Object item = entries.get(index);
                            index++;
                            BackStackEntry entry = (BackStackEntry) item;
                            EntryLifecycle lifecycle = entry.lifecycle;
                            lifecycle.hostState = event.targetState();
                            lifecycle.update();
                        }
                    }
                    return;
                }
            case 1:
                {
                    ResumeListener listener = (ResumeListener) this.target;
                    if (event == LifecycleEvent.ON_RESUME) {
                        listener.onResumed();
                    }
                    return;
                }
            default:
                {
                    Holder holder = (Holder) this.target;
                    // Only ON_START and ON_STOP change started; other events leave it as is.
                    if (event == LifecycleEvent.ON_START) {
                        holder.started = true;
                    } else if (event == LifecycleEvent.ON_STOP) {
                        holder.started = false;
                    }
                    return;
                }
        }
    }
}
