/*
 * Clears the selected state of a row's item view when its popup menu closes, undoing the
 * setSelected(true) that OptionsClickListener2 applies when it opens the menu.
 */
package adapters;

import android.widget.PopupMenu;

public final class MenuDismissListener
implements PopupMenu.OnDismissListener {
    public final ItemAdapter.ItemViewHolder holder;

    @Override
    public final void onDismiss(PopupMenu popupMenu) {
        ItemAdapter.ItemViewHolder itemViewHolder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemViewHolder, "this$0");
        itemViewHolder.itemView.setSelected(false);
    }

    public MenuDismissListener(ItemAdapter.ItemViewHolder itemViewHolder) {
        this.holder = itemViewHolder;
    }
}
