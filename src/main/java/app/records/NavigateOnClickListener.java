/*
 * Click handler that opens an add screen from either the expense list or the income list, with an
 * empty item argument. The constructor stores a fragment and a kind code. onClick picks the branch
 * by kind, casts the stored fragment to the matching type, looks up that fragment's NavController
 * and navigates with a Bundle and no NavOptions.
 */
package app.records;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ExpenseF;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.IncomeF;
import com.velvalix.financialcontributions.fragment.ExpenseFrag;
import com.velvalix.financialcontributions.fragment.IncomeFrag;
import androidx.navigation.fragment.NavHostFragment;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateOnClickListener implements View.OnClickListener{
    public final int kind;
    public final Object target;

    /**
     * kind 0 requires an ExpenseFrag and any other value requires an IncomeFrag. A mismatched pair
     * throws ClassCastException on click, not here.
     */
    public NavigateOnClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind){
            case 0: {
                ExpenseFrag expenseFrag = (ExpenseFrag) this.target;
                Intrinsics.checkNotNullParameter(expenseFrag, "this$0");
                androidx.navigation.NavController navController = NavHostFragment.findNavController(expenseFrag);
                Bundle bundle = new Bundle();
                // When ExpenseF is Parcelable or Serializable, the key is still added but holds
                // null. Otherwise the bundle stays empty.
                if (Parcelable.class.isAssignableFrom(ExpenseF.class)) {
                    bundle.putParcelable("expense", (Parcelable) null);
                } else if (Serializable.class.isAssignableFrom(ExpenseF.class)) {
                    bundle.putSerializable("expense", (Serializable) null);
                }
                navController.navigate(R.id.action_expenseFrag_to_addExpenseFrag, bundle, null);
                return;
            }
            default: {
                // Same steps as the expense branch, using IncomeF, the "income" key and the income
                // action id.
                IncomeFrag incomeFrag = (IncomeFrag) this.target;
                Intrinsics.checkNotNullParameter(incomeFrag, "this$0");
                androidx.navigation.NavController navController2 = NavHostFragment.findNavController(incomeFrag);
                Bundle bundle2 = new Bundle();
                if (Parcelable.class.isAssignableFrom(IncomeF.class)) {
                    bundle2.putParcelable("income", (Parcelable) null);
                } else if (Serializable.class.isAssignableFrom(IncomeF.class)) {
                    bundle2.putSerializable("income", (Serializable) null);
                }
                navController2.navigate(R.id.action_incomeFrag_to_addIncomeFrag, bundle2, null);
                return;
            }
        }
    }
}
