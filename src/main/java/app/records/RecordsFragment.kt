/*
 * Displays records filtered by a date range, a member and a purpose, and picks its data source
 * from the cloud mode flag of the activity-scoped shared view model. In cloud mode, queryRecords
 * builds a Firestore query and hands the result to a loader that fills the LiveData inside a
 * RecordsLiveDataHolder; otherwise a fragment-scoped RecordsViewModel supplies the records. Both
 * sources end in showRecords, which toggles the empty-state message, refreshes the adapter and
 * passes the list to a background task. The two dates are kept as strings, updated by onDatePicked
 * and saved across recreation.
 */
package app.records

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.RecordAdapter
import app.cloud.RecordsObserver
import app.dialog.DatePickerFragment
import app.firestore.RecordsLiveDataHolder
import app.firestore.repository.RecordsLoader
import app.local.ViewModelRecordsObserver
import app.members.MembersObserver
import app.migration.DateUtils
import app.migration.FirebaseInstances
import app.migration.TaskExecutors
import app.permissions.PermissionResultCallback
import app.purposes.PurposesObserver
import app.util.ContributionsTask
import app.viewmodel.MembersAndPurposesViewModel
import app.viewmodel.RecordsViewModel
import app.worker.DeferredAction
import com.google.firebase.firestore.Query
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.InstalmentF
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member
import com.velvalix.financialcontributions.databases.sqliteDatabase.Record
import com.velvalix.financialcontributions.databinding.RecordsBinding
import com.velvalix.financialcontributions.fragment.HomeFragment
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar

class RecordsFragment : Fragment(), DatePickerFragment.DatePickerListener {
    private var binding: RecordsBinding? = null
    var startDate: String? = null
    var endDate: String? = null
    /**
     * Read by onDatePicked to decide which date a picked day replaces: START_DATE (1) or END_DATE
     * (2); any other value is ignored.
     */
    @JvmField var datePickerTarget = 0
    lateinit var recordAdapter: RecordAdapter

    private lateinit var guideMessageView: TextView
    private lateinit var recyclerView: RecyclerView

    lateinit var totalAmountView: TextView

    private lateinit var startDateInput: Spinner
    private lateinit var endDateInput: Spinner
    lateinit var memberInput: SearchableSpinner
    lateinit var purposeInput: SearchableSpinner
    private lateinit var imageRefresh: ImageView

    lateinit var progressBar: ProgressBar

    val unsetId: Int = -1

    private val viewModel: MembersAndPurposesViewModel by activityViewModels()

