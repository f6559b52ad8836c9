/*
 * Supplies the host activity's default ViewModelProvider factory when GroupFrag's lazy view model
 * is first resolved. requireActivity throws IllegalStateException if the fragment is not attached
 * at that moment.
 */
package com.velvalix.financialcontributions.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public GroupViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
