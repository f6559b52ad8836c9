/*
 * Uses a static Mockito mock of Calendar that calls the real methods except getInstance.
 * getInstance is fixed at noon on the last day of January. The test checks that DateUtils formats
 * today and tomorrow as dd/MM/yyyy, with tomorrow rolling into February.
 */
package app.migration;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.mockito.MockedStatic;
import org.mockito.Mockito;

public class DateUtilsTest {
    /** With the clock on 31 January, tomorrow is 1 February, not the 32nd. */
    @Test
    public void tomorrowCrossesTheMonthsEnd() {
        // The static mock lives only inside the try block; once it closes, Calendar.getInstance is
        // real again for other tests.
        try (MockedStatic<Calendar> clock = Mockito.mockStatic(Calendar.class, Mockito.CALLS_REAL_METHODS)) {
            clock.when(Calendar::getInstance).thenAnswer(call -> new GregorianCalendar(2025, Calendar.JANUARY, 31, 12, 0));
            assertEquals("31/01/2025", DateUtils.getTodayDate());
            assertEquals("01/02/2025", DateUtils.getTomorrowDate());
        }
    }
}
