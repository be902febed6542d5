/*
 * Draws the body of a subscription card inside a column. A header row holds a warning icon, a bold
 * title and, when active, an add button. An active subscription then shows its end date and an
 * action button. An inactive one shows the price per period, a payment note, up to four feature
 * bullets, a warning when payments are off, and a full-width pay button. An optional message
 * closes the card. Each layout node is opened with the same create-or-reuse sequence and closed
 * with endGroup(true).
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import java.time.Instant;
import java.time.ZoneId;
import java.util.List;

public final class PaymentInfoContent implements ComposableContent {
    public final boolean isActive;
    /**
     * Expected as an ISO-8601 instant for Instant.parse. Null or blank shows a dash instead.
     */
    public final String activeUntil;
    public final ActionCallback onActiveAction;
    public final boolean activeActionLoading;
    public final String price;
    public final int periodDays;
    /**
     * Only the first four entries are rendered as bullets. An empty list renders no bullet rows.
     */
    public final List<String> features;
    public final boolean paymentsEnabled;
    public final boolean paymentLoading;
    public final ActionCallback onPay;
    /**
     * Optional footer text. Null or blank hides it.
     */
    public final String message;
    public final String title;

    public PaymentInfoContent(boolean isActive, String activeUntil, ActionCallback onActiveAction, boolean activeActionLoading, String price, int periodDays, List<String> features, boolean paymentsEnabled, boolean paymentLoading, ActionCallback onPay, String message, String title) {
        this.isActive = isActive;
        this.activeUntil = activeUntil;
        this.onActiveAction = onActiveAction;
        this.activeActionLoading = activeActionLoading;
        this.price = price;
        this.periodDays = periodDays;
        this.features = features;
        this.paymentsEnabled = paymentsEnabled;
        this.paymentLoading = paymentLoading;
        this.onPay = onPay;
        this.message = message;
        this.title = title;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Unboxes the changed flags and delegates to the typed overload. The scope cast fails fast
        // on a wrong argument type.
        invoke((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(ColumnScope scope, Composer composer, int changed) {
        scope.getClass();
        // The second argument is false only when changed & 0x11 equals 16, that is, when bit 4 is
        // set and bit 0 is clear. That case lets the composer skip the body.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // The whole column gets 16 of padding on every side and 12 of spacing between its
            // children.
            Modifier2 padded = androidx.compose.foundation.layout.a.k(ModifierCompanion.INSTANCE, 16.0F);
            ColumnMeasurePolicy measurePolicy = ColumnLayout2.measurePolicy(new SpacedArrangement(12.0F), AlignmentSpec.columnHorizontal, composer, 6);
            int compoundKey = composer.compoundKeyHash;
            NodeHolder localMap = composer.currentNodeHolder();
            Modifier2 withModifier = ProducerUtilsKt.composeWithGroup(composer, padded);
            ComposeBlocks.INSTANCE.getClass();
            LayoutNodeFactory constructor = ComposeNodeSlots.constructor;
            // Every node below repeats this sequence: start a reusable node, create it when
            // inserting or reuse the existing one, then apply the measure policy, the local map,
            // the key hash and the modifier. The sequence must stay identical across
            // recompositions so that the slots line up.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
            ComposeNodeSetter.set(composer, setMeasurePolicy, measurePolicy);
            NodeSetter setLocalMap = ComposeNodeSlots.setLocalMap;
            ComposeNodeSetter.set(composer, setLocalMap, localMap);
            NodeSetter setCompositeKeyHash = ComposeNodeSlots.setCompositeKeyHash;
            // The composite key hash is rewritten only on insert or when the stored slot no longer
            // matches. This avoids a redundant node update.
            if (composer.inserting || !ComparisonUtils.areEqual(composer.nextSlot(), Integer.valueOf(compoundKey))) {
                ComposeRecomposer.updateNode(compoundKey, composer, compoundKey, setCompositeKeyHash);
            }
            NodeSetter setModifier = ComposeNodeSlots.setModifier;
            ComposeNodeSetter.set(composer, setModifier, withModifier);
            FillElement fillElement = androidx.compose.foundation.layout.c.a;
            Alignment alignment = AlignmentSpec.rowVertical;
            // The header row fills the width. Its first child is the icon-and-title row, and its
            // optional second child is the add button.
            ColumnLayout headerRow = BoxLayoutHelper.createColumnLayout(ReceiptScreens.headerArrangement, alignment, composer, 54);
            int headerKey = composer.compoundKeyHash;
            NodeHolder headerLocalMap = composer.currentNodeHolder();
            Modifier2 headerModifier = ProducerUtilsKt.composeWithGroup(composer, fillElement);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(composer, setMeasurePolicy, headerRow);
            ComposeNodeSetter.set(composer, setLocalMap, headerLocalMap);
            if (composer.inserting || !ComparisonUtils.areEqual(composer.nextSlot(), Integer.valueOf(headerKey))) {
                ComposeRecomposer.updateNode(headerKey, composer, headerKey, setCompositeKeyHash);
            }
            ComposeNodeSetter.set(composer, setModifier, headerModifier);
            ColumnLayout titleRow = BoxLayoutHelper.createColumnLayout(new SpacedArrangement(8.0F), alignment, composer, 54);
            int titleKey = composer.compoundKeyHash;
            NodeHolder titleLocalMap = composer.currentNodeHolder();
            Modifier2 titleModifier = ProducerUtilsKt.composeWithGroup(composer, ModifierCompanion.INSTANCE);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(composer, setMeasurePolicy, titleRow);
            ComposeNodeSetter.set(composer, setLocalMap, titleLocalMap);
            if (composer.inserting || !ComparisonUtils.areEqual(composer.nextSlot(), Integer.valueOf(titleKey))) {
                ComposeRecomposer.updateNode(titleKey, composer, titleKey, setCompositeKeyHash);
            }
            ComposeNodeSetter.set(composer, setModifier, titleModifier);
            ComposableSurface.icon(IconsHolder.getWarningIcon(), null, null, ((AppColorScheme) composer.consume(LocalContentColor.KEY)).primary, composer, 48, 4);
            TextStyle titleStyle = ((AppTypography) composer.consume(LocalTypography.KEY)).titleMedium;
            FontWeight fontWeight = FontWeight.Bold;
            TextComposable.Text(this.title, null, 0L, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65502);
            // Closes the icon-and-title row node.
            composer.endGroup(true);
            if (this.isActive) {
                // Both branches open a replace group with their own key, even when the group is
                // empty. The group structure therefore stays consistent when isActive flips.
                composer.startReplaceGroup(-835363457);
                ButtonColorSet buttonColors = TextStyleProvider.textStyle(0L, ((AppColorScheme) composer.consume(LocalContentColor.KEY)).primaryContainer, ((AppColorScheme) composer.consume(LocalContentColor.KEY)).onPrimaryContainer, composer, 207);
                Object onClick = composer.nextSlot();
                // The click handler is created only while the slot is still empty. It is then
                // stored and reused on later recompositions.
                if (onClick == ComposerConstants.EMPTY) {
                    onClick = new ClickHandler(5);
                    composer.updateValue(onClick);
                }
                ButtonComposable.render((ActionCallback) onClick, Icons.Add, null, false, null, null, buttonColors, null, null, null, composer, 3126, 1908);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-834915073);
                composer.endGroup(false);
            }
            // Closes the header row node.
            composer.endGroup(true);
            if (this.isActive) {
                composer.startReplaceGroup(64167564);
                String until = this.activeUntil;
                String untilText;
                if (until != null && !StringUtils.isBlank(until)) {
                    Object formatted;
                    try {
                        // The instant is formatted in the device's default time zone. Any parse or
                        // format failure is caught and wrapped in a ResultFailure.
                        Instant instant = Instant.parse(until);
                        formatted = DateFormatHolder.createDateFormatter().withZone(ZoneId.systemDefault()).format(instant);
                    } catch (Throwable th) {
                        formatted = new ResultFailure(th);
                    }
                    // An unparsable date falls back to its first 10 characters
                    String shortDate = StringUtils.truncate(10, until);
                    untilText = (String) (formatted instanceof ResultFailure ? shortDate : formatted);
                } else {
                    // A null or blank end date shows an em dash after the label.
                    untilText = "—";
                }
                String activeText = PathBuilderHelper.concat("Активна до ", untilText);
                TextStyle activeStyle = ((AppTypography) composer.consume(LocalTypography.KEY)).bodyMedium;
                TextComposable.Text(activeText, null, ((AppColorScheme) composer.consume(LocalContentColor.KEY)).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, activeStyle, composer, 0, 0, 65530);
                boolean loading = this.activeActionLoading;
                // The button content is remembered under a fixed key with the loading flag. The
                // button itself is disabled while the action is loading.
                ComposableLambda actionContent = ComposableLambdas.rememberLambda(879136239, new ScreenButtonContent(6, loading), composer);
                ActionCallback onActiveAction = this.onActiveAction;
                IconButtonSlot.plainButton(onActiveAction, null, !loading, null, null, null, null, actionContent, composer, 805306368, 506);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(64802723);
                // Joins the price, the currency sign and the day count. For example, price "299"
                // with periodDays 30 gives "299 ₽ / 30 дн.".
                String priceText = this.price + " ₽ / " + this.periodDays + " дн.";
                TextStyle priceStyle = ((AppTypography) composer.consume(LocalTypography.KEY)).titleLarge;
                TextComposable.Text(priceText, null, 0L, 0L, FontWeight.Thin, 0L, null, 0L, 0, false, 0, 0, priceStyle, composer, 196608, 0, 65502);
                TextStyle noteStyle = ((AppTypography) composer.consume(LocalTypography.KEY)).bodySmall;
                TextComposable.Text("Оплата через ЮKassa. После оплаты вернитесь в приложение — статус обновится автоматически.", null, ColorKt.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 390, 0, 65530);
                if (!this.features.isEmpty()) {
                    composer.startReplaceGroup(65260066);
                    // Each feature gets its own row node holding a primary-coloured bullet and the
                    // text. For example, six features produce four rows.
                    for (String feature : (List<String>) CollectionUtils2.take(this.features, 4)) {
                        ColumnLayout bulletRow = BoxLayoutHelper.createColumnLayout(new SpacedArrangement(8.0F), AlignmentSpec.bulletVertical, composer, 54);
                        int rowKey = composer.compoundKeyHash;
                        NodeHolder rowLocalMap = composer.currentNodeHolder();
                        Modifier2 rowModifier = ProducerUtilsKt.composeWithGroup(composer, ModifierCompanion.INSTANCE);
                        ComposeBlocks.INSTANCE.getClass();
                        LayoutNodeFactory rowConstructor = ComposeNodeSlots.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(rowConstructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.set(composer, ComposeNodeSlots.setMeasurePolicy, bulletRow);
                        ComposeNodeSetter.set(composer, ComposeNodeSlots.setLocalMap, rowLocalMap);
                        NodeSetter rowKeySetter = ComposeNodeSlots.setCompositeKeyHash;
                        if (composer.inserting || !ComparisonUtils.areEqual(composer.nextSlot(), Integer.valueOf(rowKey))) {
                            ComposeRecomposer.updateNode(rowKey, composer, rowKey, rowKeySetter);
                        }
                        ComposeNodeSetter.set(composer, ComposeNodeSlots.setModifier, rowModifier);
                        TextComposable.Text("•", null, ((AppColorScheme) composer.consume(LocalContentColor.KEY)).primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                        TextComposable.Text(feature, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(LocalTypography.KEY)).bodySmall, composer, 0, 0, 65534);
                        // Closes the bullet row node for this feature.
                        composer.endGroup(true);
                    }
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(65653115);
                    composer.endGroup(false);
                }
                // With payments disabled, an error-coloured notice appears above the pay button,
                // which is still drawn but disabled.
                if (!this.paymentsEnabled) {
                    composer.startReplaceGroup(65724849);
                    TextStyle unavailableStyle = ((AppTypography) composer.consume(LocalTypography.KEY)).bodySmall;
                    TextComposable.Text("Платежи временно недоступны — администратору нужно настроить ЮKassa на сервере.", null, ((AppColorScheme) composer.consume(LocalContentColor.KEY)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, unavailableStyle, composer, 6, 0, 65530);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(65998331);
                    composer.endGroup(false);
                }
                boolean paying = this.paymentLoading;
                // The pay button is enabled only when payments are on and no payment is in
                // progress. For example, paymentsEnabled = true with paying = true gives false.
                boolean payEnabled = this.paymentsEnabled && !paying;
                FillElement fullWidth = androidx.compose.foundation.layout.c.a;
                CornerShape shape = ColorTokens.cornerShape(12.0F);
                ComposableLambda payContent = ComposableLambdas.rememberLambda(-433673165, new ScreenButtonContent(7, paying), composer);
                ActionCallback onPay = this.onPay;
                // The pay button is full width with 12-radius corners. Its content is remembered
                // with the paying flag.
                IconButtonSlot.shapedButton(onPay, fullWidth, payEnabled, shape, null, null, null, null, null, payContent, composer, 805306416, 496);
                composer.endGroup(false);
            }
            String messageText = this.message;
            // Null or blank messages render only an empty replace group, which keeps the group
            // layout stable.
            if (messageText == null || StringUtils.isBlank(messageText)) {
                composer.startReplaceGroup(66853435);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(66765550);
                TextStyle messageStyle = ((AppTypography) composer.consume(LocalTypography.KEY)).bodySmall;
                TextComposable.Text(messageText, null, ColorKt.mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, messageStyle, composer, 384, 0, 65530);
                composer.endGroup(false);
            }
            // Closes the outer column node opened at the start of the body.
            composer.endGroup(true);
            return;
        }
        // Reached when shouldExecute declines. The previous output of this group is kept as is.
        composer.skipToGroupEnd();
    }
}
