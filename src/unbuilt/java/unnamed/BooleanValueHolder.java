/*
 * Immutable StateHolder that keeps one boolean and returns it boxed from getValue.
 */
package unnamed;

public final class BooleanValueHolder implements StateHolder {
    public final boolean value;

    public BooleanValueHolder(boolean value) {
        this.value = value;
    }

    @Override // unnamed.StateHolder
    public Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
