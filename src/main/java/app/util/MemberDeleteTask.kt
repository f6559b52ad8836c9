/*
 * Overwrites a member's local row. It must not run on the main thread, where Room rejects database
 * writes.
 */
package app.util

import android.content.Context
import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member

/** Disk thread: writes the edited member over its local row. */
class MemberDeleteTask(private val context: Context, private val member: Member, private val kind: Int) : Runnable {
    override fun run() {
        // Rows are matched by memberId, so a member with no stored row leaves the table unchanged.
        AppDatabase.getDatabaseInstance(context).memberDao.updateMember(member)
    }
}
