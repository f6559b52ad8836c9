/*
 * Lets the user enter an existing group or create a new one, and records the chosen group.
 * onCreateView binds eleven required views, sets up the toolbar and reads the preference keys and
 * the default SharedPreferences. It then starts GroupsOwnedCollector in the view model's scope to
 * fill a LiveData that ResultDispatcher observes, and attaches the two button handlers.
 * saveSelectedGroup puts a group's id into the activity-scoped MembersAndPurposesViewModel, calls
 * the member and purpose loads, and saves id and name. It relies on the keys and prefs set in
 * onCreateView, so it must not run before that.
 */
package com.velvalix.financialcontributions.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import bindings.IncomeAppBarBinding;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.GroupF;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import groupviews.GroupNameBinding;

import java.util.HashSet;
import java.util.Objects;

import app.ui.click.ClickDispatcher;
import app.ui.click.ViewClickHandler;

import app.actions.ResultDispatcher;

import app.viewmodel.GroupsOwnedCollector;
import app.viewmodel.MembersAndPurposesViewModel;

public final class GroupFrag extends Fragment {



    public static final int DEFAULT_VALUE = 0;
    /**
     * This key and groupNameKey are read from string resources in onCreateView. They stay null
     * until then, and saveSelectedGroup turns that null into an uninitialized-property exception.
     */
    public String groupIdKey;
    public String groupNameKey;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; each use checks it again with checkNotNull.
     */
    public GroupNameBinding binding;
    /**
     * The app's default SharedPreferences, where saveSelectedGroup saves the chosen group.
     */
    public SharedPreferences prefs;

