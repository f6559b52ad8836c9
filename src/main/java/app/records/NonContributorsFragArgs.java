/*
 * Holds three required navigation arguments: a name, an int purpose id and a purposeIdF string. It
 * rebuilds them from a Bundle under the keys "name", "purpose_id" and "purpose_id_f". fromBundle
 * checks them in that order and throws IllegalArgumentException at the first missing key or null
 * string. An instance built this way therefore always has non-null strings, which hashCode relies
 * on.
 */
package app.records;

import android.os.Bundle;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;

public final class NonContributorsFragArgs implements NavArgs {
    public final String name;
    public final int purposeId;
    public final String purposeIdF;

    public static NonContributorsFragArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any reads, following the same pattern as the other
        // argument classes.
        bundle.setClassLoader(NonContributorsFragArgs.class.getClassLoader());

        String name;
        int purposeId;
        // containsKey separates an absent key from a key stored with null, so each case gets its
        // own error message.
        if (bundle.containsKey("name")) {
            name = bundle.getString("name");
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }

        // The Bundle key is "purpose_id" even though the field is purposeId, so senders must use
        // the snake-case key. Being an int, it needs no null check.
        if (bundle.containsKey("purpose_id")) {
            purposeId = bundle.getInt("purpose_id");
        } else {
            throw new IllegalArgumentException("Required argument \"purpose_id\" is missing and does not have an android:defaultValue");
        }

        String purposeIdF;
        // Like name, this key must be present and non-null; there is no default to fall back on.
        if (bundle.containsKey("purpose_id_f")) {
            purposeIdF = bundle.getString("purpose_id_f");
        if (purposeIdF == null) {
            throw new IllegalArgumentException("Argument \"purpose_id_f\" is marked as non-null but was passed a null value.");
        }
     } else {
            throw new IllegalArgumentException("Required argument \"purpose_id_f\" is missing and does not have an android:defaultValue");
     }



        // Only reached once all three checks have passed.
        return new NonContributorsFragArgs(name, purposeId, purposeIdF);
    }

    public NonContributorsFragArgs(@NonNull String name,final int purposeId, @NonNull String purposeIdF) {
        this.name = name;
        this.purposeId = purposeId;
        this.purposeIdF = purposeIdF;
    }
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof NonContributorsFragArgs)) {
            return false;
        } else {
            NonContributorsFragArgs that = (NonContributorsFragArgs) object;
            // Strings are compared with areEqual and the int with !=. Comparison stops at the
            // first difference.
            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (this.purposeId != that.purposeId) {
                return false;
            } else if (!Intrinsics.areEqual(this.purposeIdF, that.purposeIdF)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public String toString() {
        return "NonContributorsFragArgs(name=" + this.name + ", purposeId=" + this.purposeId + ", purposeIdF=" + this.purposeIdF + ")";
    }

    public int hashCode() {
        // Both strings are dereferenced without null checks, relying on the non-null rule kept by
        // fromBundle. For example, with a name hash of 1, purposeId 2 and a purposeIdF hash of 3:
        // (1*31+2)*31+3 = 1026.
        int result = this.name.hashCode();
        result = 31 * result + this.purposeId;
        result = 31 * result + this.purposeIdF.hashCode();
        return result;
    }
}
