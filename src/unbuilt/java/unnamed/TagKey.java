/*
 * Key wrapping one tag string; it is equal only to another object of exactly this class with an
 * equal tag.
 */
package unnamed;

public final class TagKey {
    public final String tag;

    public TagKey(String tag) {
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other != null) {
                Class key = other.getClass();
                // The exact class is compared rather than using instanceof, so a subclass instance
                // is never equal.
                if (TagKey.class == key) {
                    if (Objects2.areEqual(this.tag, ((TagKey) other).tag)) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The tag's hash is multiplied by 961, false is mixed in and a seed for 1 is added. A null
        // tag makes this throw NullPointerException.
        return Hashing2.mixBoolean(this.tag.hashCode() * 961, 31, false) + Builders.seedFor(1);
    }
}
