/*
 * Checks TaxCalendarGenerator for organization 1 in 2026: a null tax system yields 24 base events,
 * "УСН" and "ОСНО" each add their own events on top, and toAccountingTasks turns each event into
 * one task for the organization it is given.
 */
package com.seltezo.control.presentation.accounting

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TaxCalendarGeneratorTest {
    @Test
    fun eventsFollowTheTaxSystemAndBecomeTasks() {
        val other = TaxCalendarGenerator.generateYearEvents(null, 1, 2026)
        assertEquals(24, other.size)
        val usn = TaxCalendarGenerator.generateYearEvents("УСН", 1, 2026)
        assertEquals(24 + 3 + 2, usn.size)
        assertTrue(usn.any { it.title == "Декларация УСН (ООО)" && it.dueDate == "2026-03-25" })
        val osno = TaxCalendarGenerator.generateYearEvents("ОСНО", 1, 2026)
        assertEquals(24 + 8 + 12, osno.size)
        // ISO yyyy-MM-dd strings sort as text in date order, so matching the sorted copy proves
        // the events already come ordered.
        assertEquals(osno.map { it.dueDate }.sorted(), osno.map { it.dueDate })
        assertEquals("2026-01-25", osno.first().dueDate)

        val tasks = TaxCalendarGenerator.toAccountingTasks(usn, 7)
        assertEquals(usn.size, tasks.size)
        assertTrue(tasks.all { it.status == "not_started" && it.organizationId == 7 })
        assertEquals(usn.first().dueDate, tasks.first().dueDate)
    }
}
