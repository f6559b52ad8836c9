/*
 * Launches the Main activity under Robolectric and drives its navigation for the tests. Each
 * helper performs one UI action, then polls with AppDriver.idleUntil until the NavHost shows a new
 * fragment or a view appears, and returns that fragment for the next step. pick, tab, fab and
 * openRow all end by reading the shown fragment through screen. fab and openRow detect a change of
 * screen by comparing against the fragment shown before the action. tab, fab and openRow cast the
 * current screen to HomeFragment, so they can only be called while Home is showing.
 */
package com.velvalix.financialcontributions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.fragment.HomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Predicate;

/** Drives Main's Home screen and the screens it opens (Members, Purposes). */
final class HomeDriver {
    /**
     * Only static helpers; no instance is ever made.
     */
    private HomeDriver() {}

    /** Main offline, or in cloud mode for user u1 and group g1; no onboarding, no migration offer. */
    static Main launch(boolean cloud) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // launch wipes the database, so each test starts with no members or purposes; launchCloud
        // does not, and keeps whatever an earlier launch stored.
        AppDriver.clearDatabase(app);
        // commit rather than apply, so both values are written before setup lets the activity read
        // them.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("version_code", 54)
                .putInt("prefMigrationDialogResponse", 2).commit();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // Robolectric creates providers lazily
        Intent intent = new Intent(app, Main.class);
        // Without these two extras the activity starts offline; cloud mode always uses the ids u1
        // and g1.
        if (cloud) intent.putExtra("user id extra", "u1").putExtra("group id extra", "g1");
        // setup takes the activity through create, start and resume, so the returned Main already
        // has its views and its NavHost.
        return Robolectric.buildActivity(Main.class, intent).setup().get();
    }

    /** Main in cloud mode for its own user and group; the first run (onboarding, migration) only when asked. */
    static Main launchCloud(String user, String group, boolean firstRun) {
        Application app = RuntimeEnvironment.getApplication();
        // Only the version code is written, 0 for a first run and 54 otherwise; the migration
        // response left by an earlier launch is kept.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("version_code", firstRun ? 0 : 54).commit();
        Intent intent = new Intent(app, Main.class).putExtra("user id extra", user).putExtra("group id extra", group);
        return Robolectric.buildActivity(Main.class, intent).setup().get();
    }

    /** The fragment the NavHost shows, once its view exists. */
    static Fragment screen(Main main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        // The primary fragment can be replaced while navigating, so each poll reads it afresh, and
        // the return reads it again after the wait.
        AppDriver.idleUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Picks the item of the drawer, or else of the bottom navigation, and returns the screen then shown. */
    static Fragment pick(Main main, int item) {
        Menu menu = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        // Falls back to the bottom navigation only when the drawer has no item with this id.
        if (menu.findItem(item) == null) menu = ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).getMenu();
        menu.performIdentifierAction(item, 0);
        return screen(main);
    }

    /** Home's tab at position (0 members, 1 purposes, 2 records), shown. */
    static Fragment tab(Main main, int position) {
        HomeFragment home = (HomeFragment) screen(main);
        // false switches the page at once without scrolling, and the wait relies on the pager
        // tagging its page fragments "f" plus the position, so tab 2 is found under "f2".
        home.getBinding().viewPager.setCurrentItem(position, false);
        AppDriver.idleUntil(() -> home.getChildFragmentManager().findFragmentByTag("f" + position) != null);
        return home.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /** Taps Home's FAB on the tab at position and returns the screen it opens. */
    static Fragment fab(Main main, int position) {
        // Shows the tab first so the FAB acts for that tab; its parent is Home, held so the wait
        // can tell when another screen replaced it.
        Fragment home = tab(main, position).getParentFragment();
        ((HomeFragment) home).getBinding().fab.performClick();
        AppDriver.idleUntil(() -> screen(main) != home);
        return screen(main);
    }

    /** Taps the row of Home's list at position (0 members, 1 purposes) whose name (with any role) it shows, or the item of its menu; returns the screen it opens. */
    static Fragment openRow(Main main, int position, String name, int item) {
        Fragment list = tab(main, position);
        RecyclerView rows = list.requireView().findViewById(R.id.recycleView);
        // startsWith, so a row text that begins with the name and goes on with a role still
        // matches; the first matching view found is used.
        Predicate<View> shown = v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith(name);
        AppDriver.idleUntil(() -> AppDriver.find(rows, shown) != null);
        // find returns the matched text view; findContainingItemView climbs from it to the row's
        // item view.
        View row = rows.findContainingItemView(AppDriver.find(rows, shown));
        // item 0 means a plain tap on the row; any other value is a menu id, picked through the
        // row's options menu at its adapter position.
        if (item == 0) row.performClick(); else rowMenu(rows, rows.getChildAdapterPosition(row), item);
        // The tab's parent is Home, so this waits until navigation has left Home.
        AppDriver.idleUntil(() -> screen(main) != list.getParentFragment());
        return screen(main);
    }

    /**
     * Sets the text directly, with no key events; the view must be a TextView or a subclass of it.
     */
    static void type(Fragment screen, int field, String text) {
        ((TextView) screen.requireView().findViewById(field)).setText(text);
    }

    static void click(Fragment screen, int button) {
        screen.requireView().findViewById(button).performClick();
        // The condition never holds, so the wait always runs its full bound of 20, letting work
        // posted by the click complete.
        AppDriver.idleUntil(() -> false, 20);
    }

    /** Confirms the delete dialog the list fragment opened. */
    static void confirmDelete(Fragment list) {
        // The dialog is added to the list's parent manager under the tag "deleteDialog" some time
        // after the tap, hence the wait.
        AppDriver.idleUntil(() -> list.getParentFragmentManager().findFragmentByTag("deleteDialog") != null);
        DialogFragment dialog = (DialogFragment) list.getParentFragmentManager().findFragmentByTag("deleteDialog");
        ((android.app.AlertDialog) dialog.requireDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps the options icon of the list's row, then the item of the AppCompat popup menu it shows. */
    static void rowMenu(RecyclerView list, int row, int item) {
        AppDriver.idleUntil(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_options).performClick();
        // The latest popup window Robolectric recorded is taken to be the row's menu, a ListView
        // whose items are MenuItems.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getCount(); i++) {
            // There is no break, so every entry with the id is clicked; i is passed as both
            // position and row id.
            if (((MenuItem) items.getItemAtPosition(i)).getItemId() == item) items.performItemClick(null, i, i);
        }
        AppDriver.idleUntil(() -> false, 20);
    }

    /** The texts of the list's rows. */
    static String rows(View list) {
        // Kept as a HomeDriver name so tests can read row texts without calling AppDriver.
        return AppDriver.texts(list);
    }
}
