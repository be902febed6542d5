/*
 * A composable callback that runs one of seventeen bodies, picked by caseIndex, against one
 * MutableLayoutState. Every branch except case 4 casts its arguments to a ComposerScope and an
 * Integer of change flags, then emits UI for one screen piece: an analytics header, folder and
 * product dialogs, a text field, a document header, invoice steps, a shipment warning or a
 * tax-system line. Case 4 instead takes a Lease and a Duration2 and adds the duration into the
 * state. Branches that display state read state.getValue() while composing, and every branch
 * returns UnitValue.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import com.seltezo.control.domain.EdmDocument;
import com.seltezo.control.domain.Organization;
import com.seltezo.control.domain.Product;

import java.util.Iterator;

public final class ScreenContentLambda4 implements TwoArgFunction {
    /**
     * Picks the branch in invoke: 0 to 15 have their own bodies, and any other value, negatives
     * included, falls to the tax-system default.
     */
    public final int caseIndex;
    /**
     * The value type differs per branch (AnalyticsState, Boolean, String, Duration2,
     * DocumentUiState and others), so an instance must be built with the state that matches its
     * caseIndex, or the casts in invoke throw ClassCastException.
     */
    public final MutableLayoutState state;

    public ScreenContentLambda4(MutableLayoutState mutableLayoutState, int i) {
        this.caseIndex = i;
        this.state = mutableLayoutState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Shared by case 0 (selected organization name) and case 13 (product name); it stays null
        // when nothing matches.
        String name = null;
        Organization organization;
        int i = this.caseIndex;
        MutableLayoutState state = this.state;
        // Values fetched once for use across the branches; EMPTY marks a composer slot that
        // nothing has been remembered in yet.
        VerticalArrangementSpec spaceBetweenRow = ArrangementPresets.defaultVertical;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        EmptyMarker emptyMarker = ComposerConstants.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0: {
                ComposerScope composerScope = (ComposerScope) obj;
                Integer flags = (Integer) obj2;
                // The low two flag bits carry change state; a value of 2 there means nothing
                // changed, and then the composer may skip the body, which ends in skipGroup
                // instead.
                if (composerScope.shouldCompose(flags.intValue() & 1, (flags.intValue() & 3) != 2)) {
                    // A column node emitted by hand: the measure policy, composition locals and
                    // modifier are captured first, then startNode either creates a node on first
                    // composition (inserting) or reuses the existing one, and the setters apply
                    // each value to it.
                    ColumnMeasurePolicy policy = ColumnLayout2.measurePolicy(spaceBetweenRow, AlignmentSpec.columnAlignment, composerScope, 0);
                    int keyHash = composerScope.groupKeyHash;
                    NodeHolder locals = composerScope.currentLocals();
                    Modifier2 modifier = ProducerUtilsKt.composeWithGroup(composerScope, modifierCompanion);
                    ComposeBlocks.companion.getClass();
                    DefaultValueFactory factory = ComposeNodeSlots.nodeFactory;
                    composerScope.startNode();
                    if (composerScope.inserting) {
                        composerScope.createNode(factory);
                    } else {
                        composerScope.useNode();
                    }
                    // These setter handles are reused below for the nested row node.
                    NodeSetter setPolicy = ComposeNodeSlots.setPolicy;
                    ComposeNodeSetter.set(composerScope, setPolicy, policy);
                    NodeSetter setLocals = ComposeNodeSlots.setLocals;
                    ComposeNodeSetter.set(composerScope, setLocals, locals);
                    NodeSetter setKeyHash = ComposeNodeSlots.setKeyHash;
                    // The key hash is written only on insertion or when the stored slot differs,
                    // so an unchanged node is not updated again.
                    if (composerScope.inserting || !Objects2.areEqual(composerScope.nextSlot(), Integer.valueOf(keyHash))) {
                        ComposeRecomposer.updateKeyHash(keyHash, composerScope, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = ComposeNodeSlots.setModifier;
                    ComposeNodeSetter.set(composerScope, setModifier, modifier);
                    // A nested row with 8dp between its children, holding the bold heading
                    // 'Аналитика' (Analytics) and a divider; the endGroup(true) after them closes
                    // this row before the column goes on.
                    ColumnLayout rowPolicy = ComposeRecomposer.spacedPolicy(8.0f, AlignmentSpec.rowAlignment, composerScope, 54);
                    int rowKeyHash = composerScope.groupKeyHash;
                    NodeHolder rowLocals = composerScope.currentLocals();
                    Modifier2 rowModifier = ProducerUtilsKt.composeWithGroup(composerScope, modifierCompanion);
                    composerScope.startNode();
                    if (composerScope.inserting) {
                        composerScope.createNode(factory);
                    } else {
                        composerScope.useNode();
                    }
                    ComposeNodeSetter.set(composerScope, setPolicy, rowPolicy);
                    ComposeNodeSetter.set(composerScope, setLocals, rowLocals);
                    if (composerScope.inserting || !Objects2.areEqual(composerScope.nextSlot(), Integer.valueOf(rowKeyHash))) {
                        ComposeRecomposer.updateKeyHash(rowKeyHash, composerScope, rowKeyHash, setKeyHash);
                    }
                    ComposeNodeSetter.set(composerScope, setModifier, rowModifier);
                    ComposeTextKt.text("Аналитика", null, 0L, 0L, TextWeights.Bold, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 196614, 0, 131038);
                    ComponentsKt.Divider(null, composerScope, 0, 1);
                    composerScope.endGroup(true);
                    // A linear search for the organization whose id equals selectedOrgId. A null
                    // selection matches nothing, and with repeated ids the first match wins; for
                    // example, ids [3, 7] with selection 7 stop at the second element.
                    Iterator it = ((AnalyticsState) state.getValue()).organizations.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            int id = ((Organization) next).getId();
                            Integer selectedId = ((AnalyticsState) state.getValue()).selectedOrgId;
                            if (selectedId != null && id == selectedId.intValue()) {
                                organization = (Organization) next;
                                break;
                            }
                        } else {
                            organization = null;
                            break;
                        }
                    }
                    if (organization != null) {
                        name = organization.getName();
                    }
                    // The two branches use different group keys so the composer can tell the
                    // caption apart from the empty variant; a null or blank name leaves only an
                    // empty group.
                    if (name != null && !StringChecks.isBlank(name)) {
                        composerScope.startGroup(-308955621);
                        TextStyleSpec captionStyle = ((TypographySet) composerScope.readLocal(TypographyLocals.current)).captionStyle;
                        ComposeTextKt.text(name, null, ColorPalette.subtleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composerScope, 384, 0, 65530);
                        composerScope.endGroup(false);
                    } else {
                        composerScope.startGroup(-308854871);
                        composerScope.endGroup(false);
                    }
                    // Closes the outer column node opened at the start of this case.
                    composerScope.endGroup(true);
                } else {
                    // Nothing changed and skipping is allowed, so the previous output stays as it
                    // was.
                    composerScope.skipGroup();
                }
                return unit;
            }
            case 1: {
                ComposerScope composerScope = (ComposerScope) obj;
                Integer flags = (Integer) obj2;
                if (composerScope.shouldCompose(flags.intValue() & 1, (flags.intValue() & 3) != 2)) {
                    // The callback is remembered in the composer's slot: it is built once while
                    // the slot is EMPTY and reused on later passes. Unlike case 6, it is not
                    // rebuilt when a different state object arrives.
                    Object slot = composerScope.nextSlot();
                    if (slot == emptyMarker) {
                        slot = new StateActionLambda(state, 17);
                        composerScope.updateSlot(slot);
                    }
                    IconButtonSlot.iconButton((ActionCallback) slot, null, false, null, null, null, null, ButtonIcons.primaryContent, composerScope, 805306374, 510);
                } else {
                    composerScope.skipGroup();
                }
                return unit;
            }
            case 2: {
                ComposerScope composerScope = (ComposerScope) obj;
                Integer flags = (Integer) obj2;
                if (composerScope.shouldCompose(flags.intValue() & 1, (flags.intValue() & 3) != 2)) {
                    // The same remembered-callback pattern as case 1; only the lambda argument and
                    // the icon content differ.
                    Object slot = composerScope.nextSlot();
                    if (slot == emptyMarker) {
                        slot = new StateActionLambda(state, 18);
                        composerScope.updateSlot(slot);
                    }
                    IconButtonSlot.iconButton((ActionCallback) slot, null, false, null, null, null, null, ButtonIcons.secondaryContent, composerScope, 805306374, 510);
                } else {
                    composerScope.skipGroup();
                }
                return unit;
            }
            case 3: {
                ComposerScope composerScope = (ComposerScope) obj;
                Integer flags = (Integer) obj2;
                if (composerScope.shouldCompose(flags.intValue() & 1, (flags.intValue() & 3) != 2)) {
                    // The same remember pattern again, with lambda argument 23 and ActionIcons
                    // content.
                    Object slot = composerScope.nextSlot();
                    if (slot == emptyMarker) {
                        slot = new StateActionLambda(state, 23);
                        composerScope.updateSlot(slot);
                    }
                    IconButtonSlot.iconButton((ActionCallback) slot, null, false, null, null, null, null, ActionIcons.content, composerScope, 805306374, 510);
                } else {
                    composerScope.skipGroup();
                }
                return unit;
            }
            case 4: {
                Lease lease = (Lease) obj;
                Duration2 duration2 = (Duration2) obj2;
                // Throws NullPointerException for a null lease before consume runs.
                lease.getClass();
                lease.consume();
                // Adds the incoming duration to the stored one through Duration2.add on their
                // packed long forms and stores a new Duration2, so the state gets a fresh value
                // instead of a mutated one.
                long current = ((Duration2) state.getValue()).packed;
                state.setValue(new Duration2(Duration2.add(current, duration2.packed)));
                return unit;
            }
            case 5: {
                ComposerScope composerScope = (ComposerScope) obj;
                Integer flags = (Integer) obj2;
                if (composerScope.shouldCompose(flags.intValue() & 1, (flags.intValue() & 3) != 2)) {
                    // True shows 'Новая папка' (New folder) and false 'Переименовать папку'
                    // (Rename folder); a null value would throw when unboxed.
                    ComposeTextKt.text(((Boolean) state.getValue()).booleanValue() ? "Новая папка" : "Переименовать папку", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 131070);
                } else {
                    composerScope.skipGroup();
                }
                return unit;
            }
            case 6: {
                ComposerScope composerScope = (ComposerScope) obj;
                Integer flags = (Integer) obj2;
                if (composerScope.shouldCompose(flags.intValue() & 1, (flags.intValue() & 3) != 2)) {
                    String text = (String) state.getValue();
                    // Unlike the icon-button cases, the update callback is rebuilt whenever the
                    // composer reports that the state argument changed, so it always writes to the
                    // current state object.
                    boolean changed = composerScope.changed(state);
                    Object slot = composerScope.nextSlot();
                    if (changed || slot == emptyMarker) {
                        slot = new StateUpdateLambda(state, 3);
                        composerScope.updateSlot(slot);
                    }
                    CounterpartyField.textField(text, (ValueCallback) slot, null, false, false, null, FieldLabels.label, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerScope, 1572864, 12582912, 8257468);
                } else {
                    composerScope.skipGroup();
                }
                return unit;
            }
            case 7: {
                ComposerScope composerScope = (ComposerScope) obj;
                Integer flags = (Integer) obj2;
                if (composerScope.shouldCompose(flags.intValue() & 1, (flags.intValue() & 3) != 2)) {
                    Object slot = composerScope.nextSlot();
                    if (slot == emptyMarker) {
                        // The same remember-once pattern, with a StateClickLambda behind the menu
                        // icon.
                        slot = new StateClickLambda(state, 25);
                        composerScope.updateSlot(slot);
                    }
                    IconButtonSlot.iconButton((ActionCallback) slot, null, false, null, null, null, null, MenuIcons.content, composerScope, 805306374, 510);
                } else {
                    composerScope.skipGroup();
                }
                return unit;
            }
            case 8: {
                ComposerScope composerScope = (ComposerScope) obj;
                Integer flags = (Integer) obj2;
                if (composerScope.shouldCompose(flags.intValue() & 1, (flags.intValue() & 3) != 2)) {
                    // While loading, an 18dp spinner with stroke 2 is shown; otherwise an icon
                    // described as 'Заполнить по ИНН' (fill in by INN). Distinct group keys keep
                    // the two branches apart.
                    if (((DerivationData) state.getValue()).isLoading) {
                        composerScope.startGroup(2006586222);
                        CircularProgress.indicator(androidx.compose.foundation.layout.c.k(modifierCompanion, 18.0f), 0L, 2.0f, 0L, 0, composerScope, 390, 26);
                        composerScope.endGroup(false);
                    } else {
                        composerScope.startGroup(2006706254);
                        Thumbnails.Icon(ListIcon.get(), "Заполнить по ИНН", null, 0L, composerScope, 48, 12);
                        composerScope.endGroup(false);
                    }
                } else {
                    composerScope.skipGroup();
                }
                return unit;
            }
            case 9: {
                ComposerScope composerScope = (ComposerScope) obj;
                Integer flags = (Integer) obj2;
                if (composerScope.shouldCompose(flags.intValue() & 1, (flags.intValue() & 3) != 2)) {
                    // Without a document, only the placeholder 'Документ' (Document) appears; with
                    // one, a column holding the title and a summary line.
                    EdmDocument edmDocument = ((DocumentUiState) state.getValue()).document;
                    if (edmDocument != null) {
                        composerScope.startGroup(-2016847598);
                        FillElement fillElement = androidx.compose.foundation.layout.c.a;
                        ColumnMeasurePolicy policy = ColumnLayout2.measurePolicy(spaceBetweenRow, AlignmentSpec.columnAlignment, composerScope, 0);
                        int keyHash = composerScope.groupKeyHash;
                        NodeHolder locals = composerScope.currentLocals();
                        Modifier2 modifier = ProducerUtilsKt.composeWithGroup(composerScope, fillElement);
                        ComposeBlocks.companion.getClass();
                        DefaultValueFactory factory = ComposeNodeSlots.nodeFactory;
                        composerScope.startNode();
                        if (composerScope.inserting) {
                            composerScope.createNode(factory);
                        } else {
                            composerScope.useNode();
                        }
                        ComposeNodeSetter.set(composerScope, ComposeNodeSlots.setPolicy, policy);
                        ComposeNodeSetter.set(composerScope, ComposeNodeSlots.setLocals, locals);
                        NodeSetter setKeyHash = ComposeNodeSlots.setKeyHash;
                        if (composerScope.inserting || !Objects2.areEqual(composerScope.nextSlot(), Integer.valueOf(keyHash))) {
                            ComposeRecomposer.updateKeyHash(keyHash, composerScope, keyHash, setKeyHash);
                        }
                        ComposeNodeSetter.set(composerScope, ComposeNodeSlots.setModifier, modifier);
                        String title = edmDocument.getTitle();
                        LocalKey typographyLocal = TypographyLocals.current;
                        TextStyleSpec titleStyle = ((TypographySet) composerScope.readLocal(typographyLocal)).titleStyle;
                        ComposeTextKt.text(title, null, 0L, 0L, TextWeights.SemiBoldAlias, 0L, null, 0L, 2, false, 1, 0, titleStyle, composerScope, 196608, 3120, 55262);
                        // The summary is '№ ' plus the number, then the status label, then the
                        // counterparty name only when it is not blank. For example, number 15,
                        // label 'Draft' and counterparty 'Vega' give '№ 15 · Draft · Vega', and a
                        // blank counterparty gives '№ 15 · Draft'.
                        StringBuilder sb = new StringBuilder();
                        sb.append("№ " + edmDocument.getDocumentNumber());
                        sb.append(" · ");
                        sb.append(DocumentStatusLabels.label(edmDocument.getStatus()));
                        if (!StringChecks.isBlank(edmDocument.getCounterpartyName())) {
                            sb.append(" · ");
                            sb.append(edmDocument.getCounterpartyName());
                        }
                        TextStyleSpec captionStyle = ((TypographySet) composerScope.readLocal(typographyLocal)).captionStyle;
                        ComposeTextKt.text(sb.toString(), null, ((ColorsHolder) composerScope.readLocal(ColorLocals.current)).mutedText, 0L, null, 0L, null, 0L, 2, false, 1, 0, captionStyle, composerScope, 0, 3120, 55290);
                        // The first call closes the column node and the second closes the group
                        // opened for the non-null branch; this order mirrors the order in which
                        // they were opened.
                        composerScope.endGroup(true);
                        composerScope.endGroup(false);
                    } else {
                        composerScope.startGroup(-2015589401);
                        ComposeTextKt.text("Документ", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 6, 0, 131070);
                        composerScope.endGroup(false);
                    }
                } else {
                    composerScope.skipGroup();
                }
                return unit;
            }
            case 10: {
                ComposerScope composerScope = (ComposerScope) obj;
                Integer flags = (Integer) obj2;
                if (composerScope.shouldCompose(flags.intValue() & 1, (flags.intValue() & 3) != 2)) {
                    ColumnMeasurePolicy policy = ColumnLayout2.measurePolicy(spaceBetweenRow, AlignmentSpec.columnAlignment, composerScope, 0);
                    int keyHash = composerScope.groupKeyHash;
                    NodeHolder locals = composerScope.currentLocals();
                    Modifier2 modifier = ProducerUtilsKt.composeWithGroup(composerScope, modifierCompanion);
                    ComposeBlocks.companion.getClass();
                    DefaultValueFactory factory = ComposeNodeSlots.nodeFactory;
                    composerScope.startNode();
                    if (composerScope.inserting) {
                        composerScope.createNode(factory);
                    } else {
                        composerScope.useNode();
                    }
                    ComposeNodeSetter.set(composerScope, ComposeNodeSlots.setPolicy, policy);
                    ComposeNodeSetter.set(composerScope, ComposeNodeSlots.setLocals, locals);
                    NodeSetter setKeyHash = ComposeNodeSlots.setKeyHash;
                    if (composerScope.inserting || !Objects2.areEqual(composerScope.nextSlot(), Integer.valueOf(keyHash))) {
                        ComposeRecomposer.updateKeyHash(keyHash, composerScope, keyHash, setKeyHash);
                    }
                    ComposeNodeSetter.set(composerScope, ComposeNodeSlots.setModifier, modifier);
                    // The heading reads 'Счёт на оплату' (invoice for payment).
                    ComposeTextKt.text("Счёт на оплату", null, 0L, 0L, TextWeights.Bold, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 196614, 0, 131038);
                    // Step 1 shows 'Шаг 1: реквизиты' (details); any other step value, 0 or 3
                    // included, shows 'Шаг 2: товары и услуги' (goods and services).
                    String stepText = ((InvoiceCreateState) state.getValue()).step == 1 ? "Шаг 1: реквизиты" : "Шаг 2: товары и услуги";
                    TextStyleSpec subtitleStyle = ((TypographySet) composerScope.readLocal(TypographyLocals.current)).subtitleStyle;
                    ComposeTextKt.text(stepText, null, ((ColorsHolder) composerScope.readLocal(ColorLocals.current)).mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composerScope, 0, 0, 65530);
                    composerScope.endGroup(true);
                } else {
                    composerScope.skipGroup();
                }
                return unit;
            }
            case 11: {
                ComposerScope composerScope = (ComposerScope) obj;
                Integer flags = (Integer) obj2;
                if (composerScope.shouldCompose(flags.intValue() & 1, (flags.intValue() & 3) != 2)) {
                    Object slot = composerScope.nextSlot();
                    if (slot == emptyMarker) {
                        // The same remember-once pattern, with StateCallbackLambda argument 8 for
                        // the primary dialog content.
                        slot = new StateCallbackLambda(state, 8);
                        composerScope.updateSlot(slot);
                    }
                    IconButtonSlot.iconButton((ActionCallback) slot, null, false, null, null, null, null, DialogSlot.primaryContent, composerScope, 805306374, 510);
                } else {
                    composerScope.skipGroup();
                }
                return unit;
            }
            case 12: {
                ComposerScope composerScope = (ComposerScope) obj;
                Integer flags = (Integer) obj2;
                if (composerScope.shouldCompose(flags.intValue() & 1, (flags.intValue() & 3) != 2)) {
                    Object slot = composerScope.nextSlot();
                    if (slot == emptyMarker) {
                        slot = new StateCallbackLambda(state, 5);
                        composerScope.updateSlot(slot);
                    }
                    IconButtonSlot.iconButton((ActionCallback) slot, null, false, null, null, null, null, DialogSlot.secondaryContent, composerScope, 805306374, 510);
                } else {
                    composerScope.skipGroup();
                }
                return unit;
            }
            case 13: {
                ComposerScope composerScope = (ComposerScope) obj;
                Integer flags = (Integer) obj2;
                if (composerScope.shouldCompose(flags.intValue() & 1, (flags.intValue() & 3) != 2)) {
                    // With no product pending deletion, name stays null and is passed as null into
                    // concatThree for the confirmation question.
                    Product product = ((ProductsState) state.getValue()).productToDelete;
                    if (product != null) {
                        name = product.getName();
                    }
                    ComposeTextKt.text(StringJoins.concatThree("Вы уверены, что хотите удалить товар \"", name, "\"?"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 131070);
                } else {
                    composerScope.skipGroup();
                }
                return unit;
            }
            case 14: {
                ComposerScope composerScope = (ComposerScope) obj;
                Integer flags = (Integer) obj2;
                if (composerScope.shouldCompose(flags.intValue() & 1, (flags.intValue() & 3) != 2)) {
                    // A card-shaped surface with 16dp padding whose content is a
                    // ScreenContentLambda3 on the same state, wrapped by ComposableLambdas.create
                    // under a fixed key so the composer can match it across passes.
                    CounterpartyField.surface(androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.c.a), 16.0f), ((ShapeSet) composerScope.readLocal(ShapeLocals.current)).cardShape, null, null, ComposableLambdas.create(1990985783, new ScreenContentLambda3(state, 9), composerScope), composerScope, 24582, 12);
                } else {
                    composerScope.skipGroup();
                }
                return unit;
            }
            case 15: {
                ComposerScope composerScope = (ComposerScope) obj;
                Integer flags = (Integer) obj2;
                if (composerScope.shouldCompose(flags.intValue() & 1, (flags.intValue() & 3) != 2)) {
                    ColumnMeasurePolicy policy = ColumnLayout2.measurePolicy(spaceBetweenRow, AlignmentSpec.columnAlignment, composerScope, 0);
                    int keyHash = composerScope.groupKeyHash;
                    NodeHolder locals = composerScope.currentLocals();
                    Modifier2 modifier = ProducerUtilsKt.composeWithGroup(composerScope, modifierCompanion);
                    ComposeBlocks.companion.getClass();
                    DefaultValueFactory factory = ComposeNodeSlots.nodeFactory;
                    composerScope.startNode();
                    if (composerScope.inserting) {
                        composerScope.createNode(factory);
                    } else {
                        composerScope.useNode();
                    }
                    ComposeNodeSetter.set(composerScope, ComposeNodeSlots.setPolicy, policy);
                    ComposeNodeSetter.set(composerScope, ComposeNodeSlots.setLocals, locals);
                    NodeSetter setKeyHash = ComposeNodeSlots.setKeyHash;
                    if (composerScope.inserting || !Objects2.areEqual(composerScope.nextSlot(), Integer.valueOf(keyHash))) {
                        ComposeRecomposer.updateKeyHash(keyHash, composerScope, keyHash, setKeyHash);
                    }
                    ComposeNodeSetter.set(composerScope, ComposeNodeSlots.setModifier, modifier);
                    // The warning says there is not enough stock for the items listed below it.
                    ComposeTextKt.text("Для следующих товаров недостаточно остатков на складе:", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 6, 0, 131070);
                    // The loop sits in its own group so a changing item count stays inside it, and
                    // each item becomes a bold line prefixed with '• '. An empty list leaves just
                    // the two sentences and the 8dp spacer.
                    composerScope.startGroup(1110378662);
                    Iterator it = ((ShipmentState) state.getValue()).itemsToShipInNegative.iterator();
                    while (it.hasNext()) {
                        ComposeTextKt.text(StringJoins.concatTwo("• ", (String) it.next()), null, 0L, 0L, TextWeights.Bold, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 196608, 0, 131038);
                    }
                    composerScope.endGroup(false);
                    SpacerComposable.spacer(composerScope, androidx.compose.foundation.layout.c.e(modifierCompanion, 8.0f));
                    // Asks whether to ship those items into negative stock.
                    ComposeTextKt.text("Вы уверены, что хотите отгрузить их в минус?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 6, 0, 131070);
                    composerScope.endGroup(true);
                } else {
                    composerScope.skipGroup();
                }
                return unit;
            }
            default: {
                ComposerScope composerScope = (ComposerScope) obj;
                Integer flags = (Integer) obj2;
                if (composerScope.shouldCompose(flags.intValue() & 1, (flags.intValue() & 3) != 2)) {
                    // Any caseIndex outside 0 to 15 lands here. A null taxSystem emits an empty
                    // group; otherwise 'Система налогообложения: ' (tax system) plus the value is
                    // shown in primary text colour, under a group key one higher.
                    String taxSystem = ((TaskUiState) state.getValue()).taxSystem;
                    if (taxSystem == null) {
                        composerScope.startGroup(-1389578842);
                        composerScope.endGroup(false);
                    } else {
                        composerScope.startGroup(-1389578841);
                        ComposeTextKt.text("Система налогообложения: ".concat(taxSystem), null, ((ColorsHolder) composerScope.readLocal(ColorLocals.current)).primaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 131066);
                        composerScope.endGroup(false);
                    }
                } else {
                    composerScope.skipGroup();
                }
                return unit;
            }
        }
    }
}
