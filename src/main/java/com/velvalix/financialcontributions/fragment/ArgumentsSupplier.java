/*
 * Returns the fragment's arguments Bundle when invoked, serving as the lazy source for navigation
 * arguments.
 */
package com.velvalix.financialcontributions.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // No arguments set: fails with IllegalStateException instead of returning an empty Bundle.
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }

    public ArgumentsSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
