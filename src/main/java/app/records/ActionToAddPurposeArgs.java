/*
 * Packages an optional ContributionPurpose as a navigation action from the home screen to the
 * add-purpose screen, under the Bundle key "purpose". The purpose is the only value compared in
 * equals and mixed into hashCode; the action id is fixed by the constructor.
 */
package app.records;

import android.os.Bundle;
import android.os.Parcelable;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;

import java.io.Serializable;

public final class ActionToAddPurposeArgs implements androidx.navigation.NavDirections {

  public final ContributionPurpose purpose;
  public final int actionId;

  public ActionToAddPurposeArgs() {
    this(null);
  }

  public ActionToAddPurposeArgs(ContributionPurpose purpose) {
    this.purpose = purpose;
    actionId = R.id.action_homeFragment_to_addPurposeFrag;
  }

  @Override
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    // Parcelable is preferred over Serializable when both apply; a ContributionPurpose that is
    // neither leaves the bundle empty instead of failing here.
    if (Parcelable.class.isAssignableFrom(ContributionPurpose.class)) {
      bundle.putParcelable("purpose", purpose);
    } else if (Serializable.class.isAssignableFrom(ContributionPurpose.class)) {
      bundle.putSerializable("purpose", (Serializable) purpose);
    }
    return bundle;
  }

  @Override
  public int getActionId() {
    return actionId;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (object == null || getClass() != object.getClass()) {
      return false;
    }

    ActionToAddPurposeArgs that = (ActionToAddPurposeArgs) object;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(purpose, that.purpose)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // 31 * 0 contributes nothing, so the hash is the purpose's own hash, or 0 for null.
    result = 31 * result + (purpose == null ? 0 : purpose.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "ActionHomeFragmentToAddPurposeFrag(purpose=" + purpose + ')';
  }
}
