/*
 * Renders the scrollable document editor form as one column: a hint, then pickers for
 * organization, document type, base document and template, then fields for title, counterparty,
 * INN and comment, optional checkboxes, an error line and a submit button. Each pass reads its
 * values from the DocumentFormState held by formState. Edits go out through callbacks remembered
 * in the composer, and most of them call stateHolder. Every layout node is emitted the same way:
 * start a reusable node, create or reuse it, set policy, locals, key hash and modifier, then close
 * it. Remembered slots and replace groups are positional, so their order must stay the same on
 * every pass.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.seltezo.control.domain.EdmDocument;
import com.seltezo.control.domain.EdmDocumentType;
import com.seltezo.control.domain.Organization;

import java.util.List;

/**
 * Carries everything the form needs. The three-argument invoke is the entry point; it receives the
 * column scope, the composer and an integer change mask.
 */
public final class DocumentEditorContent implements ComposableRenderer {

    /**
     * Backs the whole form. getValue and DocumentScreensKt.readState both read the
     * DocumentFormState it holds, and the menu and label lambdas receive it as well.
     */
    public final MutableLayoutState formState;
    /**
     * Boolean expanded flag of the organization menu. The overlay-click and dismiss callbacks are
     * built from it, and typeMenuExpanded, baseMenuExpanded and templateMenuExpanded play the same
     * role for their pickers.
     */
    public final MutableLayoutState organizationMenuExpanded;
    public final MutableLayoutState typeMenuExpanded;
    public final MutableLayoutState baseMenuExpanded;
    public final MutableLayoutState templateMenuExpanded;
    /**
     * Shows a fixed card instead of the type picker only when documentType is also non-null. With
     * a null type, the picker is shown even if this is true.
     */
    public final boolean typeLocked;
    /**
     * A null value gives the picker its auto label, and it is still passed as is to the compact
     * summary card.
     */
    public final EdmDocumentType documentType;
    /**
     * Text of the template field. Null falls back to a default label.
     */
    public final String templateName;
    /**
     * Target of the title, counterparty, INN, comment, checkbox, lookup, clear and submit
     * callbacks. Each callback is rebuilt whenever the composer sees a different instance here.
     */
    public final EdmDocumentViewModel stateHolder;
    /**
     * When true, shows a type summary card and hides both the template picker and the two checkbox
     * rows.
     */
    public final boolean compactMode;
    public final Organization organization;
    /**
     * Handed to the submit action together with stateHolder. A change in either one rebuilds that
     * action.
     */
    public final ValueCallback onRemove;

