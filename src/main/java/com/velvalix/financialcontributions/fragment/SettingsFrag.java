package com.velvalix.financialcontributions.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import app.records.SettingsFragment;

import appbar.AppBarConfig;

import bindings.IncomeAppBarBinding;

import com.velvalix.financialcontributions.R;

import helpers.CoroutineLauncher;

import java.util.HashSet;

import app.migration.FalseKey;
import app.migration.FalseSupplier;

import navigation.NavigationController;
import navigation.NavigationGraph;

import navsetup.ToolbarNavigation;

import settingsbinding.SettingsFragBinding;

/**
 * Hosts the settings screen: binds the app bar and a child container, wires toolbar navigation,
 * then places a settings fragment into that container.
 */
public final class SettingsFrag extends Fragment {
    public SettingsFragBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // id of the view reported as missing when binding fails
        int missingId = R.id.appBar;
        View appBarView = CoroutineLauncher.findChildViewById(view, R.id.appBar);
        if (appBarView != null) {
            IncomeAppBarBinding appBar = IncomeAppBarBinding.bind(appBarView);
            FrameLayout childSettingsFrag = (FrameLayout) CoroutineLauncher.findChildViewById(view,
                    R.id.child_settings_frag);
            if (childSettingsFrag != null) {
                binding = new SettingsFragBinding((LinearLayout) view, appBar, childSettingsFrag);
                // Navigation is wired only after both required views exist, so a layout missing
                // either never reaches the toolbar setup.
                NavigationController navController = CoroutineLauncher.findNavController(this);
                Toolbar toolbar = (Toolbar) ((IncomeAppBarBinding) binding.appBar).toolbar;
                // Only the graph's start destination counts as top level, so every other
                // destination shows the toolbar's up arrow.
                HashSet<Integer> topLevelDestinations = new HashSet<>();
                topLevelDestinations.add(NavigationGraph.findStartDestination(navController.getGraph()).id);
                AppBarConfig appBarConfig = new AppBarConfig(topLevelDestinations, null,
                        new FalseKey(FalseSupplier.INSTANCE), null);
                ToolbarNavigation.setup(toolbar, navController, appBarConfig);
                // Uses the child fragment manager, so the nested fragment lives inside this
                // fragment and targets this layout's container.
                BackStackRecord fragmentTransaction = new BackStackRecord(getChildFragmentManager());
                fragmentTransaction.i(R.id.child_settings_frag, new SettingsFragment(), null);
                fragmentTransaction.e();
                return (LinearLayout) binding.root;
            }
            missingId = R.id.child_settings_frag;
        }
        // Reached only when a required view is absent; the message names whichever view was
        // checked and missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
