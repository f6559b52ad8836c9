package app.list

import android.text.TextUtils
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import app.migration.TaskExecutors
import app.tasks.TaskRunnable
import androidx.navigation.fragment.NavHostFragment
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.fragment.MemberContributionsFrag
import com.velvalix.financialcontributions.fragment.RecordFrag

/**
 * Dispatches on kind: 0 shows a PopupMenu, 1 pops the MemberContributionsFrag's back stack, and any
 * other value records an entry from a RecordFrag. The target must be of the matching type or the
 * cast throws ClassCastException.
 */
class ActionClickListener(target: Any, kind: Int) : View.OnClickListener {

    private val target: Any = target
    private val kind: Int = kind

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val targetPopupMenu = target as PopupMenu
                targetPopupMenu.show()
            }
            1 -> {
                val targetMemberContributionsFrag = target as MemberContributionsFrag
                NavHostFragment.findNavController(targetMemberContributionsFrag).popBackStack()
            }
            else -> {
                val targetRecordFrag = target as RecordFrag
                var expectedAmountLeft: Int
                // The button is disabled before the fields are checked, so a second tap cannot
                // queue another task. It is re-enabled here when an amount field is empty or not a valid number.
                view.isEnabled = false
                if (TextUtils.isEmpty(targetRecordFrag.binding!!.record.etAmtGiven.text.toString())) {
                    Toast.makeText(targetRecordFrag.context, R.string.amount_given_prompt, Toast.LENGTH_SHORT).show()
                    view.isEnabled = true
                } else try {
                    // A blank expected amount is stored as 0.
                    expectedAmountLeft = if (!TextUtils.isEmpty(targetRecordFrag.binding!!.record.etAmtExpected.text.toString())) {
                            Integer.parseInt(targetRecordFrag.binding!!.record.etAmtExpected.text.toString())
                        } else {
                            0
                        }
                    targetRecordFrag.expectedAmount = expectedAmountLeft
                    targetRecordFrag.instalmentAmount = Integer.parseInt(targetRecordFrag.binding!!.record.etAmtGiven.text.toString())
                    targetRecordFrag.date = targetRecordFrag.binding!!.record.spinnerDate.selectedItem as String
                    // The values are set on the fragment before the task is queued, because the
                    // task receives only the fragment and the code 3.
                    TaskExecutors.getInstance().diskIO.execute(
                        TaskRunnable(
                            targetRecordFrag,
                            3
                        )
                    )
                } catch (e: NumberFormatException) {
                    Toast.makeText(targetRecordFrag.context, R.string.amount_given_prompt, Toast.LENGTH_SHORT).show()
                    view.isEnabled = true
                }
            }
        }
    }
}
