/*
 * Shows a date picker opened on today's date and forwards the chosen date to the host activity.
 * onAttach takes the host as the listener, onCreateDialog builds the picker, and the picker calls
 * onDateSet, which passes the date on.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public final class DatePickerFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {

    public DatePickerListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Calendar.getInstance uses the default time zone, so the picker opens on the device's
        // current local date.
        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);

        return new DatePickerDialog(requireActivity(), this, year, month, day);
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        if (listener != null) {
            // Month is zero-based as DatePicker gives it, so March arrives as 2; it is forwarded
            // unchanged.
            listener.onDatePicked(year, month, day);
        }
    }


    @Override
    public void onAttach(Context context) {
        try {
            listener = (DatePickerListener) context;
        } catch (ClassCastException e) {
            Log.e("DatePickerDialog",
                    context.getClass().getSimpleName() +
                            "must implement DatePickerListener");
        }

        super.onAttach(context);
    }


    public interface DatePickerListener {

        void onDatePicked(int year, int month, int day);
    }
}
