/*
 * Shows one member's contributions, read from Firestore when the shared view model is in cloud
 * mode and from the local database otherwise. onCreateView inflates the layout and takes the
 * member from the navigation arguments, and onStart fills the toolbar header and attaches the
 * adapter that suits the mode. The adapters and dialogs call back into this fragment through its
 * listener interfaces to edit an expected amount, delete a contribution, open its instalments or
 * add a record. Export reads from whichever adapter is active, so it depends on onStart having run
 * first.
 */
package com.velvalix.financialcontributions.fragment

import app.listeners.ActionClickListener as FabClickListener
import adapters.MemberAdapter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.click.ClickDispatcher
import app.list.ActionClickListener
import app.list.ContributionAdapter
import com.google.android.gms.ads.AdRequest
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.InstalmentF
import com.velvalix.financialcontributions.databases.sqliteDatabase.ItemInContributionsFromMember
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member
import com.velvalix.financialcontributions.databinding.FragmentMemberContributionsBinding
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import app.dialog.ExpectedAmountDialogFragment
import app.presenter.ContributionPresenter
import listeners.DialogCallback
import com.velvalix.financialcontributions.callbacks.OnContributionActionListener
import localobservers.ContributionsObserverAdapter
import app.records.MemberContributionsFragArgs
import app.records.NavActions
import observers.MemberContributionsObserver
import firestoreviewmodels.ContributionViewModel
import app.firestore.repository.ContributionDeleteHandler
import app.firestore.repository.ContributionsLoader
import app.actions.ContributionDispatcher
import app.util.ContributionsTask
import app.migration.FirebaseInstances
import app.migration.TaskExecutors
import app.viewmodel.MemberContributionsViewModel
import app.viewmodel.MemberContributionsViewModelFactory
import app.viewmodel.MembersAndPurposesViewModel

