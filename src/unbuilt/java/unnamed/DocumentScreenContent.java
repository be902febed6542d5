/*
 * Supplies the composable bodies for several screens dealing with documents, invoices and
 * accounting tasks: a summary header, a chat input bar, a document row, an organization-filtered
 * document list, document top-bar actions, a document-type picker, a two-step invoice form and a
 * task list. One class carries all of them. A constructor stores an integer variant and five
 * untyped slots, and invoke switches on the variant, casts the slots back to the types that branch
 * expects and emits layout nodes through the composer. State holders kept in the slots are read
 * while composing and written by the remembered callbacks handed to child composables, so the slot
 * order fixed by each constructor must match the casts in the matching branch.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.seltezo.control.domain.AccountingTask;
import com.seltezo.control.domain.EdmDocument;
import com.seltezo.control.domain.EdmRiskAnalysis;
import com.seltezo.control.domain.Organization;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the three-argument ComposableContent contract: a layout scope, the composer and an
 * Integer of change flags. invoke returns UnitValue.INSTANCE on its normal paths, and every branch
 * either composes its body or calls skipToGroupEnd, so the composer's group structure stays
 * balanced either way.
 */
public final class DocumentScreenContent implements ComposableContent {
    /**
     * Selects the branch of invoke: 0 summary header, 1 chat input bar, 2 document row, 3 document
     * list, 4 document top-bar actions, 5 document-type picker, 6 invoice form, and 7 or any other
     * value falls to the task-list default. The typed constructors set 2, 3, 4, 6 and 7; variants
     * 0, 1 and 5 can only be built through the positional constructor.
     */
    public final int variant;
    /**
     * Meaning depends on the variant: analytics state (0), the value-change callback (1), the
     * menu-expanded flag (2 and 4), the document UI state (3), the search query (5), the invoice
     * form state (6) and the task UI state (7).
     */
    public final Object fourth;
    /**
     * Per variant: subtitle text (0), send-text callback (1), type title (2), item action callback
     * (3), Android Context (4 and 6), dismiss callback (5), task view model holder (7).
     */
    public final Object second;
    /**
     * Per variant: NumberFormat (0), sent callback (1), the EdmDocument (2), DocumentState (3),
     * dialog state (4), select callback (5), bank-menu flag (6), selected-task state (7).
     */
    public final Object third;
    /**
     * Per variant: Organization (0, 3 and 7), ChatState (1), open-document callback (2),
     * DocumentViewModel (4), the list of document types to show (5), InvoiceFormViewModel (6).
     */
    public final Object first;
    /**
     * Per variant: dialog state (0 and 2), action callback (1), organization-menu flag (3, 6),
     * extra-menu flag (4), document UI state (5), menu flag (7).
     */
    public final Object fifth;

    /**
     * Builds variant 4. The context goes to second and dialogState to third because case 4 casts
     * second as Context and third as MutableLayoutState; swapping them would fail with
     * ClassCastException on the first composition.
     */
    public DocumentScreenContent(DocumentViewModel viewModel, MutableLayoutState menuExpanded,
            MutableLayoutState extraMenuExpanded, Context context, MutableLayoutState dialogState) {
        variant = 4;
        first = viewModel;
        fourth = menuExpanded;
        fifth = extraMenuExpanded;
        second = context;
        third = dialogState;
    }

