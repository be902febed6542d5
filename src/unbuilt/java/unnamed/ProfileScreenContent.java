/*
 * Emits one of three profile-screen blocks into a composition, chosen by the index fixed at
 * construction. Each block reads ProfileUiState from the shared state holder and routes user
 * actions to the view model. Every branch checks the change flags first and skips its whole group
 * when shouldExecute declines. Layout nodes are built by hand in a fixed order: start a reusable
 * node, create or reuse it, set its measure policy, local map, key hash and modifier, then close
 * it with end(true). Callbacks are stored in the composition and rebuilt only when the view model
 * instance changes or the slot is still empty.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

// Composable blocks of the profile screen: 0 is the header, 1 the theme picker, any other index the update check.
public final class ProfileScreenContent implements ComposableContent {
    public final int index;
    /**
     * Receives every click and text change wired up here; passing a different instance makes each
     * remembered callback be rebuilt on the next composition.
     */
    public final ProfileViewModel viewModel;
    /**
     * Read through getValue and cast to ProfileUiState on each access, so every branch reflects
     * the state current at composition time rather than a snapshot taken at construction.
     */
    public final MutableLayoutState state;

    public ProfileScreenContent(ProfileViewModel profileViewModel, MutableLayoutState mutableLayoutState, int i) {
        this.index = i;
        this.viewModel = profileViewModel;
        this.state = mutableLayoutState;
    }

    @Override
    public final Object composeSettingsPanel(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                ComposerScope composerScope = (ComposerScope) obj2;
                int flags = ((Number) obj3).intValue();
                // (flags & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. For
                // example, flags 16 gives 16 & 0x11 = 16, so false, while flags 17 gives 17 and
                // flags 0 gives 0, both true. When shouldExecute declines, the else branch skips
                // to the group end and emits nothing.
                if (composerScope.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // This FillElement is also passed later as the name field's modifier.
                    FillElement fill = androidx.compose.foundation.layout.c.a;
                    UiModifier padded = androidx.compose.foundation.layout.a.k(fill, 16.0f);
                    HorizontalAlign alignment = Alignments.CENTER_HORIZONTALLY;
                    // Outer column whose children are separated by a SpacedArrangement of 8 and
                    // aligned with CENTER_HORIZONTALLY. It holds the avatar box followed by either
                    // the edit form or the read-only details.
                    ColumnPolicy columnPolicy = ColumnMeasurePolicyFactory.columnPolicy(new SpacedArrangement(8.0f), alignment, composerScope, 54);
                    // Key hash and local map are captured before startReusableNode, then written
                    // into the node by the setters below.
                    int columnKeyHash = composerScope.compoundKeyHash;
                    NodeHolder columnLocals = composerScope.currentLocalMap();
                    UiModifier columnModifier = ProducerUtilsKt.materialize(composerScope, padded);
                    DefaultValueFactory nodeFactory = ComposeNodeSlots.NODE_FACTORY;
                    // Each manual node follows the same sequence. After startReusableNode,
                    // createNode runs when the composer is inserting, and useNode otherwise reuses
                    // the existing node. Swapping these steps or skipping one leaves the node tree
                    // out of step with the slot table.
                    composerScope.startReusableNode();
                    if (composerScope.inserting) {
                        composerScope.createNode(nodeFactory);
                    } else {
                        composerScope.useNode();
                    }
                    NodeSetter setPolicy = ComposeNodeSlots.SET_MEASURE_POLICY;
                    ComposeNodeSetter.set(composerScope, setPolicy, columnPolicy);
                    NodeSetter setLocals = ComposeNodeSlots.SET_LOCAL_MAP;
                    ComposeNodeSetter.set(composerScope, setLocals, columnLocals);
                    NodeSetter setKeyHash = ComposeNodeSlots.SET_KEY_HASH;
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash. This spares an update on ordinary
                    // recompositions where nothing moved.
                    if (composerScope.inserting || !ComparisonUtils.areEqual(composerScope.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                        ComposeRecomposer.updateKeyHash(columnKeyHash, composerScope, columnKeyHash, setKeyHash);
                    }
                    NodeSetter setModifier = ComposeNodeSlots.SET_MODIFIER;
                    ComposeNodeSetter.set(composerScope, setModifier, columnModifier);
                    // Inner box holding the avatar and the edit button, with content aligned by
                    // BOTTOM_END. It stays open until the end(true) right after the edit button.
                    LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.BOTTOM_END, false);
                    int boxKeyHash = composerScope.compoundKeyHash;
                    NodeHolder boxLocals = composerScope.currentLocalMap();
                    UiModifier boxModifier = ProducerUtilsKt.materialize(composerScope, ModifierCompanion.INSTANCE);
                    composerScope.startReusableNode();
                    if (composerScope.inserting) {
                        composerScope.createNode(nodeFactory);
                    } else {
                        composerScope.useNode();
                    }
                    ComposeNodeSetter.set(composerScope, setPolicy, boxPolicy);
                    ComposeNodeSetter.set(composerScope, setLocals, boxLocals);
                    if (composerScope.inserting || !ComparisonUtils.areEqual(composerScope.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                        ComposeRecomposer.updateKeyHash(boxKeyHash, composerScope, boxKeyHash, setKeyHash);
                    }
                    ComposeNodeSetter.set(composerScope, setModifier, boxModifier);
                    // Picks the remote image when an avatar URL is present and the placeholder
                    // surface otherwise. The two branches open replace groups with different keys,
                    // so the composer keeps their slots apart when the URL changes between blank
                    // and set.
                    boolean avatarBlank = StringUtils.isBlank(((ProfileUiState) this.state.getValue()).profile.avatarUrl);
                    ProfileViewModel profileViewModel = this.viewModel;
                    if (!avatarBlank) {
                        composerScope.startReplaceGroup(686788971);
                        String avatarUrl = ((ProfileUiState) this.state.getValue()).profile.avatarUrl;
                        // Both branches build the same circle-clipped modifier from 80, so the
                        // avatar slot keeps one shape whether or not a URL is set.
                        UiModifier avatarModifier = ClipModifiers.clip(androidx.compose.foundation.layout.c.k(ModifierCompanion.INSTANCE, 80.0f), RoundShapes.CIRCLE);
                        boolean avatarChanged = composerScope.changed(profileViewModel);
                        Object avatarClick = composerScope.rememberedValue();
                        // The click handler is rebuilt only when changed reports a new view model
                        // or nothing is remembered yet. Otherwise the stored handler is reused, so
                        // recomposition does not allocate a new one each frame.
                        if (avatarChanged || avatarClick == Remember.EMPTY) {
                            avatarClick = new RefreshHandler(profileViewModel, 3);
                            composerScope.updateRememberedValue(avatarClick);
                        }
                        // Loads the URL scaled with ImageScales.CROP; the remembered handler is
                        // folded into the modifier as its click action.
                        RemoteImage.show(avatarUrl, androidx.compose.foundation.a.e(avatarModifier, false, null, (ActionCallback) avatarClick, 7), ImageScales.CROP, composerScope, 1572912);
                        composerScope.end(false);
                    } else {
                        composerScope.startReplaceGroup(687327565);
                        UiModifier avatarModifier = ClipModifiers.clip(androidx.compose.foundation.layout.c.k(ModifierCompanion.INSTANCE, 80.0f), RoundShapes.CIRCLE);
                        boolean placeholderChanged = composerScope.changed(profileViewModel);
                        Object placeholderClick = composerScope.rememberedValue();
                        if (placeholderChanged || placeholderClick == Remember.EMPTY) {
                            // The placeholder uses RefreshHandler variant 4, distinct from variant
                            // 3 used when an avatar image is shown.
                            placeholderClick = new RefreshHandler(profileViewModel, 4);
                            composerScope.updateRememberedValue(placeholderClick);
                        }
                        // Surface filled with the theme's primaryContainer colour and showing
                        // AVATAR_PLACEHOLDER. It carries the same circular modifier and a click
                        // handler of its own.
                        Surfaces.surface(androidx.compose.foundation.a.e(avatarModifier, false, null, (ActionCallback) placeholderClick, 7), null, ((ColorsHolder) composerScope.consume(ContentAlphaHolder.LOCAL)).primaryContainer, 0L, 0.0f, 0.0f, null, ProfileComposables.AVATAR_PLACEHOLDER, composerScope, 12582912, 122);
                        composerScope.end(false);
                    }
                    // The edit button's handler is remembered outside the avatar branches, so it
                    // is shared whether the image or the placeholder is displayed.
                    boolean editChanged = composerScope.changed(profileViewModel);
                    Object editClick = composerScope.rememberedValue();
                    if (editChanged || editClick == Remember.EMPTY) {
                        editClick = new RefreshHandler(profileViewModel, 5);
                        composerScope.updateRememberedValue(editClick);
                    }
                    ActionCallback onEditAvatar = (ActionCallback) editClick;
                    // Icon button built from 24, drawn on a circle in the theme primary colour,
                    // and placed by the box's BOTTOM_END alignment relative to the avatar.
                    ButtonRow.iconButton(onEditAvatar, androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.k(ModifierCompanion.INSTANCE, 24.0f), ((ColorsHolder) composerScope.consume(ContentAlphaHolder.LOCAL)).primary, RoundShapes.CIRCLE), false, null, null, ProfileComposables.EDIT_AVATAR_ICON, composerScope, 196608, 28);
                    // Closes only the avatar box; the outer column stays open for the fields or
                    // texts below.
                    composerScope.end(true);
                    // Editing mode swaps the read-only name, email and phone texts for two draft
                    // fields and a Cancel/Save row.
                    if (((ProfileUiState) this.state.getValue()).editing) {
                        composerScope.startReplaceGroup(103531496);
                        String nameDraft = ((ProfileUiState) this.state.getValue()).nameDraft;
                        boolean nameChanged = composerScope.changed(profileViewModel);
                        Object nameChange = composerScope.rememberedValue();
                        if (nameChanged || nameChange == Remember.EMPTY) {
                            // Bound reference to updateNameDraft, so each edit in the name field
                            // writes the new text back into the view model's draft.
                            ViewModelPropertySetter setter = new ViewModelPropertySetter(1, profileViewModel, ProfileViewModel.class, "updateNameDraft", "updateNameDraft(Ljava/lang/String;)V", 0, 0, 2);
                            composerScope.updateRememberedValue(setter);
                            nameChange = setter;
                        }
                        // The name field shows nameDraft unchanged, labelled with NAME_LABEL.
                        CounterpartyField.outlinedTextField(nameDraft, (ValueCallback) nameChange, fill, false, false, null, ProfileComposables.NAME_LABEL, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerScope, 1573248, 12582912, 8257464);
                        String phoneDraft = ((ProfileUiState) this.state.getValue()).phoneDraft;
                        // keep only the digits of the phone draft
                        StringBuilder builder = new StringBuilder();
                        int length = phoneDraft.length();
                        // Every character that is not a digit is dropped. For example, "+7 (900)
                        // 123-45-67" becomes "79001234567", and an empty draft yields an empty
                        // string.
                        for (int position = 0; position < length; position++) {
                            char charAt = phoneDraft.charAt(position);
                            if (Character.isDigit(charAt)) {
                                builder.append(charAt);
                            }
                        }
                        // The digit string is passed through StringUtils.truncate with 10. That
                        // result, not the raw draft, is what the phone field displays.
                        String phoneDigits = StringUtils.truncate(10, builder.toString());
                        boolean phoneChanged = composerScope.changed(profileViewModel);
                        Object phoneChange = composerScope.rememberedValue();
                        if (phoneChanged || phoneChange == Remember.EMPTY) {
                            // Edits go to updatePhoneDraft as the field emits them. The digit
                            // filtering above runs again on the next composition before the value
                            // is shown.
                            ViewModelPropertySetter setter = new ViewModelPropertySetter(1, profileViewModel, ProfileViewModel.class, "updatePhoneDraft", "updatePhoneDraft(Ljava/lang/String;)V", 0, 0, 3);
                            composerScope.updateRememberedValue(setter);
                            phoneChange = setter;
                        }
                        FillElement phoneFill = androidx.compose.foundation.layout.c.a;
                        TextTransformation transformation = new TextTransformation(19);
                        KeyboardSettings keyboardSettings = new KeyboardSettings(4, 0, 123);
                        // Phone field with its own label and placeholder, plus the text
                        // transformation and keyboard settings created just above.
                        CounterpartyField.outlinedTextField(phoneDigits, (ValueCallback) phoneChange, phoneFill, false, false, null, ProfileComposables.PHONE_LABEL, ProfileComposables.PHONE_PLACEHOLDER, null, null, null, null, false, transformation, keyboardSettings, null, true, 0, 0, null, null, null, composerScope, 14156160, 12779520, 8208184);
                        // Button row with a SpacedArrangement of 8 between Cancel and Save,
                        // aligned with TOP.
                        RowPolicy rowPolicy = BoxLayoutHelper.rowPolicy(new SpacedArrangement(8.0f), Alignments.TOP, composerScope, 6);
                        int rowKeyHash = composerScope.compoundKeyHash;
                        NodeHolder rowLocals = composerScope.currentLocalMap();
                        UiModifier rowModifier = ProducerUtilsKt.materialize(composerScope, ModifierCompanion.INSTANCE);
                        DefaultValueFactory rowFactory = ComposeNodeSlots.NODE_FACTORY;
                        composerScope.startReusableNode();
                        if (composerScope.inserting) {
                            composerScope.createNode(rowFactory);
                        } else {
                            composerScope.useNode();
                        }
                        ComposeNodeSetter.set(composerScope, ComposeNodeSlots.SET_MEASURE_POLICY, rowPolicy);
                        ComposeNodeSetter.set(composerScope, ComposeNodeSlots.SET_LOCAL_MAP, rowLocals);
                        NodeSetter rowSetKeyHash = ComposeNodeSlots.SET_KEY_HASH;
                        if (composerScope.inserting || !ComparisonUtils.areEqual(composerScope.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                            ComposeRecomposer.updateKeyHash(rowKeyHash, composerScope, rowKeyHash, rowSetKeyHash);
                        }
                        ComposeNodeSetter.set(composerScope, ComposeNodeSlots.SET_MODIFIER, rowModifier);
                        boolean cancelChanged = composerScope.changed(profileViewModel);
                        Object cancelClick = composerScope.rememberedValue();
                        if (cancelChanged || cancelClick == Remember.EMPTY) {
                            // Cancel uses RefreshHandler variant 6, while Save below is bound
                            // directly to saveProfileChanges.
                            cancelClick = new RefreshHandler(profileViewModel, 6);
                            composerScope.updateRememberedValue(cancelClick);
                        }
                        IconButtonSlot.outlinedButton((ActionCallback) cancelClick, null, false, null, null, null, null, ProfileComposables.CANCEL_TEXT, composerScope, 805306368, 510);
                        boolean saveChanged = composerScope.changed(profileViewModel);
                        Object saveClick = composerScope.rememberedValue();
                        if (saveChanged || saveClick == Remember.EMPTY) {
                            ViewModelAction action = new ViewModelAction(0, profileViewModel, ProfileViewModel.class, "saveProfileChanges", "saveProfileChanges()V", 0, 0, 5);
                            composerScope.updateRememberedValue(action);
                            saveClick = action;
                        }
                        IconButtonSlot.button((ActionCallback) saveClick, null, false, null, null, null, null, null, null, ProfileComposables.SAVE_TEXT, composerScope, 805306368, 510);
                        // The first end closes the button row node and the second closes the
                        // editing replace group, in that order.
                        composerScope.end(true);
                        composerScope.end(false);
                    } else {
                        composerScope.startReplaceGroup(104928790);
                        // A blank stored name falls back to a fixed default display name, so the
                        // header never shows an empty title.
                        String str = ((ProfileUiState) this.state.getValue()).profile.name;
                        if (StringUtils.isBlank(str)) {
                            str = "Пользователь";
                        }
                        ComposeTextKt.text(str, null, 0L, 0L, FontWeights.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composerScope.consume(LocalTypography.LOCAL)).titleLarge, composerScope, 196608, 0, 65502);
                        // The email is shown as stored, in gray with bodySmall, with no blank
                        // check, unlike the name and phone.
                        ComposeTextKt.text(((ProfileUiState) this.state.getValue()).profile.email, null, Palette.GRAY, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composerScope.consume(LocalTypography.LOCAL)).bodySmall, composerScope, 384, 0, 65530);
                        // The phone line appears only for a non-blank stored phone, formatted by
                        // ChatScreenKt.formatPhone and tinted with the primary colour.
                        if (!StringUtils.isBlank(((ProfileUiState) this.state.getValue()).profile.phone)) {
                            composerScope.startReplaceGroup(105275184);
                            ComposeTextKt.text(ChatScreenKt.formatPhone(((ProfileUiState) this.state.getValue()).profile.phone), null, ((ColorsHolder) composerScope.consume(ContentAlphaHolder.LOCAL)).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composerScope.consume(LocalTypography.LOCAL)).bodyMedium, composerScope, 0, 0, 65530);
                            composerScope.end(false);
                        } else {
                            // An empty group stands in when there is no phone, so both outcomes
                            // open and close one group at this point.
                            composerScope.startReplaceGroup(105556602);
                            composerScope.end(false);
                        }
                        composerScope.end(false);
                    }
                    // Closes the outer column that was started for the whole header block.
                    composerScope.end(true);
                } else {
                    composerScope.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 1:
                ComposerScope composerScope2 = (ComposerScope) obj2;
                int flags2 = ((Number) obj3).intValue();
                if (composerScope2.shouldExecute(flags2 & 1, (flags2 & 0x11) != 16)) {
                    // The theme picker receives the current theme string and a remembered setter
                    // bound to setTheme.
                    String theme = ((ProfileUiState) this.state.getValue()).theme;
                    ProfileViewModel profileViewModel2 = this.viewModel;
                    boolean themeChanged = composerScope2.changed(profileViewModel2);
                    Object themeChange = composerScope2.rememberedValue();
                    if (themeChanged || themeChange == Remember.EMPTY) {
                        ViewModelPropertySetter setter = new ViewModelPropertySetter(1, profileViewModel2, ProfileViewModel.class, "setTheme", "setTheme(Ljava/lang/String;)V", 0, 0, 4);
                        composerScope2.updateRememberedValue(setter);
                        themeChange = setter;
                    }
                    // The selector's modifier is built from 12; every theme choice is reported
                    // through setTheme.
                    SubscriptionScreenComponents.themeSelector(theme, (ValueCallback) themeChange, androidx.compose.foundation.layout.a.k(ModifierCompanion.INSTANCE, 12.0f), composerScope2, 384);
                } else {
                    composerScope2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                ComposerScope composerScope3 = (ComposerScope) obj2;
                int flags3 = ((Number) obj3).intValue();
                if (composerScope3.shouldExecute(flags3 & 1, (flags3 & 0x11) != 16)) {
                    UiModifier padding = androidx.compose.foundation.layout.a.k(ModifierCompanion.INSTANCE, 4.0f);
                    // Column with TOP arrangement and START alignment. It holds the update
                    // settings item and, while a check is running, a progress indicator under it.
                    ColumnPolicy settingsPolicy = ColumnMeasurePolicyFactory.columnPolicy(Arrangements.TOP, Alignments.START, composerScope3, 0);
                    int settingsKeyHash = composerScope3.compoundKeyHash;
                    NodeHolder settingsLocals = composerScope3.currentLocalMap();
                    UiModifier settingsModifier = ProducerUtilsKt.materialize(composerScope3, padding);
                    DefaultValueFactory settingsFactory = ComposeNodeSlots.NODE_FACTORY;
                    composerScope3.startReusableNode();
                    if (composerScope3.inserting) {
                        composerScope3.createNode(settingsFactory);
                    } else {
                        composerScope3.useNode();
                    }
                    ComposeNodeSetter.set(composerScope3, ComposeNodeSlots.SET_MEASURE_POLICY, settingsPolicy);
                    ComposeNodeSetter.set(composerScope3, ComposeNodeSlots.SET_LOCAL_MAP, settingsLocals);
                    NodeSetter settingsSetKeyHash = ComposeNodeSlots.SET_KEY_HASH;
                    if (composerScope3.inserting || !ComparisonUtils.areEqual(composerScope3.rememberedValue(), Integer.valueOf(settingsKeyHash))) {
                        ComposeRecomposer.updateKeyHash(settingsKeyHash, composerScope3, settingsKeyHash, settingsSetKeyHash);
                    }
                    ComposeNodeSetter.set(composerScope3, ComposeNodeSlots.SET_MODIFIER, settingsModifier);
                    VectorIcon updateIcon = UpdateIcon.vector();
                    String updateStatus = ((ProfileUiState) this.state.getValue()).updateStatus;
                    // The subtitle prefers the update status message. Only when that is null does
                    // it show a fixed version prefix joined to versionName.
                    String subtitle = updateStatus == null
                            ? "Версия ".concat(((ProfileUiState) this.state.getValue()).versionName)
                            : updateStatus;
                    // The item is disabled while checkingUpdates is true, so a second check cannot
                    // be started from here until the flag clears.
                    boolean enabled = !((ProfileUiState) this.state.getValue()).checkingUpdates;
                    ProfileViewModel profileViewModel3 = this.viewModel;
                    boolean updateChanged = composerScope3.changed(profileViewModel3);
                    Object updateClick = composerScope3.rememberedValue();
                    if (updateChanged || updateClick == Remember.EMPTY) {
                        // The click calls checkForUpdates on the view model.
                        ViewModelAction action = new ViewModelAction(0, profileViewModel3, ProfileViewModel.class, "checkForUpdates", "checkForUpdates()V", 0, 0, 8);
                        composerScope3.updateRememberedValue(action);
                        updateClick = action;
                    }
                    SubscriptionScreenComponents.settingsItem(updateIcon, "Проверить обновления", subtitle, enabled, (ActionCallback) updateClick, composerScope3, 48, 0);
                    // The indicator and the disabled state both read checkingUpdates, so the
                    // spinner is visible for exactly the period the item cannot be clicked.
                    if (((ProfileUiState) this.state.getValue()).checkingUpdates) {
                        composerScope3.startReplaceGroup(-510386013);
                        CircularProgress.indicator(androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c.a, 16.0f, 8.0f), 0L, 0L, composerScope3, 6);
                        composerScope3.end(false);
                    } else {
                        // An empty group in the idle case keeps this position's group structure
                        // the same as in the indicator branch.
                        composerScope3.startReplaceGroup(-510124621);
                        composerScope3.end(false);
                    }
                    // Closes the settings column node.
                    composerScope3.end(true);
                } else {
                    composerScope3.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
