/*
 * Immutable value holding what an analytics dashboard shows: the organizations and the chosen one,
 * the period, loading and error flags, stock, purchase, sales, tax and margin figures, operation
 * counts, several lists and a KpiSummary. All fields are final, so a changed state is a new
 * instance, built either by the constructor or by copy$default. copy$default takes each field from
 * an old instance or from an argument, chosen by a bit mask. equals, hashCode and toString each
 * walk the same 27 fields in declaration order.
 */
package unnamed;

import java.util.List;

public final class AnalyticsState {
    public final List organizations;
    /**
     * The only boxed field; hashCode checks it for null and folds in 0 instead of calling hashCode
     * on it.
     */
    public final Integer selectedOrgId;
    public final DashboardPeriod period;
    public final boolean isLoading;
    /**
     * Like selectedOrgId and taxSystem, null is accepted here: hashCode tests it first and uses 0
     * for null.
     */
    public final String error;
    public final float stockCount;
    public final float stockValue;
    public final int goodsCount;
    public final float purchaseTotal;
    public final float salesTotal;
    public final int tasksCompleted;
    public final List dynamics;
    public final List topProducts;
    public final List tasksByStatus;
    public final List recentOperations;
    public final boolean vatRegistered;
    public final int vatRate;
    public final String taxSystem;
    public final float taxRate;
    public final float vatOnPurchases;
    public final float vatPayable;
    public final float marginTotal;
    public final float marginPercent;
    public final int receiptsCount;
    public final int shipmentsCount;
    public final int operationsCount;
    /**
     * Unlike the null-checked fields, equals and hashCode call methods on financialSummary
     * directly, as hashCode also does on organizations and period, so these are expected to be
     * non-null.
     */
    public final KpiSummary financialSummary;

    /**
     * Stores every argument as given without checks; List arguments are kept by reference rather
     * than copied, so later changes to a passed list show through this state.
     */
    public AnalyticsState(List organizations, Integer selectedOrgId, DashboardPeriod period, boolean isLoading, String error, float stockCount, float stockValue, int goodsCount, float purchaseTotal, float salesTotal, int tasksCompleted, List dynamics, List topProducts, List tasksByStatus, List recentOperations, boolean vatRegistered, int vatRate, String taxSystem, float taxRate, float vatOnPurchases, float vatPayable, float marginTotal, float marginPercent, int receiptsCount, int shipmentsCount, int operationsCount, KpiSummary financialSummary) {
        this.organizations = organizations;
        this.selectedOrgId = selectedOrgId;
        this.period = period;
        this.isLoading = isLoading;
        this.error = error;
        this.stockCount = stockCount;
        this.stockValue = stockValue;
        this.goodsCount = goodsCount;
        this.purchaseTotal = purchaseTotal;
        this.salesTotal = salesTotal;
        this.tasksCompleted = tasksCompleted;
        this.dynamics = dynamics;
        this.topProducts = topProducts;
        this.tasksByStatus = tasksByStatus;
        this.recentOperations = recentOperations;
        this.vatRegistered = vatRegistered;
        this.vatRate = vatRate;
        this.taxSystem = taxSystem;
        this.taxRate = taxRate;
        this.vatOnPurchases = vatOnPurchases;
        this.vatPayable = vatPayable;
        this.marginTotal = marginTotal;
        this.marginPercent = marginPercent;
        this.receiptsCount = receiptsCount;
        this.shipmentsCount = shipmentsCount;
        this.operationsCount = operationsCount;
        this.financialSummary = financialSummary;
    }

