/*
 * Draws one operation card from an OperationResponse inside a composition. An outer column holds a
 * header row: a weighted column with a colored type badge, the bold product name and the date,
 * then a trailing row with the signed quantity and an expand icon. When showDetails is true a
 * detail column follows with the customer, price, total and remaining quantity. A type of
 * "receipt" chooses the plus sign and one color set, anything else the minus sign and the other.
 * Every layout node is emitted with the same start, create-or-reuse, set and end sequence on the
 * shared ComposerScope.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.seltezo.control.data.network.OperationResponse;

/**
 * Captures whether the details are expanded and the response to render; both are read on every
 * invoke.
 */
public final class ReceiptContent implements ComposableContent {
    public final boolean showDetails;
    public final OperationResponse response;

    public ReceiptContent(boolean showDetails, OperationResponse response) {
        this.showDetails = showDetails;
        this.response = response;
    }

    /**
     * The three arguments are the composable scope, the ComposerScope that records this
     * composition, and an Integer flag word whose low bits decide whether the body runs.
     */
    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        ComposeScope composeScope = (ComposeScope) object;
        boolean z = this.showDetails;
        OperationResponse operationResponse = this.response;
        ComposerScope composerScope = (ComposerScope) object2;
        int i = ((Integer) object3).intValue();
        composeScope.getClass();
        // The second argument to shouldExecute is false only when bits 0 and 4 of the flag word
        // read exactly 16; for example 16 passes false while 0 or 17 passes true.
        if (composerScope.shouldExecute(i & 1, (i & 17) != 16)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            ModifierChain paddingAll = androidx.compose.foundation.layout.a.k(companion, 16.0f);
            HorizontalBiasAlignment CENTER_HORIZONTALLY = AlignmentSpec.CENTER_HORIZONTALLY;
            VerticalArrangement receiptVerticalArrangement = ReceiptScreens.VERTICAL_ARRANGEMENT;
            // The outer column uses the screen's vertical arrangement with children centered
            // horizontally.
            ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout2.rememberColumnPolicy(
                    receiptVerticalArrangement,
                    CENTER_HORIZONTALLY,
                    composerScope,
                    0
            );
            // The key hash and current node are captured before startReusableNode and written into
            // the node afterwards; each later node repeats this capture.
            int compoundKeyHash = composerScope.compoundKeyHash;
            CompositionValues compositionData = composerScope.currentNode();
            ModifierChain modifier = ProducerUtilsKt.composeWithGroup(composerScope, paddingAll);
            ComposeBlocks.INSTANCE.getClass();
            NodeFactory half = ComposeNodeSlots.CONSTRUCTOR;
            // Every node follows the same order: startReusableNode, then createNode from the
            // shared factory while inserting or useNode otherwise, then the measure policy,
            // applier value, key and modifier setters, and finally a matching endGroup.
            composerScope.startReusableNode();
            if (composerScope.inserting) {
                composerScope.createNode(half);
            } else {
                composerScope.useNode();
            }
            ComposeNodeSetter.set(
                    composerScope,
                    ComposeNodeSlots.SET_MEASURE_POLICY,
                    columnMeasurePolicy
            );
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.SET_APPLIER, compositionData);
            NodeUpdater dpInt = ComposeNodeSlots.SET_COMPOSITE_KEY;
            // The composite key is written only for a new node or when the stored key hash differs
            // from the captured one, so an unchanged node is not rewritten.
            if (composerScope.inserting || !Objects2.equal(composerScope.currentCompoundKeyHash(), compoundKeyHash)) {
                Builders.updateNode(compoundKeyHash, composerScope, compoundKeyHash, dpInt);
            }
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.SET_MODIFIER, modifier);
            // chunks, a FillElement, is the modifier of the header row and later also the base of
            // the detail column's modifier.
            FillElement chunks = androidx.compose.foundation.layout.c.a;
            VerticalBiasAlignment centerVertically = AlignmentSpec.CENTER_VERTICALLY;
            // The header row arranges its children with HORIZONTAL_ARRANGEMENT and centers them
            // vertically.
            ColumnLayout columnBox = BoxLayoutHelper.rememberRowPolicy(ReceiptScreens.HORIZONTAL_ARRANGEMENT, centerVertically, composerScope, 54);
            int compoundKeyHash_ = composerScope.compoundKeyHash;
            CompositionValues compositionData_ = composerScope.currentNode();
            ModifierChain modifier_ = ProducerUtilsKt.composeWithGroup(composerScope, chunks);
            composerScope.startReusableNode();
            if (composerScope.inserting) {
                composerScope.createNode(half);
            } else {
                composerScope.useNode();
            }
            ComposeNodeSetter.set(
                    composerScope,
                    ComposeNodeSlots.SET_MEASURE_POLICY,
                    columnBox
            );
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.SET_APPLIER, compositionData_);
            if (composerScope.inserting || !Objects2.equal(composerScope.currentCompoundKeyHash(), compoundKeyHash_)) {
                Builders.updateNode(compoundKeyHash_, composerScope, compoundKeyHash_, dpInt);
            }
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.SET_MODIFIER, modifier_);
            CompositionLocalKey contentColor = ThemeLocals.INSTANCE;
            float weightValue = 1.0f;
            boolean fill = true;
            // weightValue is the constant 1.0f, so this guard does not fire as written; a zero,
            // negative or NaN value would call Check.fail and return null instead of Unit.
            // Infinity is clamped to Float.MAX_VALUE next.
            if (!(weightValue > 0.0)) {
                Check.fail(Builders.concat("invalid weight ", weightValue, "; must be greater than zero"));
                return null;
            }
            float calculateWeight = weightValue > Float.MAX_VALUE ? Float.MAX_VALUE : weightValue;
            // The weighted column with fill true takes the header row's leftover width, which
            // pushes the quantity row to the end.
            LayoutWeightElement weightModifier = new LayoutWeightElement(calculateWeight, fill);
            ColumnMeasurePolicy receiptVerticalMeasure = ColumnLayout2.rememberColumnPolicy(receiptVerticalArrangement, CENTER_HORIZONTALLY, composerScope, 0);
            int compoundKeyHash2 = composerScope.compoundKeyHash;
            CompositionValues compositionData2 = composerScope.currentNode();
            ModifierChain modifier2 = ProducerUtilsKt.composeWithGroup(composerScope, weightModifier);
            composerScope.startReusableNode();
            if (composerScope.inserting) {
                composerScope.createNode(half);
            } else {
                composerScope.useNode();
            }
            ComposeNodeSetter.set(
                    composerScope,
                    ComposeNodeSlots.SET_MEASURE_POLICY,
                    receiptVerticalMeasure
            );
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.SET_APPLIER, compositionData2);
            if (composerScope.inserting || !Objects2.equal(composerScope.currentCompoundKeyHash(), compoundKeyHash2)) {
                Builders.updateNode(compoundKeyHash2, composerScope, compoundKeyHash2, dpInt);
            }
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.SET_MODIFIER, modifier2);
            // equal is true only when the response type is exactly "receipt"; it picks the badge
            // color and is passed to ReceiptTypeLambda.
            boolean equal = Objects2.equal(operationResponse.getType(), "receipt");
            // The badge and product name sit in a row spaced 8.0f apart and centered vertically.
            ColumnLayout rowPolicy = Builders.spacedRow(
                    8.0f,
                    centerVertically,
                    composerScope,
                    54
            );
            int compoundKeyHash3 = composerScope.compoundKeyHash;
            CompositionValues compositionData3 = composerScope.currentNode();
            ModifierChain modifier3 = ProducerUtilsKt.composeWithGroup(composerScope, companion);
            composerScope.startReusableNode();
            if (composerScope.inserting) {
                composerScope.createNode(half);
            } else {
                composerScope.useNode();
            }
            ComposeNodeSetter.set(
                    composerScope,
                    ComposeNodeSlots.SET_MEASURE_POLICY,
                    rowPolicy
            );
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.SET_APPLIER, compositionData3);
            if (composerScope.inserting || !Objects2.equal(composerScope.currentCompoundKeyHash(), compoundKeyHash3)) {
                Builders.updateNode(compoundKeyHash3, composerScope, compoundKeyHash3, dpInt);
            }
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.SET_MODIFIER, modifier3);
            // One of two fixed packed color values is chosen by equal and passed to Surface
            // together with the theme content color read from ThemeLocals.
            long j2 = ColorUtils.of(equal ? 4293457385L : 4294894306L);
            // The surface's content is a composable lambda under the fixed key 332699921 built
            // from ReceiptTypeLambda, so what it shows also depends on equal.
            Surfaces.Surface(
                    null,
                    ((ContentColor) composerScope.consume(contentColor)).color,
                    j2,
                    0L, 0.0f, 0.0f, null,
                    ComposableLambdas.composableLambda(
                            332699921,
                            new ReceiptTypeLambda(6, equal),
                            composerScope
                    ),
                    composerScope,
                    12582912,
                    121
            );
            // The product name is drawn bold in the theme's title style.
            String productName = operationResponse.getProductName();
            TextAppearance titleStyle = ThemeHolder.current(composerScope).titleStyle;
            TextWeight fontWeight = TextWeight.Bold;
            ComposeTextKt.text(
                    productName,
                    null,
                    0L,
                    0L,
                    fontWeight,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    titleStyle,
                    composerScope,
                    196608,
                    3072, 57310
            );
            // The date comes from createdAt, falling back to getDate and then to an empty string,
            // so a null never reaches split.
            String createdAt = operationResponse.getCreatedAt();
            if (createdAt == null) {
                createdAt = operationResponse.getDate();
                if (createdAt == null) {
                    createdAt = "";
                }
            }
            // The first piece of the value split on "T" is shown, so a value like 12-34T56 shows
            // as 12-34.
            String str = (String) CollectionUtils2.first(StringUtils.split(createdAt, new String[]{"T"}));
            // This endGroup closes the badge-and-name row, so the date text lands below it inside
            // the weighted column, which the next endGroup closes.
            composerScope.endGroup(true);
            ComposeTextKt.text(
                    str,
                    null,
                    ColorValues.SECONDARY,
                    0L,
                    null,
                    0L,
                    null,
                    0L, 0,
                    false,
                    0,
                    0,
                    ThemeHolder.current(composerScope).bodyStyle,
                    composerScope,
                    384, 0,
                    65530
            );
            composerScope.endGroup(true);

            // The trailing row holds the quantity text and the expand icon, arranged with
            // CENTERED_ARRANGEMENT.
            ColumnLayout columnBox2 = BoxLayoutHelper.rememberRowPolicy(ReceiptScreens.CENTERED_ARRANGEMENT, centerVertically, composerScope, 48);
            int i6 = composerScope.compoundKeyHash;
            CompositionValues composer$getCurrentNode2 = composerScope
                    .currentNode();
            ModifierChain modifier5 = ProducerUtilsKt
                    .composeWithGroup(composerScope, companion);
            composerScope.startReusableNode();

            if (composerScope.inserting) {
                composerScope.createNode(half);
            } else {
                composerScope.useNode();
            }
            ComposeNodeSetter.set(
                    composerScope,
                    ComposeNodeSlots.SET_MEASURE_POLICY,
                    columnBox2
            );
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.SET_APPLIER, composer$getCurrentNode2);

            if (composerScope.inserting || !Objects2.equal(composerScope.currentCompoundKeyHash(), i6)) {
                Builders.updateNode(i6, composerScope, i6, dpInt);
            }
            ComposeNodeSetter.set(composerScope, ComposeNodeSlots.SET_MODIFIER, modifier5);
            // b repeats the receipt test: a receipt shows a plus sign and one color, anything else
            // a minus sign and the other. The (int) cast drops any fraction, so a receipt quantity
            // of 3.9 shows as +3.
            boolean b = Objects2.equal(operationResponse.getType(), "receipt");
            String str2;
            if (b) {
                str2 = "+";
            } else {
                str2 = "-";
            }
            ComposeTextKt.text(str2 + (int) operationResponse.getQuantity(),
                    null,
                    ColorUtils.of(b ? 4279286145L : 4293870660L),
                    0L,
                    fontWeight,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    ThemeHolder.current(composerScope).captionStyle,
                    composerScope,
                    196608,
                    0, 65498
            );

            ModifierChain modifier7 = androidx.compose.foundation.layout.c.k(companion, 20.0f);
            // The icon follows showDetails: expandedIcon while details are open, collapsedIcon
            // otherwise.
            ComposableSurface.icon(z ? SpacerComposable.expandedIcon() : IconPainterHolder.collapsedIcon(), null, modifier7, ColorValues.SECONDARY, composerScope, 3504, 0);
            // These two endGroup calls close the trailing row and then the header row.
            composerScope.endGroup(true);
            composerScope.endGroup(true);

            // Opening the details adds a keyed group; the closed branch opens and closes an empty
            // group under another key, so both branches leave exactly one group here.
            if (z) {
                composerScope.startGroup(1724203591);
                ModifierChain modifier8 = androidx.compose.foundation.layout.c.e(companion, 12.0f);
                // A spacer whose modifier is built from 12.0f separates the header from the detail
                // column.
                SpacerComposable.spacer(composerScope, modifier8);
                SpacedArrangement m = new SpacedArrangement(4.0f);
                // The detail column's modifier starts from chunks combined with the theme's
                // secondary color at 0.3 alpha and the content shape, then passes through a.k with
                // 12.0f.
                ModifierChain modifier9 = androidx.compose.foundation.a.b(
                        chunks,
                        ColorValues.withAlpha(
                                0.3f,
                                ThemeHolder
                                        .colors(composerScope)
                                        .secondary
                        ),
                        ((ContentColor) composerScope.consume(contentColor)).shape
                );
                ModifierChain modifier10 = androidx.compose.foundation.layout.a.k(modifier9, 12.0f);

                // Detail lines are stacked 4.0f apart and centered horizontally.
                ColumnMeasurePolicy columnBox3 = ColumnLayout2.rememberColumnPolicy(m, CENTER_HORIZONTALLY, composerScope, 6);
                int i7 = composerScope.compoundKeyHash;
                CompositionValues composer$getCurrentNode3 = composerScope
                        .currentNode();
                ModifierChain modifier11 = ProducerUtilsKt
                        .composeWithGroup(composerScope, modifier10);
                composerScope.startReusableNode();

                if (composerScope.inserting) {
                    composerScope.createNode(half);
                } else {
                    composerScope.useNode();
                }
                ComposeNodeSetter.set(
                        composerScope,
                        ComposeNodeSlots.SET_MEASURE_POLICY,
                        columnBox3
                );

                ComposeNodeSetter.set(composerScope, ComposeNodeSlots.SET_APPLIER, composer$getCurrentNode3);

                if (composerScope.inserting || !Objects2.equal(composerScope.currentCompoundKeyHash(), i7)) {
                    Builders.updateNode(i7, composerScope, i7, dpInt);
                }
                ComposeNodeSetter.set(composerScope, ComposeNodeSlots.SET_MODIFIER, modifier11);
                // The customer line appears only when getCustomer is non-null; the empty group
                // under a different key keeps the group count equal in both cases.
                if (operationResponse.getCustomer() != null) {
                    composerScope.startGroup(863997867);
                    ComposeTextKt.text(
                            TextBuilders.concat("Контрагент: ", operationResponse.getCustomer()),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L, 0, false, 0, 0,
                            ThemeHolder.current(composerScope).bodyStyle,
                            composerScope, 0, 0, 65534
                    );
                    composerScope.endGroup(false);

                } else {
                    composerScope.startGroup(864118953);

                    composerScope.endGroup(false);
                }

                // Price and total lines are always shown with a trailing ruble sign; only the
                // total is bold.
                ComposeTextKt.text(
                        Builders.concat("Цена: ", operationResponse.getPrice(), " ₽"),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L, 0,
                        false,
                        0,
                        0,
                        ThemeHolder.current(composerScope).bodyStyle,
                        composerScope, 0,
                        0, 65534
                );
                ComposeTextKt.text(
                        Builders.concat("Итого: ", operationResponse.getTotal(), " ₽"),
                        null,
                        0L,
                        0L, fontWeight, 0L,
                        null,

                        0L, 0, false, 0, 0,
                        ThemeHolder.current(composerScope).bodyStyle,
                        composerScope, 196608,
                        0, 65502
                );

                // The remaining quantity line appears only when the value is non-null; its float
                // value is truncated to int, so 12.6 shows as 12, and it uses the primary theme
                // color.
                if (operationResponse.getRemainingQuantity() != null) {
                    composerScope.startGroup(864417049);
                    String s2 = TextBuilders.format(
                            (int) operationResponse.getRemainingQuantity().floatValue(),
                            "Остаток после: ",
                            " шт"
                    );
                    TextAppearance style = ThemeHolder.current(composerScope).bodyStyle;
                    long j6 = ThemeHolder.colors(composerScope).primary;

                    ComposeTextKt.text(
                            s2,
                            null,
                            j6,
                            0L,
                            null,
                            0L,
                            null,
                            0L, 0, false, 0, 0, style, composerScope, 0,
                            0,
                            65530
                    );

                    composerScope.endGroup(false);

                } else {
                    composerScope.startGroup(864577257);

                    composerScope.endGroup(false);
                }
                // endGroup(true) closes the detail column node and endGroup(false) the keyed group
                // opened for the details.
                composerScope.endGroup(true);
                composerScope.endGroup(false);

            } else {
                composerScope.startGroup(1725234744);
                composerScope.endGroup(false);
            }
            // This final endGroup closes the outer column opened first.
            composerScope.endGroup(true);
        } else {
            // When shouldExecute declines, the whole body is skipped in one call and no node is
            // emitted.
            composerScope.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