/*** A simple [Fragment] subclass.*/
class MemberContributionsFrag : Fragment(), OnContributionActionListener, ContributionPresenter,
    DialogCallback {

    /**
     * Log tag used when Picasso reports the outcome of loading the profile picture.
     */
    private val tag = "MemberContributionsFrag"
    /**
     * The member passed by navigation; it is read once in onCreateView.
     */
    val args: MemberContributionsFragArgs by navArgs()
    /**
     * Scoped to the activity, so isCloudMode, groupId and purposes are shared with the other
     * fragments of that activity.
     */
    val viewModel: MembersAndPurposesViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; onStart reads it, so touching it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMember: Member
    lateinit var binding: FragmentMemberContributionsBinding
    /**
     * Set only in local mode by setupAdapter; contributionAdapter is set only in cloud mode, and
     * each one stays null in the other mode.
     */
    var memberAdapter: MemberAdapter? = null
    var contributionAdapter: ContributionAdapter? = null

    /**
     * Registered in a property initializer because registerForActivityResult has to be called
     * before the fragment reaches STARTED.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ContributionDispatcher(this, 6))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentMemberContributionsBinding.inflate(inflater, container, false)
        mMember = args.member
        binding.content.rvDetail.layoutManager = LinearLayoutManager(context)
        binding.content.rvDetail.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        // The home button, share icon and FAB each get a listener that holds this fragment and an
        // integer code.
        binding.toolbar.ivHomeButton.setOnClickListener(ActionClickListener(this, 1))
        val adRequest = AdRequest.Builder().build()
        binding.content.adView.loadAd(adRequest)
        binding.toolbar.ivShare.setOnClickListener(ClickDispatcher(this, 5))
        binding.fab.setOnClickListener(FabClickListener(this, 1))
        return binding.root
    }

    /**
     * Used by the cloud adapter; cloud contribution ids are strings, while onEditExpectedAmt
     * stores an Int under the same key.
     */
    override fun editExpectedAmt(contribution: ContributionF, position: Int) {
        val amtDlg = ExpectedAmountDialogFragment(viewModel.isCloudMode)
        amtDlg.groupId = viewModel.groupId
        amtDlg.pendingCallback = this
        // The row position travels with the dialog so onExpectedAmountSet can patch just that row
        // when it reports back.
        amtDlg.position = position

        val bundle = Bundle()
        bundle.putString("extra contribution id", contribution.contributionId)
        // A contribution with no expected amount opens the dialog at 0.
        bundle.putInt("extra expected amount", contribution.expectedAmt ?: 0)
        amtDlg.arguments = bundle

        // Uses the activity's fragment manager, while onEditExpectedAmt uses the parent
        // fragment manager.
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        // The dialog reports back through pendingCallback, which lands in onExpectedAmountSet.
        amtDlg.show(fragmentManager, "edit expected amount")
    }

    /**
     * Looks up every instalment linked to the contribution and hands the query result to
     * ContributionDeleteHandler. When groupId is null, the safe-call chain stops and nothing is
     * queried.
     */
    override fun deleteContribution(contribution: ContributionF) {
        val groupId = viewModel.groupId
        val isDeleteSuccessful = MutableLiveData<Boolean>()
        // Instalments of a group are stored under Groups/<groupId>/I
        val instalmentsCollection = if (groupId != null) {
            FirebaseInstances.firestore.collection("Groups/$groupId/I")
        } else {
            null
        }
        instalmentsCollection
            ?.whereEqualTo(InstalmentF.CONTRIBUTION_ID_FIELD, contribution.contributionId)
            ?.get()
            ?.addOnCompleteListener(ContributionDeleteHandler(isDeleteSuccessful, contribution, groupId))
    }

    override fun onStart() {
        val memberName = mMember.name
        val memberRole = mMember.role
        val profilePic = mMember.picturePath
        // With an empty name the header and the list are both skipped, and only super.onStart
        // runs.
        if(TextUtils.isEmpty(memberName)){
            super.onStart()
            return
        }
        var name = memberName
        // Long names are cut to 15 characters, so a 20-character name shows only its first 15.
        if(name.length > 15){
            name = name.substring(0, 15)
        }
        binding.toolbar.tvMemberName.text = name
        if(!TextUtils.isEmpty(memberRole)){
            binding.toolbar.tvMemberRole.text = memberRole
        }else{
            // GONE removes the role line from the layout so it takes no space.
            binding.toolbar.tvMemberRole.visibility = View.GONE
        }
        if(!TextUtils.isEmpty(profilePic)) {
            // INVISIBLE keeps the default icon's space while the real picture takes its place.
            binding.toolbar.ivDefaultProfile.visibility = View.INVISIBLE
            binding.toolbar.cvProfilePic.visibility = View.VISIBLE
                Picasso.get().load(profilePic).into(binding.toolbar.cvProfilePic, object : Callback{
                override fun onSuccess() {
                    Log.d(tag, "Successfully loaded image")
                }

                override fun onError(e: Exception) {
                    Log.d(tag, e.message!!)
                }
            })
        }

        // Cloud mode: a new adapter and a new ContributionViewModel are made on each onStart. The
        // Firestore query result goes to ContributionsLoader with the model's LiveData, and
        // MemberContributionsObserver passes the changes back to this fragment.
        if(viewModel.isCloudMode){
            contributionAdapter = ContributionAdapter(this)
            binding.content.rvDetail.adapter = contributionAdapter
            val model = ContributionViewModel()
            val groupId = viewModel.groupId
            val memberIdF = mMember.memberIdF
            val contributionsFLiveData = model.contributionsLiveData
            val memberIdField = ContributionF.MEMBER_ID_FIELD
            // Contributions of a group are stored under Groups/<groupId>/C
            val contributionsCollection = if (groupId != null) {
                FirebaseInstances.firestore.collection("Groups/$groupId/C")
            } else {
                null
            }
            // Only contributions whose member id field equals this member's Firestore id are
            // fetched. With no groupId nothing is fetched.
            contributionsCollection
                ?.whereEqualTo(memberIdField, memberIdF)
                ?.get()
                ?.addOnCompleteListener(ContributionsLoader(contributionsFLiveData))
            // LiveData hands its latest value to a new active observer, so registering after the
            // query starts still delivers the result.
            model.contributionsLiveData.observe(this, MemberContributionsObserver(this))
        }else {
            setupAdapter()
        }
        super.onStart()
    }

    /**
     * Patches the one row that the dialog edited and redraws only that row. When there is no cloud
     * adapter it does nothing.
     */
    override fun onExpectedAmountSet(amount: Int, position: Int) {
        val contributions = contributionAdapter?.contributions
        contributions?.get(position)?.expectedAmt = amount
        contributionAdapter?.notifyItemChanged(position)
    }

    override fun addRecord(contribution: ContributionF) {
        // The record screen is opened only if the contribution's purpose is still in the shared
        // purposes list; a null list value counts as missing.
        val purposeId = contribution.purposeId!!
        val purposeExists = viewModel.purposes!!.value
            ?.any { purpose -> purpose.contributionPurposeIdF == purposeId }
            ?: false
        if(purposeExists){
            // Only the member, purpose, contribution id and amounts come from the contribution;
            // the other arguments are passed as -1 or null.
            val action = NavActions.ActionMemberContributionsFragToRecordFrag(
                contribution.memberId, -1, null, -1,
                contribution.purposeId, null, -1,
                contribution.contributionId,
                contribution.givenAmt,
                contribution.expectedAmt ?: 0, -1, null, null, null
            )
            this.findNavController().navigate(action)
        }else{
            val ctx = context
            if (ctx != null) {
                // Shown when the purpose is gone. It is skipped if the fragment is no longer
                // attached to a context.
                AlertDialog.Builder(ctx)
                    .setMessage(getString(R.string.msg_purpose_not_exist))
                    .setPositiveButton("Ok", null)
                    .show()
            }
        }
    }

    /**
     * Local mode: the adapter reports amount edits to this fragment, and a fragment-scoped view
     * model built for this member id feeds it through ContributionsObserverAdapter. With no
     * context nothing is set up, and memberAdapter stays null.
     */
    fun setupAdapter(){
        val ctx = context
        if (ctx != null) {
            val adapter = MemberAdapter(ctx)
            memberAdapter = adapter
            adapter.memberId = mMember.memberId
            adapter.memberName = mMember.name
            memberAdapter!!.amountEditor = this
            binding.content.rvDetail.adapter = memberAdapter
            // This local viewModel shadows the shared activity-scoped property for the rest of the
            // block.
            val viewModel = ViewModelProvider(
                this,
                MemberContributionsViewModelFactory(ctx, mMember.memberId)
            )[MemberContributionsViewModel::class.java]

            viewModel.contributions.observe(this, ContributionsObserverAdapter(this))
            memberAdapter?.navController = this.findNavController()
        }
    }

    /**
     * The local counterpart of editExpectedAmt: it sends an Int id plus a flag that marks the
     * request as coming from this member screen.
     */
    override fun onEditExpectedAmt(contributionId: Int, expectedAmount: Int) {
        val fragmentManager = this.parentFragmentManager
        val amtDlg = ExpectedAmountDialogFragment(viewModel.isCloudMode)
        amtDlg.groupId = viewModel.groupId

        val bundle = Bundle()
        bundle.putInt("extra contribution id", contributionId)
        bundle.putInt("extra expected amount", expectedAmount)
        bundle.putBoolean("extra from contrib frm member activ", true)
        amtDlg.arguments = bundle
        amtDlg.show(fragmentManager, "edit expected amount")
    }

    fun hideEmptyText() {
        binding.content.tvEmptyHomeScreen.visibility = View.INVISIBLE
    }

    fun hideProgressBar() {
       binding.content.progressCircular.visibility = View.INVISIBLE
    }

    fun showEmptyText() {
        binding.content.tvEmptyHomeScreen.visibility = View.VISIBLE
        // The message text is set each time the empty state is shown.
        binding.content.tvEmptyHomeScreen.setText(R.string.no_contribution_frm_member)
    }

    /**
     * In cloud mode each ContributionF becomes an ItemInContributionsFromMember with 0 in both id
     * fields. For example, purpose "Rent", no expected amount and 500 given becomes (0, "Rent", 0,
     * 0, 500). With no cloud adapter the list is empty.
     */
    fun exportContributions() {
        val contributions: Collection<ItemInContributionsFromMember>?
        if(viewModel.isCloudMode){
            val cloudContributions = contributionAdapter?.contributions
            if(cloudContributions == null){
                contributions = emptyList()
            }else{
                val items = ArrayList<ItemInContributionsFromMember>(cloudContributions.size)
                for(contribution in cloudContributions){
                    val item = ItemInContributionsFromMember(0, contribution.purposeName,
                            0, contribution.expectedAmt ?: 0, contribution.givenAmt)
                    items.add(item)
                }
                contributions = items
            }
        }else {
            contributions = memberAdapter!!.contributions
        }
        // The work is handed to the disk IO executor so it runs off the main thread.
        TaskExecutors.getInstance().diskIO.execute(ContributionsTask(this, contributions, 2))
    }

    /**
     * Null member or purpose names are passed as empty strings, because the navigation action
     * takes non-null strings.
     */
    override fun openContribution(contributionF: ContributionF) {
        NavActions.ActionMemberContributionsFragToInstalmentsFrag(
            contributionF.memberName ?: "",
            contributionF.purposeName ?: "",
            contributionF.givenAmt, -1,
            contributionF.memberId, -1,
            contributionF.purposeId, -1,
            contributionF.contributionId, -1
        ).also {
            this.findNavController().navigate(it)
        }
    }

    companion object {
        /**
         * A shared constant equal to 0.
         */
        const val ZERO = 0
    }
}
