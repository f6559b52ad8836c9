/*
 * Carries an optional income object for navigating to an income screen, and fromBundle reads it
 * back from a navigation Bundle under the key "income". A missing key gives null income, so the
 * no-argument constructor and a Bundle without the key give equal instances. equals and hashCode
 * treat null as a value of its own.
 */
package app.records;

import android.os.Bundle;
import android.os.Parcelable;

import com.velvalix.financialcontributions.databases.firestoreDatabase.model.IncomeF;

import java.io.Serializable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

public final class AddIncomeFragArgs implements NavArgs {
    public final IncomeF income;

    public AddIncomeFragArgs() {
        this.income = null;
    }

    public AddIncomeFragArgs(IncomeF income) {
        this.income = income;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static AddIncomeFragArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set before any read so the Bundle can resolve the IncomeF class
        // while unpacking the value.
        bundle.setClassLoader(AddIncomeFragArgs.class.getClassLoader());
        IncomeF income;
        if (bundle.containsKey("income")) {
            // The type check runs at run time. A key stored with a null value passes and gives
            // null income, while a value of another type fails the cast.
            if (Parcelable.class.isAssignableFrom(IncomeF.class) || Serializable.class.isAssignableFrom(IncomeF.class)) {
                income = (IncomeF) bundle.get("income");
            } else {
                throw new UnsupportedOperationException(IncomeF.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            income = null;
        }
        return new AddIncomeFragArgs(income);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddIncomeFragArgs that = (AddIncomeFragArgs) object;
        if (income != null ? !income.equals(that.income) : that.income != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return income != null ? income.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AddIncomeFragArgs("
                + "income=" + income
                + ")";
    }
}
