/*
 * Holds a host, plus keyboard actions and a focus manager that are assigned after construction.
 */
package unnamed;

public final class KeyboardActionsHolder {
    public KeyboardActions keyboardActions;

    public FocusManager focusManager;
    public final Host host;

    public KeyboardActionsHolder(Host host) {
        this.host = host;
    }

    public final KeyboardActions getKeyboardActions() {
        KeyboardActions keyboardActions = this.keyboardActions;
        if (keyboardActions != null) {
            return keyboardActions;
        }
        // Reading the actions before they are assigned fails here; the following throw null stops
        // the method from falling through if that call returns.
        Objects2.throwUninitialized("keyboardActions");
        throw null;
    }
}
