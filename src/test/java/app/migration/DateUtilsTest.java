package app.migration;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

public class DateUtilsTest {
    @Test
    public void todayAndTomorrowAreDayMonthYear() {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        assertEquals(format.format(calendar.getTime()), DateUtils.getTodayDate());
        calendar.add(Calendar.DATE, 1);
        assertEquals(format.format(calendar.getTime()), DateUtils.getTomorrowDate());
    }
}
