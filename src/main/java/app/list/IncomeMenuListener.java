/*
 * Handles edit and delete picks from an income row's popup. It finds the income at the holder's
 * current adapter position minus one, to skip the total row, and passes it or its id to the
 * IncomePresenter.
 */
package app.list;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.IncomeF;

public final class IncomeMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final IncomeAdapter adapter;
    public final IncomeAdapter.IncomeViewHolder holder;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        IncomeAdapter adapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        // Position 0 is the total row, so incomes start at position 1.
        IncomeF i = adapter.incomes.get(viewHolder.getAdapterPosition() - 1);
        // Example: the menu of the row at position 3 acts on incomes.get(2). Item ids other than
        // edit and delete do nothing.
        switch (item.getItemId()) {
            case R.id.action_edit:
                adapter.presenter.editIncome(i);
                break;
            case R.id.action_delete:
                String incomeId = i.getId();
                // An income without an id is not deleted, because the presenter deletes by id.
                if (incomeId != null) {
                    adapter.presenter.deleteIncome(incomeId);
                }
                break;
        }
        return false;
    }

    public IncomeMenuListener(IncomeAdapter adapter, IncomeAdapter.IncomeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

}
