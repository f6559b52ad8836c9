/*
 * Shows the archived purposes of the current group in a list. onCreateView inflates the layout,
 * binds the app bar, list and empty-state text, and wires the toolbar to navigation. It also gives
 * the list an ItemAdapter set up from the shared MembersAndPurposesViewModel. An
 * ArchivedPurposesViewModel built for the same group and mode supplies a purposes LiveData, which
 * ArchivesObserver passes on to this fragment and the adapter while the view lives. getViewModel
 * resolves the lazy view model on first use.
 */
package com.velvalix.financialcontributions.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemAdapter;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.fragment.app.FragmentViewModelLazyKt;

import bindings.IncomeAppBarBinding;

import archiveviews.FragmentArchivesBinding;

import kotlin.jvm.internal.Intrinsics;


import java.util.HashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import app.migration.FalseKey;
import app.migration.FalseSupplier;

import app.records.ArchivesObserver;




import app.viewmodel.ArchivedPurposesViewModel;
import app.viewmodel.MembersAndPurposesViewModel;

public final class ArchivesFrag extends Fragment {



    public static final int DEFAULT_VALUE = 0;
    public FragmentArchivesBinding binding;



    /**
     * Resolved on the first getValue, not at construction. The store and factory suppliers passed
     * in decide which owner this MembersAndPurposesViewModel is scoped to and how it is created.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MembersAndPurposesViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this));



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(com.velvalix.financialcontributions.R.layout.fragment_archives, container, false);
        // id always holds the view being looked up next, so if a required view is absent the
        // exception below names it. For example, a layout without the list leaves id at
        // R.id.recycleView.
        int id = com.velvalix.financialcontributions.R.id.appBar;
        View appBarView = rootView.findViewById(com.velvalix.financialcontributions.R.id.appBar);
        if (appBarView != null) {
            IncomeAppBarBinding appBarBinding = IncomeAppBarBinding.bind(appBarView);
            id = com.velvalix.financialcontributions.R.id.recycleView;
            RecyclerView recycleView = (RecyclerView) rootView.findViewById(com.velvalix.financialcontributions.R.id.recycleView);
            if (recycleView != null) {
                id = com.velvalix.financialcontributions.R.id.tv_empty_home_screen;
                TextView tvEmptyHomeScreen = (TextView) rootView.findViewById(com.velvalix.financialcontributions.R.id.tv_empty_home_screen);
                if (tvEmptyHomeScreen != null) {
                    this.binding = new FragmentArchivesBinding((ConstraintLayout) rootView, appBarBinding, recycleView, tvEmptyHomeScreen);
                    DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
                    FragmentArchivesBinding listBinding = this.binding;
                    Intrinsics.checkNotNull(listBinding);
                    listBinding.recycleView.addItemDecoration(divider);
                    NavController navController = NavHostFragment.findNavController(this);
                    FragmentArchivesBinding toolbarBinding = this.binding;
                    Intrinsics.checkNotNull(toolbarBinding);
                    Toolbar toolbar = toolbarBinding.appBar.toolbar;
                    Intrinsics.checkNotNullExpressionValue(toolbar, "binding.appBar.toolbar");
                    FalseSupplier falseSupplier = FalseSupplier.instance;
                    Set<Integer> topLevelDestIDs = new HashSet<>();
                    // The graph's start destination is the only top-level destination, so the
                    // toolbar shows an up arrow on every other destination.
                    topLevelDestIDs.add(navController.getGraph().getStartDestination());
                    FalseKey falseKey = new FalseKey(falseSupplier);
                    // When the nav controller cannot navigate up, the FalseKey built on
                    // FalseSupplier.instance is used as the fallback listener.
                    NavigationUI.setupWithNavController(toolbar, navController, new AppBarConfiguration.Builder(topLevelDestIDs).setFallbackOnNavigateUpListener(falseKey).build());
                    // Cloud mode and group id are read from the shared view model once, when the
                    // view is created, and handed to the adapter.
                    ItemAdapter itemAdapter = new ItemAdapter(requireContext(), getViewModel().isCloudMode);
                    itemAdapter.groupId = getViewModel().groupId;
                    FragmentArchivesBinding adapterBinding = this.binding;
                    Intrinsics.checkNotNull(adapterBinding);
                    adapterBinding.recycleView.setAdapter(itemAdapter);
                    // A separate ArchivedPurposesViewModel is built directly with the same group,
                    // mode and context rather than obtained from a provider. Its purposes are
                    // observed with the view lifecycle owner, so ArchivesObserver stops getting
                    // updates once the view is destroyed.
                    new ArchivedPurposesViewModel(getViewModel().groupId, getViewModel().isCloudMode, requireContext()).purposes.observe(getViewLifecycleOwner(), new ArchivesObserver(this, itemAdapter));
                    FragmentArchivesBinding rootBinding = this.binding;
                    Intrinsics.checkNotNull(rootBinding);
                    ConstraintLayout constraintLayout = rootBinding.root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                    return constraintLayout;
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName turns the
        // tracked id into a resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    /**
     * The cast is needed because the Lazy field is untyped; every call after the first returns the
     * same cached instance.
     */
    public final MembersAndPurposesViewModel getViewModel() {
        return (MembersAndPurposesViewModel) this.viewModel.getValue();
    }
}
