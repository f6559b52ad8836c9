/*
 * Formats and parses day-month-year date strings. formatDate uses a shared dd-MM-yyyy pattern,
 * while getTodayDate and getTomorrowDate build dd/MM/yyyy text from the current Calendar.
 * parseDate reads that dd/MM/yyyy form back into a Date and turns a parse failure into an
 * undeclared exception.
 */
package app.migration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    public final static DateUtils instance = null;
    public static final SimpleDateFormat dayMonthYearFormat=new SimpleDateFormat("dd-MM-yyyy");
    public static final SimpleDateFormat defaultFormat=new SimpleDateFormat("");

    public static final String formatDate(Date date) {
        return dayMonthYearFormat.format(date);
    }

    public static final String formatDateTime(Date date) {
        return defaultFormat.format(date);
    }
    public static final String getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added; day 5 of month index 2 prints as 05/03
        // followed by the unpadded year.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Locale locale = Locale.getDefault();
        return String.format(locale, "%02d/%02d/%d", day, month, year);
    }
    public static final String getTomorrowDate() {
        Calendar calendar = Calendar.getInstance();
        // Adding one day rolls over the month and year, so the last day of a month yields day 01
        // of the next.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Locale locale = Locale.getDefault();
        return String.format(locale, "%02d/%02d/%d", day, month, year);
    }
    public static final Date parseDate(String date) {
        // A new format is made on each call. It is lenient by default, so a day of 32 rolls into
        // the next month instead of failing.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        try {
            return format.parse(date);
        } catch (ParseException e) {
            // The call itself throws the original ParseException; the outer throw only lets the
            // compiler see that the method ends here.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
