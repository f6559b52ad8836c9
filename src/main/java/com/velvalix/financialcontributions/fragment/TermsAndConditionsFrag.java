/*
 * Builds the terms and conditions screen: it inflates its layout, binds the app bar and a WebView
 * by hand, connects the toolbar to the navigation controller with the start destination as the
 * only top-level destination, and loads a bundled HTML page into the WebView. A missing app bar or
 * WebView raises a NullPointerException naming its resource.
 */
package com.velvalix.financialcontributions.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import bindings.IncomeAppBarBinding;

import com.velvalix.financialcontributions.R;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import java.util.HashSet;
import java.util.Set;

import termsbinding.TermsAndConditionsBinding;

public final class TermsAndConditionsFrag extends Fragment {
    public TermsAndConditionsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terms_and_conditions, container, false);
        // id of the view reported as missing when binding fails
        int missingId = R.id.appBar;
        // Checked before the WebView, so when both are absent the error names appBar.
        View appBarView = view.findViewById(R.id.appBar);
        if (appBarView != null) {
            IncomeAppBarBinding appBar = IncomeAppBarBinding.bind(appBarView);
            WebView web = (WebView) view.findViewById(R.id.web);
            if (web != null) {
                // The cast assumes the layout root is a LinearLayout.
                binding = new TermsAndConditionsBinding((LinearLayout) view, appBar, web);
                // Throws IllegalStateException unless this fragment sits inside a NavHostFragment.
                NavController navController = NavHostFragment.findNavController(this);
                Toolbar toolbar = binding.appBar.toolbar;
                Set<Integer> topLevelDestinations = new HashSet<>();
                topLevelDestinations.add(navController.getGraph().getStartDestination());
                AppBarConfiguration appBarConfig = new AppBarConfiguration.Builder(topLevelDestinations).build();
                NavigationUI.setupWithNavController(toolbar, navController, appBarConfig);
                // The android_asset file URL reads from the app's assets folder, so the page needs
                // no network access.
                binding.web.loadUrl("file:///android_asset/FcontributionsPolicy.html");
                return binding.root;
            }
            missingId = R.id.web;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
