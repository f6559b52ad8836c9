/*
 * Shows a long toast after a member report export fails. The fragment's context is read when the
 * runnable runs, not when it is created.
 */
package app.widget

import android.widget.Toast
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.fragment.MemberContributionsFrag

/**
 * On the main thread after a failed member PDF export (ContributionsTask kind 2): says the report
 * could not be made. kind is the caller's step number; ContributionsTask passes 3.
 */
class FailureUiTask(private val fragment: MemberContributionsFrag, kind: Int) : Runnable {
    override fun run() {
        Toast.makeText(fragment.context, R.string.error_generating_report_msg, Toast.LENGTH_LONG).show()
    }
}
