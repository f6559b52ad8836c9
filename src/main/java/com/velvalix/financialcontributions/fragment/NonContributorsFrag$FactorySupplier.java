/*
 * Gives the fragment's lazy view model the hosting activity's default factory, so the view model
 * is built as the activity would build it; requireActivity throws when the fragment is detached.
 */
package com.velvalix.financialcontributions.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NonContributorsFrag$FactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public NonContributorsFrag$FactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

}
