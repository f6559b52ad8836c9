/*
 * Binds a list of PurposeAndNumAndAmount rows to RecyclerView rows. onCreateViewHolder inflates a
 * PurposeItemBinding and wraps it in an ItemViewHolder, which keeps the row's views and gives its
 * options icon an OptionsClickListener2 of kind 0. onBindViewHolder reads items at the given
 * position and writes the name, grouped amount, deadline and number into those views. Tapping the
 * options icon marks the row selected and opens a popup menu, and MenuDismissListener clears the
 * selection when that menu closes. items is public and can be replaced, and getItemCount follows
 * its size, so a caller that swaps or edits it must notify the adapter before RecyclerView
 * redraws.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.financialcontributions.databases.sqliteDatabase.PurposeAndNumAndAmount;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.injection.PurposeItemBinding;

/**
 * Shows PurposeAndNumAndAmount rows. items starts empty, so getItemCount() reports 0 until the list is
 * replaced.
 */
public final class ItemAdapter
extends RecyclerView.Adapter {
    /**
     * Used to get the LayoutInflater for new rows, and read by OptionsClickListener2 to build the
     * row's popup menu.
     */
    public final Context context;
    public final boolean isCloudMode;
    /**
     * Positions index straight into this list, so binding depends on getItemCount reporting this
     * same list's size.
     */
    public List<PurposeAndNumAndAmount> items;
    public String groupId;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder instances.
        ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "viewHolder");
        PurposeAndNumAndAmount purposeAndNumAndAmount = this.items.get(position);
        TextView titleView = itemViewHolder.titleView;
        // Each null view ends in an exception naming its binding field; the constructor already
        // rejects nulls, so these branches run only if a field is later set to null.
        if (titleView != null) {
            titleView.setText(purposeAndNumAndAmount.getName());
            TextView amountView = itemViewHolder.amountView;
            if (amountView != null) {
                // Groups digits by the device locale, so 1234567 shows as "1,234,567" in an
                // English locale; %,d accepts only integral values, so getAmount must return one
                // or format throws.
                String string = String.format(Locale.getDefault(), "%,d", Arrays.copyOf(new Object[]{purposeAndNumAndAmount.getAmount()}, 1));
                Intrinsics.checkNotNullExpressionValue(string, "format(locale, format, *args)");
                amountView.setText(string);
                TextView deadlineView = itemViewHolder.deadlineView;
                if (deadlineView != null) {
                    deadlineView.setText(purposeAndNumAndAmount.getDeadLine());
                    TextView numberView = itemViewHolder.numberView;
                    if (numberView != null) {
                        // String.valueOf is needed because setText with a plain int would be read
                        // as a string resource id.
                        numberView.setText(String.valueOf(purposeAndNumAndAmount.getNumber()));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tvNumber");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvDeadline");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvAmount");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        // Passing false leaves the row detached, since RecyclerView adds it to the parent itself.
        PurposeItemBinding purposeItemBinding = PurposeItemBinding.inflate(layoutInflater, viewGroup, false);
        return new ItemViewHolder(purposeItemBinding);
    }

    public ItemAdapter(Context context, boolean isCloudMode) {
        this.context = context;
        this.isCloudMode = isCloudMode;
        this.items = new ArrayList<PurposeAndNumAndAmount>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Non-static so that it can hand the enclosing adapter, ItemAdapter.this, to the click
     * listener.
     */
    public final class ItemViewHolder
    extends RecyclerView.ViewHolder {
        public TextView numberView;
        public TextView deadlineView;
        public TextView amountView;
        public ImageView optionsView;
        public TextView titleView;

        public ItemViewHolder(PurposeItemBinding purposeItemBinding) {
            super(purposeItemBinding.root);
            TextView titleView = purposeItemBinding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(titleView, "binding.tvTitle");
            this.titleView = titleView;
            TextView amountView = purposeItemBinding.tvTotalAmt;
            Intrinsics.checkNotNullExpressionValue(amountView, "binding.tvTotalAmt");
            this.amountView = amountView;
            TextView numberView = purposeItemBinding.tvNumber;
            Intrinsics.checkNotNullExpressionValue(numberView, "binding.tvNumber");
            this.numberView = numberView;
            TextView deadlineView = purposeItemBinding.tvDeadline;
            Intrinsics.checkNotNullExpressionValue(deadlineView, "binding.tvDeadline");
            this.deadlineView = deadlineView;
            ImageView optionsView = purposeItemBinding.ivOptions;
            Intrinsics.checkNotNullExpressionValue(optionsView, "binding.ivOptions");
            this.optionsView = optionsView;
            // Kind 0 tells OptionsClickListener2 to read its first value as this holder and its
            // second as the adapter.
            optionsView.setOnClickListener(new OptionsClickListener2(this, ItemAdapter.this, 0));
        }
    }
}
