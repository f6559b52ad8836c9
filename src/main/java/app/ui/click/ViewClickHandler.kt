package app.ui.click

import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.list.PopupActionListener
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.GroupF
import com.velvalix.financialcontributions.fragment.AddMemberFrag
import com.velvalix.financialcontributions.fragment.GroupFrag
import com.velvalix.financialcontributions.fragment.PurposeContributionsFrag

/**
 * Click listener shared by several fragments; [action] selects what a click on [fragment]'s view does.
 */
class ViewClickHandler(fragment: Fragment, private val action: Int) : View.OnClickListener {
    private val target: Any = fragment

    override fun onClick(v: View) {
        // Each action code expects a fragment type: 0 NameInputDialog, 1 AddMemberFrag, 2
        // GroupFrag, anything else PurposeContributionsFrag. A mismatch throws ClassCastException.
        when (action) {
            0 -> (target as NameInputDialog).nameInput.error = null
            1 -> {
                val addMemberFragment = target as AddMemberFrag
                val context = addMemberFragment.context
                if (context != null) {
                    // Picture options are not offered in cloud mode, so only a toast is shown.
                    if (addMemberFragment.getMembersAndPurposesActivityViewModel().isCloudMode) {
                        Toast.makeText(context, R.string.unavailable_feature, Toast.LENGTH_LONG).show()
                    } else {
                        // The view is disabled only while the popup is inflated and shown.
                        v.isEnabled = false

                        // Show popup menu with image options
                        val popupMenu = PopupMenu(context, v)
                        popupMenu.inflate(R.menu.pic_options)
                        popupMenu.setOnMenuItemClickListener(PopupActionListener(addMemberFragment, context, 1))
                        popupMenu.show()

                        // Enable after popup menu is shown
                        v.isEnabled = true
                    }
                }
            }
            2 -> {
                val groupFragment = target as GroupFrag
                // Get the selected group from spinner
                val selectedGroup = groupFragment.groupNameFragBinding!!.spinner.selectedItem as GroupF
                // The spinner's selected item must be a GroupF and the binding must be non-null,
                // or this throws.
                groupFragment.saveSelectedGroup(selectedGroup)
                o6.e_2.n(groupFragment).p()
            }
            else -> {
                val contributionsFragment = target as PurposeContributionsFrag
                // filterHidden flips on every click. Opening changes only visibility and icon;
                // closing also clears filterApplied and restores the full list.
                if (contributionsFragment.filterHidden) {
                    contributionsFragment.binding.content.filterBar.filterOptions.visibility = View.VISIBLE
                    contributionsFragment.binding.content.filterBar.expandIcon
                        .setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
                    contributionsFragment.filterHidden = false
                } else {
                    contributionsFragment.binding.content.filterBar.filterOptions.visibility = View.GONE
                    contributionsFragment.binding.content.filterBar.expandIcon
                        .setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
                    contributionsFragment.filterHidden = true
                    contributionsFragment.filterApplied = false
                    // when going back to normal mode, pass original list unfiltered.
                    if (contributionsFragment.getMembersAndPurposesActivityViewModel().isCloudMode) {
                        // Cloud mode fills contributionAdapter from the activity view model; local
                        // mode fills purposeAdapter. With no list value or no adapter, nothing is
                        // refreshed.
                        contributionsFragment.activityViewModel?.itemsInCurrentPurposeLiveData?.value?.let { list ->
                            contributionsFragment.contributionAdapter?.let { adapter ->
                                adapter.items = q9.j_2.s0(list)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        // get updated list for purpose from view model
                        contributionsFragment.contributionsViewModel?.currentContributionsList?.value?.let { list ->
                            contributionsFragment.purposeAdapter?.let { adapter ->
                                adapter.items = list
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                    // The filter text is cleared, so the bar reopens empty.
                    contributionsFragment.binding.content.filterBar.filterInput.setText("")
                }
            }
        }
    }
}
