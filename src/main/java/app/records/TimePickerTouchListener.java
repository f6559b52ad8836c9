/*
 * Shows a TimePickerFragment tagged "timePicker" when a finger goes down on a field. kind 0 treats
 * frag as an AddExpenseFrag, any other value as an AddMemberFrag, and that fragment becomes the
 * picker's listener.
 */
package app.records;

import android.view.MotionEvent;
import android.view.View;

import com.velvalix.financialcontributions.fragment.AddExpenseFrag;
import com.velvalix.financialcontributions.fragment.AddMemberFrag;

/** Opens a time picker dialog on touch. */
public final class TimePickerTouchListener implements View.OnTouchListener {
  public final Object frag;
  public final int kind;
  public TimePickerTouchListener(androidx.fragment.app.Fragment frag, int kind){ this.frag = frag; this.kind = kind; }
  @Override public boolean onTouch(View view, MotionEvent motionEvent) {
    switch (kind) {
      case 0:
        // A frag that does not match kind throws ClassCastException at this cast or the one below.
        AddExpenseFrag f0 = (AddExpenseFrag) frag;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f0, "this$0");
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          TimePickerFragment picker = new TimePickerFragment();
          picker.listener = f0;
          picker.show(f0.getParentFragmentManager(), "timePicker");
        }
        // The touch is consumed for every action, so the view's own handling never runs even
        // though only ACTION_DOWN opens the dialog.
        return true;
      default:
        AddMemberFrag f1 = (AddMemberFrag) frag;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f1, "this$0");
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          TimePickerFragment picker = new TimePickerFragment();
          picker.listener = f1;
          picker.show(f1.getParentFragmentManager(), "timePicker");
        }
        return true;
    }
  }
}
