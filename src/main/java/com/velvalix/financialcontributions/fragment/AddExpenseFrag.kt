package com.velvalix.financialcontributions.fragment

import adapters.ActionClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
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

    fun getArgs(): AddExpenseFragArgs = AddExpenseFragArgs.fromBundle(requireArguments())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddExpenseBinding.inflate(inflater, container, false)
        binding.appBar.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        binding.appBar.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.appBar.toolbar.setTitle(R.string.expense_frag_title)

        val expense = getArgs().expense
        mDate = expense?.date ?: Calendar.getInstance().time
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

    /** Keeps the time of day; the month is zero-based, as Calendar wants it. */
    override fun onDateSelected(year: Int, month: Int, day: Int) {
        mDate = Calendar.getInstance().apply { time = mDate; set(year, month, day) }.time
        showDate()
    }

    override fun onTimeSet(hour: Int, minute: Int) {
        mDate = Calendar.getInstance().apply {
            time = mDate
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }.time
        showDate()
    }

    /** Each spinner only shows mDate, as its single entry. */
    private fun showDate() {
        binding.dateSpinner.adapter = ArrayAdapter(requireContext(), R.layout.my_spinner_item, arrayOf(MyDateUtil.dateToStringDate(mDate)))
        binding.timeSpinner.adapter = ArrayAdapter(requireContext(), R.layout.my_spinner_item, arrayOf(MyDateUtil.dateToStringTime(mDate)))
    }
}
