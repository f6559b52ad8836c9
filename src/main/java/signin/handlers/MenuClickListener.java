package signin.handlers;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.r0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.financialcontributions.R;

import app.actions.MemberMenuListener;
import adapters.MemberAdapter2;
import authcore.ListenerAdapter;
import app.list.ExpenseAdapter;
import menus.AppMenuInflater;

/**
 * One click listener serving three views. kind picks the case, and target and payload must be the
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
            // kind 0 passes the string payload to z0.Y on the d_2 target.
            case 0:
            {
                com.firebase.ui.auth.ui.email.d_2 target = (com.firebase.ui.auth.ui.email.d_2) this.target;
                String payload = (String) this.payload;
                target.z0.Y(payload);
                return;
            }
            case 1:
            {
                RecyclerView.b0_2 target = (MemberAdapter2.MemberViewHolder) this.target;
                MemberAdapter2 payload = (MemberAdapter2) this.payload;
                MemberAdapter2.MemberViewHolder memberViewHolder = (MemberAdapter2.MemberViewHolder) target;
                // Marks the row selected before the popup is built.
                memberViewHolder.u.setSelected(true);
                r0_2 menu = new r0_2(payload.context, v);
                new AppMenuInflater(payload.context).inflate(R.menu.menu_member, menu.b);
                // The copy-ID item is shown only when the adapter is selectable. If the item is
                // missing from the menu, nothing happens.
                if (payload.selectable) {
                    MenuItem findItem = menu.b.findItem(R.id.action_copy_member_id);
                    if (findItem != null) {
                        findItem.setVisible(true);
                    }
                }
                menu.e = new MemberMenuListener(payload, memberViewHolder, 3);
                menu.f = new ListenerAdapter(memberViewHolder, 5);
                // Throws when d.f() returns false, and no popup is shown.
                if (!menu.d.f()) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                return;
            } default:
            {
                ExpenseAdapter target = (ExpenseAdapter) this.target;
                ExpenseAdapter.ExpenseViewHolder payload = (ExpenseAdapter.ExpenseViewHolder) this.payload;
                target.presenter.onExpenseClicked(target.expenses.get(payload.p()));
                return;
            }
        }
    }
}
