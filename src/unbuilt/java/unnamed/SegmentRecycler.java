/*
 * Keeps per-thread stripes of reusable buffer segments. Each stripe is an AtomicReference holding
 * the head of a singly linked list, and the head's limit records the pool's total bytes. A thread
 * claims a stripe by swapping in EMPTY_SEGMENT, then writes back the new head, which releases it.
 * recycle pushes a segment and take pops one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentRecycler {

    // Placed in a bucket while a thread works on it, so the bucket acts as locked.
    public static final BufferSegment EMPTY_SEGMENT;

    public static final AtomicReference<BufferSegment>[] SEGMENT_POOLS;

    /**
     * This is the largest power of two not above 2 × CPUs − 1, so masking the thread id with count
     * − 1 picks a stripe. With 4 CPUs, 7 gives 4 stripes and a mask of 3.
     */
    public static final int LOCK_STRIPE_COUNT = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);

    static {
        BufferSegment emptySegment = new BufferSegment(new byte[0], 0, 0, false, false);
        EMPTY_SEGMENT = emptySegment;
        AtomicReference<BufferSegment>[] atomicReferenceArr = new AtomicReference[LOCK_STRIPE_COUNT];
        for (int i = 0; i < LOCK_STRIPE_COUNT; i++) {
            atomicReferenceArr[i] = new AtomicReference<>();
        }
        SEGMENT_POOLS = atomicReferenceArr;
    }

    public static final void recycle(BufferSegment segment) {
        segment.getClass();
        if (!(segment.next == null && segment.prev == null)) {
            Check.fail("Failed requirement.");
            return;
        }
        if (segment.shared) {
            return;
        }
        long id = Thread.currentThread().getId() & (LOCK_STRIPE_COUNT - 1);
        AtomicReference<BufferSegment>[] atomicReferenceArr = SEGMENT_POOLS;
        AtomicReference<BufferSegment> atomicReference = atomicReferenceArr[(int) id];
        BufferSegment lock = EMPTY_SEGMENT;
        // Getting the marker back means another thread holds this stripe, so the segment is
        // dropped rather than waited on.
        BufferSegment first = atomicReference.getAndSet(lock);
        if (first == lock) {
            return;
        }
        int i = first != null ? first.limit : 0;
        // The cap is 65536 bytes, eight 8192-byte segments. When the pool is full the old head is
        // put back and the segment is dropped.
        if (i >= 65536) {
            atomicReferenceArr[(int) id].set(first);
        } else {
            segment.next = first;
            segment.pos = 0;
            segment.limit = i + 8192;
            atomicReferenceArr[(int) id].set(segment);
        }
    }

    public static final BufferSegment take() {
        long id = Thread.currentThread().getId() & (LOCK_STRIPE_COUNT - 1);
        AtomicReference<BufferSegment> atomicReference = SEGMENT_POOLS[(int) id];
        BufferSegment lock = EMPTY_SEGMENT;
        // A locked stripe yields a fresh segment. An empty stripe is unlocked by writing null
        // back; otherwise the head is popped and its next link and limit are reset before it is
        // returned.
        BufferSegment first = (BufferSegment) atomicReference.getAndSet(lock);
        if (first == lock) {
            return new BufferSegment();
        }
        if (first == null) {
            SEGMENT_POOLS[(int) id].set(null);
            return new BufferSegment();
        }
        SEGMENT_POOLS[(int) id].set(first.next);
        first.next = null;
        first.limit = 0;
        return first;
    }
}
