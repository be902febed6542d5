/*
 * Parses an HTTP-style date string into UTC epoch milliseconds. parseHttpDate splits the input
 * with indexOfNonToken, which alternately skips delimiters and finds each token's end, and gives
 * each token to the first still-unset field among time, day, month and year whose pattern matches.
 * The fields are then widened, range-checked and turned into a timestamp by a non-lenient UTC
 * GregorianCalendar.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;

public abstract class HttpDateParser {
    public static final int ZERO = 0;

    /**
     * Returns the first index in [from, to) whose class matches period, or to if there is none:
     * with false it finds a token character (digit, ASCII letter, colon, or a control character
     * other than tab), with true a delimiter, which is any other character, tab and space
     * included.
     */
    public static int indexOfNonToken(String string, int from, int to, boolean period) {
        int i = from;
        while (i < to) {
            int c = string.charAt(i);
            boolean isControlChar = c < 32 && c != '\t' || c >= '\u007f';
            boolean isDigit = '0' <= c && c <= '9';
            boolean isLetter = 'a' <= c && c <= 'z' || 'A' <= c && c <= 'Z';
            boolean isColon = c == ':';
            boolean nonTokenChar = !isControlChar
                    && !isDigit
                    && !isLetter
                    && !isColon;
            if (nonTokenChar == (period)) {
                return i;
            }
            i++;
        }
        return to;
    }

    public static long parseHttpDate(int stop, String inputString) {
        // Only the first stop characters are read; "Xyz, 12 Ab 08:30:15" splits into Xyz, 12, Ab
        // and 08:30:15, since commas and spaces are delimiters and colons are not.
        int range = indexOfNonToken(inputString, 0, stop, false);
        Matcher matcher = DateTokenPatterns.TIME.matcher(inputString);

        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;

        int previousEndOfRange;
        for (; range < stop; range = indexOfNonToken(inputString, previousEndOfRange, stop, false)) {
            previousEndOfRange = indexOfNonToken(inputString, range + 1, stop, true);
            matcher.region(range, previousEndOfRange);

            // A field is filled at most once, so each token is tried against the patterns in the
            // order TIME, DAY, MONTH, YEAR, skipping fields already set.
            if (hour == -1 && matcher.usePattern(DateTokenPatterns.TIME).matches()) {
                String s = matcher.group(1);
                s.getClass();
                hour = Integer.parseInt(s);

                String s1 = matcher.group(2);
                s1.getClass();
                minute = Integer.parseInt(s1);

                String s2 = matcher.group(3);
                s2.getClass();
                second = Integer.parseInt(s2);

            } else if (dayOfMonth == -1 && matcher.usePattern(DateTokenPatterns.DAY).matches()) {

                String group = matcher.group(1);
                group.getClass();
                dayOfMonth = Integer.parseInt(group);

            } else if (month == -1 && matcher.usePattern(DateTokenPatterns.MONTH).matches()) {

                String s = matcher.group(1);
                s.getClass();

                Locale US = Locale.US;
                US.getClass();

                String lowerCase = s.toLowerCase(US);
                lowerCase.getClass();

                String pattern = DateTokenPatterns.MONTH.pattern();
                pattern.getClass();

                int indexOfString = StringUtils.indexOf(
                        pattern,
                        lowerCase,
                        0,
                        false,
                        6
                );
                // month is the token's offset inside the MONTH pattern's source text divided by 4,
                // and is stored below as month - 1.
                month = indexOfString / 4;

            } else if (year == -1 && matcher.usePattern(DateTokenPatterns.YEAR).matches()) {

                String s = matcher.group(1);
                s.getClass();
                year = Integer.parseInt(s);
            }

            previousEndOfRange++;
        }

        // Two-digit years widen: 70 to 99 add 1900 and 0 to 69 add 2000, so 94 becomes 1994 and 7
        // becomes 2007.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }

        // An unset field stays at -1 and fails its check; each failed check calls Check.require
        // and then returns 0.
        boolean requirement = year >= 1601;
        if (!requirement) {
            Check.require("Failed requirement.");
            return 0L;
        }
        if (month == -1) {
            Check.require("Failed requirement.");
            return 0L;
        }
        boolean requirement1 = 1 <= dayOfMonth && dayOfMonth < 32;
        if (!requirement1) {
            Check.require("Failed requirement.");
            return 0L;
        }
        boolean requirement2 = hour >= 0 && hour < 24;
        if (!requirement2) {
            Check.require("Failed requirement.");
            return 0L;
        }
        boolean requirement3 = minute >= 0 && minute < 60;
        if (!requirement3) {
            Check.require("Failed requirement.");
            return 0L;
        }
        boolean requirement4 = second >= 0 && second < 60;
        if (!requirement4) {
            Check.require("Failed requirement.");
            return 0L;
        }

        Calendar utc = new GregorianCalendar(UtcZone.UTC);
        // Non-lenient mode makes getTimeInMillis throw for a day 31 in a 30-day month, which the
        // range checks let through.
        utc.setLenient(false);

        utc.set(1, year);
        utc.set(2, month - 1);
        utc.set(5, dayOfMonth);
        utc.set(11, hour);
        utc.set(12, minute);
        utc.set(13, second);

        int i = 0;
        utc.set(14, i);

        return utc.getTimeInMillis();
    }
}
