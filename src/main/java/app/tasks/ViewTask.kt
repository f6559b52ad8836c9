package app.tasks

import android.view.View
import app.records.ContributionSubmitTask
import com.velvalix.financialcontributions.fragment.MemberContributionsFrag

/**
 * The member screen's FAB (app.listeners.ActionClickListener type 1), off the main thread: finds
 * the group's purposes the member has no contribution to, by the list the screen shows, then hands
 * them to ContributionSubmitTask on the main thread (record for them, or say none is owed). kind
 * is the caller's runnable number; ActionClickListener passes 3.
 */
class ViewTask(private val fragment: MemberContributionsFrag, private val view: View, kind: Int) : Runnable {

    override fun run() {
        val purposes = fragment.viewModel.getPurposes()
        val owed = if (fragment.viewModel.isCloudMode) {
            val paid = fragment.contributionAdapter?.contributions.orEmpty().map { it.purposeId }
            purposes.filter { it.contributionPurposeIdF !in paid }
        } else {
            val paid = fragment.memberAdapter?.members.orEmpty().map { it.contributionPurposeId }
            purposes.filter { it.contributionPurposeId !in paid }
        }
        fragment.activity?.runOnUiThread(ContributionSubmitTask(owed, view, fragment))
    }
}
