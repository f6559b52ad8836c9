package signin.handlers;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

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
                RecyclerView.ViewHolder target = (MemberAdapter2.MemberViewHolder) this.target;
                MemberAdapter2 payload = (MemberAdapter2) this.payload;
                MemberAdapter2.MemberViewHolder memberViewHolder = (MemberAdapter2.MemberViewHolder) target;
                // Marks the row selected before the popup is built.
                memberViewHolder.itemView.setSelected(true);
                PopupMenu menu = new PopupMenu(payload.context, v);
                menu.inflate(R.menu.menu_member);
                // The copy-ID item is shown only in cloud mode. If the item is missing from the
                // menu, nothing happens.
                if (payload.isCloudMode) {
                    MenuItem findItem = menu.getMenu().findItem(R.id.action_copy_member_id);
                    if (findItem != null) {
                        findItem.setVisible(true);
                    }
                }
                menu.setOnMenuItemClickListener(new MemberMenuListener(payload, memberViewHolder, 3));
                // Closing the menu clears the row's selection.
                menu.setOnDismissListener(popup -> memberViewHolder.itemView.setSelected(false));
                menu.show();
                return;
            } default:
            {
                ExpenseAdapter target = (ExpenseAdapter) this.target;
                ExpenseAdapter.ExpenseViewHolder payload = (ExpenseAdapter.ExpenseViewHolder) this.payload;
                target.presenter.onExpenseClicked(target.expenses.get(payload.getAdapterPosition()));
                return;
            }
        }
    }
}
