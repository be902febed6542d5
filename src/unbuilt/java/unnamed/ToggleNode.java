/*
 * A node that publishes an on/off switch state from its enabled flag. It hands the same flag and
 * callback to a ToggleAction passed to NodeBase.
 */
package unnamed;

public final class ToggleNode extends NodeBase {
    public ValueCallback toggleScope;
    public final NodeCallback toggleHandler;
    public boolean enabled;

    @Override
    public final void applyProperties(PropertyScope scope) {
        SwitchState state;
        // enabled is read at every call, so later changes to the field appear the next time
        // properties are applied.
        if (this.enabled) {
            state = SwitchState.On;
        } else {
            state = SwitchState.Off;
        }
        scope.set(CommonKeys.SWITCH_STATE, state);
    }

    public ToggleNode(boolean enabled, Owner owner, boolean tracked,
               NodeConfig config, ValueCallback toggleScope) {

        super(owner, null, tracked, null, config, new ToggleAction(toggleScope, enabled, 1));
        this.enabled = enabled;
        this.toggleScope = toggleScope;
        this.toggleHandler = new NodeCallback(13, this);
    }
}
