/*
 * Shows a DatePickerFragment tagged "datePicker" when a finger goes down on a field. kind picks
 * the fragment: 0 treats frag as an AddExpenseFrag, any other value as an AddMemberFrag, and that
 * fragment becomes the picker's listener.
 */
package app.records;

import android.view.MotionEvent;
import android.view.View;

import com.velvalix.financialcontributions.fragment.AddExpenseFrag;
import com.velvalix.financialcontributions.fragment.AddMemberFrag;

/** Opens a date picker dialog on touch. */
public final class DatePickerTouchListener implements View.OnTouchListener {
  public final Object frag;
  public final int kind;
  public DatePickerTouchListener(androidx.fragment.app.Fragment frag, int kind){ this.frag = frag; this.kind = kind; }
  @Override public boolean onTouch(View view, MotionEvent motionEvent) {
    // The cast throws ClassCastException if frag is not the type that kind implies.
    switch (kind) {
      case 0:
        AddExpenseFrag f0 = (AddExpenseFrag) frag;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f0, "this$0");
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          DatePickerFragment picker = new DatePickerFragment();
          picker.listener = f0;
          picker.show(f0.getParentFragmentManager(), "datePicker");
        }
        // Every event is consumed, ACTION_MOVE and ACTION_UP included, so the touched view's own
        // touch handling never runs; only ACTION_DOWN opens a dialog.
        return true;
      default:
        AddMemberFrag f1 = (AddMemberFrag) frag;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f1, "this$0");
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          DatePickerFragment picker = new DatePickerFragment();
          picker.listener = f1;
          picker.show(f1.getParentFragmentManager(), "datePicker");
        }
        return true;
    }
  }
}
