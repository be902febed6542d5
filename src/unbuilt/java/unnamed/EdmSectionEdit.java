/*
 * Immutable value holding a section's id, title, locked flag and content, with field-by-field
 * equality, a matching hash and readable text output.
 */
package unnamed;

/**
 * Edited section of an EDM document.
 */
public final class EdmSectionEdit {
    public final String id;
    public final String title;
    public final boolean locked;
    public final String content;

    public EdmSectionEdit(String id, String title, boolean locked, String content) {
        this.id = id;
        this.title = title;
        this.locked = locked;
        this.content = content;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EdmSectionEdit)) {
            return false;
        } else {
            // Fields are compared in declaration order, stopping at the first difference.
            if (!Objects2.areEqual(this.id, ((EdmSectionEdit) other).id)) {
                return false;
            }
            if (!Objects2.areEqual(this.title, ((EdmSectionEdit) other).title)) {
                return false;
            }
            if (this.locked != ((EdmSectionEdit) other).locked) {
                return false;
            }
            return Objects2.areEqual(this.content, ((EdmSectionEdit) other).content);
        }
    }

    @Override
    public final int hashCode() {
        // The hash folds id, title, locked and content in that order with multiplier 31, so equal
        // values hash alike. id and content are dereferenced directly, so a null in either makes
        // hashCode throw NullPointerException.
        int hash = Hashing2.mixBoolean(StringUtils.mix(this.id.hashCode() * 31, 31, this.title), 31, this.locked);
        return this.content.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Builds text of the form EdmSectionEdit(id=..., title=..., locked=..., content=...).
        return Hashing.startBuilder("EdmSectionEdit(id=", this.id, ", title=", this.title, ", locked=")
                .append(this.locked)
                .append(", content=").append(this.content)
                .append(")").toString();
    }
}
