/*
 * Shows the members who have not contributed to one purpose. onCreateView binds the layout and
 * then starts one load: in cloud mode it observes a NonContributorsCollection built from the
 * group, the purpose's Firestore id and the shared member list; in local mode it runs a QueryTask
 * on the disk-IO executor that feeds a new MutableLiveData. Both results are observed on the view
 * lifecycle through dispatcher objects, while showNonContributors fills the adapter and toggles
 * the empty text, and hideProgress hides the spinner. The toolbar gets an extra menu handled by
 * NonContributorsMenuListener, and a permission request launcher is registered with
 * PermissionResultHandler.
 */
package com.velvalix.financialcontributions.fragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.actions.ContributionDispatcher;
import app.actions.QueryTask;
import app.actions.ResultDispatcher;
import adapters.NonContributorAdapter;
import bindings.IncomeAppBarBinding;
import firestore.NonContributorsCollection;
import layouts.FragmentNonContributorsBinding;
import app.records.NonContributorsFragArgs;
import app.records.NonContributorsMenuListener;
import results.PermissionResultHandler;
import app.migration.TaskExecutors;
import app.viewmodel.MembersAndPurposesViewModel;
import app.viewmodel.ContextIdViewModel;

/**
 * Lists the non-contributors for the purpose given in the arguments. They are loaded from
 * Firestore or from the local database, chosen by the shared view model's isCloudMode flag.
 */
public final class NonContributorsFrag extends Fragment {
    /**
     * Item count at which showNonContributors shows the empty-list text.
     */
    public static final int ZERO = 0;
    /**
     * Null until onCreateView builds it; each reader calls checkNotNull and so throws
     * NullPointerException when it is still null.
     */
    public FragmentNonContributorsBinding binding;
    /**
     * Turned into NonContributorsFragArgs on the first getArgs() call and reused afterwards; it
     * needs the arguments bundle to be set.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(NonContributorsFragArgs.class),
            new NonContributorsFrag$ArgumentsSupplier(this));
    /**
     * Store and factory come from the activity, so this is the same MembersAndPurposesViewModel
     * the activity's other fragments use, including isCloudMode, groupId and members.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MembersAndPurposesViewModel.class),
            new NonContributorsFrag$ViewModelStoreSupplier(this),
            new NonContributorsFrag$FactorySupplier(this));
    /**
     * Null until onCreateView; showNonContributors throws UninitializedPropertyAccessException
     * when called before it.
     */
    public NonContributorAdapter mAdapter;
    /**
     * Set in onCreateView to the text shown in tvHeader and kept in a public field.
     */
    public String header;
    /**
     * Registered as a field initializer, which meets registerForActivityResult's rule that
     * registration happen before the fragment is created; results go to a PermissionResultHandler
     * for this fragment with the number 5.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultHandler(this, 5));

    /**
     * Views are looked up one at a time with missingId set just before each lookup, so the final
     * exception names the first absent view; every later step reads the binding, which is built
     * only once all six exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View v = inflater.inflate(R.layout.fragment_non_contributors, container, false);
        int missingId = R.id.adView;
        AdView adView = (AdView) v.findViewById(R.id.adView);
        if(adView != null) {
            missingId = R.id.appBar;
            View appBarView = v.findViewById(R.id.appBar);
            if(appBarView != null) {
                IncomeAppBarBinding appBar = IncomeAppBarBinding.bind(appBarView);
                missingId = R.id.progress_circular;
                ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progress_circular);
                if(progressBar != null) {
                    missingId = R.id.rv_main;
                    RecyclerView rvMain = (RecyclerView) v.findViewById(R.id.rv_main);
                    if(rvMain != null) {
                        missingId = R.id.tv_empty_home_screen;
                        TextView tvEmptyHomeScreen = (TextView) v.findViewById(R.id.tv_empty_home_screen);
                        if(tvEmptyHomeScreen != null) {
                            missingId = R.id.tv_header;
                            TextView tvHeader = (TextView) v.findViewById(R.id.tv_header);
                            if(tvHeader != null) {
                                binding = new FragmentNonContributorsBinding(((ConstraintLayout)v), adView, appBar, progressBar, rvMain, tvEmptyHomeScreen, tvHeader);
                                NavController navController = NavHostFragment.findNavController(this);
                                FragmentNonContributorsBinding binding0 = binding;
                                Intrinsics.checkNotNull(binding0);
                                Toolbar toolbar = binding0.appBar.toolbar;
                                Intrinsics.checkNotNullExpressionValue(toolbar, "binding.appBar.toolbar");

                                Set<Integer> topLevelDestinationIds = new HashSet<>();
                                topLevelDestinationIds.add(navController.getGraph().getStartDestination());
                                NavigationUI.setupWithNavController(toolbar, navController,
                                        new AppBarConfiguration.Builder(topLevelDestinationIds).build());
                                // Created before setAdapter and before either load starts, so a
                                // result from either source finds an adapter to fill.
                                mAdapter = new NonContributorAdapter(requireContext());

                                FragmentNonContributorsBinding binding1 = binding;
                                Intrinsics.checkNotNull(binding1);
                                RecyclerView recyclerView = binding1.rvMain;
                                NonContributorAdapter arg3_0 = mAdapter;
                                if(arg3_0 != null) {
                                    recyclerView.setAdapter(arg3_0);
                                    if(getViewModel().isCloudMode) {
                                        // The cloud query is keyed by the shared groupId, the
                                        // purpose's Firestore id and the member list currently
                                        // held by the shared view model.
                                        String purposeIdF = getArgs().purposeIdF;
                                        NonContributorsCollection nonContributorsCollection =
                                                new NonContributorsCollection(getViewModel().groupId,
                                                        purposeIdF, getViewModel().getMembers());
                                        // Bound to the view lifecycle, so the observer is removed
                                        // with the view and a recreated view registers a new one.
                                        nonContributorsCollection.nonContributors.observe(getViewLifecycleOwner(), new ContributionDispatcher(this, 7));
                                    } else {
                                        // The local loader is constructed directly, not through a
                                        // ViewModelProvider, with the purpose's int id; a new one
                                        // is made for each view.
                                        ContextIdViewModel nonContributorsLoader = new ContextIdViewModel(requireContext(), getArgs().purposeId);
                                        List<Member> members = getViewModel().getMembers();
                                        // A fresh LiveData per view. The observer is attached
                                        // after the task is queued; if the task sets a value
                                        // first, LiveData still delivers that latest value once
                                        // the observer is active.
                                        LiveData liveData = new MutableLiveData<>();
                                        TaskExecutors.getInstance().diskIO
                                                .execute(new QueryTask(nonContributorsLoader, members, liveData, 1));
                                        liveData.observe(getViewLifecycleOwner(), new ResultDispatcher(this, 5));
                                    }

                                    String purposeName = getArgs().name;
                                    FragmentNonContributorsBinding binding2 = binding;
                                    Intrinsics.checkNotNull(binding2);
                                    binding2.rvMain.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                                    FragmentNonContributorsBinding binding3 = binding;
                                    Intrinsics.checkNotNull(binding3);
                                    binding3.rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
                                    // Example: a resource text T and a purpose named Rent give the
                                    // header T Rent.
                                    header = getString(R.string.header_for_non_contributors) + " " + purposeName;
                                    FragmentNonContributorsBinding binding4 = binding;
                                    Intrinsics.checkNotNull(binding4);
                                    binding4.tvHeader.setText(header);
                                    FragmentNonContributorsBinding binding5 = binding;
                                    Intrinsics.checkNotNull(binding5);
                                    AdView adView0 = binding5.adView;
                                    Intrinsics.checkNotNullExpressionValue(adView0, "binding.adView");
                                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                                    adView0.loadAd(adRequestBuilder.build());
                                    FragmentNonContributorsBinding binding6 = binding;
                                    Intrinsics.checkNotNull(binding6);
                                    Toolbar toolbar0 = binding6.appBar.toolbar;
                                    // The menu is added after setupWithNavController, and its
                                    // clicks go to NonContributorsMenuListener with this fragment
                                    // and the same toolbar.
                                    toolbar0.inflateMenu(R.menu.menu_non_contributors);
                                    toolbar0.setOnMenuItemClickListener(new NonContributorsMenuListener(this, toolbar0));

                                    FragmentNonContributorsBinding binding7 = binding;
                                    Intrinsics.checkNotNull(binding7);
                                    ConstraintLayout root = binding7.root;
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }

                                // Reached only when mAdapter is null at this point.
                                String name = "mAdapter";
                                Intrinsics.throwUninitializedPropertyAccessException(name);
                                throw null;
                            }
                        }
                    }
                }
            }
        }

        // Also reached on the first absent view, with missingId naming it.
        throw new NullPointerException(("Missing required view with ID: " + v.getResources().getResourceName(missingId)));
    }

    /**
     * INVISIBLE rather than GONE, so the spinner keeps its place in the layout.
     */
    public final void hideProgress() {
        FragmentNonContributorsBinding arg1 = binding;
        Intrinsics.checkNotNull(arg1);
        arg1.progressCircular.setVisibility(View.INVISIBLE);
    }

