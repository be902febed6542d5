/*
 * Captures the arguments for one ComposableRunner.run call and replays them when invoked with a
 * composer. The second argument is only unboxed to an int and is otherwise ignored, and invoke
 * always returns UnitResult.INSTANCE.
 */
package unnamed;

public final class ComposableInvoker extends AbstractLambda implements BinaryFunction {
    public final int $$changed;
    public final ComposableBlock $update;
    public final boolean $fromParent;
    public final long $slotTable;
    public final ActionCallback $content;
    public final ComposeContext $context;
    public final InsetValues $reuseKey;
    public final Modifier3 $state;

    public ComposableInvoker(boolean fromParent, ActionCallback content, Modifier3 state, long slotTable, ComposeContext context, InsetValues reuseKey, ComposableBlock update, int changed) {
        super(2);
        this.$fromParent = fromParent;
        this.$content = content;
        this.$state = state;
        this.$slotTable = slotTable;
        this.$context = context;
        this.$reuseKey = reuseKey;
        this.$update = update;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        UiComposer composer = (UiComposer) p0;
        ((Number) p1).intValue();
        // The stored changed value gets its lowest bit set before updateChangedFlags processes it,
        // so a stored 4 is passed in as 5.
        ComposableRunner.run(this.$fromParent, this.$content, this.$state, this.$slotTable, this.$context, this.$reuseKey, this.$update, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
        return UnitResult.INSTANCE;
    }
}
