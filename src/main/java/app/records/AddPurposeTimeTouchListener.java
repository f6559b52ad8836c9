/*
 * Opens a time picker when the attached view is touched. The held fragment is set as the picker's
 * listener, and the picker is shown through that fragment's parent fragment manager under the
 * "timePicker" tag. Every event is reported as consumed.
 */
package app.records;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.velvalix.financialcontributions.fragment.AddPurposeFrag;

import kotlin.jvm.internal.Intrinsics;

public final class AddPurposeTimeTouchListener implements View.OnTouchListener {
    public final AddPurposeFrag fragment;

    public AddPurposeTimeTouchListener(AddPurposeFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(@NonNull final View view, @NonNull final MotionEvent motionEvent) {
        AddPurposeFrag f = this.fragment;
            // This throws on the first touch if the listener was constructed with a null fragment.
            Intrinsics.checkNotNullParameter(f,"this$0");

            // Only the down event opens a picker, so the later events of the same tap do not stack
            // extra dialogs.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)  {
                TimePickerFragment timePickerFragment = new TimePickerFragment();
                // The listener is assigned before show() is called, so it is in place when the picker
                // is shown.
                timePickerFragment.listener = f;
                timePickerFragment.show(f.getParentFragmentManager(),"timePicker");
            }

        return true;
    }
}
