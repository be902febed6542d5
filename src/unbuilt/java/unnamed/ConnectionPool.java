/*
 * Keeps pooled connections in a concurrent queue, hands the first matching one to a call, and
 * finds calls that were dropped without releasing their connection. A second constructor reuses
 * the same fields for a bit set built from a descriptor's element count. In that case the first 64
 * bits live in keepAliveDurationNs and the remaining words in a long array stored in connections,
 * with every bit past the last element preset.
 */
package unnamed;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public final class ConnectionPool {
    public static final long[] EMPTY_LONGS = new long[0];
    public final Object cleanupTask;
    public final Serializable connections;
    public long keepAliveDurationNs;
    public final Object routeDatabase;

    public ConnectionPool(TaskRunner taskRunner) {
        // Throws NullPointerException when the runner is null.
        taskRunner.getClass();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // Default keep-alive of five minutes, stored as 300,000,000,000 nanoseconds.
        this.keepAliveDurationNs = timeUnit.toNanos(5L);
        this.routeDatabase = taskRunner.newQueue();
        this.cleanupTask = new PoolCleanupTask(this, NCharList.concat(new StringBuilder(), UtcZone.clientName, " ConnectionPool"));
        this.connections = new ConcurrentLinkedQueue();
    }

    public final boolean findConnection(RouteAddress routeAddress, ConnectionCall connectionCall, ArrayList arrayList, boolean z) {
        Iterator it = ((ConcurrentLinkedQueue) this.connections).iterator();
        while (it.hasNext()) {
            boolean z2 = false;
            PooledConnection connection = (PooledConnection) it.next();
            // The eligibility test and the acquire both happen while holding the connection's
            // lock.
            synchronized (connection) {
                // When z is true, connections without an http2Session are skipped.
                if (z) {
                    if (connection.http2Session != null) {
                        z2 = true;
                    }
                    if (!z2) {
                        continue;
                    }
                }
                if (connection.isEligible(routeAddress, arrayList)) {
                    connectionCall.acquireConnection(connection);
                    return true;
                }
            }
        }
        return false;
    }

    public final int pruneLeakedAllocations(PooledConnection connection, long j) {
        byte[] bArr = UtcZone.EMPTY_BYTES;
        ArrayList arrayList = connection.callReferences;
        int i = 0;
        // i advances only past live references; after a removal, the next element shifts into slot
        // i.
        while (i < arrayList.size()) {
            Reference reference = (Reference) arrayList.get(i);
            // A cleared reference means its call was collected while it still held the connection.
            if (reference.get() != null) {
                i++;
            } else {
                CallReference callReference = (CallReference) reference;
                StringBuilder sb = new StringBuilder("A connection to ");
                sb.append(connection.route.address.url);
                sb.append(" was leaked. Did you forget to close a response body?");
                String sb2 = sb.toString();
                PlatformLogger.current.logCloseableLeak(callReference.callStackTrace, sb2);
                arrayList.remove(i);
                // Once any leak is seen, the connection is barred from new uses.
                connection.noNewUses = true;
                if (arrayList.isEmpty()) {
                    // With no calls left, the idle time is backdated by the keep-alive, so the
                    // connection already counts as idle for the full keep-alive duration.
                    connection.idleAtNs = j - this.keepAliveDurationNs;
                    return 0;
                }
            }
        }
        return arrayList.size();
    }

    public ConnectionPool(SerialDescriptor serialDescriptor, ActionInvoker actionInvoker) {
        this.routeDatabase = serialDescriptor;
        this.cleanupTask = actionInvoker;
        int f = serialDescriptor.elementsCount();
        // Bits at positions from the element count upward are set in advance
        if (f <= 64) {
            // With 5 elements, -1L << 5 sets bits 5 to 63. Exactly 64 needs its own case because
            // Java masks a long shift count to six bits, so << 64 would leave every bit set.
            this.keepAliveDurationNs = f != 64 ? (-1L) << f : 0L;
            this.connections = EMPTY_LONGS;
            return;
        }
        this.keepAliveDurationNs = 0L;
        // Holds the words after the first: 100 elements give 99 >>> 6 = 1 word, covering indices
        // 64 to 127.
        long[] jArr = new long[(f - 1) >>> 6];
        if ((f & 63) != 0) {
            int length = jArr.length - 1;
            long j = -1;
            // The shift uses f modulo 64, so 100 elements set bits 36 to 63 of the last word
            // (indices 100 to 127); a multiple of 64 leaves that word zero.
            jArr[length] = j << f;
        }
        this.connections = jArr;
    }
}
