/*
 * Runnable that, when run, restores the archived local purpose with the given integer id through
 * the contribution purpose DAO of the shared database instance.
 */
package app.firestore.repository;

import android.content.Context;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;

/** Restore an archived contribution purpose - Runnable. */
public final class PurposeArchiveRestorer implements Runnable {

    public PurposeArchiveRestorer(Context context, int purpose) {
        this.context      = context;
        this.purposeId = purpose;
    }

    @Override
    public final void run() {
        AppDatabase.getDatabaseInstance(this.context).getContributionPurposeDao().restoreArchive(this.purposeId);
    }

    public final Context context;
    public final int purposeId;
}
