/*
 * Clears the selected state of an expense row when its popup closes. It pairs with
 * MenuOpenListener, which selects the row and attaches a new instance each time it shows the menu.
 */
package app.list;

import android.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

public final class MenuDismissListener implements PopupMenu.OnDismissListener {

    public final ExpenseAdapter.ExpenseViewHolder owner;

    @Override
    public final void onDismiss(PopupMenu menu) {
        ExpenseAdapter.ExpenseViewHolder viewHolder = this.owner;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        viewHolder.itemView.setSelected(false);
    }

    public MenuDismissListener(ExpenseAdapter.ExpenseViewHolder owner) {
        this.owner = owner;
    }

}
