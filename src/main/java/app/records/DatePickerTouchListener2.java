package app.records;

import android.view.MotionEvent;
import android.view.View;

import app.dialog.DatePickerFragment;
import kotlin.jvm.internal.Intrinsics;
import com.velvalix.financialcontributions.fragment.RecordFrag;

public final class DatePickerTouchListener2 implements View.OnTouchListener{
    public final RecordFrag fragment;

    public DatePickerTouchListener2(RecordFrag recordFrag) {
        this.fragment = recordFrag;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RecordFrag recordFrag = this.fragment;
        Intrinsics.checkNotNullParameter(recordFrag, "this$0");
        // Only ACTION_DOWN opens a dialog, so one opens per press. Returning true
        // consumes every event, so the view's own touch handling never runs.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            DatePickerFragment datePickerFragment = new DatePickerFragment();
            // RecordFrag receives the picked date through onDatePicked.
            datePickerFragment.listener = recordFrag;
            datePickerFragment.show(recordFrag.getParentFragmentManager(), "DatePickerDialog");
        }
        return true;
    }
}
