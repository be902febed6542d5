/*
 * Builds Jetpack Compose UI for a screen of counterparties and organizations, plus one helper that
 * wraps a bitmap in a Canvas. CounterpartyScreen is the entry point. It resolves a ViewModelHolder
 * when none is supplied, observes its uiState and draws a top bar from two content lambdas. Then,
 * driven by flags in that state, it adds a counterparty sheet, an organization form sheet, a share
 * dialog and a delete confirmation, each wired to view-model methods through remembered callbacks.
 * The remaining composables take plain values and callbacks and emit chips, cards, labels and
 * sheets. Every composable opens a restart group, folds per-argument change bits into a dirty
 * mask, then either emits or skips, and finally registers a block that can re-run it with the same
 * arguments.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.seltezo.control.domain.Counterparty;
import com.seltezo.control.domain.Organization;
import com.seltezo.control.domain.Statistics;

import java.util.List;

/**
 * Only static functions live here and the class is abstract, so nothing in this code creates an
 * instance of it.
 */
public abstract class CounterpartyScreensKt {
    /**
     * Each call wraps a new android.graphics.Canvas around bitmapSource.bitmap, so drawing through
     * the returned holder's canvas writes straight into that bitmap. The Canvas(Bitmap)
     * constructor requires a mutable bitmap and throws IllegalStateException for an immutable one.
     */
    public static final CanvasHolder createCanvas(BitmapSource bitmapSource) {
        Canvas sharedCanvas = CanvasUtils.sharedCanvas;
        CanvasHolder canvasHolder = new CanvasHolder();
        canvasHolder.canvas = new Canvas(bitmapSource.bitmap);
        return canvasHolder;
    }

    /**
     * Renders the label str above a horizontal row holding one chip per string in list. A chip
     * shows as selected when it matches str2, and tapping it hands its string to callback through
     * a remembered SelectChipCallback. Only str2 and callback are tested with changed here, so the
     * change bits for str and list come solely from the caller's i.
     */
    public static final void FilterChips(String str, List list, String str2, ValueCallback callback, ComposerScope composerScope, int i) {
        composerScope.startRestartGroup(-1745062778);
        // Bit flags recording which arguments changed since the last composition
        int i2 = i | (composerScope.changed(str2) ? 256 : 128) | (composerScope.changedInstance(callback) ? 2048 : 1024);
        // Each argument owns a slot in the mask: str2 sets 256 when changed and 128 when not, and
        // callback sets 2048 or 1024. The masked value equals 1170 only when every tracked slot
        // reads as unchanged. For example, i = 18 with both unchanged gives 18|128|1024 = 1170, so
        // the second argument is false; if callback changed, 18|128|2048 = 2194, masked to 1042,
        // which differs from 1170, so it is true.
        if (composerScope.shouldExecute(i2 & 1, (i2 & 0x493) != 1170)) {
            // This column spaces its children 6 units apart and aligns them to the start; it holds
            // the label text and the chip row.
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnLayout(new SpacedArrangement(6.0F), AlignmentSpec.Start, composerScope, 6);
            int i3 = composerScope.currentKey;
            NodeHolder nodeHolder = composerScope.currentNodeHolder();
            ModifierChain composed = ProducerUtilsKt.composeWithGroup(composerScope, ModifierCompanion.Default);
            DefaultValueFactory constructor = ComposeNodeSlots.Constructor;
            composerScope.startNode();
            // On the first composition a new layout node is created from the constructor slot; on
            // later passes the existing node is reused, and only the setters below update it.
            if (composerScope.inserting) {
                composerScope.createNode(constructor);
            } else {
                composerScope.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeSlots.SetMeasurePolicy;
            ComposeNodeSetter.set(composerScope, setMeasurePolicy, columnPolicy);
            NodeSetter setDensity = ComposeNodeSlots.SetDensity;
            ComposeNodeSetter.set(composerScope, setDensity, nodeHolder);
            NodeSetter nodeSetter = ComposeNodeSlots.ReconcileBlock;
            // The compound key is pushed into the node only when inserting or when the remembered
            // key differs from the current one, so an unchanged key costs no node update.
            if (composerScope.inserting || !Objects2.equal(composerScope.rememberedValue(), Integer.valueOf(i3))) {
                Builders.updateNode(i3, composerScope, i3, nodeSetter);
            }
            NodeSetter setModifier = ComposeNodeSlots.SetModifier;
            ComposeNodeSetter.set(composerScope, setModifier, composed);
            // The body style is read from the theme typography local, so the label follows
            // whatever typography the surrounding theme provides.
            TypographyStyle textStyle = ((ThemeTypography) composerScope.consume(LocalTypography.Local)).body;
            ComposeTextKt.Text(str, null, BaseColors.Unspecified, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerScope, 390, 0, 65530);
            SpacedArrangement spacing = new SpacedArrangement(6.0F);
            FillElement fillElement = androidx.compose.foundation.layout.c.a;
            // The chips sit in a row with 6-unit gaps, top-aligned; fillElement is its modifier.
            RowMeasurePolicy rowPolicy = BoxLayoutHelper.rowLayout(spacing, AlignmentSpec.Top, composerScope, 6);
            int i4 = composerScope.currentKey;
            NodeHolder nodeHolder2 = composerScope.currentNodeHolder();
            ModifierChain composed2 = ProducerUtilsKt.composeWithGroup(composerScope, fillElement);
            composerScope.startNode();
            if (composerScope.inserting) {
                composerScope.createNode(constructor);
            } else {
                composerScope.useNode();
            }
            ComposeNodeSetter.set(composerScope, setMeasurePolicy, rowPolicy);
            ComposeNodeSetter.set(composerScope, setDensity, nodeHolder2);
            if (composerScope.inserting || !Objects2.equal(composerScope.rememberedValue(), Integer.valueOf(i4))) {
                Builders.updateNode(i4, composerScope, i4, nodeSetter);
            }
            ComposeNodeSetter.set(composerScope, setModifier, composed2);
            // The loop runs inside its own replace group, so changes in the number of options are
            // confined to this group and do not shift slots outside it.
            composerScope.startReplaceGroup(1274440231);
            for (String str3 : (List<String>) list) {
                boolean isSelected = IntParser.equals(str2, str3, true);
                // The non-short-circuit | makes composer.changed(str3) run on every iteration even
                // when the callback bits already force true, so each chip reads and records its
                // own slot on every pass. Masking with 0x1c00 isolates callback's slot, and the
                // value 2048 means it changed.
                boolean changedInstance = (i2 & 0x1c00) == 2048 | composerScope.changed(str3);
                Object rememberedValue = composerScope.rememberedValue();
                // The chip's click handler is rebuilt only when the option or callback changed, or
                // when the slot is still empty on the first pass; otherwise the stored instance is
                // reused, which keeps the handler identity stable across recompositions.
                if (changedInstance || rememberedValue == ComposerConstants.Empty) {
                    rememberedValue = new SelectChipCallback(0, str3, callback);
                    composerScope.updateRememberedValue(rememberedValue);
                }
                // The chip's label is a composable lambda built from ChipLabelContent around the
                // option text, and the click handler is the remembered SelectChipCallback.
                ButtonComposable.chip(isSelected, (ActionCallback) rememberedValue, ComposableLambdas.composableLambda(-350216241, new ChipLabelContent(str3, 15), composerScope), null, false, null, null, null, null, null, null, composerScope, 384, 4088);
            }
            Builders.endNode(composerScope, false, true, true);
        } else {
            // When execution is not needed, the composer jumps past this group and keeps the
            // output of the previous composition.
            composerScope.skipToGroupEnd();
        }
        // A non-null scope means this call can be restarted on its own; the stored block
        // re-invokes the function with the same str, list, str2, callback and i.
        ScopeUpdate scopeUpdate = composerScope.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ContentLambda3(str, list, str2, callback, i, 10);
        }
    }

