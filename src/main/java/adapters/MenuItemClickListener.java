/*
 * Handles a choice from an instalment's popup menu. It looks up the instalment at the holder's
 * current position and forwards a delete or edit request to the adapter's listener.
 */
package adapters;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Instalment;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final InstalmentAdapter adapter;
    public final InstalmentAdapter.InstalmentViewHolder holder;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The position is read when the item is clicked, not when the popup was built, so later
        // list changes are reflected.
        final Instalment instalment = adapter.instalments.get(holder.getAdapterPosition());
        switch (item.getItemId()) {
            case R.id.action_delete:
                // Delete passes the row position along with the instalment's id, instalmentIdF and
                // amount.
                adapter.listener.onDeleteInstalment(
                        holder.getAdapterPosition(), instalment.getId(),
                        instalment.getInstalmentIdF(), instalment.getInstalmentAmt());
                break;
            case R.id.action_edit:
                adapter.listener.onEditInstalment(instalment);
                break;
            default:
                // Other menu items are ignored.
                break;
        }

        // Returning false reports the click as not consumed.
        return false;
    }


    public MenuItemClickListener(InstalmentAdapter adapter, InstalmentAdapter.InstalmentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
