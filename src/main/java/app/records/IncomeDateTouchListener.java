/*
 * kind 0 treats frag as an AddIncomeFrag and shows a DatePickerFragment tagged "datePicker"; any
 * other kind treats it as a RecordsFragment and shows app.dialog's DatePickerFragment tagged
 * "DatePickerDialog". In both branches the fragment is the picker's listener, the dialog opens
 * only on ACTION_DOWN, and every event is consumed.
 */
package app.records;

import android.view.MotionEvent;
import android.view.View;

import com.velvalix.financialcontributions.fragment.AddIncomeFrag;

/** Opens a date picker dialog on touch; for RecordsFragment it picks the first date. */
public final class IncomeDateTouchListener implements View.OnTouchListener {
  public final Object frag; public final int kind;
  public IncomeDateTouchListener(androidx.fragment.app.Fragment frag, int kind){ this.frag = frag; this.kind = kind; }
  @Override public boolean onTouch(View view, MotionEvent motionEvent) {
    switch (kind) {
      case 0:
        // A frag that does not match kind fails at this cast or the one below with
        // ClassCastException.
        AddIncomeFrag f0 = (AddIncomeFrag) frag;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f0, "this$0");
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          DatePickerFragment picker = new DatePickerFragment();
          picker.listener = f0;
          picker.show(f0.getParentFragmentManager(), "datePicker");
        }
        return true;
      default:
        RecordsFragment f1 = (RecordsFragment) frag;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(f1, "this$0");
        // The first date is marked as the target on every touch event, not only ACTION_DOWN, and
        // before the dialog exists, so the value is already in place when the picker reports back.
        f1.datePickerTarget = 1;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          app.dialog.DatePickerFragment picker = new app.dialog.DatePickerFragment();
          picker.listener = f1;
          picker.show(f1.getParentFragmentManager(), "DatePickerDialog");
        }
        return true;
    }
  }
}
