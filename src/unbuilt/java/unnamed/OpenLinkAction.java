/*
 * Runs one of two chat-screen actions, chosen by type. Type 0 opens a link taken from the view
 * model's current state. Any other value asks the view model to request contacts permission using
 * the held Context. Both return the unit value.
 */
package unnamed;

import android.content.Context;

public final class OpenLinkAction implements ActionCallback
{
    public final int type;
    public final ChatViewModel viewModel;
    public final Context context;

    public OpenLinkAction(ChatViewModel viewModel, Context context, int type)
    {
        this.type = type;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object run()
    {
        v05 unit = v05.a;
        Context context = this.context;
        ChatViewModel viewModel = this.viewModel;
        switch(type)
        {
            case 0:
            {
                StateHolder state = viewModel.uiState;
                String link = ((ChatState) state.getValue()).primaryLink;
                // primaryLink wins. secondaryLink is consulted only when primaryLink is null, not
                // when it is blank.
                if(link == null)
                {
                    link = ((ChatState) state.getValue()).secondaryLink;
                }
                // A link that StringChecks.isBlankText rejects is not opened, and the action still
                // returns the unit value.
                if(!StringChecks.isBlankText(link))
                {
                    IntentUtils.openLink(context, link, "");
                }
                return unit;
            }
            default:
                viewModel.requestContactsPermission(context);
                return unit;
        }
    }
}
