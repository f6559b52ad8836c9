/*
 * Runs background work in two modes, chosen by type. Type 0 decides whether the splash screen
 * should route through Firebase, saves that choice, and posts a SplashRoutingRunnable to the UI
 * thread. Any other type builds a comma-separated list of non-contributor phone numbers and posts
 * a BackgroundTask to update the toolbar. Both modes read the database or adapters and must run
 * off the UI thread, then hand their results back via runOnUiThread.
 */
package app.listeners;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.appcompat.widget.Toolbar;

import adapters.NonContributorAdapter;

import app.actions.BackgroundTask;

import com.velvalix.financialcontributions.activity.SplashScreen;
import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;
import com.velvalix.financialcontributions.fragment.NonContributorsFrag;

public final class TaskRunnable implements Runnable {
    public final int type;
    /**
     * Its type depends on the mode: a SplashScreen for type 0, a NonContributorsFrag otherwise.
     */
    public final Object target;
    public final Object extra1;
    public final Object extra2;

    public TaskRunnable(Object target, Object extra1, Object extra2, int type) {
        this.type = type;
        this.target = target;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }

    @Override
    public final void run() {
        switch (type) {

            case 0:
                SplashScreen splashScreen = (SplashScreen) target;
                String usingFirebasePrefKey = (String) extra1;
                String passwordEnabledKey = (String) extra2;

                SharedPreferences prefs = splashScreen.prefs;
                // The check is true when the stored version_code is absent (-1) or differs from
                // 54; only then is the Firebase choice computed again.
                boolean newVersionRan =
                        (prefs.getInt("version_code", -1) != 54);

                boolean usingFirebase;
                if (newVersionRan) {
                    // Figure out if user should sign in to Firebase

                    // User is more likely to be signing in if there's no data
                    AppDatabase db =  AppDatabase.getDatabaseInstance(splashScreen);
                    int nMember =  db.getMemberDao().getNumberOfMembers();
                    int nPurpose =  db.getContributionPurposeDao().getNumberOfPurposes();

                    // For example, 0 members and 0 purposes gives true, while 2 members and 0
                    // purposes gives false.
                    usingFirebase =  ((nMember == 0) && (nPurpose == 0));
                    prefs.edit().putBoolean(usingFirebasePrefKey, usingFirebase).apply();
                } else {
                    // Without a stored choice, Firebase defaults to off.
                    usingFirebase = prefs.getBoolean(usingFirebasePrefKey, false);
                }

                // Routing starts activities, so it is posted to the UI thread.
                splashScreen.runOnUiThread(new SplashRoutingRunnable(usingFirebase, splashScreen, passwordEnabledKey));
                break;

            default:
                NonContributorsFrag nonContributorsFrag = (NonContributorsFrag) target;
                StringBuilder stringBuilder = (StringBuilder) extra1;
                Toolbar toolbar = (Toolbar) extra2;

                // Collect the non-empty phone numbers, comma separated
                NonContributorAdapter adapter = nonContributorsFrag.mAdapter;
                // Members with an empty phone number are skipped; every appended number is
                // followed by a comma, so 123, an empty number and 456 give 123,456, with a
                // trailing comma.
                for (Member member : adapter.nonContributors) {
                    String phoneNumber = member.getPhoneNumber();
                    if ((phoneNumber.length() > 0)) {
                        stringBuilder.append(phoneNumber);
                        stringBuilder.append(",");
                    }
                }

                Activity activity = nonContributorsFrag.getActivity();
                // When getActivity returns null, the collected numbers are dropped and no UI update is
                // posted.
                if (activity != null) {
                    activity.runOnUiThread(new BackgroundTask(stringBuilder, toolbar, nonContributorsFrag, 2));
                }
                break;
        }
    }
}
