package com.velvalix.financialcontributions.fragment;

import androidx.fragment.app.Fragment;

import functions.Producer;
import helpers.ViewModelStores;
import reflect.LambdaBase;

/**
 * Supplies the activity's ViewModelStore, so the view model is shared by every fragment of that
 * activity.
 */
public final class InstalmentsFrag$ViewModelStoreSupplier extends LambdaBase implements Producer {
    public final Fragment fragment;

    public InstalmentsFrag$ViewModelStoreSupplier(Fragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        return ViewModelStores.fromActivity(fragment, "requireActivity().viewModelStore");
    }

}
