/*
 * Displays the instalments of one contribution and carries out the row actions the adapter
 * reports. onCreateView inflates and binds the layout, then copies the navigation arguments into
 * fields, filling either the Firestore string ids or the local int ids depending on the shared
 * view model's mode. onStart subscribes showInstalments to a LiveData source for that mode, and
 * each delivery replaces the adapter's list and recomputes givenAmount as the sum of the rows.
 * onEditInstalment navigates to the record screen with the chosen instalment, while
 * onDeleteInstalment either writes Firestore changes and removes the row at once, or hands the
 * deletion to a disk-IO task. In cloud mode both actions first require the member and purpose ids
 * to be found in the shared view model's loaded lists.
 */
package com.velvalix.financialcontributions.fragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FieldValue;
import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.MemberF;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.PurposeF;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Instalment;
import com.velvalix.financialcontributions.databases.sqliteDatabase.MemberAndNumberAndAmount;
import com.velvalix.financialcontributions.databases.sqliteDatabase.PurposeAndNumAndAmount;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import adapters.InstalmentAdapter;
import bindings.IncomeAppBarBinding;
import firestore.FirestoreCollection;
import layouts.FragmentInstalmentsBinding;
import androidx.navigation.NavDirections;
import app.records.InstalmentsFragArgs;
import app.records.InstalmentsFragDirections;
import app.firestore.repository.InstalmentDeleter;
import app.firestore.repository.RepositoryFirestore;
import app.migration.TaskExecutors;
import app.viewmodel.InstalmentsViewModel;
import app.viewmodel.InstalmentsViewModelFactory;
import app.viewmodel.MembersAndPurposesViewModel;

/**
 * Shows the instalments of one contribution and handles edit and delete requests from its rows.
 * Each action takes either the Firestore path or the local database path, chosen by the shared
 * view model's isCloudMode flag.
 */
