/*
 * Plain data holder for one tax calendar entry; the due date is kept as a String, not a date type.
 */
package com.seltezo.control.presentation.accounting

data class TaxCalendarEvent(
    val title: String,
    val description: String,
    val dueDate: String,
    val category: String
)
