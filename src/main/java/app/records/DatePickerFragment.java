/*
 * Shows a date picker dialog opened on today's date and forwards the chosen date to whatever
 * OnDateSelectedListener has been assigned to the public listener field.
 */
package app.records;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    public OnDateSelectedListener listener;

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Calendar.MONTH is zero-based, which matches the month DatePickerDialog expects, so
        // January is 0.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }


    // passes the picked date to the listener
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The month is forwarded zero-based, as the dialog reports it. listener must be set before
        // a date is picked, or this line throws NullPointerException.
        listener.onDateSelected(year, monthOfYear, dayOfMonth);

    }
}
