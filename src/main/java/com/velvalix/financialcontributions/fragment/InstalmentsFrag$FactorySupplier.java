package com.velvalix.financialcontributions.fragment;

import androidx.appcompat.widget.d_2;
import androidx.fragment.app.Fragment;

import functions.Producer;
import reflect.LambdaBase;

/**
 * Supplies the activity's default view model factory, matching the activity-scoped store the view
 * model lives in.
 */
public final class InstalmentsFrag$FactorySupplier extends LambdaBase implements Producer {
    public final Fragment fragment;

    public InstalmentsFrag$FactorySupplier(Fragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        return d_2.d(fragment, "requireActivity().defaultViewModelProviderFactory");
    }

}
