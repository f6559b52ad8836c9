/*
 * On any dialog button press, saves the activity's migrationPostponed value under its
 * migration-dialog response key; apply writes to disk asynchronously.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.velvalix.financialcontributions.activity.Main;

public final class PreferenceSaveListener implements DialogInterface.OnClickListener{
    public final Main activity;

    public PreferenceSaveListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SharedPreferences prefs = activity.prefs;
        prefs.edit().putInt(activity.prefMigrationDialogResponseKey, activity.migrationPostponed).apply();
    }
}
