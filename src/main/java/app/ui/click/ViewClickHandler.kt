/*
 * Handles view clicks for three kinds of screen, chosen by an action code. Each code casts the
 * stored fragment to the type it expects. The code for the member screen opens an image-options
 * popup. The group screen's code saves the selected group and navigates back. All other codes
 * toggle the contribution filter panel.
 */
package app.ui.click

import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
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
    /**
     * Kept as Any, so each branch must cast it to its own fragment type.
     */
    private val target: Any = fragment

    override fun onClick(v: View) {
        // Each action code expects a fragment type: 1 AddMemberFrag, 2 GroupFrag, anything else
        // PurposeContributionsFrag. A mismatch throws ClassCastException.
        when (action) {
            1 -> {
                val addMemberFragment = target as AddMemberFrag
                val context = addMemberFragment.context
                // A null context, such as a detached fragment, makes the click do nothing.
                if (context != null) {
                    // In cloud mode only a toast is shown, and no popup is opened.
                    if (addMemberFragment.getViewModel().isCloudMode) {
                        Toast.makeText(context, R.string.unavailable_feature, Toast.LENGTH_LONG).show()
                    } else {
                        // show() returns without waiting for a choice, so the view is enabled
                        // again within this same click.
                        v.isEnabled = false

                        // Show popup menu with image options
                        val popupMenu = PopupMenu(context, v)
                        popupMenu.inflate(R.menu.pic_options)
                        // The listener gets the fragment, its context and code 1 to handle the
                        // chosen menu item.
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
                val selectedGroup = groupFragment.binding!!.spinnerGroup.selectedItem as GroupF
                groupFragment.saveSelectedGroup(selectedGroup)
                // Returns to the previous destination once the group is saved.
                NavHostFragment.findNavController(groupFragment).popBackStack()
            }
            else -> {
                val contributionsFragment = target as PurposeContributionsFrag
                // filterHidden true: show the panel with an up arrow and mark it visible.
                // filterHidden false: hide it with a down arrow and restore the full list.
                if (contributionsFragment.filterHidden) {
                    contributionsFragment.binding.content.filterByContainer.root.visibility = View.VISIBLE
                    contributionsFragment.binding.content.filterByContainer.ivOpenFilter
                        .setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
                    contributionsFragment.filterHidden = false
                } else {
                    contributionsFragment.binding.content.filterByContainer.root.visibility = View.GONE
                    contributionsFragment.binding.content.filterByContainer.ivOpenFilter
                        .setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
                    contributionsFragment.filterHidden = true
                    // Cleared together with hiding, so the panel is never left hidden while a
                    // filter still counts as applied.
                    contributionsFragment.filterApplied = false
                    // when going back to normal mode, pass original list unfiltered.
                    if (contributionsFragment.viewModel.isCloudMode) {
                        // In cloud mode the list is copied into a new mutable list for the
                        // adapter. If the live data, its value or the adapter is null, the shown
                        // list stays as it is.
                        contributionsFragment.contributionViewModel?.contributionsLiveData?.value?.let { list ->
                            contributionsFragment.contributionAdapter?.let { adapter ->
                                adapter.contributions = list.toMutableList()
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        // get updated list for purpose from view model
                        contributionsFragment.purposeViewModel?.contributions?.value?.let { list ->
                            contributionsFragment.purposeAdapter?.let { adapter ->
                                adapter.contributions = list
                                // The local list is assigned directly, without a copy.
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                    // Clears the filter amount field so that the next opening starts empty.
                    contributionsFragment.binding.content.filterByContainer.etFilterAmt.setText("")
                }
            }
        }
    }
}