    /**
     * Body of variant 3. It fills the padded area with a column that holds an organization
     * selector, a row of status filter chips, an optional error line, an optional progress bar and
     * then one of three content states. uiState is read through getValue at each point of use, so
     * every check sees the current DocumentData for this pass. Returns UnitValue.INSTANCE whether
     * the body is composed or skipped.
     */
    private final Object renderDocumentEditor(Object scopeArg, Object composerArg, Object flagsArg) {
        // The casts mirror the variant-3 constructor: uiState in fourth, onItemAction in second,
        // documentState in third, organization in first and the menu flag in fifth; any other
        // layout throws ClassCastException here.
        StateReader uiState = (MutableLayoutState) fourth;
        ValueCallback onItemAction = (ValueCallback) second;
        DocumentState documentState = (DocumentState) third;
        Organization organization = (Organization) first;
        MutableLayoutState organizationMenuExpanded = (MutableLayoutState) fifth;
        LayoutScope padding = (LayoutScope) scopeArg;
        ComposerScope composer = (ComposerScope) composerArg;
        // Unboxing the flags Integer throws NullPointerException on null; the low bits carry the
        // caller's change information for the scope parameter.
        int flags = (Integer) flagsArg;
        HorizontalBiasAlignment centerHorizontally = AlignmentSpec.centerHorizontally;
        BoxAlignment center = AlignmentSpec.center;
        // getClass() serves as a null check, so a null padding scope throws NullPointerException
        // before any node is emitted.
        padding.getClass();
        // When neither bit of mask 6 is set the caller supplied no change information for padding,
        // so it is computed here: 4 marks it changed since the last composition, 2 marks it the
        // same.
        if ((flags & 6) == 0) {
            flags |= composer.changed(padding) ? 4 : 2;
        }
        // The second argument is false only when (flags & 0x13) equals 18, i.e. padding unchanged
        // (2), bit 16 set and the force bit 1 clear. Example: flags 16 with an unchanged padding
        // becomes 18 and allows the skip path; flags 0 with an unchanged padding becomes 2 and
        // passes true.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The scaffold padding is applied first and the fill-size element second, so the
            // column fills only the space left inside the padding.
            Modifier2 columnModifier = androidx.compose.foundation.layout.a.j(modifierCompanion, padding)
                    .then(androidx.compose.foundation.layout.c.c);
            HorizontalBiasAlignment start = AlignmentSpec.start;
            VerticalArrangement top = Arrangements.top;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
            // Key hash, current locals and the materialized modifier are captured before the node
            // starts and pushed into it by the setters below; the same capture, start, update
            // sequence repeats for every node emitted in this file.
            int keyHash = composer.compoundKeyHash;
            NodeHolder locals = composer.currentLocals();
            Modifier2 materialized = ModifierUtils.materialize(composer, columnModifier);
            UiNodeCompanion.instance.getClass();
            DefaultValueFactory factory = ComposeNodeSlots.factory;
            // On recomposition the existing node is reused, and a new one is created only while
            // the composer is inserting; both paths must be followed by the same setter calls so
            // the node ends up with current values.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
            ComposeNodeSetter.update(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = ComposeNodeSlots.setLocals;
            ComposeNodeSetter.update(composer, setLocals, locals);
            NodeSetter setKeyHash = ComposeNodeSlots.setCompositeKeyHash;
            // The key hash is written only on insertion or when the remembered value differs, so
            // stable recompositions do not rewrite it.
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
                Builders.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = ComposeNodeSlots.setModifier;
            ComposeNodeSetter.update(composer, setModifier, materialized);
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c.a;
            // The organization selector box spans the full width with the two padding values 16
            // and 8.
            Modifier2 boxModifier = androidx.compose.foundation.layout.a.l(fillMaxWidth, 16.0F, 8.0F);
            BoxMeasurePolicy boxPolicy = BoxComposable.measurePolicy(AlignmentSpec.topStart, false);
            int boxKeyHash = composer.compoundKeyHash;
            NodeHolder boxLocals = composer.currentLocals();
            Modifier2 boxMaterialized = ModifierUtils.materialize(composer, boxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.update(composer, setMeasurePolicy, boxPolicy);
            ComposeNodeSetter.update(composer, setLocals, boxLocals);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), boxKeyHash)) {
                Builders.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            ComposeNodeSetter.update(composer, setModifier, boxMaterialized);
            String name;
            // Falls back to the prompt "Select an organization" when no organization is set or its
            // name is null; the assignment inside the condition keeps a non-null name with a
            // single getName call.
            if (organization == null || (name = organization.getName()) == null) {
                name = "Выберите организацию";
            }
            long textColor;
            // An empty organizationId paints the field text in the error color, otherwise primary.
            // Each branch opens a group with its own key so the composer can tell which branch ran
            // last time; here the two branches share the endGroup that follows.
            if (((DocumentData) uiState.getValue()).organizationId.length() == 0) {
                composer.startReplaceGroup(792220809);
                textColor = ((ColorsHolder) composer.consume(ColorSchemeLocals.localColors)).error;
            } else {
                composer.startReplaceGroup(792221995);
                textColor = ((ColorsHolder) composer.consume(ColorSchemeLocals.localColors)).primary;
            }
            composer.endGroup(false);
            long borderColor;
            // Same empty-organization test for the border: error color when no organization is
            // chosen, onSurfaceVariant otherwise. These branches each close their own group, which
            // is equivalent to the shared close used for the text color.
            if (((DocumentData) uiState.getValue()).organizationId.length() == 0) {
                composer.startReplaceGroup(792226025);
                borderColor = ((ColorsHolder) composer.consume(ColorSchemeLocals.localColors)).error;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(792227211);
                borderColor = ((ColorsHolder) composer.consume(ColorSchemeLocals.localColors)).onSurfaceVariant;
                composer.endGroup(false);
            }
            FieldColors fieldColors = FieldColorDefaults.colors(textColor, borderColor, composer);
            // The value-change handler captures nothing, so it is created once and cached in the
            // composer slot. Remembered slots are matched by call order, so the rememberedValue
            // calls in this method must run in the same sequence on every pass.
            Object onValueChange = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (onValueChange == empty) {
                onValueChange = new ValueCallbackLambda(16);
                composer.updateRememberedValue(onValueChange);
            }
            // Shows the organization name, or the prompt, in an outlined field sized by
            // fillMaxWidth, with the label and trailing icon taken from ScreenSingletons and
            // colors from fieldColors.
            CounterpartyField.outlinedTextField(name, (ValueCallback) onValueChange, fillMaxWidth, false, true, null,
                    ScreenSingletons.organizationLabel, null, null, ScreenSingletons.organizationTrailingIcon, null,
                    null, false, null, null, null, false, 0, 0, null, null, fieldColors, composer, 806904240, 0,
                    4193704);
            // A box layered in the same parent carries the click handler; the callback is built
            // once over organizationMenuExpanded and reused, since it depends only on that state
            // holder.
            Modifier2 overlayModifier = androidx.compose.foundation.layout.b.a.b();
            Object openMenu = composer.rememberedValue();
            if (openMenu == empty) {
                openMenu = new StateToggleCallback(organizationMenuExpanded, 17);
                composer.updateRememberedValue(openMenu);
            }
            BoxComposable.box(androidx.compose.foundation.a.e(overlayModifier, false, null, (ActionCallback) openMenu, 7),
                    composer, 0);
            // The flag is read on every pass and passed as the dropdown's expanded argument; the
            // dismiss callback below is also built once over the same holder.
            boolean menuExpanded = (Boolean) organizationMenuExpanded.getValue();
            Object dismissMenu = composer.rememberedValue();
            if (dismissMenu == empty) {
                dismissMenu = new StateToggleCallback(organizationMenuExpanded, 18);
                composer.updateRememberedValue(dismissMenu);
            }
            // The menu body is a remembered composable lambda that captures uiState, documentState
            // and the menu flag, so the menu items can reach both the list state and the flag.
            ComposeSurfaceKt.dropdownMenu(menuExpanded, (ActionCallback) dismissMenu, null, 0L, null, null,
                    ComposableLambdaFactory.remember(741770871,
                            new ScreenContentLambda(uiState, documentState, organizationMenuExpanded, 7), composer),
                    composer, 1572912);
            // Closes the organization selector box; the chip row that follows is a sibling inside
            // the outer column.
            composer.endGroup(true);
            ScrollStateHolder scrollState = ScrollSupport.rememberScrollState(composer);
            // The chip row spans the full width, attaches an element built from a remembered
            // scroll state, and then adds a padding of 16.
            Modifier2 chipsModifier = androidx.compose.foundation.layout.a.m(ModifierUtils.attach(fillMaxWidth,
                    new androidx.compose.foundation.e(scrollState, false)), 16.0F, 0.0F, 2);
            // Chips are spaced 8 apart and centered vertically in the row.
            RowLayout rowPolicy = RowPolicies.rowPolicy(new Spacing(8.0F), AlignmentSpec.centerVertically, composer, 6);
            int rowKeyHash = composer.compoundKeyHash;
            NodeHolder rowLocals = composer.currentLocals();
            Modifier2 rowMaterialized = ModifierUtils.materialize(composer, chipsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.update(composer, setMeasurePolicy, rowPolicy);
            ComposeNodeSetter.update(composer, setLocals, rowLocals);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), rowKeyHash)) {
                Builders.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            ComposeNodeSetter.update(composer, setModifier, rowMaterialized);
            // Groups the six chips; the filter list is fixed, so each pass emits the same six
            // chips and the same remembered slots in the same order.
            composer.startReplaceGroup(-1057757223);
            // Each pair is (status code, label). The null status stands for all documents; the
            // five codes are compared with DocumentData.statusFilter. Labels read All, Drafts,
            // Approval, Approved, Sent and Archive.
            ValuePair[] filters = new ValuePair[6];
            filters[0] = new ValuePair(null, "Все");
            filters[1] = new ValuePair("draft", "Черновики");
            filters[2] = new ValuePair("review", "Согласование");
            filters[3] = new ValuePair("approved", "Утверждённые");
            ValuePair sentFilter = new ValuePair("sent", "Отправленные");
            ValuePair archivedFilter = new ValuePair("archived", "Архив");
            filters[4] = sentFilter;
            filters[5] = archivedFilter;
            for (ValuePair filter : (List<ValuePair>) CollectionUtils.listOf(filters)) {
                String status = (String) filter.first;
                String label = (String) filter.second;
                // With statusFilter "approved" only the fourth chip is selected; the first chip
                // carries a null status, so it is the one that matches when no filter is set.
                boolean selected = Objects2.areEqual(((DocumentData) uiState.getValue()).statusFilter, status);
                // Uses | rather than || so both changed calls run on every pass; each consults a
                // composer slot, and skipping one would misalign the slots of later chips.
                boolean changed = composer.changedInstance(documentState) | composer.changed(status);
                Object onSelect = composer.rememberedValue();
                // The select handler is rebuilt when documentState or this chip's status changes
                // and reused otherwise; it dispatches on documentState with the chip's status.
                if (changed || onSelect == empty) {
                    onSelect = new DispatchAction(documentState, 13, status);
                    composer.updateRememberedValue(onSelect);
                }
                Chips.filterChip(selected, (ActionCallback) onSelect,
                        ComposableLambdaFactory.remember(761889000, new TextContentLambda(label, 11), composer), null,
                        false, null, null, null, null, null, null, composer, 384, 4088);
            }
            // Closes the chip group and then the chip row node, in that order.
            composer.endGroup(false);
            composer.endGroup(true);
            // An error message, when present, is drawn below the chips with 16 padding in the
            // error color; a null error emits only an empty group.
            String error = ((DocumentData) uiState.getValue()).error;
            if (error == null) {
                composer.startReplaceGroup(800957322);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(800957323);
                long errorColor = ((ColorsHolder) composer.consume(ColorSchemeLocals.localColors)).error;
                ComposeTextKt.text(error, androidx.compose.foundation.layout.a.k(modifierCompanion, 16.0F), errorColor,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131064);
                composer.endGroup(false);
            }
            // While loading, a full-width progress bar sits under the filters, even when the list
            // below is also shown.
            if (((DocumentData) uiState.getValue()).loading) {
                composer.startReplaceGroup(801110804);
                ProgressIndicators.linear(androidx.compose.foundation.layout.c.a, 0L, 0L, composer, 6);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(801187684);
                composer.endGroup(false);
            }
            // Three content states. No organization and not loading shows the selection prompt;
            // documents present or still loading shows the list; otherwise the empty-list message.
            // Example: organizationId "" with loading true falls to the second test and shows the
            // list, because loading is true.
            if (((DocumentData) uiState.getValue()).organizationId.length() == 0
                    && !((DocumentData) uiState.getValue()).loading) {
                composer.startReplaceGroup(801277553);
                // The prompt fills the remaining area in a centered box that holds a horizontally
                // centered column.
                FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
                BoxMeasurePolicy emptyBoxPolicy = BoxComposable.measurePolicy(center, false);
                int emptyKeyHash = composer.compoundKeyHash;
                NodeHolder emptyLocals = composer.currentLocals();
                Modifier2 emptyMaterialized = ModifierUtils.materialize(composer, fillMaxSize);
                UiNodeCompanion.instance.getClass();
                DefaultValueFactory emptyFactory = ComposeNodeSlots.factory;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(emptyFactory);
                } else {
                    composer.useNode();
                }
                NodeSetter emptySetPolicy = ComposeNodeSlots.setMeasurePolicy;
                ComposeNodeSetter.update(composer, emptySetPolicy, emptyBoxPolicy);
                NodeSetter emptySetLocals = ComposeNodeSlots.setLocals;
                ComposeNodeSetter.update(composer, emptySetLocals, emptyLocals);
                NodeSetter emptySetKeyHash = ComposeNodeSlots.setCompositeKeyHash;
                if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), emptyKeyHash)) {
                    Builders.applyKeyHash(emptyKeyHash, composer, emptyKeyHash, emptySetKeyHash);
                }
                NodeSetter emptySetModifier = ComposeNodeSlots.setModifier;
                ComposeNodeSetter.update(composer, emptySetModifier, emptyMaterialized);
                ColumnMeasurePolicy messagePolicy = ColumnPolicies.columnPolicy(top, centerHorizontally, composer, 48);
                int messageKeyHash = composer.compoundKeyHash;
                NodeHolder messageLocals = composer.currentLocals();
                Modifier2 messageMaterialized = ModifierUtils.materialize(composer, modifierCompanion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(emptyFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.update(composer, emptySetPolicy, messagePolicy);
                ComposeNodeSetter.update(composer, emptySetLocals, messageLocals);
                if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), messageKeyHash)) {
                    Builders.applyKeyHash(messageKeyHash, composer, messageKeyHash, emptySetKeyHash);
                }
                ComposeNodeSetter.update(composer, emptySetModifier, messageMaterialized);
                // A 64-unit gray organization icon above the text "Select an organization".
                IconVector icon = BusinessIcons.organization();
                Modifier2 iconModifier = androidx.compose.foundation.layout.c.k(modifierCompanion, 64.0F);
                long gray = ColorConstants.gray;
                IconComposable.icon(icon, null, iconModifier, gray, composer, 3504, 0);
                ComposeTextKt.text("Выберите организацию", null, gray, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 131066);
                // Must close everything this branch opened, the message column, the box and the
                // replace group, so the group structure matches what the other branches leave
                // behind.
                Builders.endNodes(composer, true, true, false);
            } else if (!((DocumentData) uiState.getValue()).documents.isEmpty()
                    || ((DocumentData) uiState.getValue()).loading) {
                composer.startReplaceGroup(802259416);
                ContentPadding contentPadding = new ContentPadding(16.0F, 16.0F, 16.0F, 16.0F);
                Spacing spacing = new Spacing(8.0F);
                // The list content captures uiState, onItemAction and documentState, so it is
                // rebuilt when any of them changes; | keeps all three changed checks running on
                // every pass.
                boolean changed = composer.changed(uiState) | composer.changed(onItemAction)
                        | composer.changedInstance(documentState);
                Object listContent = composer.rememberedValue();
                if (changed || listContent == empty) {
                    listContent = new LazyListContent(uiState, onItemAction, documentState, 7);
                    composer.updateRememberedValue(listContent);
                }
                // Lazy column with 16 padding on every side and 8 spacing between items; the items
                // come from the remembered LazyListContent.
                LazyDslKt.lazyColumn(null, null, contentPadding, false, spacing, null, null, false,
                        (ValueCallback) listContent, composer, 24960, 235);
                composer.endGroup(false);
            } else {
                // Empty-list state: a centered document icon, the text "No documents" and the hint
                // "Create a document from an approved template" in the bodySmall style.
                composer.startReplaceGroup(801737469);
                FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
                BoxMeasurePolicy emptyBoxPolicy = BoxComposable.measurePolicy(center, false);
                int emptyKeyHash = composer.compoundKeyHash;
                NodeHolder emptyLocals = composer.currentLocals();
                Modifier2 emptyMaterialized = ModifierUtils.materialize(composer, fillMaxSize);
                UiNodeCompanion.instance.getClass();
                DefaultValueFactory emptyFactory = ComposeNodeSlots.factory;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(emptyFactory);
                } else {
                    composer.useNode();
                }
                NodeSetter emptySetPolicy = ComposeNodeSlots.setMeasurePolicy;
                ComposeNodeSetter.update(composer, emptySetPolicy, emptyBoxPolicy);
                NodeSetter emptySetLocals = ComposeNodeSlots.setLocals;
                ComposeNodeSetter.update(composer, emptySetLocals, emptyLocals);
                NodeSetter emptySetKeyHash = ComposeNodeSlots.setCompositeKeyHash;
                if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), emptyKeyHash)) {
                    Builders.applyKeyHash(emptyKeyHash, composer, emptyKeyHash, emptySetKeyHash);
                }
                NodeSetter emptySetModifier = ComposeNodeSlots.setModifier;
                ComposeNodeSetter.update(composer, emptySetModifier, emptyMaterialized);
                ColumnMeasurePolicy messagePolicy = ColumnPolicies.columnPolicy(top, centerHorizontally, composer, 48);
                int messageKeyHash = composer.compoundKeyHash;
                NodeHolder messageLocals = composer.currentLocals();
                Modifier2 messageMaterialized = ModifierUtils.materialize(composer, modifierCompanion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(emptyFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.update(composer, emptySetPolicy, messagePolicy);
                ComposeNodeSetter.update(composer, emptySetLocals, messageLocals);
                if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), messageKeyHash)) {
                    Builders.applyKeyHash(messageKeyHash, composer, messageKeyHash, emptySetKeyHash);
                }
                ComposeNodeSetter.update(composer, emptySetModifier, messageMaterialized);
                IconVector icon = DocumentIcons.document();
                Modifier2 iconModifier = androidx.compose.foundation.layout.c.k(modifierCompanion, 64.0F);
                long gray = ColorConstants.gray;
                IconComposable.icon(icon, null, iconModifier, gray, composer, 3504, 0);
                ComposeTextKt.text("Нет документов", null, gray, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 390, 0, 131066);
                ComposeTextKt.text("Создайте документ из утверждённого шаблона", null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, ((ThemeTypography) composer.consume(TypographyLocals.localTypography)).bodySmall,
                        composer, 6, 0, 65534);
                Builders.endNodes(composer, true, true, false);
            }
            // Closes the outer column opened at the start of the body.
            composer.endGroup(true);
        } else {
            // When skipping, the composer keeps the previously emitted content for this group.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Body of variant 6, a two-step invoice form in a vertically scrolling column with 12 spacing
     * and 16 padding. An error card appears above the form when the state holds an error. Step 1
     * shows the details step and any other step value shows the items step. Each callback passed
     * down is a remembered method reference on the view model.
     */
    private final Object renderCreateForm(Object scopeArg, Object composerArg, Object flagsArg) {
        InvoiceFormViewModel viewModel = (InvoiceFormViewModel) first;
        Context context = (Context) second;
        MutableLayoutState formState = (MutableLayoutState) fourth;
        MutableLayoutState organizationMenuExpanded = (MutableLayoutState) fifth;
        // bankMenuExpanded comes from third, matching the variant-6 constructor, which stores it
        // there while the organization flag goes to fifth.
        MutableLayoutState bankMenuExpanded = (MutableLayoutState) third;
        LayoutScope padding = (LayoutScope) scopeArg;
        ComposerScope composer = (ComposerScope) composerArg;
        int flags = (Integer) flagsArg;
        padding.getClass();
        if ((flags & 6) == 0) {
            flags |= composer.changed(padding) ? 4 : 2;
        }
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            // Order of modifiers: scaffold padding, fill size, vertical scroll over a remembered
            // scroll state, then an inner padding of 16, so the padding scrolls together with the
            // content.
            Modifier2 columnModifier = androidx.compose.foundation.layout.a.k(ScrollSupport.verticalScroll(
                    androidx.compose.foundation.layout.a.j(ModifierCompanion.INSTANCE, padding)
                            .then(androidx.compose.foundation.layout.c.c),
                    ScrollSupport.rememberScrollState(composer)), 16.0F);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(new Spacing(12.0F), AlignmentSpec.start,
                    composer, 6);
            int keyHash = composer.compoundKeyHash;
            NodeHolder locals = composer.currentLocals();
            Modifier2 materialized = ModifierUtils.materialize(composer, columnModifier);
            UiNodeCompanion.instance.getClass();
            DefaultValueFactory factory = ComposeNodeSlots.factory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.update(composer, ComposeNodeSlots.setMeasurePolicy, columnPolicy);
            ComposeNodeSetter.update(composer, ComposeNodeSlots.setLocals, locals);
            NodeSetter setKeyHash = ComposeNodeSlots.setCompositeKeyHash;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
                Builders.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeNodeSetter.update(composer, ComposeNodeSlots.setModifier, materialized);
            // The error card uses the errorContainer color; its content lambda receives both the
            // message and the view model.
            String error = ((InvoiceCreateState) formState.getValue()).error;
            if (error == null) {
                composer.startReplaceGroup(-923428203);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-923428202);
                CounterpartyField.card(null, null,
                        CardColorDefaults.colors(((ColorsHolder) composer.consume(ColorSchemeLocals.localColors))
                                .errorContainer, 0L, composer, 0, 14),
                        null, null, ComposableLambdaFactory.remember(-1966233716,
                                new MessageContentLambda(error, 9, viewModel), composer),
                        composer, 196608, 27);
                composer.endGroup(false);
            }
            // step selects the visible part: 1 gives the details step; 2, 0 or any other value
            // gives the items step.
            int step = ((InvoiceCreateState) formState.getValue()).step;
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (step == 1) {
                composer.startReplaceGroup(-922909572);
                InvoiceCreateState state = (InvoiceCreateState) formState.getValue();
                boolean organizationsExpanded = (Boolean) organizationMenuExpanded.getValue();
                // The two menu-flag setters capture only their state holders, so each is created
                // once and reused.
                Object setOrganizationsExpanded = composer.rememberedValue();
                if (setOrganizationsExpanded == empty) {
                    setOrganizationsExpanded = new StateSetterCallback(organizationMenuExpanded, 12);
                    composer.updateRememberedValue(setOrganizationsExpanded);
                }
                ValueCallback onOrganizationsExpandedChange = (ValueCallback) setOrganizationsExpanded;
                boolean banksExpanded = (Boolean) bankMenuExpanded.getValue();
                Object setBanksExpanded = composer.rememberedValue();
                if (setBanksExpanded == empty) {
                    setBanksExpanded = new StateSetterCallback(bankMenuExpanded, 13);
                    composer.updateRememberedValue(setBanksExpanded);
                }
                ValueCallback onBanksExpandedChange = (ValueCallback) setBanksExpanded;
                // Each method reference is rebuilt only when the view model instance changes, so a
                // new view model rebinds every callback on the next pass.
                boolean changedSelect = composer.changedInstance(viewModel);
                Object selectRef = composer.rememberedValue();
                if (changedSelect || selectRef == empty) {
                    ValueFunctionRef ref = new ValueFunctionRef(1, viewModel, InvoiceFormViewModel.class,
                            "onSelectOrganization", "onSelectOrganization(Ljava/lang/String;)V", 0, 0, 19);
                    composer.updateRememberedValue(ref);
                    selectRef = ref;
                }
                ValueCallback onSelectOrganization = (ValueCallback) (CallableRef) selectRef;
                boolean changedNumber = composer.changedInstance(viewModel);
                Object numberRef = composer.rememberedValue();
                if (changedNumber || numberRef == empty) {
                    ValueFunctionRef ref = new ValueFunctionRef(1, viewModel, InvoiceFormViewModel.class,
                            "onDocumentNumberChange", "onDocumentNumberChange(Ljava/lang/String;)V", 0, 0, 20);
                    composer.updateRememberedValue(ref);
                    numberRef = ref;
                }
                ValueCallback onDocumentNumberChange = (ValueCallback) (CallableRef) numberRef;
                // The date picker action captures context, formState and viewModel, so it is
                // rebuilt when any of them changes; the due-date action repeats the same pattern.
                boolean changedDate = composer.changedInstance(context) | composer.changed(formState)
                        | composer.changedInstance(viewModel);
                Object dateAction = composer.rememberedValue();
                if (changedDate || dateAction == empty) {
                    // The two FormActionLambda instances differ only in their last argument, 0 for
                    // the date callback and 1 for the due-date callback.
                    dateAction = new FormActionLambda(viewModel, formState, context, 0);
                    composer.updateRememberedValue(dateAction);
                }
                ActionCallback onPickDate = (ActionCallback) dateAction;
                boolean changedPaymentDue = composer.changedInstance(viewModel);
                Object paymentDueRef = composer.rememberedValue();
                if (changedPaymentDue || paymentDueRef == empty) {
                    ValueFunctionRef ref = new ValueFunctionRef(1, viewModel, InvoiceFormViewModel.class,
                            "togglePaymentDue", "togglePaymentDue(Z)V", 0, 0, 22);
                    composer.updateRememberedValue(ref);
                    paymentDueRef = ref;
                }
                ValueCallback onTogglePaymentDue = (ValueCallback) (CallableRef) paymentDueRef;
                boolean changedDueDate = composer.changedInstance(context) | composer.changed(formState)
                        | composer.changedInstance(viewModel);
                Object dueDateAction = composer.rememberedValue();
                if (changedDueDate || dueDateAction == empty) {
                    dueDateAction = new FormActionLambda(viewModel, formState, context, 1);
                    composer.updateRememberedValue(dueDateAction);
                }
                ActionCallback onPickDueDate = (ActionCallback) dueDateAction;
                boolean changedBank = composer.changedInstance(viewModel);
                Object bankRef = composer.rememberedValue();
                if (changedBank || bankRef == empty) {
                    ValueFunctionRef ref = new ValueFunctionRef(1, viewModel, InvoiceFormViewModel.class,
                            "onBankAccountSelect",
                            "onBankAccountSelect(Lcom/seltezo/control/presentation/edm/BankAccountOption;)V", 0, 0, 24);
                    composer.updateRememberedValue(ref);
                    bankRef = ref;
                }
                ValueCallback onBankAccountSelect = (ValueCallback) (CallableRef) bankRef;
                boolean changedName = composer.changedInstance(viewModel);
                Object nameRef = composer.rememberedValue();
                if (changedName || nameRef == empty) {
                    ValueFunctionRef ref = new ValueFunctionRef(1, viewModel, InvoiceFormViewModel.class,
                            "onCounterpartyNameChange", "onCounterpartyNameChange(Ljava/lang/String;)V", 0, 0, 11);
                    composer.updateRememberedValue(ref);
                    nameRef = ref;
                }
                ValueCallback onCounterpartyNameChange = (ValueCallback) (CallableRef) nameRef;
                boolean changedInn = composer.changedInstance(viewModel);
                Object innRef = composer.rememberedValue();
                if (changedInn || innRef == empty) {
                    ValueFunctionRef ref = new ValueFunctionRef(1, viewModel, InvoiceFormViewModel.class,
                            "onCounterpartyInnChange", "onCounterpartyInnChange(Ljava/lang/String;)V", 0, 0, 12);
                    composer.updateRememberedValue(ref);
                    innRef = ref;
                }
                ValueCallback onCounterpartyInnChange = (ValueCallback) (CallableRef) innRef;
                boolean changedPicker = composer.changedInstance(viewModel);
                Object pickerRef = composer.rememberedValue();
                if (changedPicker || pickerRef == empty) {
                    ActionFunctionRef ref = new ActionFunctionRef(0, viewModel, InvoiceFormViewModel.class,
                            "openCounterpartyPicker", "openCounterpartyPicker()V", 0, 0, 6);
                    composer.updateRememberedValue(ref);
                    pickerRef = ref;
                }
                ActionCallback onOpenCounterpartyPicker = (ActionCallback) (CallableRef) pickerRef;
                boolean changedSelectCounterparty = composer.changedInstance(viewModel);
                Object selectCounterpartyRef = composer.rememberedValue();
                if (changedSelectCounterparty || selectCounterpartyRef == empty) {
                    ValueFunctionRef ref = new ValueFunctionRef(1, viewModel, InvoiceFormViewModel.class,
                            "selectCounterparty", "selectCounterparty(Lcom/seltezo/control/domain/Counterparty;)V", 0, 0,
                            13);
                    composer.updateRememberedValue(ref);
                    selectCounterpartyRef = ref;
                }
                ValueCallback onSelectCounterparty = (ValueCallback) (CallableRef) selectCounterpartyRef;
                boolean changedFill = composer.changedInstance(viewModel);
                Object fillRef = composer.rememberedValue();
                if (changedFill || fillRef == empty) {
                    ActionFunctionRef ref = new ActionFunctionRef(0, viewModel, InvoiceFormViewModel.class,
                            "fillCounterpartyByInn", "fillCounterpartyByInn()V", 0, 0, 7);
                    composer.updateRememberedValue(ref);
                    fillRef = ref;
                }
                ActionCallback onFillCounterpartyByInn = (ActionCallback) (CallableRef) fillRef;
                boolean changedComment = composer.changedInstance(viewModel);
                Object commentRef = composer.rememberedValue();
                if (changedComment || commentRef == empty) {
                    ValueFunctionRef ref = new ValueFunctionRef(1, viewModel, InvoiceFormViewModel.class,
                            "onCommentChange", "onCommentChange(Ljava/lang/String;)V", 0, 0, 14);
                    composer.updateRememberedValue(ref);
                    commentRef = ref;
                }
                // detailsStep receives the form state, both menu flags with their setters and
                // thirteen callbacks in a fixed order that must match its parameter list.
                OrderScreens.detailsStep(state, organizationsExpanded, onOrganizationsExpandedChange, banksExpanded,
                        onBanksExpandedChange, onSelectOrganization, onDocumentNumberChange, onPickDate,
                        onTogglePaymentDue, onPickDueDate, onBankAccountSelect, onCounterpartyNameChange,
                        onCounterpartyInnChange, onOpenCounterpartyPicker, onSelectCounterparty,
                        onFillCounterpartyByInn, (ValueCallback) (CallableRef) commentRef, composer, 24960);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-921711236);
                // Items step: the draft item fields, the product picker, adding an item and
                // removing one by its String key.
                InvoiceCreateState state = (InvoiceCreateState) formState.getValue();
                boolean changedItemName = composer.changedInstance(viewModel);
                Object itemNameRef = composer.rememberedValue();
                if (changedItemName || itemNameRef == empty) {
                    ValueFunctionRef ref = new ValueFunctionRef(1, viewModel, InvoiceFormViewModel.class,
                            "onDraftItemNameChange", "onDraftItemNameChange(Ljava/lang/String;)V", 0, 0, 15);
                    composer.updateRememberedValue(ref);
                    itemNameRef = ref;
                }
                ValueCallback onDraftItemNameChange = (ValueCallback) (CallableRef) itemNameRef;
                boolean changedQuantity = composer.changedInstance(viewModel);
                Object quantityRef = composer.rememberedValue();
                if (changedQuantity || quantityRef == empty) {
                    ValueFunctionRef ref = new ValueFunctionRef(1, viewModel, InvoiceFormViewModel.class,
                            "onDraftQuantityChange", "onDraftQuantityChange(Ljava/lang/String;)V", 0, 0, 16);
                    composer.updateRememberedValue(ref);
                    quantityRef = ref;
                }
                ValueCallback onDraftQuantityChange = (ValueCallback) (CallableRef) quantityRef;
                boolean changedPrice = composer.changedInstance(viewModel);
                Object priceRef = composer.rememberedValue();
                if (changedPrice || priceRef == empty) {
                    ValueFunctionRef ref = new ValueFunctionRef(1, viewModel, InvoiceFormViewModel.class,
                            "onDraftPriceChange", "onDraftPriceChange(Ljava/lang/String;)V", 0, 0, 17);
                    composer.updateRememberedValue(ref);
                    priceRef = ref;
                }
                ValueCallback onDraftPriceChange = (ValueCallback) (CallableRef) priceRef;
                boolean changedProductPicker = composer.changedInstance(viewModel);
                Object productPickerRef = composer.rememberedValue();
                if (changedProductPicker || productPickerRef == empty) {
                    ActionFunctionRef ref = new ActionFunctionRef(0, viewModel, InvoiceFormViewModel.class,
                            "openProductPicker", "openProductPicker()V", 0, 0, 8);
                    composer.updateRememberedValue(ref);
                    productPickerRef = ref;
                }
                ActionCallback onOpenProductPicker = (ActionCallback) (CallableRef) productPickerRef;
                boolean changedAdd = composer.changedInstance(viewModel);
                Object addRef = composer.rememberedValue();
                if (changedAdd || addRef == empty) {
                    // addItem returns a boolean (descriptor "()Z"), so it is bound through
                    // BooleanFunctionRef and then handed over as an ActionCallback.
                    BooleanFunctionRef ref = new BooleanFunctionRef(0, viewModel, InvoiceFormViewModel.class, "addItem",
                            "addItem()Z", 8, 4);
                    composer.updateRememberedValue(ref);
                    addRef = ref;
                }
                ActionCallback onAddItem = (ActionCallback) addRef;
                boolean changedRemove = composer.changedInstance(viewModel);
                Object removeRef = composer.rememberedValue();
                if (changedRemove || removeRef == empty) {
                    ValueFunctionRef ref = new ValueFunctionRef(1, viewModel, InvoiceFormViewModel.class, "removeItem",
                            "removeItem(Ljava/lang/String;)V", 0, 0, 18);
                    composer.updateRememberedValue(ref);
                    removeRef = ref;
                }
                // itemsStep receives the state and six callbacks, the last being the remembered
                // removeItem reference.
                OrderScreens.itemsStep(state, onDraftItemNameChange, onDraftQuantityChange, onDraftPriceChange,
                        onOpenProductPicker, onAddItem, (ValueCallback) (CallableRef) removeRef, composer, 0);
                composer.endGroup(false);
            }
            // Closes the scrolling form column.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Dispatches on variant. The five slots are copied into locals once and each case casts only
     * the ones it uses; cases 3 and 6 delegate to the private methods, which read the fields
     * directly.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        int kind = variant;
        VerticalArrangement top = Arrangements.top;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        UnitValue result = UnitValue.INSTANCE;
        EmptyMarker empty = ComposerConstants.EMPTY;
        Object thirdArg = third;
        Object fifthArg = fifth;
        Object fourthArg = fourth;
        Object firstArg = first;
        Object secondArg = second;
        switch (kind) {
            case 0:
                {
                    // Variant 0 casts: organization, subtitle, number format, analytics state and
                    // dialog state, in slot order first to fifth.
                    Organization organization = (Organization) firstArg;
                    String subtitle = (String) secondArg;
                    NumberFormat format = (NumberFormat) thirdArg;
                    StateReader analyticsState = (MutableLayoutState) fourthArg;
                    MutableLayoutState dialogState = (MutableLayoutState) fifthArg;
                    WeightedScope column = (WeightedScope) scopeArg;
                    ComposerScope composer = (ComposerScope) composerArg;
                    int flags = (Integer) flagsArg;
                    // The column scope is only null-checked; it is not change-tracked, so the skip
                    // test below looks at bit 16 and the force bit 1 only.
                    column.getClass();
                    // (flags & 0x11) equal to 16 means bit 16 is set and the force bit is clear,
                    // the only case that allows skipping.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        String name;
                        if (organization != null) {
                            name = organization.getName();
                        } else {
                            name = null;
                        }
                        // A missing organization or name becomes an empty string, so the header
                        // always gets a non-null title.
                        String organizationName = name == null ? "" : name;
                        FinancialSummary summary = ((AnalyticsState) analyticsState.getValue()).financialSummary;
                        // The number format is null-checked before it is passed to the header.
                        format.getClass();
                        Object dismiss = composer.rememberedValue();
                        if (dismiss == empty) {
                            // The dismiss callback captures only the dialog state, so it is
                            // created once.
                            dismiss = new DismissCallback(dialogState, 9);
                            composer.updateRememberedValue(dismiss);
                        }
                        DashboardTopBars.summaryHeader(organizationName, subtitle, summary, format,
                                (ActionCallback) dismiss, composer, 24576);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 1:
                {
                    // Variant 1 casts: chat state, send-text callback, sent callback, value-change
                    // callback and action callback, first to fifth.
                    ChatState chatState = (ChatState) firstArg;
                    ValueCallback onSendText = (ValueCallback) secondArg;
                    ActionCallback onSent = (ActionCallback) thirdArg;
                    ValueCallback onValueChange = (ValueCallback) fourthArg;
                    ActionCallback onAction = (ActionCallback) fifthArg;
                    WeightedScope column = (WeightedScope) scopeArg;
                    ComposerScope composer = (ComposerScope) composerArg;
                    int flags = (Integer) flagsArg;
                    column.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        // The send callback wraps onSendText together with onSent and is rebuilt
                        // when either changes; onSent is also passed to the input bar separately.
                        boolean changed = composer.changed(onSendText) | composer.changed(onSent);
                        Object send = composer.rememberedValue();
                        if (changed || send == empty) {
                            send = new ForwardingCallback(onSendText, 3, onSent);
                            composer.updateRememberedValue(send);
                        }
                        ChatComponents.inputBar(chatState, (ValueCallback) send, onValueChange, onAction, onSent,
                                composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 2:
                {
                    // Variant 2 reads the document from third and the type title from second, as
                    // stored by its constructor.
                    ValueCallback onOpenDocument = (ValueCallback) firstArg;
                    EdmDocument document = (EdmDocument) thirdArg;
                    String typeTitle = (String) secondArg;
                    MutableLayoutState menuExpanded = (MutableLayoutState) fourthArg;
                    MutableLayoutState dialogState = (MutableLayoutState) fifthArg;
                    WeightedScope column = (WeightedScope) scopeArg;
                    ComposerScope composer = (ComposerScope) composerArg;
                    int flags = (Integer) flagsArg;
                    column.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.c.a;
                        // The row click handler captures onOpenDocument and the document and is
                        // rebuilt when either changes.
                        boolean changed = composer.changed(onOpenDocument) | composer.changedInstance(document);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            onClick = new DocumentClickCallback(onOpenDocument, document, 1);
                            composer.updateRememberedValue(onClick);
                        }
                        Modifier2 rowModifier = androidx.compose.foundation.layout.a.n(
                                androidx.compose.foundation.a.e(fillMaxWidth, false, null, (ActionCallback) onClick, 7),
                                16.0F, 12.0F, 0.0F, 12.0F, 4);
                        VerticalBiasAlignment centerVertically = AlignmentSpec.centerVertically;
                        // Row with start arrangement and vertical centering; the text column takes
                        // the remaining width and the menu box sits at the end.
                        RowLayout rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                        int keyHash = composer.compoundKeyHash;
                        NodeHolder locals = composer.currentLocals();
                        Modifier2 materialized = ModifierUtils.materialize(composer, rowModifier);
                        UiNodeCompanion.instance.getClass();
                        DefaultValueFactory factory = ComposeNodeSlots.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                        ComposeNodeSetter.update(composer, setMeasurePolicy, rowPolicy);
                        NodeSetter setLocals = ComposeNodeSlots.setLocals;
                        ComposeNodeSetter.update(composer, setLocals, locals);
                        NodeSetter setKeyHash = ComposeNodeSlots.setCompositeKeyHash;
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
                            Builders.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = ComposeNodeSlots.setModifier;
                        ComposeNodeSetter.update(composer, setModifier, materialized);
                        // The text column gets weight 1 with fill enabled; a positive weight is
                        // required and values above Float.MAX_VALUE are capped.
                        float weight = 1.0F;
                        if (1.0F > 0.0) {
                            LayoutWeightElement element = new LayoutWeightElement(1.0F > Float.MAX_VALUE
                                    ? Float.MAX_VALUE : weight, true);
                            // Text column with 4 spacing between title, details, counterparty and
                            // chips.
                            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(new Spacing(4.0F),
                                    AlignmentSpec.start, composer, 6);
                            int columnKeyHash = composer.compoundKeyHash;
                            NodeHolder columnLocals = composer.currentLocals();
                            Modifier2 columnMaterialized = ModifierUtils.materialize(composer, element);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeSetter.update(composer, setMeasurePolicy, columnPolicy);
                            ComposeNodeSetter.update(composer, setLocals, columnLocals);
                            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), columnKeyHash)) {
                                Builders.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                            }
                            ComposeNodeSetter.update(composer, setModifier, columnMaterialized);
                            // Title in semi-bold, passed together with the value 2 for one of the
                            // text options.
                            ComposeTextKt.text(document.getTitle(), null, 0L, 0L, FontWeights.semiBold, 0L, null, 0L,
                                    0, false, 2, 0, null, composer, 196608, 3072, 122846);
                            // Details line built from the type label, falling back to the
                            // document's own type when typeTitle is null, the separator " • № "
                            // and the document number.
                            String details = TextJoiner.join(typeTitle == null ? document.getDocumentType() : typeTitle,
                                    " • № ", document.getDocumentNumber());
                            CompositionLocalKey typographyKey = TypographyLocals.localTypography;
                            ComposeTextKt.text(details, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((ThemeTypography) composer.consume(typographyKey)).bodySmall, composer, 0, 0,
                                    65534);
                            // Counterparty name in gray bodySmall, shown only when not blank; the
                            // empty branch still opens and closes its own group.
                            if (!StringUtils.isBlank(document.getCounterpartyName())) {
                                composer.startReplaceGroup(-562878481);
                                String counterpartyName = document.getCounterpartyName();
                                TextStyleSpec bodySmall = ((ThemeTypography) composer.consume(typographyKey)).bodySmall;
                                ComposeTextKt.text(counterpartyName, null, ColorConstants.gray, 0L, null, 0L, null, 0L,
                                        0, false, 0, 0, bodySmall, composer, 384, 0, 65530);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(-562774135);
                                composer.endGroup(false);
                            }
                            // Chip row with 8 spacing, vertically centered.
                            RowLayout chipsPolicy = Builders.spacedRowPolicy(8.0F, centerVertically, composer, 6);
                            int chipsKeyHash = composer.compoundKeyHash;
                            NodeHolder chipsLocals = composer.currentLocals();
                            Modifier2 chipsMaterialized = ModifierUtils.materialize(composer, modifierCompanion);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeSetter.update(composer, setMeasurePolicy, chipsPolicy);
                            ComposeNodeSetter.update(composer, setLocals, chipsLocals);
                            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), chipsKeyHash)) {
                                Builders.applyKeyHash(chipsKeyHash, composer, chipsKeyHash, setKeyHash);
                            }
                            ComposeNodeSetter.update(composer, setModifier, chipsMaterialized);
                            // The status chip's click callback captures nothing and is created
                            // once; the chip's label comes from the document.
                            Object statusClick = composer.rememberedValue();
                            if (statusClick == empty) {
                                statusClick = new ClickHandlerLambda(5);
                                composer.updateRememberedValue(statusClick);
                            }
                            Chips.assistChip((ActionCallback) statusClick, ComposableLambdaFactory.remember(36476064,
                                    new DocumentItemContent(document, 1, (byte) 0), composer), null, false, null,
                                    null, null, null, null, null, composer, 54, 2044);
                            // A risk chip appears only when the document carries a risk analysis.
                            EdmRiskAnalysis riskAnalysis = document.getRiskAnalysis();
                            if (riskAnalysis == null) {
                                composer.startReplaceGroup(1190781119);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(1190781120);
                                String score = riskAnalysis.getScore();
                                long riskColor;
                                // Color by score: "high" uses the theme error color, "medium" a
                                // fixed ARGB constant, and any other score, including null, the
                                // theme primary color.
                                if (Objects2.areEqual(score, "high")) {
                                    composer.startReplaceGroup(1096341622);
                                    riskColor = ((ColorsHolder) composer.consume(ColorSchemeLocals.localColors)).error;
                                    composer.endGroup(false);
                                } else if (Objects2.areEqual(score, "medium")) {
                                    composer.startReplaceGroup(1096343106);
                                    composer.endGroup(false);
                                    // The medium branch closes its group before computing the
                                    // color because the constant needs no composition local.
                                    riskColor = ColorConverter.fromArgb(4293284096L);
                                } else {
                                    composer.startReplaceGroup(1096345656);
                                    riskColor = ((ColorsHolder) composer.consume(ColorSchemeLocals.localColors)).primary;
                                    composer.endGroup(false);
                                }
                                Object riskClick = composer.rememberedValue();
                                if (riskClick == empty) {
                                    riskClick = new ClickHandlerLambda(5);
                                    composer.updateRememberedValue(riskClick);
                                }
                                // The risk chip's container color comes from riskColor; its label
                                // lambda captures the analysis.
                                Chips.assistChip((ActionCallback) riskClick, ComposableLambdaFactory.remember(
                                        1355129172, new RiskLambda(9, riskAnalysis), composer), null, false, null,
                                        null, ChipColorDefaults.colors(riskColor, 0L, 0L, composer, 253), null, null,
                                        null, composer, 54, 1916);
                                composer.endGroup(false);
                            }
                            // Closes the chip row, then the text column.
                            composer.endGroup(true);
                            composer.endGroup(true);
                            // Box holding the menu button and its dropdown at the end of the row.
                            BoxMeasurePolicy boxPolicy = BoxComposable.measurePolicy(AlignmentSpec.topStart, false);
                            int boxKeyHash = composer.compoundKeyHash;
                            NodeHolder boxLocals = composer.currentLocals();
                            Modifier2 boxMaterialized = ModifierUtils.materialize(composer, modifierCompanion);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeSetter.update(composer, setMeasurePolicy, boxPolicy);
                            ComposeNodeSetter.update(composer, setLocals, boxLocals);
                            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), boxKeyHash)) {
                                Builders.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                            }
                            ComposeNodeSetter.update(composer, setModifier, boxMaterialized);
                            // Open and dismiss callbacks capture only menuExpanded and are created
                            // once each.
                            Object openMenu = composer.rememberedValue();
                            if (openMenu == empty) {
                                openMenu = new StateToggleCallback(menuExpanded, 23);
                                composer.updateRememberedValue(openMenu);
                            }
                            IconButtons.iconButton((ActionCallback) openMenu, null, false, null, null,
                                    ScreenSingletons.documentMenuIcon, composer, 196614, 30);
                            boolean expanded = (Boolean) menuExpanded.getValue();
                            Object dismissMenu = composer.rememberedValue();
                            if (dismissMenu == empty) {
                                dismissMenu = new StateToggleCallback(menuExpanded, 24);
                                composer.updateRememberedValue(dismissMenu);
                            }
                            // Menu content captures the open callback, the document, the menu flag
                            // and the dialog state, so its items can open the document, close the
                            // menu or raise the dialog.
                            ComposeSurfaceKt.dropdownMenu(expanded, (ActionCallback) dismissMenu, null, 0L, null, null,
                                    ComposableLambdaFactory.remember(594241564,
                                            new MenuContentLambda(onOpenDocument, document, menuExpanded, dialogState,
                                                    7), composer),
                                    composer, 1572912);
                            // Closes the menu box, then the outer row.
                            composer.endGroup(true);
                            composer.endGroup(true);
                        } else {
                            // Reached only for a non-positive weight; the message names the
                            // rejected value.
                            Errors.throwIllegalArgument(Builders.join("invalid weight ", 1.0F,
                                    "; must be greater than zero"));
                            result = null;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 3:
                return renderDocumentEditor(scopeArg, composerArg, flagsArg);
            case 4:
                {
                    // Variant 4 casts: view model, menu flag, extra menu flag, context and dialog
                    // state, matching its typed constructor.
                    DocumentViewModel viewModel = (DocumentViewModel) firstArg;
                    MutableLayoutState menuExpanded = (MutableLayoutState) fourthArg;
                    MutableLayoutState extraMenuExpanded = (MutableLayoutState) fifthArg;
                    Context context = (Context) secondArg;
                    MutableLayoutState dialogState = (MutableLayoutState) thirdArg;
                    ButtonScope row = (ButtonScope) scopeArg;
                    ComposerScope composer = (ComposerScope) composerArg;
                    int flags = (Integer) flagsArg;
                    row.getClass();
                    // Top-bar actions, left to right: a menu button with its dropdown, a send
                    // button and an extra menu button with its own dropdown.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        Object openMenu = composer.rememberedValue();
                        if (openMenu == empty) {
                            // The open and dismiss callbacks for each menu capture only that
                            // menu's flag, so they are built once.
                            openMenu = new StateToggleCallback(menuExpanded, 19);
                            composer.updateRememberedValue(openMenu);
                        }
                        IconButtons.iconButton((ActionCallback) openMenu, null, false, null, null,
                                ScreenSingletons.headerMenuIcon, composer, 196614, 30);
                        boolean expanded = (Boolean) menuExpanded.getValue();
                        Object dismissMenu = composer.rememberedValue();
                        if (dismissMenu == empty) {
                            dismissMenu = new StateToggleCallback(menuExpanded, 20);
                            composer.updateRememberedValue(dismissMenu);
                        }
                        // The main menu content captures the view model and the menu flag.
                        ComposeSurfaceKt.dropdownMenu(expanded, (ActionCallback) dismissMenu, null, 0L, null, null,
                                ComposableLambdaFactory.remember(406739315,
                                        new DocumentMenuContent(viewModel, menuExpanded, 0), composer),
                                composer, 1572912);
                        // The send button is bound to the view model's openSendDialog method and
                        // rebound only when the view model instance changes.
                        boolean changedViewModel = composer.changedInstance(viewModel);
                        Object remembered = composer.rememberedValue();
                        Object sendRef;
                        if (!changedViewModel && remembered != empty) {
                            sendRef = remembered;
                        } else {
                            sendRef = new DialogFunctionRef(0, viewModel, DocumentViewModel.class, "openSendDialog",
                                    "openSendDialog()V", 0, 0, 10);
                            composer.updateRememberedValue(sendRef);
                        }
                        IconButtons.iconButton((ActionCallback) (CallableRef) sendRef, null, false, null, null,
                                ScreenSingletons.sendIcon, composer, 196608, 30);
                        Object openExtraMenu = composer.rememberedValue();
                        if (openExtraMenu == empty) {
                            openExtraMenu = new StateToggleCallback(extraMenuExpanded, 21);
                            composer.updateRememberedValue(openExtraMenu);
                        }
                        IconButtons.iconButton((ActionCallback) openExtraMenu, null, false, null, null,
                                ScreenSingletons.extraMenuIcon, composer, 196614, 30);
                        boolean extraExpanded = (Boolean) extraMenuExpanded.getValue();
                        Object dismissExtraMenu = composer.rememberedValue();
                        if (dismissExtraMenu == empty) {
                            dismissExtraMenu = new StateToggleCallback(extraMenuExpanded, 22);
                            composer.updateRememberedValue(dismissExtraMenu);
                        }
                        // The extra menu content captures the view model, context, dialog state
                        // and its own flag.
                        ComposeSurfaceKt.dropdownMenu(extraExpanded, (ActionCallback) dismissExtraMenu, null, 0L, null,
                                null, ComposableLambdaFactory.remember(-113499940,
                                        new MenuContentLambda(viewModel, context, dialogState, extraMenuExpanded, 6),
                                        composer),
                                composer, 1572912);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 5:
                {
                    // Variant 5 takes the document types to display from first, separately from
                    // uiState; the list passed in may differ from the one held in the state.
                    List documentTypes = (List) firstArg;
                    ActionCallback onDismiss = (ActionCallback) secondArg;
                    ValueCallback onSelect = (ValueCallback) thirdArg;
                    MutableLayoutState query = (MutableLayoutState) fourthArg;
                    StateReader uiState = (MutableLayoutState) fifthArg;
                    LayoutScope padding = (LayoutScope) scopeArg;
                    ComposerScope composer = (ComposerScope) composerArg;
                    int flags = (Integer) flagsArg;
                    BoxAlignment center = AlignmentSpec.center;
                    padding.getClass();
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(padding) ? 4 : 2;
                    }
                    // Same padding change-flag logic as the document list: skipping is possible
                    // only at (flags & 0x13) equal to 18.
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        Modifier2 paddedModifier = androidx.compose.foundation.layout.a.j(modifierCompanion, padding);
                        FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
                        Modifier2 columnModifier = paddedModifier.then(fillMaxSize);
                        ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(top, AlignmentSpec.start,
                                composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        NodeHolder locals = composer.currentLocals();
                        Modifier2 materialized = ModifierUtils.materialize(composer, columnModifier);
                        UiNodeCompanion.instance.getClass();
                        DefaultValueFactory factory = ComposeNodeSlots.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                        ComposeNodeSetter.update(composer, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocals = ComposeNodeSlots.setLocals;
                        ComposeNodeSetter.update(composer, setLocals, locals);
                        NodeSetter setKeyHash = ComposeNodeSlots.setCompositeKeyHash;
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
                            Builders.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = ComposeNodeSlots.setModifier;
                        ComposeNodeSetter.update(composer, setModifier, materialized);
                        // The search field shows the query state; its setter captures only the
                        // query holder and is created once.
                        String value = (String) query.getValue();
                        Object onQueryChange = composer.rememberedValue();
                        if (onQueryChange == empty) {
                            onQueryChange = new StateSetterCallback(query, 11);
                            composer.updateRememberedValue(onQueryChange);
                        }
                        // Search field is full width with the paddings 16 and 8, a label and
                        // leading icon from DocumentTypeSingletons.
                        CounterpartyField.outlinedTextField(value, (ValueCallback) onQueryChange,
                                androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c.a, 16.0F,
                                8.0F), false, false, null, DocumentTypeSingletons.searchLabel, null,
                                DocumentTypeSingletons.searchIcon, null, null, null, false, null, null, null, true, 0,
                                0, null, null, null, composer, 102236592, 12582912, 8257208);
                        // A spinner shows only while loading and the state's own type list is
                        // empty. Example: loading with state types present but an empty displayed
                        // list skips the spinner and shows "Document types not found".
                        if (((DocumentData) uiState.getValue()).loading
                                && ((DocumentData) uiState.getValue()).documentTypes.isEmpty()) {
                            composer.startReplaceGroup(-1615634585);
                            BoxMeasurePolicy boxPolicy = BoxComposable.measurePolicy(center, false);
                            int boxKeyHash = composer.compoundKeyHash;
                            NodeHolder boxLocals = composer.currentLocals();
                            Modifier2 boxMaterialized = ModifierUtils.materialize(composer, fillMaxSize);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeSetter.update(composer, setMeasurePolicy, boxPolicy);
                            ComposeNodeSetter.update(composer, setLocals, boxLocals);
                            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), boxKeyHash)) {
                                Builders.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                            }
                            ComposeNodeSetter.update(composer, setModifier, boxMaterialized);
                            ProgressIndicators.circular(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else if (documentTypes.isEmpty()) {
                            composer.startReplaceGroup(-1615441579);
                            BoxMeasurePolicy boxPolicy = BoxComposable.measurePolicy(center, false);
                            int boxKeyHash = composer.compoundKeyHash;
                            NodeHolder boxLocals = composer.currentLocals();
                            Modifier2 boxMaterialized = ModifierUtils.materialize(composer, fillMaxSize);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeSetter.update(composer, setMeasurePolicy, boxPolicy);
                            ComposeNodeSetter.update(composer, setLocals, boxLocals);
                            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), boxKeyHash)) {
                                Builders.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                            }
                            ComposeNodeSetter.update(composer, setModifier, boxMaterialized);
                            ComposeTextKt.text("Типы документов не найдены", null,
                                    ((ColorsHolder) composer.consume(ColorSchemeLocals.localColors)).onSurfaceVariant,
                                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1615172685);
                            ContentPadding contentPadding = new ContentPadding(16.0F, 8.0F, 16.0F, 8.0F);
                            Spacing spacing = new Spacing(8.0F);
                            // The list content captures the type list, onDismiss and onSelect and
                            // is rebuilt when any changes, so choosing a type can both report the
                            // selection and dismiss.
                            boolean changed = composer.changedInstance(documentTypes) | composer.changed(onDismiss)
                                    | composer.changed(onSelect);
                            Object listContent = composer.rememberedValue();
                            if (changed || listContent == empty) {
                                listContent = new LazyListContent(documentTypes, onDismiss, onSelect, 8);
                                composer.updateRememberedValue(listContent);
                            }
                            // Lazy column with paddings 16 and 8 and 8 spacing between rows.
                            LazyDslKt.lazyColumn(null, null, contentPadding, false, spacing, null, null, false,
                                    (ValueCallback) listContent, composer, 24960, 235);
                            composer.endGroup(false);
                        }
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 6:
                return renderCreateForm(scopeArg, composerArg, flagsArg);
            default:
                {
                    // Default covers variant 7 and any unknown value; the slots are cast as the
                    // variant-7 constructor stored them.
                    ContainerHolder taskViewModel = (ContainerHolder) secondArg;
                    Organization organization = (Organization) firstArg;
                    MutableLayoutState uiState = (MutableLayoutState) fourthArg;
                    MutableLayoutState menuExpanded = (MutableLayoutState) fifthArg;
                    MutableLayoutState selectedTask = (MutableLayoutState) thirdArg;
                    LayoutScope padding = (LayoutScope) scopeArg;
                    ComposerScope composer = (ComposerScope) composerArg;
                    int flags = (Integer) flagsArg;
                    BoxAlignment center = AlignmentSpec.center;
                    padding.getClass();
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(padding) ? 4 : 2;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        // A padded full-size column with 16 inner padding and 12 spacing holds the
                        // organization selector, loading bar, error and one of three content
                        // states.
                        Modifier2 columnModifier = androidx.compose.foundation.layout.a.k(
                                androidx.compose.foundation.layout.a.j(modifierCompanion, padding)
                                        .then(androidx.compose.foundation.layout.c.c), 16.0F);
                        ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(new Spacing(12.0F),
                                AlignmentSpec.start, composer, 6);
                        int keyHash = composer.compoundKeyHash;
                        NodeHolder locals = composer.currentLocals();
                        Modifier2 materialized = ModifierUtils.materialize(composer, columnModifier);
                        UiNodeCompanion.instance.getClass();
                        DefaultValueFactory factory = ComposeNodeSlots.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                        ComposeNodeSetter.update(composer, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocals = ComposeNodeSlots.setLocals;
                        ComposeNodeSetter.update(composer, setLocals, locals);
                        NodeSetter setKeyHash = ComposeNodeSlots.setCompositeKeyHash;
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
                            Builders.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = ComposeNodeSlots.setModifier;
                        ComposeNodeSetter.update(composer, setModifier, materialized);
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.c.a;
                        BoxMeasurePolicy boxPolicy = BoxComposable.measurePolicy(AlignmentSpec.topStart, false);
                        int boxKeyHash = composer.compoundKeyHash;
                        NodeHolder boxLocals = composer.currentLocals();
                        Modifier2 boxMaterialized = ModifierUtils.materialize(composer, fillMaxWidth);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.update(composer, setMeasurePolicy, boxPolicy);
                        ComposeNodeSetter.update(composer, setLocals, boxLocals);
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), boxKeyHash)) {
                            Builders.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        ComposeNodeSetter.update(composer, setModifier, boxMaterialized);
                        String name;
                        // A missing organization or a null name shows the prompt "Select an
                        // organization".
                        if (organization == null || (name = organization.getName()) == null) {
                            name = "Выберите организацию";
                        }
                        // The value-change callback captures nothing and is created once.
                        Object ignoreInput = composer.rememberedValue();
                        if (ignoreInput == empty) {
                            ignoreInput = new NoOpCallback(14);
                            composer.updateRememberedValue(ignoreInput);
                        }
                        ValueCallback onValueChange = (ValueCallback) ignoreInput;
                        // The trailing content is a remembered lambda over the task UI state.
                        ComposableContentLambda trailingIcon = ComposableLambdaFactory.remember(-886115224,
                                new TrailingIconContent(uiState, 16), composer);
                        CounterpartyField.outlinedTextField(name, onValueChange, fillMaxWidth, false, true, null,
                                TaskScreenSingletons.organizationLabel, null, null,
                                TaskScreenSingletons.organizationTrailingIcon, null, trailingIcon, false, null, null,
                                null, false, 0, 0, null, null, null, composer, 806904240, 384, 8383912);
                        // A box layered over the field carries the menu-open click; open and
                        // dismiss callbacks capture only menuExpanded.
                        Modifier2 overlayModifier = androidx.compose.foundation.layout.b.a.b();
                        Object openMenu = composer.rememberedValue();
                        if (openMenu == empty) {
                            openMenu = new MenuToggleCallback(menuExpanded, 16);
                            composer.updateRememberedValue(openMenu);
                        }
                        BoxComposable.box(androidx.compose.foundation.a.e(overlayModifier, false, null,
                                (ActionCallback) openMenu, 7), composer, 0);
                        boolean expanded = (Boolean) menuExpanded.getValue();
                        Object dismissMenu = composer.rememberedValue();
                        if (dismissMenu == empty) {
                            dismissMenu = new MenuToggleCallback(menuExpanded, 17);
                            composer.updateRememberedValue(dismissMenu);
                        }
                        // The organization menu content captures uiState, the task view model and
                        // the menu flag.
                        ComposeSurfaceKt.dropdownMenu(expanded, (ActionCallback) dismissMenu, null, 0L, null, null,
                                ComposableLambdaFactory.remember(1495016988,
                                        new ScreenContentLambda(uiState, taskViewModel, menuExpanded, 16), composer),
                                composer, 1572912);
                        composer.endGroup(true);
                        // A full-width progress bar while tasks load; it can appear together with
                        // any content state below.
                        if (((TaskUiState) uiState.getValue()).loading) {
                            composer.startReplaceGroup(-1337511246);
                            ProgressIndicators.linear(fillMaxWidth, 0L, 0L, composer, 6);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1337423795);
                            composer.endGroup(false);
                        }
                        // Error text in bodySmall with the error color, shown only when present.
                        String error = ((TaskUiState) uiState.getValue()).error;
                        if (error == null) {
                            composer.startReplaceGroup(-1337392951);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1337392950);
                            ComposeTextKt.text(error, null,
                                    ((ColorsHolder) composer.consume(ColorSchemeLocals.localColors)).error, 0L, null,
                                    0L, null, 0L, 0, false, 0, 0,
                                    ((ThemeTypography) composer.consume(TypographyLocals.localTypography)).bodySmall,
                                    composer, 0, 0, 65530);
                            composer.endGroup(false);
                        }
                        // Content states: no organization shows the prompt; no tasks and not
                        // loading shows "No tasks yet"; otherwise the list. Example: an
                        // organization chosen, no tasks yet and loading true shows the list branch
                        // with empty groups.
                        if (((TaskUiState) uiState.getValue()).organizationId.length() == 0) {
                            composer.startReplaceGroup(-1337191543);
                            // The empty-state box takes the remaining column height through the
                            // weight modifier and the full width.
                            Modifier2 emptyModifier = WeightedScope.weightModifier().then(fillMaxWidth);
                            BoxMeasurePolicy emptyBoxPolicy = BoxComposable.measurePolicy(center, false);
                            int emptyKeyHash = composer.compoundKeyHash;
                            NodeHolder emptyLocals = composer.currentLocals();
                            Modifier2 emptyMaterialized = ModifierUtils.materialize(composer, emptyModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeSetter.update(composer, setMeasurePolicy, emptyBoxPolicy);
                            ComposeNodeSetter.update(composer, setLocals, emptyLocals);
                            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), emptyKeyHash)) {
                                Builders.applyKeyHash(emptyKeyHash, composer, emptyKeyHash, setKeyHash);
                            }
                            ComposeNodeSetter.update(composer, setModifier, emptyMaterialized);
                            ColumnMeasurePolicy messagePolicy = ColumnPolicies.columnPolicy(top,
                                    AlignmentSpec.centerHorizontally, composer, 48);
                            int messageKeyHash = composer.compoundKeyHash;
                            NodeHolder messageLocals = composer.currentLocals();
                            Modifier2 messageMaterialized = ModifierUtils.materialize(composer, modifierCompanion);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeSetter.update(composer, setMeasurePolicy, messagePolicy);
                            ComposeNodeSetter.update(composer, setLocals, messageLocals);
                            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), messageKeyHash)) {
                                Builders.applyKeyHash(messageKeyHash, composer, messageKeyHash, setKeyHash);
                            }
                            ComposeNodeSetter.update(composer, setModifier, messageMaterialized);
                            IconVector icon = BusinessIcons.organization();
                            Modifier2 iconModifier = androidx.compose.foundation.layout.c.k(modifierCompanion, 64.0F);
                            CompositionLocalKey colorsKey = ColorSchemeLocals.localColors;
                            IconComposable.icon(icon, null, iconModifier,
                                    ((ColorsHolder) composer.consume(colorsKey)).onSurfaceVariant, composer, 432, 0);
                            // A 16-unit spacer separates the icon from the prompt "Select an
                            // organization to view tasks".
                            SpacerComposable.spacer(composer,
                                    androidx.compose.foundation.layout.c.e(modifierCompanion, 16.0F));
                            TextStyleSpec bodyMedium =
                                    ((ThemeTypography) composer.consume(TypographyLocals.localTypography)).bodyMedium;
                            ComposeTextKt.text("Выберите организацию для просмотра задач", null,
                                    ((ColorsHolder) composer.consume(colorsKey)).onSurfaceVariant, 0L, null, 0L, null,
                                    0L, 0, false, 0, 0, bodyMedium, composer, 6, 0, 65530);
                            Builders.endNodes(composer, true, true, false);
                        } else if (((TaskUiState) uiState.getValue()).tasks.isEmpty()
                                && !((TaskUiState) uiState.getValue()).loading) {
                            composer.startReplaceGroup(-1336574953);
                            Modifier2 emptyModifier = WeightedScope.weightModifier().then(fillMaxWidth);
                            BoxMeasurePolicy emptyBoxPolicy = BoxComposable.measurePolicy(center, false);
                            int emptyKeyHash = composer.compoundKeyHash;
                            NodeHolder emptyLocals = composer.currentLocals();
                            Modifier2 emptyMaterialized = ModifierUtils.materialize(composer, emptyModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeSetter.update(composer, setMeasurePolicy, emptyBoxPolicy);
                            ComposeNodeSetter.update(composer, setLocals, emptyLocals);
                            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), emptyKeyHash)) {
                                Builders.applyKeyHash(emptyKeyHash, composer, emptyKeyHash, setKeyHash);
                            }
                            ComposeNodeSetter.update(composer, setModifier, emptyMaterialized);
                            ComposeTextKt.text("Задач пока нет", null,
                                    ((ColorsHolder) composer.consume(ColorSchemeLocals.localColors)).onSurfaceVariant,
                                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1336312941);
                            // Splits tasks by status into active and completed lists. Example:
                            // statuses "new", "completed" and "in_progress" give two active tasks
                            // and one completed.
                            Iterable allTasks = ((TaskUiState) uiState.getValue()).tasks;
                            ArrayList activeTasks = new ArrayList();
                            for (Object task : allTasks) {
                                if (!Objects2.areEqual(((AccountingTask) task).getStatus(), "completed")) {
                                    activeTasks.add(task);
                                }
                            }
                            // The second pass reads the task list again from the state, keeping
                            // the original order within the completed list.
                            Iterable allTasksAgain = ((TaskUiState) uiState.getValue()).tasks;
                            ArrayList completedTasks = new ArrayList();
                            for (Object task : allTasksAgain) {
                                if (Objects2.areEqual(((AccountingTask) task).getStatus(), "completed")) {
                                    completedTasks.add(task);
                                }
                            }
                            Spacing spacing = new Spacing(10.0F);
                            Modifier2 listModifier = WeightedScope.weightModifier();
                            // The list content is rebuilt when either split list or the view model
                            // changes; | keeps all three checks running.
                            boolean changed = composer.changedInstance(activeTasks)
                                    | composer.changedInstance(taskViewModel)
                                    | composer.changedInstance(completedTasks);
                            Object listContent = composer.rememberedValue();
                            if (changed || listContent == empty) {
                                // The list content gets both lists, the view model holder and the
                                // selected-task state.
                                listContent = new TaskListContent(activeTasks, completedTasks, taskViewModel,
                                        selectedTask, 3);
                                composer.updateRememberedValue(listContent);
                            }
                            // The list takes the remaining column height through the weight
                            // modifier, with 10 spacing between items.
                            LazyDslKt.lazyColumn(listModifier, null, null, false, spacing, null, null, false,
                                    (ValueCallback) listContent, composer, 24576, 238);
                            composer.endGroup(false);
                        }
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
        }
    }

    /**
     * Builds variant 2. The type title goes to second and the document to third, matching the
     * casts in case 2.
     */
    public DocumentScreenContent(ValueCallback onOpenDocument, EdmDocument document, String typeTitle,
            MutableLayoutState menuExpanded, MutableLayoutState dialogState) {
        variant = 2;
        first = onOpenDocument;
        third = document;
        second = typeTitle;
        fourth = menuExpanded;
        fifth = dialogState;
    }

    /**
     * Builds variant 6. The form state goes to fourth, the organization flag to fifth and the bank
     * flag to third, as renderCreateForm reads them.
     */
    public DocumentScreenContent(InvoiceFormViewModel viewModel, Context context, MutableLayoutState formState,
            MutableLayoutState organizationMenuExpanded, MutableLayoutState bankMenuExpanded) {
        variant = 6;
        first = viewModel;
        second = context;
        fourth = formState;
        fifth = organizationMenuExpanded;
        third = bankMenuExpanded;
    }

    /**
     * Builds variant 3. The organization goes to first and the UI state to fourth, matching
     * renderDocumentEditor.
     */
    public DocumentScreenContent(MutableLayoutState uiState, ValueCallback onItemAction, DocumentState documentState,
            Organization organization, MutableLayoutState organizationMenuExpanded) {
        variant = 3;
        fourth = uiState;
        second = onItemAction;
        third = documentState;
        first = organization;
        fifth = organizationMenuExpanded;
    }

    /**
     * Builds variant 7, which the default branch handles. The task view model holder is stored in
     * second and the selected-task state in third.
     */
    public DocumentScreenContent(ContainerHolder taskViewModel, Organization organization, MutableLayoutState uiState,
            MutableLayoutState menuExpanded, MutableLayoutState selectedTask) {
        variant = 7;
        second = taskViewModel;
        first = organization;
        fourth = uiState;
        fifth = menuExpanded;
        third = selectedTask;
    }

    /**
     * Positional constructor and the only way to build variants 0, 1 and 5. Arguments land in
     * first to fifth in order, and the caller must match the types the chosen branch casts.
     */
    public DocumentScreenContent(Object firstValue, Object secondValue, Object thirdValue, Object fourthValue,
            Object fifthValue, int variant) {
        this.variant = variant;
        first = firstValue;
        second = secondValue;
        third = thirdValue;
        fourth = fourthValue;
        fifth = fifthValue;
    }
}
