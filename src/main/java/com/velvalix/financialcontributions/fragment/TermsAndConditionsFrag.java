package com.velvalix.financialcontributions.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import appbar.AppBarConfig;

import bindings.IncomeAppBarBinding;

import com.velvalix.financialcontributions.R;

import helpers.CoroutineLauncher;

import java.util.HashSet;
import java.util.Set;

import app.migration.FalseKey;
import app.migration.FalseSupplier;

import navigation.NavigationController;
import navigation.NavigationGraph;

import navsetup.ToolbarNavigation;

import termsbinding.TermsAndConditionsBinding;

/**
 * Shows the terms page: binds the app bar and a web view, wires toolbar navigation, then loads the
 * bundled policy page.
 */
public final class TermsAndConditionsFrag extends Fragment {
    public TermsAndConditionsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terms_and_conditions, container, false);
        // id of the view reported as missing when binding fails
        int missingId = R.id.appBar;
        View appBarView = CoroutineLauncher.findChildViewById(view, R.id.appBar);
        if (appBarView != null) {
            IncomeAppBarBinding appBar = IncomeAppBarBinding.bind(appBarView);
            WebView web = (WebView) CoroutineLauncher.findChildViewById(view, R.id.web);
            if (web != null) {
                binding = new TermsAndConditionsBinding((LinearLayout) view, appBar, web);
                NavigationController navController = CoroutineLauncher.findNavController(this);
                Toolbar toolbar = (Toolbar) ((IncomeAppBarBinding) binding.appBar).toolbar;
                Set<Integer> topLevelDestinations = new HashSet<>();
                // The start destination is the only top-level one, so the up arrow appears on all
                // other screens.
                topLevelDestinations.add(NavigationGraph.findStartDestination(navController.getGraph()).id);
                AppBarConfig appBarConfig = new AppBarConfig(topLevelDestinations, null,
                        new FalseKey(FalseSupplier.INSTANCE), null);
                ToolbarNavigation.setup(toolbar, navController, appBarConfig);
                ((WebView) binding.web).loadUrl("file:///android_asset/FcontributionsPolicy.html");
                return (LinearLayout) binding.root;
            }
            missingId = R.id.web;
        }
        // Reached only if a required view is missing; the message names the first one not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
