/*
 * Composable content lambda that draws a button through ButtonLayouts.renderButton, picking the
 * container and content colors from the ButtonColorSet by the enabled flag.
 */
package unnamed;

public final class MediaStateContent extends Lambda implements Function2 {
    public final UiModifier content;
    public final ShapeSpec indicator;
    public final long targetScale;
    public final Function2 fallback;
    public final ButtonColorSet state;
    public final boolean enabled;
    public final PaddingSpec onClick;

    public MediaStateContent(UiModifier content, ShapeSpec indicator, long targetScale, Function2 fallback, ButtonColorSet state, boolean enabled, PaddingSpec onClick) {
        super(2);
        this.content = content;
        this.indicator = indicator;
        this.targetScale = targetScale;
        this.fallback = fallback;
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // When the low two bits of the changed mask equal 2 and the composer allows skipping,
        // nothing is drawn and the group is skipped, so unchanged input does no work.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ButtonColorSet colors = this.state;
            boolean z = this.enabled;
            // Disabled state uses the disabled container and content colors; the other captured
            // values are passed to renderButton as they are.
            long containerColor = z ? colors.containerColor : colors.disabledContainerColor;
            long contentColor = z ? colors.contentColor : colors.disabledContentColor;
            PaddingSpec padding = this.onClick;
            ButtonLayouts.renderButton(this.content, this.indicator, this.targetScale, this.fallback, containerColor, contentColor, padding, composer, 24576);
        }
        return Unit.INSTANCE;
    }
}