    /**
     * Shows the selected item's card when state.selected is set. When it is null, it shows a
     * centered placeholder text filling the area. Both state and viewModelHolder are compared by
     * instance, so passing a new object triggers recomposition even if its contents are equal.
     */
    public static final void CounterpartyContent(UiState state, ViewModelHolder viewModelHolder, ComposerScope composer, int changed) {
        composer.startRestartGroup(1446940600);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(viewModelHolder) ? 32 : 16);
        // 0x13 covers bit 0 and the low bits of both slots, and 18 is the all-unchanged pattern
        // 2|16. For example, a new state with the same holder gives 4|16 = 20, masked to 16, which
        // differs from 18, so composition runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            FillElement modifierFillMaxSize = androidx.compose.foundation.layout.c.c;
            ColumnMeasurePolicy measurePolicyColumnLayout = ColumnLayouts.columnLayout(Arrangements.Top, AlignmentSpec.Start, composer, 0);
            int compoundKeyHash = composer.currentKey;
            NodeHolder currentNodeHolder = composer.currentNodeHolder();
            ModifierChain modifierComposeWithGroup = ProducerUtilsKt.composeWithGroup(composer, modifierFillMaxSize);
            DefaultValueFactory constructor = ComposeNodeSlots.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeSlots.SetMeasurePolicy;
            ComposeNodeSetter.set(composer, setMeasurePolicy, measurePolicyColumnLayout);
            NodeSetter setDensity = ComposeNodeSlots.SetDensity;
            ComposeNodeSetter.set(composer, setDensity, currentNodeHolder);
            NodeSetter setCompositeKeyHash = ComposeNodeSlots.ReconcileBlock;
            if (composer.inserting || !Objects2.equal(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                Builders.updateNode(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            NodeSetter setModifier = ComposeNodeSlots.SetModifier;
            ComposeNodeSetter.set(composer, setModifier, modifierComposeWithGroup);
            // Each branch opens a replace group with its own key, so switching between placeholder
            // and card swaps the whole group instead of reusing slots from the other branch.
            if (state.selected == null) {
                composer.startReplaceGroup(-1385939502);
                // The box centres its single child, and its modifier is the same fill element as
                // the outer column, so the placeholder is centred in the full area.
                BoxMeasurePolicy measurePolicyBoxMeasurePolicy = BoxLayouts.boxMeasurePolicy(AlignmentSpec.Center, false);
                int compoundKeyHash2 = composer.currentKey;
                NodeHolder currentNodeHolder2 = composer.currentNodeHolder();
                ModifierChain modifierComposeWithGroup2 = ProducerUtilsKt.composeWithGroup(composer, modifierFillMaxSize);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(composer, setMeasurePolicy, measurePolicyBoxMeasurePolicy);
                ComposeNodeSetter.set(composer, setDensity, currentNodeHolder2);
                if (composer.inserting || !Objects2.equal(composer.rememberedValue(), Integer.valueOf(compoundKeyHash2))) {
                    Builders.updateNode(compoundKeyHash2, composer, compoundKeyHash2, setCompositeKeyHash);
                }
                ComposeNodeSetter.set(composer, setModifier, modifierComposeWithGroup2);
                // A fixed placeholder text shown until a selection exists; it uses the default
                // style because the style argument is null.
                ComposeTextKt.Text("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043e\u0440\u0433\u0430\u043d\u0438\u0437\u0430\u0446\u0438\u044e \u0432\u044b\u0448\u0435",
                        null, BaseColors.Unspecified, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                // The first endGroup closes the box node and the second closes the replace group;
                // swapping them would unbalance the group stack.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1385720146);
                // The card is weighted inside the column, so it takes the remaining height rather
                // than a fixed size.
                ModifierChain modifierWeight = ComposeScope.instance().weighted(androidx.compose.foundation.layout.c.a);
                Padding padding = new Padding(16.0F, 16.0F, 16.0F, 16.0F);
                SpacedArrangement spacing = new SpacedArrangement(12.0F);
                // Non-short-circuit | keeps both changedInstance calls running on every pass. The
                // DispatchLambda2 card content is rebuilt only when state or viewModelHolder is a
                // different instance, or when the slot is empty.
                boolean changedInstance = composer.changedInstance(state) | composer.changedInstance(viewModelHolder);
                Object obj = composer.rememberedValue();
                if (changedInstance || obj == ComposerConstants.Empty) {
                    obj = new DispatchLambda2(state, 27, viewModelHolder);
                    composer.updateRememberedValue(obj);
                }
                // The card gets 16 units of padding on every side and 12 units between children;
                // its content is the remembered DispatchLambda2.
                CardComposable.Card(modifierWeight, null, padding, false, spacing, null, null, false, (ValueCallback) obj, composer, 24960, 234);
                composer.endGroup(false);
            }
            // This closes the outer column node opened before the branch, and it runs in both
            // branches.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ComposeContentLambda(state, viewModelHolder, changed, 24);
        }
    }

    /**
     * Draws one counterparty as a card. callback goes into the card's modifier argument, while
     * callback2 and counterparty are captured by the card's content lambda. counterparty is
     * compared with changed (equality) rather than changedInstance.
     */
    public static final void CounterpartyItem(Counterparty counterparty, ActionCallback callback, ActionCallback callback2, ComposerScope composer, int changed) {
        composer.startRestartGroup(-1019816977);
        int dirty = (composer.changed(counterparty) ? 4 : 2) | changed | (composer.changedInstance(callback) ? 32 : 16) | (composer.changedInstance(callback2) ? 256 : 128);
        // The mask 0x93 = 147 covers bit 0 plus the unchanged bits 2, 16 and 128 of the three
        // arguments; a dirty value of exactly 146 means none of them changed.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The content lambda is created through composableLambda with a fixed key, so the same
            // slot holds it across recompositions.
            CardComposables.card(androidx.compose.foundation.a.e(androidx.compose.foundation.layout.c.a, false, null, callback, 7), null,
                    null, null, null, ComposableLambdas.composableLambda(1330359651, new ComposeContentLambda3(callback2, 12, counterparty), composer), composer, 196608, 30);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ComposeLambdaContent(counterparty, callback, callback2, changed, 18);
        }
    }

    /**
     * Shows a bottom sheet whose content, built by CounterpartySheetContent, gets the form state,
     * flags, title and all callbacks. callback2 doubles as the sheet's first argument, so the
     * action passed there is also handed to the sheet itself. CounterpartyScreen supplies
     * hideCounterpartyForm in that position.
     */
    public static final void CounterpartySheet(FormState formState, boolean z, boolean z2, String str, boolean z3, ValueCallback callback, ActionCallback callback2, ActionCallback callback3, ActionCallback callback4, ComposerScope composer, int changed) {
        composer.startRestartGroup(1253323370);
        int dirty = changed | (composer.changed(formState) ? 4 : 2) | (composer.changedBool(z) ? 32 : 16) | (composer.changedBool(z2) ? 256 : 128) | (composer.changed(str) ? 2048 : 1024)
                | (composer.changedBool(z3) ? 16384 : 8192) | (composer.changedInstance(callback) ? 131072 : 65536) | (composer.changedInstance(callback2) ? 1048576 : 524288)
                | (composer.changedInstance(callback3) ? 8388608 : 4194304) | (composer.changedInstance(callback4) ? 67108864 : 33554432);
        // Nine arguments each own a two-bit slot. The mask 0x2492493 equals 38347923, which is bit
        // 0 plus every low bit, and 38347922 is the sum
        // 2+16+128+1024+8192+65536+524288+4194304+33554432 of the unchanged bits. Any single
        // changed argument moves one bit up and breaks the equality.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            // dirty >> 18 & 0xe moves callback2's slot into the first-argument position for
            // bottomSheet, whose first argument is callback2. A changed callback2 sets 1048576,
            // which gives 1048576 >> 18 = 4; an unchanged one sets 524288, which gives 2.
            SheetComposables.bottomSheet(callback2, null, SheetComposables.rememberSheetState(composer, 6, 2), 0.0F, null, 0L, 0L, 0.0F, 0L, null, null, null,
                    ComposableLambdas.composableLambda(-430940051, new CounterpartySheetContent(z, str, formState, callback, callback4, z3, callback2, z2, callback3), composer), composer, dirty >> 18 & 0xe, 4090);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new CounterpartySheetBlock(formState, z, z2, str, z3, callback, callback2, callback3, callback4, changed);
        }
    }

