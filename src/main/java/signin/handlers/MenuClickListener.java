package signin.handlers;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.velvalix.financialcontributions.R;

import app.actions.MemberMenuListener;
import adapters.MemberAdapter2;
import app.list.ExpenseAdapter;

/**
 * One click listener serving two views. kind picks the case, and target and payload must be the
 * types that case casts to, or a ClassCastException is thrown.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public MenuClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1:
            {
                MemberAdapter2 adapter = (MemberAdapter2) this.payload;
                MemberAdapter2.MemberViewHolder memberViewHolder = (MemberAdapter2.MemberViewHolder) this.target;
                // Marks the row selected before the popup is built.
                memberViewHolder.itemView.setSelected(true);
                PopupMenu menu = new PopupMenu(adapter.context, v);
                menu.inflate(R.menu.menu_member);
                // The copy-ID item is shown only in cloud mode. If the item is missing from the
                // menu, nothing happens.
                if (adapter.isCloudMode) {
                    MenuItem findItem = menu.getMenu().findItem(R.id.action_copy_member_id);
                    if (findItem != null) {
                        findItem.setVisible(true);
                    }
                }
                menu.setOnMenuItemClickListener(new MemberMenuListener(adapter, memberViewHolder, 3));
                // Closing the menu clears the row's selection.
                menu.setOnDismissListener(popup -> memberViewHolder.itemView.setSelected(false));
                menu.show();
                return;
            } default:
            {
                ExpenseAdapter adapter = (ExpenseAdapter) this.target;
                ExpenseAdapter.ExpenseViewHolder holder = (ExpenseAdapter.ExpenseViewHolder) this.payload;
                adapter.presenter.onExpenseClicked(adapter.expenses.get(holder.getAdapterPosition()));
                return;
            }
        }
    }
}
