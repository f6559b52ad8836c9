/*
 * Drives an income form the same way as the expense form: onCreateView fills the fields from the
 * income argument, chooses mDate, shows it, and wires the touch listeners and
 * AddIncomeClickListener with this fragment. The date and time callbacks rebuild mDate through
 * onDay and atTime and redraw the spinners through the shared showDate. mDate is saved under
 * "selected date" so recreation keeps a picked date; the toolbar's back action goes through
 * ClickDispatcher rather than a direct lambda.
 */
package com.velvalix.financialcontributions.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.records.AddIncomeFragArgs
import app.records.AddIncomeClickListener
import app.records.DatePickerFragment
import app.records.IncomeDateTouchListener
import app.records.IncomeTimeTouchListener
import app.records.TimePickerFragment
import app.ui.click.ClickDispatcher
import app.viewmodel.MembersAndPurposesViewModel
import com.velvalix.financialcontributions.R
import app.databinding.FragmentAddIncomeBinding
import java.util.Calendar
import java.util.Date

/**
 * Adds an income to the current group, or edits the one in the arguments: title, description,
 * amount, and the date and time it came in. The save button is AddIncomeClickListener.
 */
class AddIncomeFrag : Fragment(), DatePickerFragment.OnDateSelectedListener,
    TimePickerFragment.OnTimeSetListener {
    @JvmField
    val viewModel: Lazy<MembersAndPurposesViewModel> = activityViewModels()

    /** When the income came in: now for a new one; the pickers change it. */
    lateinit var mDate: Date
    private lateinit var binding: FragmentAddIncomeBinding

    /**
     * requireArguments throws IllegalStateException if the fragment was opened without arguments.
     */
    fun getArgs(): AddIncomeFragArgs = AddIncomeFragArgs.fromBundle(requireArguments())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddIncomeBinding.inflate(inflater, container, false)
        binding.appBar.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        binding.appBar.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 2))
        binding.appBar.toolbar.setTitle(R.string.income_frag_title)

        val income = getArgs().income
        // A saved "selected date" takes priority over the income's date, which takes priority over
        // the current time.
        mDate = savedInstanceState?.takeIf { it.containsKey("selected date") }?.let { Date(it.getLong("selected date")) }
            ?: income?.date ?: Calendar.getInstance().time
        if (income != null) {
            binding.titleInput.setText(income.title)
            binding.descriptionInput.setText(income.description)
            binding.amountInput.setText(income.amount.toString())
        }
        showDate()
        binding.dateSpinner.setOnTouchListener(IncomeDateTouchListener(this, 0))
        binding.timeSpinner.setOnTouchListener(IncomeTimeTouchListener(this, 0))
        binding.btnSave.setOnClickListener(AddIncomeClickListener(binding, this))
        return binding.root
    }

    override fun onDateSelected(year: Int, month: Int, day: Int) {
        // Keeps the hour and minute already chosen while changing the day.
        mDate = mDate.onDay(year, month, day)
        showDate()
    }

    override fun onTimeSet(hour: Int, minute: Int) {
        mDate = mDate.atTime(hour, minute)
        showDate()
    }

    private fun showDate() = showDate(binding.dateSpinner, binding.timeSpinner, mDate)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving is skipped when mDate was never set, since reading an unset lateinit would throw.
        if (this::mDate.isInitialized) outState.putLong("selected date", mDate.time)
    }
}
