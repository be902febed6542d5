/*
 * JSON primitive that holds raw text plus a flag saying whether it is a string; the flag drives
 * isString, equality, hashing and whether toString adds quotes.
 */
package unnamed;

import kotlinx.serialization.json.JsonPrimitive;

public final class JsonStringLiteral extends JsonPrimitive {
    public final String content;
    public final boolean quoted;

    public JsonStringLiteral(String str, boolean z) {
        super(null);
        this.quoted = z;
        // Throws NullPointerException on a null string.
        this.content = str.toString();
    }

    @Override
    public final String getContent() {
        return this.content;
    }

    @Override
    public final boolean isString() {
        return this.quoted;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || JsonStringLiteral.class != o.getClass()) {
            return false;
        }
        JsonStringLiteral jsonStringLiteral = (JsonStringLiteral) o;
        if (this.quoted != jsonStringLiteral.quoted || !Objects2.areEqual(this.content, jsonStringLiteral.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(flag) + hash(content), so equal text with a different flag usually
        // hashes differently.
        return this.content.hashCode() + (Boolean.hashCode(this.quoted) * 31);
    }

    @Override
    public final String toString() {
        // Unquoted content, such as a number or a literal, prints exactly as stored; quoted
        // content goes through appendQuoted.
        if (!this.quoted) {
            return this.content;
        }
        StringBuilder sb = new StringBuilder();
        StringQuoting.appendQuoted(sb, this.content);
        return sb.toString();
    }
}
