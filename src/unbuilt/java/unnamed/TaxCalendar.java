/*
 * Generates tax deadline entries for the current year and converts them into AccountingTask
 * records. buildTaxCalendar walks the twelve zero-based months, adds entries specific to the
 * taxSystem string when it matches one of two codes, adds two common entries for every month, and
 * returns the list sorted with DateComparator. createEntry turns a year, month and day into a
 * yyyy-MM-dd string through the shared formatter. toAccountingTasks maps each entry to a new task
 * linked to the given cid.
 */
package unnamed;

import com.seltezo.control.domain.AccountingTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Генератор налогового календаря.
 *
 * Формирует список налоговых событий для указанной системы
 * налогообложения (ОСНО / УСН) на текущий год.
 */
public final class TaxCalendar {

    /**
     * Shared by every createEntry call and formats with the default locale.
     */
    public static final SimpleDateFormat dateFormat =
        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static TaxCalendarEvent createEntry(String title, String description, int year, int month, int day, String category) {
        Calendar calendar = Calendar.getInstance();
        // Time fields are zeroed here and milliseconds on the next line. Month is zero-based, so
        // month 0 with day 25 formats as month 01, day 25.
        calendar.set(year, month, day, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        String dueDate = dateFormat.format(calendar.getTime());
        Objects.requireNonNull(dueDate);
        return new TaxCalendarEvent(title, description, dueDate, category);
    }

    public static List buildTaxCalendar(String taxSystem) {
        // Field 1 is Calendar.YEAR, so every entry uses the year at call time.
        int year = Calendar.getInstance().get(1);
        // These values are matched against zero-based loop indices, so 3 selects the fourth pass,
        // 6 the seventh and 9 the tenth.
        Integer september = 9;
        Integer june = 6;
        Integer march = 3;
        ArrayList events = new ArrayList();
        Calendar calendar = Calendar.getInstance();
        calendar.set(1, year);
        for (int month = 0; month < 12; ++month) {
            calendar.set(2, month);
            // For the first code, indices 0, 3, 6 and 9 each add two entries, on days 25 and 28,
            // and every month adds one more on day 28. With the common entries, that makes 12×3 +
            // 4×2 = 44 entries.
            if (Objects2.areEqual(taxSystem, "\u041e\u0421\u041d\u041e")) {
                if (CollectionUtils.listOf(new Integer[]{0, march, june, september}).contains(month)) {
                    events.add(createEntry("\u0414\u0435\u043a\u043b\u0430\u0440\u0430\u0446\u0438\u044f \u041d\u0414\u0421", "\u0421\u0434\u0430\u0447\u0430 \u0434\u0435\u043a\u043b\u0430\u0440\u0430\u0446\u0438\u0438 \u0437\u0430 \u043f\u0440\u043e\u0448\u043b\u044b\u0439 \u043a\u0432\u0430\u0440\u0442\u0430\u043b", year, month, 25, "\u041d\u0414\u0421"));
                    events.add(createEntry("\u0423\u043f\u043b\u0430\u0442\u0430 \u041d\u0414\u0421 (1/3)", "\u041f\u0435\u0440\u0432\u044b\u0439 \u043f\u043b\u0430\u0442\u0451\u0436 \u0437\u0430 \u043a\u0432\u0430\u0440\u0442\u0430\u043b", year, month, 28, "\u041d\u0414\u0421"));
                }
                events.add(createEntry("\u0410\u0432\u0430\u043d\u0441 \u043f\u043e \u043d\u0430\u043b\u043e\u0433\u0443 \u043d\u0430 \u043f\u0440\u0438\u0431\u044b\u043b\u044c", "\u0420\u0430\u0441\u0447\u0451\u0442 \u0438 \u0443\u043f\u043b\u0430\u0442\u0430", year, month, 28, "\u041f\u0440\u0438\u0431\u044b\u043b\u044c"));
            } else if (Objects2.areEqual(taxSystem, "\u0423\u0421\u041d")) {
                if (CollectionUtils.listOf(new Integer[]{march, june, september}).contains(month)) {
                    events.add(createEntry("\u0410\u0432\u0430\u043d\u0441 \u0423\u0421\u041d", "\u0423\u043f\u043b\u0430\u0442\u0430 \u0430\u0432\u0430\u043d\u0441\u0430 \u0437\u0430 \u043a\u0432\u0430\u0440\u0442\u0430\u043b", year, month, 28, "\u0423\u0421\u041d"));
                }
                if (month == 2) {
                    events.add(createEntry("\u0414\u0435\u043a\u043b\u0430\u0440\u0430\u0446\u0438\u044f \u0423\u0421\u041d (\u041e\u041e\u041e)", "\u0413\u043e\u0434\u043e\u0432\u0430\u044f \u043e\u0442\u0447\u0451\u0442\u043d\u043e\u0441\u0442\u044c", year, month, 25, "\u0423\u0421\u041d"));
                }
                if (month == 3) {
                    events.add(createEntry("\u0414\u0435\u043a\u043b\u0430\u0440\u0430\u0446\u0438\u044f \u0423\u0421\u041d (\u0418\u041f)", "\u0413\u043e\u0434\u043e\u0432\u0430\u044f \u043e\u0442\u0447\u0451\u0442\u043d\u043e\u0441\u0442\u044c", year, month, 25, "\u0423\u0421\u041d"));
                }
            }
            // These two entries are added every month for any taxSystem value, so an unmatched
            // string yields 24 entries.
            events.add(createEntry("\u0421\u0442\u0440\u0430\u0445\u043e\u0432\u044b\u0435 \u0432\u0437\u043d\u043e\u0441\u044b", "\u0423\u043f\u043b\u0430\u0442\u0430 \u0437\u0430 \u043f\u0440\u043e\u0448\u043b\u044b\u0439 \u043c\u0435\u0441\u044f\u0446", year, month, 28, "\u0412\u0437\u043d\u043e\u0441\u044b"));
            events.add(createEntry("\u041f\u0435\u0440\u0441\u043e\u043d\u0438\u0444\u0438\u0446\u0438\u0440\u043e\u0432\u0430\u043d\u043d\u044b\u0435 \u0441\u0432\u0435\u0434\u0435\u043d\u0438\u044f", "\u041e\u0442\u0447\u0451\u0442 \u0432 \u0424\u041d\u0421", year, month, 25, "\u041e\u0442\u0447\u0451\u0442\u043d\u043e\u0441\u0442\u044c"));
        }
        // The entries are built month by month and then ordered by CollectionUtils2.sortedWith
        // using DateComparator(0).
        return CollectionUtils2.sortedWith(events, new DateComparator(0));
    }

    public static ArrayList toAccountingTasks(int cid, List events) {
        ArrayList tasks = new ArrayList(CollectionUtils.sizeOrDefault(events, 10));
        for (TaxCalendarEvent event : (List<TaxCalendarEvent>) events) {
            // Each task copies title, description and due date from its event, and gets id 0,
            // status "not_started" and the boxed cid.
            tasks.add(new AccountingTask(0, event.title, event.description, event.dueDate, "not_started", Integer.valueOf(cid)));
        }
        return tasks;
    }
}
