/*
 * Immutable snapshot of the tax calendar screen, replaced through copy() on each change.
 */
package com.seltezo.control.presentation.accounting

data class TaxCalendarState(
    val taxSystem: String? = null,
    val events: List<TaxCalendarEvent> = emptyList(),
    val isImporting: Boolean = false,
    val message: String? = null
)
