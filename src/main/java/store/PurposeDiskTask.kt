/*
 * Wraps a single delete as a Runnable so it can be handed to a background executor. The database
 * instance is fetched from the given context each time it runs.
 */
package store

import android.content.Context
import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose

/** Disk thread: deletes the local purpose (its contributions go with it by cascade). */
class PurposeDiskTask(private val context: Context, private val purpose: ContributionPurpose, private val kind: Int) : Runnable {
    override fun run() {
        AppDatabase.getDatabaseInstance(context).contributionPurposeDao.deleteContributionPurpose(purpose)
    }
}
