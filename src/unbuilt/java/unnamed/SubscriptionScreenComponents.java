/*
 * Builds a settings screen and its subscription card directly against the Compose composer. Each
 * composable opens a restart group and folds per-argument change checks into a dirty bit mask. It
 * renders only when that mask or a forced flag asks for it, then registers a restart block that
 * re-invokes it with the same arguments. SettingsScreen resolves a ProfileViewModel, collects its
 * state flow and derives subscription values with fallbacks for SubscriptionDetails, while
 * InfoRow, DetailRow, LabeledValue and ThemeSelector draw smaller pieces. Each layout node emitted
 * here is created or reused, configured through node setters and later closed by
 * endReplaceableGroup(true). The two static constraint helpers clamp one axis so the other keeps
 * enough bits when packed into a long.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.seltezo.control.data.network.SubscriptionStatusDto;

import java.util.List;

/**
 * Holds only static composables and helpers. No instance is made, and calls share no state except
 * what each one stores in the composer's slots.
 */
public abstract class SubscriptionScreenComponents {

    /**
     * Draws a row of a leading icon, a title with an optional value under it, and a trailing
     * chevron. Bit 4 of defaults means value was omitted, and it becomes null. Bit 8 means
     * clickable was omitted, and it becomes true. Title is never compared here, so its slot state
     * comes only from the caller's changed flags.
     */
    public static final void InfoRow(
            ImageVector icon,
            String title,
            String value,
            boolean clickable,
            ActionCallback onClick,
            Composer composer,
            int changed,
            int defaults) {
        // The group key must stay fixed so the composer can match this call to the slots it stored
        // on earlier compositions.
        composer.startRestartGroup(166860236);
        // Each argument owns a three-bit slot in the mask: 4 marks an argument that differs from
        // last time and 2 marks an equal one. The icon uses the slot at bits 1 to 3.
        int dirty = changed | (composer.changed(icon) ? 4 : 2);
        int valueDefault = defaults & 4;
        int dirtyValue;
        String currentValue;
        // A defaulted value gets 0x180 in its slot (bits 7 to 9) without asking the composer,
        // because the caller passed nothing to compare.
        if (valueDefault != 0) {
            dirtyValue = dirty | 0x180;
            currentValue = value;
        } else {
            currentValue = value;
            dirtyValue = dirty | (composer.changed(value) ? 256 : 128);
        }
        int clickableDefault = defaults & 8;
        int dirtyClickable;
        if (clickableDefault != 0) {
            // A defaulted clickable fills its slot (bits 10 to 12) with 0xc00 in the same way.
            dirtyClickable = dirtyValue | 0xc00;
        } else {
            dirtyClickable = dirtyValue | (composer.changed(clickable) ? 2048 : 1024);
        }
        // onClick is compared by instance, not by equality, and uses bits 13 to 15.
        int dirtyAll = dirtyClickable | (composer.changedInstance(onClick) ? 16384 : 8192);
        // Mask 0x2493 keeps bit 0 plus the low bit of the icon, title, value, clickable and
        // onClick slots. It equals 9362 only when all five report the unchanged code, so the row
        // is skipped only if every argument is the same and the forced bit 0 is clear. Example: a
        // new onClick adds 16384 instead of 8192, which leaves bit 13 clear and forces a render.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            // Defaults are resolved only on the render path. The skip path keeps the arguments as
            // passed.
            if (valueDefault != 0) {
                currentValue = null;
            }
            if (clickableDefault != 0) {
                clickable = true;
            }
            Modifier rowModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.e(androidx.compose.foundation.layout.c.a,
                    clickable, null, onClick, 6), 16.0F);
            // Children of the row are spaced by 16 and centered vertically.
            RowLayoutPolicy rowPolicy = Builders.rowPolicy(16.0F, AlignmentSpec.centerVertically, composer, 54);
            int rowHash = composer.compoundKeyHash;
            NodeHolder rowLocals = composer.rememberNode();
            Modifier rowMaterialized = ProducerUtilsKt.composeWithGroup(composer, rowModifier);
            ComposeBlocks.INSTANCE.getClass();
            NodeFactory constructor = ComposeNodeSlots.CONSTRUCTOR;
            // Nodes are emitted in a fixed order: start the node, create it while inserting or
            // reuse the stored one, then set the measure policy, locals, key hash and modifier.
            // Every node in this file repeats this order.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeSlots.SET_MEASURE_POLICY;
            ComposeNodeSetter.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = ComposeNodeSlots.SET_DENSITY;
            ComposeNodeSetter.set(composer, setLocals, rowLocals);
            NodeSetter setHash = ComposeNodeSlots.SET_COMPOSITE_KEY_HASH;
            // The composite key hash is written only on first insertion or when the stored value
            // differs, which avoids redundant setter calls on recomposition.
            if (composer.inserting || !ComparisonUtils.areEqual(composer.rememberedValue(), rowHash)) {
                Builders.updateCompositeKeyHash(rowHash, composer, rowHash, setHash);
            }
            NodeSetter setModifier = ComposeNodeSlots.SET_MODIFIER;
            ComposeNodeSetter.set(composer, setModifier, rowMaterialized);
            // The leading icon takes the current content color from the composition local. The
            // chevron later uses the fixed muted color instead.
            long contentColor = ((ColorsHolder) composer.consume(LocalContentColor.key)).value;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // dirtyAll & 0xe forwards the icon's own slot (bits 1 to 3) as the first-argument slot
            // of the icon call, so that call can also skip when the icon is unchanged. 0x1b0 fills
            // the next two slots with fixed codes.
            IconComposable.icon(icon, null, androidx.compose.foundation.layout.c.k(companion, 18.0F), contentColor, composer, dirtyAll & 0xe | 0x1b0, 0);
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                Errors.illegalArgument(Builders.formatMessage("invalid weight ", 1.0F, "; must be greater than zero"));
                return;
            }
            // Weight 1 with fill set makes the text column take the row width left over after the
            // two icons.
            LayoutWeightElement weightedModifier = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            // The column stacks the title and the value from the top and aligns them to the start
            // edge.
            ColumnLayoutPolicy columnPolicy = ColumnPolicies.policy(ReceiptScreens.top, AlignmentSpec.start, composer, 0);
            int columnHash = composer.compoundKeyHash;
            NodeHolder columnLocals = composer.rememberNode();
            Modifier columnMaterialized = ProducerUtilsKt.composeWithGroup(composer, weightedModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(composer, setMeasurePolicy, columnPolicy);
            ComposeNodeSetter.set(composer, setLocals, columnLocals);
            if (composer.inserting || !ComparisonUtils.areEqual(composer.rememberedValue(), columnHash)) {
                Builders.updateCompositeKeyHash(columnHash, composer, columnHash, setHash);
            }
            ComposeNodeSetter.set(composer, setModifier, columnMaterialized);
            CompositionLocalKey typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
            // The title always uses the body style, and its flag 6 is fixed instead of being taken
            // from this call's dirty mask.
            TextComposable.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composer.consume(typographyKey)).bodyStyle, composer, 6, 0, 65534);
            // The value line appears only for a non-null, non-blank value, so an empty or
            // whitespace-only string shows nothing. The two branches open groups with distinct
            // keys so the composer can tell which branch it stored last.
            if (currentValue != null && !StringUtils.isBlank(currentValue)) {
                composer.startReplaceableGroup(-460901727);
                TextStyle valueStyle = ((ThemeTypography) composer.consume(typographyKey)).captionStyle;
                // dirtyAll >> 6 & 0xe moves the value's slot from bits 7 to 9 down to bits 1 to 3,
                // the first-argument slot of the text call. Example: an unchanged value
                // contributes 128, which becomes 2 after the shift.
                TextComposable.text(currentValue, null, ColorKt.MUTED, 0L, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, dirtyAll >> 6 & 0xe | 0x180, 0, 65530);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-460811920);
                composer.endReplaceableGroup(false);
            }
            // Closes the text column. The next close ends the row, so the chevron is placed in the
            // row after the column.
            composer.endReplaceableGroup(true);
            // The chevron is drawn whatever clickable is, so a row that isn't clickable still
            // shows it.
            ImageVector chevron = IconSources.create();
            long chevronTint = ColorKt.MUTED;
            IconComposable.icon(chevron, null, androidx.compose.foundation.layout.c.k(companion, 16.0F), chevronTint, composer, 3504, 0);
            composer.endReplaceableGroup(true);
        } else {
            // On skip nothing is emitted, and the output stored by the last render stays in place.
            composer.skipToGroupEnd();
        }
        // A non-null scope lets the composer recompose this call on its own. The block captures
        // currentValue, clickable and the original flags so that a restart repeats the same call.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new InfoRowRestart(icon, title, currentValue, clickable, onClick, changed, defaults);
        }
    }

    /**
     * Draws the subscription card by passing all twelve values into one composable lambda inside a
     * surface. The ten value arguments share the first dirty mask. The two callbacks would need
     * bits past 31, so they get a second mask.
     */
    public static final void SubscriptionDetails(
            final boolean isActive,
            final String expiresAt,
            final String planTitle,
            final String priceRub,
            final int periodDays,
            final List<String> features,
            final boolean paymentsConfigured,
            final boolean isPromoApplied,
            final boolean isRenewEnabled,
            final String promoPrice,
            final ActionCallback onPayClick,
            final ActionCallback onRefresh,
            Composer composer,
            final int changed) {
        composer.startRestartGroup(1841639192);
        int dirty = changed | (composer.changed(isActive) ? 4 : 2);
        // Slots run in argument order, three bits each, from expiresAt at bits 4 to 6 through
        // promoPrice at bits 28 to 30. features is compared by instance, so a new list with the
        // same items still counts as changed.
        int dirtyAll = dirty | (composer.changed(expiresAt) ? 32 : 16) | (composer.changed(planTitle) ? 256 : 128)
                | (composer.changed(priceRub) ? 2048 : 1024) | (composer.changed(periodDays) ? 16384 : 8192)
                | (composer.changedInstance(features) ? 131072 : 65536) | (composer.changed(paymentsConfigured) ? 1048576 : 524288)
                | (composer.changed(isPromoApplied) ? 8388608 : 4194304)
                | (composer.changed(isRenewEnabled) ? 67108864 : 33554432) | (composer.changed(promoPrice) ? 536870912 : 268435456);
        // The callback mask starts again at bit 1: onPayClick uses bits 1 to 3 and onRefresh bits
        // 4 to 6.
        int dirtyCallbacks = (!composer.changedInstance(onPayClick) ? 2 : 4) | (composer.changedInstance(onRefresh) ? 32 : 16);
        // The card is skipped only when bit 0 is clear, all ten value slots hold the unchanged
        // pattern 0x12492492, and both callback slots hold 18, which is 2 for onPayClick plus 16
        // for onRefresh.
        if (composer.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378 || (dirtyCallbacks & 0x13) != 18)) {
            // The content lambda is remembered under a fixed key, so each recomposition updates
            // the same slot with the latest values and callbacks.
            CounterpartyField.surface(androidx.compose.foundation.layout.c.a, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-569060355, new PaymentInfoContent(isActive, expiresAt, onRefresh, isPromoApplied, priceRub, periodDays, features, paymentsConfigured, isRenewEnabled, onPayClick, promoPrice, planTitle), composer),
                    composer, 24582, 14);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Only the caller's changed flags are stored, so a restart recomputes both dirty masks
            // from scratch.
            scope.block = new SubscriptionDetailsRestart(isActive, expiresAt, planTitle, priceRub, periodDays, features, paymentsConfigured, isPromoApplied, isRenewEnabled, promoPrice, onPayClick, onRefresh, changed);
        }
    }

    /**
     * Draws a row with an icon, a muted caption label above a medium-weight value, and a chevron
     * only when onClick is present. Bit 8 of defaults means onClick was omitted, and it becomes
     * null, which also makes enabled false. The label is not compared here, so its slot comes only
     * from changed.
     */
    public static final void DetailRow(ImageVector icon, String label, String value, ActionCallback onClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1384987392);
        // The icon uses bits 1 to 3 and the value bits 7 to 9. The label slot between them is
        // taken from the caller's flags.
        int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(value) ? 256 : 128);
        int onClickDefault = defaults & 8;
        int dirtyAll;
        ActionCallback currentOnClick;
        if (onClickDefault != 0) {
            dirtyAll = dirty | 0xc00;
            currentOnClick = onClick;
        } else {
            currentOnClick = onClick;
            dirtyAll = dirty | (composer.changedInstance(onClick) ? 2048 : 1024);
        }
        // Mask 0x493 keeps bit 0 and the icon, label, value and onClick slots. Equality with 1170
        // means all four are unchanged, so rendering is skipped.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            if (onClickDefault != 0) {
                currentOnClick = null;
            }
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c.a;
            boolean enabled = currentOnClick != null;
            // The onClick slot (bits 10 to 12) equals 2048 only when onClick was compared and
            // found different. A defaulted onClick leaves 0xc00 there, so the handler is then
            // built only on first composition.
            boolean onClickChanged = (dirtyAll & 0x1c00) == 2048;
            Object clickHandler = composer.rememberedValue();
            if (onClickChanged || clickHandler == SlotDefaults.EMPTY) {
                // Caching the wrapper keeps its identity stable between recompositions while
                // onClick is unchanged. It wraps currentOnClick even when that is null.
                clickHandler = new IndexedActionLambda(4, currentOnClick);
                composer.updateRememberedValue(clickHandler);
            }
            Modifier rowModifier = androidx.compose.foundation.a.e(fillMaxWidth, enabled, null, (ActionCallback) clickHandler, 6);
            RowLayoutPolicy rowPolicy = Builders.rowPolicy(16.0F, AlignmentSpec.centerVertically, composer, 54);
            int rowHash = composer.compoundKeyHash;
            NodeHolder rowLocals = composer.rememberNode();
            Modifier rowMaterialized = ProducerUtilsKt.composeWithGroup(composer, rowModifier);
            ComposeBlocks.INSTANCE.getClass();
            NodeFactory constructor = ComposeNodeSlots.CONSTRUCTOR;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeSlots.SET_MEASURE_POLICY;
            ComposeNodeSetter.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = ComposeNodeSlots.SET_DENSITY;
            ComposeNodeSetter.set(composer, setLocals, rowLocals);
            NodeSetter setHash = ComposeNodeSlots.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !ComparisonUtils.areEqual(composer.rememberedValue(), rowHash)) {
                Builders.updateCompositeKeyHash(rowHash, composer, rowHash, setHash);
            }
            NodeSetter setModifier = ComposeNodeSlots.SET_MODIFIER;
            ComposeNodeSetter.set(composer, setModifier, rowMaterialized);
            long contentColor = ((ColorsHolder) composer.consume(LocalContentColor.key)).value;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The icon here is sized 20, and its slot is forwarded exactly as in InfoRow.
            IconComposable.icon(icon, null, androidx.compose.foundation.layout.c.k(companion, 20.0F), contentColor, composer, dirtyAll & 0xe | 0x1b0, 0);
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                Errors.illegalArgument(Builders.formatMessage("invalid weight ", 1.0F, "; must be greater than zero"));
                return;
            }
            LayoutWeightElement weightedModifier = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            ColumnLayoutPolicy columnPolicy = ColumnPolicies.policy(ReceiptScreens.top, AlignmentSpec.start, composer, 0);
            int columnHash = composer.compoundKeyHash;
            NodeHolder columnLocals = composer.rememberNode();
            Modifier columnMaterialized = ProducerUtilsKt.composeWithGroup(composer, weightedModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(composer, setMeasurePolicy, columnPolicy);
            ComposeNodeSetter.set(composer, setLocals, columnLocals);
            if (composer.inserting || !ComparisonUtils.areEqual(composer.rememberedValue(), columnHash)) {
                Builders.updateCompositeKeyHash(columnHash, composer, columnHash, setHash);
            }
            ComposeNodeSetter.set(composer, setModifier, columnMaterialized);
            CompositionLocalKey typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyle labelStyle = ((ThemeTypography) composer.consume(typographyKey)).captionStyle;
            long mutedColor = ColorKt.MUTED;
            // The label uses the caption style in the muted color, with fixed flags because its
            // change state isn't tracked here.
            TextComposable.text(label, null, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 390, 0, 65530);
            TextStyle valueStyle = ((ThemeTypography) composer.consume(typographyKey)).bodyStyle;
            // dirtyAll >> 6 & 0xe again moves the value slot into the first-argument slot of the
            // text call.
            TextComposable.text(value, null, 0L, 0L, FontWeight.MEDIUM, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, dirtyAll >> 6 & 0xe | 0x30000, 0, 65502);
            // Closes the label/value column before the optional chevron is added to the row.
            composer.endReplaceableGroup(true);
            // The chevron is shown only for rows with an onClick, so rows that can't be tapped
            // have no trailing icon.
            if (currentOnClick != null) {
                composer.startReplaceableGroup(-407933428);
                IconComposable.icon(IconSources.create(), null, androidx.compose.foundation.layout.c.k(companion, 16.0F), mutedColor, composer, 3504, 0);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-407837018);
                composer.endReplaceableGroup(false);
            }
            // Closes the row node opened first in this method.
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures currentOnClick, so a restart after a defaulted render
            // passes null explicitly.
            scope.block = new SettingsScreenUpdate(icon, label, value, currentOnClick, changed, defaults);
        }
    }

    /**
     * Builds the settings screen. It resolves the view model unless a restart already supplies
     * one, wires lifecycle, message and permission effects, then lays out a top bar above a
     * scrolling column. The column holds titled cards, the subscription card, statistics and a
     * final button, and a progress indicator is emitted while loading or saving.
     */
    public static final void SettingsScreen(final ActionCallback onBack, final ActionCallback onEditProfile, final ActionCallback onOpenLibraries, ProfileViewModel profileViewModel, Composer composer, int changed) {
        // getClass() on a null callback throws NullPointerException, so all three callbacks must
        // be non-null before any group is opened.
        onBack.getClass();
        onEditProfile.getClass();
        onOpenLibraries.getClass();
        composer.startRestartGroup(469013989);
        // If the caller's flags already fill the onBack slot (changed & 6), onBack is not compared
        // again. The view model slot is always given 0x400, which keeps bit 10 matching the skip
        // pattern, so only bit 0 and the three callback slots decide whether to skip.
        int dirty = ((changed & 6) == 0 ? changed | (composer.changedInstance(onBack) ? 4 : 2) : changed)
                | (composer.changedInstance(onEditProfile) ? 32 : 16) | (composer.changedInstance(onOpenLibraries) ? 256 : 128) | 0x400;
        ProfileViewModel restartViewModel;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Default resolution sits between startDefaults and endDefaults so the composer can
            // bypass it while the stored defaults stay valid.
            composer.startDefaults();
            int dirtyAfterDefaults;
            ProfileViewModel viewModel;
            // Bit 0 of changed with valid defaults marks a restart that already carries a view
            // model, so the passed instance is reused. Otherwise the view model is obtained
            // through the current ViewModelStoreOwner.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Bits 10 to 12 of the view model slot are cleared in both branches once it is
                // resolved.
                dirtyAfterDefaults = dirty & ~0x1c00;
                viewModel = profileViewModel;
            } else {
                ViewModelStoreOwner owner = ViewModelStoreCompat.current(composer);
                // Without a store owner no view model can be created, so the error is reported and
                // rendering of this call stops.
                if (owner == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras factory = CreationExtrasKt.defaultExtras(owner, composer);
                DefaultExtras extras = owner instanceof DefaultExtrasProvider ? ((DefaultExtrasProvider) owner).defaultCreationExtras() : EmptyExtras.INSTANCE;
                viewModel = (ProfileViewModel) FinancialReportUiKt.createViewModel(ViewModelClassKt.kotlinClass(ProfileViewModel.class), owner, factory, extras, composer);
                dirtyAfterDefaults = dirty & ~0x1c00;
            }
            composer.endDefaults();
            // Everything the screen shows is read through this state, so each new emission from
            // profileFlow recomposes it.
            UninitializedParam state = ComposeStateKt.collectAsState(viewModel.profileFlow, composer);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            ScrollPosition scrollState = InsetsModifiers.rememberScroll(composer);
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(LocalLifecycleOwnerKey.LOCAL);
            // The lifecycle effect is rebuilt when either the view model or the lifecycle owner
            // instance changes. Because the disposable effect is keyed on lifecycleOwner, a new
            // owner disposes the old effect and runs it again.
            boolean lifecycleChanged = composer.changedInstance(viewModel) | composer.changedInstance(lifecycleOwner);
            Object lifecycleEffect = composer.rememberedValue();
            EmptyValue empty = SlotDefaults.EMPTY;
            if (lifecycleChanged || lifecycleEffect == empty) {
                lifecycleEffect = new SaveDocumentBlock(lifecycleOwner, 2, viewModel);
                composer.updateRememberedValue(lifecycleEffect);
            }
            EffectsKt.disposableEffect(lifecycleOwner, (ValueCallback) lifecycleEffect, composer);
            // The launched effect is keyed on the current message, so it starts again each time
            // the message value changes.
            String messageKey = ((ProfileUiState) state.getValue()).message;
            boolean messageChanged = composer.changed(state) | composer.changedInstance(context) | composer.changedInstance(viewModel);
            Object messageEffect = composer.rememberedValue();
            if (messageChanged || messageEffect == empty) {
                MultiActionSuspendLambda messageBlock = new MultiActionSuspendLambda(state, context, viewModel, null, 7);
                composer.updateRememberedValue(messageBlock);
                messageEffect = messageBlock;
            }
            EffectsKt.launchedEffect(composer, (BinaryCallback) messageEffect, messageKey);
            // The permission result callback is cached per view model instance and handed to the
            // remembered requester.
            PermissionOptions permissionOptions = new PermissionOptions(0);
            boolean permissionChanged = composer.changedInstance(viewModel);
            Object permissionResult = composer.rememberedValue();
            if (permissionChanged || permissionResult == empty) {
                permissionResult = new ActionReducer(12, viewModel);
                composer.updateRememberedValue(permissionResult);
            }
            PermissionRequester requester = PermissionRequesterKt.rememberPermissionRequester(permissionOptions, (ValueCallback) permissionResult, composer, 0);
            // The dialog is emitted only while showPermissionDialog is set. Both branches open
            // groups with distinct keys so switching between them replaces the dialog slots
            // cleanly.
            if (((ProfileUiState) state.getValue()).showPermissionDialog) {
                composer.startReplaceableGroup(868576455);
                boolean dismissChanged = composer.changedInstance(viewModel);
                Object onDismiss = composer.rememberedValue();
                if (dismissChanged || onDismiss == empty) {
                    // The dismiss handler is cached per view model, like every other callback on
                    // this screen.
                    onDismiss = new RefreshHandler(viewModel, 0);
                    composer.updateRememberedValue(onDismiss);
                }
                FabHost.show((ActionCallback) onDismiss, ComposableLambdaKt.rememberComposableLambda(-1605148046, new ComposeLambdaContent2(16, requester), composer), null,
                        ComposableLambdaKt.rememberComposableLambda(-201278860, new ComposeLambdaContent2(17, viewModel), composer),
                        null, Icons.titleContent, Icons.textContent, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 16276);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(869151133);
                composer.endReplaceableGroup(false);
            }
            FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
            HorizontalAlign startAlignment = AlignmentSpec.start;
            // The root column stacks the top bar and the scrolling content from the top, aligned
            // to the start edge.
            ColumnLayoutPolicy screenPolicy = ColumnPolicies.policy(ReceiptScreens.top, startAlignment, composer, 0);
            int screenHash = composer.compoundKeyHash;
            NodeHolder screenLocals = composer.rememberNode();
            Modifier screenModifier = ProducerUtilsKt.composeWithGroup(composer, fillMaxSize);
            ComposeBlocks.INSTANCE.getClass();
            NodeFactory constructor = ComposeNodeSlots.CONSTRUCTOR;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeSlots.SET_MEASURE_POLICY;
            ComposeNodeSetter.set(composer, setMeasurePolicy, screenPolicy);
            NodeSetter setLocals = ComposeNodeSlots.SET_DENSITY;
            ComposeNodeSetter.set(composer, setLocals, screenLocals);
            NodeSetter setHash = ComposeNodeSlots.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !ComparisonUtils.areEqual(composer.rememberedValue(), screenHash)) {
                Builders.updateCompositeKeyHash(screenHash, composer, screenHash, setHash);
            }
            NodeSetter setModifier = ComposeNodeSlots.SET_MODIFIER;
            ComposeNodeSetter.set(composer, setModifier, screenModifier);
            // The top bar's content lambda receives onBack, the view model and state, and it is
            // remembered under a fixed key.
            TopBarHost.topBar(null, null, MaterialThemeHolder.colors(composer).surface, 0L, 2.0F, 0.0F, null,
                    ComposableLambdaKt.rememberComposableLambda(1844128308, new ComposeLambdaContent(onBack, viewModel, state, 22), composer), composer,
                    12607488, 107);
            // The content column scrolls with the remembered scroll state.
            Modifier contentModifier = androidx.compose.foundation.layout.a.k(InsetsModifiers.scrollVertically(ColumnScope.fillModifier(), scrollState), 16.0F);
            // Children of the content column are spaced by 16.
            ColumnLayoutPolicy contentPolicy = ColumnPolicies.policy(new SpacingDp(16.0F), startAlignment, composer, 6);
            int contentHash = composer.compoundKeyHash;
            NodeHolder contentLocals = composer.rememberNode();
            Modifier contentMaterialized = ProducerUtilsKt.composeWithGroup(composer, contentModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(composer, setMeasurePolicy, contentPolicy);
            ComposeNodeSetter.set(composer, setLocals, contentLocals);
            if (composer.inserting || !ComparisonUtils.areEqual(composer.rememberedValue(), contentHash)) {
                Builders.updateCompositeKeyHash(contentHash, composer, contentHash, setHash);
            }
            ComposeNodeSetter.set(composer, setModifier, contentMaterialized);
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c.a;
            // The same card content class is used with indexes 0, 1 and 2 for three different
            // cards, each built from the view model and state.
            CounterpartyField.surface(fillMaxWidth, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1644222370, new SettingsCardContent(viewModel, state, 0), composer), composer, 24582, 14);
            TextStyle headerStyle = MaterialThemeHolder.typography(composer).headerStyle;
            FontWeight headerWeight = FontWeight.SEMI_BOLD;
            TextComposable.text("Личные данные", null, 0L, 0L, headerWeight, 0L,
                    null, 0L, 0, false, 0, 0, headerStyle, composer, 196614, 0, 65502);
            CounterpartyField.surface(fillMaxWidth, null, null, null, ComposableLambdaKt.rememberComposableLambda(-896245497, new ComposeContentLambda3(onEditProfile, 14, state), composer), composer, 24582, 14);
            TextComposable.text("Подписка", null, 0L, 0L, headerWeight, 0L, null, 0L, 0, false, 0, 0,
                    MaterialThemeHolder.typography(composer).headerStyle, composer, 196614, 0, 65502);
            // The subscription counts as active if the user has pro, or else if a subscription
            // exists and reports active. Example: hasPro false and subscription null gives false.
            boolean isActive;
            if (!((ProfileUiState) state.getValue()).user.hasPro) {
                SubscriptionStatusDto activeStatus = ((ProfileUiState) state.getValue()).subscription;
                if (activeStatus == null || !activeStatus.isActive()) {
                    isActive = false;
                } else {
                    isActive = true;
                }
            } else {
                isActive = true;
            }
            // Prefer the subscription's expiry date, else the profile's one; blank dates count as missing.
            SubscriptionStatusDto expiryStatus = ((ProfileUiState) state.getValue()).subscription;
            String expiresAt;
            String profileExpiresAt;
            if (expiryStatus != null) {
                expiresAt = expiryStatus.getExpiresAt();
                if (expiresAt != null) {
                    if (StringUtils.isBlank(expiresAt)) {
                        expiresAt = null;
                    }
                    // Example: a subscription date of only spaces is turned into null, so the
                    // profile's proExpiresAt is used if it isn't blank, and expiresAt stays null
                    // otherwise.
                    if (expiresAt == null) {
                        profileExpiresAt = ((ProfileUiState) state.getValue()).user.proExpiresAt;
                        expiresAt = !StringUtils.isBlank(profileExpiresAt) ? profileExpiresAt : null;
                    }
                } else {
                    profileExpiresAt = ((ProfileUiState) state.getValue()).user.proExpiresAt;
                    expiresAt = !StringUtils.isBlank(profileExpiresAt) ? profileExpiresAt : null;
                }
            } else {
                profileExpiresAt = ((ProfileUiState) state.getValue()).user.proExpiresAt;
                expiresAt = !StringUtils.isBlank(profileExpiresAt) ? profileExpiresAt : null;
            }
            SubscriptionStatusDto planStatus = ((ProfileUiState) state.getValue()).subscription;
            String planTitle;
            // The plan title falls back to the fixed name when there is no subscription or it
            // carries no title.
            if (planStatus == null || (planTitle = planStatus.getPlanTitle()) == null) {
                planTitle = "Acme Suite Plus";
            }
            SubscriptionStatusDto priceStatus = ((ProfileUiState) state.getValue()).subscription;
            String priceRub;
            if (priceStatus == null || (priceRub = priceStatus.getPriceRub()) == null) {
                // The price is kept as a string, with "990.00" used when the subscription or its
                // price is missing.
                priceRub = "990.00";
            }
            SubscriptionStatusDto periodStatus = ((ProfileUiState) state.getValue()).subscription;
            // The 30-day default applies only when there is no subscription. A subscription's own
            // periodDays, even 0, is used as it is.
            int periodDays = periodStatus != null ? periodStatus.getPeriodDays() : 30;
            SubscriptionStatusDto featuresStatus = ((ProfileUiState) state.getValue()).subscription;
            List<String> features;
            if (featuresStatus != null) {
                features = featuresStatus.getFeatures();
            } else {
                features = null;
            }
            // A missing feature list becomes the empty list, so SubscriptionDetails never receives
            // null features.
            List resolvedFeatures = features == null ? Collections2.EMPTY : features;
            SubscriptionStatusDto paymentsStatus = ((ProfileUiState) state.getValue()).subscription;
            // Payments count as configured unless a subscription exists and reports false. With no
            // subscription at all the value is true.
            boolean paymentsConfigured = !(paymentsStatus != null && !paymentsStatus.getPaymentsConfigured());
            boolean isPromoApplied = ((ProfileUiState) state.getValue()).promoApplied;
            boolean isRenewEnabled = ((ProfileUiState) state.getValue()).renewEnabled;
            String promoPrice = ((ProfileUiState) state.getValue()).promoPrice;
            // The function references are cached per view model instance, so their identity stays
            // stable and SubscriptionDetails' instance checks report the callbacks as unchanged
            // between recompositions.
            boolean subscribeChanged = composer.changedInstance(viewModel);
            Object subscribeReference = composer.rememberedValue();
            if (subscribeChanged || subscribeReference == empty) {
                subscribeReference = new FunctionReference2(0, viewModel, ProfileViewModel.class, "subscribePro", "subscribePro()V", 0, 0, 6);
                composer.updateRememberedValue(subscribeReference);
            }
            ActionCallback onSubscribe = (ActionCallback) (CallableReference) subscribeReference;
            boolean refreshChanged = composer.changedInstance(viewModel);
            Object refreshReference = composer.rememberedValue();
            if (refreshChanged || refreshReference == empty) {
                FunctionReference2 reference = new FunctionReference2(0, viewModel, ProfileViewModel.class, "refreshSubscription", "refreshSubscription()V", 0, 0, 7);
                composer.updateRememberedValue(reference);
                refreshReference = reference;
            }
            // Passing 0 as changed makes SubscriptionDetails compare every argument itself.
            SubscriptionDetails(isActive, expiresAt, planTitle, priceRub, periodDays, resolvedFeatures, paymentsConfigured, isPromoApplied, isRenewEnabled, promoPrice, onSubscribe, (ActionCallback) (CallableReference) refreshReference, composer, 0);
            TextComposable.text("Оформление", null, 0L, 0L, headerWeight, 0L, null, 0L, 0,
                    false, 0, 0, MaterialThemeHolder.typography(composer).headerStyle, composer, 196614, 0, 65502);
            CounterpartyField.surface(fillMaxWidth, null, null, null, ComposableLambdaKt.rememberComposableLambda(2018936486, new SettingsCardContent(viewModel, state, 1), composer), composer, 24582, 14);
            TextComposable.text("Статистика", null, 0L, 0L, headerWeight, 0L, null, 0L, 0,
                    false, 0, 0, MaterialThemeHolder.typography(composer).headerStyle, composer, 196614, 0, 65502);
            // The statistics row spaces its children by 12 and aligns them to the top. Each
            // LabeledValue has weight 1, so the two counts split the width equally.
            RowLayoutPolicy statsPolicy = RowPolicies.policy(new SpacingDp(12.0F), AlignmentSpec.top, composer, 6);
            int statsHash = composer.compoundKeyHash;
            NodeHolder statsLocals = composer.rememberNode();
            Modifier statsModifier = ProducerUtilsKt.composeWithGroup(composer, fillMaxWidth);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(composer, setMeasurePolicy, statsPolicy);
            ComposeNodeSetter.set(composer, setLocals, statsLocals);
            if (composer.inserting || !ComparisonUtils.areEqual(composer.rememberedValue(), statsHash)) {
                Builders.updateCompositeKeyHash(statsHash, composer, statsHash, setHash);
            }
            ComposeNodeSetter.set(composer, setModifier, statsModifier);
            // The counts are turned into text with String.valueOf before being shown.
            LabeledValue("Организаций",
                    String.valueOf(((ProfileUiState) state.getValue()).organizationCount), composer, 54);
            LabeledValue("Задач", String.valueOf(((ProfileUiState) state.getValue()).taskCount), composer, 54);
            // Closes the statistics row node.
            composer.endReplaceableGroup(true);
            TextComposable.text("Приложение", null, 0L, 0L, headerWeight, 0L, null, 0L, 0,
                    false, 0, 0, MaterialThemeHolder.typography(composer).headerStyle, composer, 196614, 0, 65502);
            CounterpartyField.surface(fillMaxWidth, null, null, null, ComposableLambdaKt.rememberComposableLambda(639151173, new SettingsCardContent(viewModel, state, 2), composer), composer, 24582, 14);
            TextComposable.text("Юридическая информация",
                    null, 0L, 0L, headerWeight, 0L, null, 0L, 0, false, 0, 0, MaterialThemeHolder.typography(composer).headerStyle, composer, 196614, 0, 65502);
            CounterpartyField.surface(fillMaxWidth, null, null, null, ComposableLambdaKt.rememberComposableLambda(-740634140, new ComposeContentLambda4(9, context), composer), composer, 24582, 14);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.e(companion, 8.0F));
            ButtonShapeHolder defaultButtonShape = ButtonColorsHolder.DEFAULT_SHAPE;
            // The button uses the theme's dangerContainer and onDangerContainer colors.
            ButtonColors buttonColors = ButtonColorsHolder.colors(MaterialThemeHolder.colors(composer).dangerContainer, MaterialThemeHolder.colors(composer).onDangerContainer, composer, 12);
            ShapeMap buttonShape = ColorTokens.DEFAULT;
            // The action is rebuilt when the view model instance changes or when onOpenLibraries
            // was reported changed, which puts 256 in bits 7 to 9.
            boolean buttonActionChanged = composer.changedInstance(viewModel) | (dirtyAfterDefaults & 0x380) == 256;
            Object buttonAction = composer.rememberedValue();
            if (buttonActionChanged || buttonAction == empty) {
                buttonAction = new DispatchAction(viewModel, 26, onOpenLibraries);
                composer.updateRememberedValue(buttonAction);
            }
            IconButtonSlot.button((ActionCallback) buttonAction, fillMaxWidth, false, buttonShape, buttonColors, null, null, null, null, Icons.buttonContent, composer, 805306416, 484);
            SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.e(companion, 32.0F));
            // Closes the scrolling content column.
            composer.endReplaceableGroup(true);
            // The progress indicator is emitted after the content column while either loading or
            // saving is true, and an empty group with its own key is emitted otherwise.
            if (!((ProfileUiState) state.getValue()).loading && !((ProfileUiState) state.getValue()).saving) {
                composer.startReplaceableGroup(-380642829);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-380722592);
                CircularProgress.overlay(fillMaxWidth, 0L, 0L, composer, 6);
                composer.endReplaceableGroup(false);
            }
            // Closes the root column.
            composer.endReplaceableGroup(true);
            // The resolved view model is handed to the restart block, so a later restart reuses it
            // instead of looking it up again.
            restartViewModel = viewModel;
        } else {
            composer.skipToGroupEnd();
            restartViewModel = profileViewModel;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SettingsScreenUpdate(onBack, onEditProfile, onOpenLibraries, restartViewModel, changed);
        }
    }

    /**
     * Draws one weighted card with a 16 rounded shape whose content shows title and value. Only
     * value is compared here, and the state of title comes from changed.
     */
    public static final void LabeledValue(String title, String value, Composer composer, int changed) {
        composer.startRestartGroup(541489656);
        int dirty = (composer.changed(value) ? 256 : 128) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                Errors.illegalArgument(Builders.formatMessage("invalid weight ", 1.0F, "; must be greater than zero"));
                return;
            }
            // Weight 1 on each card lets sibling cards in a row share the width equally.
            CounterpartyField.surface(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), ColorTokens.rounded(16.0F), null, null,
                    ComposableLambdaKt.rememberComposableLambda(491820701, new ComposeContentLambda3(value, 15, title), composer), composer, 24576, 12);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the title, the value and the caller's flags.
            scope.block = new DialogActionHandler(changed, 2, title, value);
        }
    }

    /**
     * Offers three theme choices keyed "light", "dark" and "system", each with a display label.
     * The option list, selected and onSelect go into the radio group's content lambda, and
     * modifier is extended with a further modifier before use.
     */
    public static final void ThemeSelector(String selected, final ValueCallback onSelect, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-403124563);
        int dirty = (composer.changed(selected) ? 4 : 2) | changed | (composer.changedInstance(onSelect) ? 32 : 16);
        // Mask 0x93 keeps bit 0 and the selected, onSelect and modifier slots. The modifier slot
        // is never compared here and comes from changed.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The option list is built again on each render that isn't skipped, since it isn't
            // remembered.
            List options = CollectionUtils.listOf(new TopProduct[]{new TopProduct("light", "Светлая"),
                    new TopProduct("dark", "Тёмная"),
                    new TopProduct("system", "Авто")});
            RadioGroupKt.group(modifier.then(androidx.compose.foundation.layout.c.a), 0.0F, ComposableLambdaKt.rememberComposableLambda(-759630398, new ContentLambda2(options, selected, onSelect, 15), composer), composer,
                    384);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ThemeSelectorUpdate(selected, onSelect, modifier, changed, 0);
        }
    }

    // Packs the constraints, limiting the width so that the height keeps enough bits.
    public static long constraintsFittingHeight(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // 262142 is the widest limit, used when the height needs the fewest bits.
        int widthLimit = 262142;
        int clampedMinHeight = Math.min(minHeight, 262142);
        int unbounded = Integer.MAX_VALUE;
        int clampedMaxHeight;
        if (maxHeight == Integer.MAX_VALUE) {
            clampedMaxHeight = Integer.MAX_VALUE;
        } else {
            clampedMaxHeight = Math.min(maxHeight, 262142);
        }
        int heightForBits;
        // With an unbounded max height, the tier is chosen from the clamped min height instead.
        if (clampedMaxHeight == Integer.MAX_VALUE) {
            heightForBits = clampedMinHeight;
        } else {
            heightForBits = clampedMaxHeight;
        }
        // Tiers by height: below 8191 the width may reach 262142, below 32767 it is capped at
        // 65534, below 65535 at 32766, and higher heights get 8190. Example: maxHeight 40000 gives
        // widthLimit 32766, so a minWidth of 50000 becomes 32766.
        if (heightForBits >= 8191) {
            if (heightForBits < 32767) {
                widthLimit = 65534;
            } else if (heightForBits < 65535) {
                widthLimit = 32766;
            } else {
                if (heightForBits >= 262143) {
                    SizeFactory.invalidSize(heightForBits);
                    Failures.raise();
                    return 0L;
                }
                widthLimit = 8190;
            }
        }
        // An unbounded max width stays unbounded, and any other max width is capped by widthLimit.
        // The min width is capped by the same limit.
        int clampedMaxWidth = maxWidth != Integer.MAX_VALUE ? Math.min(widthLimit, maxWidth) : unbounded;
        return SizeFactory.createConstraints(Math.min(widthLimit, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight);
    }

    // Packs the constraints, limiting the height so that the width keeps enough bits.
    public static long constraintsFittingWidth(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // 262142 is the tallest limit, used when the width needs the fewest bits.
        int heightLimit = 262142;
        int clampedMinWidth = Math.min(minWidth, 262142);
        int unbounded = Integer.MAX_VALUE;
        int clampedMaxWidth;
        if (maxWidth == Integer.MAX_VALUE) {
            clampedMaxWidth = Integer.MAX_VALUE;
        } else {
            clampedMaxWidth = Math.min(maxWidth, 262142);
        }
        int widthForBits;
        // With an unbounded max width, the tier is chosen from the clamped min width instead.
        if (clampedMaxWidth == Integer.MAX_VALUE) {
            widthForBits = clampedMinWidth;
        } else {
            widthForBits = clampedMaxWidth;
        }
        // Tiers by width mirror the height version: below 8191 the height may reach 262142, below
        // 32767 it is capped at 65534, below 65535 at 32766, and higher widths get 8190. Example:
        // maxWidth 10000 gives heightLimit 65534, so minHeight 70000 becomes 65534.
        if (widthForBits >= 8191) {
            if (widthForBits < 32767) {
                heightLimit = 65534;
            } else if (widthForBits < 65535) {
                heightLimit = 32766;
            } else {
                if (widthForBits >= 262143) {
                    SizeFactory.invalidSize(widthForBits);
                    Failures.raise();
                    return 0L;
                }
                heightLimit = 8190;
            }
        }
        // An unbounded max height stays unbounded, and any other max height is capped by
        // heightLimit, as is the min height passed below.
        int clampedMaxHeight = maxHeight != Integer.MAX_VALUE ? Math.min(heightLimit, maxHeight) : unbounded;
        return SizeFactory.createConstraints(clampedMinWidth, clampedMaxWidth, Math.min(heightLimit, minHeight), clampedMaxHeight);
    }
}
