/*
 * Runs on a worker thread but reads the fragment's view models and mCp directly, then posts one
 * BackgroundTask carrying the chosen list. The view supplies the database context and is passed on
 * unchanged.
 */
package tasks

import android.view.View
import app.actions.BackgroundTask
import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase
import com.velvalix.financialcontributions.fragment.PurposeContributionsFrag

/**
 * The purpose screen's FAB, off the main thread: finds the group's members who have not yet
 * contributed to the purpose (the cloud list the screen loaded, or the local database), then hands
 * them to BackgroundTask kind 3 on the main thread (record for them, or say everyone paid). kind is
 * the caller's runnable number; PurposeContributionsClickListener passes 3.
 */
class PurposeEnableRunnable(
    private val fragment: PurposeContributionsFrag,
    private val view: View,
    kind: Int
) : Runnable {

    override fun run() {
        val nonContributors = if (fragment.viewModel.isCloudMode) {
            // A member counts as paid if their id appears in any loaded contribution. With
            // contributions from a and b and members a, b and c, only c is left. If no value is
            // loaded, nobody has paid.
            val paid = fragment.contributionViewModel?.contributionsLiveData?.value.orEmpty().map { it.memberId }
            fragment.viewModel.getMembers().filter { it.memberIdF !in paid }
        } else {
            val database = AppDatabase.getDatabaseInstance(view.context)
            val paid = database.contributionDao.getMembersWhoHveContributedFrPurpose(fragment.mCp.contributionPurposeId)
            // Local mode compares memberId against the ids the contribution query returns, across
            // every member in the database.
            database.memberDao.allMembers.map { it.member }.filter { it.memberId !in paid }
        }
        // With no activity attached, the result is dropped and nothing is shown.
        fragment.activity?.runOnUiThread(BackgroundTask(nonContributors, view, fragment))
    }
}
