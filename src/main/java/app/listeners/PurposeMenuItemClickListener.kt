/*
 * Maps each menu item id to one listener callback, passing the purpose of the holder's current
 * row; unknown ids do nothing.
 */
package app.listeners

import adapters.PurposeAdapter2
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.velvalix.financialcontributions.R

/** Items of a Purposes-tab row menu (menu_purpose), reported to the adapter's listener. */
class PurposeMenuItemClickListener(
    private val holder: PurposeAdapter2.PurposeViewHolder,
    private val adapter: PurposeAdapter2
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val purpose = adapter.purposes[holder.adapterPosition].contributionPurpose
        // With no listener set, the click is ignored and false is returned.
        val listener = adapter.listener ?: return false
        when (item.itemId) {
            R.id.action_details -> listener.onPurposeDetails(purpose)
            R.id.action_edit -> listener.onPurposeEdit(purpose)
            R.id.action_archive -> listener.onPurposeArchive(purpose)
            R.id.action_delete -> listener.onPurposeDelete(purpose)
        }
        // False is returned for every item, handled or not.
        return false
    }
}
