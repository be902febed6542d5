/*
 * Enumerates five analytics breakdown kinds: stock, sales, purchases, margin and VAT.
 */
package com.seltezo.control.presentation.analytics

enum class AnalyticsBreakdownSheet {
    STOCK, SALES, PURCHASES, MARGIN, VAT
}
