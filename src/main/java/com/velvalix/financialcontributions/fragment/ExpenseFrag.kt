/*
 * Lists a group's expenses and lets the user open, edit or delete them. onCreateView builds an
 * ExpenseFragViewModel for the group id held by the activity-scoped view model. It then feeds that
 * model's expenses LiveData through ExpensesObserver into an ExpenseAdapter, which calls back
 * through the ExpensePresenter methods. onDestroyView removes the view model's registration, and
 * deletion writes straight to the group's expense collection in Firestore.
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
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ExpenseF
import actions.ExpensesObserver
import app.list.ExpenseAdapter
import databinding.FragmentExpenseBinding
import expenses.ExpenseFragViewModel
import app.presenter.ExpensePresenter
import app.records.ActionExpenseFragToAddExpenseFrag
import app.records.NavigateOnClickListener
import app.migration.FirebaseInstances
import app.viewmodel.MembersAndPurposesViewModel
import worker.DrawerClickListener

class ExpenseFrag : Fragment(), ExpensePresenter {

    /**
     * Assigned in onCreateView and not cleared when the view is destroyed.
     */
    private var binding : FragmentExpenseBinding? = null
    private val viewModel : MembersAndPurposesViewModel by activityViewModels()
    private lateinit var fragViewModel : ExpenseFragViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_expense, container, false)
        val binding = FragmentExpenseBinding.bind(view)
        this.binding = binding
        binding.appBar.toolbar.apply {
            setNavigationIcon(R.drawable.ic_baseline_menu_24)
            setTitle(R.string.expense_frag_title)
            // The cast requires the host activity to be Main; any other host throws
            // ClassCastException.
            val mainActivity = activity as Main
            val drawerLayout = mainActivity.drawerLayout
            setNavigationOnClickListener(DrawerClickListener(drawerLayout, 4))
        }

        // A new view model is built each time the view is created, for the activity-scoped
        // group id.
        fragViewModel = ExpenseFragViewModel(viewModel.groupId)
        val adapter = ExpenseAdapter(this)


        binding.recycleView.adapter = adapter

        binding.recycleView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // Observing with viewLifecycleOwner stops adapter updates once the view is destroyed.
        fragViewModel.expenses.observe(viewLifecycleOwner, ExpensesObserver(this, adapter))

        binding.fab.setOnClickListener(NavigateOnClickListener(this, 0))
        return binding.root
    }

    override fun onDestroyView() {
        // Removes the registration before the view goes away, so a later view creation starts with
        // its own. A null registration is skipped.
        fragViewModel.registration?.remove()
        super.onDestroyView()
    }


    /**
     * Editing and clicking take the same navigation action, which passes the expense to the
     * add-expense screen.
     */
    override fun editExpense(expenseF: ExpenseF) {
        findNavController().navigate(ActionExpenseFragToAddExpenseFrag(expenseF))
    }

    override fun onExpenseClicked(expenseF: ExpenseF) {
        findNavController().navigate(ActionExpenseFragToAddExpenseFrag(expenseF))
    }

    override fun deleteExpense(key: String){
        // A null group id leaves the collection null, and the safe calls then skip the delete. The
        // delete task's result is not observed here.
        val collection = fragViewModel.groupId?.let {
            FirebaseInstances.firestore.collection(
                "Groups/$it/Exp"
            )
        }
        collection?.document(key)?.delete()
    }
}
