/*
 * Action that updates two shared layout states in a way chosen by caseIndex and returns Unit. Case
 * 0 moves a chat message from the source state to the target and clears the source. The other
 * cases set the source to false and set the target to true or to null.
 */
package unnamed;

import com.seltezo.control.domain.ChatMessage;

public final class ChatStateAction implements ActionCallback {
    public final int caseIndex;
    public final MutableLayoutState sourceState;
    public final MutableLayoutState targetState;

    public ChatStateAction(MutableLayoutState source, MutableLayoutState target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.sourceState = source;
        this.targetState = target;
    }

    @Override
    public final Object run() {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        MutableLayoutState MutableStateImpl = this.targetState;
        MutableLayoutState MutableStateImpl2 = this.sourceState;
        switch (caseIndex) {
            case 0:
                // The message is read before the source is cleared; reversing the two steps would
                // copy null into the target.
                ChatMessage editingMessage = (ChatMessage) MutableStateImpl2.getValue();
                MutableStateImpl.setValue(editingMessage);
                MutableStateImpl2.setValue(null);
                return unit;
            case 1:
                MutableStateImpl2.setValue(Boolean.FALSE);
                MutableStateImpl.setValue(Boolean.TRUE);
                return unit;
            // Cases 2 and 3 behave the same: the source becomes false and the target is cleared.
            case 2:
                MutableStateImpl2.setValue(Boolean.FALSE);
                MutableStateImpl.setValue(null);
                return unit;
            case 3:
                MutableStateImpl2.setValue(Boolean.FALSE);
                MutableStateImpl.setValue(null);
                return unit;
            // Any index outside 0 to 3 behaves like case 1.
            default:
                MutableStateImpl2.setValue(Boolean.FALSE);
                MutableStateImpl.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
