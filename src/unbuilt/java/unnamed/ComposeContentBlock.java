/*
 * Renders one of five Compose content blocks through a single three-argument invoke, and the
 * branch value that each constructor fixes decides which one: a styled lazy list, three dropdown
 * menu items, a warehouse document card, an EDM document detail screen, or a new-item form. Each
 * constructor stores its six inputs in the six untyped fields. invoke casts those fields back to
 * the types its case expects, so the field a constructor writes must match the field its case
 * reads. Every case follows the same composer protocol. It checks the changed flags, then either
 * emits content or skips to the group end. Callbacks are cached in slots read in call order, and
 * nodes and groups are opened and closed in matched pairs.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import com.seltezo.control.domain.EdmDocument;
import com.seltezo.control.domain.EdmMissingVariable;
import com.seltezo.control.domain.EdmRiskAnalysis;
import com.seltezo.control.domain.WarehouseDocument;

import java.util.List;

/**
 * Each instance is fixed after construction. The constructors differ only in the branch they set
 * and in which parameter lands in which field.
 */
public final class ComposeContentBlock implements ComposableRenderer {
    /**
     * Selects the case in invoke. Values 0 to 3 have their own cases. Any other value, which only
     * the invoice-form constructor sets (4), falls to the default case.
     */
    public final int branch;
    /**
     * The untyped holders are shared by all branches, and their meaning depends on branch. For
     * example, primary is the ListScrollState for branch 0 but the WarehouseDocument for branch 2.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * quaternary holds the query string in branch 0 and the title string in branch 2. In branches
     * 1, 3 and 4 it holds a RequestCallback or a ValueCallback.
     */
    public final Object quaternary;
    public final Object quinary;
    public final Object senary;

    /**
     * Builds the list variant. The query string goes to quaternary, the action callback to senary
     * and the layout state to quinary, exactly as case 0 reads them back.
     */
    public ComposeContentBlock(ListScrollState listScrollState, List list, List list2, String str, ActionCallback actionCallback, MutableLayoutState mutableLayoutState) {
        this.branch = 0;
        this.primary = listScrollState;
        this.secondary = list;
        this.tertiary = list2;
        this.quaternary = str;
        this.senary = actionCallback;
        this.quinary = mutableLayoutState;
    }

