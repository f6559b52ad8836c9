package com.velvalix.financialcontributions.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import functions.Producer;
import reflect.LambdaBase;

/**
 * Returns the bundle in fragment.z. When it is null, the first read of the lazy arguments throws
 * IllegalStateException naming the fragment.
 */
public final class InstalmentsFrag$ArgumentsSupplier extends LambdaBase implements Producer {
    public final Fragment fragment;

    public InstalmentsFrag$ArgumentsSupplier(Fragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        Bundle args = fragment.z;
        if (args != null) {
            return args;
        }
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }

}
