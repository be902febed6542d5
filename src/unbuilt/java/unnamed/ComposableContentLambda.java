/*
 * Packs six different composable bodies into one BinaryFunction. Each constructor stores a kind
 * from 0 to 5 and spreads its six captured values across the fields first to sixth in its own
 * order. invoke switches on kind, casts the fields back with that same mapping, and emits UI
 * through the composer passed as its first argument. Kinds 0, 1 and 5 open a DialogLayout built
 * from three remembered lambdas, and kinds 2 and 4 remember an action object and draw a button
 * with it. Kind 3 hands everything to WarehouseComposables.renderWarehouseScreen, and every branch
 * returns UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Context;

import com.seltezo.control.domain.ChatContact;
import com.seltezo.control.domain.LocalFolder;
import com.seltezo.control.domain.ReceiptItem;

// One class for several composable bodies; kind picks the body and how the captured values are read.
public final class ComposableContentLambda implements BinaryFunction {
    /**
     * Final and set by whichever constructor ran, so a given instance always takes the same branch
     * in invoke.
     */
    public final int kind;
    /**
     * The six slots carry no fixed meaning: the same field holds a callback in one kind and a
     * state holder or model in another. A change to a constructor's assignments must be mirrored
     * in the casts of its branch, or invoke throws ClassCastException.
     */
    public final Object second;
    public final Object first;
    public final Object fourth;
    public final Object third;
    public final Object fifth;
    public final Object sixth;

    /**
     * Kind 3: the three ActionCallbacks land in first, fourth and fifth, the function in sixth,
     * the document source in second and the view model in third, the same order in which the
     * kind-3 branch passes them on; the int parameter is not stored.
     */
    public ComposableContentLambda(ActionCallback callback, ActionCallback callback2, ActionCallback callback3, BinaryFunction function, DocumentSource2 documentSource2, FolderBrowserViewModel folderBrowserViewModel, int i) {
        this.kind = 3;
        this.first = callback;
        this.fourth = callback2;
        this.fifth = callback3;
        this.sixth = function;
        this.second = documentSource2;
        this.third = folderBrowserViewModel;
    }

    /**
     * Kind 0: the callback in first is handed to two of the dialog's lambdas, the contact sits in
     * sixth, and the two state holders sit in second and third.
     */
    public ComposableContentLambda(ActionCallback callback, ChatContact chatContact, ActionCallback callback2, MutableLayoutState composeStateHolder, ActionCallback callback3, MutableLayoutState composeStateHolder2) {
        this.kind = 0;
        this.first = callback;
        this.sixth = chatContact;
        this.fourth = callback2;
        this.second = composeStateHolder;
        this.fifth = callback3;
        this.third = composeStateHolder2;
    }

    /**
     * Kind 1: the string goes to fourth and the first state holder to fifth, which the kind-1
     * branch reads back as a LayoutState and gives to both the form content and the form actions.
     */
    public ComposableContentLambda(String s, MutableLayoutState composeStateHolder, FolderBrowserViewModel folderBrowserViewModel, ActionCallback callback, MutableLayoutState composeStateHolder2, MutableLayoutState composeStateHolder3) {
        this.kind = 1;
        this.fourth = s;
        this.fifth = composeStateHolder;
        this.sixth = folderBrowserViewModel;
        this.first = callback;
        this.second = composeStateHolder2;
        this.third = composeStateHolder3;
    }

    /**
     * Kind 2: the view model, the name state in second and the folder in fourth are the three
     * inputs that decide whether the remembered save action is rebuilt; the holder in fifth is
     * read as the form state.
     */
    public ComposableContentLambda(FolderBrowserViewModel folderBrowserViewModel, MutableLayoutState composeStateHolder, LocalFolder localFolder, MutableLayoutState composeStateHolder2, MutableLayoutState composeStateHolder3, MutableLayoutState composeStateHolder4) {
        this.kind = 2;
        this.first = folderBrowserViewModel;
        this.second = composeStateHolder;
        this.fourth = localFolder;
        this.fifth = composeStateHolder2;
        this.third = composeStateHolder3;
        this.sixth = composeStateHolder4;
    }

    /**
     * Kind 4: the value callback and the receipt item are the only inputs that rebuild the
     * remembered updater; the four holders are captured by it but never compared.
     */
    public ComposableContentLambda(ValueCallback callback, ReceiptItem receiptItem, MutableLayoutState composeStateHolder, MutableLayoutState composeStateHolder2, MutableLayoutState composeStateHolder3, MutableLayoutState composeStateHolder4) {
        this.kind = 4;
        this.first = callback;
        this.fourth = receiptItem;
        this.second = composeStateHolder;
        this.third = composeStateHolder2;
        this.fifth = composeStateHolder3;
        this.sixth = composeStateHolder4;
    }

    /**
     * Kind 5, read by the default branch: the Context sits in sixth and the first state holder in
     * second, which that branch passes to two of the dialog's lambdas.
     */
    public ComposableContentLambda(MutableLayoutState composeStateHolder, ActionCallback callback, EdmDocumentViewModel2 edmDocumentViewModel2, MutableLayoutState composeStateHolder2, MutableLayoutState composeStateHolder3, Context context) {
        this.kind = 5;
        this.second = composeStateHolder;
        this.first = callback;
        this.fourth = edmDocumentViewModel2;
        this.third = composeStateHolder2;
        this.fifth = composeStateHolder3;
        this.sixth = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // For every kind obj must be a ComposerScope. Every kind except 3 also unboxes obj2 as an
        // Integer of changed flags, so a null obj2 throws NullPointerException in those branches.
        switch (this.kind) {
            case 0: {
                ActionCallback callback = (ActionCallback) this.first;
                ChatContact chatContact = (ChatContact) this.sixth;
                ActionCallback callback2 = (ActionCallback) this.fourth;
                MutableLayoutState composeStateHolder = (MutableLayoutState) this.second;
                ActionCallback callback3 = (ActionCallback) this.fifth;
                MutableLayoutState composeStateHolder2 = (MutableLayoutState) this.third;
                ComposerScope composer = (ComposerScope) obj;
                int changed = (Integer) obj2;
                // Both arguments come from the low bits of changed: with changed 2 the call
                // becomes shouldCompose(0, false), and with changed 3 it becomes shouldCompose(1,
                // true). When shouldCompose returns false, the branch calls skipGroup and emits
                // nothing.
                if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                    // The three remembered lambdas fill the first, third and fourth parameters of
                    // DialogLayout.show, with null in the other slots; callback is handed to both
                    // the first and the third lambda.
                    DialogLayout.show(ComposableLambdas.remember(-1758848921, new ComposableLambda12(callback, 4, chatContact), composer), null,
                            ComposableLambdas.remember(-249748443, new CallbackLambda(11, callback2), composer),
                            ComposableLambdas.remember(1402005852, new DialogContentFunction(composeStateHolder, callback, callback3, composeStateHolder2), composer),
                            null, null, composer, 3462, 114);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                String s = (String) this.fourth;
                // fifth was stored as a MutableLayoutState and is read here through LayoutState.
                // The same formState and the same second holder go to both FolderFormContent and
                // FolderFormActions, so content and actions receive the same state objects.
                LayoutState formState = (LayoutState) this.fifth;
                FolderBrowserViewModel folderBrowserViewModel = (FolderBrowserViewModel) this.sixth;
                ActionCallback callback = (ActionCallback) this.first;
                MutableLayoutState composeStateHolder = (MutableLayoutState) this.second;
                MutableLayoutState composeStateHolder2 = (MutableLayoutState) this.third;
                ComposerScope composer = (ComposerScope) obj;
                int changed = (Integer) obj2;
                if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                    // Same dialog shape as kind 0: the string feeds only the first lambda, while
                    // the view model goes to both the content and the actions lambdas.
                    DialogLayout.show(ComposableLambdas.remember(947855063, new TextLambda(s, 8), composer), null,
                            ComposableLambdas.remember(979492185, new FolderFormContent(formState, folderBrowserViewModel, callback, composeStateHolder), composer),
                            ComposableLambdas.remember(1858976322, new FolderFormActions(folderBrowserViewModel, composeStateHolder, formState, composeStateHolder2), composer),
                            null, null, composer, 3462, 114);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                FolderBrowserViewModel folderBrowserViewModel = (FolderBrowserViewModel) this.first;
                MutableLayoutState nameState = (MutableLayoutState) this.second;
                LocalFolder localFolder = (LocalFolder) this.fourth;
                LayoutState formState = (LayoutState) this.fifth;
                MutableLayoutState composeStateHolder = (MutableLayoutState) this.third;
                MutableLayoutState composeStateHolder2 = (MutableLayoutState) this.sixth;
                ComposerScope composer = (ComposerScope) obj;
                int changed = (Integer) obj2;
                if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                    // The button is enabled only when the name passes the isBlank check and the
                    // form is not in progress. For example, a non-blank name with inProgress false
                    // enables it, while the same name with inProgress true disables it.
                    boolean enabled = !StringUtils.isBlank((String) nameState.getValue()) && !((FolderUiState) formState.getValue()).inProgress;
                    // The non-short-circuit | runs all three change checks on every pass rather
                    // than stopping at the first one that reports a change.
                    boolean invalid = composer.instanceChanged(folderBrowserViewModel) | composer.hasChanged(nameState) | composer.hasChanged(localFolder);
                    Object objRememberedValue = composer.rememberedValue();
                    // A new save action is built when any key changed or when nothing has been
                    // remembered yet, because the slot still holds ComposerConstants.EMPTY;
                    // otherwise the action from the previous pass is reused.
                    if (invalid || objRememberedValue == ComposerConstants.EMPTY) {
                        // The holders in third and sixth are captured but are not keys, so
                        // replacing only those with new objects keeps the earlier action along
                        // with its earlier references.
                        FolderSaveAction saveAction = new FolderSaveAction(folderBrowserViewModel, localFolder, composeStateHolder, nameState, composeStateHolder2);
                        composer.updateRememberedValue(saveAction);
                        objRememberedValue = saveAction;
                    }
                    // The remembered object is cast to ActionCallback before being handed to the
                    // button together with the enabled flag computed above.
                    ButtonComponents.button((ActionCallback) objRememberedValue, null, enabled, null, null, null, null, FolderLabels.confirm, composer, 805306368, 506);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 3:
                // Kind 3 reads no flags from obj2 and does no skip check of its own; it passes the
                // six fields straight through with ComposeUtils.changedFlags(1).
                WarehouseComposables.renderWarehouseScreen((ActionCallback) this.first, (ActionCallback) this.fourth, (ActionCallback) this.fifth, (BinaryFunction) this.sixth, (DocumentSource2) this.second, (FolderBrowserViewModel) this.third, (ComposerScope) obj, ComposeUtils.changedFlags(1));
                return UnitValue.INSTANCE;
            case 4: {
                ValueCallback callback = (ValueCallback) this.first;
                ReceiptItem receiptItem = (ReceiptItem) this.fourth;
                MutableLayoutState composeStateHolder = (MutableLayoutState) this.second;
                MutableLayoutState composeStateHolder2 = (MutableLayoutState) this.third;
                MutableLayoutState composeStateHolder3 = (MutableLayoutState) this.fifth;
                MutableLayoutState composeStateHolder4 = (MutableLayoutState) this.sixth;
                ComposerScope composer = (ComposerScope) obj;
                int changed = (Integer) obj2;
                if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                    // Only callback and receiptItem are keys here, so the remembered updater keeps
                    // the four holders it was first built with until one of the two keys changes
                    // or the slot is empty.
                    boolean invalid = composer.hasChanged(callback) | composer.hasChanged(receiptItem);
                    Object objRememberedValue = composer.rememberedValue();
                    if (invalid || objRememberedValue == ComposerConstants.EMPTY) {
                        ReceiptItemUpdater receiptItemUpdater = new ReceiptItemUpdater(callback, receiptItem, composeStateHolder, composeStateHolder2, composeStateHolder3, composeStateHolder4);
                        composer.updateRememberedValue(receiptItemUpdater);
                        objRememberedValue = receiptItemUpdater;
                    }
                    // The updater is cast to ActionCallback and handed to filledButton along with
                    // ReceiptLabels.confirm.
                    ButtonComponents.filledButton((ActionCallback) objRememberedValue, null, false, null, null, null, null, null, null, ReceiptLabels.confirm, composer, 805306368, 510);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            // Reached only by kind 5, since the constructors set no other value outside 0 to 4; it
            // reads the fields with the kind-5 mapping.
            default: {
                MutableLayoutState composeStateHolder = (MutableLayoutState) this.second;
                ActionCallback callback = (ActionCallback) this.first;
                EdmDocumentViewModel2 edmDocumentViewModel2 = (EdmDocumentViewModel2) this.fourth;
                MutableLayoutState composeStateHolder2 = (MutableLayoutState) this.third;
                MutableLayoutState composeStateHolder3 = (MutableLayoutState) this.fifth;
                Context context = (Context) this.sixth;
                ComposerScope composer = (ComposerScope) obj;
                int changed = (Integer) obj2;
                if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                    // The second holder goes to both the first lambda and DocumentScreenContent,
                    // while the callback feeds only the middle lambda, the same dialog shape as
                    // kinds 0 and 1.
                    DialogLayout.show(ComposableLambdas.remember(1050210459, new ScreenContentLambda4(composeStateHolder, 9), composer), null,
                            ComposableLambdas.remember(1180075037, new CallbackLambda(22, callback), composer),
                            ComposableLambdas.remember(1896427398, new DocumentScreenContent(edmDocumentViewModel2, composeStateHolder2, composeStateHolder3, context, composeStateHolder), composer),
                            null, null, composer, 3462, 114);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
