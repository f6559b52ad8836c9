/*
 * Supplies the activity's default view-model creation extras on each invoke.
 */
package com.velvalix.financialcontributions.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException unless the fragment is attached, so invoke
        // only then.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }

    public CreationExtrasSupplier(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
