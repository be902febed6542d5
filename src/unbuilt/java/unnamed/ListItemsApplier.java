/*
 * Inserts a run of items into an applier at consecutive positions, reporting each insertion;
 * INSTANCE is one shared instance built with 0, 2 and 1.
 */
package unnamed;

import java.util.List;

public final class ListItemsApplier extends ResultNode {
    public static final ListItemsApplier INSTANCE = new ListItemsApplier(0, 2, 1);

    @Override
    public final void insertItems(ApplierScope scope, final Applier applier, final GapBuffer buffer, ChangeListener pos) {
        // Scope slot 0 holds the start index and slot 1 the items; item i goes to index + i.
        int index = ((IntValue) scope.get(0)).value;
        final List view = (List) scope.get(1);
        final int size = view.size();
        for (int i = 0; i < size; i++) {
            final Object newItem = view.get(i);
            applier.insertAt(index + i, newItem);
            applier.onInserted(index + i, newItem);
        }
    }

    public ListItemsApplier(final int kind, final int depth, final int chunkSize) {
        super(kind, depth, chunkSize);
    }
}
