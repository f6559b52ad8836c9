/*
 * Tests Home in offline mode: its three tabs, the FAB and the toolbar actions. Each test launches
 * a fresh Main through HomeDriver, switches tabs or uses the toolbar, then reads HomeFragment's
 * binding directly. The checks rely on HomeDriver.tab having waited until the page exists before
 * the FAB icon or the menu is read.
 */
package com.velvalix.financialcontributions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import app.records.MembersListFrag;

import com.google.android.material.tabs.TabLayout;
import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.fragment.AddMemberFrag;
import com.velvalix.financialcontributions.fragment.AddPurposeFrag;
import com.velvalix.financialcontributions.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home shows the three tabs; the FAB icon and the toolbar actions follow the tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    @Test
    public void threeTabsAndTheFabFollowsTheTab() throws Exception {
        Main main = HomeDriver.launch(false);
        HomeFragment home = (HomeFragment) HomeDriver.screen(main);
        TabLayout tabs = home.getBinding().tabs;
        // Tab order matches the positions HomeDriver.tab uses: 0 members, 1 purposes, 2 records.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Members", tabs.getTabAt(0).getText().toString());
        assertEquals("Purposes", tabs.getTabAt(1).getText().toString());
        assertEquals("Records", tabs.getTabAt(2).getText().toString());

        HomeDriver.tab(main, 1);
        // The shadow records which resource the FAB drawable was built from; checking tab 1 and
        // then tab 0 shows the icon changes in both directions.
        assertEquals(2131165352, shadowOf(home.getBinding().fab.getDrawable()).getCreatedFromResId());
        HomeDriver.tab(main, 0);
        assertEquals(2131165353, shadowOf(home.getBinding().fab.getDrawable()).getCreatedFromResId());
        HomeDriver.tab(main, 2);
        // On the records tab search is hidden while share stays visible.
        assertFalse(home.getBinding().toolbar.getMenu().findItem(R.id.ic_action_search).isVisible());
        assertTrue(home.getBinding().toolbar.getMenu().findItem(R.id.share).isVisible());
    }

    @Test
    public void theFabAddsAMemberOnMembersAndAPurposeOnPurposes() throws Exception {
        Main main = HomeDriver.launch(false);
        assertTrue(HomeDriver.fab(main, 0) instanceof AddMemberFrag);
        // Back returns to Home, but fab casts the shown screen to HomeFragment, so the test waits
        // for Home first.
        main.onBackPressed();
        AppDriver.idleUntil(() -> HomeDriver.screen(main) instanceof HomeFragment);
        assertTrue(HomeDriver.fab(main, 1) instanceof AddPurposeFrag);
    }

    @Test
    public void searchFiltersTheShownTab() throws Exception {
        Main main = HomeDriver.launch(false);
        // addMember saves through the form, so the two members reach the database that launch
        // cleared.
        MembersTest.addMember(main, "Ann");
        MembersTest.addMember(main, "Ben");
        MembersListFrag list = (MembersListFrag) HomeDriver.tab(main, 0);
        // Waits for both members, so the filtered count below starts from the full list.
        AppDriver.idleUntil(() -> list.mMembersAdapter.getItemCount() == 2);
        MenuItem search = ((HomeFragment) HomeDriver.screen(main)).getBinding().toolbar.getMenu().findItem(R.id.ic_action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("BE", false);
        assertEquals(1, list.mMembersAdapter.getItemCount());
        assertEquals("Ben", list.mMembersAdapter.members.get(0).getName());
        // Collapsing the search view clears the filter, so both members show again.
        search.collapseActionView();
        assertEquals(2, list.mMembersAdapter.getItemCount());
    }
}
