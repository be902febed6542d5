/*
 * Holds an absolute System.nanoTime deadline and reports the nanoseconds left, floored at zero
 * once it passes.
 */
package unnamed;

public final class Deadline {
    public final long deadlineNanos;

    public Deadline(long deadlineNanos) {
        this.deadlineNanos = deadlineNanos;
    }

    public final long remainingNanos() {
        return Math.max(0L, deadlineNanos - System.nanoTime());
    }
}
