/*
 * Handles a click on the records filter. It reads the selected member and purpose from
 * RecordsFragment and turns the fragment's start and end date strings into millisecond timestamps
 * with the view model's dateFormat. It then asks RecordsViewModel for instalments matching both
 * selections, only one, or neither. A selection counts as absent when its id equals
 * fragment.unsetId. Every branch orders the two timestamps so the smaller one is passed first.
 */
package app.records

import android.view.View
import app.viewmodel.RecordsViewModel
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member
import java.text.ParseException

internal class RecordsFilterClickListener(val fragment: RecordsFragment, val recordsViewModel: RecordsViewModel) : View.OnClickListener {
    override fun onClick(v: View) {
        // The view is disabled here and re-enabled at the end of this method, so it only blocks
        // clicks while onClick runs.
        v.isEnabled = false
        // These casts assume the spinners hold Member and ContributionPurpose items; any other
        // selected type throws ClassCastException.
        val member = fragment.memberInput.selectedItem as Member
        val memberId = member.memberId
        val purpose = fragment.purposeInput.selectedItem as ContributionPurpose
        val purposeId = purpose.contributionPurposeId
        val defaultValue = fragment.unsetId
        if (memberId != defaultValue && purposeId != defaultValue) {
            val startDate = fragment.startDate
            val endDate = fragment.endDate
            // If startDate fails to parse, endDate is never parsed, leaving the range 0..1. If
            // only endDate fails, end stays 1, so a parsed start above 1 is swapped below to give
            // 1..start.
            var start = 0L
            var end = 1L
            try {
                start = recordsViewModel.dateFormat.parse(startDate).time
                end = recordsViewModel.dateFormat.parse(endDate).time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            if (start > end) {
                // This is a swap: also runs after end is read, so start gets the old end and end
                // gets the old start. For example, 500..200 becomes 200..500.
                start = end.also { end = start }
            }
            recordsViewModel.loadInstalmentsForPurposeAndMember(start, end, memberId, purposeId)
        } else if (memberId != defaultValue) {
            val startDate = fragment.startDate
            val endDate = fragment.endDate
            var start = 0L
            var end = 1L
            try {
                start = recordsViewModel.dateFormat.parse(startDate).time
                end = recordsViewModel.dateFormat.parse(endDate).time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            if (start > end) {
                start = end.also { end = start }
            }
            recordsViewModel.loadInstalmentsForMember(start, end, memberId)
        } else if (purposeId != defaultValue) {
            val startDate = fragment.startDate
            val endDate = fragment.endDate
            var start = 0L
            var end = 1L
            try {
                start = recordsViewModel.dateFormat.parse(startDate).time
                end = recordsViewModel.dateFormat.parse(endDate).time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            if (start > end) {
                start = end.also { end = start }
            }
            recordsViewModel.loadInstalmentsForPurpose(start, end, purposeId)
        } else { //fetch all
            val startDate = fragment.startDate
            val endDate = fragment.endDate
            var start = 0L
            var end = 1L
            try {
                start = recordsViewModel.dateFormat.parse(startDate).time
                end = recordsViewModel.dateFormat.parse(endDate).time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Here the order is chosen at the call instead of by swapping. Equal timestamps take
            // the else branch, which passes the same two values.
            if (start < end) {
                recordsViewModel.loadInstalmentsInPeriod(start, end)
            } else {
                recordsViewModel.loadInstalmentsInPeriod(end, start)
            }
        }
        v.isEnabled = true
    }
}
