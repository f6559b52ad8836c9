/*
 * Builds the home screen: a three-page tab pager, a floating button whose target follows a tab
 * index, a toolbar with search and share actions, and a banner ad. The group name is loaded from
 * default preferences into the activity-scoped view model and shown, capitalised, as the toolbar
 * title. Whenever that preference changes while a view exists, the new name is pushed to the view
 * model and, in cloud mode, to Firestore. The first creation after the stored version code differs
 * may start a background migration, then opens onboarding.
 */
package com.velvalix.financialcontributions.fragment

import adapters.TabPagerAdapter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.AdRequest
import com.google.android.material.tabs.TabLayoutMediator
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.activity.Main
import com.velvalix.financialcontributions.databinding.FragmentHomeBinding
import app.migration.FirebaseInstances
import app.migration.runFirstRunMigrations
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.contribution.SearchFilterable
import app.records.ActionToAddMemberArgs
import app.records.ActionToAddPurposeArgs
import app.records.HomeTabChangeListener
import app.records.RecordsFragment
import app.records.SearchExpandListener
import app.records.SearchQueryListener
import app.records.ShareMenuListener
import app.viewmodel.MembersAndPurposesViewModel
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Hosts the members, purposes and records tabs and the toolbar's search and share menu, and keeps the group
 * name in step between preferences, the shared view model and Firestore.
 */
class HomeFragment : Fragment(), SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Set in onCreateView; binding throws if read before then, so onStart and the listeners depend
     * on the view having been created.
     */
    private var _binding: FragmentHomeBinding? = null
    val binding get() = _binding!!
    val viewModel: MembersAndPurposesViewModel by activityViewModels()
    lateinit var groupNameKey: String
    /**
     * Read by the fab: 0 adds a member, 1 adds a purpose, and any other value adds a record.
     */
    var currentTab = 0
    lateinit var prefs: SharedPreferences
    /**
     * Weak references do not keep a page alive; reading one gives null once its referent is
     * collected.
     */
    @JvmField var recordsTabRef: WeakReference<RecordsFragment>? = null
    @JvmField var fragmentRef: WeakReference<SearchFilterable>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        groupNameKey = getString(R.string.pref_key_group_name)
        // A missing key falls back to the default group name string, and a stored null becomes an
        // empty name.
        viewModel.groupName.value = prefs.getString(
            groupNameKey,
            getString(R.string.pref_default_group_name)
        ).orEmpty()
        // Registered here and removed in onDestroyView, so the listener is live only while a view
        // exists; name changes made with no view are not pushed anywhere.
        prefs.registerOnSharedPreferenceChangeListener(this)

        binding.adView.loadAd(AdRequest.Builder().build())

        // Runs once for each new stored version code: optional migration, then onboarding
        if (prefs.getInt("version_code", -1) != 54) {
            if (viewModel.isCloudMode) {
                // The ids are read before the launch, so the coroutine uses the values current at
                // this point; in cloud mode both must be non-null or the coroutine throws.
                val uid = viewModel.userId
                val groupId = viewModel.groupId
                GlobalScope.launch {
                    runFirstRunMigrations(
                            groupId!!,
                            uid!!
                    )
                }
            }
            // The new code is stored and onboarding opened at once, without waiting for the
            // migration, so later creations skip this block even if the migration fails.
            prefs.edit().putInt("version_code", 54).apply()
            findNavController().navigate(R.id.action_global_firestoreOnboarding, Bundle())
        }

        binding.toolbar.menu.clear()
        binding.toolbar.inflateMenu(R.menu.menu_main)
        val searchItem = binding.toolbar.menu.findItem(R.id.ic_action_search)
        val searchView = searchItem.actionView as SearchView
        searchView.setSubmitButtonEnabled(true)
        searchItem.setOnActionExpandListener(SearchExpandListener(this))
        searchView.setOnQueryTextListener(SearchQueryListener(this))
        val share = binding.toolbar.menu.findItem(R.id.share)
        share.setOnMenuItemClickListener(ShareMenuListener(this))
        binding.fab.setOnClickListener {
            when (currentTab) {
                0 -> findNavController().navigate(ActionToAddMemberArgs())
                1 -> findNavController().navigate(ActionToAddPurposeArgs())
                else -> findNavController().navigate(R.id.action_global_add_record_nav)
            }
        }

        // Set the adapter
        val tabAdapter = TabPagerAdapter(this)
        binding.viewPager.adapter = tabAdapter
        // Labels come in page order: members, purposes, records.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = resources.getStringArray(R.array.home_tab_titles)[position]
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(HomeTabChangeListener(this))

        return binding.root
    }

    override fun onDestroyView() {
        // Without a context the fragment is already detached and nothing is unregistered.
        context?.let { PreferenceManager.getDefaultSharedPreferences(it).unregisterOnSharedPreferenceChangeListener(this) }
        super.onDestroyView()
    }

    override fun onStart() {
        // Needs the host activity to be Main and the view to exist; the configuration makes the
        // graph's start destination top-level, so the toolbar shows the drawer icon there.
        val drawerLayout = (activity as Main).drawerLayout
        val toolbar = binding.toolbar
        val navController = findNavController()
        val appBarConfiguration = AppBarConfiguration(navController.graph, drawerLayout)
        toolbar.setupWithNavController(navController, appBarConfiguration)
        super.onStart()
    }

    fun getFragmentRef(): SearchFilterable? = fragmentRef?.get()

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        // Observe the group name while the view's lifecycle owner exists
        val owner = viewLifecycleOwnerLiveData.value
        // The observation ends with the view's lifecycle, and a null name clears the title.
        owner?.let {
            viewModel.groupName.observe(it) {
                binding.toolbar.title = it?.capitalize(Locale.getDefault())
            }
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        sharedPreferences.apply {
            key.let { preference ->
                if (groupNameKey == key) {
                    val groupName = getString(preference, getString(R.string.pref_default_group_name))
                    viewModel.groupName.value = groupName
                    if (viewModel.isCloudMode) {
                        val uid = viewModel.userId
                        val groupId = viewModel.groupId
                        // Nothing is written without a group id; the user's owned-group copy is
                        // updated only when a user id is also known. A Firestore update fails if
                        // its document does not exist.
                        groupId?.let {
                            FirebaseInstances.firestore.collection("Groups").document(it).update(
                                    "name",
                                    groupName
                            )
                            uid?.let {
                                FirebaseInstances.firestore.collection("""Users/$it/groupsOwned""").document(groupId).update(
                                        "name",
                                        groupName
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val unusedCounter = 0
    }
}
