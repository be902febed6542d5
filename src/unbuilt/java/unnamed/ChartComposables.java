/*
 * Compose UI for three bar charts: proportional value bars, paired receipt/shipment bars with a
 * legend, and shares of a total. Each public entry point wraps its body in a restart group. It
 * checks whether it must run and returns early on an empty list. Otherwise it emits layout nodes
 * in a fixed order: start node, set measure policy, locals, key hash, modifier, emit children,
 * end. Every exit registers a restarter object carrying the same arguments so the function can be
 * re-invoked. Canvas-based charts remember their draw callback and rebuild it only when its inputs
 * change.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Iterator;
import java.util.List;

/**
 * Composable-функции для отрисовки графиков.
 */
public abstract class ChartComposables {

    /**
     * Used as the shape argument of the legend marker box in drawLabelRow.
     */
    public static final ColorScheme DEFAULT_TEXT_STYLE = ColorTokens.DEFAULT;

    // ============================================================
    // Столбцы, пропорциональные максимальному значению
    // ============================================================

    /**
     * Отрисовывает ряд столбцов: над каждым — значение, под ним — подпись.
     * Высота столбца пропорциональна значению относительно максимального.
     */
    public static final void drawWeightedBar(
            final List weightedTopN,
            final long color,
            final Modifier2 modifier,
            final ComposerScope composer,
            final int changesBitfield
    ) {
        // Every startRestartGroup must be matched by exactly one endRestartGroup on each path; the
        // early-return branch below ends it itself.
        composer.startRestartGroup(-1259081663);
        // The list contributes 4 if changed and 2 if not, and the color contributes 32 or 16;
        // these are ORed onto the caller's bits, so the 0x93 mask below tests low bit, list bits
        // and color bits together.
        final int invalid = changesBitfield | (composer.changed(weightedTopN) ? 4 : 2) | (composer.changedLong(color) ? 32 : 16);
        // When shouldExecute declines, the previous output is kept via skipToGroupEnd instead of
        // emitting nodes.
        if (composer.shouldExecute(invalid & 1, (invalid & 0x93) != 146)) {
            // An empty list emits no nodes at all; the restart scope is closed here and the method
            // returns before the shared ending below.
            if (weightedTopN.isEmpty()) {
                final ScopeUpdate scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new Width(weightedTopN, color, modifier, changesBitfield, 0);
                }
                return;
            }

            // Максимальное значение среди столбцов
            final Iterator iterator = weightedTopN.iterator();
            if (!iterator.hasNext()) {
                CollectionErrors.throwEmpty();
                return;
            }
            // The max is taken over the int value of each point's second field; fractional values
            // are truncated before comparing.
            int maxVal = ((Number) ((ChartDataPoint) iterator.next()).second).intValue();
            while (iterator.hasNext()) {
                final int value = ((Number) ((ChartDataPoint) iterator.next()).second).intValue();
                if (maxVal < value) {
                    maxVal = value;
                }
            }
            // Clamping to at least 1 avoids division by zero: with values 0 and 0 the divisor is 1
            // and both bars get fraction 0, while with 3 and 6 the divisor is 6 and the fractions
            // are 0.5 and 1.0.
            final int vol = maxVal < 1 ? 1 : maxVal;

            // Outer row: children spaced 8 apart and aligned to the bottom, so bars of different
            // heights share a baseline.
            final ColumnLayout rowHorizontalArrangement = BoxLayoutHelper.rowMeasurePolicy(new SpacedArrangement(8.0f), AlignmentSpec.BOTTOM, composer, 54);
            final int runtimeSnapshot = composer.compoundKeyHash;
            final NodeHolder reference = composer.currentCompositionLocalMap();
            final Modifier2 composed = ProducerUtilsKt.composeWithGroup(composer, modifier);
            final DefaultValueFactory initBlock2 = ComposeNodeSlots.CONSTRUCTOR;
            // The node is created on first composition and reused afterwards; the setters that
            // follow must run after it so they apply to this node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(initBlock2);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(composer, ComposeNodeSlots.SET_MEASURE_POLICY, rowHorizontalArrangement);
            ComposeNodeSetter.set(composer, ComposeNodeSlots.SET_RESOLVED_LOCALS, reference);
            final NodeSetter updateBlock2_2 = ComposeNodeSlots.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only on insertion or when the remembered value differs,
            // avoiding a redundant update on recomposition.
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), runtimeSnapshot)) {
                Builders.applyCompositeKeyHash(runtimeSnapshot, composer, runtimeSnapshot, updateBlock2_2);
            }
            ComposeNodeSetter.set(composer, ComposeNodeSlots.SET_MODIFIER, composed);

            // A replace group wraps the per-item loop so the varying number of columns is grouped
            // as one unit; it is closed by end(false) after the loop.
            composer.startReplaceGroup(1342807526);
            for (ChartDataPoint p : (List<ChartDataPoint>) weightedTopN) {
                // Fraction of the tallest bar for this point, computed from the same truncated int
                // value used for the max, so it stays in 0..1 for non-negative values.
                final float l = (float) ((Number) p.second).intValue() / vol;
                final HorizontalBiasAlignment rowAlignment = AlignmentSpec.CENTER_HORIZONTALLY;
                // Constant weight 1 gives every column an equal share of the row width; the check
                // and clamp below therefore always pass.
                final float weight = 1.0f;
                if (!(weight > 0.0)) {
                    Preconditions.throwIllegalArgument(Builders.joinMessage("invalid weight ", weight, "; must be greater than zero"));
                    return;
                }
                final LayoutWeightElement composed2 = new LayoutWeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                // Each column stacks value text, bar and label from the top, centered
                // horizontally.
                final ColumnMeasurePolicy rowMeasurePolicy = ColumnLayout2.columnMeasurePolicy(ComposeScope2.TOP, rowAlignment, composer, 48);
                final int runtimeSnapshot3 = composer.compoundKeyHash;
                final NodeHolder reference3 = composer.currentCompositionLocalMap();
                final Modifier2 composed3 = ProducerUtilsKt.composeWithGroup(composer, composed2);
                final DefaultValueFactory initBlock3 = ComposeNodeSlots.CONSTRUCTOR;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(initBlock3);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(composer, ComposeNodeSlots.SET_MEASURE_POLICY, rowMeasurePolicy);
                ComposeNodeSetter.set(composer, ComposeNodeSlots.SET_RESOLVED_LOCALS, reference3);
                final NodeSetter updateBlock3_2 = ComposeNodeSlots.SET_COMPOSITE_KEY_HASH;
                if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), runtimeSnapshot3)) {
                    Builders.applyCompositeKeyHash(runtimeSnapshot3, composer, runtimeSnapshot3, updateBlock3_2);
                }
                ComposeNodeSetter.set(composer, ComposeNodeSlots.SET_MODIFIER, composed3);
                // The value label shows the same truncated int used for the bar height.
                final String valueText = String.valueOf(((Number) p.second).intValue());
                final CompositionLocalKey typographyKey = LocalTypography.key;
                final TextStyleSpec valueStyle = ((TypographySet) composer.consume(typographyKey)).labelSmall;
                TextComposables.Text(valueText, null, 0L, 0L, FontWeights.EMPHASIZED, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 196608, 0, 65502);
                // The bar's size is derived from fraction l, filled with the given color and
                // clipped to the theme's extra-small shape.
                ModifierDrawBox.drawBox(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.c(androidx.compose.foundation.layout.c.a, l), 4.0f, 0.0f, 2), color, ((ShapeSet) composer.consume(LocalShapes.key)).extraSmall), composer, 0);
                final String labelText = (String) p.first;
                final TextStyleSpec labelStyle = ((TypographySet) composer.consume(typographyKey)).labelSmall;
                // The category label is taken from the point's first field and drawn at 8 sp.
                TextComposables.Text(labelText, null, 0L, FontSizes.sp(8), null, 0L, null, 0L, 0, false, 1, 0, labelStyle, composer, 3072, 3072, 57334);
                // Closes the per-item column node; without it the next column would nest inside
                // this one.
                composer.end(true);
            }

            // Closes the replace group opened before the loop.
            composer.end(false);
            // Closes the outer row node.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Registers a restarter holding the same list, color, modifier and bits so this chart can
        // be recomposed in isolation.
        final ScopeUpdate scope2 = composer.endRestartGroup();
        if (scope2 != null) {
            scope2.updateBlock = new Width(weightedTopN, color, modifier, changesBitfield, 1);
        }
    }

    // ============================================================
    // Диаграмма приёмок и отгрузок с легендой
    // ============================================================

    /**
     * Отрисовывает диаграмму приёмок и отгрузок и под ней легенду с цветными маркерами.
     */
    public static final void drawLegendBars(final List receiptShipmentDataPoints,
                                            final Modifier2 modifier, final ComposerScope composer,
                                            final int changesBitfield) {
        // Each path through this method ends the restart group exactly once: either in the empty
        // branch or at the end.
        composer.startRestartGroup(-2064037002);
        // Only the list's change state is added to the caller's bits; the modifier is not checked
        // here.
        final int invalid = (composer.changed(receiptShipmentDataPoints) ? 4 : 2) | changesBitfield;
        if (composer.shouldExecute(invalid & 1, (invalid & 0x13) != 18)) {
            if (receiptShipmentDataPoints.isEmpty()) {
                final ScopeUpdate scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new LegendBarsRestarter(receiptShipmentDataPoints, modifier, changesBitfield, 0);
                }
                return;
            }

            // Максимальные значения каждого ряда
            final Iterator iterator = receiptShipmentDataPoints.iterator();
            if (!iterator.hasNext()) {
                CollectionErrors.throwEmpty();
                return;
            }
            // Each point's second field is itself a pair whose first field is the receipt value
            // and whose second is the shipment value.
            float maxInbound = ((Number) ((ChartDataPoint) ((ChartDataPoint) iterator.next()).second).first).floatValue();
            while (iterator.hasNext()) {
                maxInbound = Math.max(maxInbound, ((Number) ((ChartDataPoint) ((ChartDataPoint) iterator.next()).second).first).floatValue());
            }
            // Each series maximum is clamped to at least 1 before the two are combined.
            if (maxInbound < 1.0f) {
                maxInbound = 1.0f;
            }
            final Iterator iterator1 = receiptShipmentDataPoints.iterator();
            if (!iterator1.hasNext()) {
                CollectionErrors.throwEmpty();
                return;
            }
            // Same scan as above over the shipment series, using a fresh iterator.
            float maxOutbound = ((Number) ((ChartDataPoint) ((ChartDataPoint) iterator1.next()).second).second).floatValue();
            while (iterator1.hasNext()) {
                maxOutbound = Math.max(maxOutbound, ((Number) ((ChartDataPoint) ((ChartDataPoint) iterator1.next()).second).second).floatValue());
            }
            // Common scale for both series: receipts max 0 and shipments max 5 give max(1, 5) = 5,
            // so both bar sets share one vertical scale.
            final float maxValue = Math.max(maxInbound, !(maxOutbound < 1.0f) ? maxOutbound : 1.0f);

            // Outer column holds the canvas followed by the legend row, top-aligned and
            // start-aligned.
            final ColumnMeasurePolicy columnLayout = ColumnLayout2.columnMeasurePolicy(ComposeScope2.TOP, AlignmentSpec.START, composer, 0);
            final int snapshotKey = composer.compoundKeyHash;
            final NodeHolder initNode = composer.currentCompositionLocalMap();
            final Modifier2 composedModifier = ProducerUtilsKt.composeWithGroup(composer, modifier);
            final DefaultValueFactory setInitialBlock = ComposeNodeSlots.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(setInitialBlock);
            } else {
                composer.useNode();
            }
            final NodeSetter setMeasurePolicy = ComposeNodeSlots.SET_MEASURE_POLICY;
            ComposeNodeSetter.set(composer, setMeasurePolicy, columnLayout);
            final NodeSetter setLocals = ComposeNodeSlots.SET_RESOLVED_LOCALS;
            ComposeNodeSetter.set(composer, setLocals, initNode);
            final NodeSetter setKeyHash = ComposeNodeSlots.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), snapshotKey)) {
                Builders.applyCompositeKeyHash(snapshotKey, composer, snapshotKey, setKeyHash);
            }
            final NodeSetter setModifier = ComposeNodeSlots.SET_MODIFIER;
            ComposeNodeSetter.set(composer, setModifier, composedModifier);

            // Область рисования диаграммы
            final Modifier2 fillMaxWidth = ComposeScope.defaultModifier().then(androidx.compose.foundation.layout.c.a);
            // The drawer is rebuilt when the list or the scale changes, or when nothing has been
            // remembered yet; otherwise the cached drawer is reused.
            final boolean changed = composer.changed(receiptShipmentDataPoints) | composer.changedFloat(maxValue);
            Object obj2 = composer.rememberedValue();
            if (changed || obj2 == ComposerConstants.EMPTY) {
                obj2 = new LegendBarsDrawer(receiptShipmentDataPoints, maxValue);
                composer.updateRememberedValue(obj2);
            }
            // The canvas draws through the remembered drawer using the full-width modifier built
            // above.
            CanvasComposables.drawCanvas(0, composer, (OneArgCallback) obj2, fillMaxWidth);

            // Легенда
            final Modifier2 labelsModifier = androidx.compose.foundation.layout.a.n(
                    ModifierCompanion.INSTANCE, 0.0f, 8.0f, 0.0f, 0.0f, 13);

            // Legend row: entries spaced 16 apart and vertically centered; it reuses the
            // constructor and setters captured for the outer column.
            final ColumnLayout outerColumn = BoxLayoutHelper.rowMeasurePolicy(new SpacedArrangement(16.0f), AlignmentSpec.CENTER_VERTICALLY, composer, 54);
            final int snapshotKey2 = composer.compoundKeyHash;
            final NodeHolder initNode2 = composer.currentCompositionLocalMap();
            final Modifier2 composedLabelsModifier = ProducerUtilsKt.composeWithGroup(composer, labelsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(setInitialBlock);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(composer, setMeasurePolicy, outerColumn);
            ComposeNodeSetter.set(composer, setLocals, initNode2);
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), snapshotKey2)) {
                Builders.applyCompositeKeyHash(snapshotKey2, composer, snapshotKey2, setKeyHash);
            }
            ComposeNodeSetter.set(composer, setModifier, composedLabelsModifier);

            // Legend entries are passed bits 54, so drawLabelRow sees (54 & 0x13) == 18 and may
            // skip re-emitting when composition allows.
            drawLabelRow("Приемки", Color2.fromArgb(4282090230L), composer, 54);
            drawLabelRow("Отгрузки", Color2.fromArgb(4293870660L), composer, 54);

            // The first end closes the legend row and the second closes the outer column; the
            // order mirrors the node starts.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate r6 = composer.endRestartGroup();
        if (r6 != null) {
            r6.updateBlock = new LegendBarsRestarter(receiptShipmentDataPoints, modifier, changesBitfield, 1);
        }
    }

    /**
     * Строка легенды: цветной маркер и подпись.
     */
    public static final void drawLabelRow(final String text, final long color, final ComposerScope composer,
                                          final int changesBitfield) {
        composer.startRestartGroup(1870985476);
        // Skipping is decided solely from the caller-supplied bits; text and color are not
        // compared here.
        if (composer.shouldExecute(changesBitfield & 1, (changesBitfield & 0x13) != 18)) {
            final Alignment alignment = AlignmentSpec.CENTER_VERTICALLY;
            // Row with 4 spacing between the colored marker and its caption.
            final ColumnLayout rowHorizontalArrangement = BoxLayoutHelper.rowMeasurePolicy(new SpacedArrangement(4.0f), alignment, composer, 54);
            final int runtimeSnapshot = composer.compoundKeyHash;
            final NodeHolder reference = composer.currentCompositionLocalMap();
            final ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            final Modifier2 composed = ProducerUtilsKt.composeWithGroup(composer, modifier);
            final DefaultValueFactory initBlock = ComposeNodeSlots.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(initBlock);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(composer, ComposeNodeSlots.SET_MEASURE_POLICY, rowHorizontalArrangement);
            ComposeNodeSetter.set(composer, ComposeNodeSlots.SET_RESOLVED_LOCALS, reference);
            final NodeSetter updateBlock2_2 = ComposeNodeSlots.SET_COMPOSITE_KEY_HASH;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), runtimeSnapshot)) {
                Builders.applyCompositeKeyHash(runtimeSnapshot, composer, runtimeSnapshot, updateBlock2_2);
            }
            ComposeNodeSetter.set(composer, ComposeNodeSlots.SET_MODIFIER, composed);

            // Цветной маркер
            ModifierDrawBox.drawBox(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.k(modifier, 8.0f), color, DEFAULT_TEXT_STYLE), composer, 0);

            final long textSp = FontSizes.sp(10);
            // Caption is drawn at 10 sp in the secondary text color.
            TextComposables.Text(text, null, ColorKt.secondaryTextColor, textSp, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);

            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate r7 = composer.endRestartGroup();
        if (r7 != null) {
            // The restarter captures text and color so the legend entry can be recomposed alone.
            r7.updateBlock = new LabelRowRestarter(changesBitfield, 0, color, text);
        }
    }

    // ============================================================
    // Доли от общей суммы значений
    // ============================================================

    /**
     * Отрисовывает диаграмму, где каждое значение показано как доля от общей суммы.
     */
    public static final void drawStackedTotal(final List totalData, final List topNData,
                                              final Modifier2 modifier, final ComposerScope composer,
                                              final int changesBitfield) {
        composer.startRestartGroup(1764320577);
        // The modifier's instance change adds 256 or 128, placing its bits at positions 7 and 8
        // next to the list bits at 1 and 2.
        final int invalid = (composer.changed(totalData) ? 4 : 2) | changesBitfield | (composer.changedInstance(modifier) ? 256 : 128);
        if (composer.shouldExecute(invalid & 1, (invalid & 0x93) != 146)) {
            if (totalData.isEmpty()) {
                final ScopeUpdate scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new StackedTotalRestarter(totalData, topNData, modifier, changesBitfield, 0);
                }
                return;
            }
            // The sum is accumulated in double and narrowed to float once, reducing rounding drift
            // over many points.
            final Iterator iterator = totalData.iterator();
            double sum = 0.0;
            while (iterator.hasNext()) {
                sum += (double) ((Number) ((ChartDataPoint) iterator.next()).second).floatValue();
            }
            // An all-zero list yields total 0, which is still passed to the drawer unchanged.
            final float total = (float) sum;

            // topNData affects only whether the drawer is rebuilt, not the skip decision above.
            final boolean changed = composer.changed(totalData) | composer.changedFloat(total) | composer.changed(topNData);
            Object obj = composer.rememberedValue();
            if (changed || obj == ComposerConstants.EMPTY) {
                obj = new AdjustStockLambda(totalData, total, topNData);
                composer.updateRememberedValue(obj);
            }
            // Shifting right by 6 and masking with 0xe moves the modifier bits into the canvas's
            // own modifier slot: a changed modifier gives 256 >> 6 = 4, and 4 & 0xe = 4.
            CanvasComposables.drawCanvas(invalid >> 6 & 0xe, composer, (OneArgCallback) obj, modifier);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate r6 = composer.endRestartGroup();
        // Registers a restarter carrying both lists, the modifier and the bits for later
        // recomposition.
        if (r6 != null) {
            r6.updateBlock = new StackedTotalRestarter(totalData, topNData, modifier, changesBitfield, 1);
        }
    }
}