    /**
     * Bit k of mask, counted from 0 in parameter order, set means keep the field of
     * analyticsState, clear means use the argument. Bits 0 to 26 are tested, from 1 for
     * organizations to 67108864 (2^26) for financialSummary; higher bits are ignored. Example: to
     * replace only isLoading (bit 3, value 8), pass 134217727 - 8 = 134217719 so every other field
     * is copied. With mask 0 analyticsState is never read and the result matches a plain
     * constructor call.
     */
    public static AnalyticsState copy$default(AnalyticsState analyticsState, List organizations, Integer selectedOrgId, DashboardPeriod period, boolean isLoading, String error, float stockCount, float stockValue, int goodsCount, float purchaseTotal, float salesTotal, int tasksCompleted, List dynamics, List topProducts, List tasksByStatus, List recentOperations, boolean vatRegistered, int vatRate, String taxSystem, float taxRate, float vatOnPurchases, float vatPayable, float marginTotal, float marginPercent, int receiptsCount, int shipmentsCount, int operationsCount, KpiSummary financialSummary, int mask) {
        // Bit 0 (value 1) covers organizations; each following line tests the next doubled bit.
        List organizations2 = (mask & 1) != 0 ? analyticsState.organizations : organizations;
        Integer selectedOrgId2 = (mask & 2) != 0 ? analyticsState.selectedOrgId : selectedOrgId;
        DashboardPeriod period2 = (mask & 4) != 0 ? analyticsState.period : period;
        boolean isLoading2 = (mask & 8) != 0 ? analyticsState.isLoading : isLoading;
        String error2 = (mask & 16) != 0 ? analyticsState.error : error;
        float stockCount2 = (mask & 32) != 0 ? analyticsState.stockCount : stockCount;
        float stockValue2 = (mask & 64) != 0 ? analyticsState.stockValue : stockValue;
        int goodsCount2 = (mask & 128) != 0 ? analyticsState.goodsCount : goodsCount;
        float purchaseTotal2 = (mask & 256) != 0 ? analyticsState.purchaseTotal : purchaseTotal;
        float salesTotal2 = (mask & 512) != 0 ? analyticsState.salesTotal : salesTotal;
        int tasksCompleted2 = (mask & 1024) != 0 ? analyticsState.tasksCompleted : tasksCompleted;
        List dynamics2 = (mask & 2048) != 0 ? analyticsState.dynamics : dynamics;
        List topProducts2 = (mask & 4096) != 0 ? analyticsState.topProducts : topProducts;
        List tasksByStatus2 = (mask & 8192) != 0 ? analyticsState.tasksByStatus : tasksByStatus;
        List recentOperations2 = (mask & 16384) != 0 ? analyticsState.recentOperations : recentOperations;
        // From here the constant is written before mask, which does not change the test; 32768 is
        // bit 15, vatRegistered.
        boolean vatRegistered2 = (32768 & mask) != 0 ? analyticsState.vatRegistered : vatRegistered;
        int vatRate2 = (65536 & mask) != 0 ? analyticsState.vatRate : vatRate;
        String taxSystem2 = (131072 & mask) != 0 ? analyticsState.taxSystem : taxSystem;
        float taxRate2 = (262144 & mask) != 0 ? analyticsState.taxRate : taxRate;
        float vatOnPurchases2 = (524288 & mask) != 0 ? analyticsState.vatOnPurchases : vatOnPurchases;
        float vatPayable2 = (1048576 & mask) != 0 ? analyticsState.vatPayable : vatPayable;
        float marginTotal2 = (2097152 & mask) != 0 ? analyticsState.marginTotal : marginTotal;
        float marginPercent2 = (4194304 & mask) != 0 ? analyticsState.marginPercent : marginPercent;
        int receiptsCount2 = (8388608 & mask) != 0 ? analyticsState.receiptsCount : receiptsCount;
        int shipmentsCount2 = (16777216 & mask) != 0 ? analyticsState.shipmentsCount : shipmentsCount;
        int operationsCount2 = (33554432 & mask) != 0 ? analyticsState.operationsCount : operationsCount;
        // Bit 26 is the last one tested; for any field whose bit is set, the argument passed for
        // it has no effect.
        KpiSummary financialSummary2 = (67108864 & mask) != 0 ? analyticsState.financialSummary : financialSummary;
        // Argument order must follow the constructor's parameters exactly, because many neighbours
        // share a type (float, int, List) and a swap would still compile.
        return new AnalyticsState(organizations2, selectedOrgId2, period2, isLoading2, error2, stockCount2, stockValue2, goodsCount2, purchaseTotal2, salesTotal2, tasksCompleted2, dynamics2, topProducts2, tasksByStatus2, recentOperations2, vatRegistered2, vatRate2, taxSystem2, taxRate2, vatOnPurchases2, vatPayable2, marginTotal2, marginPercent2, receiptsCount2, shipmentsCount2, operationsCount2, financialSummary2);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference skips all 27 field comparisons.
        if (this == obj) {
            return true;
        }
        // Any object that is not an AnalyticsState, including null, is unequal.
        if (!(obj instanceof AnalyticsState)) {
            return false;
        }
        AnalyticsState analyticsState = (AnalyticsState) obj;
        // Floats go through Float.compare, so NaN equals NaN while 0.0f and -0.0f differ; period
        // is compared with ==, ints and booleans with ==, the other object fields through o82.a,
        // and financialSummary through its own equals.
        return o82.a(this.organizations, analyticsState.organizations) && o82.a(this.selectedOrgId, analyticsState.selectedOrgId) && this.period == analyticsState.period && this.isLoading == analyticsState.isLoading && o82.a(this.error, analyticsState.error) && Float.compare(this.stockCount, analyticsState.stockCount) == 0 && Float.compare(this.stockValue, analyticsState.stockValue) == 0 && this.goodsCount == analyticsState.goodsCount && Float.compare(this.purchaseTotal, analyticsState.purchaseTotal) == 0 && Float.compare(this.salesTotal, analyticsState.salesTotal) == 0 && this.tasksCompleted == analyticsState.tasksCompleted && o82.a(this.dynamics, analyticsState.dynamics) && o82.a(this.topProducts, analyticsState.topProducts) && o82.a(this.tasksByStatus, analyticsState.tasksByStatus) && o82.a(this.recentOperations, analyticsState.recentOperations) && this.vatRegistered == analyticsState.vatRegistered && this.vatRate == analyticsState.vatRate && o82.a(this.taxSystem, analyticsState.taxSystem) && Float.compare(this.taxRate, analyticsState.taxRate) == 0 && Float.compare(this.vatOnPurchases, analyticsState.vatOnPurchases) == 0 && Float.compare(this.vatPayable, analyticsState.vatPayable) == 0 && Float.compare(this.marginTotal, analyticsState.marginTotal) == 0 && Float.compare(this.marginPercent, analyticsState.marginPercent) == 0 && this.receiptsCount == analyticsState.receiptsCount && this.shipmentsCount == analyticsState.shipmentsCount && this.operationsCount == analyticsState.operationsCount && this.financialSummary.equals(analyticsState.financialSummary);
    }

