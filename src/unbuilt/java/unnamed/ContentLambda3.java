/*
 * Packs twelve composable bodies into one two-argument callback: each constructor records a kind
 * number and up to four captured values in untyped slots, and invoke(composer, changed) switches
 * on that kind, casts the slots back and renders the matching UI. Kinds 1, 2, 6, 8, 9, 10 and the
 * default branch only forward their slots to a screen function, while kinds 0, 3, 4, 5 and 7 build
 * their UI inline. Inline bodies emit layout nodes through the composer in a fixed start, set, end
 * order and keep callbacks in remembered slots, so one instance is reused across recompositions.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import com.seltezo.control.domain.AppUpdateUiState;
import com.seltezo.control.domain.ChatContactProfile;
import com.seltezo.control.domain.EdmDocument;
import com.seltezo.control.domain.LocalFolder;
import com.seltezo.control.domain.Organization;
import com.seltezo.control.domain.WarehouseDocument;

import java.util.Iterator;
import java.util.List;

public final class ContentLambda3 implements Callback2 {
    // Selects which of the bodies in invoke runs
    public final int kind;
    /**
     * Untyped slots whose meaning depends on kind. Each constructor fills them in the order its
     * branch in invoke casts them back, so pairing a constructor with the wrong kind fails with a
     * ClassCastException inside invoke rather than at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 8: document goes in first, action in second, text in third and onChange in fourth,
     * which is exactly the layout case 8 casts back before calling the document card.
     */
    public ContentLambda3(EdmDocument document, String text, Callback1 onChange, Callback0 action, int flags) {
        kind = 8;
        first = document;
        third = text;
        fourth = onChange;
        second = action;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = kind;
        // Looked up once per call: the base modifier that layout nodes start from, the sentinel
        // that rememberedValue yields for a slot never written (branches test it with == to decide
        // whether to create and store a callback), and the unit value every branch returns.
        BaseModifier baseModifier = BaseModifier.instance;
        EmptyMarker empty = ComposerConstants.empty;
        UnitResult unit = UnitResult.instance;
        Object fourthValue = fourth;
        Object secondValue = second;
        Object thirdValue = third;
        Object firstValue = first;
        switch (variant) {
            case 0:
                {
                    // Expects the title state first, the back callback second, the action target
                    // third and the context fourth.
                    MutableStateValue titleState = (MutableStateValue) firstValue;
                    Callback0 onBack = (Callback0) secondValue;
                    ActionTarget target = (ActionTarget) thirdValue;
                    Context context = (Context) fourthValue;
                    UiComposer composer = (UiComposer) composerObject;
                    int changed = (Integer) changedObject;
                    // The second argument is false only when the two low bits of changed equal 2:
                    // changed = 2 gives (2 & 3) = 2 and passes false, while 0, 1 or 3 pass true.
                    // When shouldExecute returns false, the branch skips its whole group with
                    // skipToGroupEnd and emits nothing.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Title, navigation icon and actions are wrapped as composable blocks
                        // under fixed keys, each holding the arguments it captured.
                        ComposableBlock title = ComposableBlocks.block(1430955235, new TitleLambda(titleState, 0), composer);
                        ComposableBlock navigationIcon = ComposableBlocks.block(614908005, new NavigationLambda(0, onBack), composer);
                        ComposableBlock actions = ComposableBlocks.block(2010730446, new ActionsLambda(1, target, context, false), composer);
                        LocalKey colorSchemeKey = ColorSchemes.localColorScheme;
                        // The accent color read from the local color scheme becomes the first
                        // argument of the copy below, replacing the cached default for that slot.
                        long containerColor = ((ColorPalette) composer.consume(colorSchemeKey)).accentColor;
                        // A replaceable group brackets the lookup and copy of the bar colors and
                        // is closed with endGroup(false) before the top bar is emitted.
                        composer.startReplaceableGroup(2142919275);
                        long unspecified = ColorUtils.unspecified;
                        ColorPalette palette = (ColorPalette) composer.consume(colorSchemeKey);
                        BarColors defaults = palette.cachedBarColors;
                        // The cached second color equals color 35 unless color 35 matches the
                        // palette's accent color, in which case the surface tone at elevation 3 is
                        // used. Because the result is stored on the palette, later calls with the
                        // same palette skip this construction.
                        if (defaults == null) {
                            // Default bar colors are built once and cached on the palette
                            defaults = new BarColors(ColorSchemes.colorFor(palette, 35),
                                    ColorUtils.sameColor(ColorSchemes.colorFor(palette, 35), palette.accentColor)
                                            ? ColorSchemes.surfaceAtElevation(palette, 3.0F)
                                            : ColorSchemes.colorFor(palette, 35),
                                    ColorSchemes.colorFor(palette, 18), ColorSchemes.colorFor(palette, 18),
                                    ColorSchemes.colorFor(palette, 19));
                            palette.cachedBarColors = defaults;
                        }
                        // Only the first of the five colors gets a concrete value here, and the
                        // other four receive the unspecified marker.
                        BarColors colors = defaults.copy(containerColor, unspecified, unspecified, unspecified, unspecified);
                        composer.endGroup(false);
                        TopBars.topBar(title, null, navigationIcon, actions, null, colors, composer, 3462, 82);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    AppUpdateUiState state = (AppUpdateUiState) firstValue;
                    Callback0 primaryAction = (Callback0) secondValue;
                    Callback0 secondaryAction = (Callback0) thirdValue;
                    Callback0 tertiaryAction = (Callback0) fourthValue;
                    UiComposer composer = (UiComposer) composerObject;
                    // Forwarding kinds ignore changedObject and pass a fixed flags value instead:
                    // kind 1 uses changedFlags(49), kind 10 uses changedFlags(55), and kinds 2, 6,
                    // 8, 9 and the default branch use changedFlags(1).
                    UpdateScreens.appUpdateContent(state, primaryAction, secondaryAction, tertiaryAction, composer, ComposeFlags.changedFlags(49));
                    return unit;
                }
            case 2:
                {
                    PanelState panelState = (PanelState) firstValue;
                    Callback1 firstHandler = (Callback1) secondValue;
                    Callback1 secondHandler = (Callback1) thirdValue;
                    Callback1 thirdHandler = (Callback1) fourthValue;
                    UiComposer composer = (UiComposer) composerObject;
                    PanelScreens.panelContent(panelState, firstHandler, secondHandler, thirdHandler, composer, ComposeFlags.changedFlags(1));
                    return unit;
                }
            case 3:
                {
                    // Filled by the kind 3 constructor: profile in second, organization list in
                    // third, selected id state in first and the menu flag state in fourth.
                    ChatContactProfile profile = (ChatContactProfile) secondValue;
                    Iterable organizations = (List) thirdValue;
                    StateValue selectedId = (MutableStateValue) firstValue;
                    MutableStateValue menuExpanded = (MutableStateValue) fourthValue;
                    UiComposer composer = (UiComposer) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Outer column with 8 units between children, holding the prompt text and
                        // the field box.
                        ColumnPolicy columnPolicy = Columns.columnPolicy(new SpacedArrangement(8.0F), Alignments.columnAlignment, composer, 6);
                        int keyHash = composer.compoundKeyHash;
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, baseModifier);
                        NodeConstructor constructor = NodeSetters.constructor;
                        // Opens a reusable node, created with the shared constructor only while
                        // the composer is inserting and reused otherwise. The setters that follow
                        // must run after this call because they write to that node.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
                        Updaters.set(composer, setPolicy, columnPolicy);
                        NodeSetter setLocals = NodeSetters.setLocals;
                        Updaters.set(composer, setLocals, locals);
                        NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                        // The key hash is applied only when inserting or when the remembered value
                        // differs from it, so a recomposition under the same hash leaves the node
                        // untouched.
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            CompositionHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = NodeSetters.setModifier;
                        Updaters.set(composer, setModifier, materialized);
                        String name;
                        // Falls back to the fixed word in the prompt when either the profile or
                        // its name is null, so a missing profile never breaks the text.
                        if (profile == null || (name = profile.getName()) == null) {
                            name = "контакта";
                        }
                        TextViews.text("Выберите организацию для ".concat(name), null, 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 131070);
                        // A nested box node using the shared fill element holds the field, the tap
                        // box and the menu, and it goes through the same create-or-reuse and
                        // setter sequence as the column.
                        FillElement boxFill = androidx.compose.foundation.layout.c.a;
                        LayoutPolicy boxPolicy = Boxes.boxPolicy(Alignments.boxAlignment, false);
                        int boxKeyHash = composer.compoundKeyHash;
                        LocalsMap boxLocals = composer.currentLocals();
                        UiModifier boxModifier = ModifierMaterializer.materialize(composer, boxFill);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(composer, setPolicy, boxPolicy);
                        Updaters.set(composer, setLocals, boxLocals);
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), boxKeyHash)) {
                            CompositionHelpers.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        Updaters.set(composer, setModifier, boxModifier);
                        // Finds the organization whose id matches the selected one
                        Iterator iterator = organizations.iterator();
                        Object candidate;
                        int id;
                        Integer value;
                        // Stops at the first organization whose id equals the selected value, or
                        // with candidate null once the list runs out. For ids [3, 7] with
                        // selection 7, it rejects 3 and returns the second entry. A null selection
                        // never matches, so candidate ends null, and with duplicate ids the
                        // earliest wins.
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                            id = ((Organization) candidate).getId();
                            // The selected id is read on every iteration, and a null value keeps
                            // the loop going rather than throwing on unboxing.
                            value = (Integer) selectedId.getValue();
                        } while (value == null || id != value.intValue());
                        Organization organization = (Organization) candidate;
                        String organizationName;
                        // The field shows the placeholder text when no organization matched or the
                        // match has no name.
                        if (organization == null || (organizationName = organization.getName()) == null) {
                            organizationName = "Выберите фирму";
                        }
                        FillElement fieldFill = androidx.compose.foundation.layout.c.a;
                        // The change callback is created once and stored in the remembered slot,
                        // so later recompositions pass the same instance.
                        Object onValueChange = composer.rememberedValue();
                        if (onValueChange == empty) {
                            onValueChange = new ValueChangeLambda(25);
                            composer.updateRememberedValue(onValueChange);
                        }
                        TextFields.outlinedField(organizationName, (Callback1) onValueChange, fieldFill, false, true, null, null,
                                null, null, FieldSlots.trailingIcon, null, null, false, null, null, null, false, 0, 0, null,
                                null, null, composer, 805331376, 0, 8388072);
                        // A separate box, with a modifier built from the remembered onOpen
                        // callback, is emitted after the field inside the same nested box.
                        UiModifier overlay = androidx.compose.foundation.layout.b.a.b();
                        Object onOpen = composer.rememberedValue();
                        if (onOpen == empty) {
                            onOpen = new FlagLambda(menuExpanded, 14);
                            composer.updateRememberedValue(onOpen);
                        }
                        Boxes.box(androidx.compose.foundation.a.e(overlay, false, null, (Callback0) onOpen, 7), composer, 0);
                        // The menu's visibility comes from the flag state, and onOpen and onClose
                        // are built on that same state with different FlagLambda kinds.
                        boolean expanded = (Boolean) menuExpanded.getValue();
                        Object onClose = composer.rememberedValue();
                        if (onClose == empty) {
                            onClose = new FlagLambda(menuExpanded, 15);
                            composer.updateRememberedValue(onClose);
                        }
                        // Menu items come from a composable block that captures the organization
                        // list and both states.
                        Menus.dropdownMenu(expanded, (Callback0) onClose, null, 0L, null, null,
                                ComposableBlocks.block(104945502, new MenuItemsLambda(organizations, selectedId, menuExpanded, 1), composer),
                                composer, 1572912);
                        // The first endGroup(true) closes the nested box and the second closes the
                        // column, undoing the two startReusableNode calls in reverse order.
                        composer.endGroup(true);
                        composer.endGroup(true);
                        return unit;
                    }
                    composer.skipToGroupEnd();
                    return unit;
                }
            case 4:
                {
                    // Filled by the kind 4 constructor: mode in second, then the current, new and
                    // repeated PIN states in first, third and fourth.
                    String mode = (String) secondValue;
                    MutableStateValue currentPin = (MutableStateValue) firstValue;
                    MutableStateValue newPin = (MutableStateValue) thirdValue;
                    MutableStateValue repeatPin = (MutableStateValue) fourthValue;
                    UiComposer composer = (UiComposer) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ColumnPolicy columnPolicy = Columns.columnPolicy(new SpacedArrangement(8.0F), Alignments.columnAlignment, composer, 6);
                        int keyHash = composer.compoundKeyHash;
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, baseModifier);
                        NodeConstructor constructor = NodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(composer, NodeSetters.setMeasurePolicy, columnPolicy);
                        Updaters.set(composer, NodeSetters.setLocals, locals);
                        NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            CompositionHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updaters.set(composer, NodeSetters.setModifier, materialized);
                        // Notice text in the small style from the local type scale, shown for
                        // every mode.
                        TextViews.text("Код из 4–6 цифр хранится только на этом телефоне. Если удалить приложение, PIN и документы пропадут.",
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypeScale) composer.consume(TypeScales.localTypeScale)).smallStyle, composer, 6, 0, 65534);
                        // Mode decides which PIN fields appear: "change" shows current, new and
                        // repeat, "remove" shows only current, and any other string shows new and
                        // repeat. A null mode throws NullPointerException on the first equals
                        // call.
                        if (!mode.equals("change") && !mode.equals("remove")) {
                            // Each outcome opens its own keyed replace group, even the ones that
                            // emit nothing, so the two layouts never share a group key.
                            composer.startReplaceGroup(-1080601538);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1080718780);
                            String value = (String) currentPin.getValue();
                            Object onCurrentChange = composer.rememberedValue();
                            if (onCurrentChange == empty) {
                                onCurrentChange = new TextInputLambda(currentPin, 4);
                                composer.updateRememberedValue(onCurrentChange);
                            }
                            ScreenParts.pinField(value, (Callback1) onCurrentChange, "Текущий PIN", composer, 432);
                            composer.endGroup(false);
                        }
                        if (!mode.equals("remove")) {
                            composer.startReplaceGroup(-1080556123);
                            String value = (String) newPin.getValue();
                            Object onNewChange = composer.rememberedValue();
                            if (onNewChange == empty) {
                                onNewChange = new TextInputLambda(newPin, 5);
                                composer.updateRememberedValue(onNewChange);
                            }
                            ScreenParts.pinField(value, (Callback1) onNewChange, "Новый PIN", composer, 432);
                            String repeatValue = (String) repeatPin.getValue();
                            Object onRepeatChange = composer.rememberedValue();
                            if (onRepeatChange == empty) {
                                onRepeatChange = new TextInputLambda(repeatPin, 6);
                                composer.updateRememberedValue(onRepeatChange);
                            }
                            ScreenParts.pinField(repeatValue, (Callback1) onRepeatChange, "Повторите PIN", composer, 432);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1080347586);
                            composer.endGroup(false);
                        }
                        // Closes the column opened for this form.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    // Filled by the kind 5 constructor: flag state in first, action in second,
                    // observed state in third and scope in fourth.
                    StateValue state = (StateValue) thirdValue;
                    ActionScope scope = (ActionScope) fourthValue;
                    Callback0 action = (Callback0) secondValue;
                    MutableStateValue flag = (MutableStateValue) firstValue;
                    UiComposer composer = (UiComposer) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Uses non-short-circuit | so all three changed checks always run, even
                        // when an earlier one already returned true.
                        boolean invalid = composer.changed(state) | composer.changedInstance(scope) | composer.changed(action);
                        Object onClick = composer.rememberedValue();
                        // The click callback is rebuilt when state, scope or action changed or the
                        // slot is still empty; otherwise the stored instance is reused.
                        if (invalid || onClick == empty) {
                            ClickLambda clickLambda = new ClickLambda(scope, action, flag, state, 2);
                            composer.updateRememberedValue(clickLambda);
                            onClick = clickLambda;
                        }
                        // The button's label is the shared label block, and clicks go to the
                        // remembered ClickLambda.
                        Buttons.textButton((Callback0) onClick, null, false, null, null, ButtonLabels.label, composer, 196608, 30);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    WarehouseDocument document = (WarehouseDocument) firstValue;
                    Callback0 primaryAction = (Callback0) secondValue;
                    Callback0 secondaryAction = (Callback0) thirdValue;
                    Callback0 tertiaryAction = (Callback0) fourthValue;
                    UiComposer composer = (UiComposer) composerObject;
                    ScreenParts.warehouseDocumentItem(document, primaryAction, secondaryAction, tertiaryAction, composer, ComposeFlags.changedFlags(1));
                    return unit;
                }
            case 7:
                {
                    // Holds the states for the top, left, right and bottom fields, in slot order
                    // first to fourth.
                    MutableStateValue topState = (MutableStateValue) firstValue;
                    MutableStateValue leftState = (MutableStateValue) secondValue;
                    MutableStateValue rightState = (MutableStateValue) thirdValue;
                    MutableStateValue bottomState = (MutableStateValue) fourthValue;
                    UiComposer composer = (UiComposer) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Column with 8 units between children: the top field, a row of two
                        // fields, then the bottom field.
                        ColumnPolicy columnPolicy = Columns.columnPolicy(new SpacedArrangement(8.0F), Alignments.columnAlignment, composer, 6);
                        int keyHash = composer.compoundKeyHash;
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, baseModifier);
                        NodeConstructor constructor = NodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
                        Updaters.set(composer, setPolicy, columnPolicy);
                        NodeSetter setLocals = NodeSetters.setLocals;
                        Updaters.set(composer, setLocals, locals);
                        NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            CompositionHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = NodeSetters.setModifier;
                        Updaters.set(composer, setModifier, materialized);
                        // Each field reads its text from its own state and writes back through a
                        // TextInputLambda over that state, created once and kept in a remembered
                        // slot.
                        String topValue = (String) topState.getValue();
                        FillElement fillWidth = androidx.compose.foundation.layout.c.a;
                        KeyboardSettings topKeyboard = new KeyboardSettings(1, 0, 122);
                        Object onTopChange = composer.rememberedValue();
                        if (onTopChange == empty) {
                            onTopChange = new TextInputLambda(topState, 7);
                            composer.updateRememberedValue(onTopChange);
                        }
                        TextFields.outlinedField(topValue, (Callback1) onTopChange, fillWidth, false, false, null, FieldLabels.topLabel,
                                null, null, null, null, null, false, null, topKeyboard, null, false, 0, 0, null, null, null,
                                composer, 1573296, 196608, 8355768);
                        // Row holding the two half-width fields
                        RowPolicy rowPolicy = Rows.rowPolicy(new SpacedArrangement(8.0F), Alignments.rowAlignment, composer, 6);
                        // The row node follows the same create-or-reuse and setter sequence,
                        // reusing the setters fetched for the column.
                        int rowKeyHash = composer.compoundKeyHash;
                        LocalsMap rowLocals = composer.currentLocals();
                        UiModifier rowModifier = ModifierMaterializer.materialize(composer, baseModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(composer, setPolicy, rowPolicy);
                        Updaters.set(composer, setLocals, rowLocals);
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            CompositionHelpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        Updaters.set(composer, setModifier, rowModifier);
                        String leftValue = (String) leftState.getValue();
                        RowWeights weights = RowWeights.instance;
                        // Both row fields take weight 1.0, so they split the row's width evenly
                        // after the 8-unit gap: a 308-unit row gives each field 150.
                        UiModifier leftModifier = weights.weight(baseModifier, 1.0F);
                        KeyboardSettings leftKeyboard = new KeyboardSettings(9, 0, 123);
                        Object onLeftChange = composer.rememberedValue();
                        if (onLeftChange == empty) {
                            onLeftChange = new TextInputLambda(leftState, 8);
                            composer.updateRememberedValue(onLeftChange);
                        }
                        TextFields.outlinedField(leftValue, (Callback1) onLeftChange, leftModifier, false, false, null, FieldLabels.leftLabel,
                                null, null, null, null, null, false, null, leftKeyboard, null, false, 0, 0, null, null, null,
                                composer, 1572912, 196608, 8355768);
                        String rightValue = (String) rightState.getValue();
                        UiModifier rightModifier = weights.weight(baseModifier, 1.0F);
                        KeyboardSettings rightKeyboard = new KeyboardSettings(9, 0, 123);
                        Object onRightChange = composer.rememberedValue();
                        if (onRightChange == empty) {
                            onRightChange = new TextInputLambda(rightState, 9);
                            composer.updateRememberedValue(onRightChange);
                        }
                        TextFields.outlinedField(rightValue, (Callback1) onRightChange, rightModifier, false, false, null, FieldLabels.rightLabel,
                                null, null, null, null, null, false, null, rightKeyboard, null, false, 0, 0, null, null, null,
                                composer, 1572912, 196608, 8355768);
                        // Closes the row before the bottom field, so that field becomes a direct
                        // child of the column.
                        composer.endGroup(true);
                        String bottomValue = (String) bottomState.getValue();
                        KeyboardSettings bottomKeyboard = new KeyboardSettings(9, 0, 123);
                        Object onBottomChange = composer.rememberedValue();
                        if (onBottomChange == empty) {
                            onBottomChange = new TextInputLambda(bottomState, 10);
                            composer.updateRememberedValue(onBottomChange);
                        }
                        TextFields.outlinedField(bottomValue, (Callback1) onBottomChange, fillWidth, false, false, null, FieldLabels.bottomLabel,
                                null, null, null, null, null, false, null, bottomKeyboard, null, false, 0, 0, null, null, null,
                                composer, 1573296, 196608, 8355768);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    EdmDocument document = (EdmDocument) firstValue;
                    String text = (String) thirdValue;
                    Callback1 onChange = (Callback1) fourthValue;
                    Callback0 action = (Callback0) secondValue;
                    UiComposer composer = (UiComposer) composerObject;
                    EdmScreens.documentCard(document, text, onChange, action, composer, ComposeFlags.changedFlags(1));
                    return unit;
                }
            case 9:
                {
                    LocalFolder localFolder = (LocalFolder) firstValue;
                    Callback0 primaryAction = (Callback0) secondValue;
                    Callback0 secondaryAction = (Callback0) thirdValue;
                    Callback0 tertiaryAction = (Callback0) fourthValue;
                    UiComposer composer = (UiComposer) composerObject;
                    FolderScreens.folderItem(localFolder, primaryAction, secondaryAction, tertiaryAction, composer, ComposeFlags.changedFlags(1));
                    return unit;
                }
            case 10:
                {
                    String title = (String) firstValue;
                    List options = (List) secondValue;
                    String selected = (String) thirdValue;
                    Callback1 onSelect = (Callback1) fourthValue;
                    UiComposer composer = (UiComposer) composerObject;
                    Pickers.picker(title, options, selected, onSelect, composer, ComposeFlags.changedFlags(55));
                    return unit;
                }
            default:
                {
                    // Serves kind 11 from the text constructor and any kind number not listed
                    // above, so an unexpected kind still casts its slots as text, onChange and two
                    // actions.
                    String text = (String) firstValue;
                    Callback1 onChange = (Callback1) thirdValue;
                    Callback0 primaryAction = (Callback0) secondValue;
                    Callback0 secondaryAction = (Callback0) fourthValue;
                    UiComposer composer = (UiComposer) composerObject;
                    InputScreens.inputRow(text, onChange, primaryAction, secondaryAction, composer, ComposeFlags.changedFlags(1));
                    return unit;
                }
        }
    }

    /**
     * Kind 5 constructor, with slot order matching the casts in case 5.
     */
    public ContentLambda3(StateValue state, ActionScope scope, Callback0 action, MutableStateValue flag) {
        kind = 5;
        third = state;
        fourth = scope;
        second = action;
        first = flag;
    }

    /**
     * Kind 3 constructor: profile goes to second and the selected id state to first, as case 3
     * expects.
     */
    public ContentLambda3(ChatContactProfile profile, List organizations, MutableStateValue selectedId, MutableStateValue menuExpanded) {
        kind = 3;
        second = profile;
        third = organizations;
        first = selectedId;
        fourth = menuExpanded;
    }

    /**
     * Generic constructor where the caller supplies kind. The first slot is typed as a state,
     * which fits cases 0 and 7, whose first slot is cast to MutableStateValue.
     */
    public ContentLambda3(MutableStateValue state, Object secondValue, Object thirdValue, Object fourthValue, int kind) {
        this.kind = kind;
        first = state;
        second = secondValue;
        third = thirdValue;
        fourth = fourthValue;
    }

    /**
     * Generic constructor storing a callback in the fourth slot, which fits the forwarding kinds
     * that cast fourth to a Callback0 or Callback1.
     */
    public ContentLambda3(Object firstValue, Object secondValue, Object thirdValue, CallbackBase callback, int flags, int kind) {
        this.kind = kind;
        first = firstValue;
        second = secondValue;
        third = thirdValue;
        fourth = callback;
    }

    /**
     * Kind 11 has no case label and is handled by the default branch.
     */
    public ContentLambda3(String text, Callback1 onChange, Callback0 primaryAction, Callback0 secondaryAction, int flags) {
        kind = 11;
        first = text;
        third = onChange;
        second = primaryAction;
        fourth = secondaryAction;
    }

    /**
     * Kind 4 constructor for the PIN form.
     */
    public ContentLambda3(String mode, MutableStateValue currentPin, MutableStateValue newPin, MutableStateValue repeatPin) {
        kind = 4;
        second = mode;
        first = currentPin;
        third = newPin;
        fourth = repeatPin;
    }
}
