package com.velvalix.financialcontributions.fragment;

import androidx.fragment.app.Fragment;

import functions.Producer;

import runtime.LambdaBase;

import stores.ViewModelStores;

/**
 * Supplies the activity's ViewModelStore, so the view model outlives this fragment and its view.
 */
public final class GroupViewModelStoreSupplier extends LambdaBase implements Producer {
    public final Fragment $this_activityViewModels;

    @Override
    public Object invoke() {
        return ViewModelStores.activityStore($this_activityViewModels, "requireActivity().viewModelStore");
    }

    public GroupViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }
}
