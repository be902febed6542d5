/*
 * Chat list entry that wraps one message and is keyed by a "msg_"-prefixed message id. It equals
 * another entry exactly when the wrapped messages are equal.
 */
package unnamed;

import com.seltezo.control.domain.ChatMessage;

public final class MessageKey extends ChatListEntry {
    public final ChatMessage message;

    public MessageKey(ChatMessage a) {
        this.message = a;
    }

    @Override
    public final String key() {
        // The key comes only from the message id, while equals and hashCode go through the
        // message's own equals and hashCode.
        return PathBuilderHelper.prefixedId("msg_", message.getId());
    }

    public final boolean equals(Object o) {
        boolean obj0 = true;
        if (this != o) {
            boolean obj1 = o instanceof MessageKey;
            if (obj1) {
                MessageKey other = (MessageKey) o;
                ChatMessage chatMessage = message;
                ChatMessage chatMessage1 = other.message;
                if (chatMessage.equals(chatMessage1)) {
                    return obj0;
                }
            }
            return false;
        }
        return obj0;
    }

    public final int hashCode() {
        return message.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Message(message=");
        sb.append(message);
        sb.append(')');
        return sb.toString();
    }
}
