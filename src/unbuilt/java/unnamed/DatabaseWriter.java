/*
 * Function object whose three fields mean different things depending on which constructor set
 * mode, so invoke casts source, number and extra by mode before use. The caller passes the
 * matching receiver to invoke: a SQLiteConnection for mode 0, an hj2 scope for mode 1. Both paths
 * return Unit.INSTANCE, and any throwable, checked or not, leaves unchanged through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseWriter implements Function1 {
    public final int mode;
    public final int number;
    public final Object source;

    public final Object extra;

    /**
     * Mode 0: str is the SQL text, i is bound to the first parameter, and the list's numbers fill
     * the parameters after it.
     */
    public DatabaseWriter(int i, String str, ArrayList arrayList) {
        this.mode = 0;
        this.source = str;
        this.number = i;
        this.extra = arrayList;
    }

    /**
     * Mode 1: state supplies the current ListState, content is given to each item's renderer, and
     * showDots is passed through to ItemRenderer.
     */
    public DatabaseWriter(
            qf4 state,
            ItemContent content,
            int showDots
    ) {
        this.mode = 1;
        this.source = state;
        this.extra = content;
        this.number = showDots;
    }



    // Mode 0 runs the SQL statement with the bound ids; mode 1 fills the lazy list.
    @Override
    public final Object invoke(Object scope) {
        try {
            ArrayList params;
            int mode = this.mode;
            Unit result = Unit.INSTANCE;
            ListState listState;
            ItemKeyFunction itemKeyFunction;
            ItemRenderer itemRenderer;
            switch (mode) {
                case 0:
                    SQLiteStatement stmt = ((SQLiteConnection) scope)
                            .prepare((String) this.source);
                    try {
                        stmt.bindLong(1, this.number);
                        params = (ArrayList) this.extra;
                        // SQLite parameters are 1-based and slot 1 is already taken, so a list [7,
                        // 9] binds 7 to slot 2 and 9 to slot 3; each element is narrowed to int
                        // before binding as a long.
                        int index = 2;
                        for (int size = params.size(), i = 0; i < size; i++) {
                            stmt.bindLong(index, ((Number) params.get(i)).intValue());
                            index++;
                        }
                        stmt.step();
                    } finally {
                        // Closing in finally releases the statement even when a bind or step
                        // throws.
                        stmt.close();
                    }
                    return result;
                default:
                    qf4 lazyState = (qf4) this.source;
                    ItemContent content = (ItemContent) this.extra;
                    hj2 scope1 = (hj2) scope;
                    int showDots = this.number;
                    // A placeholder entry is added only when there are no items, loading is not
                    // complete and no error is set.
                    if (((ListState) lazyState.getValue()).items.isEmpty()
                            && !((ListState) lazyState.getValue()).isComplete
                            && ((ListState) lazyState.getValue()).error == null) {
                        hj2.e(scope1, null, Placeholders.EMPTY, 3);
                    }
                    listState = (ListState) lazyState.getValue();
                    List items = listState.items;
                    ValueFactory valueFactory = new ValueFactory(23);
                    itemKeyFunction = new ItemKeyFunction(28, items);
                    itemRenderer = new ItemRenderer(items, content, showDots, lazyState);
                    // Registers items.size() entries, each keyed by ItemKeyFunction and drawn by
                    // ItemRenderer passed in the nj0 wrapper.
                    scope1.f(
                            items.size(),
                            new IndexedMapper(valueFactory, 8, items), itemKeyFunction,
                            new nj0(-632812321, itemRenderer, true)
                    );
                    return result;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
