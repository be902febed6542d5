/*
 * Zero-argument factory that returns a new ChatScreenScope from the captured active flag, action
 * handler, state holder and typing callback on every invoke; nothing is cached between calls.
 */
package unnamed;

public final class ScopeFactory extends AbstractLambda implements ActionCallback {
    public final ChatActionHandler handleAction;
    public final boolean isActive;
    public final ValueCallback onTypingChange;
    public final ChatStateHolder stateHolder;

    public ScopeFactory(boolean isActive, ChatActionHandler handleAction, ChatStateHolder stateHolder, ValueCallback onTypingChange) {
        super(0);
        this.isActive = isActive;
        this.handleAction = handleAction;
        this.stateHolder = stateHolder;
        this.onTypingChange = onTypingChange;
    }

    @Override
    public final Object invoke() {
        return new ChatScreenScope(this.isActive, this.handleAction, this.stateHolder, this.onTypingChange);
    }
}