public final class InstalmentsFrag extends Fragment implements InstalmentAdapter.InstalmentActionListener {
    public static final int ZERO = 0;
    /**
     * memberId, purposeId and contributionId are set from the arguments only on the local
     * path; on the Firestore path they keep their initial values.
     */
    public int contributionId, memberId = 0, purposeId = 0, givenAmount;
    /**
     * Copied from the arguments in both modes; they build the toolbar title and are passed
     * unchanged to the record screen on edit.
     */
    public String memberName, purposeName;
    /**
     * Firestore document ids. They start empty, stay empty in local mode, and a null argument is
     * also stored as empty, so they are never null.
     */
    public String memberIdF = "", purposeIdF = "", contributionIdF = "";
    /**
     * Built in onCreateView with this fragment as listener; showInstalments replaces its list and
     * the cloud delete removes a row from it directly.
     */
    public InstalmentAdapter adapter;
    /**
     * Assigned only once all required views are found; read it through getBinding, which throws
     * instead of returning null.
     */
    public FragmentInstalmentsBinding binding;
    /**
     * Built into InstalmentsFragArgs on the first getArgs() call and reused afterwards; that first
     * call must come once the arguments bundle is set.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(InstalmentsFragArgs.class),
            new InstalmentsFrag$ArgumentsSupplier(this));
    /**
     * The store and factory come from the activity, so this fragment shares one
     * MembersAndPurposesViewModel (isCloudMode, groupId, members, purposes) with the other
     * fragments of that activity.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MembersAndPurposesViewModel.class),
            new InstalmentsFrag$ViewModelStoreSupplier(this),
            new InstalmentsFrag$FactorySupplier(this));

    /**
     * Each lookup is guarded in turn, and missingId tracks the view being looked for, so the
     * exception at the end names the first one absent. Arguments, toolbar, list and ad are set up
     * only after the binding exists, because they all go through getBinding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View v = inflater.inflate(R.layout.fragment_instalments, container, false);
        int missingId = R.id.adView;
        AdView adView = (AdView) v.findViewById(R.id.adView);
        if(adView != null) {
            missingId = R.id.appBar;
            View appBarView = v.findViewById(R.id.appBar);
            if(appBarView != null) {
                IncomeAppBarBinding appBar = IncomeAppBarBinding.bind(appBarView);
                RecyclerView rvInstalments = (RecyclerView) v.findViewById(R.id.rv_instalments);
                if(rvInstalments != null) {
                    binding = new FragmentInstalmentsBinding((ConstraintLayout) v, adView, appBar, rvInstalments);
                    // Only the graph's start destination is top-level, so the toolbar shows an Up
                    // arrow on this screen and navigates back through the controller.
                    androidx.navigation.NavController navController = NavHostFragment.findNavController(this);
                    Toolbar toolbar = getBinding().appBar.toolbar;
                    Intrinsics.checkNotNullExpressionValue(toolbar, "binding.appBar.toolbar");

                    Set<Integer> topLevelDestinationIds = new HashSet<>();
                    topLevelDestinationIds.add(navController.getGraph().getStartDestination());
                    NavigationUI.setupWithNavController(toolbar, navController,
                            new AppBarConfiguration.Builder(topLevelDestinationIds).build());

                    // The mode picks which id set is filled; onStart, edit and delete read the
                    // same flag and use only the matching set, so the other set stays at its
                    // initial values.
                    if(getViewModel().isCloudMode) {
                        memberIdF = (getArgs().memberIdF == null ? "" : getArgs().memberIdF);
                        purposeIdF = (getArgs().purposeIdF == null ? "" : getArgs().purposeIdF);
                        contributionIdF = (getArgs().contributionIdF == null ? "" : getArgs().contributionIdF);
                    } else {
                        memberId = getArgs().memberId;
                        purposeId = getArgs().purposeId;
                        contributionId = getArgs().contributionId;
                    }

                    memberName = getArgs().memberName;
                    purposeName = getArgs().purposeName;
                    // The argument amount is only a starting value: showInstalments overwrites
                    // givenAmount with the sum of the delivered rows.
                    givenAmount = getArgs().givenAmount;
                    // The title is the member and purpose names joined by a slash: member "M" and purpose
                    // "P" give "M/P". A null part shows as "null" through string concatenation.
                    String title = memberName + "/" + purposeName;
                    getBinding().appBar.toolbar.setTitle(title);

                    RecyclerView recyclerView = getBinding().rvInstalments;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvInstalments");
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                    // With this fragment as listener, the adapter's edit and delete actions arrive
                    // at onEditInstalment and onDeleteInstalment.
                    adapter = new InstalmentAdapter(requireContext());
                    adapter.listener = this;
                    recyclerView.setAdapter(adapter);
                    AdView adView0 = getBinding().adView;
                    Intrinsics.checkNotNullExpressionValue(adView0, "binding.adView");
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                    adView0.loadAd(adRequestBuilder.build());
                    ConstraintLayout root = getBinding().root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }

                // Reached only when the list view is absent; an absent app bar falls through with
                // missingId already set to the app bar.
                missingId = R.id.rv_instalments;
            }
        }

        // Thrown when a required view is missing from the inflated layout; missingId holds the id
        // of the first one not found.
        throw new NullPointerException(("Missing required view with ID: " + v.getResources().getResourceName(missingId)));
    }

    /**
     * Runs on every start, before the superclass call, subscribing showInstalments to the
     * instalments of contributionIdF within the shared groupId (cloud) or of contributionId
     * (local). Observers are tied to the fragment's lifecycle, so updates arrive only while it is
     * at least started.
     */
    @Override
    public void onStart() {
        if(getViewModel().isCloudMode) {
            // A new FirestoreCollection is built on each start from the shared view model's
            // groupId and the contribution's Firestore id.
            FirestoreCollection instalmentsFirestoreCollection =
                    new FirestoreCollection(getViewModel().groupId, contributionIdF);
            instalmentsFirestoreCollection.instalments.observe(this, this::showInstalments);
        } else {
            InstalmentsViewModelFactory instalmentsViewModelFactory =
                    new InstalmentsViewModelFactory(requireContext(), contributionId);
            // Scoped to this fragment: on later starts ViewModelProvider returns the stored
            // InstalmentsViewModel, so the factory's contributionId only applies when it is first
            // created.
            ViewModelProvider instalmentsModelProviders = new ViewModelProvider(this, instalmentsViewModelFactory);
            InstalmentsViewModel instalmentsViewModel =
                    instalmentsModelProviders.get(InstalmentsViewModel.class);
            instalmentsViewModel.instalments.observe(this, this::showInstalments);
        }

        super.onStart();
    }

