package com.velvalix.financialcontributions.fragment;

import checks.NullChecks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.u_2;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import ads.AdLoadRequest;
import bindings.IncomeAppBarBinding;
import contracts.RequestContract;
import firestore.NonContributorsCollection;
import layouts.FragmentNonContributorsBinding;
import lazy.LazyValue;
import navconfig.TopLevelConfig;
import navigation.ArgsLazy;
import navigation.NavigationController;
import navigation.NavigationGraph;
import navsetup.ToolbarNavigation;
import app.records.NonContributorsFragArgs;
import app.records.NonContributorsMenuListener;
import reflect.ClassRefs;
import results.PermissionResultHandler;
import app.migration.FalseKey;
import app.migration.FalseSupplier;
import app.migration.TaskExecutors;
import ui.CoroutineLauncher;
import app.viewmodel.MembersAndPurposesViewModel;
import viewmodel.NonContributorsLoader;

/**
 * Lists the non-contributors for the purpose given in the arguments. They are loaded from
 * Firestore or from the local database, chosen by the shared view model's useFirestore flag.
 */
public final class NonContributorsFrag extends Fragment {
    public static final int ZERO = 0;
    public FragmentNonContributorsBinding binding;
    public final ArgsLazy args = new ArgsLazy<>(ClassRefs.of(NonContributorsFragArgs.class),
            new NonContributorsFrag$ArgumentsSupplier(this));
    public final LazyValue viewModel = CoroutineLauncher.lazyViewModel(this,
            ClassRefs.of(MembersAndPurposesViewModel.class),
            new NonContributorsFrag$ViewModelStoreSupplier(this),
            new NonContributorsFrag$ExtrasSupplier(null, this),
            new NonContributorsFrag$FactorySupplier(this));
    public NonContributorAdapter mAdapter;
    public String header;
    /**
     * A field initializer, so the launcher is registered when the fragment is constructed; results
     * go to PermissionResultHandler.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            Q0(new RequestContract(), new PermissionResultHandler(this, 5));

    @Override
    public View onCreateView(LayoutInflater arg2, ViewGroup arg3, Bundle arg4) {
        NullChecks.requireParameter(arg2, "inflater");
        View v = arg2.inflate(R.layout.fragment_non_contributors, arg3, false);
        int i = R.id.adView;
        AdView adView = (AdView) CoroutineLauncher.findChildView(v, R.id.adView);
        if(adView != null) {
            i = R.id.appBar;
            View v0 = CoroutineLauncher.findChildView(v, R.id.appBar);
            if(v0 != null) {
                IncomeAppBarBinding appBar = IncomeAppBarBinding.bind(v0);
                i = R.id.progress_circular;
                ProgressBar progressBar = (ProgressBar) CoroutineLauncher.findChildView(v, R.id.progress_circular);
                if(progressBar != null) {
                    i = R.id.rv_main;
                    RecyclerView rvRecords = (RecyclerView) CoroutineLauncher.findChildView(v, R.id.rv_main);
                    if(rvRecords != null) {
                        i = R.id.tv_empty_home_screen;
                        TextView tvEmptyHomeScreen = (TextView) CoroutineLauncher.findChildView(v, R.id.tv_empty_home_screen);
                        if(tvEmptyHomeScreen != null) {
                            i = R.id.tv_header;
                            TextView tvHeader = (TextView) CoroutineLauncher.findChildView(v, R.id.tv_header);
                            if(tvHeader != null) {
                                binding = new FragmentNonContributorsBinding(((ConstraintLayout)v), adView, appBar, progressBar, rvRecords, tvEmptyHomeScreen, tvHeader);
                                NavigationController navController = CoroutineLauncher.navController(this);
                                FragmentNonContributorsBinding binding0 = binding;
                                NullChecks.requireValue(binding0);
                                Toolbar toolbar = (Toolbar) ((IncomeAppBarBinding) binding0.appBar).toolbar;
                                NullChecks.requireExpression(toolbar, "binding.appBar.toolbar");

                                NavigationGraph arg2_0 = navController.graph();
                                FalseSupplier falseSupplier = FalseSupplier.instance;
                                Set<Integer> topLevelDestinationIds = new HashSet<>();
                                topLevelDestinationIds.add(NavigationGraph.findStart(arg2_0).id);
                                FalseKey kg = new FalseKey(falseSupplier);
                                ToolbarNavigation.setup(toolbar, navController,
                                        new TopLevelConfig(topLevelDestinationIds, null, kg, null));
                                mAdapter = new NonContributorAdapter(T0());

                                FragmentNonContributorsBinding binding1 = binding;
                                NullChecks.requireValue(binding1);
                                RecyclerView recyclerView = (RecyclerView) binding1.rvMain;
                                NonContributorAdapter arg3_0 = mAdapter;
                                if(arg3_0 != null) {
                                    recyclerView.setAdapter(arg3_0);
                                    // Both sources take the shared member list. The Firestore path
                                    // observes a collection for the purpose id. The local path
                                    // runs the query on the disk executor and delivers the result
                                    // through a LiveData observed here.
                                    if(getViewModel().useFirestore) {
                                        String purposeIdF = getArgs().purposeIdF;
                                        NonContributorsCollection nonContributorsCollection =
                                                new NonContributorsCollection(getViewModel().groupId,
                                                        purposeIdF, getViewModel().getMemberList());
                                        nonContributorsCollection.nonContributors.observe(r0(), new ContributionDispatcher(this, 7));
                                    } else {
                                        NonContributorsLoader nonContributorsLoader = new NonContributorsLoader(T0(), getArgs().purposeId);
                                        List<Member> members = getViewModel().getMemberList();
                                        LiveData liveData = new u_2<>();
                                        TaskExecutors.getInstance().diskIO
                                                .execute(new QueryTask(nonContributorsLoader, members, liveData, 1));
                                        // Observation starts after the task is queued; a value set
                                        // on a LiveData before observe is still delivered once the
                                        // owner is active.
                                        liveData.observe(r0(), new ResultDispatcher(this, 5));
                                    }

                                    String purposeName = getArgs().name;
                                    FragmentNonContributorsBinding binding2 = binding;
                                    NullChecks.requireValue(binding2);
                                    ((RecyclerView) binding2.rvMain).g(new DividerItemDecoration(f0(), 1));
                                    FragmentNonContributorsBinding binding3 = binding;
                                    NullChecks.requireValue(binding3);
                                    ((RecyclerView) binding3.rvMain).setLayoutManager(new LinearLayoutManager(f0()));
                                    // The header is the string resource, a space, then the purpose
                                    // name; a null purposeName shows as "null".
                                    header = getString(R.string.header_for_non_contributors) + " " + purposeName;
                                    FragmentNonContributorsBinding binding4 = binding;
                                    NullChecks.requireValue(binding4);
                                    ((TextView) binding4.tvHeader).setText(header);
                                    FragmentNonContributorsBinding binding5 = binding;
                                    NullChecks.requireValue(binding5);
                                    AdView adView0 = (AdView) binding5.adView;
                                    NullChecks.requireExpression(adView0, "binding.adView");
                                    AdLoadRequest.Builder adRequestBuilder = new AdLoadRequest.Builder();
                                    adView0.a(new AdLoadRequest(adRequestBuilder));
                                    FragmentNonContributorsBinding binding6 = binding;
                                    NullChecks.requireValue(binding6);
                                    Toolbar toolbar0 = (Toolbar) ((IncomeAppBarBinding) binding6.appBar).toolbar;
                                    toolbar0.n(R.menu.menu_contributions_fr_purpose);
                                    // Menu clicks go to NonContributorsMenuListener, which also
                                    // receives the toolbar.
                                    toolbar0.setOnMenuItemClickListener(new NonContributorsMenuListener(this, toolbar0));

                                    FragmentNonContributorsBinding binding7 = binding;
                                    NullChecks.requireValue(binding7);
                                    ConstraintLayout root = (ConstraintLayout)binding7.root;
                                    NullChecks.requireExpression(root, "binding.root");
                                    return root;
                                }

                                String name = "mAdapter";
                                NullChecks.throwUninitialized(name);
                                throw null;
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException(("Missing required view with ID: " + v.getResources().getResourceName(i)));
    }

    /**
     * INVISIBLE rather than GONE, so the progress bar keeps its space in the layout.
     */
    public final void hideProgress() {
        FragmentNonContributorsBinding arg1 = binding;
        NullChecks.requireValue(arg1);
        ((ProgressBar) arg1.progressCircular).setVisibility(View.INVISIBLE);
    }

