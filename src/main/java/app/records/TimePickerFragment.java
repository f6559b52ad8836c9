/*
 * Shows the framework's TimePickerDialog with this fragment as its callback, then forwards the
 * picked time to a listener that the caller sets.
 */
package app.records;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/** Time dialog opening on the current time; hands the picked hour and minute to {@link #listener}. */
public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
    /**
     * Must be set before the user confirms a time, because onTimeSet calls it directly.
     */
    public OnTimeSetListener listener;

    public interface OnTimeSetListener {
        void onTimeSet(int hour, int minute);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        // The dialog shows a 12- or 24-hour clock to match the device setting.
        return new TimePickerDialog(requireActivity(), this, calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(requireActivity()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // hourOfDay is 0–23 whichever clock style was shown, so 3 PM arrives as 15.
        listener.onTimeSet(hourOfDay, minute);
    }
}
