/*
 * Runnable that deletes one local instalment and then either deletes the contribution it belonged
 * to or lowers that contribution's given amount by the instalment amount.
 */
package app.firestore.repository;

import android.content.Context;

import app.migration.TaskExecutors;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;

/** Delete an instalment and update or delete its contribution - Runnable. */
public final class InstalmentDeleter implements Runnable {

    public InstalmentDeleter(Context context, int instalmentId, int givenAmount, int instalmentAmount, int contributionId) {
        this.context      = context;
        this.instalmentId   = instalmentId;
        this.givenAmount  = givenAmount;
        this.instalmentAmount = instalmentAmount;
        this.contributionId   = contributionId;
    }

    @Override
    public final void run() {
        AppDatabase.getDatabaseInstance(this.context).getInstalmentDao().deleteInstalment(this.instalmentId);
        // When the instalment made up the whole given amount, the contribution is deleted as a
        // separate task on the disk IO executor. Otherwise the given amount is reduced; for
        // example, given 300 and instalment 100, it becomes 200.
        if (this.givenAmount == this.instalmentAmount) {
            TaskExecutors tx = TaskExecutors.getInstance();
            tx.diskIO.execute(new ContributionDeleter(this.context, this.contributionId));
        } else {
            AppDatabase.getDatabaseInstance(this.context).getContributionDao().updateGivenAmt(this.contributionId, this.givenAmount - this.instalmentAmount);
        }

    }

    public final Context context;
    public final int instalmentId;
    public final int givenAmount;
    public final int instalmentAmount;
    public final int contributionId;
}
