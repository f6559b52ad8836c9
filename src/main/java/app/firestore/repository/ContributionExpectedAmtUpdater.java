/*
 * Runnable that, when run, sets the expected amount of one local contribution to the value given
 * at construction, through the contribution DAO of the shared database instance.
 */
package app.firestore.repository;

import android.content.Context;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;

/** Update contribution expected amount - Runnable. */
public final class ContributionExpectedAmtUpdater implements Runnable {

    /**
     * The id and amount are stored as given; no range check is made.
     */
    public ContributionExpectedAmtUpdater(Context context, int id, int newExpAmt) {
        this.context            = context;
        this.contributionId   = id;
        this.expectedAmt    = newExpAmt;
    }

    @Override
    public final void run() {
        AppDatabase.getDatabaseInstance(this.context).getContributionDao().updateExpectedAmt(this.contributionId, this.expectedAmt);
    }

    public final Context context;
    public final int contributionId;
    public final int expectedAmt;
}
