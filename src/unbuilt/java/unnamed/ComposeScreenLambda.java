/*
 * Renders the bodies of several Compose screens from one class. A constructor stores a kind and up
 * to four captured objects, and invoke casts those holders, plus the scope, composer and changed
 * flags it receives, to the types the chosen branch needs. Each branch follows the same path:
 * check the change bits, then either skip to the group end or emit layout nodes, caching click
 * callbacks in the composer's remembered slots. Kinds 0 and 2 to 6 are handled inline, kind 1 is
 * handed to renderProductForm for an analytics dashboard, and any other kind renders a document
 * menu. Every start call is paired with an endGroup.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.seltezo.control.domain.ChatMessage;
import com.seltezo.control.domain.EdmDocument;
import com.seltezo.control.domain.Organization;

import java.text.NumberFormat;
import java.util.Iterator;

/**
 * Composable lambda bodies of several screens; {@link #kind} selects the body.
 */
public final class ComposeScreenLambda implements ComposableContent {
    /**
     * Selects the branch of invoke and also decides how the four holders are cast. Values 0
     * through 6 have their own cases, and any other value falls to the document menu. A holder
     * filled for one kind must therefore never be read under another kind, or the casts in invoke
     * fail.
     */
    public final int kind;
    /**
     * What this slot holds depends on kind. It is the form state for kind 0, the dashboard state
     * for kind 1, the delete callback for kind 2 and the expanded flag for kinds 3, 4 and the
     * default menu. It is the current section for kind 5 and the period state for kind 6.
     */
    public final Object holder1;
    /**
     * It is the form for kind 0, the report view model for kind 1, the chat message for kind 2 and
     * the organization for kind 3. It is the camera URI state for kind 4, the folder view model
     * for kind 5, the report actions view model for kind 6 and the open callback for the default
     * menu.
     */
    public final Object holder2;
    /**
     * It is the permission requester for kinds 0 and 4, the dateSegments state for kind 1, the
     * edit callback for kind 2 and the launch scope for kind 3. It is the folder state for kind 5,
     * the Context for kind 6 and the document for the default menu.
     */
    public final Object holder3;
    /**
     * It is the cancel callback for kind 0, the NumberFormat for kind 1, the copy callback for
     * kind 2 and the selection callback for kind 3. It is the camera file state for kind 4, the
     * unlock dialog state for kind 5, the expanded flag for kind 6 and the confirmation dialog
     * state for the default menu.
     */
    public final Object holder4;

    /**
     * Builds the message-actions body (kind 2). The argument order differs from the holder order:
     * onCopy goes to holder4 and onDelete to holder1, which is exactly where case 2 reads them
     * back. Changing either side alone would swap the copy and delete actions.
     */
    public ComposeScreenLambda(ActionCallback onCopy, ChatMessage message, ActionCallback onEdit,
                               ActionCallback onDelete) {
        this.kind = 2;
        this.holder4 = onCopy;
        this.holder2 = message;
        this.holder3 = onEdit;
        this.holder1 = onDelete;
    }

    /**
     * Builds the folder lock button body (kind 5). The view model goes into holder2 and the
     * section state into holder1, matching the casts in case 5.
     */
    public ComposeScreenLambda(FolderBrowserViewModel viewModel, MutableLayoutState currentSection,
                               StateReader folderState, MutableLayoutState unlockDialog) {
        this.kind = 5;
        this.holder2 = viewModel;
        this.holder1 = currentSection;
        this.holder3 = folderState;
        this.holder4 = unlockDialog;
    }

    /**
     * Builds the photo source menu body (kind 4). The requester goes into holder3 and the expanded
     * flag into holder1, the slots case 4 reads them from.
     */
    public ComposeScreenLambda(PermissionRequester requester, MutableLayoutState expanded,
                               MutableLayoutState cameraUri, MutableLayoutState cameraFile) {
        this.kind = 4;
        this.holder3 = requester;
        this.holder1 = expanded;
        this.holder2 = cameraUri;
        this.holder4 = cameraFile;
    }

    /**
     * General constructor for the kinds without a dedicated one. The caller chooses kind, the
     * state always lands in holder1, and the other three arguments keep their positions. The
     * caller must pass objects of the types the selected case casts to; otherwise invoke fails
     * with a ClassCastException on first composition.
     */
    public ComposeScreenLambda(MutableLayoutState state, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.holder1 = state;
        this.holder2 = second;
        this.holder3 = third;
        this.holder4 = fourth;
    }

    /**
     * Same as the previous constructor except the state is the third argument. It still lands in
     * holder1, so both constructors fill the holders identically for a given kind and differ only
     * in the parameter order their callers use.
     */
    public ComposeScreenLambda(Object second, Object third, MutableLayoutState state, Object fourth, int kind) {
        this.kind = kind;
        this.holder2 = second;
        this.holder3 = third;
        this.holder1 = state;
        this.holder4 = fourth;
    }

