/*
 * Handles the restore and delete items of an archived purpose's row menu. The adapter's cloud flag
 * chooses between a Firestore document write and a disk task run on the executor. The row is
 * removed here only in cloud mode.
 */
package adapters

import android.view.MenuItem
import android.widget.PopupMenu
import app.firestore.repository.PurposeArchiveRestorer
import app.firestore.repository.RepositoryFirestore
import app.migration.TaskExecutors
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.PurposeF
import store.PurposeDiskTask

/**
 * Row menu of an archived purpose (menu_achive_item): restore puts it back on the Purposes tab,
 * delete removes it. The local list follows its LiveData; the cloud list was read once, so the
 * row is dropped here.
 */
class ItemMenuClickListener(private val adapter: ItemAdapter, private val holder: ItemAdapter.ItemViewHolder) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The holder's current adapter position indexes adapter.items, which maps the tapped row
        // to its purpose.
        val position = holder.adapterPosition
        val purpose = adapter.items[position]
        val cloud = adapter.isCloudMode
        // Built in both modes but used only in cloud mode. It is null when the group collection
        // lookup gives null, and the safe calls then skip the write.
        val purposeDoc = RepositoryFirestore.getGroupCollection(adapter.groupId, "P")?.document(purpose.contributionPurposeIdF)
        val diskIO = TaskExecutors.getInstance().diskIO
        // Any other item returns false, which reports it as unhandled and leaves the list
        // untouched.
        when (item.itemId) {
            R.id.action_restore ->
                if (cloud) purposeDoc?.update(PurposeF.ARCHIVE_FIELD, false)
                else diskIO.execute(PurposeArchiveRestorer(adapter.context, purpose.contributionPurposeId))
            R.id.action_delete ->
                if (cloud) purposeDoc?.delete()
                else diskIO.execute(PurposeDiskTask(adapter.context, purpose, 3))
            else -> return false
        }
        // The row is dropped right after the update or delete call is issued, without waiting for
        // that task to finish.
        if (cloud) {
            adapter.items.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
        return true
    }
}
