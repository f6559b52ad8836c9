/*
 * Takes the purposes a member has not yet contributed to and either tells the user that none are
 * left or opens the record screen with them. The passed view anchors the Snackbar and is
 * re-enabled in both branches.
 */
package app.records

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose
import com.velvalix.financialcontributions.fragment.MemberContributionsFrag

class ContributionSubmitTask(private val contributionPurposes: List<ContributionPurpose>, private val view: View, private val fragment: MemberContributionsFrag) :
    Runnable {

    override fun run() {
        if (contributionPurposes.isEmpty()) {
            Snackbar.make(
                view,
                fragment.getString(R.string.member_has_contributed_for_all_purposes),
                Snackbar.LENGTH_LONG
            ).show()
            view.isEnabled = true
        } else {
            view.isEnabled = true
            // Cloud mode identifies the member by its Firestore id and passes -1 as the local id.
            // Local mode passes null and the Room id instead. Every other argument is the same in
            // both calls.
            if (fragment.viewModel.isCloudMode) {
                NavHostFragment.findNavController(fragment).navigate(
                    NavActions.ActionMemberContributionsFragToRecordFrag(
                        fragment.mMember.memberIdF, -1,
                        contributionPurposes.toTypedArray(), -1, null, null, -1, null, -1, -1, -1, null, null, null
                    )
                )
            } else {
                NavHostFragment.findNavController(fragment).navigate(
                    NavActions.ActionMemberContributionsFragToRecordFrag(
                        null, fragment.mMember.memberId,
                        contributionPurposes.toTypedArray(), -1, null, null, -1, null, -1, -1, -1, null, null, null
                    )
                )
            }
        }
    }
}
