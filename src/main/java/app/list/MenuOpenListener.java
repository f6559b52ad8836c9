/*
 * Click handler for an expense row's menu button. It marks the row selected, shows the popup built
 * by ExpenseViewHolder, and then attaches a MenuDismissListener that clears the selection when the
 * popup closes.
 */
package app.list;

import android.view.View;
import android.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

public final class MenuOpenListener implements View.OnClickListener {

    public final ExpenseAdapter.ExpenseViewHolder owner;
    public final PopupMenu menu;

    @Override
    public final void onClick(View view) {
        ExpenseAdapter.ExpenseViewHolder viewHolder = this.owner;
        PopupMenu menu = this.menu;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(menu, "$menu");
        viewHolder.itemView.setSelected(true);
        menu.show();
        // Set on every open, replacing any earlier dismiss listener.
        menu.setOnDismissListener(new MenuDismissListener(viewHolder));
    }

    public MenuOpenListener(ExpenseAdapter.ExpenseViewHolder owner, PopupMenu menu) {
        this.owner = owner;
        this.menu = menu;
    }

}
