/*
 * Reads the one required argument, a ContributionPurpose stored under "purpose", from a navigation
 * Bundle into a value object. fromBundle is the entry point and rejects a missing or null value,
 * so objects built through it hold a non-null purpose. equals, hashCode and toString are all based
 * on that single field.
 */
package app.records;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;

import java.io.Serializable;

public final class PurposeContributionsFragArgs implements androidx.navigation.NavArgs {
    public final ContributionPurpose purpose;

    public static final PurposeContributionsFragArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader so the Bundle can rebuild the app's own ContributionPurpose class
        // when it is unparceled.
        bundle.setClassLoader(PurposeContributionsFragArgs.class.getClassLoader());
        if (bundle.containsKey("purpose")) {
            // This check runs only when the key is present. A type that is neither Parcelable nor
            // Serializable throws before any read.
            if (!Parcelable.class.isAssignableFrom(ContributionPurpose.class) && !Serializable.class.isAssignableFrom(ContributionPurpose.class)) {
                throw new UnsupportedOperationException(ContributionPurpose.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            ContributionPurpose contributionPurpose = (ContributionPurpose) bundle.get("purpose");
            if (contributionPurpose != null) {
                return new PurposeContributionsFragArgs(contributionPurpose);
            }
            throw new IllegalArgumentException("Argument \"purpose\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"purpose\" is missing and does not have an android:defaultValue");
    }

    public PurposeContributionsFragArgs(ContributionPurpose contributionPurpose) {
        this.purpose = contributionPurpose;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurposeContributionsFragArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purpose, ((PurposeContributionsFragArgs) obj).purpose)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls purpose.hashCode() without a null check, so an instance built directly with a null
        // purpose throws here.
        return this.purpose.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PurposeContributionsFragArgs(purpose=");
        sb.append(this.purpose);
        sb.append(')');
        return sb.toString();
    }
}
