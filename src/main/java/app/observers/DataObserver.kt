/*
 * Toggles the empty-state text by whether the emitted member list is empty, then gives the adapter
 * a copy and redraws all rows.
 */
package app.observers

import android.view.View
import androidx.lifecycle.Observer
import app.records.MembersListFrag
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.databases.sqliteDatabase.MemberAndNumberAndAmount

/** Fills the Members tab with the observed list, or shows its empty-state text. */
class DataObserver(private val fragment: MembersListFrag, private val kind: Int) :
    Observer<List<MemberAndNumberAndAmount>> {

    override fun onChanged(value: List<MemberAndNumberAndAmount>) {
        val emptyText = fragment.binding.tvEmptyHomeScreen
        if (value.isEmpty()) {
            emptyText.visibility = View.VISIBLE
            emptyText.setText(R.string.no_members_yet)
        } else {
            // INVISIBLE keeps the text's space in the layout while members are shown.
            emptyText.visibility = View.INVISIBLE
        }
        // The adapter gets a mutable copy, separate from the list that LiveData holds.
        fragment.mMembersAdapter.members = value.toMutableList()
        fragment.mMembersAdapter.notifyDataSetChanged()
    }
}