    /**
     * Shows a bold label in the secondary colour, then runs content below it in a column with
     * 10-unit gaps. Neither argument is tested with changed, so skipping depends only on the bits
     * the caller passes in i.
     */
    public static final void SectionHeader(String str, ComposableContent content, ComposerScope composer, int i) {
        composer.startRestartGroup(-835316397);
        // Without any change checks, the masked value is 18 only when the caller has already
        // marked both slots unchanged (2|16) and bit 0 is clear.
        if (composer.shouldExecute(i & 1, (i & 0x13) != 18)) {
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnLayout(new SpacedArrangement(10.0F), AlignmentSpec.Start, composer, 6);
            int i2 = composer.currentKey;
            NodeHolder nodeHolder = composer.currentNodeHolder();
            ModifierChain modifierComposed = ProducerUtilsKt.composeWithGroup(composer, ModifierCompanion.Default);
            DefaultValueFactory constructor = ComposeNodeSlots.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(composer, ComposeNodeSlots.SetMeasurePolicy, columnPolicy);
            ComposeNodeSetter.set(composer, ComposeNodeSlots.SetDensity, nodeHolder);
            NodeSetter nodeSetter = ComposeNodeSlots.ReconcileBlock;
            if (composer.inserting || !Objects2.equal(composer.rememberedValue(), Integer.valueOf(i2))) {
                Builders.updateNode(i2, composer, i2, nodeSetter);
            }
            ComposeNodeSetter.set(composer, ComposeNodeSlots.SetModifier, modifierComposed);
            TypographyStyle textStyleLabel = ((ThemeTypography) composer.consume(LocalTypography.Local)).label;
            TextWeight fontWeightBold = TextWeight.Bold;
            // The label uses the theme's label style with an explicit bold weight and the
            // secondary colour, so it stands out from the content beneath it.
            ComposeTextKt.Text(str, null, ColorSpec.Secondary, 0L, fontWeightBold, 0L, null, 0L, 0, false, 0, 0, textStyleLabel, composer, 196998, 0, 65498);
            Integer flags = 54;
            // content is invoked inside the open column node, so whatever it emits becomes
            // children of that column and gets the 10-unit spacing.
            content.invoke(ComposeScope.Instance, composer, flags);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new SectionHeaderBlock(str, content, i, 1);
        }
    }

