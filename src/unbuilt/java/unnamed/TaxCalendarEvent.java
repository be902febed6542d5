/*
 * Immutable tax calendar entry with four string fields; all four take part in equals, hashCode and
 * toString.
 */
package unnamed;

public final class TaxCalendarEvent {
    public final String category;
    public final String description;
    public final String dueDate;
    public final String title;

    public TaxCalendarEvent(String title, String description, String dueDate, String category) {
        this.title = title;
        this.description = description;
        this.dueDate = dueDate;
        this.category = category;
    }


    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TaxCalendarEvent)) {
                return false;
            }
            TaxCalendarEvent event = (TaxCalendarEvent) other;
            // Every field is dereferenced without a null check, so equals and hashCode require all
            // four to be non-null.
            if (!title.equals(event.title) || !description.equals(event.description)
                    || !dueDate.equals(event.dueDate) || !category.equals(event.category)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = title.hashCode();
        // A 31-based fold in the order title, description, dueDate, category, so swapping two
        // fields' values changes the hash.
        result = (result * 31 + description.hashCode()) * 31 + dueDate.hashCode();
        return result * 31 + category.hashCode();
    }

    @Override
    public final String toString() {
        // The labelled pieces are passed in output order, split across two helper calls at the
        // dueDate value.
        StringBuilder sb = PathBuilderHelper.collect(
                "TaxCalendarEvent(title=", title, ", description=",
                description, ", dueDate="
        );
        String str = dueDate;
        return ComposeRecomposer.concat(
                sb, str, ", category=",
                category, ")"
        );
    }

}
