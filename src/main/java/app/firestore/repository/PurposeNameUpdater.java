/*
 * Runnable that, when run, renames one local contribution purpose by its integer id through the
 * purpose DAO of the shared database instance. The new name is passed on unchecked, null or empty
 * included.
 */
package app.firestore.repository;

import android.content.Context;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;

/** Update contribution purpose name - Runnable. */
public final class PurposeNameUpdater implements Runnable {

    public PurposeNameUpdater(Context context, int id, String newName) {
        this.context            = context;
        this.purposeId     = id;
        this.purposeName   = newName;
    }

    @Override
    public final void run() {
        AppDatabase.getDatabaseInstance(this.context).getContributionPurposeDao().updateContributionPurposeName(this.purposeId, this.purposeName);
    }

    public final Context context;
    public final int purposeId;
    public final String purposeName;
}
