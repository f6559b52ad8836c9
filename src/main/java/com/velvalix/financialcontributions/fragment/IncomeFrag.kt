/*
 * Lists a group's incomes with a running total and lets the user open, edit or delete them. A view
 * model built for the current group id supplies Firestore incomes, which are merged with a local
 * list and sent to the adapter. The incomes observer and the purposes observer share two mutable
 * totals, and each redraws their sum. Item clicks and edits navigate to the same edit action with
 * the chosen income, and deletion removes the document from the group's income collection.
 */
package com.velvalix.financialcontributions.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.activity.Main
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.IncomeF
import com.velvalix.financialcontributions.databinding.FragmentIncomeBinding
import app.migration.FirebaseInstances
import app.list.IncomeAdapter
import incomestore.IncomeFragViewModel
import app.presenter.IncomePresenter
import app.records.IncomeTotalObserver
import app.records.NavigateOnClickListener
import kotlin.jvm.internal.Ref
import app.records.ActionToAddIncomeArgs as EditIncomeAction
import app.viewmodel.MembersAndPurposesViewModel
import java.util.Locale

class IncomeFrag : Fragment(), IncomePresenter {
    private var _binding: FragmentIncomeBinding? = null
    private val binding get() = _binding!!
    /**
     * Created directly in each onCreateView rather than through a provider, so each view gets a
     * fresh instance for the group id current at that time.
     */
    private lateinit var fragViewModel: IncomeFragViewModel
    private val viewModel: MembersAndPurposesViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentIncomeBinding.inflate(inflater, container, false)

        val toolbar = binding.appBar.toolbar
        toolbar.setNavigationIcon(R.drawable.ic_baseline_menu_24)
        toolbar.setTitle(R.string.income_frag_title)
        val drawerLayout = (activity as Main).drawerLayout
        toolbar.setNavigationOnClickListener { drawerLayout.open() }

        // Latest lists from each source, combined whenever one of them changes
        var localIncomes: List<IncomeF>? = null
        var firestoreIncomes: List<IncomeF>? = null

        val adapter = IncomeAdapter(this)
        binding.recycleView.adapter = adapter
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.recycleView.addItemDecoration(divider)

        fragViewModel = IncomeFragViewModel(viewModel.groupId)
        // The total adds the contributions (the adapter's first row) to the incomes.
        val totalContributions = Ref.IntRef()
        val totalIncome = Ref.IntRef()
        // Firestore entries come first, then local ones. A source that has not emitted yet counts
        // as empty: Firestore amounts 500 and 1000 with no local list give an income total of 1500.
        fragViewModel.incomes.observe(viewLifecycleOwner) { incomes ->
            firestoreIncomes = incomes
            val all = firestoreIncomes.orEmpty() + localIncomes.orEmpty()
            adapter.submitList(all)
            binding.tvEmptyIncomeScreen.visibility = if (all.isEmpty()) View.VISIBLE else View.GONE
            totalIncome.element = all.sumOf { it.amount }
            updateTotal(totalContributions.element + totalIncome.element)
        }
        viewModel.purposes?.observe(viewLifecycleOwner, IncomeTotalObserver(totalContributions, adapter, this, totalIncome))

        binding.fab.setOnClickListener(NavigateOnClickListener(this, 1))

        return binding.root
    }

    override fun onDestroyView() {
        // Releases the registration held by the view model built for this view; the safe call does
        // nothing when no registration was made.
        fragViewModel.registration?.remove()
        super.onDestroyView()
    }

    override fun onItemClick(incomeF: IncomeF) {
        findNavController().navigate(EditIncomeAction(incomeF))
    }

    override fun editIncome(incomeF: IncomeF) {
        findNavController().navigate(EditIncomeAction(incomeF))
    }

    /**
     * %,d applies locale grouping, so under an English locale a total of 1700 appears as the
     * label, a colon and 1,700.
     */
    fun updateTotal(total: Int) {
        binding.tvTotalAmt.text = String.format(
            Locale.getDefault(),
            "%s: %,d",
            getString(R.string.total_amt_label),
            total
        )
    }

    override fun deleteIncome(id: String) {
        // With no group id there is no path and the call does nothing; the delete is not awaited,
        // so a failure is not reported here.
        val groupId = fragViewModel.groupId
        // Income documents live under the group's "Inc" collection
        val collection = if (groupId != null) FirebaseInstances.firestore.collection("Groups/$groupId/Inc") else null
        collection?.document(id)?.delete()
    }

    companion object {
        const val unusedCounter = 0
    }
}
