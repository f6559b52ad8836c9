package app.records

import android.view.View
import android.widget.AdapterView
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose
import com.velvalix.financialcontributions.fragment.RecordFrag

/**
 * Keeps the expected amount field in step with the purpose chosen in the spinner.
 */
class RecordSpinnerSelectionListener(private val fragment: RecordFrag) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        adapterView: AdapterView<*>?,
        view: View,
        position: Int,
        id: Long
    ) {
        // Reads the selected item rather than using position, so every spinner item must be a
        // ContributionPurpose.
        val purpose = fragment.binding!!.record.spinnerContributionTitle.selectedItem as ContributionPurpose
        fragment.binding!!.record.etAmtExpected.setText(purpose.expectedAmountPerPerson)
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) = Unit
}