    /**
     * Wraps organization statistics in a container whose content, OrganizationStatisticsContent,
     * receives the organization, statistics, five callbacks, z and the Android Context.
     * organization and statistics are compared by equality, and the callbacks by instance.
     */
    public static final void OrganizationStatistics(Organization organization, Statistics statistics, ActionCallback callback, ActionCallback callback2, ActionCallback callback3, ActionCallback callback4, ActionCallback callback5, boolean z, ComposerScope composer, int changed) {
        composer.startRestartGroup(1948391402);
        int dirty = changed | (composer.changed(organization) ? 4 : 2) | (composer.changed(statistics) ? 32 : 16) | (composer.changedInstance(callback) ? 256 : 128)
                | (composer.changedInstance(callback2) ? 2048 : 1024) | (composer.changedInstance(callback3) ? 16384 : 8192) | (composer.changedInstance(callback4) ? 131072 : 65536)
                | (composer.changedInstance(callback5) ? 1048576 : 524288) | (composer.changedBool(z) ? 8388608 : 4194304);
        // There are eight slots here. 0x492493 is 4793491, and 4793490 is the sum of their
        // unchanged bits 2 through 4194304, so the body is skipped only when every argument reads
        // as unchanged.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            // The Context comes from the composition local, and it is read during composition
            // before the content lambda captures it.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            CardComposables.container(androidx.compose.foundation.layout.c.a, null, null, null,
                    ComposableLambdas.composableLambda(253499279, new OrganizationStatisticsContent(organization, statistics, callback3, callback4, callback, callback2, context, z, callback5), composer), composer,
                    24582, 14);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ObservedStateCollector(organization, statistics, callback, callback2, callback3, callback4, callback5, z, changed);
        }
    }

    /**
     * Shows a bottom sheet with no drag handle, whose content, OrganizationSheetContent, holds the
     * organization form. callback2 is also the sheet's first argument; CounterpartyScreen passes
     * hideForm in that position. Ten arguments are tracked, with str compared by equality and the
     * callbacks by instance.
     */
    public static final void OrganizationDetailsForm(OrganizationFormState organizationFormState, ValueCallback callback, ActionCallback callback2, ActionCallback callback3, boolean z, ActionCallback callback4, boolean z2, boolean z3, String str, ActionCallback callback5, ComposerScope composer, int changed) {
        composer.startRestartGroup(246049038);
        int dirty = changed | (composer.changed(organizationFormState) ? 4 : 2) | (composer.changedInstance(callback) ? 32 : 16) | (composer.changedInstance(callback2) ? 256 : 128) | (composer.changedInstance(callback3) ? 2048 : 1024)
                | (composer.changedBool(z) ? 16384 : 8192) | (composer.changedInstance(callback4) ? 131072 : 65536) | (composer.changedBool(z2) ? 1048576 : 524288)
                | (composer.changedBool(z3) ? 8388608 : 4194304) | (composer.changed(str) ? 67108864 : 33554432) | (composer.changedInstance(callback5) ? 536870912 : 268435456);
        // 0x12492493 is 306783379, and 306783378 is the sum of the ten unchanged bits from 2 up to
        // 268435456, so equality means no argument changed.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            // The sheet state is remembered through rememberSheetState, so it survives
            // recomposition as long as this call stays in the same place in the tree.
            SheetStateHolder sheetState = SheetComposables.rememberSheetState(composer, 6, 2);
            ComposableContent content = ComposableLambdas.composableLambda(-1374474415, new OrganizationSheetContent(z, str, organizationFormState, callback, callback4, z2, callback5, callback2, z3, callback3), composer);
            // dirty >> 6 & 0xe lifts callback2's slot, 256 or 128, down to 4 or 2 so it lines up
            // with bottomSheet's first argument; the constant 0x30000000 is then ORed in.
            SheetComposables.bottomSheet(callback2, null, sheetState, 0.0F, null, 0L, 0L, 0.0F, 0L, Defaults.NoDragHandle, null, null, content, composer, dirty >> 6 & 0xe | 0x30000000,
                    3578);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new OrganizationFormBlock(organizationFormState, callback, callback2, callback3, z, callback4, z2, z3, str, callback5, changed);
        }
    }

    /**
     * Shows a full-size card with 16-unit padding and 16-unit spacing, whose content is a
     * remembered TaskDispatcher built from state, viewModelHolder and callback.
     */
    public static final void CounterpartyCard(UiState state, ViewModelHolder viewModelHolder, ValueCallback callback, ComposerScope composer, int changed) {
        composer.startRestartGroup(1928112001);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(viewModelHolder) ? 32 : 16) | (composer.changedInstance(callback) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            FillElement modifierFillMaxSize = androidx.compose.foundation.layout.c.c;
            Padding padding = new Padding(16.0F, 16.0F, 16.0F, 16.0F);
            SpacedArrangement spacing = new SpacedArrangement(16.0F);
            // (dirty & 0x380) == 256 reads callback's slot from the mask instead of calling
            // changedInstance again. For example, a changed callback sets 256, so the
            // TaskDispatcher is rebuilt even when state and holder are the same instances.
            boolean changedInstance = composer.changedInstance(state) | composer.changedInstance(viewModelHolder) | (dirty & 0x380) == 256;
            Object obj = composer.rememberedValue();
            if (changedInstance || obj == ComposerConstants.Empty) {
                obj = new TaskDispatcher(state, viewModelHolder, callback, 11);
                composer.updateRememberedValue(obj);
            }
            // The content slot receives the remembered dispatcher cast to ValueCallback.
            CardComposable.Card(modifierFillMaxSize, null, padding, false, spacing, null, null, false, (ValueCallback) obj, composer, 24966, 234);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ComposeLambdaContent(state, viewModelHolder, callback, changed, 21);
        }
    }

    /**
     * Entry composable for the screen. The view model defaults to one resolved from the current
     * ViewModelStoreOwner. The screen observes uiState and then adds sheets and dialogs according
     * to flags in that state. callback and callback2 are forwarded into the top bar's two content
     * lambdas.
     */
    public static final void CounterpartyScreen(ActionCallback callback, ValueCallback callback2, ViewModelHolder viewModelHolder, ComposerScope composer, int changed) {
        composer.startRestartGroup(386437314);
        // The viewModelHolder slot is forced to 128, its unchanged pattern, so with the 0x93 mask
        // only callback and callback2 can force execution.
        int dirty = changed | (composer.changedInstance(callback) ? 4 : 2) | (composer.changedInstance(callback2) ? 32 : 16) | 0x80;
        ViewModelHolder viewModelHolder2;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            // Bit 0 of changed together with valid defaults means the caller already holds a
            // resolved view model, so default evaluation is skipped and the passed holder is used.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                viewModelHolder2 = viewModelHolder;
            } else {
                // Default argument: resolve the view model from the current store owner
                StoreOwner viewModelStoreOwner = ViewModelStoreOwners.current(composer);
                // Without a store owner there is nowhere to get the view model from, so the
                // illegal state is reported and the method returns before any UI is emitted.
                if (viewModelStoreOwner == null) {
                    Checks.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactoryHolder factory = ViewModelFactories.createFactory(viewModelStoreOwner, composer);
                // Creation extras come from the owner when it implements
                // DefaultCreationExtrasOwner; otherwise the empty defaults are used.
                ExtrasHolder extras = viewModelStoreOwner instanceof DefaultCreationExtrasOwner ? ((DefaultCreationExtrasOwner) viewModelStoreOwner).defaultCreationExtras() : CreationExtrasDefaults.Empty;
                viewModelHolder2 = (ViewModelHolder) FinancialReportUiKt.createViewModel(KClassUtils.kotlinClass(ViewModelHolder.class), viewModelStoreOwner, factory, extras, composer);
            }
            composer.endDefaults();
            // From here on, each read of state.getValue() returns the latest UiState, and changes
            // in that value drive recomposition of this function.
            MutableLayoutState state = ComposeStateKt.observeAsState(viewModelHolder2.uiState, composer);
            TopBarComposables.showTopBar(null, ComposableLambdas.composableLambda(1862392958, new ComposeLambdaContent(callback, viewModelHolder2, state, 19), composer), null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.composableLambda(830278931, new ContentLambda2(viewModelHolder2, state, callback2, 11), composer), composer, 805306416, 509);
            // Each optional surface below is gated by a state flag, and each branch opens a keyed
            // replace group. The else branches open and close an empty group with a different key,
            // so toggling a flag swaps groups instead of misaligning the remembered slots that
            // follow.
            boolean counterpartySheetVisible = ((UiState) state.getValue()).counterpartySheetVisible;
            EmptyMarker empty = ComposerConstants.Empty;
            if (counterpartySheetVisible) {
                composer.startReplaceGroup(1845056985);
                FormState counterpartyForm = ((UiState) state.getValue()).counterpartyForm;
                // The sheet receives only a yes/no error flag, derived from whether
                // counterpartyError is non-null; the error object itself is not passed down.
                boolean z2 = ((UiState) state.getValue()).counterpartyError != null;
                boolean counterpartyLoading = ((UiState) state.getValue()).counterpartyLoading;
                String counterpartyTitle = ((UiState) state.getValue()).counterpartyTitle;
                boolean counterpartySaveEnabled = ((UiState) state.getValue()).counterpartySaveEnabled;
                boolean changedInstance = composer.changedInstance(viewModelHolder2);
                Object obj = composer.rememberedValue();
                if (changedInstance || obj == empty) {
                    // Every view-model action is wrapped once in a method-reference object and
                    // cached in a remembered slot. It is recreated only when the holder instance
                    // changes, so the sheets receive stable callback identities between
                    // recompositions.
                    obj = new CounterpartySearchHandler(1, viewModelHolder2, ViewModelHolder.class, "updateCounterpartyForm",
                            "updateCounterpartyForm(Lkotlin/jvm/functions/Function1;)V", 0, 0, 29);
                    composer.updateRememberedValue(obj);
                }
                ValueCallback callback3 = (ValueCallback) (MethodReference) obj;
                boolean changedInstance2 = composer.changedInstance(viewModelHolder2);
                Object obj2 = composer.rememberedValue();
                if (changedInstance2 || obj2 == empty) {
                    obj2 = new ViewModelStateTask(0, viewModelHolder2, ViewModelHolder.class, "hideCounterpartyForm", "hideCounterpartyForm()V", 0, 0, 27);
                    composer.updateRememberedValue(obj2);
                }
                ActionCallback callback4 = (ActionCallback) (MethodReference) obj2;
                boolean changedInstance3 = composer.changedInstance(viewModelHolder2);
                Object obj3 = composer.rememberedValue();
                if (changedInstance3 || obj3 == empty) {
                    obj3 = new ViewModelStateTask(0, viewModelHolder2, ViewModelHolder.class, "saveCounterparty", "saveCounterparty()V", 0, 0, 28);
                    composer.updateRememberedValue(obj3);
                }
                ActionCallback callback5 = (ActionCallback) (MethodReference) obj3;
                boolean changedInstance4 = composer.changedInstance(viewModelHolder2);
                Object obj4 = composer.rememberedValue();
                if (changedInstance4 || obj4 == empty) {
                    obj4 = new ViewModelStateTask(0, viewModelHolder2, ViewModelHolder.class, "fillCounterpartyByInn", "fillCounterpartyByInn()V", 0, 0, 29);
                    composer.updateRememberedValue(obj4);
                }
                // Argument order matters here: the hide action lands in CounterpartySheet's
                // callback2 position, which is also the sheet's own first argument, and the
                // fill-by-INN action lands in callback4.
                CounterpartySheet(counterpartyForm, z2, counterpartyLoading, counterpartyTitle, counterpartySaveEnabled, callback3, callback4, callback5, (ActionCallback) (MethodReference) obj4, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1845555744);
                composer.endGroup(false);
            }
            // The organization sheet follows the same pattern as the counterparty sheet. Its error
            // flag is again derived from a non-null organizationError, and its five callbacks are
            // all cached references to view-model methods.
            if (((UiState) state.getValue()).organizationSheetVisible) {
                composer.startReplaceGroup(1845599578);
                OrganizationFormState organizationForm = ((UiState) state.getValue()).organizationForm;
                boolean changedInstance5 = composer.changedInstance(viewModelHolder2);
                Object obj5 = composer.rememberedValue();
                if (changedInstance5 || obj5 == empty) {
                    obj5 = new FormUpdateReference(1, viewModelHolder2, ViewModelHolder.class, "updateForm",
                            "updateForm(Lkotlin/jvm/functions/Function1;)V", 0, 0, 0);
                    composer.updateRememberedValue(obj5);
                }
                ValueCallback callback6 = (ValueCallback) (MethodReference) obj5;
                boolean changedInstance6 = composer.changedInstance(viewModelHolder2);
                Object obj6 = composer.rememberedValue();
                if (changedInstance6 || obj6 == empty) {
                    obj6 = new ViewModelAction(0, viewModelHolder2, ViewModelHolder.class, "hideForm", "hideForm()V", 0, 0, 0);
                    composer.updateRememberedValue(obj6);
                }
                ActionCallback callback7 = (ActionCallback) (MethodReference) obj6;
                boolean changedInstance7 = composer.changedInstance(viewModelHolder2);
                Object obj7 = composer.rememberedValue();
                if (changedInstance7 || obj7 == empty) {
                    obj7 = new ViewModelAction(0, viewModelHolder2, ViewModelHolder.class, "saveOrganization", "saveOrganization()V", 0, 0, 1);
                    composer.updateRememberedValue(obj7);
                }
                ActionCallback callback8 = (ActionCallback) (MethodReference) obj7;
                boolean z5 = ((UiState) state.getValue()).organizationError != null;
                boolean changedInstance8 = composer.changedInstance(viewModelHolder2);
                Object obj8 = composer.rememberedValue();
                if (changedInstance8 || obj8 == empty) {
                    obj8 = new ViewModelStateTask(0, viewModelHolder2, ViewModelHolder.class, "fillByInn", "fillByInn()V", 0, 0, 18);
                    composer.updateRememberedValue(obj8);
                }
                ActionCallback callback9 = (ActionCallback) (MethodReference) obj8;
                boolean organizationBusy = ((UiState) state.getValue()).organizationBusy;
                boolean organizationSaveEnabled = ((UiState) state.getValue()).organizationSaveEnabled;
                String organizationTitle = ((UiState) state.getValue()).organizationTitle;
                boolean changedInstance9 = composer.changedInstance(viewModelHolder2);
                Object obj9 = composer.rememberedValue();
                if (changedInstance9 || obj9 == empty) {
                    obj9 = new ViewModelStateTask(0, viewModelHolder2, ViewModelHolder.class, "copyLegalToActualAddress", "copyLegalToActualAddress()V", 0, 0,
                            19);
                    composer.updateRememberedValue(obj9);
                }
                // OrganizationDetailsForm receives hideForm as callback2, which also goes to its
                // bottom sheet as the first argument, and copyLegalToActualAddress as its last
                // callback.
                OrganizationDetailsForm(organizationForm, callback6, callback7, callback8, z5, callback9, organizationBusy, organizationSaveEnabled, organizationTitle, (ActionCallback) (MethodReference) obj9, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1846066624);
                composer.endGroup(false);
            }
            // The share dialog's first argument is the cached hideShareDialog action. Its confirm
            // and text content both come from ShareDialogActions over the same view model and
            // state, told apart by the last argument, 0 or 1.
            if (((UiState) state.getValue()).shareDialogVisible) {
                composer.startReplaceGroup(1846144031);
                boolean changedInstance10 = composer.changedInstance(viewModelHolder2);
                Object obj10 = composer.rememberedValue();
                if (changedInstance10 || obj10 == empty) {
                    obj10 = new ViewModelStateTask(0, viewModelHolder2, ViewModelHolder.class, "hideShareDialog", "hideShareDialog()V", 0, 0, 20);
                    composer.updateRememberedValue(obj10);
                }
                ActionCallback callback10 = (ActionCallback) (MethodReference) obj10;
                ComposableContent confirmContent = ComposableLambdas.composableLambda(1861517527, new ShareDialogActions(viewModelHolder2, state, 0), composer);
                ComposableContent dismissContent = ComposableLambdas.composableLambda(-834300711, new OrganizationDialogActions(viewModelHolder2, 0), composer);
                ComposableContent textContent = ComposableLambdas.composableLambda(1564422876, new ShareDialogActions(viewModelHolder2, state, 1), composer);
                ComposableContent noAction = Defaults.NoAction;
                // showScaffold receives the hide action first, then the confirm, dismiss and text
                // content, with Defaults.NoAction in the sixth position.
                ScaffoldComposables.showScaffold(callback10, confirmContent, null, dismissContent, null, noAction, textContent, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 16276);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1847135008);
                composer.endGroup(false);
            }
            // The delete confirmation appears only while deletingOrganization is non-null. Its two
            // groups use adjacent keys, 1847191241 and 1847191242, to keep the empty and shown
            // cases apart.
            Organization deletingOrganization = ((UiState) state.getValue()).deletingOrganization;
            if (deletingOrganization == null) {
                composer.startReplaceGroup(1847191241);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1847191242);
                boolean changedInstance11 = composer.changedInstance(viewModelHolder2);
                Object obj11 = composer.rememberedValue();
                if (changedInstance11 || obj11 == empty) {
                    obj11 = new ViewModelStateTask(0, viewModelHolder2, ViewModelHolder.class, "cancelDeleteOrganization", "cancelDeleteOrganization()V", 0, 0,
                            23);
                    composer.updateRememberedValue(obj11);
                }
                ActionCallback callback11 = (ActionCallback) (MethodReference) obj11;
                ComposableContent confirmContent = ComposableLambdas.composableLambda(896404502, new OrganizationDialogActions(viewModelHolder2, 1), composer);
                ComposableContent dismissContent = ComposableLambdas.composableLambda(1983364052, new OrganizationDialogActions(viewModelHolder2, 2), composer);
                // The text content captures deletingOrganization itself, so the dialog shows
                // whichever organization was set when this composition ran.
                ComposableContent textContent = ComposableLambdas.composableLambda(1466319729, new OrganizationNameLambda(deletingOrganization, 6), composer);
                ScaffoldComposables.showScaffold(callback11, confirmContent, null, dismissContent, Defaults.NoLeading, Defaults.NoTrailing, textContent, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1797168, 16260);
                composer.endGroup(false);
            }
        } else {
            // When skipped, the passed holder is kept, so the restart block below still captures a
            // value.
            composer.skipToGroupEnd();
            viewModelHolder2 = viewModelHolder;
        }
        // The restart block captures viewModelHolder2, the resolved holder, so a restarted call
        // reuses it instead of resolving again.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ComposeLambdaContent(callback, callback2, viewModelHolder2, changed, 20);
        }
    }

    /**
     * Shows str in the theme's title style and, below it, str2 in 12-size bold text, stacked in a
     * plain column. Only str2 is checked with changed, so the change bits for str come from i
     * alone.
     */
    public static final void LabeledValue(String str, String str2, ComposerScope composer, int i) {
        composer.startRestartGroup(-456123310);
        int i2 = i | (composer.changed(str2) ? 32 : 16);
        // With str2 unchanged (16) and the caller marking str as unchanged (2), the masked value
        // is 18 and the body may be skipped.
        if (composer.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            ColumnMeasurePolicy measurePolicyColumnLayout = ColumnLayouts.columnLayout(Arrangements.Top, AlignmentSpec.Start, composer, 0);
            int compoundKeyHash = composer.currentKey;
            NodeHolder currentNodeHolder = composer.currentNodeHolder();
            ModifierChain modifierComposeWithGroup = ProducerUtilsKt.composeWithGroup(composer, ModifierCompanion.Default);
            DefaultValueFactory constructor = ComposeNodeSlots.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(composer, ComposeNodeSlots.SetMeasurePolicy, measurePolicyColumnLayout);
            ComposeNodeSetter.set(composer, ComposeNodeSlots.SetDensity, currentNodeHolder);
            NodeSetter reconcileBlock = ComposeNodeSlots.ReconcileBlock;
            if (composer.inserting || !Objects2.equal(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                Builders.updateNode(compoundKeyHash, composer, compoundKeyHash, reconcileBlock);
            }
            ComposeNodeSetter.set(composer, ComposeNodeSlots.SetModifier, modifierComposeWithGroup);
            TypographyStyle titleStyle = ((ThemeTypography) composer.consume(LocalTypography.Local)).title;
            ComposeTextKt.Text(str, null, BaseColors.Unspecified, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 390, 0, 65530);
            TextWeight fontWeightBold = TextWeight.Bold;
            // i2 >> 3 & 0xe shifts str2's slot, 32 or 16, down to 4 or 2 so Text sees it as its
            // first argument's change state; 0x30c00 is then ORed in.
            ComposeTextKt.Text(str2, null, 0L, FontSizes.size(12), fontWeightBold, 0L, null, 0L, 0, false, 0, 0, null, composer, i2 >> 3 & 0xe | 0x30c00, 0,
                    131030);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block DialogActionHandler captures i, str and str2, with 1 as its second
            // argument, so a restart redraws both texts with the same values.
            scopeUpdate.block = new DialogActionHandler(i, 1, str, str2);
        }
    }
}
