package app.firestore.repository;

import android.content.Context;

import app.migration.TaskExecutors;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;

/** Delete an instalment and update or delete its contribution - Runnable. */
public final class InstalmentDeleter implements Runnable {

    /**
     * Deletes one instalment, then either removes its contribution or writes a new given amount
     * for it.
     */
    public InstalmentDeleter(Context context, int instId, int newExpAmt, int oldTGivenAmt, int contributionId) {
        this.context      = context;
        this.instalmentId   = instId;
        this.amount       = newExpAmt;
        this.previousAmount   = oldTGivenAmt;
        this.contributionId   = contributionId;
    }

    @Override
    public final void run() {
        AppDatabase.getDatabaseInstance(this.context).getInstalmentDao().deleteInstalment(this.instalmentId);
        // Equal amounts remove the whole contribution, on a separate diskIO task queued after the
        // instalment delete. Otherwise the difference is stored; for example, 1000 and 400 store
        // 600.
        if (this.amount == this.previousAmount) {
            TaskExecutors tx = TaskExecutors.getInstance();
            tx.diskIO.execute(new ContributionDeleter(this.context, this.contributionId));
        } else {
            AppDatabase.getDatabaseInstance(this.context).getContributionDao().updateGivenAmt(this.contributionId, this.amount - this.previousAmount);
        }

    }

    public final Context context;
    public final int instalmentId;
    public final int amount;
    public final int previousAmount;
    public final int contributionId;
}