    @Override
    public final int hashCode() {
        // Builds the hash by folding fields into a running int in the same order equals compares
        // them, starting from organizations times 31; each d20 or uw4 call receives the running
        // value and 31.
        int hash = this.organizations.hashCode() * 31;
        Integer orgId = this.selectedOrgId;
        // A null selectedOrgId adds 0 before the next multiply by 31; error and taxSystem get the
        // same treatment further down.
        int withOrgId = (hash + (orgId == null ? 0 : orgId.hashCode())) * 31;
        int withLoading = uw4.d((this.period.hashCode() + withOrgId) * 31, 31, this.isLoading);
        String error = this.error;
        // The float fields stockCount and stockValue go through d20.a, while int fields such as
        // goodsCount go through d20.b.
        int withStock = d20.a(d20.a((withLoading + (error == null ? 0 : error.hashCode())) * 31, 31, this.stockCount), 31, this.stockValue);
        int withTotals = d20.a(d20.a(d20.b(this.goodsCount, withStock, 31), 31, this.purchaseTotal), 31, this.salesTotal);
        int withTasks = d20.b(this.tasksCompleted, withTotals, 31);
        int withDynamics = uw4.e(this.dynamics, withTasks, 31);
        int withTopProducts = uw4.e(this.topProducts, withDynamics, 31);
        int withTaskStats = uw4.e(this.tasksByStatus, withTopProducts, 31);
        int withVat = uw4.d(uw4.e(this.recentOperations, withTaskStats, 31), 31, this.vatRegistered);
        int withVatRate = d20.b(this.vatRate, withVat, 31);
        String taxSystem = this.taxSystem;
        // The five float figures from taxRate to marginPercent are folded in one nested chain,
        // innermost first, so taxRate enters before vatOnPurchases.
        int withMargins = d20.a(d20.a(d20.a(d20.a(d20.a((withVatRate + (taxSystem != null ? taxSystem.hashCode() : 0)) * 31, 31, this.taxRate), 31, this.vatOnPurchases), 31, this.vatPayable), 31, this.marginTotal), 31, this.marginPercent);
        int withReceipts = d20.b(this.receiptsCount, withMargins, 31);
        int withShipments = d20.b(this.shipmentsCount, withReceipts, 31);
        int withOperations = d20.b(this.operationsCount, withShipments, 31);
        // financialSummary is added last, with no further multiply by 31.
        return this.financialSummary.hashCode() + withOperations;
    }

    @Override
    public final String toString() {
        // Output starts with the class name and lists the fields in declaration order; the lists
        // and financialSummary print through their own toString.
        StringBuilder builder = new StringBuilder("AnalyticsState(organizations=");
        builder.append(this.organizations);
        builder.append(", selectedOrgId=");
        builder.append(this.selectedOrgId);
        builder.append(", period=");
        builder.append(this.period);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(", stockCount=");
        builder.append(this.stockCount);
        builder.append(", stockValue=");
        builder.append(this.stockValue);
        builder.append(", goodsCount=");
        builder.append(this.goodsCount);
        builder.append(", purchaseTotal=");
        builder.append(this.purchaseTotal);
        builder.append(", salesTotal=");
        builder.append(this.salesTotal);
        builder.append(", tasksCompleted=");
        builder.append(this.tasksCompleted);
        builder.append(", dynamics=");
        builder.append(this.dynamics);
        builder.append(", topProducts=");
        builder.append(this.topProducts);
        builder.append(", tasksByStatus=");
        builder.append(this.tasksByStatus);
        builder.append(", recentOperations=");
        builder.append(this.recentOperations);
        builder.append(", vatRegistered=");
        builder.append(this.vatRegistered);
        builder.append("");
        builder.append(this.vatRate);
        builder.append(", taxSystem=");
        builder.append(this.taxSystem);
        builder.append("");
        builder.append(this.taxRate);
        builder.append(", vatOnPurchases=");
        builder.append(this.vatOnPurchases);
        builder.append(", vatPayable=");
        builder.append(this.vatPayable);
        builder.append(", marginTotal=");
        builder.append(this.marginTotal);
        builder.append(", marginPercent=");
        builder.append(this.marginPercent);
        builder.append(", receiptsCount=");
        builder.append(this.receiptsCount);
        builder.append(", shipmentsCount=");
        builder.append(this.shipmentsCount);
        builder.append(", operationsCount=");
        builder.append(this.operationsCount);
        builder.append(", financialSummary=");
        builder.append(this.financialSummary);
        builder.append(")");
        return builder.toString();
    }
}
