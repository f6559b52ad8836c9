/*
 * Formats dates for the add screens' spinners. Each call builds a new SimpleDateFormat in the
 * default locale, so no formatter instance is shared between calls or threads.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The texts the date and time spinners of the add screens show. */
public final class MyDateUtil {
    private MyDateUtil() {}

    /** For example 05/01/2026, in the app's dd/MM/yyyy form. */
    public static String dateToStringDate(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
    }

    /** For example 14:05. */
    public static String dateToStringTime(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }
}
