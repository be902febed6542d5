/*
 * Names four period lengths in ascending order: week, month, quarter, year.
 */
package com.seltezo.control.presentation.analytics

enum class AnalyticsPeriod { WEEK, MONTH, QUARTER, YEAR }
