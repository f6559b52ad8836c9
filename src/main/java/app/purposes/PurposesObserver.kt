/*
 * Rebuilds the Records tab's purpose spinner each time the observed purpose list changes, so the
 * spinner always holds the latest purposes with the catch-all item first.
 */
package app.purposes

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import app.records.RecordsFragment
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose
import com.velvalix.financialcontributions.databases.sqliteDatabase.PurposeAndNumAndAmount

/**
 * Fills the Records tab's purpose filter: an "all purposes" item (id unsetId, empty cloud id, read
 * as no purpose filter) followed by the group's purposes.
 */
class PurposesObserver(private val fragment: RecordsFragment, private val kind: Int) :
    Observer<List<PurposeAndNumAndAmount>> {
    override fun onChanged(value: List<PurposeAndNumAndAmount>) {
        // The two nulls leave the catch-all's other fields unset. Its name comes from a string
        // resource, so it follows the app's language.
        val all = ContributionPurpose(fragment.unsetId, fragment.getString(R.string.records_all_purposes), null, null)
        // A fresh adapter replaces the old one on every change. With three purposes the spinner
        // shows four items, with the catch-all at position 0.
        fragment.purposeInput.adapter = ArrayAdapter<ContributionPurpose>(
            fragment.requireContext(), android.R.layout.simple_spinner_item, listOf(all) + value
        )
    }
}
