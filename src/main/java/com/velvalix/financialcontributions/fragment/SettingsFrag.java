/*
 * Builds the settings screen by inflating its layout, binding the app bar and the child container
 * by hand, connecting the toolbar to the navigation controller and placing a SettingsFragment
 * inside the container. The graph's start destination is the only top-level destination, so the
 * toolbar shows an Up button on every other destination. If either required view is absent, the
 * method throws a NullPointerException naming the missing resource.
 */
package com.velvalix.financialcontributions.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.records.SettingsFragment;

import bindings.IncomeAppBarBinding;

import com.velvalix.financialcontributions.R;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import java.util.HashSet;

import settingsbinding.SettingsFragBinding;

public final class SettingsFrag extends Fragment {
    public SettingsFragBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // id of the view reported as missing when binding fails
        int missingId = R.id.appBar;
        // Views are checked in order, so missingId ends up naming the first one not found.
        View appBarView = view.findViewById(R.id.appBar);
        if (appBarView != null) {
            IncomeAppBarBinding appBar = IncomeAppBarBinding.bind(appBarView);
            FrameLayout childSettingsFrag = (FrameLayout) view.findViewById(
                    R.id.child_settings_frag);
            if (childSettingsFrag != null) {
                // The cast assumes the layout root is a LinearLayout.
                binding = new SettingsFragBinding((LinearLayout) view, appBar, childSettingsFrag);
                // Requires this fragment to be hosted by a NavHostFragment; otherwise
                // findNavController throws IllegalStateException.
                NavController navController = NavHostFragment.findNavController(this);
                Toolbar toolbar = binding.appBar.toolbar;
                HashSet<Integer> topLevelDestinations = new HashSet<>();
                topLevelDestinations.add(navController.getGraph().getStartDestination());
                AppBarConfiguration appBarConfig = new AppBarConfiguration.Builder(topLevelDestinations).build();
                NavigationUI.setupWithNavController(toolbar, navController, appBarConfig);
                // The child fragment manager ties SettingsFragment to this fragment's lifecycle;
                // commit is asynchronous, so the child is attached after this method returns.
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.child_settings_frag, new SettingsFragment(), null);
                fragmentTransaction.commit();
                return binding.root;
            }
            missingId = R.id.child_settings_frag;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
