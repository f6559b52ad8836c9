/*
 * Returns the host activity's default CreationExtras through requireActivity, read again on each
 * invoke, so the fragment must be attached whenever it is called.
 */
package com.velvalix.financialcontributions.fragment;

import androidx.fragment.app.Fragment;

import functions.Producer;

import runtime.LambdaBase;

public final class ViewModelOwnerSupplier extends LambdaBase implements Producer {
    public final Fragment $this_activityViewModels;

    @Override
    public Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
    }

    public ViewModelOwnerSupplier(Producer producer, Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }
}
