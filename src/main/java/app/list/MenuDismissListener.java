package app.list;

import android.widget.PopupMenu;

public final class MenuDismissListener implements PopupMenu.OnDismissListener {

    public final ExpenseAdapter.ExpenseViewHolder owner;

    @Override
    public final void onDismiss(PopupMenu menu) {
        ExpenseAdapter.ExpenseViewHolder viewHolder = this.owner;
        a2.a_2.f(viewHolder, "this$0");
        // Undoes the setSelected(true) done when the menu opened, so the row stops looking
        // selected.
        viewHolder.u.setSelected(false);
    }

    public MenuDismissListener(ExpenseAdapter.ExpenseViewHolder owner) {
        this.owner = owner;
    }

}
