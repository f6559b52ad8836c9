/*
 * Works out which purposes a member still owes: it takes the group's purposes and removes those
 * that already have a contribution listed on the member screen. This runs in either cloud or local
 * form, and the result is then posted to the UI thread.
 */
package app.tasks

import android.view.View
import app.records.ContributionSubmitTask
import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose
import com.velvalix.financialcontributions.fragment.MemberContributionsFrag

/**
 * The member screen's FAB (app.listeners.ActionClickListener type 1), off the main thread: finds
 * the group's purposes the member has no contribution to (by the list the screen shows), then hands
 * them to ContributionSubmitTask on the main thread (record for them, or say none is owed). kind
 * is the caller's runnable number; ActionClickListener passes 3.
 */
class ViewTask(private val fragment: MemberContributionsFrag, private val view: View, kind: Int) : Runnable {

    override fun run() {
        // Example: with purposes A, B and C and contributions listed for A and C, the result is
        // [B]. With no contributions listed, all three remain.
        val owed: List<ContributionPurpose> = if (fragment.viewModel.isCloudMode) {
            // Cloud purposes are matched by their cloud id. A null adapter counts as no
            // contributions.
            val paid = fragment.contributionAdapter?.contributions.orEmpty().map { it.purposeId }
            fragment.viewModel.getPurposes().filter { it.contributionPurposeIdF !in paid }
        } else {
            // The shared purposes list fills only once the Purposes tab has shown it, so the
            // database's own list of purposes (archived ones left out) is read here.
            val paid = fragment.memberAdapter?.contributions.orEmpty().map { it.contributionPurposeId }
            // This is a database read, so this runnable must not run on the main thread, where
            // Room rejects it.
            AppDatabase.getDatabaseInstance(view.context).contributionPurposeDao.allContributionPurposes
                .filter { it.contributionPurposeId !in paid }
        }
        // If the fragment is no longer attached to an activity, the result is dropped and nothing
        // is shown.
        fragment.activity?.runOnUiThread(ContributionSubmitTask(owed, view, fragment))
    }
}
