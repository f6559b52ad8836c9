/*
 * Shows the contributions made toward one purpose, taken from the navigation arguments, and works
 * in one of two modes chosen by the shared activity view model. In cloud mode a Firestore query on
 * the group's "C" collection fills a ContributionViewModel LiveData that feeds
 * ContributionListAdapter. In local mode a PurposeContributionsViewModel LiveData feeds
 * PurposeAdapter. onCreateView must run first, since it sets binding and mCp, which every later
 * method reads. The fragment also serves as the callback for row actions and dialogs: it edits
 * expected amounts, deletes rows, navigates to record and instalment screens, filters by amount
 * and exports the visible list to PDF.
 */
package com.velvalix.financialcontributions.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdRequest
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.InstalmentF
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose
import com.velvalix.financialcontributions.databases.sqliteDatabase.ItemInContributionsForPurpose

import androidx.activity.result.contract.ActivityResultContracts

import adapters.PurposeAdapter

import databinding.PurposeFilterBinding

import app.dialog.ExpectedAmountDialogFragment

import app.list.ContributionListAdapter

import firestoreviewmodels.ContributionViewModel

import app.records.PdfExportTask
import app.ui.click.ClickDispatcher
import app.records.PurposeContributionsClickListener
import app.records.PurposeContributionsFragArgs
import app.records.PurposeContributionsFragDirections

import listeners.ContributionPresenter
import listeners.DialogCallback
import com.velvalix.financialcontributions.callbacks.OnContributionActionListener

import app.firestore.repository.ContributionDeleteHandler
import app.firestore.repository.ContributionsLoader

import app.migration.DateUtils
import app.migration.FirebaseInstances
import app.migration.TaskExecutors

import app.viewmodel.MembersAndPurposesViewModel
import app.viewmodel.PurposeContributionsViewModel

