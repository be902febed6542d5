/*
 * Immutable wrapper around one packed int. equals and hashCode both depend only on packedValue, so
 * two instances holding the same int are interchangeable as map keys. toString prints the raw
 * number.
 */
package unnamed;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        // A null argument fails instanceof, so equals(null) returns false rather than throwing.
        if (other instanceof PointerKeyboardModifiers) {
            int otherPacked = ((PointerKeyboardModifiers) other).packedValue;
            if (this.packedValue == otherPacked) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return "PointerKeyboardModifiers(packedValue=" + this.packedValue + ")";
    }
}
