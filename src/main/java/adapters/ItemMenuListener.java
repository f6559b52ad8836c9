/*
 * Acts on a popup menu pick for one list row. kind 0 reads an ItemInContributionsFromMember from a
 * MemberAdapter row; any other kind reads a ContributionF from a ContributionAdapter row. In both
 * cases the add item starts record entry, delete removes the contribution and the expected-amount
 * item starts an edit; other item ids do nothing. The row is looked up by the holder's current
 * adapter position, so the holder must still be bound when the item is picked.
 */
package adapters;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.financialcontributions.R;
import app.firestore.repository.ContributionDeleter;
import app.list.ContributionAdapter;
import app.migration.TaskExecutors;
import app.records.NavActions;
import com.velvalix.financialcontributions.callbacks.OnContributionActionListener;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ItemInContributionsFromMember;

public final class ItemMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Chooses how owner and target are cast: 0 for MemberAdapter and its holder, anything else for
     * ContributionAdapter and its holder.
     */
    public final int kind;
    public final Object target;
    public final Object owner;

    public ItemMenuListener(RecyclerView.Adapter<?> owner, RecyclerView.ViewHolder target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {

        switch (kind) {
            case 0:
                MemberAdapter adapter = (MemberAdapter) owner;
                MemberAdapter.MemberViewHolder viewHolder = (MemberAdapter.MemberViewHolder) target;
                ItemInContributionsFromMember itemInContributionsFromMember =
                        adapter.contributions.get(viewHolder.getAdapterPosition());
                int itemId = menuItem.getItemId();
                if (itemId != R.id.action_add) {
                    if (itemId != R.id.action_delete) {
                        // amountEditor is used without a null check, so the adapter must have it
                        // set.
                        if (itemId == R.id.action_edit_exp_amt) {
                            int contributionId = itemInContributionsFromMember.getContributionId();
                            int expectedAmt = itemInContributionsFromMember.getExpectedAmt();
                            OnContributionActionListener amountEditor = adapter.amountEditor;
                            amountEditor.onEditExpectedAmt(contributionId, expectedAmt);
                        }
                    } else {
                        int contributionId = itemInContributionsFromMember.getContributionId();

                        Context context = adapter.context;
                        // Deletion by contribution id runs on the disk IO executor, off the main
                        // thread; the adapter's list is not changed here.
                        TaskExecutors.getInstance().diskIO
                                .execute(new ContributionDeleter(context, contributionId));
                    }
                } else {
                    androidx.navigation.NavController handler = adapter.navController;
                    // With no NavController set, the add item does nothing.
                    if (handler != null) {
                        // Same argument layout as PurposeMenuListener's call.
                        handler.navigate(
                        NavActions.NavActionFactory.toRecordAction(
                                        NavActions.factory,
                                        null,
                                        adapter.memberId,
                                        null,
                                        itemInContributionsFromMember.getContributionPurposeId(),
                                        null, null,
                                        itemInContributionsFromMember.getContributionId(),
                                        null, itemInContributionsFromMember.getGivenAmt(),
                                        itemInContributionsFromMember.getExpectedAmt(),
                                        0, null, null, null, 15541
                                ));
                    }
                }
                // Returning false reports the pick to the popup menu as not consumed.
                return false;
            default:
                ContributionAdapter contributionAdapter = (ContributionAdapter) owner;
                ContributionAdapter.ContributionViewHolder contributionHolder = (ContributionAdapter.ContributionViewHolder) target;
                ContributionF contribution = contributionAdapter.contributions.get(contributionHolder.getAdapterPosition());
                int selectedId = menuItem.getItemId();
                if (selectedId != R.id.action_add) {
                    if (selectedId != R.id.action_delete) {
                        if (selectedId == R.id.action_edit_exp_amt) {
                            // The edit is passed to the adapter's presenter together with the row
                            // position.
                            contributionAdapter.presenter.editExpectedAmt(contribution, contributionHolder.getAdapterPosition());
                        }
                    } else {
                        contributionAdapter.presenter.deleteContribution(contribution);
                        // The row is removed from the list before notifyItemRemoved. Both calls
                        // read the same position because the holder's adapter position only
                        // changes after the adapter is notified.
                        contributionAdapter.contributions.remove(contributionHolder.getAdapterPosition());
                        contributionAdapter.notifyItemRemoved(contributionHolder.getAdapterPosition());
                    }
                } else {
                    // The add item hands the whole ContributionF to the presenter rather than
                    // navigating here.
                    contributionAdapter.presenter.addRecord(contribution);
                }
                return false;
        }
    }
}
