/*
 * Replays one captured render call for a button-like input field. It stores every argument
 * ButtonImplementation.renderButton needs, including two words of changed flags. When the composer
 * calls invoke, it rebuilds those flag words and forwards all captured values with that composer.
 * It then returns Unit.
 */
package unnamed;

/**
 * super(2) sets the arity to two, which matches invoke(composer, changed).
 */
public final class ButtonLambda extends AbstractLambda implements Function2 {
    public final String text;
    public final Function2 content;
    public final ButtonColors colors;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final boolean enabled;
    public final boolean singleLine;
    public final boolean isError;
    public final FlowProvider flowProvider;
    public final LayoutScope layoutScope;
    public final InteractionSourceHolder interactionSource;
    public final ComposableLambda container;
    /**
     * Low word of the changed flags, captured at creation. It is reused on every replay instead of
     * the flags passed to invoke.
     */
    public final int changedFlags;
    /**
     * High word of the changed flags, for the arguments that do not fit in the low word.
     */
    public final int changedFlagsHigh;

    public ButtonLambda(String text, Function2 content, ButtonColors colors, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, boolean enabled, boolean singleLine, boolean isError, FlowProvider flowProvider, LayoutScope layoutScope, InteractionSourceHolder interactionSource, ComposableLambda container, int changedFlags, int changedFlagsHigh) {
        super(2);
        this.text = text;
        this.content = content;
        this.colors = colors;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.isError = isError;
        this.flowProvider = flowProvider;
        this.layoutScope = layoutScope;
        this.interactionSource = interactionSource;
        this.container = container;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is forced on in the low word before ComposeUtils.updateChangedFlags runs. The high
        // word passes through unchanged on the next line.
        int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        int iUpdateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changedFlagsHigh);
        ButtonImplementation.renderButton(this.text, this.content, this.colors, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.enabled, this.singleLine, this.isError, this.flowProvider, this.layoutScope, this.interactionSource, this.container, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
