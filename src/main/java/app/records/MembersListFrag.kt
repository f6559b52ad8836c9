/*
 * Shows the group's members in a RecyclerView and turns adapter callbacks into navigation,
 * deletion and search filtering. The list comes from the activity-scoped
 * MembersAndPurposesViewModel through a DataObserver tied to the view lifecycle. Deletion takes
 * two steps: onMemberDelete remembers the member and shows a dialog, then onDeleteConfirmed
 * removes it on the disk IO executor, from Firestore or Room depending on isCloudMode. Searching
 * expects saveFilterState first, then any number of filterItems calls, then restoreFilterState.
 */
package app.records

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.contribution.SearchFilterable
import app.databinding.MembersListBinding
import app.dialog.DeleteDialogFragment
import app.migration.FirebaseInstances
import app.migration.TaskExecutors
import app.observers.DataObserver
import app.viewmodel.MembersAndPurposesViewModel
import adapters.MemberAdapter2
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member
import com.velvalix.financialcontributions.databases.sqliteDatabase.MemberAndNumberAndAmount
import com.velvalix.financialcontributions.fragment.HomeFragment
import java.io.Serializable
import java.lang.ref.WeakReference

class MembersListFrag : Fragment(), DeleteDialogFragment.DeleteDialogListener, SearchFilterable, MemberAdapter2.MemberSelectionListener {
    lateinit var mMembersAdapter: MemberAdapter2
    lateinit var binding: MembersListBinding
    /**
     * Member picked for deletion. It is written on the main thread when the dialog opens and read
     * on the disk IO thread once deletion is confirmed.
     */
    private var selectedMember: Member? = null
    /**
     * Scoped to the activity, so fragments there that use activityViewModels share its members,
     * groupId and isCloudMode.
     */
    private val viewModel: MembersAndPurposesViewModel by activityViewModels()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Looks up both child views by hand, so a layout missing either one fails here with a message
     * naming the missing id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_member, container, false)
        // id of the child view that is looked up, reported if it is missing
        var missingId = R.id.recycleView
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycleView)
        if (recyclerView != null) {
            // Updated before the second lookup so that the error names the empty-state text view.
            missingId = R.id.tv_empty_home_screen
            val emptyView = view.findViewById<TextView>(R.id.tv_empty_home_screen)
            if (emptyView != null) {
                binding = MembersListBinding(view as FrameLayout, recyclerView, emptyView)
                binding.recycleView.layoutManager = LinearLayoutManager(context)
                binding.recycleView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                // The adapter receives isCloudMode once, when the view is created.
                mMembersAdapter = MemberAdapter2(requireContext(), viewModel.isCloudMode).also {
                    it.listener = this
                }
                binding.recycleView.setAdapter(mMembersAdapter)
                // If members is null, nothing is observed and the list stays empty. Observing on
                // viewLifecycleOwner drops the observer when the view is destroyed.
                viewModel.members?.observe(viewLifecycleOwner, DataObserver(this, 2))
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The cast of parentFragment fails unless this fragment sits inside a HomeFragment.
     */
    override fun onResume() {
        // Registers with the parent HomeFragment through a WeakReference, so that reference does not
        // keep this fragment alive.
        super.onResume()
        (parentFragment as HomeFragment).fragmentRef = WeakReference(this)
    }

    override fun onDeleteConfirmed() {
        // Taken on the main thread before the task is queued, because requireContext throws if the
        // fragment is detached by the time the worker runs.
        val context = requireContext()
        // Deletes the member chosen in onMemberDelete: its Firestore document in cloud mode, else
        // its Room row. Nothing happens when no member is selected.
        TaskExecutors.getInstance().diskIO.execute {
            val member = selectedMember ?: return@execute
            if (viewModel.isCloudMode) {
                viewModel.groupId?.let {
                    // The delete is not awaited, and nothing is deleted when groupId is null.
                    FirebaseInstances.firestore.collection("Groups/$it/M").document(member.memberIdF).delete()
                }
            } else {
                AppDatabase.getDatabaseInstance(context).memberDao.deleteMember(member)
            }
        }
    }

    override fun onMemberDelete(member: MemberAndNumberAndAmount) {
        val title = member.name
        DeleteDialogFragment(viewModel.isCloudMode).also {
            it.listener = this
            val bundleDialogFrag = Bundle()
            bundleDialogFrag.putString("extra name item", title)
            // Type 0 marks a member; the purpose list sends 1 under the same keys.
            bundleDialogFrag.putInt("extra type", 0)
            it.arguments = bundleDialogFrag
            it.show(parentFragmentManager, "deleteDialog")
            // Set after show(), which only schedules the dialog, so it is in place before the user
            // can confirm.
            selectedMember = member.member
        }
    }

    override fun onMemberEdit(member: MemberAndNumberAndAmount) {
        val bundle = Bundle()
        // Parcelable is preferred. If Member were neither Parcelable nor Serializable, the bundle
        // would carry no member and navigation would still happen, unlike onMemberSelected, which
        // throws.
        if (Parcelable::class.java.isAssignableFrom(Member::class.java)) {
            bundle.putParcelable("member", member.member)
        } else if (Serializable::class.java.isAssignableFrom(Member::class.java)) {
            bundle.putSerializable("member", member.member as Serializable?)
        }
        androidx.navigation.fragment.NavHostFragment.findNavController(this)
            .navigate(R.id.action_homeFragment_to_addMemberFrag, bundle, null)
    }

    override fun saveFilterState() {
        // Stores the current full list; filterItems does nothing until this has run.
        mMembersAdapter.backupMembers = mMembersAdapter.members
    }

    /**
     * Each call matches against the backup, not the current list, so shortening the query widens
     * the result again. The match is a case-insensitive substring test on the name: "AB" keeps
     * names containing "ab", "Ab" or "AB", and an empty query keeps every member.
     */
    override fun filterItems(searchQuery: String) {
        mMembersAdapter.apply {
            val filteredMembers = ArrayList<MemberAndNumberAndAmount>()
            val backup = backupMembers
            if (backup != null) {
                backup.forEach {
                    if (it.name.lowercase().contains(searchQuery.lowercase())) {
                        filteredMembers.add(it)
                    }
                }
                members = filteredMembers
                notifyDataSetChanged()
            }
        }
    }

    override fun restoreFilterState() {
        mMembersAdapter.apply {
            members = backupMembers
            // Clearing the backup makes later filterItems calls do nothing until saveFilterState
            // runs again.
            backupMembers = null
            notifyDataSetChanged()
        }
    }

    override fun onMemberSelected(member: Member) {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Member::class.java)) {
            bundle.putParcelable("member", member)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Member::class.java)) {
                throw UnsupportedOperationException(
                    Member::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("member", member as Serializable)
        }
        androidx.navigation.fragment.NavHostFragment.findNavController(this)
            .navigate(R.id.action_homeFragment_to_memberContributionsFrag, bundle, null)
    }
}
