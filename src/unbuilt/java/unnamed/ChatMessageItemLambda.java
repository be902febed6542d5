/*
 * Compose content callback for a chat message's trailing action: when the Boolean second argument
 * is true it draws a 48-unit icon button wired to onRetry with content built from the message,
 * otherwise a 48-unit button row whose click action is kept across recompositions.
 */
package unnamed;

import com.seltezo.control.domain.ChatMessage;

public final class ChatMessageItemLambda implements Function4 {
    public final Function0 onRetry;
    public final ChatMessage message;
    public final MutableState state;

    public ChatMessageItemLambda(Function0 function0, ChatMessage chatMessage, MutableState mutableState) {
        this.onRetry = function0;
        this.message = chatMessage;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object scope, Object targetState, Object composerValue, Object changed) {
        // Only targetState picks the branch; scope and changed play no part in the choice.
        boolean booleanValue = ((Boolean) targetState).booleanValue();
        Composer composer = (Composer) composerValue;
        ((Number) changed).intValue();
        gx2 companion = gx2.a;
        if (booleanValue) {
            composer.Z(1892191345);
            Modifier sizeModifier = androidx.compose.foundation.layout.c.k(companion, 48.0f);
            t04 shape = u04.a;
            long color = ((kh0) composer.k(lh0.a)).a;
            nj0 content = w93.f(-1007101599, new MessageComposerLambda(this.message, 1), composer);
            IconButtonRenderer.render(this.onRetry, sizeModifier, shape, color, 0L, null, null, content, composer, 12582960, 112);
            composer.q(false);
        } else {
            composer.Z(1893062135);
            Object remembered = composer.N();
            // A ClickAction over state is built only when composer.N() returns kl0.a, and is then
            // passed to composer.j0; any other returned value is reused as the click handler.
            if (remembered == kl0.a) {
                remembered = new ClickAction(this.state, 29);
                composer.j0(remembered);
            }
            ButtonRow.render((Function0) remembered, androidx.compose.foundation.layout.c.k(companion, 48.0f), false, null, null, WorkManagerSetup.cachedLambdaTj3, composer, 196662, 28);
            composer.q(false);
        }
        return Unit.INSTANCE;
    }
}