    /**
     * GroupViewModelStoreSupplier returns the activity's ViewModelStore and
     * GroupViewModelFactorySupplier the activity's default factory, so this view model is scoped
     * to the activity and outlives the fragment's view. Any other requester of this class from
     * that store gets the same instance.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MembersAndPurposesViewModel.class), new GroupViewModelStoreSupplier(this), new GroupViewModelFactorySupplier(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(com.velvalix.financialcontributions.R.layout.fragment_group, container, false);

        // id tracks the view being looked up, so the exception at the end names the first one
        // missing. For example, if the spinner is absent, id is R.id.spinner_group when the nested
        // checks fall through.
        int id = com.velvalix.financialcontributions.R.id.appBar;
        View appBarView = rootView.findViewById(com.velvalix.financialcontributions.R.id.appBar);
        if (appBarView != null) {
            IncomeAppBarBinding appBarBinding = IncomeAppBarBinding.bind(appBarView);
            id = com.velvalix.financialcontributions.R.id.btn_create;
            AppCompatButton btnCreate = (AppCompatButton) rootView.findViewById(com.velvalix.financialcontributions.R.id.btn_create);
            if (btnCreate != null) {
                id = com.velvalix.financialcontributions.R.id.btn_enter;
                AppCompatButton btnEnter = (AppCompatButton) rootView.findViewById(com.velvalix.financialcontributions.R.id.btn_enter);
                if (btnEnter != null) {
                    id = com.velvalix.financialcontributions.R.id.et_group_name;
                    TextInputEditText etGroupName = (TextInputEditText) rootView.findViewById(com.velvalix.financialcontributions.R.id.et_group_name);
                    if (etGroupName != null) {
                        id = com.velvalix.financialcontributions.R.id.et_group_name_layout;
                        TextInputLayout etGroupNameLayout = (TextInputLayout) rootView.findViewById(com.velvalix.financialcontributions.R.id.et_group_name_layout);
                        if (etGroupNameLayout != null) {
                            id = com.velvalix.financialcontributions.R.id.progress_bar;
                            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) rootView.findViewById(com.velvalix.financialcontributions.R.id.progress_bar);
                            if (progressBar != null) {
                                id = com.velvalix.financialcontributions.R.id.select_group_section;
                                LinearLayout selectGroupSection = (LinearLayout) rootView.findViewById(com.velvalix.financialcontributions.R.id.select_group_section);
                                if (selectGroupSection != null) {
                                    id = com.velvalix.financialcontributions.R.id.spinner_group;
                                    SearchableSpinner spinnerGroup = (SearchableSpinner) rootView.findViewById(com.velvalix.financialcontributions.R.id.spinner_group);
                                    if (spinnerGroup != null) {
                                        id = com.velvalix.financialcontributions.R.id.tv_create_group;
                                        AppCompatTextView tvCreateGroup = (AppCompatTextView) rootView.findViewById(com.velvalix.financialcontributions.R.id.tv_create_group);
                                        if (tvCreateGroup != null) {
                                            id = com.velvalix.financialcontributions.R.id.tv_or;
                                            AppCompatTextView tvOr = (AppCompatTextView) rootView.findViewById(com.velvalix.financialcontributions.R.id.tv_or);
                                            if (tvOr != null) {
                                                id = com.velvalix.financialcontributions.R.id.tv_select_group;
                                                AppCompatTextView tvSelectGroup = (AppCompatTextView) rootView.findViewById(com.velvalix.financialcontributions.R.id.tv_select_group);
                                                if (tvSelectGroup != null) {
                                                    this.binding = new GroupNameBinding((ConstraintLayout) rootView, appBarBinding, btnCreate, btnEnter, etGroupName, etGroupNameLayout, progressBar, selectGroupSection, spinnerGroup, tvCreateGroup, tvOr, tvSelectGroup);
                                                    NavController navController = NavHostFragment.findNavController(this);
                                                    GroupNameBinding toolbarBinding = this.binding;
                                                    Intrinsics.checkNotNull(toolbarBinding);
                                                    Toolbar toolbar = toolbarBinding.appBar.toolbar;
                                                    Intrinsics.checkNotNullExpressionValue(toolbar, "binding.appBar.toolbar");
                                                    NavGraph graph = navController.getGraph();
                                                    HashSet<Integer> topLevelDestIDs = new HashSet<>();
                                                    topLevelDestIDs.add(graph.getStartDestination());
                                                    // With only the start destination as top-level, the
                                                    // toolbar shows an up arrow on every other
                                                    // destination. No fallback up listener is set here.
                                                    NavigationUI.setupWithNavController(toolbar, navController, new AppBarConfiguration.Builder(topLevelDestIDs).build());
                                                    // The keys are resolved once and kept in fields
                                                    // because saveSelectedGroup needs them later, after
                                                    // this method has returned.
                                                    String string = getString(com.velvalix.financialcontributions.R.string.pref_key_group_id);
                                                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.pref_key_group_id)");
                                                    this.groupIdKey = string;
                                                    String string2 = getString(com.velvalix.financialcontributions.R.string.pref_key_group_name);
                                                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.pref_key_group_name)");
                                                    this.groupNameKey = string2;
                                                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
                                                    Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(requireContext())");
                                                    this.prefs = preferences;
                                                    MembersAndPurposesViewModel groupViewModel = getViewModel();
                                                    // requireNonNull throws NullPointerException at once
                                                    // if the lazy lookup gave null, before the view
                                                    // model reaches the coroutine.
                                                    Objects.requireNonNull(groupViewModel);
                                                    // A fresh LiveData per view creation, filled by
                                                    // GroupsOwnedCollector.
                                                    MutableLiveData groups = new MutableLiveData<>();
                                                    // The view model's viewModelScope: the loader is
                                                    // cancelled when the view model is cleared.
                                                    CoroutineScope scope = ViewModelKt.getViewModelScope(groupViewModel);
                                                    // Started with CoroutineStart.DEFAULT and
                                                    // EmptyCoroutineContext, so it is scheduled at once
                                                    // on the scope's own dispatcher with nothing added
                                                    // to its context.
                                                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GroupsOwnedCollector(groupViewModel, groups));
                                                    // Observed with the view lifecycle owner, so
                                                    // ResultDispatcher gets values only while the view
                                                    // is at least started, and it is removed when the
                                                    // view is destroyed.
                                                    groups.observe(getViewLifecycleOwner(), new ResultDispatcher(this, 4));

                                                    GroupNameBinding enterBinding = this.binding;
                                                    Intrinsics.checkNotNull(enterBinding);
                                                    // The listeners are set only after binding, prefs
                                                    // and both keys have been assigned, so all of these
                                                    // fields are in place before any click can arrive.
                                                    enterBinding.btnEnter.setOnClickListener(new ViewClickHandler(this, 2));

                                                    GroupNameBinding createBinding = this.binding;
                                                    Intrinsics.checkNotNull(createBinding);
                                                    createBinding.btnCreate.setOnClickListener(new ClickDispatcher(this, 4));

                                                    GroupNameBinding rootBinding = this.binding;
                                                    Intrinsics.checkNotNull(rootBinding);
                                                    ConstraintLayout constraintLayout = rootBinding.root;
                                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                                    return constraintLayout;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName turns the
        // tracked id into a resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        // binding is dropped before super.onDestroyView so that the fragment keeps no references
        // to destroyed views while it stays alive, for example on the back stack.
        this.binding = null;
        super.onDestroyView();
    }


    /**
     * The group must be non-null. Its id becomes the view model's groupId first, so it is already
     * in place when loadMembers and loadPurposes are called.
     */
    public final void saveSelectedGroup(GroupF group) {
        getViewModel().groupId = group.getGroupId();
        Context context = getContext();
        // getContext is null once the fragment is detached. In that case the two loads are
        // skipped, but the group id is still set and still written to preferences.
        if (context != null) {
            getViewModel().loadMembers(context);
            getViewModel().loadPurposes(context);
        }
        // prefs, groupIdKey and groupNameKey are set only in onCreateView, so calling this method
        // earlier throws UninitializedPropertyAccessException naming the first one that is null.
        // The throw null lines are never reached, because the Intrinsics call already throws.
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            String str = this.groupIdKey;
            if (str != null) {
                edit.putString(str, group.getGroupId());
                String str2 = this.groupNameKey;
                if (str2 != null) {
                    edit.putString(str2, group.getName());
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so both keys become visible together without blocking the
                    // caller.
                    edit.apply();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("groupNameKey");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("groupIdKey");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }

    /**
     * The cast is needed because the Lazy field is untyped; every call after the first returns the
     * same cached instance.
     */
    public final MembersAndPurposesViewModel getViewModel() {
        return (MembersAndPurposesViewModel) this.viewModel.getValue();
    }
}
