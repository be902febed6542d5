/*
 * Renders one of three form panels, chosen by kind. Each constructor fixes kind together with the
 * payload's type. Kind 0 is a padded column with a heading, optional progress indicator, a flow
 * row over a List and an action button. Kind 1 is an organization editor with name, legal form,
 * tax number and address fields. Kind 2 is a user card with name, contact lines, role,
 * registration text and optional buttons. Edits leave through onChange, via remembered setter
 * objects, and presses leave through onAction. Each startReusableNode must be closed by end(true)
 * and each startReplaceGroup by end(false).
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.seltezo.control.domain.User;

import java.util.List;

public final class UserFormContent implements ComposableRenderer {

    /**
     * This chooses the render branch: 0, 1, or any other value. Only the constructors set it, and
     * each pairs it with the payload type that branch casts to.
     */
    public final int kind;
    /**
     * The payload is a List for kind 0, an OrganizationFormState for kind 1 and a User for kind 2.
     * render casts it without checking, so it must match kind.
     */
    public final Object payload;
    public final UnaryFunction onChange;
    public final ActionCallback onAction;
    /**
     * In kind 0, true shows a progress indicator and disables the action button. In kind 1, true
     * blocks the lookup button. In kind 2, true shows the two text buttons.
     */
    public final boolean enabled;

    /**
     * Builds the kind 0 panel over a list of items.
     */
    public UserFormContent(boolean enabled, ActionCallback onAction, List payload, UnaryFunction onChange) {
        this.kind = 0;
        this.enabled = enabled;
        this.onAction = onAction;
        this.payload = payload;
        this.onChange = onChange;
    }

    /**
     * Builds the kind 2 user card.
     */
    public UserFormContent(boolean enabled, UnaryFunction onChange, User user, ActionCallback onAction) {
        this.kind = 2;
        this.enabled = enabled;
        this.onChange = onChange;
        this.payload = user;
        this.onAction = onAction;
    }

    /**
     * Builds the kind 1 organization editor.
     */
    public UserFormContent(OrganizationFormState payload, UnaryFunction onChange, ActionCallback onAction, boolean enabled) {
        this.kind = 1;
        this.payload = payload;
        this.onChange = onChange;
        this.onAction = onAction;
        this.enabled = enabled;
    }

    /**
     * composerArg must be a UiComposer and changedArg an Integer of change flags. The fields are
     * copied into locals once before the switch, and every branch returns the unit value.
     */
    @Override
    public final Object render(Object scope, Object composerArg, Object changedArg) {
        int kind = this.kind;
        // Comparing rememberedValue with this marker shows whether a slot has never been written.
        EmptyMarker empty = ComposerConstants.EMPTY;
        float weight = 1.0F;
        // Both the kind 1 first row and the kind 2 outer row share this arrangement.
        ArrangementSpec rowArrangement = ReceiptScreens.rowArrangement;
        UnitValue unit = UnitValue.INSTANCE;
        EmptyModifier companion = EmptyModifier.INSTANCE;
        Object payload = this.payload;
        UnaryFunction onChange = this.onChange;
        boolean enabled = this.enabled;
        switch (kind) {
            case 0:
                {
                    List list = (List) payload;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // changed & 0x11 equals 16 only when bit 4 is set and bit 0 is clear. For
                    // example, changed 16 passes false and lets the composer skip; 17 or 0 pass
                    // true.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The whole column is inset by 12 on every side.
                        UiModifier padded = androidx.compose.foundation.layout.a.k(companion, 12.0F);
                        // The column is start-aligned with 8 between children.
                        ColumnMeasurePolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(8.0F),
                                AlignmentSpec.start, composer, 6);
                        // The key hash and the composition locals are read before the node starts,
                        // because they are written into the node right after it is created or
                        // reused.
                        int keyHash = composer.compoundKeyHash;
                        ComposeNode localMap = composer.currentLocalMap();
                        UiModifier implementation = ProducerUtilsKt.composeWithGroup(composer, padded);
                        LayoutNodeFactory factory = ComposeNodeSlots.constructor;
                        composer.startReusableNode();
                        // While inserting, a new layout node is built from the factory. Otherwise
                        // the node already at this position is reused.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.set(composer, ComposeNodeSlots.setMeasurePolicy, measurePolicy);
                        ComposeNodeSetter.set(composer, ComposeNodeSlots.setResolvedCompositionLocals, localMap);
                        NodeSetter nodeSetter = ComposeNodeSlots.setCompositeKeyHash;
                        // The key hash is written only when inserting or when the stored value
                        // differs, so an unchanged recomposition does no extra write.
                        if (composer.inserting || !ComparisonUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeRecomposer.updateCompositeKeyHash(keyHash, composer, keyHash, nodeSetter);
                        }
                        ComposeNodeSetter.set(composer, ComposeNodeSlots.setModifier, implementation);
                        // The heading is drawn in semi-bold.
                        TextComposable.text("Создать на основании", null, 0L, 0L, FontWeights.semiBold, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 196614, 0, 131038);
                        // The two branches use different group keys, so the slots for "indicator
                        // shown" and "indicator hidden" are kept apart. Both close with end(false)
                        // at 402.
                        if (enabled) {
                            composer.startReplaceGroup(272741376);
                            CircularProgress.indicator(androidx.compose.foundation.layout.c.a, 0L, 0L, composer, 6);
                        } else {
                            composer.startReplaceGroup(-134905806);
                        }
                        composer.end(false);
                        // The flow row uses 8 spacing both ways. Its items are drawn by a
                        // FlowItemsContent over list, enabled and onChange, remembered under a
                        // fixed key.
                        FlowRowLayout.flowRow(null, new SpacedArrangement(8.0F), new SpacedArrangement(8.0F), 0, 0, null,
                                ComposableLambdas.remember(935966507, new FlowItemsContent(list, enabled, onChange), composer),
                                composer, 1573296, 57);
                        // The button receives !enabled, so it is disabled whenever the progress
                        // indicator is showing.
                        IconButtonSlot.button(onAction, null, !enabled, null, null, null, null,
                                LayoutSingletons.buttonContent, composer, 805306368, 506);
                        // This closes the column node opened at 381.
                        composer.end(true);
                    } else {
                        // When nothing needs to run, the composer jumps past the whole group and
                        // the previous output stays.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    OrganizationFormState rb = (OrganizationFormState) payload;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The name field spans the full width.
                        String name = rb.name;
                        FillElement fillModifier = androidx.compose.foundation.layout.c.a;
                        boolean nameChanged = composer.changed(onChange);
                        Object nameSetter = composer.rememberedValue();
                        // The setter is rebuilt only when onChange has changed or the slot is
                        // empty. Otherwise the remembered instance is passed again. Each field
                        // below repeats this with its own FormFieldSetter code.
                        if (nameChanged || nameSetter == empty) {
                            nameSetter = new FormFieldSetter(20, onChange);
                            composer.updateRememberedValue(nameSetter);
                        }
                        CounterpartyField.textField(name, (UnaryFunction) nameSetter, fillModifier, false, false, null,
                                FieldSingletons.nameLabel, null, null, null, null, null, false, null, null, null, true, 0,
                                0, null, null, null, composer, 1573248, 12582912, 8257464);
                        // These are the fixed options offered in the "Форма" dropdown. The current
                        // choice comes from rb.legalForm.
                        List legalForms = CollectionUtils.listOf(new String[]{"ООО", "ИП", "АО", "ПАО"});
                        String legalForm = rb.legalForm;
                        boolean formChanged = composer.changed(onChange);
                        Object formSetter = composer.rememberedValue();
                        if (formChanged || formSetter == empty) {
                            formSetter = new FormFieldSetter(21, onChange);
                            composer.updateRememberedValue(formSetter);
                        }
                        SummaryScreens.dropdown("Форма", legalForms, legalForm, (UnaryFunction) formSetter, composer, 54);
                        // The first row is centered vertically and holds the INN field, a spacer
                        // and the lookup button.
                        ColumnLayout rowPolicy = BoxLayoutHelper.measurePolicy(rowArrangement,
                                AlignmentSpec.centerVertically, composer, 48);
                        int keyHash = composer.compoundKeyHash;
                        ComposeNode localMap = composer.currentLocalMap();
                        UiModifier implementation = ProducerUtilsKt.composeWithGroup(composer, fillModifier);
                        LayoutNodeFactory factory = ComposeNodeSlots.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                        ComposeNodeSetter.set(composer, setMeasurePolicy, rowPolicy);
                        NodeSetter setLocals = ComposeNodeSlots.setResolvedCompositionLocals;
                        ComposeNodeSetter.set(composer, setLocals, localMap);
                        NodeSetter nodeSetter = ComposeNodeSlots.setCompositeKeyHash;
                        if (composer.inserting || !ComparisonUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeRecomposer.updateCompositeKeyHash(keyHash, composer, keyHash, nodeSetter);
                        }
                        NodeSetter setModifier = ComposeNodeSlots.setModifier;
                        ComposeNodeSetter.set(composer, setModifier, implementation);
                        String inn = rb.inn;
                        RowScopeHolder rowScope = RowScopeHolder.INSTANCE;
                        // Weight 1 gives the INN field all the row width not taken by the 8 spacer
                        // and the button.
                        UiModifier innModifier = rowScope.weight(companion, 1.0F);
                        boolean innChanged = composer.changed(onChange);
                        Object innSetter = composer.rememberedValue();
                        if (innChanged || innSetter == empty) {
                            innSetter = new FormFieldSetter(22, onChange);
                            composer.updateRememberedValue(innSetter);
                        }
                        CounterpartyField.textField(inn, (UnaryFunction) innSetter, innModifier, false, false, null,
                                FieldSingletons.innLabel, null, null, null, null, FieldSingletons.innHint, false, null,
                                null, null, true, 0, 0, null, null, null, composer, 1572864, 12583296, 8253368);
                        ConsultantCalculator.spacer(composer, androidx.compose.foundation.layout.c.o(companion, 8.0F));
                        // Lookup needs a complete tax number and no request in progress.
                        boolean canLookup = !enabled && rb.inn.length() >= 10;
                        // The button label is built from LabelContent with enabled and remembered
                        // under a fixed key.
                        ComposableLambda lookupLabel = ComposableLambdas.remember(-832146936, new LabelContent(4, enabled),
                                composer);
                        // With enabled false, an inn of 9 characters gives canLookup false, and
                        // one of 10 or 12 characters gives true. With enabled true the button
                        // stays disabled whatever the inn.
                        ButtonRow.button(onAction, null, canLookup, null, null, null, lookupLabel, composer, 1572864, 58);
                        // This closes the first row node.
                        composer.end(true);
                        // The second row is top-aligned with 8 spacing. It holds the KPP and
                        // registration fields, each with weight 1, so they split the width evenly.
                        ColumnLayout secondRowPolicy = BoxLayoutHelper.measurePolicy(new SpacedArrangement(8.0F),
                                AlignmentSpec.top, composer, 6);
                        int secondKeyHash = composer.compoundKeyHash;
                        ComposeNode secondLocalMap = composer.currentLocalMap();
                        UiModifier implementation2 = ProducerUtilsKt.composeWithGroup(composer, companion);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            // The node factory read for the first row is reused here.
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.set(composer, setMeasurePolicy, secondRowPolicy);
                        ComposeNodeSetter.set(composer, setLocals, secondLocalMap);
                        if (composer.inserting || !ComparisonUtils.areEqual(composer.rememberedValue(), secondKeyHash)) {
                            ComposeRecomposer.updateCompositeKeyHash(secondKeyHash, composer, secondKeyHash, nodeSetter);
                        }
                        ComposeNodeSetter.set(composer, setModifier, implementation2);
                        String kpp = rb.kpp;
                        UiModifier kppModifier = rowScope.weight(companion, 1.0F);
                        // With legal form "ИП" the KPP field is passed false and cannot be edited.
                        // Any other legal form enables it.
                        boolean kppEnabled = !ComparisonUtils.areEqual(rb.legalForm, "ИП");
                        boolean kppChanged = composer.changed(onChange);
                        Object kppSetter = composer.rememberedValue();
                        if (kppChanged || kppSetter == empty) {
                            kppSetter = new FormFieldSetter(23, onChange);
                            composer.updateRememberedValue(kppSetter);
                        }
                        CounterpartyField.textField(kpp, (UnaryFunction) kppSetter, kppModifier, kppEnabled, false, null,
                                FieldSingletons.kppLabel, null, null, null, null, null, false, null, null, null, true, 0,
                                0, null, null, null, composer, 1572864, 12582912, 8257456);
                        String registrationNumber = rb.registrationNumber;
                        UiModifier registrationModifier = rowScope.weight(companion, 1.0F);
                        boolean registrationChanged = composer.changed(onChange);
                        Object registrationSetter = composer.rememberedValue();
                        if (registrationChanged || registrationSetter == empty) {
                            registrationSetter = new FormFieldSetter(25, onChange);
                            composer.updateRememberedValue(registrationSetter);
                        }
                        // The registration field's label is built from EntityTypeLabelComposable
                        // with rb, so its text can follow the form state.
                        CounterpartyField.textField(registrationNumber, (UnaryFunction) registrationSetter,
                                registrationModifier, false, false, null,
                                ComposableLambdas.remember(-830079242, new EntityTypeLabelComposable(rb, 2), composer),
                                null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null,
                                composer, 1572864, 12582912, 8257464);
                        // This closes the second row node.
                        composer.end(true);
                        // The address field spans the full width and carries both a label and a
                        // placeholder.
                        String address = rb.address;
                        boolean addressChanged = composer.changed(onChange);
                        Object addressSetter = composer.rememberedValue();
                        if (addressChanged || addressSetter == empty) {
                            addressSetter = new FormFieldSetter(26, onChange);
                            composer.updateRememberedValue(addressSetter);
                        }
                        CounterpartyField.textField(address, (UnaryFunction) addressSetter, fillModifier, false, false,
                                null, FieldSingletons.addressLabel, FieldSingletons.addressPlaceholder, null, null, null,
                                null, false, null, null, null, true, 0, 0, null, null, null, composer, 14156160, 12582912,
                                8257336);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    User user = (User) payload;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The card row is inset by 16 and centered vertically: a weighted text
                        // column on the left, optional buttons on the right.
                        UiModifier padded = androidx.compose.foundation.layout.a.k(companion, 16.0F);
                        ColumnLayout rowPolicy = BoxLayoutHelper.measurePolicy(rowArrangement,
                                AlignmentSpec.centerVertically, composer, 48);
                        int keyHash = composer.compoundKeyHash;
                        ComposeNode localMap = composer.currentLocalMap();
                        UiModifier implementation = ProducerUtilsKt.composeWithGroup(composer, padded);
                        LayoutNodeFactory factory = ComposeNodeSlots.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                        ComposeNodeSetter.set(composer, setMeasurePolicy, rowPolicy);
                        NodeSetter setLocals = ComposeNodeSlots.setResolvedCompositionLocals;
                        ComposeNodeSetter.set(composer, setLocals, localMap);
                        NodeSetter nodeSetter = ComposeNodeSlots.setCompositeKeyHash;
                        if (composer.inserting || !ComparisonUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeRecomposer.updateCompositeKeyHash(keyHash, composer, keyHash, nodeSetter);
                        }
                        NodeSetter setModifier = ComposeNodeSlots.setModifier;
                        ComposeNodeSetter.set(composer, setModifier, implementation);
                        // With weight 1 the text column takes all width the buttons leave. The
                        // element caps the weight at Float.MAX_VALUE and is given fill true.
                        if (1.0F > 0.0) {
                            LayoutWeightElement element = new LayoutWeightElement(1.0F > Float.MAX_VALUE
                                    ? Float.MAX_VALUE : weight, true);
                            // The text lines are start-aligned with 4 between them.
                            ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(4.0F),
                                    AlignmentSpec.start, composer, 6);
                            int columnKeyHash = composer.compoundKeyHash;
                            ComposeNode columnLocalMap = composer.currentLocalMap();
                            UiModifier columnModifier = ProducerUtilsKt.composeWithGroup(composer, element);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeSetter.set(composer, setMeasurePolicy, columnPolicy);
                            ComposeNodeSetter.set(composer, setLocals, columnLocalMap);
                            if (composer.inserting || !ComparisonUtils.areEqual(composer.rememberedValue(), columnKeyHash)) {
                                ComposeRecomposer.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, nodeSetter);
                            }
                            ComposeNodeSetter.set(composer, setModifier, columnModifier);
                            String name = user.getName();
                            CompositionKey typographyKey = ThemeTypography.localTypography;
                            // The name uses the theme's titleMedium style in bold. The email below
                            // uses bodySmall in gray.
                            TextStyleSpec nameStyle = ((TypeScale) composer.consume(typographyKey)).titleMedium;
                            TextComposable.text(name, null, 0L, 0L, FontWeights.bold, 0L, null, 0L, 0, false, 0, 0,
                                    nameStyle, composer, 196608, 0, 65502);
                            String email = user.getEmail();
                            TextStyleSpec emailStyle = ((TypeScale) composer.consume(typographyKey)).bodySmall;
                            TextComposable.text(email, null, ThemeColors.gray, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    emailStyle, composer, 384, 0, 65530);
                            String phone = user.getPhone();
                            // A blank phone counts as absent, so a phone of spaces hides the line
                            // just like null.
                            if (phone == null || StringChecks.isBlank(phone)) {
                                phone = null;
                            }
                            // Absent and present phones use separate group keys, so their slots
                            // never mix.
                            if (phone == null) {
                                composer.startReplaceGroup(465436153);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(465436154);
                                // The phone is shown formatted, in the color scheme's primary
                                // color.
                                String formattedPhone = PhoneFormatter.format(phone);
                                TextStyleSpec phoneStyle = ((TypeScale) composer.consume(typographyKey)).bodySmall;
                                TextComposable.text(formattedPhone, null,
                                        ((ColorPalette) composer.consume(ColorSchemeLocals.localColorScheme)).primary, 0L,
                                        null, 0L, null, 0L, 0, false, 0, 0, phoneStyle, composer, 0, 0, 65530);
                                composer.end(false);
                            }
                            // Role "admin" gives "Роль: Администратор"; any other role gives
                            // "Роль: Редактор".
                            String roleText = "Роль: "
                                    .concat(ComparisonUtils.areEqual(user.getRole(), "admin")
                                    ? "Администратор"
                                    : "Редактор");
                            TextStyleSpec roleStyle = ((TypeScale) composer.consume(typographyKey)).labelMedium;
                            long roleColor;
                            // Only the admin branch reads the color scheme, inside its own group.
                            // Any other role uses the fixed accent color.
                            if (ComparisonUtils.areEqual(user.getRole(), "admin")) {
                                composer.startReplaceGroup(-1508989888);
                                roleColor = ((ColorPalette) composer.consume(ColorSchemeLocals.localColorScheme)).primary;
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-1508989276);
                                composer.end(false);
                                roleColor = ThemeColors.accent;
                            }
                            TextComposable.text(roleText, null, roleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    roleStyle, composer, 0, 0, 65530);
                            // A non-null createdAt is appended as is after "Регистрация: ". Null
                            // hides the line.
                            String createdAt = user.getCreatedAt();
                            if (createdAt == null) {
                                composer.startReplaceGroup(466038142);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(466038143);
                                String registeredText = "Регистрация: ".concat(createdAt);
                                TextStyleSpec dateStyle = ((TypeScale) composer.consume(typographyKey)).labelSmall;
                                TextComposable.text(registeredText, null, ThemeColors.lightGray, 0L, null, 0L, null, 0L, 0,
                                        false, 0, 0, dateStyle, composer, 384, 0, 65530);
                                composer.end(false);
                            }
                            // This closes the text column node opened at 577.
                            composer.end(true);
                            // The primary button runs a DispatchAction built from onChange, code
                            // 29 and the user. The secondary button calls onAction directly.
                            if (enabled) {
                                composer.startReplaceGroup(-718195078);
                                // Using | instead of || makes both changed checks run on every
                                // pass. The action is rebuilt when either onChange or the user
                                // differs.
                                boolean actionChanged = composer.changed(onChange) | composer.changed(user);
                                Object dispatchAction = composer.rememberedValue();
                                if (actionChanged || dispatchAction == empty) {
                                    dispatchAction = new DispatchAction(onChange, 29, user);
                                    composer.updateRememberedValue(dispatchAction);
                                }
                                ButtonRow.textButton((ActionCallback) dispatchAction, null, false, null, null,
                                        UserCardSingletons.primaryActionContent, composer, 196608, 30);
                                ButtonRow.textButton(onAction, null, false, null, null,
                                        UserCardSingletons.secondaryActionContent, composer, 196608, 30);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-717790497);
                                composer.end(false);
                            }
                            // This closes the outer row node opened at 553.
                            composer.end(true);
                        } else {
                            InlineHelpers.throwIllegalArgument(ComposeRecomposer.joinMessage("invalid weight ", 1.0F,
                                    "; must be greater than zero"));
                            unit = null;
                        }
                    } else {
                        // This skips the whole card when the composer reports nothing to redo.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
