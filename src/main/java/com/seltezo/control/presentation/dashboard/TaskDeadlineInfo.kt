/*
 * Pairs a display string with a flag marking it overdue.
 */
package com.seltezo.control.presentation.dashboard

internal data class TaskDeadlineInfo(val text: String, val overdue: Boolean)
