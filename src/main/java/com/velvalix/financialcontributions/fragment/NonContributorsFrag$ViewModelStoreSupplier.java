/*
 * Gives the lazy view model the hosting activity's ViewModelStore, so the resulting view model is
 * shared among the activity's fragments and lives as long as that store.
 */
package com.velvalix.financialcontributions.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NonContributorsFrag$ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public NonContributorsFrag$ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

}
