/*
 * Runnable that inserts a new contribution purpose into the local database and schedules its
 * deadline alarm.
 */
package app.firestore.repository;

import android.content.Context;

import app.util.DeadlineAlarm;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;

/** Insert a contribution purpose - Runnable. */
public final class PurposeInserter implements Runnable {

    /**
     * Inserts a purpose locally, then passes the stored purpose, with its new ID, to DeadlineAlarm.schedule when a
     * context is present.
     */
    public PurposeInserter(String purpose, String expAmtPPerson, String deadline, Context context) {
        // The three purpose values are stored as given, and the deadline stays a String here.
        this.purposeName      = purpose;
        this.expAmtPerPerson   = expAmtPPerson;
        this.deadline           = deadline;
        this.context            = context;
    }

    @Override
    public final void run() {
        ContributionPurpose contributionPurpose = new ContributionPurpose(this.purposeName, this.expAmtPerPerson, this.deadline);
        // The DAO returns the new row id as a long, which is narrowed to int and stored on the
        // purpose before scheduling, so the alarm receives the purpose with its new id. An id
        // above Integer.MAX_VALUE would wrap when cast.
        contributionPurpose.setContributionPurposeId((int)AppDatabase.getDatabaseInstance(this.context).getContributionPurposeDao().insertContributionPurpose(contributionPurpose));
        if (this.context != null) {
            DeadlineAlarm.schedule(this.context, contributionPurpose);
        }

    }

    public final String purposeName;
    public final String expAmtPerPerson;
    public final String deadline;
    public final Context context;
}
