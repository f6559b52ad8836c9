package app.records;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.velvalix.financialcontributions.R;

/**
 * Inflates R.xml.root_preferences and installs the resulting screen on the fragment's
 * PreferenceManager.
 */
public final class SettingsFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        // A null manager means this ran before super.onCreate, which ends in the RuntimeException
        // below.
        PreferenceManager manager = getPreferenceManager();
        if (manager != null) {
            // Inflates the screen (narrowed to rootKey when given) and installs it.
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            return;
        }
        throw new RuntimeException("This should be called after super.onCreate.");
    }
}