class PurposeContributionsFrag: Fragment(),
    OnContributionActionListener,
    ContributionPresenter,
    DialogCallback
    {
    // Assigned in onCreateView; any method that runs before then throws because this lateinit
    // property is still unset.
    lateinit var binding: PurposeFilterBinding
    val args: PurposeContributionsFragArgs by navArgs()
    var purposeAdapter: PurposeAdapter? = null
    var contributionAdapter: ContributionListAdapter? = null
    // Set from the navigation arguments in onCreateView; reading contributionPurpose before that
    // throws.
    lateinit var mCp: ContributionPurpose
    val contributionPurpose: ContributionPurpose get() = mCp
    var isSpinnerSet = false

    // onStart creates only one of these two view models, depending on the mode, so safe calls on
    // the other one do nothing.
    var purposeViewModel: PurposeContributionsViewModel? = null
    var contributionViewModel: ContributionViewModel? = null

    // Shared with the activity; it supplies isCloudMode, groupId and the loaded members.
    val viewModel: MembersAndPurposesViewModel by activityViewModels()
    // True once a valid amount filter is applied and false after a reset; exportPdf uses it to
    // choose the report header.
    var isFiltered = false
    var filterApplied = false
    var filterHidden = true

    // Registered as a field initializer so registration happens while the fragment is being
    // created, which the Activity Result API requires; the result is ignored.
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()) { }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PurposeFilterBinding.inflate(inflater, container, false)

        mCp = args.purpose

        val navController = findNavController()
        with (binding.toolbar) {  // Set the actionbar for this navigation destination
            // Built from the whole graph, so only the graph's start destination counts as top
            // level and this screen shows an up arrow.
            val appBarConfiguration = AppBarConfiguration(navController.graph)
            setupWithNavController(navController, appBarConfiguration)
        }
        binding.toolbar.title = mCp.name

        binding.content.rvDetail.layoutManager = LinearLayoutManager(context)
        binding.content.rvDetail.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        // The adapter will not be set here as we do not have data to show
        val adRequest = AdRequest.Builder().build()
        binding.content.adView.loadAd(adRequest)

        with(binding.content.filterByContainer.filterSpinner) {
            // The order matters: the selected position, 0 to 4, is passed to refresh as the
            // comparator, so " >= " arrives as 4.
            val comparators = arrayOf(" < ", " > ", " = ", " <= ", " >= ")
            adapter = ArrayAdapter(requireContext(), R.layout.comparator_spinner_item, comparators)
            isSpinnerSet = true
        }

        binding.content.filterByContainer.ivOpenFilter.setOnClickListener{ this.filter() }
        // -1 lies outside 0..4, so refresh takes its reset branch and drops any filter.
        binding.content.filterByContainer.ivRefresh.setOnClickListener { refresh(-1) }

        // listens to clicks on the fab, react
        binding.fab.setOnClickListener(PurposeContributionsClickListener(this))

        with (binding.toolbar) {
            inflateMenu(R.menu.menu_contributions_fr_purpose)
            // Only the pdf item is handled; returning false for any other item leaves it to other
            // handlers.
            setOnMenuItemClickListener {
                clickedItem: MenuItem ->
                if (clickedItem.itemId == R.id.pdf) {
                    exportPdf()
                    return@setOnMenuItemClickListener true
                }
                else return@setOnMenuItemClickListener false
            }
        }

        return binding.root
    }

    // Passes an Int id and sets no pendingCallback, so the dialog does not report back through
    // onExpectedAmountSet; the boolean extra marks the request as coming from this screen.
    override fun onEditExpectedAmt(contributionId: Int, expectedAmount: Int) {
        val dialog = ExpectedAmountDialogFragment(viewModel.isCloudMode)
        val args = Bundle()
        args.putInt("extra contribution id", contributionId)
        args.putInt("extra expected amount", expectedAmount)

        args.putBoolean("extra from contrib fr a contrib purpse activ",
            true)

        dialog.arguments = args
        dialog.show(parentFragmentManager, "edit expected amount")
    }

    // Each start builds a fresh view model, adapter and observer, so the list is loaded again
    // whenever the fragment returns to the foreground.
    override fun onStart() {
        if (viewModel.isCloudMode) {
            contributionViewModel = ContributionViewModel()
            contributionAdapter = ContributionListAdapter(this)
            binding.content.rvDetail.adapter = contributionAdapter
            contributionViewModel?.run {
                val groupId = viewModel.groupId
                // In cloud mode the purpose must carry a cloud id, or this throws.
                val purposeIdF = mCp.contributionPurposeIdF!!
                // contributions of a group are kept in the "C" collection
                val contributionsRef = if (groupId != null)
                    FirebaseInstances.firestore.collection("Groups/" + groupId + '/' + "C") else null
                // The completion listener is given the view model's contributionsLiveData; the
                // observer below shows whatever is published to it.
                contributionsRef?.whereEqualTo(ContributionF.PURPOSE_ID_FIELD, purposeIdF)?.get()
                    ?.addOnCompleteListener(ContributionsLoader(contributionsLiveData))
            }

            // Each emission hides the progress indicator and replaces the whole adapter list; a
            // null or empty list shows the empty view.
            contributionViewModel?.contributionsLiveData?.observe(this) { contributions ->
                hideProgress()
                contributionAdapter?.contributions = contributions
                contributionAdapter?.notifyDataSetChanged()
                if (contributions.isNullOrEmpty()) showEmptyView() else hideEmptyView()
            }
        } else { //isLocalMode
            val context = context
            // If the fragment is not attached, local mode sets up nothing and the progress
            // indicator stays visible.
            if (context != null) {
                purposeAdapter = PurposeAdapter(context).apply {
                    purposeId = mCp.contributionPurposeId
                    purposeName = mCp.name
                }
                purposeAdapter!!.amountEditor = this
                binding.content.rvDetail.adapter = purposeAdapter

                // Keyed by the local purpose id, whereas cloud mode uses contributionPurposeIdF.
                purposeViewModel = PurposeContributionsViewModel(context,
                    mCp.contributionPurposeId)
                purposeViewModel!!.contributions.observe(this) { items ->
                    hideProgress()
                    purposeAdapter?.contributions = items
                    purposeAdapter?.notifyDataSetChanged()
                    if (items.isNullOrEmpty()) showEmptyView() else hideEmptyView()
                }

                // Handed to the adapter so its rows can navigate from this destination.
                purposeAdapter?.navController = findNavController()
            }
        }

        super.onStart()
    }

    // Exports whatever the active adapter holds right now, so a filtered view exports only the
    // filtered rows.
    fun exportPdf() {
        val contributions: List<ItemInContributionsForPurpose>? =
            if (viewModel.isCloudMode) contributionAdapter?.contributions?.map{
                ItemInContributionsForPurpose(
                    0,
                    it.memberName,
                    it.role,
                    it.picturePath,
                    0,
                    it.givenAmt,
                    it.expectedAmt?:0
                )
            }
            else purposeAdapter?.contributions

        val pdfName = mCp.name
        var tableHeader: String
        // The header repeats the raw filter text; for example, " >= " and "500" give the
        // filtered-header string + " >= 500 as of " + today's date.
        if (isFiltered) {
            val filterOption = binding.content.filterByContainer.filterSpinner.selectedItem as String
            tableHeader = getString(R.string.header_in_report_fr_filtered_contribs) + filterOption + ' ' +
                    binding.content.filterByContainer.etFilterAmt.text +  " as of %s"
            tableHeader = String.format(tableHeader, DateUtils.getTodayDate())
        } else {
            // The result reads as the status string + " \"Purpose name\" as of " + today's date.
            tableHeader = getString(R.string.status_of) + " \"%s\" as of %s"
            tableHeader = String.format(tableHeader, pdfName, DateUtils.getTodayDate())
        }

        // The PDF is built off the main thread on the disk executor, and a null list is exported
        // as an empty one.
        TaskExecutors.getInstance().diskIO.execute(
            PdfExportTask(
                this, pdfName, contributions ?: listOf<ItemInContributionsForPurpose>(), tableHeader)
        )
    }

    // Cloud rows have no local ids, so each local-id argument gets -1, and null names become empty
    // strings.
    override fun showInstalments(contributionF: ContributionF) {
        findNavController().navigate(PurposeContributionsFragDirections
            .ActionPurposeContributionsFragToInstalmentsFrag(
                contributionF.memberName ?: "",
                contributionF.purposeName ?: "",
                contributionF.givenAmt, -1,
                contributionF.memberId, -1,
                contributionF.purposeId, -1,
                contributionF.contributionId, -1
            )
        )
    }

    override fun onAddClick(contributionF: ContributionF) {
        // The contribution must carry a member id, and the members LiveData must exist, or this
        // throws.
        val memberId = contributionF.memberId!!
        //find the member that has contribution's member id
        val member = viewModel.members!!.value?.find {
                it.memberIdF == memberId
        }
        // If no loaded member matches the id, an alert replaces the navigation, so a record is
        // never opened for a member who is not loaded.
        if (member != null) {
            findNavController().navigate(PurposeContributionsFragDirections
                .ActionPurposeContributionsFragToRecordFrag(
                    contributionF.memberId, -1, null, -1,
                    contributionF.purposeId, null, -1,
                    contributionF.contributionId,
                    contributionF.givenAmt,
                    contributionF.expectedAmt?:0, -1, null, null, null
                )
            )
        } else {
            val context = context
            if (context != null) {
                AlertDialog.Builder(context)
                    .setMessage(getString(R.string.msg_member_not_exist))
                    .setPositiveButton("Ok", null)
                    .show()
            }
        }
    }

    // Looks up the contribution's instalments in the group's "I" collection and passes them to
    // ContributionDeleteHandler; with no groupId no query runs.
    override fun onDeleteClick(contributionF: ContributionF) {
        val groupId = viewModel.groupId
        val isDeleteSuccessful = MutableLiveData<Boolean>()
        // instalments of a group are kept in the "I" collection
        val iRef = if (groupId != null)
            FirebaseInstances.firestore.collection("Groups/" + groupId + '/' + "I") else null
        iRef?.whereEqualTo(
                InstalmentF.CONTRIBUTION_ID_FIELD,
                contributionF.contributionId
            )?.get()
            ?.addOnCompleteListener(ContributionDeleteHandler(isDeleteSuccessful, contributionF, groupId))

        // The row leaves the displayed list at once, without waiting for the Firestore result;
        // remove matches by equals, and an unchanged copy is still republished.
        val newList: MutableList<ContributionF>? =
            contributionViewModel?.contributionsLiveData?.value?.toMutableList()
        newList?.remove(contributionF)
        contributionViewModel?.contributionsLiveData?.value = newList
    }

    // Changes the adapter's row in place, then writes it back into a copy of the LiveData list at
    // the same index; publishing that copy makes the observer redraw.
    override fun onExpectedAmountSet(amount: Int, position: Int) {
        val newList: MutableList<ContributionF>? =
            contributionViewModel?.contributionsLiveData?.value?.toMutableList()
        val contributionF = contributionAdapter?.contributions?.get(position)
        val idx: Int? = newList?.indexOf(contributionF)
        contributionF?.expectedAmt = amount
        if (idx != null) {
            if (contributionF != null) {
                newList!![idx] = contributionF
                contributionViewModel?.contributionsLiveData?.value = newList
            }
        }
    }

    fun hideEmptyView() {
        // INVISIBLE, unlike GONE, keeps the view's space in the layout.
        binding.content.tvEmptyHomeScreen.visibility = View.INVISIBLE
    }

    fun hideProgress() {
        binding.content.progressCircular.visibility = View.INVISIBLE
    }

    fun showEmptyView() {
        with (binding.content.tvEmptyHomeScreen) {
            visibility = View.VISIBLE
            // The message is set each time the view is shown.
            setText(R.string.no_contrib_for_purpose_msg)
        }
    }

    // A filterParam of 0 to 4 is the position of the chosen comparator, any other value reloads all
    private fun refresh(filterParam: Int) {
        // If the amount field is blank, this clears any error on it and does nothing else.
        if (filterParam >= 0 && filterParam <= 4) {
            if (binding.content.filterByContainer.etFilterAmt.text.isNullOrBlank())
                binding.content.filterByContainer.etFilterAmt.error = null
            else {
                // Text beyond Int range, such as "3000000000", filters nothing.
                val amount = binding.content.filterByContainer.etFilterAmt.text.toString().trim().toIntOrNull() ?: return
                // Swaps the open-filter icon for the refresh icon before the filtered list
                // arrives.
                onReady()
                // In cloud mode purposeViewModel is null, so this call does nothing there.
                purposeViewModel?.getContributions(filterParam, amount)
                // Cloud mode filters the loaded list into contributionAdapter at once.
                if (viewModel.isCloudMode) ClickDispatcher(this, 6).onClick(null)
                isFiltered = true
            }
        } else {
            // The reset passes the out-of-range param, for example -1, with an amount of 0 to the
            // local view model.
            purposeViewModel?.getContributions(filterParam, 0)
            binding.content.filterByContainer.ivOpenFilter.visibility = View.VISIBLE
            binding.content.filterByContainer.ivRefresh.visibility = View.GONE
            // Cloud mode shows the whole loaded list again by publishing it once more.
            contributionViewModel?.contributionsLiveData?.run { value = value }
            isFiltered = false
        }
        // Offline the list arrives later and hides the progress again; cloud mode's is already shown.
        with (binding.content.progressCircular.visibility) {
            // Here this is the visibility value read in the with above, not a view.
            if (this != View.VISIBLE && !viewModel.isCloudMode) binding.content.progressCircular.visibility = View.VISIBLE
        }
    }

    // Only emptiness is checked here: input of "  " passes this test, then refresh finds it blank,
    // clears the error and applies no filter.
    private fun filter() {
        val filterAmt: String = binding.content.filterByContainer.etFilterAmt.text.toString()

        if (filterAmt.isNotEmpty()) refresh(binding.content.filterByContainer.filterSpinner.selectedItemPosition)
        else binding.content.filterByContainer.etFilterAmt.error = "Input amount is empty"
    }

    private fun onReady() {
        with (binding.content.filterByContainer) {
            ivOpenFilter.visibility = View.GONE
            ivRefresh.visibility = View.VISIBLE
            // The filter label shows the purpose name while a filter is active.
            tvFilterLabel.text = this@PurposeContributionsFrag.mCp.name
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onEditExpectedAmountClick(
        contribution: ContributionF,
        position: Int
    ) {
        val dialog = ExpectedAmountDialogFragment(viewModel.isCloudMode)
        // Only this path sets the callback, so onExpectedAmountSet is reached only from
        // cloud-mode edits.
        dialog.pendingCallback = this
        dialog.groupId = viewModel.groupId
        dialog.position = position
        val args = Bundle()
        // The same key holds a String id here and an Int id in onEditExpectedAmt; the mode passed
        // to the dialog tells which one is present.
        args.putString(
            "extra contribution id",
            contribution.contributionId
        )
        args.putInt("extra expected amount",
            contribution.expectedAmt?:0)
        dialog.arguments = args
        // The context is cast, so the fragment must be attached to a FragmentActivity; the dialog
        // then goes to the activity's manager rather than the parent manager used in
        // onEditExpectedAmt.
        dialog.show((context as FragmentActivity).supportFragmentManager, "edit expected amount")
    }
}
