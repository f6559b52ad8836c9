package com.velvalix.financialcontributions.fragment;

import androidx.appcompat.widget.d_2;
import androidx.fragment.app.Fragment;

import functions.Producer;

import runtime.LambdaBase;

/**
 * Resolves its value through the fragment's activity, so it needs the fragment attached when
 * invoked.
 */
public final class GroupViewModelFactorySupplier extends LambdaBase implements Producer {
    public final Fragment $this_activityViewModels;

    @Override
    public Object invoke() {
        return d_2.d(this.$this_activityViewModels, "requireActivity().defaultViewModelProviderFactory");
    }

    public GroupViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }
}
