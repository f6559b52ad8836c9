package com.velvalix.financialcontributions.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the fragment's arguments bundle. When it is null, the first read of the lazy arguments throws
 * IllegalStateException naming the fragment.
 */
public final class NonContributorsFrag$ArgumentsSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public NonContributorsFrag$ArgumentsSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle args = fragment.getArguments();
        if (args != null) {
            return args;
        }
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }

}
