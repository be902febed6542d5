/*
 * Keeps a growable array of subscriber slots guarded by this object's lock, with a count of
 * allocated slots and a rotating search start. allocateSlot and freeSlot update that count under
 * the lock. Only after leaving the lock do they adjust the optional subscription-count flow and
 * resume released continuations. getSubscriptCount creates that flow lazily, seeded with the
 * current count, so later allocations and frees keep it in step.
 */
package unnamed;

import java.util.Arrays;

public abstract class SlotSharedFlow {
    public SubscriptionFlow _subscriptCount;
    public int allocatedCount;
    public Slot[] slots;
    public int nextIndex;

    public abstract Slot createSlot();

    public abstract Slot[] createSlotArray();

    public final Slot allocateSlot() {
        SubscriptionFlow subscriptionFlow;
        Slot s;
        synchronized (this) {
            Slot[] slot = this.slots;
            if (slot == null) {
                slot = createSlotArray();
                this.slots = slot;
            } else if (this.allocatedCount >= slot.length) {
                Object copy = Arrays.copyOf(slot, slot.length * 2);
                slot = (Slot[]) copy;
                this.slots = slot;
            }
            int i = this.nextIndex;
            // Scans circularly from nextIndex, creating missing slots, until one accepts
            // tryAllocate; nextIndex then points just past it.
            do {
                s = slot[i];
                if (s == null) {
                    s = createSlot();
                    slot[i] = s;
                }
                i++;
                if (i >= slot.length) {
                    i = 0;
                }
            } while (!s.tryAllocate(this));
            this.nextIndex = i;
            this.allocatedCount++;
            subscriptionFlow = this._subscriptCount;
        }
        if (subscriptionFlow != null) {
            subscriptionFlow.adjust(1);
        }
        return s;
    }

    public final void freeSlot(Slot slot) {
        SubscriptionFlow subscriptionFlow;
        int i;
        Continuation[] continuations;
        synchronized (this) {
            int remaining = this.allocatedCount - 1;
            this.allocatedCount = remaining;
            subscriptionFlow = this._subscriptCount;
            i = 0;
            // When the last slot is freed, the search start resets to 0.
            if (remaining == 0) {
                this.nextIndex = 0;
            }
            continuations = slot.release(this);
        }
        int length = continuations.length;
        // Continuations returned by release are resumed with UnitValue outside the lock; null
        // entries are skipped.
        for (; i < length; i++) {
            Continuation continuation = continuations[i];
            if (continuation != null) {
                continuation.resumeWith(UnitValue.INSTANCE);
            }
        }
        if (subscriptionFlow != null) {
            subscriptionFlow.adjust(-1);
        }
    }

    public final SubscriptionFlow getSubscriptCount() {
        synchronized (this) {
            SubscriptionFlow existing = this._subscriptCount;
            if (existing != null) {
                return existing;
            }
            int count = this.allocatedCount;
            OverflowPolicy overflow = OverflowPolicy.DROP_OLDEST;
            SubscriptionFlow subscriptionFlow = new SubscriptionFlow(1, Integer.MAX_VALUE, overflow);
            subscriptionFlow.offer(count);
            this._subscriptCount = subscriptionFlow;
            return subscriptionFlow;
        }
    }
}
