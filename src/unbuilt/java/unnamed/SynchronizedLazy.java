/*
 * Computes a value on first request and caches it, using double-checked locking on the instance
 * itself. While cachedValue holds UninitializedMarker, the value has not been computed. After the
 * first successful computation, the initializer reference is dropped.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy implements Lazy, Serializable {

    public ActionCallback initializer;
    /**
     * volatile, so the unlocked read in getValue sees a value fully published by another thread.
     */
    public volatile Object cachedValue;
    public final Object lock;


    public SynchronizedLazy(ActionCallback initializer) {
        this.initializer = initializer;
        cachedValue = UninitializedMarker.INSTANCE;
        lock = this;
    }


    @Override
    public final boolean isInitialized() {
        return cachedValue != UninitializedMarker.INSTANCE;
    }

    @Override
    public final Object getValue() {
        Object obj;
        Object obj1;
        obj = cachedValue;
        obj1 = UninitializedMarker.INSTANCE;
        // Fast path: once set, no lock is taken.
        if (obj != obj1)
            return obj;
        synchronized (lock) {
            // Re-read under the lock, since another thread may have finished initializing between
            // the first check and getting the lock.
            obj = cachedValue;
            if (obj == obj1) {
                // If run() throws, cachedValue keeps the marker and the initializer is kept, so
                // the next call tries again.
                obj = initializer.run();
                cachedValue = obj;
                // Releases whatever the initializer captured; it cannot run again because
                // cachedValue no longer holds the marker.
                initializer = null;
            }
            return obj;
        }
    }

    @Override
    public final String toString() {
        // toString never triggers initialization; it reads the value only when one is already
        // cached.
        if (isInitialized())
            return String.valueOf(getValue());
        else
            return "Lazy value not initialized yet.";
    }
}
