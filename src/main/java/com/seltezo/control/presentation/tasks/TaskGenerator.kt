/*
 * Builds accounting tasks from the tax calendar for the current calendar month, and decides
 * whether a due date is near enough to notify. All due dates are parsed and formatted as
 * yyyy-MM-dd strings through one shared formatter.
 */
package com.seltezo.control.presentation.tasks

import com.seltezo.control.domain.AccountingTask
import com.seltezo.control.presentation.accounting.TaxCalendarGenerator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TaskGenerator {
    private val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    fun generatePeriodicTasks(taxSystem: String?, orgId: Int): List<AccountingTask> {
        val events = TaxCalendarGenerator.generateYearEvents(taxSystem, orgId)

        val upcomingEvents = events.filter { event ->
            val eventCalendar = Calendar.getInstance()
            val dueDate = sdf.parse(event.dueDate) ?: return@filter false
            eventCalendar.time = dueDate

            val now = Calendar.getInstance()

            // Matches on month and year only, so an event due on the 5th is still kept when
            // checked on the 20th.
            now.get(Calendar.MONTH) == eventCalendar.get(Calendar.MONTH) &&
                    now.get(Calendar.YEAR) == eventCalendar.get(Calendar.YEAR)
        }

        return TaxCalendarGenerator.toAccountingTasks(upcomingEvents, orgId)
    }

    private fun createTask(title: String, desc: String, dayOfMonth: Int, orgId: Int): AccountingTask {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        // Если дата уже прошла в этом месяце, переносим на следующий
        if (calendar.timeInMillis < System.currentTimeMillis()) {
            // On the 20th, dayOfMonth 15 becomes the 15th of next month.
            calendar.add(Calendar.MONTH, 1)
        }

        return AccountingTask(
            id = 0,
            title = title,
            description = desc,
            dueDate = sdf.format(calendar.time),
            status = "not_started",
            organizationId = orgId
        )
    }

    fun isNotificationNeeded(dueDate: String): Boolean {
        return try {
            val date = sdf.parse(dueDate) ?: return false
            val diff = date.time - System.currentTimeMillis()
            // Integer division truncates toward zero, so a date under one day ahead, or under one
            // day overdue, gives 0.
            val daysLeft = diff / (1000 * 60 * 60 * 24)
            // 14.9 days left truncates to 14 and notifies, while 15 does not; any parse failure
            // falls to the catch and returns false.
            daysLeft in 0..14
        } catch (e: Exception) {
            false
        }
    }
}
