/*
 * Describes the navigation from the expense list to the add-expense screen, carrying one optional
 * expense. A navigation controller reads getActionId() for the destination and getArguments() for
 * the Bundle, and the no-argument constructor passes a null expense. equals, hashCode and toString
 * depend only on expense, because actionId is the same fixed resource id for every instance.
 */
package app.records;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ExpenseF;

import java.io.Serializable;

public final class ActionExpenseFragToAddExpenseFrag implements androidx.navigation.NavDirections {
    public final ExpenseF expense;
    public final int actionId;

    public ActionExpenseFragToAddExpenseFrag() {
        this((ExpenseF) null);
    }

    public ActionExpenseFragToAddExpenseFrag(ExpenseF expenseF) {
        this.expense = expenseF;
        this.actionId = R.id.action_expenseFrag_to_addExpenseFrag;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The branch is picked by ExpenseF's type. If it is neither Parcelable nor Serializable,
        // the bundle comes back empty with no "expense" key. A null expense is still stored, as a
        // null value under the key.
        if (Parcelable.class.isAssignableFrom(ExpenseF.class)) {
            bundle.putParcelable("expense", this.expense);
        } else if (Serializable.class.isAssignableFrom(ExpenseF.class)) {
            bundle.putSerializable("expense", (Serializable) (Object) this.expense);
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionExpenseFragToAddExpenseFrag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expense, ((ActionExpenseFragToAddExpenseFrag) obj).expense)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (this.expense == null) {
            return 0;
        }
        return this.expense.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionExpenseFragToAddExpenseFrag(expense=");
        sb.append(this.expense);
        sb.append(')');
        return sb.toString();
    }
}
