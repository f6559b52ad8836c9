/*
 * Wraps an optional IncomeF as a navigation action toward the add-income screen, putting it into a
 * Bundle under the key "income" for the destination to read back. Equality and hashing look only
 * at the income, so two instances holding equal incomes compare equal.
 */
package app.records;

import android.os.Bundle;
import android.os.Parcelable;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.IncomeF;

import java.io.Serializable;

public final class ActionToAddIncomeArgs implements androidx.navigation.NavDirections {

  public final IncomeF income;
  public final int actionId;

  public ActionToAddIncomeArgs() {
    this(null);
  }

  /**
   * A null income is accepted; the no-argument constructor passes null, and getArguments then
   * stores a null value under the key.
   */
  public ActionToAddIncomeArgs(IncomeF income) {
    this.income = income;
    actionId = R.id.action_incomeFrag_to_addIncomeFrag;
  }

  @Override
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    // Parcelable is checked first, so an IncomeF that is both Parcelable and Serializable goes in
    // as a Parcelable; if it is neither, the returned bundle has no "income" key.
    if (Parcelable.class.isAssignableFrom(IncomeF.class)) {
      bundle.putParcelable("income", income);
    } else if (Serializable.class.isAssignableFrom(IncomeF.class)) {
      bundle.putSerializable("income", (Serializable) (Object) income);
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

    ActionToAddIncomeArgs that = (ActionToAddIncomeArgs) object;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(income, that.income)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + (income == null ? 0 : income.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "ActionIncomeFragToAddIncomeFrag(income=" + income + ')';
  }
}
