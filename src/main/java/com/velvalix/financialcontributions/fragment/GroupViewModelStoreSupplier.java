package com.velvalix.financialcontributions.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's ViewModelStore, so the view model outlives this fragment and its view.
 */
public final class GroupViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    @Override
    public Object invoke() {
        return this.$this_activityViewModels.requireActivity().getViewModelStore();
    }

    public GroupViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }
}
