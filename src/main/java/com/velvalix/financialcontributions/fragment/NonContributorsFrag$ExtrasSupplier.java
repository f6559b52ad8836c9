/*
 * Zero-argument producer tied to a single fragment: each invoke() call reads R0() from that
 * fragment and returns Q() of the result, caching nothing between calls.
 */
package com.velvalix.financialcontributions.fragment;

import androidx.fragment.app.Fragment;

import functions.Producer;
import reflect.LambdaBase;

public final class NonContributorsFrag$ExtrasSupplier extends LambdaBase implements Producer {
    public final Fragment fragment;

    public NonContributorsFrag$ExtrasSupplier(Producer defaultProducer, Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.R0().Q();
    }

}
