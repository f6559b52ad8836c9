/*
 * On each touch-down it creates a fresh DatePickerFragment and sets the fragment as its listener,
 * so the picked date is reported back there. It then shows the picker through the fragment's
 * parent fragment manager under the tag datePicker.
 */
package worker;

import android.view.MotionEvent;
import android.view.View;

import com.velvalix.financialcontributions.fragment.AddPurposeFrag;

import app.records.DatePickerFragment;

/** Touching AddPurposeFrag's creation-date spinner opens a date picker that reports to the fragment. */
public final class SpinnerTouchListener implements View.OnTouchListener {
    public final AddPurposeFrag fragment;
    public final int kind;

    public SpinnerTouchListener(AddPurposeFrag fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            DatePickerFragment picker = new DatePickerFragment();
            picker.listener = fragment;
            picker.show(fragment.getParentFragmentManager(), "datePicker");
        }
        // Returns true for every event, not just touch-down, so the spinner's own touch handling
        // never runs and its dropdown does not open.
        return true;
    }
}
