/*
 * Holds the optional ExpenseF handed to the add-expense screen and rebuilds it from a navigation
 * Bundle through fromBundle. A bundle without the "expense" key yields an instance with a null
 * expense, and equals and hashCode treat null like any other value, so two such instances are
 * equal.
 */
package app.records;

import android.os.Bundle;
import android.os.Parcelable;

import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ExpenseF;

import java.io.Serializable;

public final class AddExpenseFragArgs implements androidx.navigation.NavArgs {

  public final ExpenseF expense;

  public AddExpenseFragArgs() {
    this(null);
  }

  public AddExpenseFragArgs(ExpenseF expense) {
    this.expense = expense;
  }

  public static AddExpenseFragArgs fromBundle(Bundle bundle) {
    ExpenseF expense;
    // A null bundle throws here, before any key is read.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
    // The class loader is set before get so the bundle can load the ExpenseF class while
    // unparcelling the stored value.
    bundle.setClassLoader(AddExpenseFragArgs.class.getClassLoader());
    if (bundle.containsKey("expense")) {
      // A present key with an ExpenseF that is neither Parcelable nor Serializable throws
      // UnsupportedOperationException; a stored value of another type fails at the cast with
      // ClassCastException.
      if (Parcelable.class.isAssignableFrom(ExpenseF.class)
          || Serializable.class.isAssignableFrom(ExpenseF.class)) {
        expense = (ExpenseF) bundle.get("expense");
      } else {
        throw new UnsupportedOperationException(
            ExpenseF.class.getName()
                + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      expense = null;
    }
    return new AddExpenseFragArgs(expense);
  }

  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (object == null || getClass() != object.getClass()) {
      return false;
    }

    AddExpenseFragArgs that = (AddExpenseFragArgs) object;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(expense, that.expense)) {
      return false;
    }

    return true;
  }

  public int hashCode() {
    int result = 0;
    result = 31 * result + (expense == null ? 0 : expense.hashCode());
    return result;
  }

  public String toString() {
    return "AddExpenseFragArgs(expense=" + expense + ')';
  }
}
