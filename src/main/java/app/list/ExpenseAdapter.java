package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ExpenseF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.binding.ItemBinding;
import app.presenter.ExpensePresenter;
import app.migration.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import signin.handlers.MenuClickListener;

/**
 * Shows the list of expenses in a RecyclerView.
 */
public final class ExpenseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ExpensePresenter presenter;
    /**
     * Indexed directly by adapter position; getItemCount() reports its size, so an empty list shows no rows.
     */
    public List<ExpenseF> expenses;

    public ExpenseAdapter(ExpensePresenter presenter) {
        this.presenter = presenter;
        this.expenses = new ArrayList<>();
    }

    /**
     * Creates a view holder for one expense row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ExpenseViewHolder(binding);
    }

    /**
     * Replaces the content of a view and invoked by the layout manager
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
        ExpenseViewHolder holder = (ExpenseViewHolder) holder0;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ExpenseF expenseF = expenses.get(position);
        Intrinsics.checkNotNullParameter(expenseF, "expenseF");
        ItemBinding itemBinding = holder.binding;
        itemBinding.title.setText(expenseF.getTitle());
        TextView amountView = itemBinding.amount;
        Object[] objArr = {expenseF.getAmount()};
        // %,d groups digits with the default locale's separator, e.g. 1234567 shows as 1,234,567
        // in an English locale.
        String format = String.format("%,d", Arrays.copyOf(objArr, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        amountView.setText(format);
        TextView dateView = itemBinding.date;
        Date date = expenseF.getDate();
        // A missing date leaves the text empty instead of failing.
        String formatDate = date != null ? DateUtils.instance.formatDate(date) : null;
        dateView.setText(formatDate);
    }

    /**
     * Holds the views of one expense row and its popup menu.
     */
    public final class ExpenseViewHolder extends RecyclerView.ViewHolder {

        public final ItemBinding binding;

        public ExpenseViewHolder(ItemBinding binding) {
            super(binding.root);
            View root = binding.root;
            this.binding = binding;

            final Context context = root.getContext();
            // Using and Initiating the built-in context menu
            PopupMenu popupMenu = new PopupMenu(context, binding.menuButton);
            // Shares the income menu resource; ExpenseMenuListener acts only on its edit and
            // delete items.
            popupMenu.inflate(R.menu.menu_income_item);
            //Handling with individual MenuItem click event
            popupMenu.setOnMenuItemClickListener(new ExpenseMenuListener(ExpenseAdapter.this, ExpenseViewHolder.this));
            binding.menuButton.setOnClickListener(new MenuOpenListener(this, popupMenu));
            root.setOnClickListener(new MenuClickListener(ExpenseAdapter.this, ExpenseViewHolder.this, 2));
        }

    }

    @Override
    public int getItemCount() {
        return expenses.size();
    }

}
