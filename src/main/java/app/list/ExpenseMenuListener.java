/*
 * Handles edit and delete picks from an expense row's popup. It finds the expense by the holder's
 * current adapter position and passes it, or its id, to the ExpensePresenter.
 */
package app.list;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ExpenseF;

public final class ExpenseMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final ExpenseAdapter adapter;
    public final ExpenseAdapter.ExpenseViewHolder holder;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ExpenseAdapter adapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        // The position is read when the item is clicked, so the expense matches the row the holder
        // shows now.
        ExpenseF e = adapter.expenses.get(viewHolder.getAdapterPosition());
        // Item ids other than edit and delete do nothing.
        switch (item.getItemId()) {
            case R.id.action_edit:
                adapter.presenter.editExpense(e);
                break;
            case R.id.action_delete:
                String expenseId = e.getId();
                // An expense without an id is not deleted, because the presenter deletes by id.
                if (expenseId != null) {
                    adapter.presenter.deleteExpense(expenseId);
                }
                break;
        }
        return false;
    }

    public ExpenseMenuListener(ExpenseAdapter adapter, ExpenseAdapter.ExpenseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

}
