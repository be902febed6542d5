package com.seltezo.control.presentation.dashboard

/**
 * Кнопки «Быстрых действий» на главной: **полный набор** и стабильные [id].
 */
enum class DashboardQuickAction(
    val id: String,
) {
    /**
     * These id strings are what gets saved; changing one makes a saved order drop that button and
     * re-add it at the end.
     */
    RECEIPT("receipt"),
    SHIPMENT("shipment"),
    PRODUCTS("products"),
    TASKS("tasks"),
    EDM("edm"),
    CUSTOMER_ORDERS("customer_orders"),
    DOCUMENTS("documents"),
    ;

    companion object {
        /** Полный список в порядке объявления. */
        val defaultOrder: List<DashboardQuickAction> =
            listOf(
                RECEIPT,
                SHIPMENT,
                PRODUCTS,
                TASKS,
                EDM,
                CUSTOMER_ORDERS,
                DOCUMENTS,
            )

        fun fromId(id: String): DashboardQuickAction? = entries.find { it.id == id }

        /**
         * Порядок сохранённых id сохраняется, неизвестные id отбрасываются, недостающие
         * кнопки добавляются в конец в порядке [defaultOrder].
         */
        fun mergeOrder(savedIds: List<String>): List<DashboardQuickAction> {
            // Duplicate saved ids are kept. Example: ["edm", "x", "receipt"] gives EDM, RECEIPT,
            // then SHIPMENT, PRODUCTS, TASKS, CUSTOMER_ORDERS, DOCUMENTS; an empty list gives
            // defaultOrder.
            val fromSaved = savedIds.mapNotNull { fromId(it) }
            val missing = defaultOrder.filter { a -> fromSaved.none { it == a } }
            return fromSaved + missing
        }
    }
}
