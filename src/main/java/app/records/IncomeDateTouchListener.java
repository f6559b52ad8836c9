package app.records;

import android.view.MotionEvent;
import android.view.View;

import com.velvalix.financialcontributions.fragment.AddIncomeFrag;

import app.dialog.RangeDatePickerDialog;

/** Opens a date picker dialog on touch; for RecordsFragment it picks the first date. */
public final class IncomeDateTouchListener implements View.OnTouchListener {
  /**
   * Held as Object and cast by kind: 0 needs an AddIncomeFrag, any other kind a RecordsFragment,
   * and a mismatch fails at the cast on touch.
   */
  public final Object frag; public final int kind;
  public IncomeDateTouchListener(androidx.fragment.app.o_2 frag, int kind){ this.frag = frag; this.kind = kind; }
  @Override public boolean onTouch(View view, MotionEvent motionEvent) {
    switch (kind) {
      case 0:
        AddIncomeFrag f0 = (AddIncomeFrag) frag;
        a2.a_2.f(f0, "this$0");
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          DatePickerFragment picker = new DatePickerFragment();
          picker.listener = f0;
          picker.e1(f0.k0(), "datePicker");
        }
        return true;
      default:
        RecordsFragment f1 = (RecordsFragment) frag;
        a2.a_2.f(f1, "this$0");
        // Set to 1 on every event, before the ACTION_DOWN check; IncomeTimeTouchListener writes 2
        // to the same field.
        f1.datePickerTarget = 1;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          RangeDatePickerDialog picker = new RangeDatePickerDialog();
          picker.listener = f1;
          picker.e1(f1.k0(), "DatePickerDialog");
        }
        return true;
    }
  }
}
