/*
 * Only clears the row view's selected flag when its menu closes; the adapter and its data are left
 * alone.
 */
package app.listeners

import adapters.PurposeAdapter2
import androidx.appcompat.widget.PopupMenu

/** Closing a Purposes-tab row menu clears the row's selection. */
class DismissListener(private val holder: PurposeAdapter2.PurposeViewHolder, private val kind: Int) :
    PopupMenu.OnDismissListener {

    override fun onDismiss(menu: PopupMenu) {
        holder.itemView.isSelected = false
    }
}
