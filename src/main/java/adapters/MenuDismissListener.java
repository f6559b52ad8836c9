package adapters;

import android.widget.PopupMenu;

/**
 * Clears the row's selected state when its popup closes. This undoes the setSelected(true) done
 * when the menu opened.
 */
public final class MenuDismissListener
implements PopupMenu.OnDismissListener {
    public final ItemAdapter.ItemViewHolder holder;

    @Override
    public final void onDismiss(PopupMenu popupMenu) {
        ItemAdapter.ItemViewHolder itemViewHolder = this.holder;
        a2.a_2.f(itemViewHolder, "this$0");
        itemViewHolder.u.setSelected(false);
    }

    public MenuDismissListener(ItemAdapter.ItemViewHolder itemViewHolder) {
        this.holder = itemViewHolder;
    }
}
