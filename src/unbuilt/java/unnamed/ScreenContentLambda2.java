/*
 * Composable lambda that replays one renderer.render call with the arguments captured at
 * construction, so the same content can be drawn again on recomposition. It carries the text, the
 * enabled, visible and selected flags, the transformation and interaction state, six slot lambdas,
 * the field style, padding and modifier, and the dirty flags of the original call.
 */
package unnamed;

public final class ScreenContentLambda2 extends Lambda implements Function2 {
    public final ScreenContentRenderer renderer;
    public final String text;
    public final Function2 content;
    public final boolean enabled;
    public final boolean visible;
    public final TextTransformation transformation;
    public final InteractionState interactionState;
    public final boolean selected;
    public final Function2 labelSlot;
    public final Function2 placeholderSlot;
    public final Function2 leadingSlot;
    public final Function2 trailingSlot;
    public final Function2 prefixSlot;
    public final Function2 suffixSlot;
    public final FieldStyle style;
    public final PaddingSpec padding;
    public final UiModifier modifier;
    /**
     * Flags of the original call; they are reused below to build the flags for render.
     */
    public final int dirty;

    public ScreenContentLambda2(ScreenContentRenderer renderer, String text, Function2 content, boolean enabled, boolean visible, TextTransformation transformation, InteractionState interactionState, boolean selected, Function2 labelSlot, Function2 placeholderSlot, Function2 leadingSlot, Function2 trailingSlot, Function2 prefixSlot, Function2 suffixSlot, FieldStyle style, PaddingSpec padding, UiModifier modifier, int dirty) {
        super(2);
        this.renderer = renderer;
        this.text = text;
        this.content = content;
        this.enabled = enabled;
        this.visible = visible;
        this.transformation = transformation;
        this.interactionState = interactionState;
        this.selected = selected;
        this.labelSlot = labelSlot;
        this.placeholderSlot = placeholderSlot;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.prefixSlot = prefixSlot;
        this.suffixSlot = suffixSlot;
        this.style = style;
        this.padding = padding;
        this.modifier = modifier;
        this.dirty = dirty;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Number) changed).intValue();
        // The lowest bit is set on the captured flags before RecomposeFlags.updateChangedFlags
        // turns them into the flags passed to render.
        int flags = RecomposeFlags.updateChangedFlags(this.dirty | 1);
        // Arguments are passed in the same order they were captured, with the given composer, and
        // Unit is returned.
        this.renderer.render(this.text, this.content, this.enabled, this.visible, this.transformation, this.interactionState, this.selected, this.labelSlot, this.placeholderSlot, this.leadingSlot, this.trailingSlot, this.prefixSlot, this.suffixSlot, this.style, this.padding, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
