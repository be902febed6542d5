/*
 * Builds one calendar year of dated tax deadlines for a tax system and turns them into accounting
 * tasks. generateYearEvents walks the twelve zero-based Calendar months. It adds events specific
 * to "ОСНО" or "УСН", plus two events in every month whatever the system. Each event is built by
 * event(), which formats its date as yyyy-MM-dd through the shared sdf. toAccountingTasks then
 * maps the resulting events onto new AccountingTask values for one organization.
 */
package com.seltezo.control.presentation.accounting

object TaxCalendarGenerator {

    fun generateYearEvents(taxSystem: String?, orgId: Int, year: Int = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)): List<TaxCalendarEvent> {
        val events = mutableListOf<TaxCalendarEvent>()
        val cal = java.util.Calendar.getInstance()
        cal.set(java.util.Calendar.YEAR, year)

        // Для каждого месяца
        for (month in 0..11) {
            cal.set(java.util.Calendar.MONTH, month)

            // Only these exact strings match; any other value, including null, gets just the two
            // common events per month, 24 for the year, while ОСНО gets 44.
            if (taxSystem == "ОСНО") {
                // ОСНО: НДС — ежеквартально (25 числа след. месяца конца квартала)
                if (month in listOf(0, 3, 6, 9)) {
                    events.add(event("Декларация НДС", "Сдача декларации за прошлый квартал", year, month, 25, "НДС"))
                    events.add(event("Уплата НДС (1/3)", "Первый платёж за квартал", year, month, 28, "НДС"))
                }
                events.add(event("Аванс по налогу на прибыль", "Расчёт и уплата", year, month, 28, "Прибыль"))
            } else if (taxSystem == "УСН") {
                // УСН: Авансы 1/2/3 квартал, декларация 25 марта
                if (month in listOf(3, 6, 9)) {
                    events.add(event("Аванс УСН", "Уплата аванса за квартал", year, month, 28, "УСН"))
                }
                if (month == 2) { // март
                    events.add(event("Декларация УСН (ООО)", "Годовая отчётность", year, month, 25, "УСН"))
                }
                if (month == 3) { // апрель
                    events.add(event("Декларация УСН (ИП)", "Годовая отчётность", year, month, 25, "УСН"))
                }
            }

            // Общие для всех
            events.add(event("Страховые взносы", "Уплата за прошлый месяц", year, month, 28, "Взносы"))
            events.add(event("Персонифицированные сведения", "Отчёт в ФНС", year, month, 25, "Отчётность"))
        }
        // Sorting the zero-padded yyyy-MM-dd strings gives chronological order, so the 25th
        // precedes the 28th. The sort is stable, so events on the same date keep the order they
        // were added.
        return events.sortedBy { it.dueDate }
    }

    /**
     * Every task gets id 0 and status "not_started", and the event's date string is passed through
     * unchanged.
     */
    fun toAccountingTasks(events: List<TaxCalendarEvent>, orgId: Int): List<com.seltezo.control.domain.AccountingTask> {
        return events.map { evt ->
            com.seltezo.control.domain.AccountingTask(
                0,
                evt.title,
                evt.description,
                evt.dueDate,
                "not_started",
                orgId
            )
        }
    }

    /**
     * Locale.US keeps the formatted digits ASCII whatever the device locale is.
     */
    private val sdf = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)

    private fun event(title: String, desc: String, year: Int, month: Int, day: Int, category: String): TaxCalendarEvent {
        val cal = java.util.Calendar.getInstance()
        // Time of day is zeroed so only the date matters; for example year 2024, month 2, day 25
        // formats as "2024-03-25". The days passed in, 25 and 28, exist in every month.
        cal.set(year, month, day, 0, 0, 0)
        cal.set(java.util.Calendar.MILLISECOND, 0)
        return TaxCalendarEvent(title, desc, sdf.format(cal.time), category)
    }
}