    /**
     * Both observers (cloud query, local LiveData) refill the list the same way; the contribution's
     * total becomes the sum of the instalments shown.
     */
    private void showInstalments(List<Instalment> instalments) {
        // The adapter keeps the delivered list object itself, so the cloud delete path later
        // removes rows from this same list.
        adapter.instalments = instalments;
        adapter.notifyDataSetChanged();
        // Example: rows of 300 and 200 leave givenAmount at 500; onDeleteInstalment compares a
        // single row's amount against that total.
        givenAmount = 0;
        for (Instalment instalment : instalments) givenAmount += instalment.getInstalmentAmt();
    }

    /**
     * Cloud mode refuses the edit with a dialog unless both memberIdF and purposeIdF are found in
     * the shared view model's loaded lists; local mode navigates straight away. Both branches send
     * the current givenAmount, the instalment and both names to the record screen.
     */
    @Override
    public void onEditInstalment(Instalment instalment) {
        Intrinsics.checkNotNullParameter(instalment, "instalment");
        NavDirections direction;
        androidx.navigation.NavController navController;
        if(getViewModel().isCloudMode) {
            RepositoryFirestore rpFirestore = RepositoryFirestore.INSTANCE;
            LiveData<List<MemberAndNumberAndAmount>> loadedMembers = getViewModel().members;
            // checkNotNull throws NullPointerException if the shared members LiveData was never
            // set, before any membership check runs.
            Intrinsics.checkNotNull(loadedMembers);
            if(!rpFirestore.containsMember(memberIdF, loadedMembers)) {
                showMessage(getString(R.string.edit_instalment_denied_msg));
                return;
            }

            LiveData<List<PurposeAndNumAndAmount>> loadedPurposes = getViewModel().purposes;
            Intrinsics.checkNotNull(loadedPurposes);
            if(!rpFirestore.containsPurpose(purposeIdF, loadedPurposes)) {
                showMessage(getString(R.string.edit_instalment_denied_msg));
                return;
            }

            // Tags the row's own instalment object with its contribution's Firestore id before it
            // is passed to the record screen.
            instalment.setContributionIdF(contributionIdF);

            navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
            InstalmentsFragDirections.Companion companion = InstalmentsFragDirections.Companion;
            // The last argument is the bit mask of the arguments left at their defaults.
            direction = InstalmentsFragDirections.Companion.actionInstalmentsFragToRecordFrag(companion,
                    memberIdF, 0, null, 0,
                    purposeIdF, null, 0,
                    null, 0, 0, givenAmount, instalment,
                    purposeName, memberName, 1006);
        } else {
            navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
            InstalmentsFragDirections.Companion companion = InstalmentsFragDirections.Companion;
            // The local branch sends int ids with null Firestore ids, together with its own
            // default mask.
            direction = InstalmentsFragDirections.Companion.actionInstalmentsFragToRecordFrag(companion,
                    null, memberId, null, purposeId,
                    null, null, 0,
                    null, 0, 0, givenAmount, instalment,
                    purposeName, memberName, 1013);
        }
        navController.navigate(direction);
    }

