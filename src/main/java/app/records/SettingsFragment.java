package app.records;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.velvalix.financialcontributions.R;
import prefs.PreferenceXmlInflater;
import strings.StringConcat;

/**
 * Inflates R.xml.root_preferences by hand and installs the resulting screen on the fragment's
 * PreferenceManager.
 */
public final class SettingsFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        // A null manager means this ran before super.onCreate, which ends in the RuntimeException
        // below.
        PreferenceManager manager = this.u0;
        if (manager != null) {
            Context context = T0();
            PreferenceScreen preferenceScreen;
            // The e flag stays true across inflation and the editor apply, and is cleared only
            // after both.
            manager.e = true;
            PreferenceXmlInflater inflater = new PreferenceXmlInflater(context, manager);
            XmlResourceParser xml = context.getResources().getXml(R.xml.root_preferences);
            Preference inflated;
            try {
                inflated = inflater.inflate(xml, null);
            } finally {
                xml.close();
            }
            preferenceScreen = (PreferenceScreen) inflated;
            preferenceScreen.w(manager);
            SharedPreferences.Editor editor = manager.d;
            if (editor != null) {
                editor.apply();
            }
            manager.e = false;
            // A non-null rootKey narrows the display to the nested screen with that key. A key
            // that finds nothing, or finds a non-screen preference, throws.
            if (rootKey != null) {
                Preference preference = preferenceScreen.K(rootKey);
                boolean isScreen = preference instanceof PreferenceScreen;
                preferenceScreen = isScreen ? (PreferenceScreen) preference : null;
                if (!isScreen) {
                    throw new IllegalArgumentException(StringConcat.concat("Preference object with key ", rootKey, " is not a PreferenceScreen"));
                }
            }
            PreferenceManager currentManager = this.u0;
            PreferenceGroup preferenceGroup = currentManager.g;
            boolean changed = false;
            // The screen is swapped only when it differs. The old group is given z() before it is
            // replaced.
            if (preferenceScreen != preferenceGroup) {
                if (preferenceGroup != null) {
                    preferenceGroup.z();
                }
                currentManager.g = preferenceScreen;
                changed = true;
            }
            if (changed && preferenceScreen != null) {
                this.w0 = true;
                // Message 1 is posted only when x0 is set and none is already pending, so repeated
                // calls don't queue duplicates.
                if (this.x0 && !this.z0.hasMessages(1)) {
                    this.z0.obtainMessage(1).sendToTarget();
                }
            }
            return;
        }
        throw new RuntimeException("This should be called after super.onCreate.");
    }
}
