/*
 * Captures the arguments of a TabsSlot.render call so it can be run again later with only a
 * composer. invoke ignores its int argument and sets bit 0 of the stored changed flags through
 * ComposeUtils.updateChangedFlags. It then passes every captured value unchanged to
 * TabsSlot.render.
 */
package unnamed;

public final class RenderLambda extends Lambda implements Function2 {
    public final ComposableRenderer transform;
    public final Function2 collector;
    public final int changed;
    public final long minDelay;
    public final RenderConfig modifier;
    public final int defaultFlags;
    public final int id;
    public final Modifier2 lifecycle;
    public final long maxDelay;

    public RenderLambda(int i, Modifier2 lifecycle, long millis, long millis1, ComposableRenderer contentfunction, Function2 topappbarpadding, RenderConfig modifier, int changed, int i1) {
        super(2);
        id = i;
        this.lifecycle = lifecycle;
        minDelay = millis;
        maxDelay = millis1;
        transform = contentfunction;
        collector = topappbarpadding;
        this.modifier = modifier;
        this.changed = changed;
        defaultFlags = i1;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ComposerScope rl = (ComposerScope) obj;
        int i;
        ((Number) obj1).intValue();
        // OR with 1 sets the lowest bit before the update; for example, 6 becomes 7.
        i = ComposeUtils.updateChangedFlags(changed | 1);
        TabsSlot.render(id, lifecycle, minDelay, maxDelay, transform, collector, modifier, rl, i, defaultFlags);
        return Unit.INSTANCE;
    }
}
