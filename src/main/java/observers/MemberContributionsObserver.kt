/*
 * Runs the same three steps on every emission, in order: progress bar off, adapter refreshed,
 * empty text toggled. Each later emission replaces whatever rows the menu removed.
 */
package observers

import androidx.lifecycle.Observer
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF
import com.velvalix.financialcontributions.fragment.MemberContributionsFrag

/** Shows a member's cloud contributions in the screen's ContributionAdapter, or the empty text. */
class MemberContributionsObserver(private val fragment: MemberContributionsFrag) :
    Observer<List<ContributionF>> {

    override fun onChanged(contributions: List<ContributionF>?) {
        fragment.hideProgressBar()
        fragment.contributionAdapter?.let {
            // The row menu removes rows from this list, so it gets its own mutable copy.
            it.contributions = contributions.orEmpty().toMutableList()
            it.notifyDataSetChanged()
        }
        // A null or empty list shows the empty text even when no adapter exists.
        if (contributions.isNullOrEmpty()) fragment.showEmptyText() else fragment.hideEmptyText()
    }
}
