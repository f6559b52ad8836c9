/*
 * Drives a form for recording a member's payment toward a contribution purpose, or for showing an
 * existing instalment so it can be edited. onCreateView reads the navigation arguments and picks a
 * mode from them. In each mode it fills the member, purpose and date spinners: a value that is
 * already fixed goes into a single-item, disabled spinner. The date spinner is updated through
 * onDatePicked, and the spinner positions and date are kept across recreation by
 * onSaveInstanceState. saveContribution and saveInstalment read the shared fields contributionId,
 * expectedAmount, instalmentAmount and date, so those fields must be set before either is called.
 */
package com.velvalix.financialcontributions.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import com.google.android.gms.ads.AdRequest
import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase
import com.velvalix.financialcontributions.databases.sqliteDatabase.Contribution
import com.velvalix.financialcontributions.databases.sqliteDatabase.Instalment
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member
import com.velvalix.financialcontributions.databases.sqliteDatabase.MemberAndNumberAndAmount
import com.velvalix.financialcontributions.databases.sqliteDatabase.PurposeAndNumAndAmount
import com.velvalix.financialcontributions.databinding.FragmentRecordBinding

import app.dialog.DatePickerFragment
import app.list.ActionClickListener
import app.records.DatePickerTouchListener2
import app.records.RecordSpinnerSelectionListener
import app.records.RecordFragArgs
import app.actions.RecordTask
import app.migration.DateUtils
import app.migration.TaskExecutors
import app.viewmodel.MembersAndPurposesViewModel

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RecordFrag : Fragment(),
    DatePickerFragment.DatePickerListener {
    /**
     * Shared at activity scope. Its isCloudMode flag decides whether the string ids (the F fields)
     * or the integer ids are used.
     */
    val recordViewModel: MembersAndPurposesViewModel by activityViewModels()
    /**
     * Read by saveInstalment as dd/MM/yyyy text. Reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var date: String

    private var _binding: FragmentRecordBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView assigns _binding.
     */
    val binding get() = _binding!!

    /**
     * Edit mode has no named constant and is written as the literal 4 throughout.
     */
    val MODE_MEMBER = 1
    val MODE_PURPOSE = 2
    val MODE_BOTH = 3
    /**
     * Stays 0 when no argument combination matches; then no spinner is filled and no saved state
     * is restored.
     */
    var recordMode = 0
    /**
     * Integer ids serve local storage and the F strings serve cloud mode; only the pair matching
     * isCloudMode is filled.
     */
    @JvmField var memberId = 0
    @JvmField var memberIdF: String = ""
    @JvmField var purposeId = 0
    @JvmField var purposeIdF: String = ""
    var contributionId = 0
    var contributionIdF: String = ""
    /**
     * Only MODE_BOTH sets this from the arguments; saveContribution stores it in the new
     * Contribution.
     */
    var expectedAmount = 0
    var instalmentAmount = 0
    lateinit var memberName: String
    lateinit var purposeName: String
    var contributionAmount = 0
    var instalment: Instalment? = null

    companion object Constants {
        const val NO_SELECTION = 0
    }

    /**
     * In these arguments, -1 for integers and null for strings mean "not supplied".
     */
    private val navArgs by navArgs<RecordFragArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentRecordBinding.inflate(inflater, container, false)

        val toolbar = binding.appBar.toolbar

        val adView = binding.record.adView
        val et_amt_expected = binding.record.etAmtExpected
        val et_amt_given = binding.record.etAmtGiven
        val recordButton = binding.record.recordButton
        val spinnerContributionTitle = binding.record.spinnerContributionTitle
        val spinnerDate = binding.record.spinnerDate
        val spinnerMemberName = binding.record.spinnerMemberName

        //Toolbar Setup
        val navController = findNavController()
        // Treats the graph's start destination as top level for toolbar navigation.
        val appBarConfiguration = AppBarConfiguration(setOf(navController.graph.startDestination))
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration)

        //Determine whether member was selected or purpose
        if (navArgs.memberId != -1 || navArgs.memberIdF != null) {
            recordMode = MODE_MEMBER
            if (recordViewModel.isCloudMode) {
                memberIdF = navArgs.memberIdF ?: ""
            } else
                memberId = navArgs.memberId
        }
        if (navArgs.purposeId != -1 || navArgs.purposeIdF != null) {
            recordMode = MODE_PURPOSE
            if (recordViewModel.isCloudMode) {
                purposeIdF = navArgs.purposeIdF ?: ""
            } else purposeId = navArgs.purposeId
        }

        //Determine whether member, purpose and contribution were all given
        if ((navArgs.memberId != -1 || navArgs.memberIdF != null) && (navArgs.purposeId != -1 || navArgs.purposeIdF != null)
            && (navArgs.contributionId != -1 || navArgs.contributionIdF != null) && navArgs.givenAmount != -1 && navArgs.expectedAmount != -1
        ) {
            recordMode = MODE_BOTH
            if (recordViewModel.isCloudMode) {
                purposeIdF = navArgs.purposeIdF ?: ""
                memberIdF = navArgs.memberIdF ?: ""
                contributionIdF = navArgs.contributionIdF ?: ""
            } else {
                purposeId = navArgs.purposeId
                memberId = navArgs.memberId
                contributionId = navArgs.contributionId
            }
            expectedAmount = navArgs.expectedAmount
        }

        //Determine whether record was edited
        if (navArgs.contributionAmount != -1 && (navArgs.purposeId != -1 || navArgs.purposeIdF != null) && navArgs.instalment != null
            && navArgs.memberName != null && navArgs.purposeName != null && (navArgs.memberId != -1 || navArgs.memberIdF != null)
        ) {
            // Edit mode wins over every other mode. The contribution id comes from the passed
            // instalment rather than from the arguments.
            recordMode = 4
            contributionAmount = navArgs.contributionAmount
            instalment = navArgs.instalment
            if (recordViewModel.isCloudMode) {
                memberIdF = navArgs.memberIdF ?: ""
                purposeIdF = navArgs.purposeIdF ?: ""
                contributionIdF = instalment!!.getContributionIdF()
            } else {
                memberId = navArgs.memberId
                purposeId= navArgs.purposeId
                contributionId = instalment!!.getContributionId()
            }
            purposeName = navArgs.purposeName ?: ""
            memberName = navArgs.memberName ?: ""
        }

        // Touching the date spinner opens the picker, which reports back through onDatePicked.
        spinnerDate.setOnTouchListener(DatePickerTouchListener2(this))

        // The member is fixed and the user picks from the purposes that member has not yet
        // contributed to.
        if (recordMode == MODE_MEMBER) {
            val purposeAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                navArgs.purposeNotYetContributed!!
            )
            purposeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerContributionTitle.adapter = purposeAdapter
            val memberName: String
            if (recordViewModel.isCloudMode) {
                val mIdF = memberIdF
                // Assumes the members LiveData already holds a value and contains this id;
                // otherwise the !! calls throw.
                val members = recordViewModel.members!!.value!!
                memberName = members.find { p -> p.memberIdF == mIdF }!!.name
            } else {
                val mId = memberId
                val members = recordViewModel.members!!.value!!
                // Finds the row by building a probe object from the id and using indexOf. If
                // nothing compares equal, indexOf returns -1 and the index access throws.
                val member = members[members.indexOf(MemberAndNumberAndAmount(mId))].member
                memberName = member.name
            }

            //Show the single member name in a disabled spinner
            showMemberName(memberName)

            showDate(currentDate)
            // The selection listener reacts to which purpose the user picks.
            spinnerContributionTitle.onItemSelectedListener = RecordSpinnerSelectionListener(this)
        } else if (recordMode == MODE_PURPOSE) {
            val itemList = navArgs.membersNotYetContributed!!
            var memberAdapter: ArrayAdapter<Member>? = null
            // If the fragment has no context, the adapter stays null and the spinner is left
            // empty.
            context?.let { ArrayAdapter(it, android.R.layout.simple_spinner_item, itemList) }?.also { memberAdapter = it }
            spinnerMemberName.adapter = memberAdapter
            var purposeName: String
            if (recordViewModel.isCloudMode) {
                val pIdF = purposeIdF
                val purposes = recordViewModel.purposes!!.value
                val purpose = purposes?.find { it.contributionPurposeIdF == pIdF }
                // Prefills the per-person expected amount for the fixed purpose.
                et_amt_expected.setText(purpose?.expectedAmountPerPerson)
                purposeName = purpose!!.name

            } else {
                val pId = purposeId
                val purposes = recordViewModel.purposes!!.value!!
                // The same probe-and-indexOf lookup as for members. The second lookup below
                // repeats it to read the expected amount.
                val purpose = purposes[purposes.indexOf(PurposeAndNumAndAmount(pId))]
                purposeName = purpose.name
                val pId2 = purposeId
                val purposes2 = recordViewModel.purposes!!.value!!
                val expectedAmountPerPerson =
                    purposes2[purposes2.indexOf(PurposeAndNumAndAmount(pId2))].expectedAmountPerPerson
                et_amt_expected.setText(expectedAmountPerPerson)
            }
            showPurposeName(purposeName)
            showDate(currentDate)
        } else if (recordMode == MODE_BOTH) {
            // Starts RecordTask on the disk I/O executor, so its work runs off the main thread.
            TaskExecutors.getInstance().diskIO.execute(RecordTask(this, 1))
            if (expectedAmount != 0) {
                val givenAmount = navArgs.givenAmount
                // Shows what is still owed. For example, an expected 500 with 200 given puts 300
                // in the disabled field; an expected amount of 0 leaves the field blank.
                val amtRemaining = expectedAmount - givenAmount
                et_amt_expected.setText(amtRemaining.toString())
            }
            et_amt_expected.isEnabled = false
            showDate(currentDate) //Display today's date in this case
        } else if (recordMode == 4) {

            //Member and purpose have been selected and now just displaying in form to edit
            showMemberName(memberName)
            showPurposeName(purposeName)

            //Hide expected amount
            et_amt_expected.visibility = View.INVISIBLE

            //Set contributed amount;
            et_amt_given.setText(instalment!!.getInstalmentAmt().toString())
            // Formatted with the same dd/MM/yyyy pattern that saveInstalment parses.
            val d = instalment!!.getDate()
            // Uses the same dd/MM/yyyy pattern that saveInstalment parses and onDatePicked
            // produces.
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            val dateStr = sdf.format(d)
            showDate(dateStr)
        }
        // The keys must match those written in onSaveInstanceState, including the space in
        // "Purpose saved". A restored date replaces the default date set above.
        if (savedInstanceState != null) {
            if (recordMode == MODE_PURPOSE) spinnerMemberName.setSelection(savedInstanceState.getInt("member_saved")) else if (recordMode == MODE_MEMBER) spinnerContributionTitle.setSelection(
                savedInstanceState.getInt(
                    "Purpose saved"
                )
            )
            if (recordMode == MODE_PURPOSE || recordMode == MODE_MEMBER || recordMode == 4 || recordMode == MODE_BOTH) {
                showDate(savedInstanceState.getString("date_saved"))
            }
        }

        //Ads Setup:
        val adRequest = AdRequest.Builder().build()
        // Loads a banner ad into the form's ad view on every creation.
        adView.loadAd(adRequest)


        //Button Event Listeners:
        recordButton.setOnClickListener(ActionClickListener(this, 2))

        // Returns the root of the layout inflated at the start.
        return binding.root
    }

    /**
     * Stores the position of whichever spinner the user can change in the current mode, plus the
     * date text.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        var savedSelected: Int
        if (recordMode == MODE_PURPOSE) {
            savedSelected = binding.record.spinnerMemberName.selectedItemPosition
            outState.putInt("member_saved", savedSelected)
        } else if (recordMode == MODE_MEMBER) {
            savedSelected = binding.record.spinnerContributionTitle.selectedItemPosition
            outState.putInt("Purpose saved", savedSelected)
        }
        if (recordMode == MODE_PURPOSE || recordMode == MODE_MEMBER || recordMode == 4 || recordMode == MODE_BOTH) {
            // The date spinner always holds the single String item set by showDate, so the cast
            // matches what is shown.
            val dateSaved = binding.record.spinnerDate.selectedItem as String
            outState.putString("date_saved", dateSaved)
        }
    }

    /**
     * Parses the date field and inserts an Instalment linked to the current contributionId,
     * running on the calling thread. A parse failure is logged and nothing is inserted.
     */
    fun saveInstalment() {
        val ctx = context
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        try {
            val dateObject: Date = sdf.parse(date)
            AppDatabase.getDatabaseInstance(ctx).getInstalmentDao()
                .insertInstalment(Instalment(contributionId, instalmentAmount, dateObject))
        } catch (e: ParseException) {
            Log.e("Record Activity", e.toString())
            e.printStackTrace()
        }
    }

    /**
     * The parameters shadow the fields of the same names. The generated row id from
     * insertContribution is stored in contributionId before saveInstalment runs, so the instalment
     * links to the new contribution.
     */
    fun saveContribution(purposeId: Int, memberId: Int) {
        val ctx = context
        contributionId = AppDatabase.getDatabaseInstance(ctx).getContributionDao().insertContribution(
            Contribution(
                memberId, purposeId, expectedAmount, instalmentAmount
            )
        ).toInt()
        saveInstalment()
    }

    /**
     * Replaces the purpose spinner's items with just this name and disables it so the choice
     * cannot change.
     */
    fun showPurposeName(purposeName: String) {
        var purposeAdapter: ArrayAdapter<String>? = null
        context?.let { ArrayAdapter(it, android.R.layout.simple_spinner_item, arrayOf(purposeName)) }?.also{ purposeAdapter= it }
        binding.record.spinnerContributionTitle.adapter = purposeAdapter
        binding.record.spinnerContributionTitle.isEnabled = false
    }

    /**
     * Replaces the spinner's items with one date entry. The spinner is not disabled, so touching
     * it can still open the picker.
     */
    fun showDate(date: String?) {
        var dateAdapter: ArrayAdapter<String?>? = null
        context?.let {
            ArrayAdapter(it, android.R.layout.simple_spinner_item, arrayOf(date))
        }?.also { dateAdapter = it }
        binding.record.spinnerDate.adapter = dateAdapter
    }

    /**
     * Computed again on every read, so it reflects the day at the moment of access.
     */
    val currentDate: String
        get() = DateUtils.getTodayDate()

    /**
     * Works like showPurposeName but for the member spinner.
     */
    fun showMemberName(memberName: String?) {
        var nameAdapter: ArrayAdapter<String?>? = null
        context?.let {
            ArrayAdapter(it, android.R.layout.simple_spinner_item, arrayOf(memberName))
        }?.also { nameAdapter = it }

        binding.record.spinnerMemberName.adapter = nameAdapter
        binding.record.spinnerMemberName.isEnabled = false
    }

    /**
     * The picker's month is zero-based, hence month + 1. Day 5 with month index 0 becomes "05/01/"
     * followed by the year, the format saveInstalment expects.
     */
    override fun onDatePicked(year: Int, month: Int, dayOfMonth: Int) {
        val date = String.format(
            Locale.getDefault(),
            "%02d/%02d/%d",
            dayOfMonth,
            month + 1,
            year
        )
        showDate(date)
    }

}
