/*
 * Runnable that deletes one contribution, by its integer id, from the local database through the
 * contribution DAO. InstalmentDeleter submits it to the disk IO executor when an instalment made
 * up the whole given amount.
 */
package app.firestore.repository;

import android.content.Context;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;

/** Delete a contribution - Runnable. */
public final class ContributionDeleter implements Runnable {

    public ContributionDeleter(Context context, int contributionId) {
        this.context      = context;
        this.contributionId = contributionId;
    }

    @Override
    public final void run() {
        AppDatabase.getDatabaseInstance(this.context).getContributionDao().deleteContribution(this.contributionId);
    }

    public final Context context;
    public final int contributionId;
}
