/*
 * Thin static wrappers that parse comma-separated language tags into a LocaleList and apply that
 * list to a TextView's text locales.
 */
package unnamed;

import android.os.LocaleList;
import android.widget.TextView;

public abstract class LocaleUtils {
    public static LocaleList parseLocaleList(final String localeString) {
        return LocaleList.forLanguageTags(localeString);
    }

    public static void applyTextLocales(final TextView textView, final LocaleList localeList) {
        textView.setTextLocales(localeList);
    }
}
