/*
 * Renders one row of a lazy list, taking the item at the given index from the captured list, in
 * one of three forms: a document with its actions, a local folder item, or an organization card.
 * invoke first folds change flags for the item scope and the index into its bit mask, and it may
 * skip the whole row. Otherwise it opens a replace group whose key differs per form. Inside, every
 * callback handed to the row composable is cached in the composer's remembered slots and rebuilt
 * only when its inputs change, so repeated recompositions reuse the same callback objects.
 */
package unnamed;

import com.seltezo.control.domain.EdmDocument;
import com.seltezo.control.domain.EdmDocumentType;
import com.seltezo.control.domain.LocalFolder;
import com.seltezo.control.domain.Organization;
import com.seltezo.control.domain.Statistics;

import java.util.List;

public final class ListItemContent extends AbstractLambda implements ArrayFunction3 {
    // 0: documents, 1: local folders, otherwise organizations
    public final int variant;
    public final List $items;
    public final Object $state$inlined;
    public final Object $uiState;
    public final ValueCallback $onAction;

    /**
     * Organizations form, with the variant fixed at 2. The captured state supplies the statistics
     * map, and the view model in the ui-state slot supplies the callbacks and the live role check.
     */
    public ListItemContent(List list, OrganizationsState organizationsState, OrganizationsViewModel organizationsViewModel, ValueCallback valueCallback) {
        super(4);
        this.variant = 2;
        this.$items = list;
        this.$state$inlined = organizationsState;
        this.$uiState = organizationsViewModel;
        this.$onAction = valueCallback;
    }

