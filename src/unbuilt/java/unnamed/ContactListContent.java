/*
 * Captures every argument of ContactListComposables.ContactList and replays them when invoked as a
 * two-argument composable lambda. invoke treats its first argument as the ComposerScope and only
 * null-checks the second. The change flags it passes are computed from a constant, not from the
 * caller's integer.
 */
package unnamed;

import com.seltezo.control.domain.ChatContactProfile;

import java.util.List;

public final class ContactListContent implements Function2 {
    public final ChatContactProfile profile;
    public final List contacts;
    public final boolean showSubtitle;
    public final boolean allowEditing;
    public final String searchQuery;
    /**
     * The three ActionCallback fields share a type, so their order must match ContactList's
     * parameters; swapping two of them would still compile.
     */
    public final ActionCallback primaryAction;
    public final ActionCallback secondaryAction;
    public final ActionCallback tertiaryAction;
    public final ValueCallback itemBuilder;

    public ContactListContent(ChatContactProfile profile, List contacts, boolean showSubtitle, boolean allowEditing, String searchQuery, ActionCallback primaryAction, ActionCallback secondaryAction, ActionCallback tertiaryAction, ValueCallback itemBuilder, int bits) {
        this.profile = profile;
        this.contacts = contacts;
        this.showSubtitle = showSubtitle;
        this.allowEditing = allowEditing;
        this.searchQuery = searchQuery;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.itemBuilder = itemBuilder;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ComposerScope c = (ComposerScope) arg1;
        ((Integer) arg2).getClass();
        // Flags come from the constant 1, so the incoming Integer never reaches ContactList.
        int r = ComposeUtils.changed(1);
        ContactListComposables.ContactList(
            this.profile,
            this.contacts,
            this.showSubtitle,
            this.allowEditing,
            this.searchQuery,
            this.primaryAction,
            this.secondaryAction,
            this.tertiaryAction,
            this.itemBuilder,
            c,
            r
        );
        // Unit is returned only to satisfy the lambda's result type; the list itself is emitted
        // inside ContactList.
        return Unit.INSTANCE;
    }
}
