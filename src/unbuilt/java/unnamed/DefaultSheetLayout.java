/*
 * Single shared ResultNode built with the arguments (0, 1, 1). Its execute step casts the scope's
 * first value to ScopeUpdate, so a value of another type there throws ClassCastException.
 */
package unnamed;

public final class DefaultSheetLayout extends ResultNode {
    public static final DefaultSheetLayout INSTANCE = new DefaultSheetLayout(0, 1, 1);

    @Override
    public final void execute(ResultScope resultScope, NodeApplier applier, GapBuffer gapBuffer, LayoutConstraints layoutConstraints) {
        ScopeUpdate scopeUpdate = (ScopeUpdate) resultScope.valueAt(0);
    }

    public DefaultSheetLayout(int intCount, int objectCount, int mode) {
        super(intCount, objectCount, mode);
    }
}
