/*
 * Opens a date picker when the attached view is touched, using the held fragment as the picker's
 * listener and its parent fragment manager to show it. Returning true for every event consumes the
 * touch.
 */
package app.records;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.velvalix.financialcontributions.fragment.AddPurposeFrag;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.DatePickerFragment;

public final class AddPurposeDateTouchListener implements View.OnTouchListener{

    public final AddPurposeFrag fragment;

    public AddPurposeDateTouchListener(AddPurposeFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(@NonNull final View view, @NonNull final MotionEvent motionEvent) {
        AddPurposeFrag f = this.fragment;
            // This throws if the listener was built with a null fragment, so the failure shows on
            // the first touch.
            Intrinsics.checkNotNullParameter(f,"this$0");

            // Only ACTION_DOWN opens a picker, so one tap with its move and up events shows a
            // single dialog.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)  {
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                datePickerFragment.listener = f;
                datePickerFragment.show(f.getParentFragmentManager(),"DatePickerDialog");
            }

        return true;
    }
}
