/*
 * Value key wrapping one string; it equals any other OpaqueKey holding an equal string.
 */
package unnamed;

public final class OpaqueKey {
    public final String key;

    public OpaqueKey(String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // key is dereferenced directly, so a null key makes equals and hashCode throw
        // NullPointerException.
        return (other instanceof OpaqueKey) && this.key.equals(((OpaqueKey) other).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        // Gives OpaqueKey(key=...).
        return StringUtils.appendField(new StringBuilder("OpaqueKey(key="), this.key, ')');
    }
}
