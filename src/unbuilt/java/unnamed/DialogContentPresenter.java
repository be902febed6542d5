/*
 * Holds the full argument set for OrderScreens.OrderFormFields and forwards it when invoked as a
 * two-argument composable lambda. The constructor stores each value in a field of the same name.
 * invoke passes the fields back in declaration order, followed by the ComposerScope from the first
 * argument and change flags derived from a fixed constant. The second argument is only
 * null-checked.
 */
package unnamed;

public final class DialogContentPresenter implements Function2 {
    public final InvoiceCreateState state;
    public final boolean isEnabled;
    /**
     * Many fields share the ValueCallback or ActionCallback type, so they are matched by position
     * only. The field list, constructor and forwarding call must keep one order, because the
     * compiler cannot catch two of them being swapped.
     */
    public final ValueCallback leadingContent;
    public final boolean isExpanded;
    public final ValueCallback headerContent;
    public final ValueCallback bodyContent;
    public final ValueCallback footerContent;
    public final ActionCallback onHeaderClick;
    public final ValueCallback titleBuilder;
    public final ActionCallback onDismiss;
    public final ValueCallback iconBuilder;
    public final ValueCallback labelBuilder;
    public final ValueCallback trailingBuilder;
    /**
     * onConfirm and onCancel both precede a ValueCallback in the call, so moving any one of them
     * shifts every later argument.
     */
    public final ActionCallback onConfirm;
    public final ValueCallback subtitleBuilder;
    public final ActionCallback onCancel;
    public final ValueCallback actionBuilder;

    public DialogContentPresenter(InvoiceCreateState state, boolean isEnabled, ValueCallback leadingContent, boolean isExpanded, ValueCallback headerContent, ValueCallback bodyContent, ValueCallback footerContent,
                                  ActionCallback onHeaderClick, ValueCallback titleBuilder, ActionCallback onDismiss, ValueCallback iconBuilder, ValueCallback labelBuilder, ValueCallback trailingBuilder,
                                  ActionCallback onConfirm, ValueCallback subtitleBuilder, ActionCallback onCancel, ValueCallback actionBuilder, int bits) {
        this.state = state;
        this.isEnabled = isEnabled;
        this.leadingContent = leadingContent;
        this.isExpanded = isExpanded;
        this.headerContent = headerContent;
        this.bodyContent = bodyContent;
        this.footerContent = footerContent;
        this.onHeaderClick = onHeaderClick;
        this.titleBuilder = titleBuilder;
        this.onDismiss = onDismiss;
        this.iconBuilder = iconBuilder;
        this.labelBuilder = labelBuilder;
        this.trailingBuilder = trailingBuilder;
        this.onConfirm = onConfirm;
        this.subtitleBuilder = subtitleBuilder;
        this.onCancel = onCancel;
        this.actionBuilder = actionBuilder;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ComposerScope c = (ComposerScope) arg1;
        ((Integer) arg2).getClass();
        // Flags come from the constant 24961, not from the Integer argument, so every invocation
        // passes the same value.
        int r = ComposeUtils.changed(24961);
        OrderScreens.OrderFormFields(
            this.state, this.isEnabled, this.leadingContent, this.isExpanded, this.headerContent, this.bodyContent, this.footerContent,
            this.onHeaderClick, this.titleBuilder, this.onDismiss, this.iconBuilder, this.labelBuilder, this.trailingBuilder,
            this.onConfirm, this.subtitleBuilder, this.onCancel, this.actionBuilder, c, r
        );
        // Unit is the lambda's result; all the UI work happens inside OrderFormFields.
        return Unit.INSTANCE;
    }
}
