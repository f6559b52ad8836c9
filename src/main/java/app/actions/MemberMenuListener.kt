/*
 * Serves as both a database callback and a popup-menu listener, and each role reads the two slots
 * differently. As a Function, it runs one SQL statement with bind arguments on the database it
 * receives. As a menu listener, it copies, deletes or edits the member shown in a MemberAdapter2
 * row.
 */
package app.actions

import adapters.MemberAdapter2
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.arch.core.util.Function
import com.velvalix.financialcontributions.R
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One object serves two callback roles. The meaning of first and second depends on which
 * interface method is called.
 */
class MemberMenuListener(private val first: Any?, private val second: Any?, private val kind: Int) :
    Function<Any?, Any?>,
    PopupMenu.OnMenuItemClickListener
{

    override fun apply(i: Any?): Any? {
        // A null bind-argument array is replaced by an empty one, and the function always returns
        // null.
        val sql = first as String;  val bindArgs = second as Array<Any>?;  val db = i as SupportSQLiteDatabase;  db.execSQL(sql, bindArgs ?: arrayOf());  return null
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The member is looked up by the holder's current adapter position in the adapter's list.
        // After any item, the row is deselected and false is returned, so the click is not
        // reported as consumed.
        val adapter = first as MemberAdapter2;  val holder = second as MemberAdapter2.MemberViewHolder;  val itemId = item.itemId;  val member = adapter.members!![holder.adapterPosition];  when (itemId) {
            R.id.action_copy_member_id -> {
                val text = "MemberId: " + member.memberIdF;  val clip = ClipData.newPlainText("label", text);  val clipboardManager = adapter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager;  clipboardManager.setPrimaryClip(clip)
            Toast.makeText(adapter.context, adapter.context.getString(R.string.member_id_copied), Toast.LENGTH_SHORT).show()
            }

            R.id.action_delete -> {
                // Delete and edit are only forwarded to the listener. Nothing happens when no
                // listener is set.
                if (adapter.listener !== null) adapter.listener!!.onMemberDelete(member)
            }

            R.id.action_edit -> {
                if (adapter.listener !== null) adapter.listener!!.onMemberEdit(member)
            }
        };  holder.itemView.isSelected = false;  return false
    }

}