    /**
     * Replaces the adapter's list with the given one and redraws every row, then shows the empty
     * text when the adapter reports ZERO items and hides it otherwise. Example: when getItemCount
     * returns 0 the text becomes VISIBLE, and 3 makes it INVISIBLE.
     */
    public final void showNonContributors(List<? extends Member> nonContributors) {
        NonContributorAdapter mAdapter0 = mAdapter;
        if(mAdapter0 == null) {
            String name = "mAdapter";
            Intrinsics.throwUninitializedPropertyAccessException(name);
            throw null;
        }
        mAdapter0.nonContributors = nonContributors;
        mAdapter0.notifyDataSetChanged();
        NonContributorAdapter mAdapter1 = mAdapter;
        if(mAdapter1 == null) {
            String name = "mAdapter";
            Intrinsics.throwUninitializedPropertyAccessException(name);
            throw null;
        }
        int itemCount = mAdapter1.getItemCount();
        if(itemCount == ZERO) {
            FragmentNonContributorsBinding binding0 = binding;
            Intrinsics.checkNotNull(binding0);
            binding0.tvEmptyHomeScreen.setVisibility(View.VISIBLE);
        } else {
            FragmentNonContributorsBinding binding0 = binding;
            Intrinsics.checkNotNull(binding0);
            binding0.tvEmptyHomeScreen.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Creates or finds the activity-scoped view model on the first call; later calls return the
     * same instance.
     */
    public final MembersAndPurposesViewModel getViewModel() {
        return (MembersAndPurposesViewModel) viewModel.getValue();
    }

    /**
     * Returns the parsed navigation arguments, throwing if the fragment has no arguments bundle.
     */
    public final NonContributorsFragArgs getArgs() {
        return (NonContributorsFragArgs) args.getValue();
    }

}
