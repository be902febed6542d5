/*
 * Wraps a map of tags: equality is decided by o82.a on the two maps, while hashing and printing go
 * to the map itself.
 */
package unnamed;

import java.util.Map;

public final class Tags {
    public static final Tags EMPTY = new Tags(ie1.K);
    public final Map tags;

    public Tags(Map map) {
        this.tags = map;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof Tags) && o82.a(this.tags, ((Tags) obj).tags);
        }
        return true;
    }

    /**
     * Throws NullPointerException when tags is null.
     */
    public final int hashCode() {
        return this.tags.hashCode();
    }

    public final String toString() {
        return "Tags(tags=" + this.tags + ")";
    }
}
