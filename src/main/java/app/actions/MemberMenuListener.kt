package app.actions

import adapters.MemberAdapter2
import android.content.ClipData
import android.content.ClipboardManager
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import arch.ObjectFunction
import auth.AuthError
import auth.AuthResult
import callbacks.ResultCallback
import com.velvalix.financialcontributions.R
import credentials.AuthCredential
import signin.SignInHandler
import sqlite.SqliteDatabase
import viewmodels.SignInViewModelBase

/**
 * One object serves three callback roles. The meaning of first and second depends on which
 * interface method is called, and kind only picks the branch inside accept.
 */
class MemberMenuListener(private val first: Any?, private val second: Any?, private val kind: Int) :
    ObjectFunction,
    ResultCallback,
    PopupMenu.OnMenuItemClickListener
{

    override fun apply(i: Any?): Any? {
        // Here first is the SQL text and second the optional bind arguments. Nothing is returned.
        val sql = first as String;  val bindArgs = second as Array<Any>?;  val db = i as SqliteDatabase;  db.execute(sql, bindArgs);  return null
    }

    override fun accept(i: Any?) {
        when (kind) {
            1 -> {
                val handler = first as SignInHandler;  val credential = second as AuthCredential;  handler.handleSignIn(credential, i as AuthResult)
            }

            else -> {
                // Any kind other than 1 is treated as a failure and posts the stored error to the
                // view model.
                val viewModel = first as SignInViewModelBase;  val error = second as AuthError;  val result = i as AuthResult;  viewModel.postError(error)
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The member is looked up by the holder's current position on every click, so members must
        // be non-null and the position must be inside the list.
        val adapter = first as MemberAdapter2;  val holder = second as MemberAdapter2.MemberViewHolder;  val itemId = item.itemId;  val amount = adapter.members!![holder.p()];  when (itemId) {
            R.id.action_copy_member_id -> {
                val text = "MemberId: " + amount.memberIdF;  val clip = ClipData.newPlainText("label", text);  val clipboardManager = adapter.context.getSystemService("clipboard") as ClipboardManager;  clipboardManager.setPrimaryClip(clip)
            Toast.makeText(adapter.context, adapter.context.getString(R.string.member_id_copied), Toast.LENGTH_SHORT).show()
            }

            R.id.action_delete -> {
                if (adapter.listener !== null) adapter.listener!!.onMemberOptions(amount)
            }

            R.id.action_edit -> {
                if (adapter.listener !== null) adapter.listener!!.onMemberAmountChanged(amount)
            }
        };  holder.itemView.isSelected = false;  return false
    }

}