    /**
     * Called by the composition with the receiver scope, the composer and the change bits boxed as
     * an Integer. The case selected by kind casts these three, emits or skips its UI and returns
     * the shared VoidResult instance; kind 1 returns whatever renderProductForm returns.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object param) {
        int kindValue = kind;
        VerticalArrangement topArrangement = Arrangements.top;
        Modifier2 modifierCompanion = Modifier2.INSTANCE;
        // Value stored in the scope's change bits when the composer reports the scope as
        // unchanged. Case 0 uses 4 for the changed outcome.
        int unchangedFlag = 2;
        // Sentinel the composer returns for a remembered slot that has never been written. Each
        // remember block compares against it by identity so that a callback is built on first
        // composition and then reused.
        EmptyMarker empty = ComposerConstants.EMPTY;
        VoidResult result = VoidResult.INSTANCE;
        // The holders are copied to locals once, so each case can cast them to its own types
        // without reading the fields again.
        Object value4 = holder4;
        Object value1 = holder1;
        Object value3 = holder3;
        Object value2 = holder2;
        boolean forceFalse = false;
        // Every case returns from inside its own block, so no kind falls through into the next
        // one.
        switch (kindValue) {
            case 0:
                {
                    // product form: text fields, picker button and cancel/save row
                    CounterpartyForm form = (CounterpartyForm) value2;
                    PermissionRequester requester = (PermissionRequester) value3;
                    MutableLayoutState state = (MutableLayoutState) value1;
                    ActionCallback onCancel = (ActionCallback) value4;
                    LayoutScope paddingScope = (LayoutScope) scope;
                    ComposerScope composerScope = (ComposerScope) composer;
                    // The change bits for this call. Bit 0 forces execution, and bits 1 and 2
                    // describe the padding scope, as the handling below shows.
                    int changed = (Integer) param;
                    // Dereferencing the scope throws a NullPointerException before anything is
                    // emitted if the caller passes null.
                    paddingScope.getClass();
                    // Zero in bits 1 and 2 means the caller did not say whether the scope changed,
                    // so the composer is asked and 4 (changed) or 2 (same) is ORed in. Example:
                    // changed = 16 becomes 18 when the composer reports the scope as unchanged,
                    // and 20 when it reports a change.
                    if ((changed & 6) == 0) {
                        changed |= composerScope.changed(paddingScope) ? 4 : unchangedFlag;
                    }
                    // The body runs unless the force bit is clear and the masked flags equal 18.
                    // Tracing changed = 18: 18 & 1 = 0 and 18 & 0x13 = 18, so shouldExecute may
                    // skip and the else branch calls skipToGroupEnd. With changed = 20 the mask
                    // gives 16, which is not 18, so the form is emitted.
                    if (composerScope.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        UiModifier columnModifier = androidx.compose.foundation.layout.a.k(
                                androidx.compose.foundation.layout.a.j(modifierCompanion, paddingScope)
                                        .then(androidx.compose.foundation.layout.c.c), 16.0F);
                        // The column's children are spaced 12 units apart and aligned to the start
                        // edge.
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(12.0F),
                                AlignmentSpec.start, composerScope, 6);
                        int columnKeyHash = composerScope.compoundKeyHash;
                        LocalValuesMap columnLocals = composerScope.currentLocalMap();
                        UiModifier columnMaterialized = ModifierMaterializer.materialize(composerScope, columnModifier);
                        ComposeBlocks.companion.getClass();
                        NodeConstructor nodeConstructor = ComposeNodeSlots.constructor;
                        // Emits the column node. On first composition (inserting) a node is
                        // created with the shared constructor; otherwise the existing node is
                        // reused. Its measure policy, locals, key hash and modifier are then
                        // applied. The node stays open until the final endGroup(true), so every
                        // field, button row and error text below becomes its child.
                        composerScope.startReusableNode();
                        if (composerScope.inserting) {
                            composerScope.createNode(nodeConstructor);
                        } else {
                            composerScope.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                        NodeUpdater.set(composerScope, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocalMap = ComposeNodeSlots.setLocalMap;
                        NodeUpdater.set(composerScope, setLocalMap, columnLocals);
                        NodeSetter setKeyHash = ComposeNodeSlots.setCompositeKeyHash;
                        // The key hash is written only when the node is new or the remembered hash
                        // differs, so a recomposition at the same position skips this update.
                        if (composerScope.inserting || !Objects2.equal(composerScope.rememberedValue(), columnKeyHash)) {
                            ComposeRecomposer.updateKeyHash(columnKeyHash, composerScope, columnKeyHash, setKeyHash);
                        }
                        NodeSetter setModifier = ComposeNodeSlots.setModifier;
                        NodeUpdater.set(composerScope, setModifier, columnMaterialized);
                        // Each field reads its text from the current FormFieldsState and reports
                        // edits through a setter reference on the form. The reference is rebuilt
                        // only when the form instance changes or the slot is still empty, so
                        // typing reuses the cached callback instead of allocating a new one.
                        String nameValue = ((FormFieldsState) state.getValue()).name;
                        boolean nameChanged = composerScope.changedInstance(form);
                        Object nameSetter = composerScope.rememberedValue();
                        if (nameChanged || nameSetter == empty) {
                            // The last argument differs per field: 0 here and 1 to 4 for the
                            // stock, buy price, sell price and VAT setters. The strings give the
                            // bound method's name and JVM signature.
                            nameSetter = new SetterReference(1, form, CounterpartyForm.class, "setName",
                                    "setName(Ljava/lang/String;)V", 0, 0, 0);
                            composerScope.updateRememberedValue(nameSetter);
                        }
                        ValueCallback onNameChange = (ValueCallback) (FunctionRef) nameSetter;
                        FillElement fillWidth = androidx.compose.foundation.layout.c.a;
                        // The name field passes null where the next four fields pass a
                        // KeyboardConfig, so it keeps the default keyboard settings.
                        MaterialSlots.outlinedTextField(nameValue, onNameChange, fillWidth, false, false, null,
                                FormLabels.nameLabel, null, null, null, null, null, false, null, null, null, false, 0,
                                0, null, null, null, composerScope, 1573248, 0, 8388536);
                        String stockValue = ((FormFieldsState) state.getValue()).stock;
                        boolean stockChanged = composerScope.changedInstance(form);
                        Object stockSetter = composerScope.rememberedValue();
                        if (stockChanged || stockSetter == empty) {
                            stockSetter = new SetterReference(1, form, CounterpartyForm.class, "setStock",
                                    "setStock(Ljava/lang/String;)V", 0, 0, 1);
                            composerScope.updateRememberedValue(stockSetter);
                        }
                        ValueCallback onStockChange = (ValueCallback) (FunctionRef) stockSetter;
                        // The stock, buy price, sell price and VAT fields each get their own
                        // KeyboardConfig built from identical arguments.
                        KeyboardConfig stockKeyboard = new KeyboardConfig(3, 0, 123);
                        MaterialSlots.outlinedTextField(stockValue, onStockChange, fillWidth, false, false, null,
                                FormLabels.stockLabel, null, null, null, null, null, false, null, stockKeyboard, null,
                                false, 0, 0, null, null, null, composerScope, 1573248, 196608, 8355768);
                        String buyPriceValue = ((FormFieldsState) state.getValue()).buyPrice;
                        boolean buyPriceChanged = composerScope.changedInstance(form);
                        Object buyPriceSetter = composerScope.rememberedValue();
                        if (buyPriceChanged || buyPriceSetter == empty) {
                            buyPriceSetter = new SetterReference(1, form, CounterpartyForm.class, "setBuyPrice",
                                    "setBuyPrice(Ljava/lang/String;)V", 0, 0, 2);
                            composerScope.updateRememberedValue(buyPriceSetter);
                        }
                        ValueCallback onBuyPriceChange = (ValueCallback) (FunctionRef) buyPriceSetter;
                        KeyboardConfig buyPriceKeyboard = new KeyboardConfig(3, 0, 123);
                        MaterialSlots.outlinedTextField(buyPriceValue, onBuyPriceChange, fillWidth, false, false, null,
                                FormLabels.buyPriceLabel, null, null, null, null, null, false, null, buyPriceKeyboard,
                                null, false, 0, 0, null, null, null, composerScope, 1573248, 196608, 8355768);
                        String sellPriceValue = ((FormFieldsState) state.getValue()).sellPrice;
                        boolean sellPriceChanged = composerScope.changedInstance(form);
                        Object sellPriceSetter = composerScope.rememberedValue();
                        if (sellPriceChanged || sellPriceSetter == empty) {
                            sellPriceSetter = new SetterReference(1, form, CounterpartyForm.class, "setSellPrice",
                                    "setSellPrice(Ljava/lang/String;)V", 0, 0, 3);
                            composerScope.updateRememberedValue(sellPriceSetter);
                        }
                        ValueCallback onSellPriceChange = (ValueCallback) (FunctionRef) sellPriceSetter;
                        KeyboardConfig sellPriceKeyboard = new KeyboardConfig(3, 0, 123);
                        MaterialSlots.outlinedTextField(sellPriceValue, onSellPriceChange, fillWidth, false, false,
                                null, FormLabels.sellPriceLabel, null, null, null, null, null, false, null,
                                sellPriceKeyboard, null, false, 0, 0, null, null, null, composerScope, 1573248, 196608,
                                8355768);
                        String vatValue = ((FormFieldsState) state.getValue()).vat;
                        boolean vatChanged = composerScope.changedInstance(form);
                        Object vatSetter = composerScope.rememberedValue();
                        if (vatChanged || vatSetter == empty) {
                            vatSetter = new SetterReference(1, form, CounterpartyForm.class, "setVat",
                                    "setVat(Ljava/lang/String;)V", 0, 0, 4);
                            composerScope.updateRememberedValue(vatSetter);
                        }
                        ValueCallback onVatChange = (ValueCallback) (FunctionRef) vatSetter;
                        KeyboardConfig vatKeyboard = new KeyboardConfig(3, 0, 123);
                        MaterialSlots.outlinedTextField(vatValue, onVatChange, fillWidth, false, false, null,
                                FormLabels.vatLabel, null, null, null, null, null, false, null, vatKeyboard, null,
                                false, 0, 0, null, null, null, composerScope, 1573248, 196608, 8355768);
                        // The picker button's action wraps the permission requester in a
                        // PermissionLambda. It is remembered and keyed on the requester instance,
                        // so a different requester gets a new callback.
                        boolean requesterChanged = composerScope.changedInstance(requester);
                        Object requestAction = composerScope.rememberedValue();
                        if (requesterChanged || requestAction == empty) {
                            requestAction = new PermissionLambda(requester, 0);
                            composerScope.updateRememberedValue(requestAction);
                        }
                        // The button's shape is the medium shape from the theme. Its label comes
                        // from ScreenContentLambda3 with selector 0 over the same form state, so
                        // the label can follow that state.
                        MaterialSlots.primaryButton((ActionCallback) requestAction, fillWidth, false,
                                ((ThemeShapes) composerScope.consume(ShapeLocals.shapes)).medium, null, null, null,
                                null, ComposableLambdas.lambda(-877533725, new ScreenContentLambda3(state, 0),
                                        composerScope), composerScope, 100663344);
                        // While the form state reports saving, a progress indicator is emitted
                        // under the picker button. The else branch opens an empty replace group
                        // with a different key, so the composer can tell which outcome it rendered
                        // last and replace one with the other.
                        if (((FormFieldsState) state.getValue()).saving) {
                            composerScope.startReplaceGroup(-1423469445);
                            CircularProgress.show(fillWidth, 0L, 0L, composerScope, 6);
                            composerScope.endGroup(false);
                        } else {
                            composerScope.startReplaceGroup(-1423381994);
                            composerScope.endGroup(false);
                        }
                        // Opens the cancel/save row inside the column, with 10 units between the
                        // buttons. It reuses the column's node constructor and setters and is
                        // closed by the endGroup(true) after the save button.
                        RowPolicy buttonRowPolicy = RowLayout.measurePolicy(new SpacedArrangement(10.0F),
                                AlignmentSpec.top, composerScope, 6);
                        int buttonRowKeyHash = composerScope.compoundKeyHash;
                        LocalValuesMap buttonRowLocals = composerScope.currentLocalMap();
                        UiModifier buttonRowMaterialized = ModifierMaterializer.materialize(composerScope, fillWidth);
                        composerScope.startReusableNode();
                        if (composerScope.inserting) {
                            composerScope.createNode(nodeConstructor);
                        } else {
                            composerScope.useNode();
                        }
                        NodeUpdater.set(composerScope, setMeasurePolicy, buttonRowPolicy);
                        NodeUpdater.set(composerScope, setLocalMap, buttonRowLocals);
                        if (composerScope.inserting
                                || !Objects2.equal(composerScope.rememberedValue(), buttonRowKeyHash)) {
                            ComposeRecomposer.updateKeyHash(buttonRowKeyHash, composerScope, buttonRowKeyHash,
                                    setKeyHash);
                        }
                        NodeUpdater.set(composerScope, setModifier, buttonRowMaterialized);
                        WeightScope rowScope = WeightScope.INSTANCE;
                        // Cancel and save both take weight 1.0F, so they split the row's width
                        // equally.
                        ButtonSlots.outlinedButton(onCancel, rowScope.weight(modifierCompanion, 1.0F), false, null,
                                null, null, null, null, FormLabels.cancelLabel, composerScope, 805306368, 508);
                        // Save is enabled only when the name is not blank and no save is in
                        // progress. Example: a name of three spaces, or a save already running,
                        // disables it. The stock, price and VAT fields play no part in this check.
                        boolean saveEnabled = !TextChecks.isBlank(((FormFieldsState) state.getValue()).name)
                                && !((FormFieldsState) state.getValue()).saving;
                        UiModifier saveModifier = rowScope.weight(modifierCompanion, 1.0F);
                        boolean saveChanged = composerScope.changedInstance(form);
                        Object saveAction = composerScope.rememberedValue();
                        if (saveChanged || saveAction == empty) {
                            // ChangeLambda with selector 0 wraps the form as the save action and
                            // is rebuilt only when the form instance changes.
                            saveAction = new ChangeLambda(0, form);
                            composerScope.updateRememberedValue(saveAction);
                        }
                        ButtonSlots.filledButton((ActionCallback) saveAction, saveModifier, saveEnabled, null, null,
                                null, null, null, null, FormLabels.saveLabel, composerScope, 805306368, 504);
                        composerScope.endGroup(true);
                        // A non-null error from the form state is shown under the buttons in the
                        // theme's error color; null shows nothing. Both outcomes open a replace
                        // group with neighbouring keys and share the single endGroup(false) that
                        // follows.
                        String warning = ((FormFieldsState) state.getValue()).error;
                        if (warning == null) {
                            composerScope.startReplaceGroup(-1422868356);
                        } else {
                            composerScope.startReplaceGroup(-1422868355);
                            ComposeTextKt.text(warning, null,
                                    ((ColorsHolder) composerScope.consume(ColorSchemeLocals.colors)).error, 0L, null,
                                    0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 131066);
                        }
                        composerScope.endGroup(false);
                        // Closes the column node, after every child has been emitted.
                        composerScope.endGroup(true);
                    } else {
                        // Reached when the change bits let the composer skip the group; the UI
                        // previously emitted for it is kept unchanged.
                        composerScope.skipToGroupEnd();
                    }
                    return result;
                }
            case 1:
                // Kind 1 delegates to renderProductForm, which reads all four holders itself
                // instead of using the locals above.
                return renderProductForm(scope, composer, param);
            case 2:
                {
                    // actions under a chat message
                    ActionCallback onCopy = (ActionCallback) value4;
                    ChatMessage message = (ChatMessage) value2;
                    ActionCallback onEdit = (ActionCallback) value3;
                    ActionCallback onDelete = (ActionCallback) value1;
                    ComposeScope columnScope = (ComposeScope) scope;
                    ComposerScope composerScope = (ComposerScope) composer;
                    int changed = (Integer) param;
                    columnScope.getClass();
                    // Only the force bit and bit 4 matter here. With changed = 16 the mask 0x11
                    // gives 16, so the body may be skipped unless bit 0 is set. Unlike case 0, the
                    // scope is never checked for changes.
                    if (composerScope.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        Modifier2 companion = Modifier2.INSTANCE;
                        UiModifier columnModifier = androidx.compose.foundation.layout.a.n(companion, 0.0F, 0.0F,
                                0.0F, 32.0F, 7);
                        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(topArrangement, AlignmentSpec.start,
                                composerScope, 0);
                        int columnKeyHash = composerScope.compoundKeyHash;
                        LocalValuesMap columnLocals = composerScope.currentLocalMap();
                        UiModifier columnMaterialized = ModifierMaterializer.materialize(composerScope, columnModifier);
                        ComposeBlocks.companion.getClass();
                        NodeConstructor nodeConstructor = ComposeNodeSlots.constructor;
                        composerScope.startReusableNode();
                        if (composerScope.inserting) {
                            composerScope.createNode(nodeConstructor);
                        } else {
                            composerScope.useNode();
                        }
                        NodeUpdater.set(composerScope, ComposeNodeSlots.setMeasurePolicy, columnPolicy);
                        NodeUpdater.set(composerScope, ComposeNodeSlots.setLocalMap, columnLocals);
                        NodeSetter setKeyHash = ComposeNodeSlots.setCompositeKeyHash;
                        if (composerScope.inserting || !Objects2.equal(composerScope.rememberedValue(), columnKeyHash)) {
                            ComposeRecomposer.updateKeyHash(columnKeyHash, composerScope, columnKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composerScope, ComposeNodeSlots.setModifier, columnMaterialized);
                        // Copy and delete are always emitted. Each item's click is the caller's
                        // callback attached through ChatScreenKt.clickable, so this body adds no
                        // behaviour of its own.
                        UiModifier copyModifier = ChatScreenKt.clickable(companion, onCopy);
                        ChatBubble.item(MessageMenuLabels.copyText, copyModifier, null, MessageMenuLabels.copyIcon,
                                null, composerScope, 24582, 492);
                        // Edit is offered only for a message from this user whose text is not
                        // blank. Any other message gets an empty replace group under a different
                        // key, so toggling between the two outcomes replaces that slot.
                        if (message.isFromMe() && !TextChecks.isBlank(message.getText())) {
                            composerScope.startReplaceGroup(-61035742);
                            UiModifier editModifier = ChatScreenKt.clickable(companion, onEdit);
                            ChatBubble.item(MessageMenuLabels.editText, editModifier, null, MessageMenuLabels.editIcon,
                                    null, composerScope, 24582, 492);
                            composerScope.endGroup(false);
                        } else {
                            composerScope.startReplaceGroup(-60799863);
                            composerScope.endGroup(false);
                        }
                        UiModifier deleteModifier = ChatScreenKt.clickable(companion, onDelete);
                        ChatBubble.item(MessageMenuLabels.deleteText, deleteModifier, null,
                                MessageMenuLabels.deleteIcon, null, composerScope, 24582, 492);
                        // Closes the column node that holds the menu items.
                        composerScope.endGroup(true);
                    } else {
                        composerScope.skipToGroupEnd();
                    }
                    return result;
                }
            case 3:
                {
                    // organization selector with its dropdown menu
                    MutableLayoutState expanded = (MutableLayoutState) value1;
                    Organization organization = (Organization) value2;
                    LaunchScope launchScope = (LaunchScope) value3;
                    ValueCallback onSelect = (ValueCallback) value4;
                    ComposeScope columnScope = (ComposeScope) scope;
                    ComposerScope composerScope = (ComposerScope) composer;
                    int changed = (Integer) param;
                    columnScope.getClass();
                    if (composerScope.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // A top-start box filling the width holds both the selector row and the
                        // dropdown menu emitted after the row closes.
                        FillElement fillWidth = androidx.compose.foundation.layout.c.a;
                        BoxPolicy boxPolicy = BoxLayout.measurePolicy(AlignmentSpec.topStart, false);
                        int boxKeyHash = composerScope.compoundKeyHash;
                        LocalValuesMap boxLocals = composerScope.currentLocalMap();
                        UiModifier boxMaterialized = ModifierMaterializer.materialize(composerScope, fillWidth);
                        ComposeBlocks.companion.getClass();
                        NodeConstructor nodeConstructor = ComposeNodeSlots.constructor;
                        composerScope.startReusableNode();
                        if (composerScope.inserting) {
                            composerScope.createNode(nodeConstructor);
                        } else {
                            composerScope.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                        NodeUpdater.set(composerScope, setMeasurePolicy, boxPolicy);
                        NodeSetter setLocalMap = ComposeNodeSlots.setLocalMap;
                        NodeUpdater.set(composerScope, setLocalMap, boxLocals);
                        NodeSetter setKeyHash = ComposeNodeSlots.setCompositeKeyHash;
                        if (composerScope.inserting || !Objects2.equal(composerScope.rememberedValue(), boxKeyHash)) {
                            ComposeRecomposer.updateKeyHash(boxKeyHash, composerScope, boxKeyHash, setKeyHash);
                        }
                        NodeSetter setModifier = ComposeNodeSlots.setModifier;
                        NodeUpdater.set(composerScope, setModifier, boxMaterialized);
                        // The open action is StateLambda selector 5 over the expanded state. It is
                        // remembered without keys, so it is built once and reused for as long as
                        // this slot lives.
                        Object openAction = composerScope.rememberedValue();
                        if (openAction == empty) {
                            openAction = new StateLambda(expanded, 5);
                            composerScope.updateRememberedValue(openAction);
                        }
                        UiModifier rowModifier = androidx.compose.foundation.layout.a.k(
                                androidx.compose.foundation.a.e(modifierCompanion, false, null,
                                        (ActionCallback) openAction, 7), 16.0F);
                        VerticalAlignment centerVertically = AlignmentSpec.centerVertically;
                        // The row centres its children vertically: the business icon in the
                        // primary colour, a spacer built with 12.0F, the weighted title column and
                        // the dropdown icon.
                        RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically,
                                composerScope, 48);
                        int rowKeyHash = composerScope.compoundKeyHash;
                        LocalValuesMap rowLocals = composerScope.currentLocalMap();
                        UiModifier rowMaterialized = ModifierMaterializer.materialize(composerScope, rowModifier);
                        composerScope.startReusableNode();
                        if (composerScope.inserting) {
                            composerScope.createNode(nodeConstructor);
                        } else {
                            composerScope.useNode();
                        }
                        NodeUpdater.set(composerScope, setMeasurePolicy, rowPolicy);
                        NodeUpdater.set(composerScope, setLocalMap, rowLocals);
                        if (composerScope.inserting || !Objects2.equal(composerScope.rememberedValue(), rowKeyHash)) {
                            ComposeRecomposer.updateKeyHash(rowKeyHash, composerScope, rowKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composerScope, setModifier, rowMaterialized);
                        VectorIcon businessIcon = BusinessIcon.get();
                        CompositionLocalKey colorsKey = ColorSchemeLocals.colors;
                        IconComposable.icon(businessIcon, null, null,
                                ((ColorsHolder) composerScope.consume(colorsKey)).primary, composerScope, 48, 4);
                        SpacerComposable.spacer(composerScope,
                                androidx.compose.foundation.layout.c.o(modifierCompanion, 12.0F));
                        if (1.0F > 0.0) {
                            // The title column gets weight 1.0F with fill set to true, so it takes
                            // the row space left over after the two icons and the spacer.
                            LayoutWeightElement weightElement = new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F
                                    : Float.MAX_VALUE, true);
                            ColumnPolicy titlePolicy = ColumnLayout.measurePolicy(topArrangement, AlignmentSpec.start,
                                    composerScope, 0);
                            int titleKeyHash = composerScope.compoundKeyHash;
                            LocalValuesMap titleLocals = composerScope.currentLocalMap();
                            UiModifier titleMaterialized = ModifierMaterializer.materialize(composerScope,
                                    weightElement);
                            composerScope.startReusableNode();
                            if (composerScope.inserting) {
                                composerScope.createNode(nodeConstructor);
                            } else {
                                composerScope.useNode();
                            }
                            NodeUpdater.set(composerScope, setMeasurePolicy, titlePolicy);
                            NodeUpdater.set(composerScope, setLocalMap, titleLocals);
                            if (composerScope.inserting
                                    || !Objects2.equal(composerScope.rememberedValue(), titleKeyHash)) {
                                ComposeRecomposer.updateKeyHash(titleKeyHash, composerScope, titleKeyHash, setKeyHash);
                            }
                            NodeUpdater.set(composerScope, setModifier, titleMaterialized);
                            CompositionLocalKey typographyKey = TypographyLocals.typography;
                            TextStyleSpec titleStyle = ((ThemeTypography) composerScope.consume(typographyKey))
                                    .labelSmall;
                            // The small caption above the name is fixed text in the primary colour
                            // with the theme's labelSmall style.
                            ComposeTextKt.text("Организация", null,
                                    ((ColorsHolder) composerScope.consume(colorsKey)).primary, 0L, null, 0L, null, 0L,
                                    0, false, 0, 0, titleStyle, composerScope, 6, 0, 65530);
                            String name;
                            // A null organization and a null name both fall back to the fixed
                            // prompt text. An empty but non-null name is shown as it is, as an
                            // empty line.
                            if (organization == null || (name = organization.getName()) == null) {
                                name = "Выберите организацию";
                            }
                            TextStyleSpec nameStyle = ((ThemeTypography) composerScope.consume(typographyKey))
                                    .bodyLarge;
                            ComposeTextKt.text(name, null, 0L, 0L, FontWeights.medium, 0L, null, 0L, 0, false, 0, 0,
                                    nameStyle, composerScope, 196608, 0, 65502);
                            // Closes the title column; the dropdown icon after it is the row's
                            // last child, and the next endGroup(true) closes the row.
                            composerScope.endGroup(true);
                            IconComposable.icon(DropdownIcon.get(), null, null, 0L, composerScope, 48, 12);
                            composerScope.endGroup(true);
                            // The menu's visibility follows the expanded state, read on every
                            // composition. Dismissing the menu runs StateLambda selector 6 on that
                            // same state, remembered without keys like the open action.
                            boolean isExpanded = (Boolean) expanded.getValue();
                            Object dismissAction = composerScope.rememberedValue();
                            if (dismissAction == empty) {
                                dismissAction = new StateLambda(expanded, 6);
                                composerScope.updateRememberedValue(dismissAction);
                            }
                            // Menu items come from ScreenContentLambda3Ext, which receives the
                            // launch scope, the selection callback and the expanded state. The
                            // lambda is wrapped with a fixed key so the composer can keep it
                            // across recompositions.
                            MenuComposable.dropdownMenu(isExpanded, (ActionCallback) dismissAction, null, 0L, null,
                                    null, ComposableLambdas.lambda(140241579,
                                            new ScreenContentLambda3Ext(launchScope, onSelect, expanded, 4),
                                            composerScope), composerScope, 1572912);
                            // Closes the box that contains both the selector row and the menu.
                            composerScope.endGroup(true);
                        } else {
                            Check.illegalArgument(ComposeRecomposer.concat("invalid weight ", 1.0F,
                                    "; must be greater than zero"));
                            result = null;
                        }
                    } else {
                        composerScope.skipToGroupEnd();
                    }
                    return result;
                }
            case 4:
                {
                    // photo source menu
                    PermissionRequester requester = (PermissionRequester) value3;
                    MutableLayoutState expanded = (MutableLayoutState) value1;
                    MutableLayoutState cameraUri = (MutableLayoutState) value2;
                    MutableLayoutState cameraFile = (MutableLayoutState) value4;
                    ComposeScope columnScope = (ComposeScope) scope;
                    ComposerScope composerScope = (ComposerScope) composer;
                    int changed = (Integer) param;
                    columnScope.getClass();
                    // This uses the same skip test as the other menu bodies: the body may be
                    // skipped only when the force bit is clear and changed & 0x11 equals 16.
                    if (composerScope.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : forceFalse)) {
                        // The camera item's action is a SuspendTaskLambda over the expanded flag
                        // and the camera URI and file states. It is remembered without keys, so it
                        // is built on first composition and reused afterwards even if the holders
                        // change.
                        Object captureValue = composerScope.rememberedValue();
                        if (captureValue == empty) {
                            captureValue = new SuspendTaskLambda(expanded, cameraUri, cameraFile);
                            composerScope.updateRememberedValue(captureValue);
                        }
                        ActionCallback captureAction = (ActionCallback) captureValue;
                        MenuComposable.dropdownItem(MenuIcons.captureLabel, captureAction, null, MenuIcons.captureIcon,
                                false, null, null, null, composerScope, 3126, 500);
                        // The gallery item's PickMediaAction is keyed on the requester instance,
                        // so a different requester produces a new action. It also captures the
                        // expanded flag.
                        boolean requesterChanged = composerScope.changedInstance(requester);
                        Object pickValue = composerScope.rememberedValue();
                        if (requesterChanged || pickValue == empty) {
                            pickValue = new PickMediaAction(requester, expanded, 2);
                            composerScope.updateRememberedValue(pickValue);
                        }
                        ActionCallback pickAction = (ActionCallback) pickValue;
                        MenuComposable.dropdownItem(MenuIcons.pickLabel, pickAction, null, MenuIcons.pickIcon, false,
                                null, null, null, composerScope, 3078, 500);
                    } else {
                        composerScope.skipToGroupEnd();
                    }
                    return result;
                }
            case 5:
                {
                    // lock/unlock button of protected folders
                    FolderBrowserViewModel viewModel = (FolderBrowserViewModel) value2;
                    // The section holder is cast to MutableLayoutState but only read through the
                    // StateReader type.
                    StateReader currentSection = (MutableLayoutState) value1;
                    StateReader folderState = (StateReader) value3;
                    MutableLayoutState unlockDialog = (MutableLayoutState) value4;
                    ButtonScope rowScope = (ButtonScope) scope;
                    ComposerScope composerScope = (ComposerScope) composer;
                    int changed = (Integer) param;
                    rowScope.getClass();
                    if (composerScope.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The button appears only when all three conditions hold: the section
                        // equals "folders", the folder state has a non-blank PIN code, and the
                        // folder state reports itself as protected. Example: a protected folder
                        // with an empty PIN shows nothing. Otherwise an empty replace group keeps
                        // the slot in place.
                        if (Objects2.equal((String) currentSection.getValue(), "folders")
                                && !TextChecks.isBlank(((UiState2) folderState.getValue()).pinCode)
                                && ((UiState2) folderState.getValue()).isProtected()) {
                            composerScope.startReplaceGroup(1455420374);
                            // An unlocked folder shows a lock button bound to the view model's
                            // lock method. A locked folder shows an unlock button whose action is
                            // StateLambda selector 14 over the unlock dialog state.
                            if (((UiState2) folderState.getValue()).unlocked) {
                                composerScope.startReplaceGroup(1455459558);
                                boolean viewModelChanged = composerScope.changedInstance(viewModel);
                                Object lockAction = composerScope.rememberedValue();
                                if (viewModelChanged || lockAction == empty) {
                                    // The lock reference is built on first composition or when the
                                    // view model instance changes; otherwise the cached reference
                                    // from the slot is reused.
                                    LockRef lockReference = new LockRef(0, viewModel, FolderBrowserViewModel.class,
                                            "lock", "lock()V", 0, 0, 22);
                                    composerScope.updateRememberedValue(lockReference);
                                    lockAction = lockReference;
                                }
                                ButtonRow.button((ActionCallback) (FunctionRef) lockAction, null, false, null, null,
                                        MenuIcons.lockLabel, composerScope, 196608, 30);
                                composerScope.endGroup(false);
                            } else {
                                composerScope.startReplaceGroup(1455682045);
                                Object unlockAction = composerScope.rememberedValue();
                                if (unlockAction == empty) {
                                    // The unlock action is remembered without keys, so it keeps
                                    // the unlock dialog state captured on first composition.
                                    unlockAction = new StateLambda(unlockDialog, 14);
                                    composerScope.updateRememberedValue(unlockAction);
                                }
                                ButtonRow.button((ActionCallback) unlockAction, null, false, null, null,
                                        MenuIcons.unlockLabel, composerScope, 196614, 30);
                                composerScope.endGroup(false);
                            }
                            composerScope.endGroup(false);
                        } else {
                            composerScope.startReplaceGroup(1455922016);
                            composerScope.endGroup(false);
                        }
                    } else {
                        composerScope.skipToGroupEnd();
                    }
                    return result;
                }
            case 6:
                {
                    // report actions menu
                    ReportActionsViewModel viewModel = (ReportActionsViewModel) value2;
                    Context context = (Context) value3;
                    MutableLayoutState period = (MutableLayoutState) value1;
                    MutableLayoutState expanded = (MutableLayoutState) value4;
                    ComposeScope columnScope = (ComposeScope) scope;
                    ComposerScope composerScope = (ComposerScope) composer;
                    int changed = (Integer) param;
                    columnScope.getClass();
                    if (composerScope.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Six items are emitted in a fixed order: reset, today, week, date range,
                        // PDF export and refresh. Their remembered callbacks take consecutive
                        // composer slots, so inserting or removing an item shifts which cached
                        // value each later block reads.
                        boolean resetChanged = composerScope.changedInstance(viewModel);
                        Object resetValue = composerScope.rememberedValue();
                        if (resetChanged || resetValue == empty) {
                            // ChatStateLambda selectors 3, 4, 5 and 0 give the reset, today, week
                            // and refresh actions. Each captures the view model and the expanded
                            // flag and is rebuilt only when the view model instance changes.
                            resetValue = new ChatStateLambda(viewModel, expanded, 3);
                            composerScope.updateRememberedValue(resetValue);
                        }
                        ActionCallback reset = (ActionCallback) resetValue;
                        MenuComposable.dropdownItem(MenuLabels.resetText, reset, null, MenuLabels.resetIcon, false,
                                null, null, null, composerScope, 3078, 500);
                        boolean todayChanged = composerScope.changedInstance(viewModel);
                        Object todayValue = composerScope.rememberedValue();
                        if (todayChanged || todayValue == empty) {
                            todayValue = new ChatStateLambda(viewModel, expanded, 4);
                            composerScope.updateRememberedValue(todayValue);
                        }
                        ActionCallback onlyToday = (ActionCallback) todayValue;
                        MenuComposable.dropdownItem(MenuLabels.todayText, onlyToday, null, MenuLabels.todayIcon, false,
                                null, null, null, composerScope, 3078, 500);
                        boolean weekChanged = composerScope.changedInstance(viewModel);
                        Object weekValue = composerScope.rememberedValue();
                        if (weekChanged || weekValue == empty) {
                            weekValue = new ChatStateLambda(viewModel, expanded, 5);
                            composerScope.updateRememberedValue(weekValue);
                        }
                        ActionCallback onlyWeek = (ActionCallback) weekValue;
                        MenuComposable.dropdownItem(MenuLabels.weekText, onlyWeek, null, MenuLabels.weekIcon, false,
                                null, null, null, composerScope, 3078, 500);
                        // The range and export actions also capture the context and the period
                        // state, so they are rebuilt when any of the three changes. The
                        // non-short-circuit | makes all three checks run on every composition,
                        // keeping the composer's recorded values in step; || would skip the later
                        // checks once one reported a change.
                        boolean pickRangeChanged = composerScope.changedInstance(viewModel)
                                | composerScope.changedInstance(context) | composerScope.changed(period);
                        Object pickRangeValue = composerScope.rememberedValue();
                        if (pickRangeChanged || pickRangeValue == empty) {
                            // ContextLambda selector 0 is the range action and selector 1 the PDF
                            // export; both capture the same four objects.
                            ContextLambda pickRangeLambda = new ContextLambda(viewModel, expanded, context, period, 0);
                            composerScope.updateRememberedValue(pickRangeLambda);
                            pickRangeValue = pickRangeLambda;
                        }
                        ActionCallback pickRange = (ActionCallback) pickRangeValue;
                        MenuComposable.dropdownItem(MenuLabels.pickRangeText, pickRange, null,
                                MenuLabels.pickRangeIcon, false, null, null, null, composerScope, 3078, 500);
                        boolean exportChanged = composerScope.changedInstance(viewModel)
                                | composerScope.changedInstance(context) | composerScope.changed(period);
                        Object exportValue = composerScope.rememberedValue();
                        if (exportChanged || exportValue == empty) {
                            ContextLambda exportLambda = new ContextLambda(viewModel, expanded, context, period, 1);
                            composerScope.updateRememberedValue(exportLambda);
                            exportValue = exportLambda;
                        }
                        ActionCallback exportPdf = (ActionCallback) exportValue;
                        MenuComposable.dropdownItem(MenuLabels.exportPdfText, exportPdf, null,
                                MenuLabels.exportPdfIcon, false, null, null, null, composerScope, 3078, 500);
                        boolean refreshChanged = composerScope.changedInstance(viewModel);
                        Object refreshValue = composerScope.rememberedValue();
                        if (refreshChanged || refreshValue == empty) {
                            refreshValue = new ChatStateLambda(viewModel, expanded, 0);
                            composerScope.updateRememberedValue(refreshValue);
                        }
                        ActionCallback refreshAction = (ActionCallback) refreshValue;
                        MenuComposable.dropdownItem(MenuLabels.refreshText, refreshAction, null,
                                MenuLabels.refreshIcon, false, null, null, null, composerScope, 3078, 500);
                    } else {
                        composerScope.skipToGroupEnd();
                    }
                    return result;
                }
            // Any kind other than 0 to 6 lands here. An unexpected kind value therefore renders
            // this menu, or fails a cast, rather than being rejected.
            default:
                {
                    // document menu
                    ValueCallback onOpen = (ValueCallback) value2;
                    EdmDocument document = (EdmDocument) value3;
                    MutableLayoutState expanded = (MutableLayoutState) value1;
                    MutableLayoutState confirmDialog = (MutableLayoutState) value4;
                    ComposeScope columnScope = (ComposeScope) scope;
                    ComposerScope composerScope = (ComposerScope) composer;
                    int changed = (Integer) param;
                    columnScope.getClass();
                    if (composerScope.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : forceFalse)) {
                        // The open action is rebuilt when the callback compares unequal or the
                        // document is a different instance. The | operator makes both checks run
                        // on every composition.
                        boolean openChanged = composerScope.changed(onOpen) | composerScope.changedInstance(document);
                        Object openValue = composerScope.rememberedValue();
                        if (openChanged || openValue == empty) {
                            // SuspendTaskLambda selector 11 captures the open callback, the
                            // document and the expanded flag.
                            openValue = new SuspendTaskLambda(onOpen, document, expanded, 11);
                            composerScope.updateRememberedValue(openValue);
                        }
                        ActionCallback openAction = (ActionCallback) openValue;
                        MenuComposable.dropdownItem(MenuLabels.openDocumentText, openAction, null,
                                MenuLabels.openDocumentIcon, false, null, null, null, composerScope, 3078, 500);
                        Object deleteValue = composerScope.rememberedValue();
                        if (deleteValue == empty) {
                            // The delete item's action captures only the expanded flag and the
                            // confirmation dialog state (StatePairLambda selector 4) and holds no
                            // reference to the document. It is remembered without keys.
                            deleteValue = new StatePairLambda(expanded, confirmDialog, 4);
                            composerScope.updateRememberedValue(deleteValue);
                        }
                        ActionCallback deleteAction = (ActionCallback) deleteValue;
                        MenuComposable.dropdownItem(MenuLabels.deleteDocumentText, deleteAction, null,
                                MenuLabels.deleteDocumentIcon, false, null, null, null, composerScope, 3126, 500);
                    } else {
                        composerScope.skipToGroupEnd();
                    }
                    return result;
                }
        }
    }

    /**
     * Renders the dashboard for kind 1. It lays out organization chips, period chips, loading and
     * error feedback, a tax line, two rows of stat cards, an optional VAT card, section cards and
     * a footer inside one column, or an empty state when there is nothing to show. It returns
     * VoidResult, or null if the period loop meets an unexpected Filter ordinal.
     */
    private final Object renderProductForm(Object scope, Object composer, Object param) {
        MutableLayoutState state = (MutableLayoutState) holder1;
        ReportViewModel viewModel = (ReportViewModel) holder2;
        MutableLayoutState dateSegments = (MutableLayoutState) holder3;
        // This formatter turns every quantity and money figure on the dashboard into text before a
        // suffix is appended.
        NumberFormat moneyFormatter = (NumberFormat) holder4;
        LayoutScope paddingScope = (LayoutScope) scope;
        ComposerScope composerScope = (ComposerScope) composer;
        int changed = (Integer) param;
        VerticalAlignment topAlignment = AlignmentSpec.top;
        paddingScope.getClass();
        // This uses the same change-bit handling as case 0. The scope's bits are filled in when
        // the caller left them at zero, and the body is skipped only when the force bit is clear
        // and changed & 0x13 equals 18.
        if ((changed & 6) == 0) {
            changed |= composerScope.changed(paddingScope) ? 4 : 2;
        }
        if (composerScope.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            Modifier2 modifierCompanion = Modifier2.INSTANCE;
            // The column modifier is built from the scope, the theme's background colour with a
            // rectangle shape, the current window insets from InsetsHelper and the value 16.0F.
            UiModifier listModifier = androidx.compose.foundation.layout.a.k(InsetsHelper.withInsets(
                    androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(modifierCompanion,
                            paddingScope).then(androidx.compose.foundation.layout.c.c),
                            ((ColorsHolder) composerScope.consume(ColorSchemeLocals.colors)).background,
                            ButtonRow.rectangleShape), InsetsHelper.currentInsets(composerScope)), 16.0F);
            // The column's children are spaced 16 units apart and aligned to the start edge.
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(16.0F), AlignmentSpec.start,
                    composerScope, 6);
            int columnKeyHash = composerScope.compoundKeyHash;
            LocalValuesMap columnLocals = composerScope.currentLocalMap();
            UiModifier columnMaterialized = ModifierMaterializer.materialize(composerScope, listModifier);
            ComposeBlocks.companion.getClass();
            NodeConstructor nodeConstructor = ComposeNodeSlots.constructor;
            composerScope.startReusableNode();
            if (composerScope.inserting) {
                composerScope.createNode(nodeConstructor);
            } else {
                composerScope.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
            NodeUpdater.set(composerScope, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = ComposeNodeSlots.setLocalMap;
            NodeUpdater.set(composerScope, setLocalMap, columnLocals);
            NodeSetter setKeyHash = ComposeNodeSlots.setCompositeKeyHash;
            if (composerScope.inserting || !Objects2.equal(composerScope.rememberedValue(), columnKeyHash)) {
                ComposeRecomposer.updateKeyHash(columnKeyHash, composerScope, columnKeyHash, setKeyHash);
            }
            NodeSetter setModifier = ComposeNodeSlots.setModifier;
            NodeUpdater.set(composerScope, setModifier, columnMaterialized);
            // This replace group wraps the whole choice between dashboard and empty state. Each
            // branch closes it itself: the dashboard branch just before the column closes, and the
            // empty branch right after emptyState.
            composerScope.startReplaceGroup(-827701499);
            // The dashboard is shown when there is at least one organization or loading is in
            // progress. Example: no organizations with loading true still renders the dashboard
            // with its progress indicator. Only an empty list with loading false shows the empty
            // state.
            if (!((AnalyticsState) state.getValue()).organizations.isEmpty()
                    || ((AnalyticsState) state.getValue()).loading) {
                composerScope.startReplaceGroup(-827764616);
                composerScope.endGroup(false);
                CompositionLocalKey typographyKey = TypographyLocals.typography;
                TextStyleSpec labelStyle = ((ThemeTypography) composerScope.consume(typographyKey)).labelMedium;
                long labelColor = ColorConstants.gray;
                ComposeTextKt.text("Организация", null, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        labelStyle, composerScope, 390, 0, 65530);
                SpacedArrangement chipSpacing = new SpacedArrangement(8.0F);
                FillElement fillWidth = androidx.compose.foundation.layout.c.a;
                // Organization chips are supplied as lazy-row content by DispatchLambda2, rebuilt
                // when the state object or the view model instance changes. The row fills the
                // width and spaces chips 8 units apart.
                boolean organizationsChanged = composerScope.changed(state) | composerScope.changedInstance(viewModel);
                Object organizationsContent = composerScope.rememberedValue();
                EmptyMarker empty = ComposerConstants.EMPTY;
                if (organizationsChanged || organizationsContent == empty) {
                    organizationsContent = new DispatchLambda2(state, 0, viewModel);
                    composerScope.updateRememberedValue(organizationsContent);
                }
                LazyRowComposable.lazyRow(fillWidth, null, null, chipSpacing, null, null, false,
                        (ValueCallback) organizationsContent, composerScope, 24582, 238);
                ComposeTextKt.text("Период", null, labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((ThemeTypography) composerScope.consume(typographyKey)).labelMedium, composerScope, 390, 0,
                        65530);
                // The period row spaces its chips 4 units apart and aligns them to the top.
                RowPolicy periodRowPolicy = ComposeRecomposer.spacedRowPolicy(4.0F, topAlignment, composerScope, 6);
                int periodKeyHash = composerScope.compoundKeyHash;
                LocalValuesMap periodLocals = composerScope.currentLocalMap();
                UiModifier periodMaterialized = ModifierMaterializer.materialize(composerScope, fillWidth);
                composerScope.startReusableNode();
                if (composerScope.inserting) {
                    composerScope.createNode(nodeConstructor);
                } else {
                    composerScope.useNode();
                }
                NodeUpdater.set(composerScope, setMeasurePolicy, periodRowPolicy);
                NodeUpdater.set(composerScope, setLocalMap, periodLocals);
                if (composerScope.inserting || !Objects2.equal(composerScope.rememberedValue(), periodKeyHash)) {
                    ComposeRecomposer.updateKeyHash(periodKeyHash, composerScope, periodKeyHash, setKeyHash);
                }
                NodeUpdater.set(composerScope, setModifier, periodMaterialized);
                // The loop emits one chip per Filter entry inside its own replace group, which is
                // closed by endGroup(false) right after the loop.
                composerScope.startReplaceGroup(1115814796);
                Iterator iterator = Filter.entries.iterator();
                WeightScope rowScope;
                // rowScope is assigned on every pass, including the final one that breaks out, so
                // it is set after the loop. The stat rows below use it for their card weights.
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    rowScope = WeightScope.INSTANCE;
                    if (!hasNext) {
                        break;
                    }
                    Filter filter = (Filter) iterator.next();
                    // Ordinal 0 gives "Неделя", 1 "Месяц", 2 "Квартал" and 3 "Год". Any other
                    // ordinal calls noWhenBranchMatched and the method returns null.
                    int ordinal = filter.ordinal();
                    String label;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    Check.noWhenBranchMatched();
                                    return null;
                                }
                                label = "Год";
                            } else {
                                label = "Квартал";
                            }
                        } else {
                            label = "Месяц";
                        }
                    } else {
                        label = "Неделя";
                    }
                    // A chip is selected when the state's period is this very Filter constant;
                    // comparing with == works because each enum constant exists once.
                    boolean active = ((AnalyticsState) state.getValue()).period == filter;
                    boolean viewModelChanged = composerScope.changedInstance(viewModel);
                    // The click action is keyed on the filter's ordinal and the view model
                    // instance. Each chip therefore keeps its own DispatchAction carrying the
                    // filter it selects, and both checks run on every pass.
                    boolean filterChanged = composerScope.changedInt(filter.ordinal()) | viewModelChanged;
                    Object chipClick = composerScope.rememberedValue();
                    if (filterChanged || chipClick == empty) {
                        chipClick = new DispatchAction(viewModel, 0, filter);
                        composerScope.updateRememberedValue(chipClick);
                    }
                    // Every chip takes weight 1.0F, so with four entries each chip gets a quarter
                    // of the row width after the 4-unit gaps.
                    ChipComposable.filterChip(active, (ActionCallback) chipClick,
                            ComposableLambdas.lambda(-1402077551, new LabelLambda(label, 0), composerScope),
                            rowScope.weight(modifierCompanion, 1.0F), false, null, null, null, null, null, null,
                            composerScope, 384, 4080);
                }
                // The first call closes the chip loop's group; the second closes the period row
                // node.
                composerScope.endGroup(false);
                composerScope.endGroup(true);
                // While loading, a progress indicator sits under the period row. The else branch
                // opens an empty group with a different key so the two outcomes never share slots.
                if (((AnalyticsState) state.getValue()).loading) {
                    composerScope.startReplaceGroup(-825960323);
                    CircularProgress.show(androidx.compose.foundation.layout.c.a, 0L, 0L, composerScope, 6);
                    composerScope.endGroup(false);
                } else {
                    composerScope.startReplaceGroup(-825872872);
                    composerScope.endGroup(false);
                }
                // A non-null error message appears in a card coloured with the theme's
                // errorContainer. The card content receives the message and the view model; null
                // shows nothing.
                String errorMessage = ((AnalyticsState) state.getValue()).error;
                if (errorMessage == null) {
                    composerScope.startReplaceGroup(-825821413);
                    composerScope.endGroup(false);
                } else {
                    composerScope.startReplaceGroup(-825821412);
                    MaterialSlots.card(androidx.compose.foundation.layout.c.a, null, CardColorDefaults.colors(
                            ((ColorsHolder) composerScope.consume(ColorSchemeLocals.colors)).errorContainer, 0L,
                            composerScope, 0, 14), null, null, ComposableLambdas.lambda(640368314,
                            new ComposeContentLambda3(errorMessage, 0, viewModel), composerScope), composerScope,
                            196614, 26);
                    composerScope.endGroup(false);
                }
                FillElement modifier = androidx.compose.foundation.layout.c.a;
                // Arrangements.spaceBetween pushes the heading and the indicators button to
                // opposite ends of the full-width row. The row's children are centred vertically.
                RowPolicy headerPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween,
                        AlignmentSpec.centerVertically, composerScope, 54);
                int headerKeyHash = composerScope.compoundKeyHash;
                LocalValuesMap headerLocals = composerScope.currentLocalMap();
                UiModifier headerMaterialized = ModifierMaterializer.materialize(composerScope, modifier);
                ComposeBlocks.companion.getClass();
                // The header and stat rows read the node constructor and setters from the same
                // static fields as the column, under new local names.
                NodeConstructor rowConstructor = ComposeNodeSlots.constructor;
                composerScope.startReusableNode();
                if (composerScope.inserting) {
                    composerScope.createNode(rowConstructor);
                } else {
                    composerScope.useNode();
                }
                NodeSetter rowSetPolicy = ComposeNodeSlots.setMeasurePolicy;
                NodeUpdater.set(composerScope, rowSetPolicy, headerPolicy);
                NodeSetter rowSetLocals = ComposeNodeSlots.setLocalMap;
                NodeUpdater.set(composerScope, rowSetLocals, headerLocals);
                NodeSetter rowSetKeyHash = ComposeNodeSlots.setCompositeKeyHash;
                if (composerScope.inserting || !Objects2.equal(composerScope.rememberedValue(), headerKeyHash)) {
                    ComposeRecomposer.updateKeyHash(headerKeyHash, composerScope, headerKeyHash, rowSetKeyHash);
                }
                NodeSetter rowSetModifier = ComposeNodeSlots.setModifier;
                NodeUpdater.set(composerScope, rowSetModifier, headerMaterialized);
                CompositionLocalKey typographyLocal = TypographyLocals.typography;
                TextStyleSpec headerStyle = ((ThemeTypography) composerScope.consume(typographyLocal)).titleSmall;
                FontWeights headerWeight = FontWeights.semiBold;
                ComposeTextKt.text("Показатели", null, 0L, 0L, headerWeight, 0L, null, 0L, 0, false, 0, 0,
                        headerStyle, composerScope, 196614, 0, 65502);
                Object indicatorsAction = composerScope.rememberedValue();
                if (indicatorsAction == empty) {
                    // The indicators button runs ActionLambda selector 3 over dateSegments. It is
                    // remembered without keys, so it is built on first composition.
                    indicatorsAction = new ActionLambda(dateSegments, 3);
                    composerScope.updateRememberedValue(indicatorsAction);
                }
                ButtonSlots.textButton((ActionCallback) indicatorsAction, null, false, null, null, null, null,
                        ComposableLambdaHolder.indicatorsButtonContent, composerScope, 805306374, 510);
                composerScope.endGroup(true);
                String spacerText;
                // For VAT payers, a rate of 20 with a null regime gives "НДС 20% · плательщик
                // НДС", and a regime string replaces the fallback after the dot. For non-payers, a
                // non-blank regime R gives "R · без НДС", while a null or blank regime gives "Без
                // НДС".
                if (((AnalyticsState) state.getValue()).vatPayer) {
                    int rate = ((AnalyticsState) state.getValue()).vatRate;
                    String regime = ((AnalyticsState) state.getValue()).taxRegime;
                    spacerText = "НДС " + rate + "% · " + (regime == null ? "плательщик НДС" : regime);
                } else {
                    String regime = ((AnalyticsState) state.getValue()).taxRegime;
                    spacerText = regime != null && !TextChecks.isBlank(regime)
                            ? ComposeUtils.concat(((AnalyticsState) state.getValue()).taxRegime, " · без НДС")
                            : "Без НДС";
                }
                // The tax line uses the theme's labelSmall style in a fixed gray.
                TextStyleSpec textStyle = ((ThemeTypography) composerScope.consume(typographyLocal)).labelSmall;
                ComposeTextKt.text(spacerText, null, ColorConstants.gray, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        textStyle, composerScope, 384, 0, 65530);
                // The first stat row holds the stock, stock value and sales cards with 8 units
                // between them. Each card has weight 1.0F, so each takes an equal third of the
                // width.
                RowPolicy firstStatsPolicy = ComposeRecomposer.spacedRowPolicy(8.0F, topAlignment, composerScope, 6);
                int firstStatsKeyHash = composerScope.compoundKeyHash;
                LocalValuesMap firstStatsLocals = composerScope.currentLocalMap();
                UiModifier firstStatsMaterialized = ModifierMaterializer.materialize(composerScope, modifier);
                composerScope.startReusableNode();
                if (composerScope.inserting) {
                    composerScope.createNode(rowConstructor);
                } else {
                    composerScope.useNode();
                }
                NodeUpdater.set(composerScope, rowSetPolicy, firstStatsPolicy);
                NodeUpdater.set(composerScope, rowSetLocals, firstStatsLocals);
                if (composerScope.inserting || !Objects2.equal(composerScope.rememberedValue(), firstStatsKeyHash)) {
                    ComposeRecomposer.updateKeyHash(firstStatsKeyHash, composerScope, firstStatsKeyHash,
                            rowSetKeyHash);
                }
                NodeUpdater.set(composerScope, rowSetModifier, firstStatsMaterialized);
                // Each figure is cast to long before formatting. If the field is floating-point,
                // the fraction is dropped toward zero, so 12.9 becomes 12. Quantities get a units
                // suffix and money amounts a ruble sign.
                String formattedTotal = ComposeUtils.concat(
                        moneyFormatter.format((long) ((AnalyticsState) state.getValue()).stockQuantity), " ед.");
                // Icons are built lazily. The first composition that finds the static cache null
                // builds the path, stores the result, and later compositions reuse the cached
                // icon. The coordinates are fixed drawing data.
                VectorIcon inventoryIcon = VectorCache.inventory;
                if (inventoryIcon == null) {
                    VectorIconBuilder builder = new VectorIconBuilder("Filled.Inventory");
                    int fillType = PathFillTypes.NON_ZERO;
                    SolidBrush fill = new SolidBrush(ColorConstants.black);
                    PathCommands path = ComposeRecomposer.pathFromLine(20.0F, 2.0F, 4.0F, 2.0F);
                    path.curveToRelative(-1.0F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.verticalLineToRelative(3.01F);
                    path.curveToRelative(0.0F, 0.72F, 0.43F, 1.34F, 1.0F, 1.69F);
                    path.lineTo(3.0F, 20.0F);
                    path.curveToRelative(0.0F, 1.1F, 1.1F, 2.0F, 2.0F, 2.0F);
                    path.horizontalLineToRelative(14.0F);
                    path.curveToRelative(0.9F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.lineTo(21.0F, 8.7F);
                    path.curveToRelative(0.57F, -0.35F, 1.0F, -0.97F, 1.0F, -1.69F);
                    path.lineTo(22.0F, 4.0F);
                    path.curveToRelative(0.0F, -1.1F, -1.0F, -2.0F, -2.0F, -2.0F);
                    path.close();
                    path.moveTo(15.0F, 14.0F);
                    path.lineTo(9.0F, 14.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.horizontalLineToRelative(6.0F);
                    path.verticalLineToRelative(2.0F);
                    path.close();
                    path.moveTo(20.0F, 7.0F);
                    path.lineTo(4.0F, 7.0F);
                    path.lineTo(4.0F, 4.0F);
                    path.lineToRelative(16.0F, -0.02F);
                    path.lineTo(20.0F, 7.0F);
                    path.close();
                    VectorIconBuilder.addPath(builder, path.nodes, fill);
                    inventoryIcon = builder.build();
                    VectorCache.inventory = inventoryIcon;
                }
                // The stock card runs ActionLambda selector 4 over dateSegments. The stock value,
                // sales, purchases and margin cards use selectors 5 to 8, the VAT and operations
                // cards 0 and 1, and the VAT details card 2. All of them are remembered without
                // keys.
                UiModifier stockModifier = rowScope.weight(modifierCompanion, 1.0F);
                Object stockAction = composerScope.rememberedValue();
                if (stockAction == empty) {
                    stockAction = new ActionLambda(dateSegments, 4);
                    composerScope.updateRememberedValue(stockAction);
                }
                DashboardCards.statCard("На складе", formattedTotal, inventoryIcon, stockModifier,
                        (ActionCallback) stockAction, composerScope, 24582);
                String moneyValue = ComposeUtils.concat(
                        moneyFormatter.format((long) ((AnalyticsState) state.getValue()).stockValue), " ₽");
                // The store icon uses the same lazy pattern, cached in its own static holder.
                VectorIcon storeIcon = StoreIconCache.store;
                if (storeIcon == null) {
                    VectorIconBuilder builder = new VectorIconBuilder("Filled.Store");
                    int fillType = PathFillTypes.NON_ZERO;
                    SolidBrush fill = new SolidBrush(ColorConstants.black);
                    PathCommands path = new PathCommands(2);
                    path.moveTo(20.0F, 4.0F);
                    path.lineTo(4.0F, 4.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(16.0F);
                    path.lineTo(20.0F, 4.0F);
                    path.close();
                    path.moveTo(21.0F, 14.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.lineToRelative(-1.0F, -5.0F);
                    path.lineTo(4.0F, 7.0F);
                    path.lineToRelative(-1.0F, 5.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(1.0F);
                    path.verticalLineToRelative(6.0F);
                    path.horizontalLineToRelative(10.0F);
                    path.verticalLineToRelative(-6.0F);
                    path.horizontalLineToRelative(4.0F);
                    path.verticalLineToRelative(6.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.verticalLineToRelative(-6.0F);
                    path.horizontalLineToRelative(1.0F);
                    path.close();
                    path.moveTo(12.0F, 18.0F);
                    path.lineTo(6.0F, 18.0F);
                    path.verticalLineToRelative(-4.0F);
                    path.horizontalLineToRelative(6.0F);
                    path.verticalLineToRelative(4.0F);
                    path.close();
                    VectorIconBuilder.addPath(builder, path.nodes, fill);
                    storeIcon = builder.build();
                    StoreIconCache.store = storeIcon;
                }
                UiModifier valueModifier = rowScope.weight(modifierCompanion, 1.0F);
                Object valueAction = composerScope.rememberedValue();
                if (valueAction == empty) {
                    valueAction = new ActionLambda(dateSegments, 5);
                    composerScope.updateRememberedValue(valueAction);
                }
                DashboardCards.statCard("Стоимость", moneyValue, storeIcon, valueModifier,
                        (ActionCallback) valueAction, composerScope, 24582);
                String salesText = ComposeUtils.concat(
                        moneyFormatter.format((long) ((AnalyticsState) state.getValue()).salesTotal), " ₽");
                // The trending icon is built once and cached in VectorCache next to the inventory
                // icon.
                VectorIcon trendingIcon = VectorCache.trendingUp;
                if (trendingIcon == null) {
                    VectorIconBuilder builder = new VectorIconBuilder("Filled.TrendingUp");
                    int fillType = PathFillTypes.NON_ZERO;
                    SolidBrush fill = new SolidBrush(ColorConstants.black);
                    PathCommands path = new PathCommands(2);
                    path.moveTo(16.0F, 6.0F);
                    path.lineToRelative(2.29F, 2.29F);
                    path.lineToRelative(-4.88F, 4.88F);
                    path.lineToRelative(-4.0F, -4.0F);
                    path.lineTo(2.0F, 16.59F);
                    path.lineTo(3.41F, 18.0F);
                    path.lineToRelative(6.0F, -6.0F);
                    path.lineToRelative(4.0F, 4.0F);
                    path.lineToRelative(6.3F, -6.29F);
                    path.lineTo(22.0F, 12.0F);
                    path.verticalLineTo(6.0F);
                    path.close();
                    VectorIconBuilder.addPath(builder, path.nodes, fill);
                    trendingIcon = builder.build();
                    VectorCache.trendingUp = trendingIcon;
                }
                UiModifier salesModifier = rowScope.weight(modifierCompanion, 1.0F);
                Object salesAction = composerScope.rememberedValue();
                if (salesAction == empty) {
                    salesAction = new ActionLambda(dateSegments, 6);
                    composerScope.updateRememberedValue(salesAction);
                }
                DashboardCards.statCard("Продажи", salesText, trendingIcon, salesModifier,
                        (ActionCallback) salesAction, composerScope, 24582);
                // Closes the first stat row.
                composerScope.endGroup(true);
                // The second stat row holds the purchases and margin cards, then either the VAT
                // due card or the operations count card, each with weight 1.0F and 8 units apart.
                RowPolicy secondStatsPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F), topAlignment,
                        composerScope, 6);
                int secondStatsKeyHash = composerScope.compoundKeyHash;
                LocalValuesMap secondStatsLocals = composerScope.currentLocalMap();
                UiModifier secondStatsMaterialized = ModifierMaterializer.materialize(composerScope, modifier);
                composerScope.startReusableNode();
                if (composerScope.inserting) {
                    composerScope.createNode(rowConstructor);
                } else {
                    composerScope.useNode();
                }
                NodeUpdater.set(composerScope, rowSetPolicy, secondStatsPolicy);
                NodeUpdater.set(composerScope, rowSetLocals, secondStatsLocals);
                if (composerScope.inserting || !Objects2.equal(composerScope.rememberedValue(), secondStatsKeyHash)) {
                    ComposeRecomposer.updateKeyHash(secondStatsKeyHash, composerScope, secondStatsKeyHash,
                            rowSetKeyHash);
                }
                NodeUpdater.set(composerScope, rowSetModifier, secondStatsMaterialized);
                String statusText = ComposeUtils.concat(
                        moneyFormatter.format((long) ((AnalyticsState) state.getValue()).purchasesTotal), " ₽");
                // The cart icon is built once and cached in its own static holder, like the other
                // icons.
                VectorIcon cartIcon = CartIconCache.shoppingCartIcon;
                if (cartIcon == null) {
                    VectorIconBuilder builder = new VectorIconBuilder("Filled.ShoppingCart");
                    int fillType = PathFillTypes.NON_ZERO;
                    SolidBrush fill = new SolidBrush(ColorConstants.black);
                    PathCommands path = ComposeUtils.pathFrom(7.0F, 18.0F);
                    path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                    path.reflectiveCurveTo(5.9F, 22.0F, 7.0F, 22.0F);
                    path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                    path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                    path.close();
                    path.moveTo(1.0F, 2.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.lineToRelative(3.6F, 7.59F);
                    path.lineToRelative(-1.35F, 2.45F);
                    path.curveToRelative(-0.16F, 0.28F, -0.25F, 0.61F, -0.25F, 0.96F);
                    path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.horizontalLineToRelative(12.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.lineTo(7.42F, 15.0F);
                    path.curveToRelative(-0.14F, 0.0F, -0.25F, -0.11F, -0.25F, -0.25F);
                    path.lineToRelative(0.03F, -0.12F);
                    path.lineToRelative(0.9F, -1.63F);
                    path.horizontalLineToRelative(7.45F);
                    path.curveToRelative(0.75F, 0.0F, 1.41F, -0.41F, 1.75F, -1.03F);
                    path.lineToRelative(3.58F, -6.49F);
                    path.curveToRelative(0.08F, -0.14F, 0.12F, -0.31F, 0.12F, -0.48F);
                    path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                    path.lineTo(5.21F, 4.0F);
                    path.lineToRelative(-0.94F, -2.0F);
                    path.lineTo(1.0F, 2.0F);
                    path.close();
                    path.moveTo(17.0F, 18.0F);
                    path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                    path.reflectiveCurveToRelative(0.89F, 2.0F, 1.99F, 2.0F);
                    path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                    path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                    path.close();
                    VectorIconBuilder.addPath(builder, path.nodes, fill);
                    cartIcon = builder.build();
                    CartIconCache.shoppingCartIcon = cartIcon;
                }
                UiModifier purchasesModifier = rowScope.weight(modifierCompanion, 1.0F);
                Object purchasesAction = composerScope.rememberedValue();
                // cardTarget is set to dateSegments in both branches, so the remaining cards
                // capture the same state object as the earlier ones.
                MutableLayoutState cardTarget;
                if (purchasesAction == empty) {
                    purchasesAction = new ActionLambda(cardTarget = dateSegments, 7);
                    composerScope.updateRememberedValue(purchasesAction);
                } else {
                    cardTarget = dateSegments;
                }
                DashboardCards.statCard("Закупки", statusText, cartIcon, purchasesModifier,
                        (ActionCallback) purchasesAction, composerScope, 24582);
                String marginText = ComposeUtils.concat(
                        moneyFormatter.format((long) ((AnalyticsState) state.getValue()).margin), " ₽");
                VectorIcon marginIcon = PdfIcon.get();
                UiModifier marginModifier = rowScope.weight(modifierCompanion, 1.0F);
                Object marginAction = composerScope.rememberedValue();
                if (marginAction == empty) {
                    marginAction = new ActionLambda(cardTarget, 8);
                    composerScope.updateRememberedValue(marginAction);
                }
                DashboardCards.statCard("Маржа", marginText, marginIcon, marginModifier, (ActionCallback) marginAction,
                        composerScope, 24582);
                // VAT payers see the amount of VAT due in place of the operations count. The two
                // cards sit in replace groups with different keys, so switching the flag replaces
                // the card rather than reusing its slots.
                if (((AnalyticsState) state.getValue()).vatPayer) {
                    composerScope.startReplaceGroup(362939533);
                    String vatText = ComposeUtils.concat(
                            moneyFormatter.format((long) ((AnalyticsState) state.getValue()).vatDue), " ₽");
                    VectorIcon vatIcon = VatIcon.get();
                    UiModifier vatModifier = rowScope.weight(modifierCompanion, 1.0F);
                    Object vatAction = composerScope.rememberedValue();
                    if (vatAction == empty) {
                        vatAction = new ActionLambda(cardTarget, 0);
                        composerScope.updateRememberedValue(vatAction);
                    }
                    DashboardCards.statCard("НДС к уплате", vatText, vatIcon, vatModifier, (ActionCallback) vatAction,
                            composerScope, 24582);
                    composerScope.endGroup(false);
                } else {
                    composerScope.startReplaceGroup(363276379);
                    // The operations count is shown as a plain decimal string from String.valueOf,
                    // without the number format or any suffix.
                    String operationsText = String.valueOf(((AnalyticsState) state.getValue()).operationsCount);
                    VectorIcon swapIcon = SwapIconCache.swapHoriz;
                    if (swapIcon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.SwapHoriz");
                        int fillType = PathFillTypes.NON_ZERO;
                        SolidBrush fill = new SolidBrush(ColorConstants.black);
                        PathCommands path = ComposeRecomposer.pathFromLine(6.99F, 11.0F, 3.0F, 15.0F);
                        path.lineToRelative(3.99F, 4.0F);
                        path.verticalLineToRelative(-3.0F);
                        path.horizontalLineTo(14.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineTo(6.99F);
                        path.verticalLineToRelative(-3.0F);
                        path.close();
                        path.moveTo(21.0F, 9.0F);
                        path.lineToRelative(-3.99F, -4.0F);
                        path.verticalLineToRelative(3.0F);
                        path.horizontalLineTo(10.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(7.01F);
                        path.verticalLineToRelative(3.0F);
                        path.lineTo(21.0F, 9.0F);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, fill);
                        swapIcon = builder.build();
                        SwapIconCache.swapHoriz = swapIcon;
                    }
                    UiModifier operationsModifier = rowScope.weight(modifierCompanion, 1.0F);
                    Object operationsAction = composerScope.rememberedValue();
                    if (operationsAction == empty) {
                        operationsAction = new ActionLambda(cardTarget, 1);
                        composerScope.updateRememberedValue(operationsAction);
                    }
                    DashboardCards.statCard("Операций", operationsText, swapIcon, operationsModifier,
                            (ActionCallback) operationsAction, composerScope, 24582);
                    composerScope.endGroup(false);
                }
                // Closes the second stat row.
                composerScope.endGroup(true);
                MutableLayoutState contentState;
                // For VAT payers, a full-width card tinted with the primary container colour at
                // 0.35 alpha gets ActionLambda selector 2 through its modifier. Its content comes
                // from ComposeContentLambdaWithArgs with the formatter and the state. contentState
                // receives state in both branches, so the sections below can capture it either
                // way.
                if (((AnalyticsState) state.getValue()).vatPayer) {
                    composerScope.startReplaceGroup(-821644689);
                    Object vatCardAction = composerScope.rememberedValue();
                    if (vatCardAction == empty) {
                        vatCardAction = new ActionLambda(cardTarget, 2);
                        composerScope.updateRememberedValue(vatCardAction);
                    }
                    MaterialSlots.card(androidx.compose.foundation.a.e(modifier, false, null,
                            (ActionCallback) vatCardAction, 7), null, CardColorDefaults.colors(
                            ColorConstants.withAlpha(0.35F,
                                    ((ColorsHolder) composerScope.consume(ColorSchemeLocals.colors)).primaryContainer),
                            0L, composerScope, 0, 14), null, null, ComposableLambdas.lambda(-1735110737,
                            new ComposeContentLambdaWithArgs(moneyFormatter, contentState = state), composerScope),
                            composerScope, 196608, 26);
                    composerScope.endGroup(false);
                } else {
                    contentState = state;
                    composerScope.startReplaceGroup(-820713480);
                    composerScope.endGroup(false);
                }
                // The stock-dynamics section card gets ScreenContentLambda3 selector 1 over the
                // dashboard state.
                DashboardCards.sectionCard("Динамика склада (кол-во)", null,
                        ComposableLambdas.lambda(-677900933, new ScreenContentLambda3(contentState, 1), composerScope),
                        composerScope, 390, 2);
                // This row puts the top-products and tasks section cards side by side, 12 units
                // apart. Each has weight 1.0F, so they split the width in half.
                RowPolicy cardsPolicy = ComposeRecomposer.spacedRowPolicy(12.0F, topAlignment, composerScope, 6);
                int cardsKeyHash = composerScope.compoundKeyHash;
                LocalValuesMap cardsLocals = composerScope.currentLocalMap();
                UiModifier cardsMaterialized = ModifierMaterializer.materialize(composerScope, modifier);
                composerScope.startReusableNode();
                if (composerScope.inserting) {
                    composerScope.createNode(rowConstructor);
                } else {
                    composerScope.useNode();
                }
                NodeUpdater.set(composerScope, rowSetPolicy, cardsPolicy);
                NodeUpdater.set(composerScope, rowSetLocals, cardsLocals);
                if (composerScope.inserting || !Objects2.equal(composerScope.rememberedValue(), cardsKeyHash)) {
                    ComposeRecomposer.updateKeyHash(cardsKeyHash, composerScope, cardsKeyHash, rowSetKeyHash);
                }
                NodeUpdater.set(composerScope, rowSetModifier, cardsMaterialized);
                DashboardCards.sectionCard("Топ товаров", rowScope.weight(modifierCompanion, 1.0F),
                        ComposableLambdas.lambda(-380554151,
                                new ComposeContentLambdaWithArgs(contentState, moneyFormatter), composerScope),
                        composerScope, 390, 0);
                DashboardCards.sectionCard("Задачи", rowScope.weight(modifierCompanion, 1.0F),
                        ComposableLambdas.lambda(-1931865584, new ScreenContentLambda3(contentState, 2),
                                composerScope), composerScope, 390, 0);
                composerScope.endGroup(true);
                // The recent-operations heading reuses the semibold weight of the header and is
                // followed by an outlined card whose content is ScreenContentLambda3 selector 3.
                ComposeTextKt.text("Последние операции", null, 0L, 0L, headerWeight, 0L, null, 0L, 0, false, 0, 0,
                        ((ThemeTypography) composerScope.consume(typographyLocal)).titleMedium, composerScope, 196614,
                        0, 65502);
                MaterialSlots.outlinedCard(modifier, null, null, null, ComposableLambdas.lambda(1552129125,
                        new ScreenContentLambda3(contentState, 3), composerScope), composerScope, 24582, 14);
                // The footer card is tinted with the secondary container colour at 0.4 alpha and
                // shows fixed content from ComposableLambdaHolder.
                MaterialSlots.card(modifier, null, CardColorDefaults.colors(ColorConstants.withAlpha(0.4F,
                        ((ColorsHolder) composerScope.consume(ColorSchemeLocals.colors)).secondaryContainer), 0L,
                        composerScope, 0, 14), null, null, ComposableLambdaHolder.footerCardContent, composerScope,
                        196614, 26);
                // A final spacer built with 32.0F ends the column's content.
                SpacerComposable.spacer(composerScope,
                        androidx.compose.foundation.layout.c.e(modifierCompanion, 32.0F));
                // Closes the replace group that wraps the dashboard branch.
                composerScope.endGroup(false);
            } else {
                composerScope.startReplaceGroup(-828001022);
                // Shown only when there are no organizations and nothing is loading. The first
                // endGroup closes this branch's own group, and the second closes the enclosing
                // group, matching what the dashboard branch does.
                DashboardCards.emptyState(54, composerScope);
                composerScope.endGroup(false);
                composerScope.endGroup(false);
            }
            // Closes the column node that holds the whole dashboard or the empty state.
            composerScope.endGroup(true);
        } else {
            composerScope.skipToGroupEnd();
        }
        // Reached on both the rendered and the skipped paths; only the period loop's
        // unmatched-ordinal path returns null instead.
        return VoidResult.INSTANCE;
    }
}