    /**
     * Replaces the adapter's list and refreshes it, then shows the empty-state text only when the
     * adapter reports zero items. Throws if mAdapter has not been created by onCreateView.
     */
    public final void showNonContributors(List<? extends Member> nonContributors) {
        NonContributorAdapter mAdapter0 = mAdapter;
        if(mAdapter0 == null) {
            String name = "mAdapter";
            NullChecks.throwUninitialized(name);
            throw null;
        }
        // The list is assigned, not copied, so later changes to nonContributors show up in the
        // adapter.
        mAdapter0.members = nonContributors;
        mAdapter0.a.b();
        NonContributorAdapter mAdapter1 = mAdapter;
        if(mAdapter1 == null) {
            String name = "mAdapter";
            NullChecks.throwUninitialized(name);
            throw null;
        }
        int itemCount = mAdapter1.c();
        // With zero items tvEmptyHomeScreen becomes visible; any other count hides it while
        // keeping its space.
        if(itemCount == ZERO) {
            FragmentNonContributorsBinding binding0 = binding;
            NullChecks.requireValue(binding0);
            ((TextView) binding0.tvEmptyHomeScreen).setVisibility(View.VISIBLE);
        } else {
            FragmentNonContributorsBinding binding0 = binding;
            NullChecks.requireValue(binding0);
            ((TextView) binding0.tvEmptyHomeScreen).setVisibility(View.INVISIBLE);
        }
    }

    public final MembersAndPurposesViewModel getViewModel() {
        return (MembersAndPurposesViewModel) viewModel.getValue();
    }

    public final NonContributorsFragArgs getArgs() {
        return (NonContributorsFragArgs) args.getValue();
    }

}
