/*
 * Composable content blocks for a financial report, each rendering labelled rows from one shared
 * totals object. variant picks the block: 0 for stock figures, 1 for sales and margin, any other
 * value for VAT details and an optional comment. The two-argument constructor always selects
 * variant 1. Each block checks the change bits passed in before emitting rows and otherwise skips
 * to the group end.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

public final class ReportSection implements ThreeArgCallback {
    public final int variant;
    public final NumberFormat numberFormat;
    public final SalesTotals totals;

    public ReportSection(NumberFormat numberFormat, SalesTotals totals) {
        this.variant = 1;
        this.numberFormat = numberFormat;
        this.totals = totals;
    }

    public ReportSection(SalesTotals totals, NumberFormat numberFormat, int i) {
        this.variant = i;
        this.totals = totals;
        this.numberFormat = numberFormat;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        boolean z = false;
        NumberFormat numberFormat = this.numberFormat;
        SalesTotals salesTotals = this.totals;
        switch (i) {
            case 0:
                ComposerScope composerScope = (ComposerScope) obj2;
                int intValue = (Integer) obj3;
                if (composerScope.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    FinancialReportUiKt.InfoRow("Позиций на складе", String.valueOf(salesTotals.positionCount), composerScope, 6);
                    // Amounts are cast to long before formatting, so 1234.9 is shown as 1234 plus
                    // the unit suffix.
                    FinancialReportUiKt.InfoRow("Количество единиц", numberFormat.format((long) salesTotals.unitCount) + " ед.", composerScope, 6);
                    FinancialReportUiKt.InfoRow("Стоимость остатков", numberFormat.format((long) salesTotals.stockValue) + " ₽", composerScope, 6);
                } else {
                    composerScope.skipToGroupEnd();
                }
                return unit;
            case 1:
                ComposerScope composerScope2 = (ComposerScope) obj2;
                int intValue2 = (Integer) obj3;
                if (composerScope2.shouldExecute(intValue2 & 1, (intValue2 & 0x11) != 16)) {
                    FinancialReportUiKt.InfoRow("Продажи (отгрузки)", numberFormat.format((long) salesTotals.shipmentSales) + " ₽", composerScope2, 6);
                    FinancialReportUiKt.InfoRow("Закупки (приёмки)", numberFormat.format((long) salesTotals.purchaseSales) + " ₽", composerScope2, 6);
                    String format = numberFormat.format((long) salesTotals.profit);
                    float f = salesTotals.marginPercent;
                    // Zero margin is shown as 0%; otherwise the value uses one decimal in Russian
                    // locale, so 12.345 becomes 12,3%.
                    FinancialReportUiKt.InfoRow("Маржа", format + " ₽ (" + (f == 0.0f ? "0%" : String.format(new Locale("ru", "RU"), "%.1f%%", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1))) + ")", composerScope2, 6);
                    FinancialReportUiKt.InfoRow("Приёмок", String.valueOf(salesTotals.receiptCount), composerScope2, 6);
                    FinancialReportUiKt.InfoRow("Отгрузок", String.valueOf(salesTotals.shipmentCount), composerScope2, 6);
                    FinancialReportUiKt.InfoRow("Всего операций", String.valueOf(salesTotals.operationCount), composerScope2, 6);
                } else {
                    composerScope2.skipToGroupEnd();
                }
                return unit;
            default:
                ComposerScope composerScope3 = (ComposerScope) obj2;
                int intValue3 = (Integer) obj3;
                if (composerScope3.shouldExecute(intValue3 & 1, (intValue3 & 0x11) != 16)) {
                    String str = salesTotals.vatMode;
                    boolean z2 = salesTotals.vatEnabled;
                    // A non-blank vatMode is shown as is; otherwise the mode text falls back to
                    // one of two fixed labels chosen by vatEnabled.
                    if (str != null && !StringUtils.isBlank(str)) {
                        z = true;
                    }
                    FinancialReportUiKt.InfoRow("Режим", z ? str : z2 ? "С НДС" : "Без НДС", composerScope3, 6);
                    if (z2) {
                        // The two VAT branches use different replace-group keys so switching
                        // vatEnabled replaces the rows instead of reusing them.
                        composerScope3.startReplaceGroup(531080217);
                        // The rate is concatenated without formatting, so it appears as its
                        // default string form followed by %.
                        FinancialReportUiKt.InfoRow("Ставка НДС", salesTotals.vatRate + "%", composerScope3, 6);
                        FinancialReportUiKt.InfoRow("НДС начисленный", numberFormat.format((long) salesTotals.vatAccrued) + " ₽", composerScope3, 6);
                        FinancialReportUiKt.InfoRow("НДС к вычету", numberFormat.format((long) salesTotals.vatDeduction) + " ₽", composerScope3, 6);
                        FinancialReportUiKt.InfoRow("НДС к уплате", numberFormat.format((long) salesTotals.vatPayable) + " ₽", composerScope3, 6);
                        composerScope3.end(false);
                    } else {
                        composerScope3.startReplaceGroup(531429370);
                        FinancialReportUiKt.InfoRow("НДС", "Не начисляется", composerScope3, 54);
                        composerScope3.end(false);
                    }
                    String str2 = salesTotals.comment;
                    // An empty group with its own key is still emitted when there is no comment,
                    // keeping the group structure consistent between the two cases.
                    if (str2 == null) {
                        composerScope3.startReplaceGroup(531525903);
                        composerScope3.end(false);
                    } else {
                        composerScope3.startReplaceGroup(531525904);
                        TextStyleSpec style = ((TypographySet) composerScope3.consume(LocalTypography.key)).bodySmall;
                        // The comment is drawn in body-small style with the secondary text color.
                        TextComposables.Text(str2, null, ColorKt.secondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composerScope3, 384, 0, 65530);
                        composerScope3.end(false);
                    }
                } else {
                    composerScope3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