    /**
     * Called with a scope, the composer and the changed bit flags. The first two are cast per
     * branch and the third is unboxed, so a null flags value would throw. Every branch returns
     * Unit.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // All six fields are copied into locals once, and each case then casts only the ones it
        // needs.
        int selected = this.branch;
        ModifierCompanion modifierRoot = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // emptySlot marks a slot that has never been written. Every cached-callback block compares
        // against it, so callbacks are created on first composition even when no input reports a
        // change.
        EmptySlot emptySlot = ComposerConstants.empty;
        Object quinaryValue = this.quinary;
        Object quaternaryValue = this.quaternary;
        Object tertiaryValue = this.tertiary;
        Object senaryValue = this.senary;
        Object secondaryValue = this.secondary;
        Object primaryValue = this.primary;
        switch (selected) {
            case 0: {
                ListScrollState listState = (ListScrollState) primaryValue;
                List items = (List) secondaryValue;
                List selectedItems = (List) tertiaryValue;
                String query = (String) quaternaryValue;
                ActionCallback onItemAction = (ActionCallback) senaryValue;
                MutableLayoutState layoutState = (MutableLayoutState) quinaryValue;
                LayoutScope innerPadding = (LayoutScope) first;
                ComposerScope composer = (ComposerScope) second;
                int changedFlags = (Integer) third;
                // getClass throws NullPointerException when the padding scope is null, which stops
                // the case before any layout work.
                innerPadding.getClass();
                // When neither bit under mask 6 is set, the caller has not said whether
                // innerPadding changed, so the composer is asked. It adds 4 if the padding changed
                // and 2 if not; for example, flags 0 with an unchanged padding become 2.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(innerPadding) ? 4 : 2;
                }
                // Content is emitted only when shouldSkip returns true. Its arguments are bit 1
                // and whether the bits under mask 0x13 differ from 18. Flags 18 give 18 & 0x13 =
                // 18, so the second argument is false; flags 20 give 16, so it is true. Any other
                // result skips the whole group.
                if (composer.shouldSkip(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                    // The modifier chain applies innerPadding first, then the fill element c.c.
                    // a.b then receives the theme surface color at alpha 0.3 and ButtonRow's
                    // default shape. The surface color is read from the composition local on each
                    // pass.
                    Modifier listModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(modifierRoot, innerPadding)
                            .then(androidx.compose.foundation.layout.c.c), ColorTools.withAlpha(0.3F, ((ColorsHolder) composer.consume(ColorLocals.current)).surfaceColor), ButtonRow.defaultShape);
                    // The list content gets padding values 12, 8, 12, 8 and a 4-unit gap between
                    // items.
                    PaddingValuesImpl contentPadding = new PaddingValuesImpl(12.0F, 8.0F, 12.0F, 8.0F);
                    SpacedArrangement itemSpacing = new SpacedArrangement(4.0F);
                    // The bitwise | evaluates all four change checks, so every input is compared
                    // and recorded on each pass. The slot sequence therefore stays the same
                    // whichever input changed; a short-circuiting || would stop after the first
                    // true.
                    boolean changed = composer.changedInstance(items) | composer.changedInstance(selectedItems) | composer.changed(query) | composer.changed(onItemAction);
                    Object content = composer.nextSlot();
                    // The ListItemCallback is rebuilt only when one of those four inputs changed
                    // or the slot is still empty. Otherwise the cached instance is reused.
                    if (changed || content == emptySlot) {
                        content = new ListItemCallback(items, selectedItems, query, layoutState, onItemAction, 1);
                        composer.updateSlot(content);
                    }
                    // listState comes from the constructor, so the same state object is passed on
                    // every recomposition of this block. The cached callback supplies the item
                    // content.
                    SurfaceCard.lazyList(listModifier, listState, contentPadding, true, itemSpacing, null, null, false, (ValueCallback) content, composer, 28032, 224);
                } else {
                    // Keeps the previously emitted content when the flags allow skipping.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Context context = (Context) primaryValue;
                RequestCallback firstRequest = (RequestCallback) secondaryValue;
                RequestCallback secondRequest = (RequestCallback) tertiaryValue;
                RequestCallback thirdRequest = (RequestCallback) quaternaryValue;
                MutableLayoutState menuState = (MutableLayoutState) quinaryValue;
                MutableLayoutState messageState = (MutableLayoutState) senaryValue;
                ColumnScope columnScope = (ColumnScope) first;
                ComposerScope composer = (ComposerScope) second;
                int changedFlags = (Integer) third;
                // Null check on the column scope. This case does not ask the composer about the
                // scope itself, so only the caller's flags decide skipping.
                columnScope.getClass();
                // Mask 0x11 looks at bits 1 and 16. For example, flags 16 give false as the second
                // argument and flags 0 give true.
                if (composer.shouldSkip(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    // The first item's action is rebuilt only when context or firstRequest
                    // changes. menuState and messageState are handed to it when it is constructed.
                    boolean firstChanged = composer.changedInstance(context) | composer.changedInstance(firstRequest);
                    Object firstSlot = composer.nextSlot();
                    // Slots are read in call order. The three nextSlot/updateSlot pairs here must
                    // keep their order and must not become conditional, or each item would read
                    // another item's cached action.
                    if (firstChanged || firstSlot == emptySlot) {
                        ContextRequestAction contextAction = new ContextRequestAction(context, firstRequest, menuState, messageState, 0);
                        composer.updateSlot(contextAction);
                        firstSlot = contextAction;
                    }
                    ActionCallback firstAction = (ActionCallback) firstSlot;
                    // The three item calls differ only in their WorkManagerSetup text and icon
                    // constants and in their action.
                    DropdownItems.item(WorkManagerSetup.firstItemText, firstAction, null, WorkManagerSetup.firstItemIcon, false, null, null, null, composer, 3078, 500);
                    boolean secondChanged = composer.changedInstance(secondRequest);
                    Object secondSlot = composer.nextSlot();
                    if (secondChanged || secondSlot == emptySlot) {
                        // PickMediaAction is built with index 0 here and index 1 for the third
                        // item. Both capture menuState, and only their own request is compared
                        // before reuse.
                        secondSlot = new PickMediaAction(secondRequest, menuState, 0);
                        composer.updateSlot(secondSlot);
                    }
                    ActionCallback secondAction = (ActionCallback) secondSlot;
                    DropdownItems.item(WorkManagerSetup.secondItemText, secondAction, null, WorkManagerSetup.secondItemIcon, false, null, null, null, composer, 3078, 500);
                    boolean thirdChanged = composer.changedInstance(thirdRequest);
                    Object thirdSlot = composer.nextSlot();
                    if (thirdChanged || thirdSlot == emptySlot) {
                        thirdSlot = new PickMediaAction(thirdRequest, menuState, 1);
                        composer.updateSlot(thirdSlot);
                    }
                    ActionCallback thirdAction = (ActionCallback) thirdSlot;
                    DropdownItems.item(WorkManagerSetup.thirdItemText, thirdAction, null, WorkManagerSetup.thirdItemIcon, false, null, null, null, composer, 3078, 500);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                // str becomes the title shown before the document number, and str2 becomes the
                // label on the status button. Swapping those constructor arguments swaps them on
                // screen.
                WarehouseDocument document = (WarehouseDocument) primaryValue;
                String title = (String) quaternaryValue;
                String statusLabel = (String) secondaryValue;
                ActionCallback firstAction = (ActionCallback) senaryValue;
                ActionCallback secondAction = (ActionCallback) tertiaryValue;
                ActionCallback deleteAction = (ActionCallback) quinaryValue;
                ColumnScope columnScope = (ColumnScope) first;
                ComposerScope composer = (ComposerScope) second;
                int changedFlags = (Integer) third;
                columnScope.getClass();
                if (composer.shouldSkip(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    // The card body is a column padded by 12, with children 4 apart and aligned to
                    // the start.
                    Modifier paddedModifier = androidx.compose.foundation.layout.a.k(modifierRoot, 12.0F);
                    ColumnMeasurePolicy columnPolicy = BoxLayoutHelper.columnPolicy(new SpacedArrangement(4.0F), AlignmentDefaults.start, composer, 6);
                    // The compound key hash and the current local map are captured before
                    // startNode, and the setters below store them on the node.
                    int columnKey = composer.compoundKeyHash;
                    LocalMap columnLocals = composer.currentLocalMap();
                    Modifier columnModifier = ComposeWithGroup.composeWithGroup(composer, paddedModifier);
                    ComposeBlocks.lambdaOwner.getClass();
                    NodeFactory factory = ComposeNodeSlots.factory;
                    // Every layout node in this file is opened this way. startNode is followed by
                    // createNode with the shared factory while inserting, or useNode when reusing.
                    // The measure policy, locals, key and modifier setters come next, and each
                    // startNode is matched later by endGroup(true).
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                    NodeSetter setDensity = ComposeNodeSlots.setDensity;
                    NodeUpdater.set(composer, setDensity, columnLocals);
                    NodeSetter setUpdate = ComposeNodeSlots.setUpdate;
                    // The compound key is written to the node only when inserting or when it
                    // differs from the next slot. While inserting, the short-circuit skips the
                    // nextSlot call, so a first composition always reconciles.
                    if (composer.inserting || !Objects2.equal(composer.nextSlot(), columnKey)) {
                        Builders.reconcileNode(columnKey, composer, columnKey, setUpdate);
                    }
                    NodeSetter setModifier = ComposeNodeSlots.setModifier;
                    NodeUpdater.set(composer, setModifier, columnModifier);
                    // The header row fills the width and spreads its two children with
                    // spaceBetween, both centred vertically.
                    FillElement fillWidth = androidx.compose.foundation.layout.c.a;
                    VerticalAlignment rowAlignment = AlignmentDefaults.centerVertically;
                    RowMeasurePolicy headerPolicy = RowLayoutHelper.rowPolicy(ReceiptScreens.spaceBetween, rowAlignment, composer, 6);
                    int headerKey = composer.compoundKeyHash;
                    LocalMap headerLocals = composer.currentLocalMap();
                    Modifier headerModifier = ComposeWithGroup.composeWithGroup(composer, fillWidth);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, headerPolicy);
                    NodeUpdater.set(composer, setDensity, headerLocals);
                    if (composer.inserting || !Objects2.equal(composer.nextSlot(), headerKey)) {
                        Builders.reconcileNode(headerKey, composer, headerKey, setUpdate);
                    }
                    NodeUpdater.set(composer, setModifier, headerModifier);
                    // The title and document number are joined with a fixed separator and drawn
                    // semibold.
                    ComposeTextKt.text(Hashing.joinParts(title, " \u2116", document.getDocumentNumber()), null, 0L, 0L, FontWeights.semiBold, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 196608, 0, 131038);
                    // The status button's click callback has no inputs to compare. Once the slot
                    // is filled, the same IndexedLambda(5) is reused on every later pass.
                    Object dismissSlot = composer.nextSlot();
                    if (dismissSlot == emptySlot) {
                        dismissSlot = new IndexedLambda(5);
                        composer.updateSlot(dismissSlot);
                    }
                    // The button content wraps statusLabel in a new TextLambda on each
                    // composition. ComposableLambdaFactory.create receives it under a fixed key.
                    ButtonComposable.button((ActionCallback) dismissSlot, ComposableLambdaFactory.create(-743415672, new TextLambda(statusLabel, 10), composer), null, false, null, null, null, null,
                            null, null, composer, 54, 2044);
                    // Closes the header row node.
                    composer.endGroup(true);
                    // The second line joins the document date and counterparty name with a
                    // separator. The next line concatenates the item count and total amount into
                    // fixed label text.
                    ComposeTextKt.text(Hashing.joinParts(document.getDocumentDate(), " \u00b7 ", document.getCounterpartyName()), null, 0L,
                            0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    ComposeTextKt.text("\u041f\u043e\u0437\u0438\u0446\u0438\u0439: " + document.getItemsCount()
                            + " \u00b7 \u0421\u0443\u043c\u043c\u0430: " + document.getTotalAmount(), null, 0L, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    // The operation line appears only for a non-null reference. Each outcome opens
                    // its own replaceable group key, so the two shapes never share slot positions.
                    String operationRef = document.getOperationRef();
                    if (operationRef == null) {
                        composer.startReplaceableGroup(-332064247);
                    } else {
                        composer.startReplaceableGroup(-332064246);
                        ComposeTextKt.text("\u041e\u043f\u0435\u0440\u0430\u0446\u0438\u044f: ".concat(operationRef), null, 0L,
                                0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composer.consume(TypographyLocals.current)).caption, composer, 0, 0, 65534);
                    }
                    composer.endGroup(false);
                    // Action buttons appear only when the status equals the string draft; any
                    // other status gets an empty group.
                    if (Objects2.equal(document.getStatus(), "draft")) {
                        composer.startReplaceableGroup(-331943904);
                        // The actions row holds two outlined buttons and then the delete icon
                        // button, 8 apart. They are wired to the constructor's fourth, fifth and
                        // sixth parameters in that order.
                        RowMeasurePolicy actionsPolicy = RowLayoutHelper.rowPolicy(new SpacedArrangement(8.0F), rowAlignment, composer, 6);
                        int actionsKey = composer.compoundKeyHash;
                        LocalMap actionsLocals = composer.currentLocalMap();
                        Modifier actionsModifier = ComposeWithGroup.composeWithGroup(composer, modifierRoot);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, actionsPolicy);
                        NodeUpdater.set(composer, setDensity, actionsLocals);
                        if (composer.inserting || !Objects2.equal(composer.nextSlot(), actionsKey)) {
                            Builders.reconcileNode(actionsKey, composer, actionsKey, setUpdate);
                        }
                        NodeUpdater.set(composer, setModifier, actionsModifier);
                        IconButtonSlot.outlinedButton(firstAction, null, false, null, null, null, null, ButtonIcons.primaryLabel, composer, 805306368, 510);
                        IconButtonSlot.outlinedButton(secondAction, null, false, null, null, null, null, ButtonIcons.secondaryLabel, composer, 805306368, 510);
                        ButtonRow.iconButton(deleteAction, null, false, null, null, ButtonIcons.deleteIcon, composer, 196608, 30);
                        // The first endGroup(true) closes the actions row node, and the second
                        // call closes the draft replaceable group.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        // The empty group keeps the non-draft path balanced against the draft
                        // path's group.
                        composer.startReplaceableGroup(-331618125);
                        composer.endGroup(false);
                    }
                    // Closes the card column opened at the start of this case.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                // uiState is read through getValue at each use, so every read sees the state's
                // current value.
                ReadableState uiState = (MutableLayoutState) quinaryValue;
                EdmDocumentViewModel viewModel = (EdmDocumentViewModel) primaryValue;
                Context context = (Context) secondaryValue;
                RequestCallback variablesRequest = (RequestCallback) tertiaryValue;
                ValueCallback onNavigate = (ValueCallback) quaternaryValue;
                ValueCallback onDocumentAction = (ValueCallback) senaryValue;
                LayoutScope innerPadding = (LayoutScope) first;
                ComposerScope composer = (ComposerScope) second;
                int changedFlags = (Integer) third;
                innerPadding.getClass();
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed(innerPadding) ? 4 : 2;
                }
                if (composer.shouldSkip(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                    // There are three outcomes. A missing document while loading shows a centred
                    // progress indicator. A missing document otherwise shows error text, and a
                    // present document shows the full detail layout.
                    EdmDocument document = ((DocumentUiState) uiState.getValue()).document;
                    // For example, a null document with loading true shows the indicator, and a
                    // null document with loading false shows the error text. A non-null document
                    // takes the detail path even while loading.
                    if (document == null && ((DocumentUiState) uiState.getValue()).loading) {
                        composer.startReplaceableGroup(-1191520186);
                        FillElement fillSize = androidx.compose.foundation.layout.c.c;
                        // A full-size box centres its only child, the progress indicator.
                        BoxMeasurePolicy boxPolicy = BoxMeasure.policy(AlignmentDefaults.center, false);
                        int boxKey = composer.compoundKeyHash;
                        LocalMap boxLocals = composer.currentLocalMap();
                        Modifier boxModifier = ComposeWithGroup.composeWithGroup(composer, fillSize);
                        ComposeBlocks.lambdaOwner.getClass();
                        NodeFactory factory = ComposeNodeSlots.factory;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeNodeSlots.setMeasurePolicy, boxPolicy);
                        NodeUpdater.set(composer, ComposeNodeSlots.setDensity, boxLocals);
                        NodeSetter setUpdate = ComposeNodeSlots.setUpdate;
                        if (composer.inserting || !Objects2.equal(composer.nextSlot(), boxKey)) {
                            Builders.reconcileNode(boxKey, composer, boxKey, setUpdate);
                        }
                        NodeUpdater.set(composer, ComposeNodeSlots.setModifier, boxModifier);
                        CircularProgress.indicator(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                        // Closes the box node and then the loading group.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        // An empty group under its own key keeps the not-loading path's groups
                        // apart from the loading path.
                        composer.startReplaceableGroup(-1191351050);
                        composer.endGroup(false);
                        if (document == null) {
                            composer.startReplaceableGroup(-1191321600);
                            String errorMessage = ((DocumentUiState) uiState.getValue()).errorMessage;
                            // When the state carries no error message, a fixed fallback text is
                            // shown instead, padded by 16.
                            ComposeTextKt.text(errorMessage == null
                                    ? "\u0414\u043e\u043a\u0443\u043c\u0435\u043d\u0442 \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d"
                                    : errorMessage, androidx.compose.foundation.layout.a.k(modifierRoot, 16.0F), 0L, 0L, null, 0L, null,
                                    0L, 0, false, 0, 0, null, composer, 48, 0, 131068);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(-1191208202);
                            composer.endGroup(false);
                            // Counts the missing variables, which is zero when the risk analysis
                            // or its list is null. For example, no analysis gives 0 and a list of
                            // three gives 3.
                            EdmRiskAnalysis riskAnalysis = document.getRiskAnalysis();
                            List<EdmMissingVariable> missingVariables;
                            int size;
                            if (riskAnalysis != null
                                    && (missingVariables = riskAnalysis.getMissingVariables()) != null) {
                                size = missingVariables.size();
                            } else {
                                size = 0;
                            }
                            // The banner shows when variables are missing or the text still holds "{{" placeholders.
                            int variablesFlag = size <= 0 && !TextSearch.contains(document.getContent().getFullText(), "{{", false) ? 0 : 1;
                            // The main column applies innerPadding and then the fill element, and
                            // stacks its children with the ReceiptScreens.top arrangement.
                            Modifier contentModifier = androidx.compose.foundation.layout.a.j(modifierRoot, innerPadding)
                                    .then(androidx.compose.foundation.layout.c.c);
                            HorizontalAlignment startAlignment = AlignmentDefaults.start;
                            ColumnMeasurePolicy columnPolicy = BoxLayoutHelper.columnPolicy(ReceiptScreens.top, startAlignment, composer, 0);
                            int columnKey = composer.compoundKeyHash;
                            LocalMap columnLocals = composer.currentLocalMap();
                            Modifier columnModifier = ComposeWithGroup.composeWithGroup(composer, contentModifier);
                            ComposeBlocks.lambdaOwner.getClass();
                            NodeFactory factory = ComposeNodeSlots.factory;
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                            NodeSetter setDensity = ComposeNodeSlots.setDensity;
                            NodeUpdater.set(composer, setDensity, columnLocals);
                            NodeSetter setUpdate = ComposeNodeSlots.setUpdate;
                            if (composer.inserting || !Objects2.equal(composer.nextSlot(), columnKey)) {
                                Builders.reconcileNode(columnKey, composer, columnKey, setUpdate);
                            }
                            NodeSetter setModifier = ComposeNodeSlots.setModifier;
                            NodeUpdater.set(composer, setModifier, columnModifier);
                            // The current tab and a setDetailTab method reference go to
                            // detailTabs. The reference is rebuilt only when the view model
                            // instance changes.
                            int detailTab = ((DocumentUiState) uiState.getValue()).detailTab;
                            boolean tabChanged = composer.changedInstance(viewModel);
                            Object tabSlot = composer.nextSlot();
                            if (tabChanged || tabSlot == emptySlot) {
                                tabSlot = new IntMethodReference(1, viewModel, EdmDocumentViewModel.class, "setDetailTab", "setDetailTab(I)V", 0, 0, 6);
                                composer.updateSlot(tabSlot);
                            }
                            DocumentScreensKt.detailTabs(detailTab, (ValueCallback) (CallableReference) tabSlot, composer, 0);
                            // The header actions get two sheet-opening references and
                            // DocumentContextAction variants 0 and 1. The variants also capture
                            // context and document, so all three inputs are compared before reuse.
                            boolean hasRequisites = ((DocumentUiState) uiState.getValue()).hasRequisites;
                            boolean requisitesChanged = composer.changedInstance(viewModel);
                            Object requisitesSlot = composer.nextSlot();
                            if (requisitesChanged || requisitesSlot == emptySlot) {
                                requisitesSlot = new DocumentActionTask(0, viewModel, EdmDocumentViewModel.class, "openRequisitesSheet", "openRequisitesSheet()V", 0,
                                        0, 21);
                                composer.updateSlot(requisitesSlot);
                            }
                            ActionCallback openRequisites = (ActionCallback) (CallableReference) requisitesSlot;
                            boolean sectionsChanged = composer.changedInstance(viewModel);
                            Object sectionsSlot = composer.nextSlot();
                            if (sectionsChanged || sectionsSlot == emptySlot) {
                                sectionsSlot = new DocumentActionTask(0, viewModel, EdmDocumentViewModel.class, "openSectionsSheet", "openSectionsSheet()V", 0, 0,
                                        22);
                                composer.updateSlot(sectionsSlot);
                            }
                            ActionCallback openSections = (ActionCallback) (CallableReference) sectionsSlot;
                            boolean firstContextChanged = composer.changedInstance(viewModel) | composer.changedInstance(context) | composer.changedInstance(document);
                            Object firstContextSlot = composer.nextSlot();
                            if (firstContextChanged || firstContextSlot == emptySlot) {
                                firstContextSlot = new DocumentContextAction(viewModel, context, document, 0);
                                composer.updateSlot(firstContextSlot);
                            }
                            ActionCallback firstContextAction = (ActionCallback) firstContextSlot;
                            boolean secondContextChanged = composer.changedInstance(viewModel) | composer.changedInstance(context) | composer.changedInstance(document);
                            Object secondContextSlot = composer.nextSlot();
                            if (secondContextChanged || secondContextSlot == emptySlot) {
                                secondContextSlot = new DocumentContextAction(viewModel, context, document, 1);
                                composer.updateSlot(secondContextSlot);
                            }
                            DocumentScreensKt.headerActions(hasRequisites, openRequisites, openSections, firstContextAction, (ActionCallback) secondContextSlot, composer, 0);
                            // The scrolling area takes fillWeight from the column scope and
                            // scrolls vertically with a remembered scroll state. It is padded by
                            // 12 and 8, and its sections sit 8 apart.
                            Modifier scrollModifier = androidx.compose.foundation.layout.a.l(ScrollHelper.verticalScroll(ColumnScope.fillWeight(), ScrollHelper.rememberScroll(composer)), 12.0F, 8.0F);
                            ColumnMeasurePolicy sectionsPolicy = BoxLayoutHelper.columnPolicy(new SpacedArrangement(8.0F), startAlignment, composer, 6);
                            int sectionsKey = composer.compoundKeyHash;
                            LocalMap sectionsLocals = composer.currentLocalMap();
                            Modifier sectionsModifier = ComposeWithGroup.composeWithGroup(composer, scrollModifier);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, sectionsPolicy);
                            NodeUpdater.set(composer, setDensity, sectionsLocals);
                            if (composer.inserting || !Objects2.equal(composer.nextSlot(), sectionsKey)) {
                                Builders.reconcileNode(sectionsKey, composer, sectionsKey, setUpdate);
                            }
                            NodeUpdater.set(composer, setModifier, sectionsModifier);
                            // The banner is shown only when variablesFlag is set. When
                            // placeholders alone triggered it, missingVariablesBanner receives a
                            // size of 0.
                            if (variablesFlag != 0) {
                                composer.startReplaceableGroup(815780297);
                                boolean fillChanged = composer.changedInstance(viewModel);
                                Object fillSlot = composer.nextSlot();
                                if (fillChanged || fillSlot == emptySlot) {
                                    // The fill action and the request action are built with fixed
                                    // indexes 6 and 2. Each is cached and rebuilt only when its
                                    // own input changes.
                                    fillSlot = new ViewModelAction(6, viewModel);
                                    composer.updateSlot(fillSlot);
                                }
                                ActionCallback fillVariables = (ActionCallback) fillSlot;
                                boolean requestChanged = composer.changedInstance(variablesRequest);
                                Object requestSlot = composer.nextSlot();
                                if (requestChanged || requestSlot == emptySlot) {
                                    requestSlot = new RequestAction(variablesRequest, 2);
                                    composer.updateSlot(requestSlot);
                                }
                                DocumentScreensKt.missingVariablesBanner(size, fillVariables, (ActionCallback) requestSlot, composer, 0);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceableGroup(816150282);
                                composer.endGroup(false);
                            }
                            // detailTab is read again from the state here. Tab 0 shows the content
                            // tab, and any other value shows the details tab.
                            if (((DocumentUiState) uiState.getValue()).detailTab == 0) {
                                composer.startReplaceableGroup(-389312304);
                                DocumentScreensKt.contentTab(document, composer, 0);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceableGroup(-389310071);
                                // The details tab takes its own cached references. These sit in
                                // different slots from the header references above, so they are
                                // created separately rather than shared.
                                List detailItems = ((DocumentUiState) uiState.getValue()).detailItems;
                                boolean detailLoading = ((DocumentUiState) uiState.getValue()).detailLoading;
                                boolean detailRequisitesChanged = composer.changedInstance(viewModel);
                                Object detailRequisitesSlot = composer.nextSlot();
                                if (detailRequisitesChanged || detailRequisitesSlot == emptySlot) {
                                    detailRequisitesSlot = new DocumentActionTask(0, viewModel, EdmDocumentViewModel.class, "openRequisitesSheet", "openRequisitesSheet()V",
                                            0, 0, 23);
                                    composer.updateSlot(detailRequisitesSlot);
                                }
                                ActionCallback detailOpenRequisites = (ActionCallback) (CallableReference) detailRequisitesSlot;
                                boolean detailSectionsChanged = composer.changedInstance(viewModel);
                                Object detailSectionsSlot = composer.nextSlot();
                                if (detailSectionsChanged || detailSectionsSlot == emptySlot) {
                                    detailSectionsSlot = new DocumentActionTask(0, viewModel, EdmDocumentViewModel.class, "openSectionsSheet", "openSectionsSheet()V", 0,
                                            0, 24);
                                    composer.updateSlot(detailSectionsSlot);
                                }
                                ActionCallback detailOpenSections = (ActionCallback) (CallableReference) detailSectionsSlot;
                                boolean analyzeChanged = composer.changedInstance(viewModel);
                                Object analyzeSlot = composer.nextSlot();
                                if (analyzeChanged || analyzeSlot == emptySlot) {
                                    analyzeSlot = new DocumentActionTask(0, viewModel, EdmDocumentViewModel.class, "analyze", "analyze()V", 0, 0, 25);
                                    composer.updateSlot(analyzeSlot);
                                }
                                ActionCallback analyze = (ActionCallback) (CallableReference) analyzeSlot;
                                // The navigate forwarder depends on the view model and onNavigate.
                                // The document action callback depends on onDocumentAction and
                                // document.
                                boolean navigateChanged = composer.changedInstance(viewModel) | composer.changed(onNavigate);
                                Object navigateSlot = composer.nextSlot();
                                if (navigateChanged || navigateSlot == emptySlot) {
                                    navigateSlot = new ValueForwardAction(viewModel, 13, onNavigate);
                                    composer.updateSlot(navigateSlot);
                                }
                                ValueCallback navigate = (ValueCallback) navigateSlot;
                                boolean documentActionChanged = composer.changed(onDocumentAction) | composer.changedInstance(document);
                                Object documentActionSlot = composer.nextSlot();
                                if (documentActionChanged || documentActionSlot == emptySlot) {
                                    documentActionSlot = new DocumentValueAction(onDocumentAction, document, 0);
                                    composer.updateSlot(documentActionSlot);
                                }
                                // The risk analysis is read from the document again here and may
                                // be null.
                                DocumentScreensKt.detailsTab(document, detailItems, detailLoading, detailOpenRequisites, detailOpenSections, analyze, navigate, (ActionCallback) documentActionSlot, document.getRiskAnalysis(), composer, 0);
                                composer.endGroup(false);
                            }
                            // A spacer with modifier c.e at 8 comes last. The sections column and
                            // then the main column are closed, in reverse order of opening.
                            Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(modifierRoot, 8.0F));
                            composer.endGroup(true);
                            composer.endGroup(true);
                        }
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // formState supplies the current text for name, quantity and price, and the
                // ValueCallbacks receive edits to each.
                InvoiceCreateState formState = (InvoiceCreateState) primaryValue;
                ValueCallback onNameChange = (ValueCallback) secondaryValue;
                ActionCallback onSubmit = (ActionCallback) senaryValue;
                ActionCallback onTrailingAction = (ActionCallback) tertiaryValue;
                ValueCallback onQuantityChange = (ValueCallback) quaternaryValue;
                ValueCallback onPriceChange = (ValueCallback) quinaryValue;
                ColumnScope columnScope = (ColumnScope) first;
                ComposerScope composer = (ComposerScope) second;
                int changedFlags = (Integer) third;
                columnScope.getClass();
                if (composer.shouldSkip(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    // The form column is padded by 16, with its children 10 apart.
                    Modifier paddedModifier = androidx.compose.foundation.layout.a.k(modifierRoot, 16.0F);
                    ColumnMeasurePolicy columnPolicy = BoxLayoutHelper.columnPolicy(new SpacedArrangement(10.0F), AlignmentDefaults.start, composer, 6);
                    int columnKey = composer.compoundKeyHash;
                    LocalMap columnLocals = composer.currentLocalMap();
                    Modifier columnModifier = ComposeWithGroup.composeWithGroup(composer, paddedModifier);
                    ComposeBlocks.lambdaOwner.getClass();
                    NodeFactory factory = ComposeNodeSlots.factory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                    NodeSetter setDensity = ComposeNodeSlots.setDensity;
                    NodeUpdater.set(composer, setDensity, columnLocals);
                    NodeSetter setUpdate = ComposeNodeSlots.setUpdate;
                    if (composer.inserting || !Objects2.equal(composer.nextSlot(), columnKey)) {
                        Builders.reconcileNode(columnKey, composer, columnKey, setUpdate);
                    }
                    NodeSetter setModifier = ComposeNodeSlots.setModifier;
                    NodeUpdater.set(composer, setModifier, columnModifier);
                    TextAppearance headingStyle = ((ThemeTypography) composer.consume(TypographyLocals.current)).heading;
                    // A fixed heading text is drawn in the theme heading style with bold weight.
                    ComposeTextKt.text("\u041d\u043e\u0432\u0430\u044f \u043f\u043e\u0437\u0438\u0446\u0438\u044f", null, 0L, 0L,
                            FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 196614, 0, 65502);
                    String itemName = formState.name;
                    FillElement fillWidth = androidx.compose.foundation.layout.c.a;
                    // The name field's trailing icon wraps onTrailingAction in ActionLambda(28,
                    // ...), which is created anew on each composition.
                    ComposableLambda trailingIcon = ComposableLambdaFactory.create(-799224404, new ActionLambda(28, onTrailingAction), composer);
                    TextFields.textField(itemName, onNameChange, fillWidth, false, false, null, ItemFormLambdas.nameLabel, null, null, trailingIcon, null, null, false, null, null,
                            null, false, 0, 0, null, null, null, composer, 806879616, 0, 8388024);
                    // Quantity and price share one row, 8 apart, and each field gets weight 1, so
                    // they split the remaining width equally. For example, a 300-wide row less the
                    // 8 gap gives each 146.
                    RowMeasurePolicy rowPolicy = RowLayoutHelper.rowPolicy(new SpacedArrangement(8.0F), AlignmentDefaults.centerVertically, composer, 6);
                    int rowKey = composer.compoundKeyHash;
                    LocalMap rowLocals = composer.currentLocalMap();
                    Modifier rowModifier = ComposeWithGroup.composeWithGroup(composer, modifierRoot);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                    NodeUpdater.set(composer, setDensity, rowLocals);
                    if (composer.inserting || !Objects2.equal(composer.nextSlot(), rowKey)) {
                        Builders.reconcileNode(rowKey, composer, rowKey, setUpdate);
                    }
                    NodeUpdater.set(composer, setModifier, rowModifier);
                    String quantity = formState.quantity;
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    Modifier quantityModifier = rowScope.weight(modifierRoot, 1.0F);
                    // Both numeric fields use the same KeyboardSettings(9, 0, 123) and pass true
                    // in the same position. The price field differs only in its value, callback
                    // and label.
                    KeyboardSettings quantityKeyboard = new KeyboardSettings(9, 0, 123);
                    TextFields.textField(quantity, onQuantityChange, quantityModifier, false, false, null, ItemFormLambdas.quantityLabel, null, null, null, null, null, false, null, quantityKeyboard,
                            null, true, 0, 0, null, null, null, composer, 1572864, 12779520, 8224696);
                    String price = formState.price;
                    Modifier priceModifier = rowScope.weight(modifierRoot, 1.0F);
                    KeyboardSettings priceKeyboard = new KeyboardSettings(9, 0, 123);
                    TextFields.textField(price, onPriceChange, priceModifier, false, false, null, ItemFormLambdas.priceLabel, null, null, null, null, null, false, null, priceKeyboard,
                            null, true, 0, 0, null, null, null, composer, 1572864, 12779520, 8224696);
                    // Closes the quantity and price row.
                    composer.endGroup(true);
                    // As in the card branch, this button's click callback is an IndexedLambda(5)
                    // created once and never rebuilt. Its content shows formState through
                    // DetailContent variant 1.
                    Object dismissSlot = composer.nextSlot();
                    if (dismissSlot == emptySlot) {
                        dismissSlot = new IndexedLambda(5);
                        composer.updateSlot(dismissSlot);
                    }
                    ButtonComposable.button((ActionCallback) dismissSlot, ComposableLambdaFactory.create(-813703592, new DetailContent(formState, 1), composer), null, false, ItemFormLambdas.menuIcon, null, null, null,
                            null, null, composer, 24630, 2028);
                    // The submit button fills the width and calls onSubmit directly, with no
                    // cached wrapper.
                    IconButtonSlot.button(onSubmit, fillWidth, false, null, null, null, null, null, ItemFormLambdas.addLabel, composer, 805306416, 508);
                    // Closes the form column.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Invoice-form variant, branch 4, handled by the default case. The submit action goes to
     * senary and the trailing-icon action to tertiary, matching the casts there.
     */
    public ComposeContentBlock(InvoiceCreateState invoiceCreateState, ValueCallback valueCallback, ActionCallback actionCallback, ActionCallback actionCallback2, ValueCallback valueCallback2, ValueCallback valueCallback3) {
        this.branch = 4;
        this.primary = invoiceCreateState;
        this.secondary = valueCallback;
        this.senary = actionCallback;
        this.tertiary = actionCallback2;
        this.quaternary = valueCallback2;
        this.quinary = valueCallback3;
    }

