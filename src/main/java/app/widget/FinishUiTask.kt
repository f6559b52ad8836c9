/*
 * Runs the last UI step of the member report export: the member screen hides its progress bar.
 */
package app.widget

import com.velvalix.financialcontributions.fragment.MemberContributionsFrag

/**
 * On the main thread once the member PDF export (ContributionsTask kind 2) is over, shared or not:
 * hides the progress bar. kind is the caller's step number; ContributionsTask passes 3.
 */
class FinishUiTask(private val fragment: MemberContributionsFrag, kind: Int) : Runnable {
    override fun run() {
        fragment.hideProgressBar()
    }
}
