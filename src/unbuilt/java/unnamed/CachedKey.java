/*
 * Immutable two-part key that pairs a source tag key with a kind and compares by value, so it can
 * key hash-based maps.
 */
package unnamed;

public final class CachedKey {
    public final TagKey source;
    public final KeyKind kind;

    public CachedKey(TagKey tagKey, KeyKind keyKind) {
        this.source = tagKey;
        this.kind = keyKind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CachedKey.class != obj.getClass()) {
            return false;
        }
        CachedKey cachedKey = (CachedKey) obj;
        return Objects2.equal(this.source, cachedKey.source) && this.kind == cachedKey.kind;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as kind + 31 × source, over the same two fields that equals
        // compares; a null field throws NullPointerException here.
        return this.kind.hashCode() + (this.source.hashCode() * 31);
    }
}
