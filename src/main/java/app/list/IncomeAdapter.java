/*
 * Displays a fixed total row at position 0 followed by one row per income, so adapter positions
 * sit one above list indexes. onBindViewHolder draws the total from totalAmount, or an income's
 * title, amount and date, and sets a click handler on income rows. Each IncomeViewHolder builds
 * its popup once; its menu button marks the row selected and shows the popup. Item clicks go to
 * IncomeMenuListener and the dismissal goes to IncomeDismissListener. submitList swaps the list
 * and redraws every row.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.IncomeF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import adapters.OptionsClickListener2;
import app.binding.ItemBinding;
import app.presenter.IncomePresenter;
import app.migration.DateUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the total contributions row followed by the list of incomes in a RecyclerView.
 */
public final class IncomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final IncomePresenter presenter;
    public List<IncomeF> incomes;
    /**
     * Shown on the total row and read only when that row is bound, so a new value appears after
     * the next rebind.
     */
    public int totalAmount;

    public IncomeAdapter(IncomePresenter presenter) {
        this.presenter = presenter;
        this.incomes = new ArrayList<>();
    }

    /**
     * Creates a view holder for one income row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new IncomeViewHolder(binding);
    }

    /**
     * Replaces the content of a view and invoked by the layout manager
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IncomeViewHolder viewHolder = (IncomeViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (position == 0) {
            int total = totalAmount;
            ItemBinding itemBinding = viewHolder.binding;
            itemBinding.title.setText(
                    viewHolder.itemView.getContext().getString(R.string.income_item_contribution_title)
            );
            // The total row has no date, so a fixed placeholder text fills the date field.
            itemBinding.date.setText("//-//-////");
            TextView textView = itemBinding.amount;
            Object[] objArr = {total};
            // String.format without a locale uses the default locale; for example, 1500000 becomes
            // "1,500,000" where commas group digits.
            String format = String.format("%,d", Arrays.copyOf(objArr, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            textView.setText(format);
            // INVISIBLE keeps the button's space, so the total row lines up with income rows.
            // Income rows set it back to VISIBLE because holders are recycled between both kinds.
            itemBinding.menuButton.setVisibility(View.INVISIBLE);
        } else {
            // Income rows are offset by one: with three incomes there are four rows, and position
            // 2 shows incomes.get(1).
            IncomeF income = incomes.get(position - 1);
            Intrinsics.checkNotNullParameter(income, "incomeF");
            ItemBinding binding = viewHolder.binding;
            binding.menuButton.setVisibility(View.VISIBLE);
            binding.title.setText(income.getTitle());
            TextView amountView = binding.amount;
            Object[] objArr2 = {income.getAmount()};
            String format2 = String.format("%,d", Arrays.copyOf(objArr2, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
            amountView.setText(format2);
            TextView dateView = binding.date;
            Date date = income.getDate();
            // A missing date leaves the date field with null text instead of a formatted value.
            String formatDate = date != null ? DateUtils.instance.formatDate(date) : null;
            dateView.setText(formatDate);
            // A new click handler is created each time an income row is bound.
            viewHolder.itemView.setOnClickListener(
                    new OptionsClickListener2(
                            IncomeAdapter.this, viewHolder, 1
                    )
            );
        }
    }

    /**
     * Holds the views of one income row and its popup menu.
     */
    public final class IncomeViewHolder extends RecyclerView.ViewHolder {

        public final ItemBinding binding;

        public IncomeViewHolder(ItemBinding binding) {
            super(binding.root);
            View root = binding.root;
            this.binding = binding;

            final Context context = root.getContext();
            // Using and Initiating the built-in context menu
            PopupMenu popupMenu = new PopupMenu(context, binding.menuButton);
            // Inflating the Popup using xml file
            popupMenu.inflate(R.menu.menu_income_item);
            //Handling with individual MenuItem click event
            popupMenu.setOnMenuItemClickListener(new IncomeMenuListener(IncomeAdapter.this, IncomeViewHolder.this));
            // The popup and its item listener are created once in the constructor.
            // IncomeMenuListener gets the adapter and the holder, so it can find the row at click
            // time.
            binding.menuButton.setOnClickListener(view -> {
                // The row looks selected while its menu is open; IncomeDismissListener clears it.
                itemView.setSelected(true);
                popupMenu.show();
                // Set again on each open, replacing the previous dismiss listener.
                popupMenu.setOnDismissListener(new IncomeDismissListener(this));
            });
        }

    }

    /** Shows these incomes below the total row. */
    public void submitList(List<IncomeF> incomes) {
        this.incomes = incomes;
        // notifyDataSetChanged carries no detail about what changed, so every row is redrawn,
        // including the total.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra row is the total, so an empty list still shows one row.
        return incomes.size() + 1;
    }

}
