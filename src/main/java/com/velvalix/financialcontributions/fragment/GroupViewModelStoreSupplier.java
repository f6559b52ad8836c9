/*
 * Returns the host activity's ViewModelStore, which scopes GroupFrag's view model to the activity
 * instead of the fragment. invoke needs the fragment to be attached.
 */
package com.velvalix.financialcontributions.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }

    public GroupViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