    /**
     * In cloud mode, after the same member and purpose checks as editing, it starts Firestore
     * writes without waiting for them and removes the row from the list at once. In local mode it
     * only queues an InstalmentDeleter on the disk-IO executor and leaves the list and givenAmount
     * as they are.
     */
    @Override
    public void onDeleteInstalment(int position, int instalmentId, String firestoreId, int instalmentAmt) {
        if(getViewModel().isCloudMode) {
            RepositoryFirestore rpFirestore = RepositoryFirestore.INSTANCE;
            LiveData<List<MemberAndNumberAndAmount>> loadedMembers = getViewModel().members;
            Intrinsics.checkNotNull(loadedMembers);
            if(!rpFirestore.containsMember(memberIdF, loadedMembers)) {
                showMessage(getString(R.string.delete_instalment_denied_msg));
                return;
            }

            LiveData<List<PurposeAndNumAndAmount>> loadedPurposes = getViewModel().purposes;
            Intrinsics.checkNotNull(loadedPurposes);
            if(!rpFirestore.containsPurpose(purposeIdF, loadedPurposes)) {
                showMessage(getString(R.string.delete_instalment_denied_msg));
                return;
            }

            String groupId = getViewModel().groupId;
            String contId = contributionIdF;
            String memberId0 = memberIdF;
            String purposeId0 = purposeIdF;
            // Every getGroupCollection result is null-checked; when one is null, that write is
            // skipped and the others still run.
            CollectionReference instalments = rpFirestore.getGroupCollection(groupId, "I");
            if(instalments != null) {
                instalments.document(firestoreId).delete();
            }
            // An instalment covering the whole contribution takes the contribution with it.
            if(instalmentAmt == givenAmount) {
                // Example: givenAmount 500 and a deleted instalment of 500 delete the contribution
                // document and lower the member's and purpose's number fields by one.
                CollectionReference contributions = rpFirestore.getGroupCollection(groupId, "C");
                if(contributions != null) {
                    contributions.document(contId).delete();
                }
                CollectionReference members = rpFirestore.getGroupCollection(groupId, "M");
                if(members != null) {
                    members.document(memberId0).update(MemberF.CREATOR.getMEMBER_NUMBER_FIELD(), FieldValue.increment(-1L));
                }
                CollectionReference purposes = rpFirestore.getGroupCollection(groupId, "P");
                if(purposes != null) {
                    purposes.document(purposeId0).update(PurposeF.CREATOR.getPURPOSE_NUMBER_FIELD(), FieldValue.increment(-1L));
                }
            } else {
                CollectionReference contributions = rpFirestore.getGroupCollection(groupId, "C");
                if(contributions != null) {
                    // Example: givenAmount 500 and an instalment of 200 lower the contribution's
                    // given amount by 200 through an atomic server-side increment, leaving 300.
                    contributions.document(contId).update(ContributionF.CREATOR.getGIVEN_AMT_FIELD(),
                            FieldValue.increment(0 - instalmentAmt));
                }
            }
            // Runs in both branches: the member's and purpose's amount fields fall by the
            // instalment amount.
            CollectionReference members = rpFirestore.getGroupCollection(groupId, "M");
            if(members != null) {
                members.document(memberId0).update(MemberF.CREATOR.getMEMBER_AMOUNT_FIELD(),
                        FieldValue.increment(0 - instalmentAmt));
            }
            CollectionReference purposes = rpFirestore.getGroupCollection(groupId, "P");
            if(purposes != null) {
                purposes.document(purposeId0).update(PurposeF.CREATOR.getPURPOSE_AMOUNT_FIELD(),
                        FieldValue.increment(0 - instalmentAmt));
            }

            // The total shown drops by the instalment at once, as the row does below.
            givenAmount -= instalmentAmt;
            InstalmentAdapter adapter0 = adapter;
            if(adapter0 != null) {
                List<Instalment> list = adapter0.instalments;
                if(list != null) {
                    // position must index the adapter's current list; List.remove throws
                    // IndexOutOfBoundsException otherwise.
                    list.remove(position);
                }
                // Notifies one removed row, so the list animates it out without rebinding every
                // row.
                adapter0.notifyItemRangeRemoved(position, 1);
            }
        } else {
            Context context = getContext();
            int contId = contributionId;

            // The current givenAmount and contribution id are passed by value to the task; this
            // method changes neither givenAmount nor the adapter's list.
            TaskExecutors.getInstance().diskIO.execute(
                    new InstalmentDeleter(context, instalmentId, givenAmount, instalmentAmt, contId));
        }
    }

    /**
     * Resolved lazily through the activity's store, so the first call after attachment creates or
     * finds the shared instance and later calls return it.
     */
    public final MembersAndPurposesViewModel getViewModel() {
        return (MembersAndPurposesViewModel) viewModel.getValue();
    }

    public final InstalmentsFragArgs getArgs() {
        return (InstalmentsFragArgs) args.getValue();
    }

    /**
     * throwUninitializedPropertyAccessException always throws, so the trailing throw null is never
     * reached; callers get a non-null binding or an exception.
     */
    public final FragmentInstalmentsBinding getBinding() {
        FragmentInstalmentsBinding binding0 = binding;
        if(binding0 != null)
            return binding0;

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Builds a dialog from infoText with an "Ok" button that has no listener. When getContext() returns
     * null, no dialog is built.
     */
    public final void showMessage(String infoText) {
        Context context = getContext();
        AlertDialog.Builder builder = null;
        if (context != null) {
            builder = new AlertDialog.Builder(context);
        }
        if (builder != null) {
            builder.setMessage(infoText);
        }
        if (builder != null) {
            // A null listener still closes the dialog when the button is tapped.
            builder.setPositiveButton("Ok", null);
        }
        if (builder != null) {
            builder.show();
        }
    }
}
