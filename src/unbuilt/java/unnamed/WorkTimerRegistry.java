/*
 * Holds work timers and their timeouts in two maps keyed by a generational work id. stopTimer
 * works under one lock: it removes the timer, and only if a timer was present does it log and drop
 * the matching timeout.
 */
package unnamed;

import java.util.HashMap;

public final class WorkTimerRegistry {
    public static final String TAG = LogFactory.tagWithPrefix("WorkTimer");
    public final HashMap timers = new HashMap();
    public final HashMap timeouts = new HashMap();
    public final Object lock;
    public final PlaneProxy listener;

    public WorkTimerRegistry(PlaneProxy listener) {
        this.listener = listener;
        lock = new Object();
    }

    public final void stopTimer(WorkGenerationalId workGenerationalId) {
        synchronized (lock) {
            if (((WorkTimer) timers.remove(workGenerationalId)) != null) {
                LogFactory.get().debug(TAG, "Stopping timer for " + workGenerationalId);
                timeouts.remove(workGenerationalId);
            }
        }
    }
}
