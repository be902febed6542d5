/*
 * Serves two composable slots of a message input from one Function2, picked by variant: 0 draws
 * the placeholder text, any other value draws an icon, and both switch to their edit form when
 * message is non-null.
 */
package unnamed;

import com.seltezo.control.domain.ChatMessage;

public final class MessageComposerLambda implements Function2 {
    public final int variant;
    public final ChatMessage message;

    public MessageComposerLambda(ChatMessage chatMessage, int i) {
        this.variant = i;
        this.message = chatMessage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ChatMessage chatMessage = this.message;
        switch (this.variant) {
            case 0:
                ComposerScope composerScope = (ComposerScope) obj;
                int changed = ((Number) obj2).intValue();
                // When shouldExecute declines for these change bits the body is skipped and
                // skipToGroupEnd keeps the composer's groups aligned.
                if (composerScope.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // A non-null message selects "Редактирование..." over "Сообщение...".
                    ComposeTextKt.text(chatMessage != null ? "Редактирование..." : "Сообщение...", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 131070);
                } else {
                    composerScope.skipToGroupEnd();
                }
                break;
            default:
                ComposerScope composerScope2 = (ComposerScope) obj;
                int changed2 = ((Number) obj2).intValue();
                if (composerScope2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    // Only the icon changes in edit mode; the content description stays
                    // "Отправить" either way.
                    ComposableSurface.icon(chatMessage != null ? BaseQuirk.editIcon() : Objects2.sendIcon(), "Отправить", androidx.compose.foundation.layout.c.k(ModifierCompanion.INSTANCE, 22.0f), ColorKt.iconTint, composerScope2, 3504, 0);
                } else {
                    composerScope2.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
