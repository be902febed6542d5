/*
 * Re-invokes FileBrowserComponents.ActionButtons with the captured enabled flag, three action
 * callbacks and changed bits.
 */
package unnamed;

public final class ScreenContentLambda5 implements Function2 {
    public final boolean enabled;

    public final ActionCallback firstAction;

    public final ActionCallback secondAction;

    public final ActionCallback thirdAction;

    public final int changed;

    public ScreenContentLambda5(boolean enabled, ActionCallback firstAction, ActionCallback secondAction, ActionCallback thirdAction, int changed) {
        this.enabled = enabled;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        UiComposable ui = (UiComposable) composer;
        // The incoming flags argument is ignored. The captured changed value, with bit 0 forced
        // on, goes through ComposeUtils.updateFlags; for example, changed 4 becomes 5 before that
        // call.
        int updatedFlags = ComposeUtils.updateFlags(this.changed | 1);
        FileBrowserComponents.ActionButtons(this.enabled, this.firstAction, this.secondAction, this.thirdAction, ui, updatedFlags);
        return Unit.INSTANCE;
    }
}
