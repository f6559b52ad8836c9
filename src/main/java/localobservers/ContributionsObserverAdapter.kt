/*
 * Handles each emission in three steps: it hides the progress bar, swaps the adapter's list, then
 * shows or hides the empty text.
 */
package localobservers

import androidx.lifecycle.Observer
import com.velvalix.financialcontributions.databases.sqliteDatabase.ItemInContributionsFromMember
import com.velvalix.financialcontributions.fragment.MemberContributionsFrag

/** Shows a member's local contributions in the screen's MemberAdapter, or the empty text. */
class ContributionsObserverAdapter(private val fragment: MemberContributionsFrag) :
    Observer<List<ItemInContributionsFromMember>> {

    override fun onChanged(contributions: List<ItemInContributionsFromMember>?) {
        fragment.hideProgressBar()
        // With no adapter the list step is skipped, but the empty text still follows the data. A
        // null emission is stored as an empty list, so the adapter never holds null.
        fragment.memberAdapter?.let {
            it.contributions = contributions.orEmpty()
            it.notifyDataSetChanged()
        }
        if (contributions.isNullOrEmpty()) fragment.showEmptyText() else fragment.hideEmptyText()
    }
}
