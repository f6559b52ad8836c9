/*
 * Runnable that, when run, sets the expected amount per person of one local purpose through the
 * purpose DAO. The amount is held and passed as a String, with no parsing or check before the
 * update.
 */
package app.firestore.repository;

import android.content.Context;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;

/** Update contribution purpose expected amount per person - Runnable. */
public final class PurposeExpAmtUpdater implements Runnable {

    public PurposeExpAmtUpdater(Context context, int id, String newExpAmtPPerson) {
        this.context            = context;
        this.purposeId     = id;
        this.expAmtPerPerson   = newExpAmtPPerson;
    }

    @Override
    public final void run() {
        AppDatabase.getDatabaseInstance(this.context).getContributionPurposeDao().updateContributionPurposeExpAmtPerPerson(this.purposeId, this.expAmtPerPerson);
    }

    public final Context context;
    public final int purposeId;
    public final String expAmtPerPerson;
}
