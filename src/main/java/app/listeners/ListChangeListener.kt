/*
 * Each emitted purpose list toggles the empty-state text, then replaces the adapter's list with a
 * mutable copy before a full redraw.
 */
package app.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.records.PurposesListFrag
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.databases.sqliteDatabase.PurposeAndNumAndAmount

/** Fills the Purposes tab with the observed list, or shows its empty-state text. */
class ListChangeListener(private val fragment: PurposesListFrag, private val kind: Int) :
    Observer<List<PurposeAndNumAndAmount>> {

    override fun onChanged(value: List<PurposeAndNumAndAmount>) {
        val emptyText = fragment.binding.tvEmptyHomeScreen
        if (value.isEmpty()) {
            emptyText.visibility = View.VISIBLE
            emptyText.setText(R.string.no_purposes_yet)
        } else {
            // INVISIBLE rather than GONE, so the text keeps its place in the layout while rows are
            // shown.
            emptyText.visibility = View.INVISIBLE
        }
        // toMutableList copies, so later edits in the adapter don't touch the observed list.
        fragment.mPurposesAdapter.purposes = value.toMutableList()
        fragment.mPurposesAdapter.notifyDataSetChanged()
    }
}
