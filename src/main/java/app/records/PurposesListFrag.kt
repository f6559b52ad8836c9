/*
 * Lists contribution purposes in a RecyclerView and turns adapter callbacks into deletion,
 * editing, archiving, detail and contributions screens, plus search filtering. Data arrives from
 * the activity-scoped MembersAndPurposesViewModel through a ListChangeListener bound to the view
 * lifecycle. Deletion takes two steps: onPurposeDelete stores selectedPurpose and shows a dialog,
 * then onDeleteConfirmed queues a DeferredAction on the disk IO executor. Archiving writes to
 * Firestore in cloud mode and runs an UpdateTotalTask on the disk IO executor otherwise. Filtering
 * follows the same save, filter, restore order as the member list.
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
import app.actions.DeferredAction
import app.contribution.SearchFilterable
import app.databinding.PurposesListBinding
import app.dialog.DeleteDialogFragment
import app.listeners.ListChangeListener
import app.migration.FirebaseInstances
import app.migration.TaskExecutors
import app.viewmodel.MembersAndPurposesViewModel
import adapters.PurposeAdapter2
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.PurposeF
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose
import com.velvalix.financialcontributions.databases.sqliteDatabase.PurposeAndNumAndAmount
import com.velvalix.financialcontributions.fragment.HomeFragment
import java.io.Serializable
import java.lang.ref.WeakReference

class PurposesListFrag : Fragment(), DeleteDialogFragment.DeleteDialogListener, SearchFilterable,
    PurposeAdapter2.PurposeActionListener {
    lateinit var binding: PurposesListBinding
    lateinit var mPurposesAdapter: PurposeAdapter2
    /**
     * Set on the main thread before the delete dialog appears. It is public, so code outside this
     * class can read it.
     */
    var selectedPurpose: ContributionPurpose? = null
    val viewModel: MembersAndPurposesViewModel by activityViewModels()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Binds the layout by hand; a missing list view or empty-state view raises an error naming
     * that id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_purpose, container, false)
        // id of the child view that is looked up, reported if it is missing
        var missingId = R.id.recycleView
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycleView)
        if (recyclerView != null) {
            // Switched before the second lookup so that the error reports the text view.
            missingId = R.id.tv_empty_home_screen
            val emptyView = view.findViewById<TextView>(R.id.tv_empty_home_screen)
            if (emptyView != null) {
                binding = PurposesListBinding(view as FrameLayout, recyclerView, emptyView)
                binding.recycleView.layoutManager = LinearLayoutManager(context)
                binding.recycleView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                mPurposesAdapter = PurposeAdapter2(requireContext()).also {
                    it.listener = this
                }
                binding.recycleView.setAdapter(mPurposesAdapter)
                viewModel.run {
                    // If purposes is null, the list stays empty. The observer is removed together
                    // with the view.
                    purposes?.observe(viewLifecycleOwner, ListChangeListener(this@PurposesListFrag, 8))
                }
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        // Registers with the parent HomeFragment through a WeakReference, so that reference does not
        // keep this fragment alive.
        super.onResume()
        (parentFragment as HomeFragment).fragmentRef = WeakReference(this)
    }

    override fun onDeleteConfirmed() {
        // Only queues the DeferredAction on the disk IO executor, so this callback returns at once
        // on the main thread.
        TaskExecutors.getInstance().diskIO.execute(DeferredAction(this, 6))
    }

    override fun onPurposeDelete(purpose: ContributionPurpose) {
        // Stored before the dialog is shown, so it is in place whenever the user confirms.
        selectedPurpose = purpose
        val title = purpose.name
        DeleteDialogFragment(viewModel.isCloudMode).also {
            it.listener = this
            val bundleDialogFrag = Bundle()
            bundleDialogFrag.putString("extra name item", title)
            // Type 1 marks a purpose; the member list sends 0 under the same keys.
            bundleDialogFrag.putInt("extra type", 1)
            it.arguments = bundleDialogFrag
            it.show(parentFragmentManager, "deleteDialog")
        }
    }

    /**
     * Opens the add-purpose screen with this purpose under "purpose".
     */
    override fun onPurposeEdit(purpose: ContributionPurpose) {
        val bundle = Bundle()
        // Falls back to Serializable. If the purpose is neither, the bundle holds no purpose and
        // navigation still happens.
        if (Parcelable::class.java.isAssignableFrom(ContributionPurpose::class.java)) {
            bundle.putParcelable("purpose", purpose)
        } else if (Serializable::class.java.isAssignableFrom(ContributionPurpose::class.java)) {
            bundle.putSerializable("purpose", purpose as Serializable)
        }
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_homeFragment_to_addPurposeFrag, bundle, null)
    }

    override fun onPurposeArchive(purpose: ContributionPurpose) {
        // In cloud mode, the purpose document under Groups/<groupId>/P gets its archive field set
        // to true. If groupId is null nothing is written, and the update is not awaited.
        if (viewModel.isCloudMode) {
            val groupId = viewModel.groupId
            val purposesRef = if (groupId != null) {
                FirebaseInstances.firestore.collection("Groups/$groupId/P")
            } else {
                null
            }
            purposesRef?.document(purpose.contributionPurposeIdF)?.update(PurposeF.ARCHIVE_FIELD, true)
        } else {
            // Local mode hands the Room id and the argument 1 to UpdateTotalTask on the disk IO
            // executor. The context passed is the fragment's nullable context at the time of the
            // call.
            TaskExecutors.getInstance().diskIO.execute(
                UpdateTotalTask(
                    context,
                    purpose.contributionPurposeId,
                    1
                )
            )
        }
    }

    override fun onPurposeDetails(purpose: ContributionPurpose) {
        val bundle = Bundle()
        // Passes both the Room id and the Firestore id, whatever the mode.
        bundle.putString("name", purpose.name)
        bundle.putInt("purpose_id", purpose.contributionPurposeId)
        bundle.putString("purpose_id_f", purpose.contributionPurposeIdF)
        androidx.navigation.fragment.NavHostFragment.findNavController(this)
            .navigate(R.id.action_homeFragment_to_nonContributorsFrag, bundle, null)
    }

    override fun saveFilterState() {
        // Keeps the full list so that filterItems always starts from it.
        mPurposesAdapter.backupPurposes = mPurposesAdapter.purposes
    }

    /**
     * Case-insensitive substring match on the name, run over the backup. An empty query keeps
     * every purpose, and nothing changes when no backup is saved. For example, "FEE" keeps "School
     * fees" but drops "Rent".
     */
    override fun filterItems(searchQuery: String) {
        mPurposesAdapter.apply {
            val filteredPurposes = ArrayList<PurposeAndNumAndAmount>()
            val backup = backupPurposes
            if (backup != null) {
                backup.forEach {
                    if (it.name.lowercase().contains(searchQuery.lowercase())) {
                        filteredPurposes.add(it)
                    }
                }
                purposes = filteredPurposes
                notifyDataSetChanged()
            }
        }
    }

    override fun restoreFilterState() {
        mPurposesAdapter.apply {
            purposes = backupPurposes
            // Cleared so that later filterItems calls do nothing until the next saveFilterState.
            backupPurposes = null
            notifyDataSetChanged()
        }
    }

    override fun onPurposeSelected(purpose: ContributionPurpose) {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ContributionPurpose::class.java)) {
            bundle.putParcelable("purpose", purpose)
        } else {
            // Throws instead of navigating without a purpose.
            if (!Serializable::class.java.isAssignableFrom(ContributionPurpose::class.java)) {
                throw UnsupportedOperationException(
                    ContributionPurpose::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("purpose", purpose as Serializable)
        }
        androidx.navigation.fragment.NavHostFragment.findNavController(this)
            .navigate(R.id.action_homeFragment_to_purposeContributionsFrag, bundle, null)
    }
}