    /**
     * EDM document variant. The state goes to quinary, where case 3 reads it as a ReadableState,
     * and the two ValueCallbacks become onNavigate and onDocumentAction in that order.
     */
    public ComposeContentBlock(MutableLayoutState mutableLayoutState, EdmDocumentViewModel viewModel, Context context, RequestCallback requestCallback, ValueCallback valueCallback, ValueCallback valueCallback2) {
        this.branch = 3;
        this.quinary = mutableLayoutState;
        this.primary = viewModel;
        this.secondary = context;
        this.tertiary = requestCallback;
        this.quaternary = valueCallback;
        this.senary = valueCallback2;
    }

    /**
     * Dropdown variant. The three RequestCallbacks fill secondary to quaternary in menu order, and
     * the two states become menuState and messageState.
     */
    public ComposeContentBlock(Context context, RequestCallback requestCallback, RequestCallback requestCallback2, RequestCallback requestCallback3, MutableLayoutState mutableLayoutState, MutableLayoutState mutableLayoutState2) {
        this.branch = 1;
        this.primary = context;
        this.secondary = requestCallback;
        this.tertiary = requestCallback2;
        this.quaternary = requestCallback3;
        this.quinary = mutableLayoutState;
        this.senary = mutableLayoutState2;
    }

    /**
     * Warehouse card variant. The first string becomes the title and the second the status label.
     * The three actions become the two outlined buttons and the delete button, in parameter order.
     */
    public ComposeContentBlock(WarehouseDocument document, String str, String str2, ActionCallback actionCallback, ActionCallback actionCallback2, ActionCallback actionCallback3) {
        this.branch = 2;
        this.primary = document;
        this.quaternary = str;
        this.secondary = str2;
        this.senary = actionCallback;
        this.tertiary = actionCallback2;
        this.quinary = actionCallback3;
    }
}
