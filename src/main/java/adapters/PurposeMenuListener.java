/*
 * Acts on a popup menu pick for one PurposeAdapter row. Add opens record entry for that member and
 * purpose, and delete removes the contribution by id on the disk IO executor. The expected-amount
 * item hands the id and amount to the adapter's amountEditor. Other item ids do nothing.
 */
package adapters;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.velvalix.financialcontributions.R;
import app.firestore.repository.ContributionDeleter;
import app.migration.TaskExecutors;
import app.records.PurposeContributionsFragDirections;
import com.velvalix.financialcontributions.callbacks.OnContributionActionListener;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ItemInContributionsForPurpose;

public final class PurposeMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final PurposeAdapter adapter;
    /**
     * The holder whose position chooses the row at click time, not at construction.
     */
    public final PurposeAdapter.PurposeViewHolder viewHolder;

    public PurposeMenuListener(PurposeAdapter adapter, PurposeAdapter.PurposeViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The row comes from the holder's current adapter position, so the holder must still be
        // bound when the pick arrives.
        ItemInContributionsForPurpose itemInContributionsForPurpose = adapter.contributions.get(viewHolder.getAdapterPosition());
        int itemId = menuItem.getItemId();
        if (itemId != R.id.action_add) {
            if (itemId != R.id.action_delete) {
                if (itemId == R.id.action_edit_exp_amt) {
                    int contributionId = itemInContributionsForPurpose.getContributionId();
                    int expectedAmt = itemInContributionsForPurpose.getExpectedAmt();
                    OnContributionActionListener amountEditor = adapter.amountEditor;
                    // amountEditor is not null-checked, unlike navController, so it must be set
                    // before this menu is used.
                    amountEditor.onEditExpectedAmt(contributionId, expectedAmt);
                }
            } else {
                int contributionId = itemInContributionsForPurpose.getContributionId();

                Context context = adapter.context;
                // The delete runs off the main thread and leaves the adapter's list untouched
                // here.
                TaskExecutors.getInstance().diskIO
                        .execute(new ContributionDeleter(context, contributionId));
            }
        } else {
            androidx.navigation.NavController handler = adapter.navController;
            // Without a NavController set, add does nothing.
            if (handler != null) {
                // Passes the member, purpose and contribution ids and the given and expected
                // amounts. The remaining arguments are left null or 0.
                handler.navigate(PurposeContributionsFragDirections.DirectionsFactory.actionToRecordFrag(PurposeContributionsFragDirections.factory, null, itemInContributionsForPurpose.getMemberId(), null, adapter.purposeId, null, null, itemInContributionsForPurpose.getContributionId(), null, itemInContributionsForPurpose.getGivenAmt(), itemInContributionsForPurpose.getExpectedAmt(), 0, null, null, null, 15541));
            }
        }
        // false reports the pick to the popup menu as not consumed, whichever item was chosen.
        return false;
    }
}
