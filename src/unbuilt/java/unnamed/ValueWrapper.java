/*
 * Wraps a LocaleListWrapper, running LocaleListInitializer once at class load. equals delegates to
 * the wrapped value's equals, while hashCode and toString read its localeList directly.
 */
package unnamed;

public final class ValueWrapper {

    static {
        LocaleListInitializer.initialize();
    }

    public final LocaleListWrapper value;

    public ValueWrapper(LocaleListWrapper value) {
        this.value = value;
    }

    public final boolean equals(Object value) {
        return value instanceof ValueWrapper
                && this.value.equals(((ValueWrapper) value).value);
    }

    public final int hashCode() {
        return this.value.localeList.hashCode();
    }

    public final String toString() {
        return this.value.localeList.toString();
    }
}
