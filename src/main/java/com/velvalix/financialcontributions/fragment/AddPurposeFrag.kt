/*
 * Form screen for adding a contribution purpose or editing the one passed as a navigation
 * argument. Each of the deadline, date and time values is shown as a one-item spinner whose
 * adapter is replaced whenever the value changes, so the deadline exists only as that spinner's
 * single item. In cloud mode a creation Date is also kept in selectedDate. The picker callbacks
 * change it one field group at a time, and it survives recreation through the saved-state bundle.
 * Spinner touches and the main button are handled by listener classes that receive this fragment.
 */
package com.velvalix.financialcontributions.fragment

import android.os.Bundle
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
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose
import databinding.FragmentAddPurposeBinding
import app.dialog.DatePickerFragment
import app.listeners.ActionClickListener2
import app.records.AddPurposeDateTouchListener
import app.records.AddPurposeFragArgs
import app.records.AddPurposeTimeTouchListener
import app.records.TimePickerFragment
import app.records.DatePickerFragment as RecordsDatePickerFragment
import util.MyDateUtil
import app.viewmodel.MembersAndPurposesViewModel
import worker.SpinnerTouchListener
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddPurposeFrag : Fragment(), DatePickerFragment.DatePickerListener,
    RecordsDatePickerFragment.OnDateSelectedListener, TimePickerFragment.OnTimeSetListener {
    /**
     * Set in onCreateView. The spinner setters dereference it with !!, so they must not run before
     * the view is created.
     */
    var binding: FragmentAddPurposeBinding? = null
    private val navArgs: AddPurposeFragArgs by navArgs()
    /**
     * Stays null when a new purpose is being added and holds the argument when one is being
     * edited.
     */
    var contributionPurpose: ContributionPurpose? = null
    val viewModel : MembersAndPurposesViewModel by activityViewModels()
    /**
     * Creation date and time, used only in cloud mode. onTimeSet and onDateSelected unwrap it, so they
     * rely on it being set here first.
     */
    var selectedDate : Date? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_add_purpose, container, false)
        val binding = FragmentAddPurposeBinding.bind(view)
        this.binding = binding
        setupUi()

        // A null purpose argument means add mode. The deadline starts as the placeholder, and in
        // cloud mode the creation date starts at the current moment.
        if (navArgs.purpose == null) {
            setDeadlineSpinner("00/00/0000")
            if (viewModel.isCloudMode){
                selectedDate = Calendar.getInstance().time
                setDateSpinner(MyDateUtil.dateToStringDate(selectedDate!!))
                setTimeSpinner(MyDateUtil.dateToStringTime(selectedDate!!))
            }
        } else {
            contributionPurpose = navArgs.purpose
            binding.content.etContributionName.setText(contributionPurpose!!.name)
            binding.content.etExpectedAmtPerPerson.setText(contributionPurpose!!.expectedAmountPerPerson)
            val deadline = contributionPurpose!!.deadLine
            // A null or empty stored deadline falls back to the placeholder, so the spinner always
            // has one non-empty item.
            setDeadlineSpinner(if (deadline.isNullOrEmpty()) "00/00/0000" else deadline)
            if (viewModel.isCloudMode){
                // The !! calls below require dateCreated to be non-null whenever cloud mode is on.
                selectedDate = contributionPurpose!!.dateCreated
                setDateSpinner(MyDateUtil.dateToStringDate(selectedDate!!))
                setTimeSpinner(MyDateUtil.dateToStringTime(selectedDate!!))
            }
            binding.content.tvGuideTitle.visibility = View.GONE
            binding.content.btn.text = getString(R.string.save_changes)
        }

        binding.content.spinnerDate.setOnTouchListener(AddPurposeDateTouchListener(this))
        if (viewModel.isCloudMode) {
            binding.content.dateTime.root.visibility = View.VISIBLE
            binding.content.dateTime.dateSpinner.setOnTouchListener(SpinnerTouchListener(this, 1))
            binding.content.dateTime.timeSpinner.setOnTouchListener(AddPurposeTimeTouchListener(this))
        }
        // Restore the deadline and, in cloud mode, the creation date saved in onSaveInstanceState
        if(savedInstanceState != null) setDeadlineSpinner(savedInstanceState.getString("date saved"))
        // The key is written only when selectedDate was non-null, so containsKey keeps a missing
        // value from being read as zero. Restoring after the argument handling lets saved values
        // win over the argument's.
        if (viewModel.isCloudMode && savedInstanceState != null && savedInstanceState.containsKey("selected date")) {
            selectedDate = Date(savedInstanceState.getLong("selected date"))
            setDateSpinner(MyDateUtil.dateToStringDate(selectedDate!!))
            setTimeSpinner(MyDateUtil.dateToStringTime(selectedDate!!))
        }
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
        binding.content.btn.setOnClickListener(ActionClickListener2(this, 1))

        return binding.root
    }

    private fun setupUi(){
        val binding = this.binding!!
        binding.appBar.toolbar.let {
            val navController = findNavController()
            val appBarConfiguration = AppBarConfiguration(navController.graph)
            NavigationUI.setupWithNavController(it, navController, appBarConfiguration)
        }

    }

    /**
     * The deadline and the creation date are saved. The keys must match the ones read back in
     * onCreateView.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The adapter always holds exactly one item, so the selected item is the current deadline
        // text.
        val spinnerSelectedDate = binding!!.content.spinnerDate.selectedItem as String
        outState.putString("date saved", spinnerSelectedDate)
        selectedDate?.let { outState.putLong("selected date", it.time) }
    }

    /**
     * Replaces the adapter instead of changing its item. If the fragment has no context, the
     * adapter is set to null, whereas the other two setters leave theirs unchanged.
     */
    fun setDeadlineSpinner(deadline: String?) {
        val items: Array<String?> = arrayOf(deadline)
        binding!!.content.spinnerDate.adapter = context?.let {ctx ->
            ArrayAdapter(
                ctx,
                android.R.layout.simple_spinner_item,
                items
            )
        }
    }

    fun setDateSpinner(date: String?) {
        val items: Array<String?> = arrayOf(date)
        context?.also {
            binding!!.content.dateTime.dateSpinner.adapter =
                ArrayAdapter(it, R.layout.my_spinner_item, items)
        }
    }

    fun setTimeSpinner(time: String?) {
        val items: Array<String?> = arrayOf(time)
        context?.also {
            binding!!.content.dateTime.timeSpinner.adapter =
                ArrayAdapter(it, R.layout.my_spinner_item, items)
        }
    }

    /**
     * Only the hour and minute change, and the day, seconds and milliseconds are kept. For
     * example, a value at 10:15 with onTimeSet(18, 30) becomes 18:30 on the same day.
     */
    override fun onTimeSet(hourOfDay: Int, minute: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = selectedDate!!
        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
        calendar[Calendar.MINUTE] = minute
        selectedDate = calendar.time
        setTimeSpinner(MyDateUtil.dateToStringTime(selectedDate!!))
    }

    override fun onDateSelected(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = selectedDate!!
        // Calls Calendar.set(year, month, day), which replaces the year, the zero-based month and
        // the day while keeping the time of day from onTimeSet.
        calendar[year, month] = day
        selectedDate = calendar.time
        setDateSpinner(MyDateUtil.dateToStringDate(selectedDate!!))
    }

    override fun onDatePicked(year: Int, month: Int, day: Int) {
        // The month arrives zero-based, hence the +1, and the day and month are padded to two
        // digits. For example, day 5 and month 0 give text starting "05/01/".
        val deadline = String.format(Locale.getDefault(), "%02d/%02d/%d", day, month + 1, year)
        setDeadlineSpinner(deadline)

    }

}
