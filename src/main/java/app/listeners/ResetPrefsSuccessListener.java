/*
 * After a task completes, clears the Firestore setup flag from the activity's preferences and
 * restarts the app flow at SplashScreen.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.activity.SplashScreen;

public final class ResetPrefsSuccessListener implements OnCompleteListener {
    public final Main activity;

    public ResetPrefsSuccessListener(Main activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task it) {
        SharedPreferences prefs = activity.prefs;

        // First, clear the Firestore setup flag
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(activity.getString(R.string.pref_key_is_firestore_setup));
        // Then commit and apply changes
        editor.commit();
        editor.apply();
        // SplashScreen starts first, then Main finishes, so the user lands on the splash screen.
        activity.startActivity(new Intent(activity, SplashScreen.class));
        activity.finish();
    }
}