    /**
     * Document and folder form: the caller passes the variant, 0 or 1, plus an extra object that
     * the matching branch casts to its own type, a document state or a folder callback.
     */
    public ListItemContent(List list, ValueCallback valueCallback, Object obj, MutableLayoutState mutableLayoutState, int i) {
        super(4);
        this.variant = i;
        this.$items = list;
        this.$onAction = valueCallback;
        this.$state$inlined = obj;
        this.$uiState = mutableLayoutState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        ItemScope itemScope = (ItemScope) obj;
        int i = ((Number) obj2).intValue();
        ComposerScopeImpl composerScopeImpl = (ComposerScopeImpl) obj3;
        int intValue = ((Number) obj4).intValue();
        // The bits under mask 6 describe the item scope. If the caller left them clear, 4 is set
        // when the scope changed and 2 when it did not.
        if ((intValue & 6) == 0) {
            intValue = intValue | (composerScopeImpl.changed(itemScope) ? 4 : 2);
        }
        // The index uses mask 48 in the same way: 32 means it changed and 16 means it did not.
        if ((intValue & 48) == 0) {
            intValue |= composerScopeImpl.changedInt(i) ? 32 : 16;
        }
        // 147 covers bits 1, 2, 16 and 128. The result equals 146 only when scope and index are
        // both unchanged, bit 128 is set and bit 1 is clear, and only then is the row skipped, if
        // the composer allows it. For example, flags 0 with nothing changed become 18, which does
        // not match, so the row is composed.
        if ((intValue & 147) == 146) {
            if (composerScopeImpl.getSkipping()) {
                composerScopeImpl.skipToGroupEnd();
                return unit;
            }
        }
        switch (this.variant) {
            case 0: {
                DocumentState documentState = (DocumentState) this.$state$inlined;
                EdmDocument edmDocument = (EdmDocument) this.$items.get(i);
                // Distinct group keys keep the slot layouts of the three forms apart, and every
                // branch closes its group with end(false) before it breaks.
                composerScopeImpl.startReplaceGroup(-1141646030);
                // The label comes from the current document-type map, keyed by the document's
                // type; when the lookup yields null, null is passed on as the label.
                EdmDocumentType edmDocumentType = (EdmDocumentType) ((DocumentData) ((MutableLayoutState) this.$uiState).getValue()).documentTypes.get(edmDocument.getDocumentType());
                String label = edmDocumentType != null ? edmDocumentType.getLabel() : null;
                // The non-short-circuit | makes both change checks run every time, so each one
                // records its slot state even when the first already reports a change.
                boolean zChanged = composerScopeImpl.changedInstance(documentState) | composerScopeImpl.changedInstance(edmDocument);
                Object objRememberedValue = composerScopeImpl.rememberedValue();
                // The cached callback is rebuilt when either input changed, or when the slot is
                // still empty on first composition.
                if (zChanged || objRememberedValue == ComposerConstants.EMPTY) {
                    objRememberedValue = new ActionLambda(documentState, 6, edmDocument);
                    composerScopeImpl.updateRememberedValue(objRememberedValue);
                }
                ActionCallback actionCallback = (ActionCallback) objRememberedValue;
                DocumentScreensKt.DocumentActions(edmDocument, label, this.$onAction, actionCallback, composerScopeImpl, 0);
                composerScopeImpl.end(false);
                break;
            }
            case 1: {
                ValueCallback folderCallback = (ValueCallback) this.$state$inlined;
                LocalFolder localFolder = (LocalFolder) this.$items.get(i);
                composerScopeImpl.startReplaceGroup(-949730719);
                // Three remembered callbacks follow in a fixed order. Slots are read in call
                // order, so their order and count must stay the same on every pass.
                boolean zChanged = composerScopeImpl.changed(this.$onAction) | composerScopeImpl.changed(localFolder);
                Object objRememberedValue = composerScopeImpl.rememberedValue();
                if (zChanged || objRememberedValue == ComposerConstants.EMPTY) {
                    objRememberedValue = new FolderActionLambda(this.$onAction, localFolder, 0);
                    composerScopeImpl.updateRememberedValue(objRememberedValue);
                }
                ActionCallback actionCallback = (ActionCallback) objRememberedValue;
                boolean zChanged2 = composerScopeImpl.changed(folderCallback) | composerScopeImpl.changed(localFolder);
                Object objRememberedValue2 = composerScopeImpl.rememberedValue();
                if (zChanged2 || objRememberedValue2 == ComposerConstants.EMPTY) {
                    objRememberedValue2 = new FolderActionLambda(folderCallback, localFolder, 1);
                    composerScopeImpl.updateRememberedValue(objRememberedValue2);
                }
                ActionCallback actionCallback2 = (ActionCallback) objRememberedValue2;
                boolean zChanged3 = composerScopeImpl.changed(localFolder);
                Object objRememberedValue3 = composerScopeImpl.rememberedValue();
                if (zChanged3 || objRememberedValue3 == ComposerConstants.EMPTY) {
                    objRememberedValue3 = new ActionLambda(localFolder, 9, (MutableLayoutState) this.$uiState);
                    composerScopeImpl.updateRememberedValue(objRememberedValue3);
                }
                FolderScreens.FolderItem(localFolder, actionCallback, actionCallback2, (ActionCallback) objRememberedValue3, composerScopeImpl, 0);
                composerScopeImpl.end(false);
                break;
            }
            default: {
                OrganizationsViewModel organizationsViewModel = (OrganizationsViewModel) this.$uiState;
                Organization organization = (Organization) this.$items.get(i);
                composerScopeImpl.startReplaceGroup(886982511);
                // Statistics come from the state captured at construction, while the role check
                // below reads the view model's current state.
                Statistics statistics = (Statistics) ((OrganizationsState) this.$state$inlined).statistics.get(organization.getId());
                // Four of the five callbacks depend on the view model and the organization and
                // differ only in the number 0 to 3 given to OrganizationActionLambda. The third
                // instead pairs the action callback with the organization.
                boolean zChanged = composerScopeImpl.changedInstance(organizationsViewModel) | composerScopeImpl.changed(organization);
                Object objRememberedValue = composerScopeImpl.rememberedValue();
                if (zChanged || objRememberedValue == ComposerConstants.EMPTY) {
                    objRememberedValue = new OrganizationActionLambda(organizationsViewModel, organization, 0);
                    composerScopeImpl.updateRememberedValue(objRememberedValue);
                }
                ActionCallback actionCallback = (ActionCallback) objRememberedValue;
                boolean zChanged2 = composerScopeImpl.changedInstance(organizationsViewModel) | composerScopeImpl.changed(organization);
                Object objRememberedValue2 = composerScopeImpl.rememberedValue();
                if (zChanged2 || objRememberedValue2 == ComposerConstants.EMPTY) {
                    objRememberedValue2 = new OrganizationActionLambda(organizationsViewModel, organization, 1);
                    composerScopeImpl.updateRememberedValue(objRememberedValue2);
                }
                ActionCallback actionCallback2 = (ActionCallback) objRememberedValue2;
                boolean zChanged3 = composerScopeImpl.changed(this.$onAction) | composerScopeImpl.changed(organization);
                Object objRememberedValue3 = composerScopeImpl.rememberedValue();
                if (zChanged3 || objRememberedValue3 == ComposerConstants.EMPTY) {
                    objRememberedValue3 = new ActionLambda(this.$onAction, 12, organization);
                    composerScopeImpl.updateRememberedValue(objRememberedValue3);
                }
                ActionCallback actionCallback3 = (ActionCallback) objRememberedValue3;
                boolean zChanged4 = composerScopeImpl.changedInstance(organizationsViewModel) | composerScopeImpl.changed(organization);
                Object objRememberedValue4 = composerScopeImpl.rememberedValue();
                if (zChanged4 || objRememberedValue4 == ComposerConstants.EMPTY) {
                    objRememberedValue4 = new OrganizationActionLambda(organizationsViewModel, organization, 2);
                    composerScopeImpl.updateRememberedValue(objRememberedValue4);
                }
                ActionCallback actionCallback4 = (ActionCallback) objRememberedValue4;
                boolean zChanged5 = composerScopeImpl.changedInstance(organizationsViewModel) | composerScopeImpl.changed(organization);
                Object objRememberedValue5 = composerScopeImpl.rememberedValue();
                if (zChanged5 || objRememberedValue5 == ComposerConstants.EMPTY) {
                    objRememberedValue5 = new OrganizationActionLambda(organizationsViewModel, organization, 3);
                    composerScopeImpl.updateRememberedValue(objRememberedValue5);
                }
                ActionCallback actionCallback5 = (ActionCallback) objRememberedValue5;
                // The view model's state is read again on each composition to compute the flag
                // that is passed last to OrganizationCard.
                OrganizationsState organizationsState = (OrganizationsState) organizationsViewModel.state.getValue();
                // true for the admin role or when the organization belongs to the current user
                boolean canManage;
                // The role must equal "admin" exactly, so "Admin" does not count. For role "user"
                // with current id 5, an organization owned by 5 gives true, one owned by 6 or with
                // no owner id gives false, and a missing current id always gives false.
                if (!organizationsState.role.equals("admin")) {
                    Integer currentUserId = organizationsState.currentUserId;
                    if (currentUserId != null) {
                        Integer userId = organization.getUserId();
                        int currentId = currentUserId;
                        canManage = userId != null && userId.intValue() == currentId;
                    } else {
                        canManage = false;
                    }
                } else {
                    canManage = true;
                }
                OrganizationCards.OrganizationCard(organization, statistics, actionCallback, actionCallback2, actionCallback3, actionCallback4, actionCallback5, canManage, composerScopeImpl, 0);
                composerScopeImpl.end(false);
                break;
            }
        }
        return unit;
    }
}
