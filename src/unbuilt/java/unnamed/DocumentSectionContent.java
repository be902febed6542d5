/*
 * Holds every argument of one DocumentScreensKt.DocumentContent call so Compose can replay it:
 * invoke unboxes the incoming change mask without using it and calls DocumentContent again with
 * the stored form, lists, flags and callbacks and the composer it is given.
 */
package unnamed;

import java.util.List;

public final class DocumentSectionContent implements Function2 {
    public final EdmRequisitesForm details;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final boolean isSending;
    public final List items;
    public final ValueCallback onAccept;
    public final ActionCallback onCopy;
    public final ActionCallback onDelete;
    public final ValueCallback onEdit;
    public final ValueCallback onReject;
    public final ActionCallback onRetry;
    public final ActionCallback onShare;
    public final ActionCallback onSubmit;
    public final List sections;

    /**
     * Parameters are taken in the same order DocumentContent receives them in invoke, so a new
     * argument has to be added at the matching position in both places.
     */
    public DocumentSectionContent(EdmRequisitesForm edmRequisitesForm, List list, List list2, boolean z, boolean z2, ValueCallback valueCallback, ValueCallback valueCallback2, ActionCallback actionCallback, boolean z3, ActionCallback actionCallback2, ValueCallback valueCallback3, ActionCallback actionCallback3, ActionCallback actionCallback4, ActionCallback actionCallback5, int flags) {
        this.details = edmRequisitesForm;
        this.sections = list;
        this.items = list2;
        this.isLoading = z;
        this.isEnabled = z2;
        this.onAccept = valueCallback;
        this.onReject = valueCallback2;
        this.onSubmit = actionCallback;
        this.isSending = z3;
        this.onRetry = actionCallback2;
        this.onEdit = valueCallback3;
        this.onDelete = actionCallback3;
        this.onCopy = actionCallback4;
        this.onShare = actionCallback5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerScope composerScope = (ComposerScope) obj;
        ((Number) obj2).intValue();
        // The change flags passed on come from updateChangedFlags(1), not from the mask given to
        // invoke.
        int changed = ComposeUtils.updateChangedFlags(1);
        DocumentScreensKt.DocumentContent(this.details, this.sections, this.items, this.isLoading, this.isEnabled, this.onAccept, this.onReject, this.onSubmit, this.isSending, this.onRetry, this.onEdit, this.onDelete, this.onCopy, this.onShare, composerScope, changed);
        return Unit.INSTANCE;
    }
}
