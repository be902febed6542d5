/*
 * Immutable pair of a Key and any value, both fixed at construction.
 */
package unnamed;

public final class KeyValueHolder {
    public final Key key;
    public final Object value;

    public KeyValueHolder(Key key, Object value) {
        this.key = key;
        this.value = value;
    }
}
