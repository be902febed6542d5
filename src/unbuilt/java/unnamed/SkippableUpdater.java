/*
 * Wraps a composer as a value: equality compares the wrapped composers through o82.a, and the hash
 * and text come from the composer alone.
 */
package unnamed;

public final class SkippableUpdater {
    public final rl0 composer;

    public SkippableUpdater(rl0 composer) {
        this.composer = composer;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof SkippableUpdater) && o82.a(this.composer, ((SkippableUpdater) obj).composer);
    }

    @Override
    public final int hashCode() {
        return this.composer.hashCode();
    }

    @Override
    public final String toString() {
        return "SkippableUpdater(composer=" + this.composer + ")";
    }
}
