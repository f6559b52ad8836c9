/*
 * Clears the selected state of its holder's row when the popup closes. This undoes the selection
 * that IncomeViewHolder's menu button handler set when it opened the menu.
 */
package app.list;

import android.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

public final class IncomeDismissListener implements PopupMenu.OnDismissListener {

    public final IncomeAdapter.IncomeViewHolder owner;

    @Override
    public final void onDismiss(PopupMenu menu) {
        IncomeAdapter.IncomeViewHolder viewHolder = this.owner;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        viewHolder.itemView.setSelected(false);
    }

    public IncomeDismissListener(IncomeAdapter.IncomeViewHolder owner) {
        this.owner = owner;
    }

}
