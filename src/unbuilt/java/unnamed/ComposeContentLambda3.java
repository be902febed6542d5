/*
 * Renders one of twenty-one small Compose UI bodies, chosen by the kind value given at
 * construction: cases 0 through 19 and a default branch that takes every other value. invoke
 * receives a scope, the composer and an Integer of change flags. It casts arg1 and arg2 to the
 * types that branch expects, then either emits that branch's nodes through the composer or calls
 * skipToGroupEnd when shouldExecute rejects the pass. Layout nodes open with startReusableNode
 * plus createNode or useNode and close with endGroup(true); conditional parts sit in replace
 * groups closed with endGroup(false), so every open must meet its close in the same order.
 * Callbacks are cached in the composer's remembered slots and rebuilt only when their inputs
 * change or the slot is still EMPTY.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.seltezo.control.domain.AccountingTask;
import com.seltezo.control.domain.Counterparty;
import com.seltezo.control.domain.EdmDocument;
import com.seltezo.control.domain.EdmDocumentType;
import com.seltezo.control.domain.PhoneInviteContact;
import com.seltezo.control.domain.Tender;

import java.util.Arrays;
import java.util.Map;

/**
 * Composable content lambdas; {@link #kind} selects which body runs.
 */
public final class ComposeContentLambda3 implements ComposableContent {

    /**
     * Selects the body that invoke runs. Kinds 0 to 7 and 9 are written inline in the switch, and
     * 8 and 10 to 19 delegate to the private methods. Any other value, negative ones included,
     * renders the tender card of the default branch.
     */
    public final int kind;
    /**
     * First payload, cast inside each body to the type that branch needs: the ActionCallback for
     * kind 8, the PositionItem for kind 10, the open callback for the default branch. A payload of
     * the wrong type fails with ClassCastException at that cast, when the content is invoked
     * rather than when this object is built.
     */
    public final Object arg1;
    /**
     * Second payload, cast per kind like arg1. For kind 8 it is the EdmDocumentType shown in the
     * card, for kind 10 the delete ValueCallback, and for the default branch the Tender.
     */
    public final Object arg2;

