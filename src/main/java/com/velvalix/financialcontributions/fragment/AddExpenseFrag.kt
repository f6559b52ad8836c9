/*
 * Drives an expense form: onCreateView fills the fields from the expense argument, if there is
 * one, and picks the starting date. It then shows that date in the two spinners and wires the
 * spinner touch listeners and the save listener, each given this fragment. The picker callbacks
 * change only the date or only the time of mDate and redraw both spinners. mDate is the state
 * shared with those listeners and is kept in the saved state under "selected date", so a recreated
 * form keeps a picked date.
 */
package com.velvalix.financialcontributions.fragment

import adapters.ActionClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.records.AddExpenseFragArgs
import app.records.DatePickerFragment
import app.records.DatePickerTouchListener
import app.records.TimePickerFragment
import app.records.TimePickerTouchListener
import app.viewmodel.MembersAndPurposesViewModel
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.databinding.FragmentAddExpenseBinding
import util.MyDateUtil
import java.util.Calendar
import java.util.Date

/**
 * Adds an expense to the current group, or edits the one in the arguments: title, description,
 * amount, and the date and time it was made. The save button is adapters.ActionClickListener.
 */
class AddExpenseFrag : Fragment(), DatePickerFragment.OnDateSelectedListener,
    TimePickerFragment.OnTimeSetListener {
    @JvmField
    val viewModel: Lazy<MembersAndPurposesViewModel> = activityViewModels()

    /** When the expense was made: now for a new one; the pickers change it. */
    lateinit var mDate: Date
    private lateinit var binding: FragmentAddExpenseBinding

    /**
     * requireArguments throws IllegalStateException if the fragment has no arguments, so this form
     * must be opened with its navigation arguments.
     */
    fun getArgs(): AddExpenseFragArgs = AddExpenseFragArgs.fromBundle(requireArguments())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container supplies layout params, but the root is not attached, since the fragment
        // manager adds the returned view itself.
        binding = FragmentAddExpenseBinding.inflate(inflater, container, false)
        binding.appBar.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        binding.appBar.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.appBar.toolbar.setTitle(R.string.expense_frag_title)

        val expense = getArgs().expense
        // Order of choice: a saved "selected date" wins, then the expense's own date, then the
        // current time. So after a rotation while editing, the picked date is kept rather than
        // reset to the stored one.
        mDate = savedInstanceState?.takeIf { it.containsKey("selected date") }?.let { Date(it.getLong("selected date")) }
            ?: expense?.date ?: Calendar.getInstance().time
        if (expense != null) {
            binding.titleText.setText(expense.title)
            binding.descriptionText.setText(expense.description)
            binding.amountText.setText(expense.amount.toString())
        }
        showDate()
        binding.dateSpinner.setOnTouchListener(DatePickerTouchListener(this, 0))
        binding.timeSpinner.setOnTouchListener(TimePickerTouchListener(this, 0))
        binding.btnSave.setOnClickListener(ActionClickListener(binding, this, 1))
        return binding.root
    }

    override fun onDateSelected(year: Int, month: Int, day: Int) {
        // Only year, month and day change, so a time already picked survives a new date.
        mDate = mDate.onDay(year, month, day)
        showDate()
    }

    override fun onTimeSet(hour: Int, minute: Int) {
        // Only the hour and minute change; the day stays.
        mDate = mDate.atTime(hour, minute)
        showDate()
    }

    /**
     * Must run only after onCreateView has set binding and mDate, or the lateinit access throws.
     */
    private fun showDate() = showDate(binding.dateSpinner, binding.timeSpinner, mDate)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard skips saving when the view was never created, as reading an unset lateinit
        // would throw UninitializedPropertyAccessException.
        if (this::mDate.isInitialized) outState.putLong("selected date", mDate.time)
    }
}

/** The date on another day, keeping the time of day; the month is zero-based, as Calendar wants it. */
internal fun Date.onDay(year: Int, month: Int, day: Int): Date =
    Calendar.getInstance().apply { time = this@onDay; set(year, month, day) }.time

/** The date at another hour and minute of the same day. */
internal fun Date.atTime(hour: Int, minute: Int): Date = Calendar.getInstance().apply {
    // Seconds and milliseconds are left as they were; for example, 10:15:42 set to 9 and 5 gives
    // 09:05:42.
    time = this@atTime
    set(Calendar.HOUR_OF_DAY, hour)
    set(Calendar.MINUTE, minute)
}.time

/** Each spinner (of an expense or income form) only shows the date, as its single entry. */
internal fun showDate(dateSpinner: Spinner, timeSpinner: Spinner, date: Date) {
    // A new one-item adapter replaces the old one on every call, so each spinner always holds just
    // the current date or time text.
    dateSpinner.adapter = ArrayAdapter(dateSpinner.context, R.layout.my_spinner_item, arrayOf(MyDateUtil.dateToStringDate(date)))
    timeSpinner.adapter = ArrayAdapter(timeSpinner.context, R.layout.my_spinner_item, arrayOf(MyDateUtil.dateToStringTime(date)))
}
