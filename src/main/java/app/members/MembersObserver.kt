/*
 * Each emission builds a fresh ArrayAdapter and sets it on the spinner, rather than updating the
 * old one.
 */
package app.members

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import app.records.RecordsFragment
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member
import com.velvalix.financialcontributions.databases.sqliteDatabase.MemberAndNumberAndAmount

/**
 * Fills the Records tab's member filter: an "all members" item (id unsetId, empty cloud id, which
 * the filters read as no member filter) followed by the group's members.
 */
class MembersObserver(private val fragment: RecordsFragment, private val kind: Int) :
    Observer<List<MemberAndNumberAndAmount>> {
    override fun onChanged(value: List<MemberAndNumberAndAmount>) {
        // Only the id and name are set on the placeholder; its other four fields are null.
        val all = Member(fragment.unsetId, fragment.getString(R.string.records_all_members), null, null, null, null)
        // listOf(all) + value puts the placeholder at position 0, ahead of the members in their
        // observed order. An empty list leaves just that one item.
        fragment.memberInput.adapter =
            ArrayAdapter<Member>(fragment.requireContext(), android.R.layout.simple_spinner_item, listOf(all) + value)
    }
}
