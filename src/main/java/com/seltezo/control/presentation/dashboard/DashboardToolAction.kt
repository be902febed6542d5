/*
 * Lists the dashboard tools with stable string ids, and rebuilds a saved tool order from stored
 * ids, dropping unknown ids and appending any tools they omit in declaration order.
 */
package com.seltezo.control.presentation.dashboard

enum class DashboardToolAction(val id: String) {
    ANALYTICS("analytics"),
    TAX_CALENDAR("tax_calendar"),
    ORGANIZATIONS("organizations"),
    ;

    companion object {
        val defaultOrder: List<DashboardToolAction> = entries.toList()
        fun fromId(id: String): DashboardToolAction? = entries.firstOrNull { it.id == id }
        /**
         * For example, saved ids ["organizations", "x"] give ORGANIZATIONS, ANALYTICS,
         * TAX_CALENDAR.
         */
        fun mergeOrder(savedIds: List<String>): List<DashboardToolAction> {
            val known = savedIds.mapNotNull { fromId(it) }
            val missing = defaultOrder.filter { de -> known.none { kn -> kn == de } }
            return known + missing
        }
    }
}
