/*
 * Pairs a key callback with a value callback and metadata in final fields, and returns the two
 * callbacks through the KeyValueSource accessors.
 */
package unnamed;

public final class KeyValuePair implements KeyValueSource {

    public final ValueCallback key;
    public final ValueCallback value;
    /**
     * Kept with the pair, but neither accessor returns it.
     */
    public final Metadata extra;

    public KeyValuePair(ValueCallback key, ValueCallback value, Metadata extra) {
        this.key = key;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final ValueCallback getValue() {
        return value;
    }

    @Override
    public final ValueCallback getKey() {
        return key;
    }

}