    /**
     * Registered as a property initializer because registerForActivityResult has to be called
     * before the fragment is created.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 9))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecordsBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        totalAmountView = binding!!.tvTotalAmt
        recyclerView = binding!!.rvMain
        guideMessageView = binding!!.tvEmptyHomeScreen
        startDateInput = binding!!.fromDate
        endDateInput = binding!!.toDate
        memberInput = binding!!.members
        purposeInput = binding!!.purposes
        imageRefresh = binding!!.ivRefresh
        progressBar = binding!!.progressCircular
        //        Init Recycler
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        //        Init record adapter
        recordAdapter = RecordAdapter(requireContext())
        recyclerView.adapter = recordAdapter

        //        Check on saved date
        if (savedInstanceState != null) {
            startDate = savedInstanceState.getString(START_DATE_KEY)
            endDate = savedInstanceState.getString(END_DATE_KEY)
        }
        if (startDate == null) {
            startDate = DateUtils.getTodayDate()
        }
        if (endDate == null) {
            endDate = DateUtils.getTomorrowDate()
        }
        showDateInSpinner(startDateInput, startDate!!)
        showDateInSpinner(endDateInput, endDate!!)
        startDateInput.setOnTouchListener(
            IncomeDateTouchListener(
                this, START_DATE
            )
        )
        endDateInput.setOnTouchListener(
            IncomeTimeTouchListener(
                this, 1
            )
        )
        return binding!!.root
    }

    /**
     * The cast throws if the parent is not a HomeFragment; the parent gets only a weak reference,
     * so it does not keep this fragment alive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (parentFragment as HomeFragment).recordsTabRef = WeakReference(this)

        viewModel.members?.observe(viewLifecycleOwner, MembersObserver(this, 4))
        viewModel.purposes?.observe(viewLifecycleOwner, PurposesObserver(this, 3))

        // A new holder is created for each view and queried at once with the current filters; the
        // refresh listener receives this same holder.
        if(viewModel.isCloudMode){
            val recordsHolder = RecordsLiveDataHolder()
            queryRecords(recordsHolder)

            recordsHolder.recordsLiveData.observe(viewLifecycleOwner, RecordsObserver(this, 7))

            binding!!.ivRefresh.setOnClickListener(RecordsRefreshClickListener(this, recordsHolder))
        }else{
            // ViewModelProvider(this) scopes RecordsViewModel to this fragment, unlike the
            // activity-scoped view model used for members and purposes.
            val recordsViewModel = ViewModelProvider(this)[RecordsViewModel::class.java]
            recordsViewModel.records.observe(viewLifecycleOwner, ViewModelRecordsObserver(this, 3))

            imageRefresh.setOnClickListener(RecordsFilterClickListener(this, recordsViewModel))
        }


    }

    /**
     * Reads the current spinner selections and dates and starts an asynchronous fetch; nothing is
     * returned, and results reach the UI through the holder's LiveData.
     */
    fun queryRecords(recordsHolder: RecordsLiveDataHolder) {
        val selectedMember = memberInput.selectedItem as? Member
        val memberId = selectedMember?.memberIdF
        val selectedPurpose = purposeInput.selectedItem as? ContributionPurpose
        val purposeId = selectedPurpose?.contributionPurposeIdF
        val groupID = viewModel.groupId
        // Both dates must parse, or these non-null assertions throw before any query is built.
        val fromDate = DateUtils.parseDate(startDate!!)!!
        val toDate = DateUtils.parseDate(endDate!!)!!

        val recordsLiveData = recordsHolder.recordsLiveData

        val records: MutableList<Record?> = ArrayList()

        //        Build query here
        val instalmentReference = if (groupID != null) {
            // Without a group id there is no collection, so the whole query chain stays null and
            // no fetch starts.
            FirebaseInstances.firestore.collection("Groups/" + groupID + '/' + "I")
        } else {
            null
        }


        // The date filter includes fromDate and excludes toDate, so a range from one day to the
        // next selects a single day.
        var query: Query? = instalmentReference
            ?.whereGreaterThanOrEqualTo(InstalmentF.DATE_FIELD, fromDate)
            ?.whereLessThan(InstalmentF.DATE_FIELD, toDate)


        // A filter is added only when the selected item is a Member or ContributionPurpose with a
        // non-empty id; any other selection leaves that field unfiltered.
        if (!memberId.isNullOrEmpty()) {
            query = query?.whereEqualTo(InstalmentF.MEMBER_ID_FIELD, memberId)
        }
        if (!purposeId.isNullOrEmpty()) {
            query = query?.whereEqualTo(InstalmentF.PURPOSE_ID_FIELD, purposeId)
        }

        // Each call gives the loader a fresh empty list to fill.
        query?.get()?.addOnCompleteListener(RecordsLoader(recordsLiveData, records))

    }

    /**
     * Shared by both data sources; an empty list shows the guide message in place of the rows.
     */
    fun showRecords(records: List<Record?>) {
        if (records.isEmpty()) {
            guideMessageView.visibility = View.VISIBLE
        } else {
            guideMessageView.visibility = View.INVISIBLE
        }
        //        Init the adapter
        recordAdapter.records = records
        // Redraws every row, since the whole list is replaced.
        recordAdapter.notifyDataSetChanged()
        // The list and this fragment go to ContributionsTask on the disk IO executor, keeping that
        // work off the main thread.
        TaskExecutors.getInstance().diskIO.execute(ContributionsTask(records, this,3))
    }

    /**
     * Shows the progress bar here; hiding it is not done in this method.
     */
    fun fetchRecords(){
        progressBar.visibility = View.VISIBLE
        TaskExecutors.getInstance().diskIO.execute(DeferredAction(this,4))
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreateView, so a recreated fragment keeps the chosen range.
        outState.putString(START_DATE_KEY, startDate)
        outState.putString(END_DATE_KEY, endDate)
    }

    /**
     * A one-item adapter makes the spinner only display the date; picking a date goes through the
     * touch listeners.
     */
    private fun showDateInSpinner(spinner: Spinner, date: String) {
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, arrayOf(date))
        spinner.adapter = adapter
    }

    override fun onDatePicked(year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // Sets year, zero-based month and day in one call; the time of day stays at the current
        // time and does not appear in the output.
        calendar[year, month] = dayOfMonth
        // Month index 0 is formatted as 01, because Calendar months are zero-based.
        val dateFormater = SimpleDateFormat("dd/MM/yyyy")
        when (datePickerTarget) {
            START_DATE -> {
                startDate = dateFormater.format(calendar.time)
                showDateInSpinner(startDateInput, startDate!!)
            }

            END_DATE -> {
                endDate = dateFormater.format(calendar.time)
                showDateInSpinner(endDateInput, endDate!!)
            }

            else -> {}
        }
    }






    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0


        //    Create some constants for our date picker
        private const val START_DATE = 1
        private const val END_DATE = 2

        /**
         * Bundle keys used by onSaveInstanceState and onCreateView.
         */
        private const val START_DATE_KEY = "start date"
        private const val END_DATE_KEY = "end date"

    }


}
