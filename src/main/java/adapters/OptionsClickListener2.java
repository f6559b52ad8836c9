package adapters;

import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.financialcontributions.R;

import app.list.IncomeAdapter;

/**
 * One listener for two click sources. kind picks the branch and also decides what first and second
 * refer to.
 */
public final class OptionsClickListener2
implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public OptionsClickListener2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 serves ItemAdapter rows, with first as the view holder and second as the adapter.
        // Any other kind takes the default branch with those roles swapped.
        switch (this.kind) {
            // options button of an ItemAdapter row
            case 0: {
                ItemAdapter.ItemViewHolder itemViewHolder = (ItemAdapter.ItemViewHolder)this.first;
                ItemAdapter itemAdapter = (ItemAdapter)this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemAdapter, "this$1");
                itemViewHolder.itemView.setSelected(true);
                PopupMenu popupMenu = new PopupMenu(itemAdapter.context, view);
                popupMenu.inflate(R.menu.menu_achive_item);
                popupMenu.setOnMenuItemClickListener(new ItemMenuClickListener(itemAdapter, itemViewHolder));
                popupMenu.setOnDismissListener(new MenuDismissListener(itemViewHolder));
                popupMenu.show();
                break;
            }
            // click on an IncomeAdapter row
            default: {
                IncomeAdapter incomeAdapter = (IncomeAdapter)this.first;
                RecyclerView.ViewHolder viewHolder = (IncomeAdapter.IncomeViewHolder)this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(incomeAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                // The list index is one less than the adapter position, as row 0 is IncomeAdapter's
                // total row; position 0 would give index -1, which is out of range for any List.
                incomeAdapter.presenter.onItemClick(incomeAdapter.incomes.get(viewHolder.getAdapterPosition() - 1));
            }
        }
    }
}
