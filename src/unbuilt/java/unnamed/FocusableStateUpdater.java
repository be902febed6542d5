/*
 * Marks a focus state focusable only when the node is enabled and its own focus state reports
 * something focusable.
 */
package unnamed;

public final class FocusableStateUpdater extends ModifierNode implements FocusApplier {


    @Override
    public final void applyFocusable(final FocusState focusstate) {

        focusstate.setFocusable(this.node.isEnabled && FocusUtils.getFocusState(this).hasFocusable());

    }
}