    /**
     * Stores the kind and both payloads in their natural order, arg1 then arg2, as opposed to the
     * swapped order of the three-argument constructor at the end of the class.
     */
    public ComposeContentLambda3(int kind, Object arg1, Object arg2, boolean unused) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Body for kind 8: a row holding a weighted column with the document type label and an
     * optional hint, then an optional assist chip, a spacer and a chevron icon. arg2 is the
     * EdmDocumentType and arg1 the ActionCallback handed to the chip. The hint and the chip are
     * picked by the same two tests on type.getKey(). The exact key "invoice" is tested first, then
     * DocumentTypes.isOfficialForm, so an invoice key never reaches the official-form branch.
     */
    private final Object documentTypeCard(Object scopeArg, Object composerArg, Object flagsArg) {
        EdmDocumentType type = (EdmDocumentType) this.arg2;
        ActionCallback action = (ActionCallback) this.arg1;
        ComposeScope scope = (ComposeScope) scopeArg;
        ComposerScope composer = (ComposerScope) composerArg;
        // Unboxing the flags: a null flagsArg throws NullPointerException here, before anything is
        // emitted.
        int intValue = (Integer) flagsArg;
        // Acts only as a null check, because getClass throws NullPointerException for a null
        // scope. The scope is not used otherwise in this body.
        scope.getClass();
        // The second argument is false only when bits 0x11 of the flags equal exactly 16. For
        // flags 16 it is false; for 17 or 0 it is true. shouldExecute gets this together with bit
        // 0 and decides between emitting the row and calling skipToGroupEnd in the else branch.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            Modifier2 modifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c.a, 16.0f, 14.0f);
            VerticalAlignment2 centerVertically = AlignmentConstants.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowHelper.measurePolicy(Arrangement.START, centerVertically, composer, 48);
            // The key hash and the local map are read before the node group opens and applied to
            // the node once it exists. Each nested node below reads its own fresh pair the same
            // way.
            int compositeKeyHash = composer.compositeKeyHash;
            NodeHolder nodeHolder = composer.currentLocalMap();
            Modifier2 materialized = ProducerUtilsKt.materializeModifier(composer, modifier);
            ComposeUiHolder.INSTANCE.getClass();
            DefaultValueFactory constructor = ComposeUiNode.CONSTRUCTOR;
            // Opens the row's node group. It stays open until the endGroup(true) at the end of the
            // body, after the chevron icon.
            composer.startReusableNode();
            // While inserting, a fresh node is created from the constructor. On recomposition the
            // node already at this position is reused instead.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SetContentFunction setMeasurePolicy = ComposeUiNode.SET_MEASURE_POLICY;
            // Pushes the row policy, the local map, the key hash and the materialized modifier
            // onto the current node. Every node in this class repeats this same sequence.
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            SetContentFunction setNodeHolder = ComposeUiNode.SET_LOCAL_MAP;
            Updater.set(composer, setNodeHolder, nodeHolder);
            SetContentFunction setCompositeKey = ComposeUiNode.SET_COMPOSITE_KEY_HASH;
            // The composite key hash is applied when the node is new, or when the remembered value
            // differs from the current hash. Otherwise applyCompositeKeyHash is not called and the
            // earlier value stays on the node.
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                Builders.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKey);
            }
            SetContentFunction setModifier = ComposeUiNode.SET_MODIFIER;
            Updater.set(composer, setModifier, materialized);
            float weight = 1.0f;
            String hint = null;
            // The weight must be greater than zero. A failing check reports through
            // Check.throwIllegalArgument, and the body then returns null instead of Unit. The
            // constant 1.0f used here passes the check.
            if (!(1.0f > 0.0)) {
                Check.throwIllegalArgument(Builders.concat("invalid weight ", 1.0f, "; must be greater than zero"));
                return null;
            }
            // Weights above Float.MAX_VALUE are capped to it, and 1.0f passes through unchanged.
            // The true flag is the fill argument of the foundation layout LayoutWeightElement.
            LayoutWeightElement element = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            MeasurePolicy2 columnPolicy = ColumnHelper.measurePolicy(Arrangement.TOP, AlignmentConstants.START, composer, 0);
            int compositeKeyHash1 = composer.compositeKeyHash;
            NodeHolder nodeHolder1 = composer.currentLocalMap();
            Modifier2 materialized1 = ProducerUtilsKt.materializeModifier(composer, element);
            // Opens the inner weighted column. It is closed by the endGroup(true) right after the
            // hint group, before the chip.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            Updater.set(composer, setNodeHolder, nodeHolder1);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash1)) {
                Builders.applyCompositeKeyHash(compositeKeyHash1, composer, compositeKeyHash1, setCompositeKey);
            }
            Updater.set(composer, setModifier, materialized1);
            // The label comes from the type and is drawn in bodyLarge with medium weight.
            String label = type.getLabel();
            SessionKeyHolder localTypography = LocalTypography.LOCAL;
            TextStyle bodyLarge = ((ThemeTypography) composer.consume(localTypography)).bodyLarge;
            ComposeTextKt.text(label, null, 0L, 0L, FontWeight.MEDIUM, 0L, null, 0L, 0, false, 0, 0, bodyLarge, composer, 196608, 0, 65502);
            // Hint choice: the key "invoice" gets one fixed text, a key accepted by
            // DocumentTypes.isOfficialForm gets the other, and any other key leaves hint null. For
            // example, a key of "invoice" never calls isOfficialForm on this line.
            if (Objects2.areEqual(type.getKey(), "invoice")) {
                hint = "\u041f\u043e\u0448\u0430\u0433\u043e\u0432\u0430\u044f \u0444\u043e\u0440\u043c\u0430: \u0440\u0435\u043a\u0432\u0438\u0437\u0438\u0442\u044b, \u0442\u043e\u0432\u0430\u0440\u044b, \u041d\u0414\u0421";
            } else if (DocumentTypes.isOfficialForm(type.getKey())) {
                hint = "\u041e\u0444\u0438\u0446\u0438\u0430\u043b\u044c\u043d\u044b\u0439 \u0431\u043b\u0430\u043d\u043a + \u0437\u0430\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u0435 \u043f\u043e \u043e\u043f\u0438\u0441\u0430\u043d\u0438\u044e";
            }
            // Each outcome gets its own replace-group key, so the composer can tell the with-hint
            // and without-hint shapes apart. The null branch still opens and closes an empty
            // group, so both outcomes leave one group here.
            if (hint == null) {
                composer.startReplaceGroup(-1344003373);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1344003372);
                TextStyle bodySmall = ((ThemeTypography) composer.consume(localTypography)).bodySmall;
                // The hint uses bodySmall and the onSurfaceVariant color read from
                // LocalContentColor, so it follows the theme.
                ComposeTextKt.text(hint, null, ((ColorsHolder) composer.consume(LocalContentColor.LOCAL)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 65530);
                composer.endGroup(false);
            }
            // Closes the weighted column opened above. The chip, spacer and chevron that follow
            // belong to the outer row.
            composer.endGroup(true);
            // The chip repeats the key tests of the hint. A type that gets a hint also gets the
            // matching chip, and a type with no hint gets an empty group and no chip.
            if (Objects2.areEqual(type.getKey(), "invoice")) {
                composer.startReplaceGroup(-214156357);
                // Both chips route clicks to the same ActionCallback from arg1 and differ only in
                // label and icon.
                ButtonComposable.assistChip(action, DocumentTypeChips.invoiceLabel, null, false, DocumentTypeChips.invoiceIcon, null, null, null, null, null, composer, 24624, 2028);
                composer.endGroup(false);
            } else if (DocumentTypes.isOfficialForm(type.getKey())) {
                composer.startReplaceGroup(-213812040);
                ButtonComposable.assistChip(action, DocumentTypeChips.formLabel, null, false, DocumentTypeChips.formIcon, null, null, null, null, null, composer, 24624, 2028);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-213514130);
                composer.endGroup(false);
            }
            SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.o(ModifierCompanion.Default, 4.0f));
            ComposableSurface.icon(NavigationIcons.chevron(), null, null, ((ColorsHolder) composer.consume(LocalContentColor.LOCAL)).outline, composer, 48, 4);
            // Closes the row node opened at the start of the body; the return value stays
            // Unit.INSTANCE.
            composer.endGroup(true);
        } else {
            // Skipping leaves the row emitted on an earlier pass in place; the method still
            // returns Unit.INSTANCE.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 10: a row with a weighted column showing a position's name and a price
     * summary, then a delete icon button. arg1 is the PositionItem. arg2 is the ValueCallback that
     * the button reaches through a remembered PairActionLambda.
     */
    private final Object positionCard(Object scopeArg, Object composerArg, Object flagsArg) {
        ValueCallback onValue = (ValueCallback) this.arg2;
        PositionItem position = (PositionItem) this.arg1;
        ComposeScope scope = (ComposeScope) scopeArg;
        ComposerScope composer = (ComposerScope) composerArg;
        int intValue = (Integer) flagsArg;
        scope.getClass();
        // Same skip test as the other bodies: only flags whose 0x11 bits equal 16 make the second
        // argument false.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            Modifier2 modifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.a, 12.0f);
            VerticalAlignment2 centerVertically = AlignmentConstants.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowHelper.measurePolicy(Arrangement.START, centerVertically, composer, 48);
            int compositeKeyHash = composer.compositeKeyHash;
            NodeHolder nodeHolder = composer.currentLocalMap();
            Modifier2 materialized = ProducerUtilsKt.materializeModifier(composer, modifier);
            ComposeUiHolder.INSTANCE.getClass();
            DefaultValueFactory constructor = ComposeUiNode.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SetContentFunction setMeasurePolicy = ComposeUiNode.SET_MEASURE_POLICY;
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            SetContentFunction setNodeHolder = ComposeUiNode.SET_LOCAL_MAP;
            Updater.set(composer, setNodeHolder, nodeHolder);
            SetContentFunction setCompositeKey = ComposeUiNode.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                Builders.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKey);
            }
            SetContentFunction setModifier = ComposeUiNode.SET_MODIFIER;
            Updater.set(composer, setModifier, materialized);
            float weight = 1.0f;
            // Same weight rule as in documentTypeCard: a non-positive weight reports an error and
            // returns null, while 1.0f passes.
            if (!(1.0f > 0.0)) {
                Check.throwIllegalArgument(Builders.concat("invalid weight ", 1.0f, "; must be greater than zero"));
                return null;
            }
            LayoutWeightElement element = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            MeasurePolicy2 columnPolicy = ColumnHelper.measurePolicy(Arrangement.TOP, AlignmentConstants.START, composer, 0);
            int compositeKeyHash1 = composer.compositeKeyHash;
            NodeHolder nodeHolder1 = composer.currentLocalMap();
            Modifier2 materialized1 = ProducerUtilsKt.materializeModifier(composer, element);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            Updater.set(composer, setNodeHolder, nodeHolder1);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash1)) {
                Builders.applyCompositeKeyHash(compositeKeyHash1, composer, compositeKeyHash1, setCompositeKey);
            }
            Updater.set(composer, setModifier, materialized1);
            // The name line uses medium weight and the default style, with no theme typography
            // passed.
            ComposeTextKt.text(position.name, null, 0L, 0L, FontWeight.MEDIUM, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
            Object[] formatArgs = new Object[1];
            float quantity = position.quantity;
            String unit = position.unit;
            float price = position.price;
            // The total is float quantity times float price, boxed as a Float for String.format.
            // Float rounding is hidden by the two-decimal format below.
            formatArgs[0] = quantity * price;
            // Joins quantity, unit, price and the total with fixed separators. The floats print in
            // Java's default form and the total with %.2f. Quantity 2.0, unit "pcs" and price
            // 150.5 give "2.0 pcs", "150.5" and a total of "301.00". String.format uses the
            // default locale, so the total may show a comma, while quantity and price, converted
            // by concatenation, always use a dot.
            String summary = quantity + " " + unit + " \u00d7 " + price + " \u20bd = " + String.format("%.2f", Arrays.copyOf(formatArgs, 1))
                    + " \u20bd";
            TextStyle bodySmall = ((ThemeTypography) composer.consume(LocalTypography.LOCAL)).bodySmall;
            // The summary is drawn in bodySmall with ColorValue.SECONDARY.
            ComposeTextKt.text(summary, null, ColorValue.SECONDARY, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 384, 0, 65530);
            // Closes the weighted column; the delete button that follows is a child of the outer
            // row.
            composer.endGroup(true);
            // The delete callback is rebuilt when either the callback or the position differs from
            // the last pass, or when the slot is still EMPTY on first composition. Otherwise the
            // cached PairActionLambda is reused, so a click refers to the position of the latest
            // rebuild.
            boolean changed = composer.changed(onValue) | composer.changed(position);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerConstants.EMPTY) {
                remembered = new PairActionLambda(onValue, 21, position);
                composer.updateRememberedValue(remembered);
            }
            ButtonRow.iconButton((ActionCallback) remembered, null, false, null, null, PositionLambdas.deleteIcon, composer, 196608, 30);
            // Closes the outer row opened at the start of this body.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 11: three navigation items in the ActionScope, one per tab index 0, 1 and 2.
     * An item is selected when progress.selectedIndex() equals its index, and clicks go to a
     * remembered TabSelectLambda over progress. The labels are remembered composable lambdas. Only
     * the second label also receives the StateReader from arg1.
     */
    private final Object tabItems(Object scopeArg, Object composerArg, Object flagsArg) {
        ProgressController progress = (ProgressController) this.arg2;
        StateReader state = (StateReader) this.arg1;
        ActionScope scope = (ActionScope) scopeArg;
        ComposerScope composer = (ComposerScope) composerArg;
        int intValue = (Integer) flagsArg;
        scope.getClass();
        // When bits 1 and 2 of the incoming flags are both clear, the scope's change state is
        // folded in: 4 if composer.changed(scope), else 2. Incoming 0 with an unchanged scope
        // becomes 2, and 2 & 0x13 is 2, not 18, so the items are emitted. Incoming 18 is kept as
        // is, and 18 & 0x13 equals 18.
        int flags = (intValue & 6) == 0 ? intValue | (composer.changed(scope) ? 4 : 2) : intValue;
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            // Selection is read fresh on each pass. An index outside 0 to 2 leaves all three items
            // unselected.
            boolean firstSelected = progress.selectedIndex() == 0;
            // Each tab's click handler is created only while its slot is EMPTY, with no change
            // check, and reused on later passes. The three rememberedValue reads use consecutive
            // positions in the composition, so the tabs must keep this call order.
            Object firstClick = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (firstClick == empty) {
                // The second TabSelectLambda argument differs per tab: 2 for the first item, 3 for
                // the second and 0 for the third. Its handling lives in TabSelectLambda.
                firstClick = new TabSelectLambda(progress, 2);
                composer.updateRememberedValue(firstClick);
            }
            ActionCallback firstAction = (ActionCallback) firstClick;
            // Each label is wrapped by rememberLambda under its own fixed key, so the three labels
            // do not share a remembered lambda.
            ComposableLambda firstLabel = ComposeBlocks.rememberLambda(-1243708671, new TabLabelLambda(progress, 1), composer);
            long selected = ColorValue.SELECTED;
            long brand = ColorTokens.BRAND;
            long secondary = ColorValue.SECONDARY;
            // All three items get colors built from the same tokens: SELECTED once, BRAND twice
            // and SECONDARY twice. The call is still repeated per item.
            ItemColors firstColors = BusinessIcons.itemColors(selected, brand, brand, secondary, secondary, composer);
            // Only bits 1 to 3 of the computed flags pass through the mask 0xe, and a fixed
            // 0xd80d80 is OR-ed on. Flags 2 gives 0xd80d82, flags 4 gives 0xd80d84. The same value
            // goes to all three items.
            int itemFlags = flags & 0xe | 0xd80d80;
            IconButtonSlot.navigationItem(scope, firstSelected, firstAction, firstLabel, null, false, TabIcons.firstIcon, firstColors, null, composer, itemFlags);
            boolean secondSelected = progress.selectedIndex() == 1;
            Object secondClick = composer.rememberedValue();
            if (secondClick == empty) {
                secondClick = new TabSelectLambda(progress, 3);
                composer.updateRememberedValue(secondClick);
            }
            ActionCallback secondAction = (ActionCallback) secondClick;
            // Unlike the other two labels, this one is a ComposeContentLambda built with both the
            // state from arg1 and progress.
            ComposableLambda secondLabel = ComposeBlocks.rememberLambda(1099000056, new ComposeContentLambda(state, 21, progress), composer);
            ItemColors secondColors = BusinessIcons.itemColors(selected, brand, brand, secondary, secondary, composer);
            IconButtonSlot.navigationItem(scope, secondSelected, secondAction, secondLabel, null, false, TabIcons.secondIcon, secondColors, null, composer, itemFlags);
            boolean thirdSelected = progress.selectedIndex() == 2;
            Object thirdClick = composer.rememberedValue();
            if (thirdClick == empty) {
                thirdClick = new TabSelectLambda(progress, 0);
                composer.updateRememberedValue(thirdClick);
            }
            ActionCallback thirdAction = (ActionCallback) thirdClick;
            ComposableLambda thirdLabel = ComposeBlocks.rememberLambda(1885350713, new TabLabelLambda(progress, 0), composer);
            ItemColors thirdColors = BusinessIcons.itemColors(selected, brand, brand, secondary, secondary, composer);
            IconButtonSlot.navigationItem(scope, thirdSelected, thirdAction, thirdLabel, null, false, TabIcons.thirdIcon, thirdColors, null, composer, itemFlags);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 12: a row whose weighted column shows the counterparty name in bold, then its
     * getInn, getKpp and getAddress values when present, followed by an edit icon button and a
     * chevron. arg1 is the Counterparty and arg2 the ActionCallback for the edit button.
     */
    private final Object counterpartyCard(Object scopeArg, Object composerArg, Object flagsArg) {
        ActionCallback action = (ActionCallback) this.arg2;
        Counterparty counterparty = (Counterparty) this.arg1;
        ComposeScope scope = (ComposeScope) scopeArg;
        ComposerScope composer = (ComposerScope) composerArg;
        int intValue = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            Modifier2 modifier = androidx.compose.foundation.layout.a.k(ModifierCompanion.Default, 16.0f);
            VerticalAlignment2 centerVertically = AlignmentConstants.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowHelper.measurePolicy(Arrangement.START, centerVertically, composer, 48);
            int compositeKeyHash = composer.compositeKeyHash;
            NodeHolder nodeHolder = composer.currentLocalMap();
            Modifier2 materialized = ProducerUtilsKt.materializeModifier(composer, modifier);
            ComposeUiHolder.INSTANCE.getClass();
            DefaultValueFactory constructor = ComposeUiNode.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SetContentFunction setMeasurePolicy = ComposeUiNode.SET_MEASURE_POLICY;
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            SetContentFunction setNodeHolder = ComposeUiNode.SET_LOCAL_MAP;
            Updater.set(composer, setNodeHolder, nodeHolder);
            SetContentFunction setCompositeKey = ComposeUiNode.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                Builders.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKey);
            }
            SetContentFunction setModifier = ComposeUiNode.SET_MODIFIER;
            Updater.set(composer, setModifier, materialized);
            float weight = 1.0f;
            if (!(1.0f > 0.0)) {
                Check.throwIllegalArgument(Builders.concat("invalid weight ", 1.0f, "; must be greater than zero"));
                return null;
            }
            LayoutWeightElement element = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            MeasurePolicy2 columnPolicy = ColumnHelper.measurePolicy(Arrangement.TOP, AlignmentConstants.START, composer, 0);
            int compositeKeyHash1 = composer.compositeKeyHash;
            NodeHolder nodeHolder1 = composer.currentLocalMap();
            Modifier2 materialized1 = ProducerUtilsKt.materializeModifier(composer, element);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            Updater.set(composer, setNodeHolder, nodeHolder1);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash1)) {
                Builders.applyCompositeKeyHash(compositeKeyHash1, composer, compositeKeyHash1, setCompositeKey);
            }
            Updater.set(composer, setModifier, materialized1);
            ComposeTextKt.text(counterparty.getName(), null, 0L, 0L, FontWeight.BOLD, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0,
                    131038);
            String inn = counterparty.getInn();
            // A field is shown only when it is non-null and not blank; null, "" and "   " all take
            // the empty branch. Each branch opens a differently keyed replace group, and the
            // single endGroup(false) after the if/else closes whichever one was opened.
            if (inn != null && !StringUtils.isBlank(inn)) {
                composer.startReplaceGroup(925517487);
                // The text is built by Hashing.concat from a fixed prefix and the value, then
                // drawn in bodySmall with the secondary color.
                String innText = Hashing.concat("\u0418\u041d\u041d: ", counterparty.getInn());
                TextStyle bodySmall = ((ThemeTypography) composer.consume(LocalTypography.LOCAL)).bodySmall;
                ComposeTextKt.text(innText, null, ColorValue.SECONDARY, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 384, 0, 65530);
            } else {
                composer.startReplaceGroup(925600133);
            }
            composer.endGroup(false);
            String kpp = counterparty.getKpp();
            if (kpp != null && !StringUtils.isBlank(kpp)) {
                composer.startReplaceGroup(925648462);
                // The second line uses labelSmall rather than the bodySmall of the first optional
                // line.
                String kppText = Hashing.concat("\u041a\u041f\u041f: ", counterparty.getKpp());
                TextStyle labelSmall = ((ThemeTypography) composer.consume(LocalTypography.LOCAL)).labelSmall;
                ComposeTextKt.text(kppText, null, ColorValue.SECONDARY, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelSmall, composer, 384, 0, 65530);
            } else {
                composer.startReplaceGroup(925732069);
            }
            composer.endGroup(false);
            String address = counterparty.getAddress();
            if (address != null && !StringUtils.isBlank(address)) {
                composer.startReplaceGroup(925784614);
                // The address getter is called a second time for the text itself, and the text is
                // drawn in labelSmall like the previous line.
                String address1 = counterparty.getAddress();
                TextStyle labelSmall = ((ThemeTypography) composer.consume(LocalTypography.LOCAL)).labelSmall;
                ComposeTextKt.text(address1, null, ColorValue.SECONDARY, 0L, null, 0L, null, 0L, 0, false, 2, 0, labelSmall, composer, 384, 3072, 57338);
            } else {
                composer.startReplaceGroup(925875909);
            }
            composer.endGroup(false);
            // Closes the weighted column; the edit button and the chevron follow as children of
            // the outer row.
            composer.endGroup(true);
            // The edit button calls arg2 directly. No remembered wrapper is built because the
            // callback is passed through unchanged.
            ButtonRow.iconButton(action, null, false, null, null, CounterpartyLambdas.editIcon, composer, 196608, 30);
            // The chevron is tinted with ColorValue.SECONDARY here, not with the outline color the
            // document type card reads from LocalContentColor.
            ComposableSurface.icon(NavigationIcons.chevron(), null, null, ColorValue.SECONDARY, composer, 3120, 4);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 13: a row with the error text from arg2 as its weighted child, colored with
     * the error color from LocalContentColor. A text button next to it calls clearError on the
     * FormViewModel from arg1.
     */
    private final Object errorRow(Object scopeArg, Object composerArg, Object flagsArg) {
        String text = (String) this.arg2;
        FormViewModel viewModel = (FormViewModel) this.arg1;
        ComposeScope scope = (ComposeScope) scopeArg;
        ComposerScope composer = (ComposerScope) composerArg;
        int intValue = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            Modifier2 modifier = androidx.compose.foundation.layout.a.k(ModifierCompanion.Default, 12.0f);
            VerticalAlignment2 centerVertically = AlignmentConstants.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowHelper.measurePolicy(Arrangement.START, centerVertically, composer, 48);
            int compositeKeyHash = composer.compositeKeyHash;
            NodeHolder nodeHolder = composer.currentLocalMap();
            Modifier2 materialized = ProducerUtilsKt.materializeModifier(composer, modifier);
            ComposeUiHolder.INSTANCE.getClass();
            DefaultValueFactory constructor = ComposeUiNode.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.SET_MEASURE_POLICY, rowPolicy);
            Updater.set(composer, ComposeUiNode.SET_LOCAL_MAP, nodeHolder);
            SetContentFunction setCompositeKey = ComposeUiNode.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                Builders.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKey);
            }
            Updater.set(composer, ComposeUiNode.SET_MODIFIER, materialized);
            float weight = 1.0f;
            if (!(1.0f > 0.0)) {
                Check.throwIllegalArgument(Builders.concat("invalid weight ", 1.0f, "; must be greater than zero"));
                return null;
            }
            // The weight element is passed straight to the text as its modifier instead of
            // wrapping a column, so the text itself is the row's weighted child.
            ComposeTextKt.text(text, new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), ((ColorsHolder) composer.consume(LocalContentColor.LOCAL)).error,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131064);
            // The clearError reference is rebuilt when the view model instance changes or the slot
            // is EMPTY. ViewModelStateTask receives the class, the method name and its JVM
            // descriptor "clearError()V".
            boolean changed = composer.changedInstance(viewModel);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerConstants.EMPTY) {
                ViewModelStateTask clearError = new ViewModelStateTask(0, viewModel, FormViewModel.class, "clearError", "clearError()V", 0, 0, 26);
                composer.updateRememberedValue(clearError);
                remembered = clearError;
            }
            // The remembered object is cast through FunctionReference2 to ActionCallback, and both
            // casts must hold for the stored ViewModelStateTask.
            IconButtonSlot.textButton((ActionCallback) (FunctionReference2) remembered, null, false, null, null, null, null, CounterpartyLambdas.dismissLabel, composer, 805306368, 510);
            // Closes the row; no inner node was opened, since the text carries the weight itself.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 14: a column with 12-unit spacing that lists email, phone and organization
     * rows separated by thin dividers. arg1 is a state whose value must be an
     * OrganizationFormState, and arg2 is the ActionCallback given only to the organization row.
     */
    private final Object profileCard(Object scopeArg, Object composerArg, Object flagsArg) {
        ActionCallback action = (ActionCallback) this.arg2;
        // Cast to MutableLayoutState but used only through StateReader.getValue. Every read below
        // casts that value to OrganizationFormState.
        StateReader state = (MutableLayoutState) this.arg1;
        ComposeScope scope = (ComposeScope) scopeArg;
        ComposerScope composer = (ComposerScope) composerArg;
        int intValue = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            Modifier2 modifier = androidx.compose.foundation.layout.a.k(ModifierCompanion.Default, 16.0f);
            MeasurePolicy2 columnPolicy = ColumnHelper.measurePolicy(new SpacingDp(12.0f), AlignmentConstants.START, composer, 6);
            int compositeKeyHash = composer.compositeKeyHash;
            NodeHolder nodeHolder = composer.currentLocalMap();
            Modifier2 materialized = ProducerUtilsKt.materializeModifier(composer, modifier);
            ComposeUiHolder.INSTANCE.getClass();
            DefaultValueFactory constructor = ComposeUiNode.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.SET_MEASURE_POLICY, columnPolicy);
            Updater.set(composer, ComposeUiNode.SET_LOCAL_MAP, nodeHolder);
            SetContentFunction setCompositeKey = ComposeUiNode.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                Builders.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKey);
            }
            Updater.set(composer, ComposeUiNode.SET_MODIFIER, materialized);
            // The email is shown as stored, with no placeholder for an empty value, unlike the
            // phone and organization rows.
            ActionRow.infoRow(MailIcons.email(), "Email", ((OrganizationFormState) state.getValue()).profile.email, null, composer, 48, 8);
            BoxLayout.horizontalDivider(null, 0.5f, 0L, composer, 48, 5);
            // A blank phone shows a fixed placeholder; otherwise PhoneFormatter.format receives
            // the raw phone. On the formatted path the state is read twice, once for the check and
            // once for formatting.
            ActionRow.infoRow(PhoneIcons.phone(), "\u0422\u0435\u043b\u0435\u0444\u043e\u043d",
                    StringUtils.isBlank(((OrganizationFormState) state.getValue()).profile.phone) ? "\u041d\u0435 \u0443\u043a\u0430\u0437\u0430\u043d"
                            : PhoneFormatter.format(((OrganizationFormState) state.getValue()).profile.phone), null, composer, 48, 8);
            BoxLayout.horizontalDivider(null, 0.5f, 0L, composer, 48, 5);
            // Only this row gets the action; the email and phone rows pass null in the same
            // position and a different last argument.
            ImageVector organizationIcon = BusinessIcons.organizationIcon();
            String organizationName = ((OrganizationFormState) state.getValue()).organizationName;
            // A blank organization name shows a fixed placeholder text instead of an empty value.
            ActionRow.infoRow(organizationIcon, "\u041e\u0440\u0433\u0430\u043d\u0438\u0437\u0430\u0446\u0438\u044f",
                    StringUtils.isBlank(organizationName) ? "\u041d\u0435 \u0432\u044b\u0431\u0440\u0430\u043d\u0430" : organizationName, action, composer, 48, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 15: a horizontally centered column with the title drawn in extra-bold
     * titleLarge and the subtitle in labelSmall with the secondary color.
     */
    private final Object titleCard(Object scopeArg, Object composerArg, Object flagsArg) {
        // arg2 holds the title and arg1 the subtitle, so the three-argument constructor must
        // receive them as (title, 15, subtitle).
        String title = (String) this.arg2;
        String subtitle = (String) this.arg1;
        ComposeScope scope = (ComposeScope) scopeArg;
        ComposerScope composer = (ComposerScope) composerArg;
        int intValue = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            Modifier2 modifier = androidx.compose.foundation.layout.a.k(ModifierCompanion.Default, 16.0f);
            HorizontalBiasAlignment centerHorizontally = AlignmentConstants.CENTER_HORIZONTALLY;
            // Children are centered horizontally with TOP arrangement and no extra spacing between
            // title and subtitle.
            MeasurePolicy2 columnPolicy = ColumnHelper.measurePolicy(Arrangement.TOP, centerHorizontally, composer, 48);
            int compositeKeyHash = composer.compositeKeyHash;
            NodeHolder nodeHolder = composer.currentLocalMap();
            Modifier2 materialized = ProducerUtilsKt.materializeModifier(composer, modifier);
            ComposeUiHolder.INSTANCE.getClass();
            DefaultValueFactory constructor = ComposeUiNode.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.SET_MEASURE_POLICY, columnPolicy);
            Updater.set(composer, ComposeUiNode.SET_LOCAL_MAP, nodeHolder);
            SetContentFunction setCompositeKey = ComposeUiNode.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                Builders.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKey);
            }
            Updater.set(composer, ComposeUiNode.SET_MODIFIER, materialized);
            SessionKeyHolder localTypography = LocalTypography.LOCAL;
            TextStyle titleLarge = ((ThemeTypography) composer.consume(localTypography)).titleLarge;
            ComposeTextKt.text(title, null, 0L, 0L, FontWeight.EXTRA_BOLD, 0L, null, 0L, 0, false, 0, 0, titleLarge, composer, 196608, 0, 65502);
            TextStyle labelSmall = ((ThemeTypography) composer.consume(localTypography)).labelSmall;
            ComposeTextKt.text(subtitle, null, ColorValue.SECONDARY, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelSmall, composer, 384, 0, 65530);
            // Closes the column; this body opens only one node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 16: two icon buttons in the ActionScope, one calling generateSystemTasks and
     * one calling showForm on the TaskViewModelContext from arg2. arg1 is a state whose value must
     * be a TaskUiState.
     */
    private final Object taskActions(Object scopeArg, Object composerArg, Object flagsArg) {
        TaskViewModelContext context = (TaskViewModelContext) this.arg2;
        StateReader state = (MutableLayoutState) this.arg1;
        ActionScope scope = (ActionScope) scopeArg;
        ComposerScope composer = (ComposerScope) composerArg;
        int intValue = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            // Each function reference is rebuilt when the context instance changes or its slot is
            // EMPTY. The two references use consecutive slots, so they must stay in this order.
            boolean changed = composer.changedInstance(context);
            Object generate = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (changed || generate == empty) {
                // The last number given to ViewModelAction is 23 here and 24 for showForm. Its
                // handling lives in ViewModelAction.
                generate = new ViewModelAction(0, context, TaskViewModelContext.class, "generateSystemTasks", "generateSystemTasks()V", 0, 0, 23);
                composer.updateRememberedValue(generate);
            }
            ButtonRow.iconButton((ActionCallback) (FunctionReference2) generate, null, false, null, null, TaskButtons.generateLabel, composer, 196608, 30);
            boolean changed1 = composer.changedInstance(context);
            Object showForm = composer.rememberedValue();
            if (changed1 || showForm == empty) {
                showForm = new ViewModelAction(0, context, TaskViewModelContext.class, "showForm", "showForm()V", 0, 0, 24);
                composer.updateRememberedValue(showForm);
            }
            // The third argument is true only when the title in the TaskUiState is not blank. The
            // generate button passes false there, and the last flag differs as well: 26 here, 30
            // for the generate button.
            ButtonRow.iconButton((ActionCallback) (FunctionReference2) showForm, null, !StringUtils.isBlank(((TaskUiState) state.getValue()).title), null, null, TaskButtons.addLabel, composer, 196608, 26);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 17: a card column with the task title, an optional description, a divider, a
     * row of deadline and status columns, and a row of action buttons. arg2 is the AccountingTask
     * and arg1 the ContentCallback given to the start and complete actions. The status string
     * decides the chip's label and color and which buttons appear.
     */
    private final Object taskCard(Object scopeArg, Object composerArg, Object flagsArg) {
        AccountingTask task = (AccountingTask) this.arg2;
        ContentCallback callback = (ContentCallback) this.arg1;
        ComposeScope scope = (ComposeScope) scopeArg;
        ComposerScope composer = (ComposerScope) composerArg;
        int intValue = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            ModifierCompanion defaultModifier = ModifierCompanion.Default;
            Modifier2 modifier = androidx.compose.foundation.layout.a.k(defaultModifier, 16.0f);
            SpacingDp spacing = new SpacingDp(8.0f);
            HorizontalBiasAlignment start = AlignmentConstants.START;
            MeasurePolicy2 columnPolicy = ColumnHelper.measurePolicy(spacing, start, composer, 6);
            int compositeKeyHash = composer.compositeKeyHash;
            NodeHolder nodeHolder = composer.currentLocalMap();
            Modifier2 materialized = ProducerUtilsKt.materializeModifier(composer, modifier);
            ComposeUiHolder.INSTANCE.getClass();
            DefaultValueFactory constructor = ComposeUiNode.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SetContentFunction setMeasurePolicy = ComposeUiNode.SET_MEASURE_POLICY;
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            SetContentFunction setNodeHolder = ComposeUiNode.SET_LOCAL_MAP;
            Updater.set(composer, setNodeHolder, nodeHolder);
            SetContentFunction setCompositeKey = ComposeUiNode.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                Builders.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKey);
            }
            SetContentFunction setModifier = ComposeUiNode.SET_MODIFIER;
            Updater.set(composer, setModifier, materialized);
            String title = task.getTitle();
            // Typography here is read through ThemeTypographyHolder.typography rather than by
            // consuming LocalTypography as most other bodies do.
            TextStyle titleLarge = ThemeTypographyHolder.typography(composer).titleLarge;
            ComposeTextKt.text(title, null, 0L, 0L, FontWeight.BOLD, 0L, null, 0L, 0, false, 0, 0, titleLarge, composer, 196608, 0, 65502);
            String description = task.getDescription();
            // A null description takes an empty replace group. An empty or blank description,
            // unlike the optional counterparty fields, is still drawn.
            if (description == null) {
                composer.startReplaceGroup(286208537);
            } else {
                composer.startReplaceGroup(286208538);
                ComposeTextKt.text(description, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ThemeTypographyHolder.typography(composer).bodyMedium, composer, 0, 0, 65534);
            }
            composer.endGroup(false);
            BoxLayout.horizontalDivider(androidx.compose.foundation.layout.a.m(defaultModifier, 0.0f, 4.0f, 1), 0.0f, 0L, composer, 6, 6);
            FillElement fill = androidx.compose.foundation.layout.c.a;
            VerticalAlignment2 alignTop = AlignmentConstants.TOP;
            // The deadline and status columns are placed with SPACE_BETWEEN in a row aligned to
            // the top.
            RowMeasurePolicy rowPolicy = RowHelper.measurePolicy(Arrangement.SPACE_BETWEEN, alignTop, composer, 6);
            int compositeKeyHash1 = composer.compositeKeyHash;
            NodeHolder nodeHolder1 = composer.currentLocalMap();
            Modifier2 materialized1 = ProducerUtilsKt.materializeModifier(composer, fill);
            // Opens the deadline and status row, which is closed by the second of the two
            // endGroup(true) calls after the chip.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            Updater.set(composer, setNodeHolder, nodeHolder1);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash1)) {
                Builders.applyCompositeKeyHash(compositeKeyHash1, composer, compositeKeyHash1, setCompositeKey);
            }
            Updater.set(composer, setModifier, materialized1);
            HorizontalArrangement top = Arrangement.TOP;
            MeasurePolicy2 columnPolicy1 = ColumnHelper.measurePolicy(top, start, composer, 0);
            int compositeKeyHash2 = composer.compositeKeyHash;
            NodeHolder nodeHolder2 = composer.currentLocalMap();
            Modifier2 materialized2 = ProducerUtilsKt.materializeModifier(composer, defaultModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, columnPolicy1);
            Updater.set(composer, setNodeHolder, nodeHolder2);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash2)) {
                Builders.applyCompositeKeyHash(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKey);
            }
            Updater.set(composer, setModifier, materialized2);
            TextStyle labelSmall = ThemeTypographyHolder.typography(composer).labelSmall;
            ComposeTextKt.text("\u0414\u0435\u0434\u043b\u0430\u0439\u043d", null, ThemeTypographyHolder.colors(composer).outline, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelSmall, composer, 6, 0, 65530);
            // A null due date falls back to a fixed placeholder; a non-null date is shown as
            // stored, with no parsing or formatting.
            String dueDate = task.getDueDate();
            if (dueDate == null) {
                dueDate = "\u041d\u0435 \u0437\u0430\u0434\u0430\u043d";
            }
            ComposeTextKt.text(dueDate, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ThemeTypographyHolder.typography(composer).bodyMedium, composer, 0, 0, 65534);
            composer.endGroup(true);
            // The status column is aligned to END, so its caption and chip line up on the trailing
            // side.
            MeasurePolicy2 columnPolicy2 = ColumnHelper.measurePolicy(top, AlignmentConstants.END, composer, 48);
            int compositeKeyHash3 = composer.compositeKeyHash;
            NodeHolder nodeHolder3 = composer.currentLocalMap();
            Modifier2 materialized3 = ProducerUtilsKt.materializeModifier(composer, defaultModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, columnPolicy2);
            Updater.set(composer, setNodeHolder, nodeHolder3);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash3)) {
                Builders.applyCompositeKeyHash(compositeKeyHash3, composer, compositeKeyHash3, setCompositeKey);
            }
            Updater.set(composer, setModifier, materialized3);
            TextStyle labelSmall1 = ThemeTypographyHolder.typography(composer).labelSmall;
            ComposeTextKt.text("\u0421\u0442\u0430\u0442\u0443\u0441", null, ThemeTypographyHolder.colors(composer).outline, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelSmall1,
                    composer, 6, 0, 65530);
            String status = task.getStatus();
            ChartPoint statusInfo;
            // Status mapping: "in_progress" takes the theme's primary color, "completed" a fixed
            // ARGB color, and any other value, null included, the outline color. Each case has its
            // own label text and its own replace group.
            if (Objects2.areEqual(status, "in_progress")) {
                composer.startReplaceGroup(-1857917333);
                long primary = ThemeTypographyHolder.colors(composer).primary;
                ColorValue color = new ColorValue(primary);
                statusInfo = new ChartPoint("\u0412 \u0440\u0430\u0431\u043e\u0442\u0435", color);
                composer.endGroup(false);
            } else if (Objects2.areEqual(status, "completed")) {
                composer.startReplaceGroup(-1857914564);
                // This group closes before the color is built because the branch reads nothing
                // from the composer. The other two branches consume theme colors inside their
                // groups.
                composer.endGroup(false);
                long completedColor = ColorFactory.fromArgb(4283215696L);
                ColorValue color = new ColorValue(completedColor);
                statusInfo = new ChartPoint("\u0417\u0430\u0432\u0435\u0440\u0448\u0435\u043d\u043e", color);
            } else {
                composer.startReplaceGroup(-1857912470);
                long outline = ThemeTypographyHolder.colors(composer).outline;
                ColorValue color = new ColorValue(outline);
                statusInfo = new ChartPoint("\u041e\u0436\u0438\u0434\u0430\u0435\u0442", color);
                composer.endGroup(false);
            }
            // ChartPoint serves here only as a pair holder, and both fields are cast back to the
            // types stored above.
            String statusLabel = (String) statusInfo.label;
            long statusColor = ((ColorValue) statusInfo.color).value;
            // The chip's click handler is created once, while the slot is EMPTY, and never
            // rebuilt, since ClickHandler(5) captures nothing from this pass.
            Object onChipClick = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (onChipClick == empty) {
                onChipClick = new ClickHandler(5);
                composer.updateRememberedValue(onChipClick);
            }
            // The chip content is a remembered TaskStatusLambda under a fixed key, given the
            // label, the task and the color.
            ButtonComposable.suggestionChip((ActionCallback) onChipClick, ComposeBlocks.rememberLambda(-1848808966, new TaskStatusLambda(statusLabel, task, statusColor), composer), null, false, null, null, null, null,
                    null, null, composer, 54, 1020);
            // These two closes end the status column and then the deadline and status row, in that
            // order.
            composer.endGroup(true);
            composer.endGroup(true);
            // The button row uses 8-unit spacing between its children, is aligned to the top, and
            // uses the same modifier as the row above.
            RowMeasurePolicy rowPolicy1 = RowHelper.measurePolicy(new SpacingDp(8.0f), alignTop, composer, 6);
            int compositeKeyHash4 = composer.compositeKeyHash;
            NodeHolder nodeHolder4 = composer.currentLocalMap();
            Modifier2 materialized4 = ProducerUtilsKt.materializeModifier(composer, fill);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, rowPolicy1);
            Updater.set(composer, setNodeHolder, nodeHolder4);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash4)) {
                Builders.applyCompositeKeyHash(compositeKeyHash4, composer, compositeKeyHash4, setCompositeKey);
            }
            Updater.set(composer, setModifier, materialized4);
            // Button rules, traced: status "pending" shows both buttons, "in_progress" only the
            // complete button, "completed" only the start button. Both buttons are weighted 1.0f,
            // so when both are present they share the row equally.
            boolean inProgress = Objects2.areEqual(task.getStatus(), "in_progress");
            WeightScope weightScope = WeightScope.INSTANCE;
            if (!inProgress) {
                composer.startReplaceGroup(-1936780959);
                // The start callback is rebuilt when the callback or the task differs from the
                // last pass, or when its slot is EMPTY. TaskCallbackLambda gets 1 as its third
                // argument here and 0 for the complete action.
                boolean changed = composer.changed(callback) | composer.changed(task);
                Object onStart = composer.rememberedValue();
                if (changed || onStart == empty) {
                    onStart = new TaskCallbackLambda(callback, task, 1);
                    composer.updateRememberedValue(onStart);
                }
                IconButtonSlot.button((ActionCallback) onStart, weightScope.weight(defaultModifier, 1.0f), false, null, null, null, null, null, null,
                        ComposeBlocks.rememberLambda(-1095631407, new SaveDocumentBlock(11, task), composer), composer, 805306368, 508);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1936539748);
                composer.endGroup(false);
            }
            if (!Objects2.areEqual(task.getStatus(), "completed")) {
                composer.startReplaceGroup(-1936479825);
                // The complete callback follows the same rebuild rule as the start callback but
                // uses its own slot, which only exists while this branch runs.
                boolean changed = composer.changed(callback) | composer.changed(task);
                Object onComplete = composer.rememberedValue();
                if (changed || onComplete == empty) {
                    onComplete = new TaskCallbackLambda(callback, task, 0);
                    composer.updateRememberedValue(onComplete);
                }
                ActionCallback completeAction = (ActionCallback) onComplete;
                Modifier2 weighted = weightScope.weight(defaultModifier, 1.0f);
                PaddingValues contentPadding = ComposeStateKt.contentPadding;
                // The complete button gets colors built by ComposeStateKt.colors from a fixed ARGB
                // value; the start button uses its defaults.
                IconButtonSlot.button(completeAction, weighted, false, null, ComposeStateKt.colors(ColorFactory.fromArgb(4284246665L), 0L, composer, 14), null, null, null, null, TaskButtons.completeLabel, composer,
                        805306368, 492);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1936129060);
                composer.endGroup(false);
            }
            // Closes the button row, then the outer card column opened at the start of the body.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 18: a vertical lazy grid with a modifier built from the ColumnScope argument,
     * 16-unit content padding on every side and 12-unit spacing. arg1 is a Map and arg2 the
     * MutableLayoutState. Both feed a remembered GridItemsLambda that supplies the grid's items.
     */
    private final Object gridContent(Object scopeArg, Object composerArg, Object flagsArg) {
        MutableLayoutState state = (MutableLayoutState) this.arg2;
        Map map = (Map) this.arg1;
        ColumnScope padding = (ColumnScope) scopeArg;
        ComposerScope composer = (ComposerScope) composerArg;
        int intValue = (Integer) flagsArg;
        padding.getClass();
        // Same flag folding as tabItems: when bits 1 and 2 are clear, 4 or 2 is OR-ed in according
        // to composer.changed(padding). Incoming 1 with an unchanged argument becomes 3, and 3 &
        // 0x13 is 3, so the grid is emitted.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(padding) ? 4 : 2;
        }
        if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
            Modifier2 modifier = androidx.compose.foundation.layout.a.j(ModifierCompanion.Default, padding).then(androidx.compose.foundation.layout.c.c);
            PaddingValues contentPadding = new PaddingValues(16.0f, 16.0f, 16.0f, 16.0f);
            SpacingDp spacing = new SpacingDp(12.0f);
            // The items lambda is rebuilt when the state fails the changed check, when the map is
            // a different instance, or when the slot is EMPTY. A new Map object with equal
            // contents still counts as changed.
            boolean changed = composer.changed(state) | composer.changedInstance(map);
            Object content = composer.rememberedValue();
            if (changed || content == ComposerConstants.EMPTY) {
                content = new GridItemsLambda(map, 5, state);
                composer.updateRememberedValue(content);
            }
            LazyGrid.verticalGrid(modifier, null, contentPadding, false, spacing, null, null, false, (ValueCallback) content, composer, 24960, 234);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for kind 19: a single text button that calls importToTasks on the ImportViewModel from
     * arg2. Its third argument follows the importing flag of the ImportState held in arg1.
     */
    private final Object importAction(Object scopeArg, Object composerArg, Object flagsArg) {
        ImportViewModel viewModel = (ImportViewModel) this.arg2;
        StateReader state = (MutableLayoutState) this.arg1;
        ActionScope scope = (ActionScope) scopeArg;
        ComposerScope composer = (ComposerScope) composerArg;
        int intValue = (Integer) flagsArg;
        scope.getClass();
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            boolean changed = composer.changedInstance(viewModel);
            Object importTask = composer.rememberedValue();
            if (changed || importTask == ComposerConstants.EMPTY) {
                // The recorded descriptor returns a kotlinx coroutines Job rather than void,
                // unlike the other references in this class.
                importTask = new JobReference(0, viewModel, ImportViewModel.class, "importToTasks", "importToTasks()Lkotlinx/coroutines/Job;", 8, 9);
                composer.updateRememberedValue(importTask);
            }
            // The third argument is the negation of importing, so while an import runs it is
            // false.
            IconButtonSlot.textButton((ActionCallback) importTask, null, !((ImportState) state.getValue()).importing, null, null, null, null, ImportLabels.importContent, composer, 805306368, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Entry point called with the scope, the composer and the Integer flags. Kinds 8 and 10 to 19
     * delegate to the private methods; the rest are written inline below. The shared constants are
     * read once before the switch and used by several branches.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        int kindValue = kind;
        ArrangementSpec start = Arrangement.START;
        EmptyMarker empty = ComposerConstants.EMPTY;
        HorizontalArrangement top = Arrangement.TOP;
        ModifierCompanion defaultModifier = ModifierCompanion.Default;
        // result starts as Unit.INSTANCE and is set to null only in the inline branches whose
        // weight check fails.
        Unit result = Unit.INSTANCE;
        // first is arg1 and second is arg2; each case casts them to its own types.
        Object first = this.arg1;
        Object second = this.arg2;
        switch (kindValue) {
            // Kind 0: an error card row with a warning icon in the error color, a column with a
            // fixed bold heading and the message from second, and a text button that calls refresh
            // on the ViewModelHolder from first.
            case 0:
                {
                    String message = (String) second;
                    ViewModelHolder viewModel = (ViewModelHolder) first;
                    ComposeScope scope = (ComposeScope) scopeArg;
                    ComposerScope composer = (ComposerScope) composerArg;
                    int intValue = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        Modifier2 modifier = androidx.compose.foundation.layout.a.k(defaultModifier, 12.0f);
                        // Row children are separated by 8-unit spacing and aligned to the top, so
                        // the icon lines up with the heading.
                        RowMeasurePolicy rowPolicy = RowHelper.measurePolicy(new SpacingDp(8.0f), AlignmentConstants.TOP, composer, 6);
                        int compositeKeyHash = composer.compositeKeyHash;
                        NodeHolder nodeHolder = composer.currentLocalMap();
                        Modifier2 materialized = ProducerUtilsKt.materializeModifier(composer, modifier);
                        ComposeUiHolder.INSTANCE.getClass();
                        DefaultValueFactory constructor = ComposeUiNode.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        SetContentFunction setMeasurePolicy = ComposeUiNode.SET_MEASURE_POLICY;
                        Updater.set(composer, setMeasurePolicy, rowPolicy);
                        SetContentFunction setNodeHolder = ComposeUiNode.SET_LOCAL_MAP;
                        Updater.set(composer, setNodeHolder, nodeHolder);
                        SetContentFunction setCompositeKey = ComposeUiNode.SET_COMPOSITE_KEY_HASH;
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            Builders.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKey);
                        }
                        SetContentFunction setModifier = ComposeUiNode.SET_MODIFIER;
                        Updater.set(composer, setModifier, materialized);
                        ComposableSurface.icon(StatusIcons.warning(), null, null, ((ColorsHolder) composer.consume(LocalContentColor.LOCAL)).error, composer, 48, 4);
                        MeasurePolicy2 columnPolicy = ColumnHelper.measurePolicy(top, AlignmentConstants.START, composer, 0);
                        int compositeKeyHash1 = composer.compositeKeyHash;
                        NodeHolder nodeHolder1 = composer.currentLocalMap();
                        Modifier2 materialized1 = ProducerUtilsKt.materializeModifier(composer, defaultModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, columnPolicy);
                        Updater.set(composer, setNodeHolder, nodeHolder1);
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash1)) {
                            Builders.applyCompositeKeyHash(compositeKeyHash1, composer, compositeKeyHash1, setCompositeKey);
                        }
                        Updater.set(composer, setModifier, materialized1);
                        // The heading is a fixed string; only the message below it varies.
                        ComposeTextKt.text("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u0434\u0430\u043d\u043d\u044b\u0435",
                                null, 0L, 0L, FontWeight.BOLD, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038);
                        ComposeTextKt.text(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((ThemeTypography) composer.consume(LocalTypography.LOCAL)).bodySmall, composer, 0, 0, 65534);
                        // refresh is rebound when the view model instance changes or on first
                        // composition. The DispatchAction's last argument is 1 here and 0 in kind
                        // 1's refresh button.
                        boolean changed = composer.changedInstance(viewModel);
                        Object refresh = composer.rememberedValue();
                        if (changed || refresh == empty) {
                            refresh = new DispatchAction(0, viewModel, ViewModelHolder.class, "refresh", "refresh()V", 0, 0, 1);
                            composer.updateRememberedValue(refresh);
                        }
                        IconButtonSlot.textButton((ActionCallback) (FunctionReference2) refresh, null, false, null, null, null, null, ErrorCardContent.retryLabel, composer, 805306368, 510);
                        // Closes the text column, then the row, matching the two startReusableNode
                        // calls above.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            // Kind 1: two icon buttons, one calling refresh on the ViewModelHolder in first, the
            // other running a PairActionLambda built from the view model and the Context in
            // second.
            case 1:
                {
                    ViewModelHolder viewModel = (ViewModelHolder) first;
                    Context context = (Context) second;
                    ActionScope scope = (ActionScope) scopeArg;
                    ComposerScope composer = (ComposerScope) composerArg;
                    int intValue = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        boolean changed = composer.changedInstance(viewModel);
                        Object refresh = composer.rememberedValue();
                        if (changed || refresh == empty) {
                            refresh = new DispatchAction(0, viewModel, ViewModelHolder.class, "refresh", "refresh()V", 0, 0, 0);
                            composer.updateRememberedValue(refresh);
                        }
                        ButtonRow.iconButton((ActionCallback) (FunctionReference2) refresh, null, false, null, null, ErrorCardContent.refreshIcon, composer, 196608, 30);
                        // The second callback depends on both the view model and the context, so a
                        // new instance of either rebuilds it.
                        boolean changed1 = composer.changedInstance(viewModel) | composer.changedInstance(context);
                        Object contextAction = composer.rememberedValue();
                        if (changed1 || contextAction == empty) {
                            contextAction = new PairActionLambda(viewModel, 1, context);
                            composer.updateRememberedValue(contextAction);
                        }
                        ButtonRow.iconButton((ActionCallback) contextAction, null, false, null, null, ErrorCardContent.contextActionIcon, composer, 196608, 30);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            // Kind 2: an outlined text field showing uiState.inputText and calling the
            // ValueCallback in first on each change. Unlike the other kinds there is no skip test,
            // so the field is emitted on every call. The flags are only unboxed, so a null value
            // throws.
            case 2:
                {
                    InvoiceUiState uiState = (InvoiceUiState) second;
                    ValueCallback onValueChange = (ValueCallback) first;
                    VisibilityScope scope = (VisibilityScope) scopeArg;
                    ComposerScope composer = (ComposerScope) composerArg;
                    ((Integer) flagsArg).getClass();
                    scope.getClass();
                    String inputText = uiState.inputText;
                    Modifier2 modifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.layout.c.a, 0.0f, 8.0f,
                            0.0f, 0.0f, 13);
                    // The field's shape is the medium CornerShape consumed from LocalColorScheme,
                    // so it follows the theme.
                    CornerShape shape = ((ColorTokenHolder) composer.consume(LocalColorScheme.LOCAL)).medium;
                    // Label, placeholder and leading content come from fixed SettingsScreens
                    // slots.
                    CounterpartyField.outlinedTextField(inputText, onValueChange, modifier, false, false, null, SettingsScreens.labelContent, SettingsScreens.placeholderContent, SettingsScreens.leadingContent, null, null, null, false, null, null, null,
                            true, 0, 0, null, shape, null, composer, 114819456, 12582912, 6159928);
                    return result;
                }
            // Kind 3: a column with a DocumentPreview of the string in second, clipped with
            // RoundedShapes.roundedCorners(12, 12, 0, 0). A close text button below it runs a
            // StateActionLambda over the state in first.
            case 3:
                {
                    String content = (String) second;
                    MutableLayoutState state = (MutableLayoutState) first;
                    ComposeScope scope = (ComposeScope) scopeArg;
                    ComposerScope composer = (ComposerScope) composerArg;
                    int intValue = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        MeasurePolicy2 columnPolicy = ColumnHelper.measurePolicy(top, AlignmentConstants.START, composer, 0);
                        int compositeKeyHash = composer.compositeKeyHash;
                        NodeHolder nodeHolder = composer.currentLocalMap();
                        Modifier2 materialized = ProducerUtilsKt.materializeModifier(composer, defaultModifier);
                        ComposeUiHolder.INSTANCE.getClass();
                        DefaultValueFactory constructor = ComposeUiNode.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeUiNode.SET_MEASURE_POLICY, columnPolicy);
                        Updater.set(composer, ComposeUiNode.SET_LOCAL_MAP, nodeHolder);
                        SetContentFunction setCompositeKey = ComposeUiNode.SET_COMPOSITE_KEY_HASH;
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            Builders.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKey);
                        }
                        Updater.set(composer, ComposeUiNode.SET_MODIFIER, materialized);
                        DocumentPreview.show(content, ClipModifier.clip(androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.a,
                                0.0f, 480.0f, 1), RoundedShapes.roundedCorners(12.0f, 12.0f, 0.0f, 0.0f)), PreviewStyle.DEFAULT, composer, 1572912);
                        // The close handler is made once while the slot is EMPTY and reused on
                        // later passes.
                        Object onClose = composer.rememberedValue();
                        if (onClose == empty) {
                            onClose = new StateActionLambda(state, 19);
                            composer.updateRememberedValue(onClose);
                        }
                        ActionCallback closeAction = (ActionCallback) onClose;
                        HorizontalBiasAlignment end = AlignmentConstants.END;
                        // HorizontalAlignElement with END moves only this button to the trailing
                        // side; the preview keeps the column's START alignment.
                        IconButtonSlot.textButton(closeAction, new HorizontalAlignElement(end), false, null, null, null, null, SlackDemo.closeButtonContent, composer, 805306374,
                                508);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            // Kind 4: a contact row with a round avatar surface, a spacer, a weighted column
            // holding the contact's name and phone, and an outlined invite button that calls the
            // ActionCallback in second. first is the PhoneInviteContact.
            case 4:
                {
                    ActionCallback onInvite = (ActionCallback) second;
                    PhoneInviteContact contact = (PhoneInviteContact) first;
                    ComposeScope scope = (ComposeScope) scopeArg;
                    ComposerScope composer = (ComposerScope) composerArg;
                    int intValue = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        Modifier2 modifier = androidx.compose.foundation.layout.a.k(defaultModifier, 12.0f);
                        RowMeasurePolicy rowPolicy = RowHelper.measurePolicy(start, AlignmentConstants.CENTER_VERTICALLY, composer, 48);
                        int compositeKeyHash = composer.compositeKeyHash;
                        NodeHolder nodeHolder = composer.currentLocalMap();
                        Modifier2 materialized = ProducerUtilsKt.materializeModifier(composer, modifier);
                        ComposeUiHolder.INSTANCE.getClass();
                        DefaultValueFactory constructor = ComposeUiNode.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        SetContentFunction setMeasurePolicy = ComposeUiNode.SET_MEASURE_POLICY;
                        Updater.set(composer, setMeasurePolicy, rowPolicy);
                        SetContentFunction setNodeHolder = ComposeUiNode.SET_LOCAL_MAP;
                        Updater.set(composer, setNodeHolder, nodeHolder);
                        SetContentFunction setCompositeKey = ComposeUiNode.SET_COMPOSITE_KEY_HASH;
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            Builders.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKey);
                        }
                        SetContentFunction setModifier = ComposeUiNode.SET_MODIFIER;
                        Updater.set(composer, setModifier, materialized);
                        // The avatar uses the CIRCLE shape and the surfaceVariant color. Its
                        // content is a remembered ComposeContentLambda2 of type 5 over the
                        // contact.
                        AvatarComposable.surface(androidx.compose.foundation.layout.c.k(defaultModifier, 44.0f), RoundedShapes.CIRCLE, ((ColorsHolder) composer.consume(LocalContentColor.LOCAL)).surfaceVariant, 0L, 0.0f,
                                0.0f, null, ComposeBlocks.rememberLambda(-868627225, new ComposeContentLambda2(5, contact), composer), composer, 12582918, 120);
                        SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.o(defaultModifier, 12.0f));
                        // Weight check in positive form: with 1.0f the column branch runs. A
                        // non-positive weight would call Check.throwIllegalArgument and make
                        // invoke return null.
                        if (1.0f > 0.0) {
                            LayoutWeightElement element = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
                            MeasurePolicy2 columnPolicy = ColumnHelper.measurePolicy(top, AlignmentConstants.START, composer, 0);
                            int compositeKeyHash1 = composer.compositeKeyHash;
                            NodeHolder nodeHolder1 = composer.currentLocalMap();
                            Modifier2 materialized1 = ProducerUtilsKt.materializeModifier(composer, element);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, setMeasurePolicy, columnPolicy);
                            Updater.set(composer, setNodeHolder, nodeHolder1);
                            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash1)) {
                                Builders.applyCompositeKeyHash(compositeKeyHash1, composer, compositeKeyHash1, setCompositeKey);
                            }
                            Updater.set(composer, setModifier, materialized1);
                            ComposeTextKt.text(contact.getName(), null, 0L, 0L, FontWeight.MEDIUM, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                    196608, 0, 131038);
                            String phone = contact.getPhone();
                            TextStyle bodySmall = ((ThemeTypography) composer.consume(LocalTypography.LOCAL)).bodySmall;
                            ComposeTextKt.text(phone, null, ColorValue.SECONDARY, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 384, 0, 65530);
                            composer.endGroup(true);
                            // The invite button comes after the column's endGroup, so it is a
                            // child of the outer row, which the next endGroup(true) closes.
                            IconButtonSlot.outlinedButton(onInvite, null, false, null, null, null, null, null, WorkManagerSetup.inviteButtonContent, composer, 805306368, 510);
                            composer.endGroup(true);
                        } else {
                            Check.throwIllegalArgument(Builders.concat("invalid weight ", 1.0f, "; must be greater than zero"));
                            result = null;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            // Kind 5: an icon, a spacer and a label in labelLarge. They are emitted straight into
            // the ActionScope without a wrapping node, so no endGroup is needed.
            case 5:
                {
                    // first is the ImageVector and second the label, so the three-argument
                    // constructor takes them as (label, 5, icon).
                    ImageVector icon = (ImageVector) first;
                    String label = (String) second;
                    ActionScope scope = (ActionScope) scopeArg;
                    ComposerScope composer = (ComposerScope) composerArg;
                    int intValue = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        ComposableSurface.icon(icon, null, androidx.compose.foundation.layout.c.k(defaultModifier, 18.0f), 0L, composer, 432, 8);
                        SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.o(defaultModifier, 8.0f));
                        ComposeTextKt.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((ThemeTypography) composer.consume(LocalTypography.LOCAL)).labelLarge, composer, 0, 0, 65534);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            // Kind 6: a summary column with a fixed heading, an optional organization block, and
            // optional lines for three document variables. second is the organization name and
            // first the EdmDocument whose content supplies the variables map.
            case 6:
                {
                    String organization = (String) second;
                    EdmDocument document = (EdmDocument) first;
                    ComposeScope scope = (ComposeScope) scopeArg;
                    ComposerScope composer = (ComposerScope) composerArg;
                    int intValue = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        Modifier2 modifier = androidx.compose.foundation.layout.a.k(defaultModifier, 12.0f);
                        MeasurePolicy2 columnPolicy = ColumnHelper.measurePolicy(new SpacingDp(6.0f), AlignmentConstants.START, composer, 6);
                        int compositeKeyHash = composer.compositeKeyHash;
                        NodeHolder nodeHolder = composer.currentLocalMap();
                        Modifier2 materialized = ProducerUtilsKt.materializeModifier(composer, modifier);
                        ComposeUiHolder.INSTANCE.getClass();
                        DefaultValueFactory constructor = ComposeUiNode.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeUiNode.SET_MEASURE_POLICY, columnPolicy);
                        Updater.set(composer, ComposeUiNode.SET_LOCAL_MAP, nodeHolder);
                        SetContentFunction setCompositeKey = ComposeUiNode.SET_COMPOSITE_KEY_HASH;
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            Builders.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKey);
                        }
                        Updater.set(composer, ComposeUiNode.SET_MODIFIER, materialized);
                        SessionKeyHolder localTypography = LocalTypography.LOCAL;
                        TextStyle labelLarge = ((ThemeTypography) composer.consume(localTypography)).labelLarge;
                        ComposeTextKt.text("\u0420\u0435\u043a\u0432\u0438\u0437\u0438\u0442\u044b \u0438 \u0441\u0443\u043c\u043c\u0430",
                                null, 0L, 0L, FontWeight.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0, labelLarge, composer, 196614, 0, 65502);
                        // The organization block, a fixed caption, the name and a divider, appears
                        // only when the name is not blank.
                        if (!StringUtils.isBlank(organization)) {
                            composer.startReplaceGroup(430409714);
                            TextStyle labelMedium = ((ThemeTypography) composer.consume(localTypography)).labelMedium;
                            ComposeTextKt.text("\u041d\u0430\u0448\u0430 \u043e\u0440\u0433\u0430\u043d\u0438\u0437\u0430\u0446\u0438\u044f",
                                    null, ColorValue.SECONDARY, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelMedium, composer, 390, 0, 65530);
                            ComposeTextKt.text(organization, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((ThemeTypography) composer.consume(localTypography)).bodySmall, composer, 0, 0, 65534);
                            BoxLayout.divider(null, 0.0f, 0L, composer, 0, 7);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(430638432);
                            composer.endGroup(false);
                        }
                        // Variables are looked up by fixed keys and cast to String. A missing key
                        // gives null, and a value of another type would throw ClassCastException
                        // here.
                        String fullName = (String) document.getContent().getVariables().get("counterparty_full_name");
                        // Blank strings are turned into null, so one null check decides whether
                        // the line appears. A value of "  " hides the line just like a missing
                        // key.
                        if (fullName == null || StringUtils.isBlank(fullName)) {
                            fullName = null;
                        }
                        if (fullName == null) {
                            composer.startReplaceGroup(430730935);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(430730936);
                            // The shown text joins a fixed prefix with the full name through
                            // String.concat and uses bodyMedium.
                            ComposeTextKt.text("\u041a\u043e\u043d\u0442\u0440\u0430\u0433\u0435\u043d\u0442: ".concat(fullName), null, 0L,
                                    0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography) composer.consume(localTypography)).bodyMedium, composer, 0, 0, 65534);
                            composer.endGroup(false);
                        }
                        String inn = (String) document.getContent().getVariables().get("counterparty_inn");
                        if (inn == null || StringUtils.isBlank(inn)) {
                            inn = null;
                        }
                        if (inn == null) {
                            composer.startReplaceGroup(430917803);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(430917804);
                            String innText = "\u0418\u041d\u041d: ".concat(inn);
                            TextStyle bodySmall = ((ThemeTypography) composer.consume(localTypography)).bodySmall;
                            ComposeTextKt.text(innText, null, ColorValue.SECONDARY, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 384, 0, 65530);
                            composer.endGroup(false);
                        }
                        // The total is shown as stored, behind a fixed prefix and in medium
                        // weight; nothing here parses or formats it.
                        String totalAmount = (String) document.getContent().getVariables().get("total_amount");
                        if (totalAmount == null || StringUtils.isBlank(totalAmount)) {
                            totalAmount = null;
                        }
                        if (totalAmount == null) {
                            composer.startReplaceGroup(431112700);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(431112701);
                            String amountText = "\u0421\u0443\u043c\u043c\u0430: ".concat(totalAmount);
                            TextStyle bodyMedium = ((ThemeTypography) composer.consume(localTypography)).bodyMedium;
                            ComposeTextKt.text(amountText, null, 0L, 0L, FontWeight.MEDIUM, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 196608, 0, 65502);
                            composer.endGroup(false);
                        }
                        // Closes the summary column after the last optional line.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            // Kind 7: a vertically scrollable column with the text in second drawn in a compact
            // code style. first is the scroll state passed to CounterpartyModifier.verticalScroll.
            case 7:
                {
                    ItemSpec scrollState = (ItemSpec) first;
                    String text = (String) second;
                    ComposeScope scope = (ComposeScope) scopeArg;
                    ComposerScope composer = (ComposerScope) composerArg;
                    int intValue = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        Modifier2 modifier = CounterpartyModifier.verticalScroll(androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.a.k(defaultModifier,
                                12.0f), 0.0f, 460.0f, 1), scrollState);
                        MeasurePolicy2 columnPolicy = ColumnHelper.measurePolicy(top, AlignmentConstants.START, composer, 0);
                        int compositeKeyHash = composer.compositeKeyHash;
                        NodeHolder nodeHolder = composer.currentLocalMap();
                        Modifier2 materialized = ProducerUtilsKt.materializeModifier(composer, modifier);
                        ComposeUiHolder.INSTANCE.getClass();
                        DefaultValueFactory constructor = ComposeUiNode.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeUiNode.SET_MEASURE_POLICY, columnPolicy);
                        Updater.set(composer, ComposeUiNode.SET_LOCAL_MAP, nodeHolder);
                        SetContentFunction setCompositeKey = ComposeUiNode.SET_COMPOSITE_KEY_HASH;
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            Builders.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKey);
                        }
                        Updater.set(composer, ComposeUiNode.SET_MODIFIER, materialized);
                        TextStyle bodySmall = ((ThemeTypography) composer.consume(LocalTypography.LOCAL)).bodySmall;
                        long fontSize = FontSizes.sp(11);
                        long lineHeight = FontSizes.sp(15);
                        // The style copies bodySmall with size sp(11), line height sp(15) and
                        // FontWeightAlias.CODE.
                        TextStyle codeStyle = TextStyle.copy(bodySmall, 0L, fontSize, null, FontWeightAlias.CODE, 0L, lineHeight, null, 16646109);
                        // The text color is a fixed ARGB value, not a theme color, so it does not
                        // change with the theme.
                        ComposeTextKt.text(text, null, ColorFactory.fromArgb(4279900698L), 0L, null, 0L, null, 0L, 0, false, 0, 0, codeStyle, composer, 384, 0,
                                65530);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            // Kind 8 and kinds 10 to 19 are handled by the private methods above, which read arg1
            // and arg2 themselves.
            case 8:
                return documentTypeCard(scopeArg, composerArg, flagsArg);
            // Kind 9: an error row like errorRow, but with the onErrorContainer color and a
            // clearError reference on the EditorViewModel in first. second is the error text.
            case 9:
                {
                    String error = (String) second;
                    EditorViewModel viewModel = (EditorViewModel) first;
                    ComposeScope scope = (ComposeScope) scopeArg;
                    ComposerScope composer = (ComposerScope) composerArg;
                    int intValue = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        Modifier2 modifier = androidx.compose.foundation.layout.a.k(defaultModifier, 12.0f);
                        RowMeasurePolicy rowPolicy = RowHelper.measurePolicy(start, AlignmentConstants.CENTER_VERTICALLY, composer, 48);
                        int compositeKeyHash = composer.compositeKeyHash;
                        NodeHolder nodeHolder = composer.currentLocalMap();
                        Modifier2 materialized = ProducerUtilsKt.materializeModifier(composer, modifier);
                        ComposeUiHolder.INSTANCE.getClass();
                        DefaultValueFactory constructor = ComposeUiNode.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeUiNode.SET_MEASURE_POLICY, rowPolicy);
                        Updater.set(composer, ComposeUiNode.SET_LOCAL_MAP, nodeHolder);
                        SetContentFunction setCompositeKey = ComposeUiNode.SET_COMPOSITE_KEY_HASH;
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            Builders.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKey);
                        }
                        Updater.set(composer, ComposeUiNode.SET_MODIFIER, materialized);
                        // Same positive-form weight check as kind 4: on failure invoke returns
                        // null, otherwise the text becomes the row's weighted child.
                        if (1.0f > 0.0) {
                            ComposeTextKt.text(error, new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true),
                                    ((ColorsHolder) composer.consume(LocalContentColor.LOCAL)).onErrorContainer, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                    131064);
                            boolean changed = composer.changedInstance(viewModel);
                            Object clearError = composer.rememberedValue();
                            if (changed || clearError == empty) {
                                // The ViewModelStateTask's last argument is 5 here and 26 in
                                // errorRow. Apart from that, only the class and the view model
                                // differ.
                                clearError = new ViewModelStateTask(0, viewModel, EditorViewModel.class, "clearError", "clearError()V", 0, 0, 5);
                                composer.updateRememberedValue(clearError);
                            }
                            IconButtonSlot.textButton((ActionCallback) (FunctionReference2) clearError, null, false, null, null, null, null, PositionLambdas.dismissErrorContent, composer, 805306368, 510);
                            composer.endGroup(true);
                        } else {
                            Check.throwIllegalArgument(Builders.concat("invalid weight ", 1.0f, "; must be greater than zero"));
                            result = null;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            case 10:
                // Kind 10 expects a PositionItem in arg1 and a ValueCallback in arg2.
                return positionCard(scopeArg, composerArg, flagsArg);
            case 11:
                // Kind 11 expects a StateReader in arg1 and a ProgressController in arg2.
                return tabItems(scopeArg, composerArg, flagsArg);
            case 12:
                // Kind 12 expects a Counterparty in arg1 and an ActionCallback in arg2.
                return counterpartyCard(scopeArg, composerArg, flagsArg);
            case 13:
                return errorRow(scopeArg, composerArg, flagsArg);
            case 14:
                // Kind 14 expects a MutableLayoutState in arg1 and an ActionCallback in arg2.
                return profileCard(scopeArg, composerArg, flagsArg);
            case 15:
                return titleCard(scopeArg, composerArg, flagsArg);
            case 16:
                return taskActions(scopeArg, composerArg, flagsArg);
            case 17:
                // Kind 17 expects a ContentCallback in arg1 and an AccountingTask in arg2.
                return taskCard(scopeArg, composerArg, flagsArg);
            case 18:
                return gridContent(scopeArg, composerArg, flagsArg);
            case 19:
                return importAction(scopeArg, composerArg, flagsArg);
            // Default: any kind other than 0 to 19, negative values included, renders a tender
            // card. second is the Tender and first the ActionCallback for the open button. The
            // card stacks a header row, the title, the price, a row of region and deadline
            // columns, and an optional customer line.
            default:
                {
                    Tender tender = (Tender) second;
                    ActionCallback onOpen = (ActionCallback) first;
                    ComposeScope scope = (ComposeScope) scopeArg;
                    ComposerScope composer = (ComposerScope) composerArg;
                    int intValue = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        Modifier2 modifier = androidx.compose.foundation.layout.a.k(defaultModifier, 16.0f);
                        SpacingDp spacing = new SpacingDp(8.0f);
                        HorizontalBiasAlignment alignStart = AlignmentConstants.START;
                        MeasurePolicy2 columnPolicy = ColumnHelper.measurePolicy(spacing, alignStart, composer, 6);
                        int compositeKeyHash = composer.compositeKeyHash;
                        NodeHolder nodeHolder = composer.currentLocalMap();
                        Modifier2 materialized = ProducerUtilsKt.materializeModifier(composer, modifier);
                        ComposeUiHolder.INSTANCE.getClass();
                        DefaultValueFactory constructor = ComposeUiNode.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        SetContentFunction setMeasurePolicy = ComposeUiNode.SET_MEASURE_POLICY;
                        Updater.set(composer, setMeasurePolicy, columnPolicy);
                        SetContentFunction setNodeHolder = ComposeUiNode.SET_LOCAL_MAP;
                        Updater.set(composer, setNodeHolder, nodeHolder);
                        SetContentFunction setCompositeKey = ComposeUiNode.SET_COMPOSITE_KEY_HASH;
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            Builders.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKey);
                        }
                        SetContentFunction setModifier = ComposeUiNode.SET_MODIFIER;
                        Updater.set(composer, setModifier, materialized);
                        // The header row spreads its two children with SPACE_BETWEEN and aligns
                        // them to the top.
                        FillElement fill = androidx.compose.foundation.layout.c.a;
                        VerticalAlignment2 alignTop = AlignmentConstants.TOP;
                        RowMeasurePolicy rowPolicy = RowHelper.measurePolicy(Arrangement.SPACE_BETWEEN, alignTop, composer, 6);
                        int compositeKeyHash1 = composer.compositeKeyHash;
                        NodeHolder nodeHolder1 = composer.currentLocalMap();
                        Modifier2 materialized1 = ProducerUtilsKt.materializeModifier(composer, fill);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, rowPolicy);
                        Updater.set(composer, setNodeHolder, nodeHolder1);
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash1)) {
                            Builders.applyCompositeKeyHash(compositeKeyHash1, composer, compositeKeyHash1, setCompositeKey);
                        }
                        Updater.set(composer, setModifier, materialized1);
                        long brand = ColorTokens.BRAND;
                        // The surface background is the brand color with alpha 0.1f applied
                        // through ColorValue.withAlpha.
                        long tint = ColorValue.withAlpha(0.1f, brand);
                        // Both header slots render TenderDetailContent over the same tender,
                        // variant 0 for the surface and 1 for the button, each under its own fixed
                        // key.
                        AvatarComposable.surface(null, RoundedShapes.rounded(8.0f), tint, 0L, 0.0f, 0.0f, null, ComposeBlocks.rememberLambda(832890483, new TenderDetailContent(tender, 0), composer), composer,
                                12583296, 121);
                        // The open button calls first directly and is sized by a modifier built
                        // with 24.0f.
                        ButtonRow.iconButton(onOpen, androidx.compose.foundation.layout.c.k(defaultModifier, 24.0f), false, null, null,
                                ComposeBlocks.rememberLambda(1530168629, new TenderDetailContent(tender, 1), composer), composer, 196656, 28);
                        // Closes the header row; the title and price are children of the outer
                        // column again.
                        composer.endGroup(true);
                        String title = tender.getTitle();
                        SessionKeyHolder localTypography = LocalTypography.LOCAL;
                        TextStyle titleMedium = ((ThemeTypography) composer.consume(localTypography)).titleMedium;
                        FontWeight bold = FontWeight.BOLD;
                        ComposeTextKt.text(title, null, 0L, 0L, bold, 0L, null, 0L, 0, false, 3, 0, titleMedium, composer, 196608, 3072, 57310);
                        String price = tender.getPrice();
                        TextStyle titleLarge = ((ThemeTypography) composer.consume(localTypography)).titleLarge;
                        // The price is shown as the string returned by getPrice, in the brand
                        // color and extra-bold titleLarge.
                        ComposeTextKt.text(price, null, brand, 0L, FontWeight.EXTRA_BOLD, 0L, null, 0L, 0, false, 0, 0, titleLarge, composer, 196992, 0, 65498);
                        // The region and deadline row is built with Builders.spacedRowPolicy from
                        // 16.0f and top alignment.
                        RowMeasurePolicy rowPolicy1 = Builders.spacedRowPolicy(16.0f, alignTop, composer, 6);
                        int compositeKeyHash2 = composer.compositeKeyHash;
                        NodeHolder nodeHolder2 = composer.currentLocalMap();
                        Modifier2 materialized2 = ProducerUtilsKt.materializeModifier(composer, defaultModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, rowPolicy1);
                        Updater.set(composer, setNodeHolder, nodeHolder2);
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash2)) {
                            Builders.applyCompositeKeyHash(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKey);
                        }
                        Updater.set(composer, setModifier, materialized2);
                        WeightScope weightScope = WeightScope.INSTANCE;
                        // Both inner columns get weight 1.0f, so region and deadline share the
                        // row's width equally.
                        Modifier2 regionModifier = weightScope.weight(defaultModifier, 1.0f);
                        MeasurePolicy2 columnPolicy1 = ColumnHelper.measurePolicy(top, alignStart, composer, 0);
                        int compositeKeyHash3 = composer.compositeKeyHash;
                        NodeHolder nodeHolder3 = composer.currentLocalMap();
                        Modifier2 materialized3 = ProducerUtilsKt.materializeModifier(composer, regionModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, columnPolicy1);
                        Updater.set(composer, setNodeHolder, nodeHolder3);
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash3)) {
                            Builders.applyCompositeKeyHash(compositeKeyHash3, composer, compositeKeyHash3, setCompositeKey);
                        }
                        Updater.set(composer, setModifier, materialized3);
                        TextStyle labelSmall = ((ThemeTypography) composer.consume(localTypography)).labelSmall;
                        long secondary = ColorValue.SECONDARY;
                        ComposeTextKt.text("\u0420\u0435\u0433\u0438\u043e\u043d", null, secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                labelSmall, composer, 390, 0, 65530);
                        String region = tender.getRegion();
                        // A null region falls back to a fixed placeholder; an empty string is
                        // shown as is.
                        ComposeTextKt.text(region == null ? "\u041d\u0435 \u0443\u043a\u0430\u0437\u0430\u043d" : region, null, 0L,
                                0L, null, 0L, null, 0L, 0, false, 1, 0, ((ThemeTypography) composer.consume(localTypography)).bodySmall, composer, 0, 3072, 57342);
                        composer.endGroup(true);
                        Modifier2 deadlineModifier = weightScope.weight(defaultModifier, 1.0f);
                        MeasurePolicy2 columnPolicy2 = ColumnHelper.measurePolicy(top, alignStart, composer, 0);
                        int compositeKeyHash4 = composer.compositeKeyHash;
                        NodeHolder nodeHolder4 = composer.currentLocalMap();
                        Modifier2 materialized4 = ProducerUtilsKt.materializeModifier(composer, deadlineModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, columnPolicy2);
                        Updater.set(composer, setNodeHolder, nodeHolder4);
                        if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), compositeKeyHash4)) {
                            Builders.applyCompositeKeyHash(compositeKeyHash4, composer, compositeKeyHash4, setCompositeKey);
                        }
                        Updater.set(composer, setModifier, materialized4);
                        ComposeTextKt.text("\u0414\u0435\u0434\u043b\u0430\u0439\u043d", null, secondary, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, ((ThemeTypography) composer.consume(localTypography)).labelSmall, composer, 390, 0, 65530);
                        String deadline = tender.getDeadline();
                        TextStyle bodySmall = ((ThemeTypography) composer.consume(localTypography)).bodySmall;
                        // The deadline has no fallback and is drawn bold in ColorValue.ACCENT.
                        ComposeTextKt.text(deadline, null, ColorValue.ACCENT, 0L, bold, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 196992, 0, 65498);
                        // Closes the deadline column, then the region and deadline row.
                        composer.endGroup(true);
                        composer.endGroup(true);
                        // The customer line depends only on a null check, so an empty customer
                        // still shows the prefix alone. Each outcome has its own replace group.
                        if (tender.getCustomer() != null) {
                            composer.startReplaceGroup(-1211816133);
                            ComposeTextKt.text(Hashing.concat("\u0417\u0430\u043a\u0430\u0437\u0447\u0438\u043a: ", tender.getCustomer()),
                                    null, secondary, 0L, null, 0L, null, 0L, 0, false, 1, 0, ((ThemeTypography) composer.consume(localTypography)).labelSmall, composer, 384, 3072,
                                    57338);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1211691730);
                            composer.endGroup(false);
                        }
                        // Closes the outer column of the tender card.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
        }
    }

    /**
     * The argument order differs from the other constructor: second goes to arg2 and first to
     * arg1. For example, new ComposeContentLambda3(tender, 20, onOpen) gives the default branch
     * the Tender as second and onOpen as first.
     */
    public ComposeContentLambda3(Object second, int kind, Object first) {
        this.kind = kind;
        this.arg2 = second;
        this.arg1 = first;
    }
}