    /**
     * The parameters come in a different order from the field declarations, so callers must follow
     * this signature and not the field list.
     */
    public DocumentEditorContent(boolean typeLocked, EdmDocumentType documentType, boolean compactMode, EdmDocumentViewModel stateHolder, ValueCallback onRemove, Organization organization, MutableLayoutState formState, MutableLayoutState organizationMenuExpanded, MutableLayoutState typeMenuExpanded, MutableLayoutState baseMenuExpanded, String templateName, MutableLayoutState templateMenuExpanded) {
        this.typeLocked = typeLocked;
        this.documentType = documentType;
        this.compactMode = compactMode;
        this.stateHolder = stateHolder;
        this.onRemove = onRemove;
        this.organization = organization;
        this.formState = formState;
        this.organizationMenuExpanded = organizationMenuExpanded;
        this.typeMenuExpanded = typeMenuExpanded;
        this.baseMenuExpanded = baseMenuExpanded;
        this.templateName = templateName;
        this.templateMenuExpanded = templateMenuExpanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope columnScope = (LayoutScope) obj;
        ComposerScope composerScope = (ComposerScope) obj2;
        // The bits under mask 6 record what is known about columnScope. When both are clear, the
        // next check asks the composer and stores 4 for changed or 2 for unchanged.
        int flags = (Integer) obj3;
        if ((6 & flags) == 0) {
            flags |= composerScope.changed(columnScope) ? 4 : 2;
        }
        // The body runs unless the masked flags equal 18 (scope known unchanged, with bit 16 set),
        // in which case the composer also weighs flags & 1. When the body is skipped,
        // skipToGroupEnd keeps the previous output.
        if (composerScope.shouldExecute(flags & 1, (flags & 19) != 18)) {
            // Builds the column modifier from columnScope and a scroll state remembered in the
            // composer, so the scroll position survives later passes. The value 16 is applied on
            // the outside of the chain.
            UiModifier contentModifier = androidx.compose.foundation.layout.a.k(ModifierHelper.withScroll(androidx.compose.foundation.layout.a.j(ModifierCompanion.INSTANCE, columnScope).then(androidx.compose.foundation.layout.c.c), ModifierHelper.rememberScroll(composerScope)), 16.0f);
            // Stacks the children with 12 units of spacing between them and aligns them to the
            // start.
            ColumnPolicy columnPolicy = ColumnPolicies.create(new Spacing(12.0f), AlignmentSpec.COLUMN_START, composerScope, 6);
            int columnKey = composerScope.compoundKeyHash;
            // Captured before the node is created, so the node gets the composition locals in
            // effect at this point.
            NodeHolder columnLocals = composerScope.localMap();
            UiModifier columnModifier = ModifierMaterializer.materialize(composerScope, contentModifier);
            DefaultValueFactory nodeFactory = ComposeNodeSlots.NODE_FACTORY;
            // Every node below repeats this sequence: create a node only while inserting,
            // otherwise reuse the existing one, then set policy, locals, key and modifier. Each
            // such node must later be closed with end(true) or endNode.
            composerScope.startReusableNode();
            if (composerScope.inserting) {
                composerScope.createNode(nodeFactory);
            } else {
                composerScope.useNode();
            }
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.POLICY_SETTER, columnPolicy);
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.LOCALS_SETTER, columnLocals);
            NodeSetter keySetter = ComposeNodeSlots.KEY_SETTER;
            // Writes the key hash only on insertion or when the remembered value differs from the
            // current hash, so an unchanged node is not touched.
            if (composerScope.inserting || !ComparisonUtils.areEqual(composerScope.rememberedValue(), columnKey)) {
                Builders.applyKeyHash(columnKey, composerScope, columnKey, keySetter);
            }
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.MODIFIER_SETTER, columnModifier);
            TextStyleSpec hintStyle = AppTheme.typography(composerScope).caption;
            long hintColor = AppTheme.colors(composerScope).primary;
            // A caption in the primary color telling the user that AI fills only the template's
            // variable sections and leaves the legal provisions as they are.
            String hint = "ИИ заполнит только переменные разделы шаблона. Юридические положения останутся без изменений.";
            ComposeTextKt.text(hint, null, hintColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composerScope, 6, 0, 65530);

            // Organization picker
            FillElement fillElement = androidx.compose.foundation.layout.c.a;
            // Shared by the organization, type, base and template boxes. The first three also
            // share fillElement as their modifier.
            BoxAlignment boxAlignment = AlignmentSpec.BOX_START;
            BoxPolicy organizationBoxPolicy = BoxLayout.policy(boxAlignment, false);
            int organizationBoxKey = composerScope.compoundKeyHash;
            NodeHolder organizationBoxLocals = composerScope.localMap();
            UiModifier organizationBoxModifier = ModifierMaterializer.materialize(composerScope, fillElement);
            composerScope.startReusableNode();
            if (composerScope.inserting) {
                composerScope.createNode(nodeFactory);
            } else {
                composerScope.useNode();
            }
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.POLICY_SETTER, organizationBoxPolicy);
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.LOCALS_SETTER, organizationBoxLocals);
            if (composerScope.inserting || !ComparisonUtils.areEqual(composerScope.rememberedValue(), organizationBoxKey)) {
                Builders.applyKeyHash(organizationBoxKey, composerScope, organizationBoxKey, keySetter);
            }
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.MODIFIER_SETTER, organizationBoxModifier);
            // The field shows the organization's name. A null organization or a null name falls
            // back to a required-field prompt marked with an asterisk.
            Organization organization = this.organization;
            String fullName = organization != null ? organization.getName() : null;
            if (fullName == null) {
                fullName = "Выберите организацию *";
            }
            MutableLayoutState formState = this.formState;
            // An empty organization id colors the field as an error
            long focusedColor;
            // Each branch opens a replace group with its own key so the composer keeps the two
            // color choices apart, and the single end(false) closes whichever group was opened.
            // For example, an id of "" gives error/error, while an id of "42" gives
            // primary/outline.
            if (((DocumentFormState) formState.getValue()).organizationId.length() == 0) {
                composerScope.startReplaceGroup(1633032762);
                focusedColor = AppTheme.colors(composerScope).error;
            } else {
                composerScope.startReplaceGroup(1633033948);
                focusedColor = AppTheme.colors(composerScope).primary;
            }
            composerScope.end(false);
            long unfocusedColor;
            if (((DocumentFormState) formState.getValue()).organizationId.length() == 0) {
                composerScope.startReplaceGroup(1633037978);
                unfocusedColor = AppTheme.colors(composerScope).error;
            } else {
                composerScope.startReplaceGroup(1633039164);
                unfocusedColor = AppTheme.colors(composerScope).outline;
            }
            composerScope.end(false);
            // Takes the focused color first, then the unfocused one. With an empty organization
            // id, the field therefore shows the error color whether or not it has focus.
            FieldColors organizationFieldColors = MessageCipher.fieldColors(focusedColor, unfocusedColor, composerScope);
            // Created on the first pass and reused afterwards. It captures no field, so nothing
            // ever requires it to be rebuilt.
            Object organizationChange = composerScope.rememberedValue();
            if (organizationChange == ComposerConstants.EMPTY) {
                organizationChange = new ContactKeySelector(19);
                composerScope.updateRememberedValue(organizationChange);
            }
            CounterpartyField.textField(fullName, (ValueCallback) organizationChange, fillElement, false, true, null, FieldDefaults.organizationLabel, null, null, FieldDefaults.organizationIcon, null, null, false, null, null, null, false, 0, 0, null, null, organizationFieldColors, composerScope, 806904240, 0, 4193704);
            // This same scope object supplies the overlay modifier for every picker below.
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            UiModifier organizationOverlay = boxScope.b();
            Object organizationClick = composerScope.rememberedValue();
            MutableLayoutState organizationMenuExpanded = this.organizationMenuExpanded;
            if (organizationClick == ComposerConstants.EMPTY) {
                // Built once from organizationMenuExpanded. Later passes reuse it even if this
                // renderer is rebuilt with a different state object.
                organizationClick = new ToggleCallback(organizationMenuExpanded, 1);
                composerScope.updateRememberedValue(organizationClick);
            }
            // An empty box is laid over the text field, using the overlay modifier and the
            // remembered click callback, so taps on the field reach that callback.
            BoxLayout.emptyBox(androidx.compose.foundation.a.e(organizationOverlay, false, null, (ActionCallback) organizationClick, 7), composerScope, 0);
            // The current flag is read on every pass and passed to the menu together with the
            // dismiss callback.
            boolean organizationExpanded = (Boolean) organizationMenuExpanded.getValue();
            Object organizationDismiss = composerScope.rememberedValue();
            if (organizationDismiss == ComposerConstants.EMPTY) {
                organizationDismiss = new ToggleCallback(organizationMenuExpanded, 2);
                composerScope.updateRememberedValue(organizationDismiss);
            }
            EdmDocumentViewModel stateHolder = this.stateHolder;
            // The menu content is wrapped in a composable lambda with a fixed key and receives
            // formState, stateHolder and the organization expanded state.
            ToggleSwitch.render(organizationExpanded, (ActionCallback) organizationDismiss, null, 0L, null, null, ComposableLambdaHelper.lambda(-273625566, new ContentLambda(formState, stateHolder, organizationMenuExpanded), composerScope), composerScope, 1572912);
            // Closes the organization box node. The type section starts after it.
            composerScope.end(true);

            // Document type: a fixed card or a picker
            boolean typeLocked = this.typeLocked;
            EdmDocumentType documentType = this.documentType;
            // A card replaces the picker only when the type is both locked and known. A locked but
            // null type still gets the picker.
            if (typeLocked && documentType != null) {
                composerScope.startReplaceGroup(1268584130);
                // The card uses the secondaryContainer color, and its content is TypeCardContent
                // over documentType with variant 1.
                CounterpartyField.card(null, null, CardColorsHelper.colors(AppTheme.colors(composerScope).secondaryContainer, 0L, composerScope, 0, 14), null, null, ComposableLambdaHelper.lambda(2026236302, new TypeCardContent(documentType, 1), composerScope), composerScope, 196608, 27);
                composerScope.end(false);
            } else {
                composerScope.startReplaceGroup(1269348776);
                BoxPolicy typeBoxPolicy = BoxLayout.policy(boxAlignment, false);
                int typeBoxKey = composerScope.compoundKeyHash;
                NodeHolder typeBoxLocals = composerScope.localMap();
                UiModifier typeBoxModifier = ModifierMaterializer.materialize(composerScope, fillElement);
                composerScope.startReusableNode();
                if (composerScope.inserting) {
                    composerScope.createNode(nodeFactory);
                } else {
                    composerScope.useNode();
                }
                ComposeNodeSetter.set(composerScope, ComposeNodeSlots.POLICY_SETTER, typeBoxPolicy);
                ComposeNodeSetter.set(composerScope, ComposeNodeSlots.LOCALS_SETTER, typeBoxLocals);
                if (composerScope.inserting || !ComparisonUtils.areEqual(composerScope.rememberedValue(), typeBoxKey)) {
                    Builders.applyKeyHash(typeBoxKey, composerScope, typeBoxKey, keySetter);
                }
                ComposeNodeSetter.set(composerScope, ComposeNodeSlots.MODIFIER_SETTER, typeBoxModifier);
                // A missing type shows "Auto (AI will choose the type)" instead of a label.
                String label = documentType != null ? documentType.getLabel() : null;
                if (label == null) {
                    label = "Авто (ИИ выберет тип)";
                }
                Object typeChange = composerScope.rememberedValue();
                if (typeChange == ComposerConstants.EMPTY) {
                    typeChange = new ContactKeySelector(21);
                    composerScope.updateRememberedValue(typeChange);
                }
                CounterpartyField.textField(label, (ValueCallback) typeChange, fillElement, false, true, null, FieldDefaults.typeLabel, null, null, FieldDefaults.typeIcon, null, null, false, null, null, null, false, 0, 0, null, null, null, composerScope, 806904240, 0, 8388008);
                UiModifier typeOverlay = boxScope.b();
                Object typeClick = composerScope.rememberedValue();
                MutableLayoutState typeMenuExpanded = this.typeMenuExpanded;
                if (typeClick == ComposerConstants.EMPTY) {
                    // Built once from typeMenuExpanded, like the organization toggle, with its own
                    // variant number.
                    typeClick = new ToggleCallback(typeMenuExpanded, 3);
                    composerScope.updateRememberedValue(typeClick);
                }
                BoxLayout.emptyBox(androidx.compose.foundation.a.e(typeOverlay, false, null, (ActionCallback) typeClick, 7), composerScope, 0);
                boolean typeExpanded = (Boolean) typeMenuExpanded.getValue();
                Object typeDismiss = composerScope.rememberedValue();
                if (typeDismiss == ComposerConstants.EMPTY) {
                    typeDismiss = new ToggleCallback(typeMenuExpanded, 4);
                    composerScope.updateRememberedValue(typeDismiss);
                }
                ActionCallback typeDismissCallback = (ActionCallback) typeDismiss;
                // The menu content receives stateHolder, the type expanded state and formState,
                // with variant 3.
                ComposableBlock typeMenuContent = ComposableLambdaHelper.lambda(1992520446, new ContentLambda(stateHolder, typeMenuExpanded, formState, 3), composerScope);
                ToggleSwitch.render(typeExpanded, typeDismissCallback, null, 0L, null, null, typeMenuContent, composerScope, 1572912);
                // end(true) closes the type box node and end(false) closes this branch's replace
                // group. The order must stay as it is, because the node was opened inside the
                // group.
                composerScope.end(true);
                composerScope.end(false);
            }

            // Base document picker
            BoxPolicy baseBoxPolicy = BoxLayout.policy(boxAlignment, false);
            int baseBoxKey = composerScope.compoundKeyHash;
            NodeHolder baseBoxLocals = composerScope.localMap();
            UiModifier baseBoxModifier = ModifierMaterializer.materialize(composerScope, fillElement);
            composerScope.startReusableNode();
            if (composerScope.inserting) {
                composerScope.createNode(nodeFactory);
            } else {
                composerScope.useNode();
            }
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.POLICY_SETTER, baseBoxPolicy);
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.LOCALS_SETTER, baseBoxLocals);
            if (composerScope.inserting || !ComparisonUtils.areEqual(composerScope.rememberedValue(), baseBoxKey)) {
                Builders.applyKeyHash(baseBoxKey, composerScope, baseBoxKey, keySetter);
            }
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.MODIFIER_SETTER, baseBoxModifier);
            EdmDocument edmDocument = ((DocumentFormState) formState.getValue()).baseDocument;
            // Shows the chosen base document as title, " № ", number; for example, title
            // "Contract" and number "7" give "Contract № 7". With no base document, the field
            // shows "Не выбран" (not selected).
            String title = edmDocument != null ? TextConcat.join(edmDocument.getTitle(), " № ", edmDocument.getDocumentNumber()) : "Не выбран";
            Object baseChange = composerScope.rememberedValue();
            if (baseChange == ComposerConstants.EMPTY) {
                baseChange = new ContactKeySelector(22);
                composerScope.updateRememberedValue(baseChange);
            }
            CounterpartyField.textField(title, (ValueCallback) baseChange, fillElement, false, true, null, FieldDefaults.baseDocumentLabel, null, null, FieldDefaults.baseDocumentIcon, null, null, false, null, null, null, false, 0, 0, null, null, null, composerScope, 806904240, 0, 8388008);
            UiModifier baseOverlay = boxScope.b();
            Object baseClick = composerScope.rememberedValue();
            MutableLayoutState baseMenuExpanded = this.baseMenuExpanded;
            if (baseClick == ComposerConstants.EMPTY) {
                // Built once from baseMenuExpanded. The click and dismiss actions here use
                // DispatchAction variants 27 and 28.
                baseClick = new DispatchAction(baseMenuExpanded, 27);
                composerScope.updateRememberedValue(baseClick);
            }
            BoxLayout.emptyBox(androidx.compose.foundation.a.e(baseOverlay, false, null, (ActionCallback) baseClick, 7), composerScope, 0);
            boolean baseExpanded = (Boolean) baseMenuExpanded.getValue();
            Object baseDismiss = composerScope.rememberedValue();
            if (baseDismiss == ComposerConstants.EMPTY) {
                baseDismiss = new DispatchAction(baseMenuExpanded, 28);
                composerScope.updateRememberedValue(baseDismiss);
            }
            // The menu content receives stateHolder, the base expanded state and formState, with
            // variant 0.
            ToggleSwitch.render(baseExpanded, (ActionCallback) baseDismiss, null, 0L, null, null, ComposableLambdaHelper.lambda(834271243, new ContentLambda(stateHolder, baseMenuExpanded, formState, 0), composerScope), composerScope, 1572912);
            composerScope.end(true);
            // A heading and a flow row of options appear only when baseOptions has entries.
            if (!((DocumentFormState) formState.getValue()).baseOptions.isEmpty()) {
                composerScope.startReplaceGroup(1272767177);
                ComposeTextKt.text("Можно создать на основании:", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, AppTheme.typography(composerScope).subtitle, composerScope, 6, 0, 65534);
                // The flow row fills the width with 8 units of spacing both ways, and
                // BaseLabelLambda draws each option from formState and stateHolder.
                FlowRowLayout.flowRow(androidx.compose.foundation.layout.c.d(ModifierCompanion.INSTANCE), new Spacing(8.0f), new Spacing(8.0f), 0, 0, null, ComposableLambdaHelper.lambda(25298020, new BaseLabelLambda(formState, stateHolder), composerScope), composerScope, 1573302, 56);
                composerScope.endReplaceGroup();
            } else {
                // The empty group keeps the group sequence the same shape when the option list is
                // empty.
                composerScope.startReplaceGroup(1273472551);
                composerScope.endReplaceGroup();
            }
            boolean compactMode = this.compactMode;
            if (compactMode) {
                composerScope.startReplaceGroup(1273529064);
                // The compact card uses surfaceVariant at 50% alpha and TypeCardContent with
                // variant 0. documentType may be null here.
                CounterpartyField.card(null, null, CardColorsHelper.colors(ColorMath.withAlpha(0.5f, AppTheme.colors(composerScope).surfaceVariant), 0L, composerScope, 0, 14), null, null, ComposableLambdaHelper.lambda(264577622, new TypeCardContent(documentType, 0), composerScope), composerScope, 196608, 27);
                composerScope.endReplaceGroup();
            } else {
                composerScope.startReplaceGroup(1274358407);
                composerScope.endReplaceGroup();
            }

            // Template picker, only when templates are available
            if (!compactMode && !DocumentScreensKt.readState(formState).templates.isEmpty()) {
                composerScope.startReplaceGroup(1274472952);
                UiModifier templateBoxModifier = androidx.compose.foundation.layout.c.d(ModifierCompanion.INSTANCE);
                BoxPolicy templateBoxPolicy = BoxLayout.policy(boxAlignment, false);
                // Same emit sequence as the boxes above, but it gets the key, locals, factory and
                // setters through accessor calls instead of fields.
                int templateBoxKey = CompositeKeys.currentHash(composerScope);
                NodeHolder templateBoxLocals = composerScope.currentLocalMap();
                UiModifier templateMaterialized = ModifierMaterializer.materialize(composerScope, templateBoxModifier);
                DefaultValueFactory templateNodeFactory = ComposeNodeSlots.nodeFactory();
                composerScope.startReusableNode();
                if (composerScope.isInserting()) {
                    composerScope.createNode(templateNodeFactory);
                } else {
                    composerScope.useNode();
                }
                ComposeNodeSetter.set(composerScope, ComposeNodeSlots.policySetter(), templateBoxPolicy);
                ComposeNodeSetter.set(composerScope, ComposeNodeSlots.localsSetter(), templateBoxLocals);
                NodeSetter templateKeySetter = ComposeNodeSlots.keySetter();
                if (composerScope.isInserting() || !ComparisonUtils.areEqual(composerScope.rememberedValue(), templateBoxKey)) {
                    Builders.applyKeyHash(templateBoxKey, composerScope, templateBoxKey, templateKeySetter);
                }
                ComposeNodeSetter.set(composerScope, ComposeNodeSlots.modifierSetter(), templateMaterialized);
                // A null template name shows "Базовый" (basic).
                String base = this.templateName;
                if (base == null) {
                    base = "Базовый";
                }
                UiModifier templateFieldModifier = androidx.compose.foundation.layout.c.d(ModifierCompanion.INSTANCE);
                Object templateChange = composerScope.rememberedValue();
                if (templateChange == ComposerConstants.EMPTY) {
                    // Created once and never rebuilt, because it captures nothing from this
                    // instance.
                    templateChange = new ContactKeySelector(20);
                    composerScope.updateRememberedValue(templateChange);
                }
                CounterpartyField.textField(base, (ValueCallback) templateChange, templateFieldModifier, false, true, null, FieldDefaults.templateLabel, null, null, FieldDefaults.templateIcon, null, null, false, null, null, null, false, 0, 0, null, null, null, composerScope, 806904240, 0, 8388008);
                UiModifier templateOverlay = boxScope.b();
                Object templateClick = composerScope.rememberedValue();
                MutableLayoutState templateMenuExpanded = this.templateMenuExpanded;
                if (templateClick == ComposerConstants.EMPTY) {
                    // The click action is a DispatchAction built from templateMenuExpanded. The
                    // dismiss action is a ToggleCallback with variant 0 built from the same state.
                    templateClick = new DispatchAction(templateMenuExpanded, 29);
                    composerScope.updateRememberedValue(templateClick);
                }
                BoxLayout.emptyBox(androidx.compose.foundation.a.e(templateOverlay, false, null, (ActionCallback) templateClick, 7), composerScope, 0);
                boolean templateExpanded = (Boolean) templateMenuExpanded.getValue();
                Object templateDismiss = composerScope.rememberedValue();
                if (templateDismiss == ComposerConstants.EMPTY) {
                    templateDismiss = new ToggleCallback(templateMenuExpanded, 0);
                    composerScope.updateRememberedValue(templateDismiss);
                }
                // The menu content receives stateHolder, the template expanded state and
                // formState, with variant 1.
                ToggleSwitch.render(templateExpanded, (ActionCallback) templateDismiss, null, 0L, null, null, ComposableLambdaHelper.lambda(-398890546, new ContentLambda(stateHolder, templateMenuExpanded, formState, 1), composerScope), composerScope, 1572912);
                // endNode closes the template box, and endReplaceGroup closes the branch group
                // opened above it.
                composerScope.endNode();
                composerScope.endReplaceGroup();
            } else {
                composerScope.startReplaceGroup(1275871207);
                composerScope.endReplaceGroup();
            }
            String documentTitle = DocumentScreensKt.readState(formState).title;
            // changedInstance compares stateHolder by identity. A new holder rebuilds the title
            // callback so that it calls the current holder.
            boolean titleInvalid = composerScope.changedInstance(stateHolder);
            Object titleChange = composerScope.rememberedValue();
            if (titleInvalid || titleChange == ComposerConstants.EMPTY) {
                titleChange = new CounterpartyCallback(29, stateHolder);
                composerScope.updateRememberedValue(titleChange);
            }
            FunctionReference2 titleReference = (FunctionReference2) titleChange;
            UiModifier titleModifier = androidx.compose.foundation.layout.c.d(ModifierCompanion.INSTANCE);
            ValueCallback titleCallback = (ValueCallback) titleReference;
            // The trailing content is a FlagLambda with variant 3 that receives compactMode.
            ComposableBlock titleTrailing = ComposableLambdaHelper.lambda(-58470238, new FlagLambda(3, compactMode), composerScope);
            // The title field takes the form's title, the remembered title callback and the
            // trailing content, and fills the width.
            CounterpartyField.textField(documentTitle, titleCallback, titleModifier, false, false, null, FieldDefaults.titleLabel, titleTrailing, null, null, null, null, false, null, null, null, false, 0, 4, null, null, null, composerScope, 14156160, 805306368, 7864120);

            // Counterparty with its KPP and details as a subtitle
            String counterpartyName = DocumentScreensKt.readState(formState).counterpartyName;
            boolean nameInvalid = composerScope.changedInstance(stateHolder);
            Object nameChange = composerScope.rememberedValue();
            if (nameInvalid || nameChange == ComposerConstants.EMPTY) {
                nameChange = new CounterpartyCallback(23, stateHolder);
                composerScope.updateRememberedValue(nameChange);
            }
            // Each of the four counterparty callbacks checks stateHolder again through
            // changedInstance, so each has its own slot and its own rebuild decision.
            ValueCallback counterpartyChange = (ValueCallback) ((FunctionReference2) nameChange);
            List list = DocumentScreensKt.readState(formState).counterpartySuggestions;
            boolean suggestionInvalid = composerScope.changedInstance(stateHolder);
            Object suggestionPick = composerScope.rememberedValue();
            if (suggestionInvalid || suggestionPick == ComposerConstants.EMPTY) {
                suggestionPick = new CounterpartyCallback(24, stateHolder);
                composerScope.updateRememberedValue(suggestionPick);
            }
            ValueCallback suggestionCallback = (ValueCallback) ((FunctionReference2) suggestionPick);
            boolean clearInvalid = composerScope.changedInstance(stateHolder);
            Object clearAction = composerScope.rememberedValue();
            if (clearInvalid || clearAction == ComposerConstants.EMPTY) {
                // The clear action is a StateLambda with variant 27 over stateHolder.
                clearAction = new StateLambda(27, stateHolder);
                composerScope.updateRememberedValue(clearAction);
            }
            ActionCallback clearCallback = (ActionCallback) ((FunctionReference2) clearAction);
            UiModifier counterpartyModifier = androidx.compose.foundation.layout.c.d(ModifierCompanion.INSTANCE);
            String kpp = DocumentScreensKt.readState(formState).kpp;
            // A blank KPP counts as absent, so no "КПП" prefix is shown for whitespace.
            if (StringUtils.isBlank(kpp)) {
                kpp = null;
            }
            String kppText = kpp != null ? "КПП " + kpp : null;
            String info = DocumentScreensKt.readState(formState).counterpartyInfo;
            // Drops null parts and joins the rest with " • ". For example, KPP "123" and info
            // "LLC" give "КПП 123 • LLC", KPP "123" with blank info gives "КПП 123", and both
            // blank give an empty string.
            String details = CollectionText.joinToString(ArrayCopy.filterNotNull(new String[]{kppText, StringUtils.isBlank(info) ? null : info}), " • ", null, null, null, 62);
            // A blank joined string becomes null, so the field gets no subtitle. The label
            // "Контрагент" means counterparty.
            RequisiteField.show(counterpartyName, counterpartyChange, list, suggestionCallback, clearCallback, "Контрагент", counterpartyModifier, StringUtils.isBlank(details) ? null : details, composerScope, 1769472, 0);

            // INN field with a lookup button
            RowAlignment rowAlignment = AlignmentSpec.ROW_CENTER;
            // The INN and the lookup button share one row, centered vertically with 8 units of
            // spacing.
            RowPolicy innRowPolicy = Builders.rowPolicy(8.0f, rowAlignment, composerScope, 54);
            int innRowKey = CompositeKeys.currentHash(composerScope);
            NodeHolder innRowLocals = composerScope.currentLocalMap();
            UiModifier innRowModifier = ModifierMaterializer.materialize(composerScope, ModifierCompanion.INSTANCE);
            DefaultValueFactory innNodeFactory = ComposeNodeSlots.nodeFactory();
            composerScope.startReusableNode();
            if (composerScope.isInserting()) {
                composerScope.createNode(innNodeFactory);
            } else {
                composerScope.useNode();
            }
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.policySetter(), innRowPolicy);
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.localsSetter(), innRowLocals);
            NodeSetter innKeySetter = ComposeNodeSlots.keySetter();
            if (composerScope.isInserting() || !ComparisonUtils.areEqual(composerScope.rememberedValue(), innRowKey)) {
                Builders.applyKeyHash(innRowKey, composerScope, innRowKey, innKeySetter);
            }
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.modifierSetter(), innRowModifier);
            String inn = DocumentScreensKt.readState(formState).inn;
            boolean innInvalid = composerScope.changedInstance(stateHolder);
            Object innChange = composerScope.rememberedValue();
            if (innInvalid || innChange == ComposerConstants.EMPTY) {
                // The INN callback is rebuilt when stateHolder changes, like the other holder
                // callbacks.
                innChange = new CounterpartyCallback(25, stateHolder);
                composerScope.updateRememberedValue(innChange);
            }
            FunctionReference2 innReference = (FunctionReference2) innChange;
            float weight = 1.0f;
            if (!(1.0f > 0.0)) {
                CoroutineErrors.illegalArgument(Builders.concat("invalid weight ", 1.0f, "; must be greater than zero"));
                return null;
            }
            // With weight 1.0, the check above passes and the clamp leaves 1.0 unchanged. The
            // element has fill set to true, so the INN field takes the width the button does not
            // use.
            LayoutWeightElement weightElement = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            CounterpartyField.textField(inn, (ValueCallback) innReference, weightElement, false, false, null, FieldDefaults.innLabel, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerScope, 1572864, 12582912, 8257464);
            boolean lookupInvalid = composerScope.changedInstance(stateHolder);
            Object lookupAction = composerScope.rememberedValue();
            if (lookupInvalid || lookupAction == ComposerConstants.EMPTY) {
                // The lookup action is a StateLambda with variant 28 over stateHolder.
                lookupAction = new StateLambda(28, stateHolder);
                composerScope.updateRememberedValue(lookupAction);
            }
            ActionCallback lookupCallback = (ActionCallback) ((FunctionReference2) lookupAction);
            // Lookup needs at least 10 characters and no lookup in progress
            boolean lookupEnabled = !DocumentScreensKt.readState(formState).lookupInProgress && DocumentScreensKt.readState(formState).inn.length() >= 10;
            // The button content is StateBoundContent with variant 8 over formState, so it reads
            // the form state itself.
            ComposableBlock lookupContent = ComposableLambdaHelper.lambda(272981089, new StateBoundContent(formState, 8), composerScope);
            ButtonRow.button(lookupCallback, null, lookupEnabled, null, null, null, lookupContent, composerScope, 1572864, 58);
            // Closes the INN row. The comment field follows directly in the column.
            composerScope.endNode();
            String comment = DocumentScreensKt.readState(formState).comment;
            boolean commentInvalid = composerScope.changedInstance(stateHolder);
            Object commentChange = composerScope.rememberedValue();
            if (commentInvalid || commentChange == ComposerConstants.EMPTY) {
                commentChange = new CounterpartyCallback(26, stateHolder);
                composerScope.updateRememberedValue(commentChange);
            }
            FunctionReference2 commentReference = (FunctionReference2) commentChange;
            UiModifier commentModifier = androidx.compose.foundation.layout.c.d(ModifierCompanion.INSTANCE);
            // The comment field fills the width and shares the INN field's trailing flags.
            CounterpartyField.textField(comment, (ValueCallback) commentReference, commentModifier, false, false, null, FieldDefaults.commentLabel, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerScope, 1573248, 12582912, 8257464);
            // The prepayment and regular-client rows exist only outside compact mode. Compact mode
            // emits only an empty group.
            if (!compactMode) {
                composerScope.startReplaceGroup(1278484631);
                UiModifier prepaymentRowModifier = androidx.compose.foundation.layout.c.d(ModifierCompanion.INSTANCE);
                RowArrangement spread = ReceiptScreens.SPREAD;
                // Each checkbox row spreads its label and checkbox across the full width and
                // centers them vertically.
                RowPolicy prepaymentRowPolicy = BoxLayoutHelper.policy(spread, rowAlignment, composerScope, 54);
                int prepaymentRowKey = CompositeKeys.currentHash(composerScope);
                NodeHolder prepaymentRowLocals = composerScope.currentLocalMap();
                UiModifier prepaymentMaterialized = ModifierMaterializer.materialize(composerScope, prepaymentRowModifier);
                DefaultValueFactory prepaymentNodeFactory = ComposeNodeSlots.nodeFactory();
                composerScope.startReusableNode();
                if (composerScope.isInserting()) {
                    composerScope.createNode(prepaymentNodeFactory);
                } else {
                    composerScope.useNode();
                }
                ComposeNodeSetter.set(composerScope, ComposeNodeSlots.policySetter(), prepaymentRowPolicy);
                ComposeNodeSetter.set(composerScope, ComposeNodeSlots.localsSetter(), prepaymentRowLocals);
                NodeSetter prepaymentKeySetter = ComposeNodeSlots.keySetter();
                if (composerScope.isInserting() || !ComparisonUtils.areEqual(composerScope.rememberedValue(), prepaymentRowKey)) {
                    Builders.applyKeyHash(prepaymentRowKey, composerScope, prepaymentRowKey, prepaymentKeySetter);
                }
                ComposeNodeSetter.set(composerScope, ComposeNodeSlots.modifierSetter(), prepaymentMaterialized);
                ComposeTextKt.text("Предоплата", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 6, 0, 131070);
                boolean prepayment = DocumentScreensKt.readState(formState).prepayment;
                boolean prepaymentInvalid = composerScope.changedInstance(stateHolder);
                Object prepaymentChange = composerScope.rememberedValue();
                if (prepaymentInvalid || prepaymentChange == ComposerConstants.EMPTY) {
                    // The prepayment checkbox writes through CounterpartyCallback variant 27,
                    // which is rebuilt when stateHolder changes.
                    prepaymentChange = new CounterpartyCallback(27, stateHolder);
                    composerScope.updateRememberedValue(prepaymentChange);
                }
                CheckboxField.checkbox(prepayment, (ValueCallback) ((FunctionReference2) prepaymentChange), null, false, null, null, composerScope, 0);
                // Closes the prepayment row before the regular-client row opens, so the two rows
                // are siblings in the column.
                composerScope.endNode();
                UiModifier regularRowModifier = androidx.compose.foundation.layout.c.d(ModifierCompanion.INSTANCE);
                RowPolicy regularRowPolicy = BoxLayoutHelper.policy(spread, rowAlignment, composerScope, 54);
                int regularRowKey = CompositeKeys.currentHash(composerScope);
                NodeHolder regularRowLocals = composerScope.currentLocalMap();
                UiModifier regularMaterialized = ModifierMaterializer.materialize(composerScope, regularRowModifier);
                DefaultValueFactory regularNodeFactory = ComposeNodeSlots.nodeFactory();
                composerScope.startReusableNode();
                if (composerScope.isInserting()) {
                    composerScope.createNode(regularNodeFactory);
                } else {
                    composerScope.useNode();
                }
                ComposeNodeSetter.set(composerScope, ComposeNodeSlots.policySetter(), regularRowPolicy);
                ComposeNodeSetter.set(composerScope, ComposeNodeSlots.localsSetter(), regularRowLocals);
                NodeSetter regularKeySetter = ComposeNodeSlots.keySetter();
                if (composerScope.isInserting() || !ComparisonUtils.areEqual(composerScope.rememberedValue(), regularRowKey)) {
                    Builders.applyKeyHash(regularRowKey, composerScope, regularRowKey, regularKeySetter);
                }
                ComposeNodeSetter.set(composerScope, ComposeNodeSlots.modifierSetter(), regularMaterialized);
                ComposeTextKt.text("Постоянный клиент", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 6, 0, 131070);
                boolean regularClient = DocumentScreensKt.readState(formState).regularClient;
                boolean regularInvalid = composerScope.changedInstance(stateHolder);
                Object regularChange = composerScope.rememberedValue();
                if (regularInvalid || regularChange == ComposerConstants.EMPTY) {
                    // The regular-client checkbox writes through CounterpartyCallback variant 28.
                    regularChange = new CounterpartyCallback(28, stateHolder);
                    composerScope.updateRememberedValue(regularChange);
                }
                CheckboxField.checkbox(regularClient, (ValueCallback) ((FunctionReference2) regularChange), null, false, null, null, composerScope, 0);
                // endNode closes the regular-client row, and endReplaceGroup closes the
                // non-compact group.
                composerScope.endNode();
                composerScope.endReplaceGroup();
            } else {
                composerScope.startReplaceGroup(1279084295);
                composerScope.endReplaceGroup();
            }
            String errorMessage = DocumentScreensKt.readState(formState).errorMessage;
            // The two branches open groups with keys that differ by one, and the single
            // endReplaceGroup after the branch closes whichever was opened. A null message emits
            // nothing.
            if (errorMessage == null) {
                composerScope.startReplaceGroup(1279112845);
            } else {
                composerScope.startReplaceGroup(1279112846);
                // A non-null error message is shown in the theme's error color.
                ComposeTextKt.text(errorMessage, null, AppTheme.colors(composerScope).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 131066);
            }
            composerScope.endReplaceGroup();
            // Disables the button while submitting is true, which blocks a second submit during an
            // ongoing one.
            boolean submitEnabled = !DocumentScreensKt.readState(formState).submitting;
            UiModifier submitModifier = androidx.compose.foundation.layout.c.d(ModifierCompanion.INSTANCE);
            boolean holderChanged = composerScope.changedInstance(stateHolder);
            ValueCallback onRemove = this.onRemove;
            // The non-short-circuit | makes both change checks run on every pass, so each keeps
            // its slot position. The action is rebuilt if either the holder or onRemove changed.
            boolean submitInvalid = holderChanged | composerScope.changed(onRemove);
            Object submitAction = composerScope.rememberedValue();
            if (submitInvalid || submitAction == ComposerConstants.EMPTY) {
                // The submit action captures stateHolder and onRemove with variant 16.
                submitAction = new SubmitAction(stateHolder, 16, onRemove);
                composerScope.updateRememberedValue(submitAction);
            }
            // The button label is StateBoundLabel with variant 5 over formState, and the button
            // fills the width.
            IconButtonSlot.show((ActionCallback) submitAction, submitModifier, submitEnabled, null, null, null, null, null, null, ComposableLambdaHelper.lambda(-1232410293, new StateBoundLabel(formState, 5), composerScope), composerScope, 805306416, 504);
            // Closes the outer column node opened at the start of the body.
            composerScope.endNode();
        } else {
            // Reached only when the composer allows skipping. The whole column is left as it was
            // on the previous pass.
            composerScope.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
