/*
 * Carries an optional ContributionPurpose as navigation arguments and rebuilds it from a Bundle. A
 * missing "purpose" key gives null, and so does a stored null. Equality, hashing and the string
 * form depend only on that field.
 */
package app.records;

import android.os.Bundle;
import android.os.Parcelable;

import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;

import java.io.Serializable;

public final class AddPurposeFragArgs implements NavArgs {
    public final ContributionPurpose purpose;

    public AddPurposeFragArgs() {
        this.purpose = null;
    }

    public static AddPurposeFragArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader must be in place before bundle.get so that the stored purpose can be
        // unmarshalled.
        bundle.setClassLoader(AddPurposeFragArgs.class.getClassLoader());

        ContributionPurpose purpose;
        if (bundle.containsKey("purpose")) {
            // The test looks at the ContributionPurpose type, not at the value read. A type that
            // is neither Parcelable nor Serializable makes every read of a present key throw
            // UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(ContributionPurpose.class) && !Serializable.class.isAssignableFrom(ContributionPurpose.class)) {
                throw new UnsupportedOperationException(ContributionPurpose.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            purpose = (ContributionPurpose) bundle.get("purpose");
        } else {
            purpose = null;
        }


        // Callers receive a new instance on each call; nothing is cached between bundles.
        return new AddPurposeFragArgs(purpose);
    }

    public AddPurposeFragArgs(ContributionPurpose purpose) {
        this.purpose = purpose;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AddPurposeFragArgs)) {
            return false;
        } else {
            AddPurposeFragArgs that = (AddPurposeFragArgs) object;
            if (!Intrinsics.areEqual(this.purpose, that.purpose)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public String toString() {
        return "AddPurposeFragArgs(purpose=" + this.purpose + ")";
    }

    public int hashCode() {
        // A null purpose hashes to 0, consistent with equals where two nulls match.
        return this.purpose == null?0:this.purpose.hashCode();
    }
}
