/*
 * Replaces the adapter's whole list with each emitted expense list, then redraws every row.
 */
package actions

import androidx.lifecycle.Observer
import app.list.ExpenseAdapter
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ExpenseF
import com.velvalix.financialcontributions.fragment.ExpenseFrag

/** Shows each new expense list of [frag]'s group in [adapter]. */
class ExpensesObserver(private val frag: ExpenseFrag, private val adapter: ExpenseAdapter) :
    Observer<List<ExpenseF>> {
    override fun onChanged(expenses: List<ExpenseF>) {
        adapter.expenses = expenses
        // A full refresh is needed because the list reference was swapped rather than edited item
        // by item.
        adapter.notifyDataSetChanged()
    }
}
