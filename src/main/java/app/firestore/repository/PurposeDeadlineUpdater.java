/*
 * Runnable that, when run, sets the deadline of one local contribution purpose to the string given
 * at construction, through the purpose DAO. The deadline is passed on as given, without parsing or
 * checks here.
 */
package app.firestore.repository;

import android.content.Context;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;

/** Update contribution purpose deadline - Runnable. */
public final class PurposeDeadlineUpdater implements Runnable {

    public PurposeDeadlineUpdater(Context context, int id, String deadline) {
        this.context            = context;
        this.purposeId     = id;
        this.deadline   = deadline;
    }

    @Override
    public final void run() {
        AppDatabase.getDatabaseInstance(this.context).getContributionPurposeDao().updateContributionPurposeDeadline(this.purposeId, this.deadline);
    }

    public final Context context;
    public final int purposeId;
    public final String deadline;
}
