/*
 * Seeds one group owned by user u5g and launches Main in cloud mode in it, then drives the groups
 * screen. Create with no name shows a prompt toast. Create with a name returns to Home with a new
 * group id saved in the preferences. The spinner then lists both groups, so the first one can be
 * entered again.
 */
package com.velvalix.financialcontributions;

import static com.velvalix.financialcontributions.HomeDriver.click;
import static com.velvalix.financialcontributions.HomeDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import androidx.preference.PreferenceManager;

import app.migration.FirebaseInstances;

import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.GroupF;
import com.velvalix.financialcontributions.fragment.GroupFrag;
import com.velvalix.financialcontributions.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The signed-in user's groups: create one (not without a name), then enter another. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    @Test
    public void createASecondGroupThenSwitchBackToTheFirst() {
        AppDriver.await(FirebaseInstances.firestore.document("Users/u5g/groupsOwned/u5g-first").set(new GroupF("First")));
        Main main = HomeDriver.launchCloud("u5g", "u5g-first", false);
        GroupFrag groups = (GroupFrag) HomeDriver.pick(main, R.id.groups);

        // The name field is still empty at this point, so the click only shows the prompt toast.
        click(groups, R.id.btn_create);
        assertEquals(main.getString(R.string.group_name_prompt), ShadowToast.getTextOfLatestToast());

        type(groups, R.id.et_group_name, "Second");
        click(groups, R.id.btn_create);
        assertTrue(AppDriver.idleUntil(() -> HomeDriver.screen(main) instanceof HomeFragment));
        // Read from the first GroupFrag's view model after Home is showing. The new id must differ
        // from the first group's and match the stored preference.
        String second = groups.getViewModel().groupId;
        assertNotEquals("u5g-first", second);
        assertEquals(second, PreferenceManager.getDefaultSharedPreferences(main).getString(main.getString(R.string.pref_key_group_id), null));

        GroupFrag again = (GroupFrag) HomeDriver.pick(main, R.id.groups);
        Spinner spinner = again.binding.spinnerGroup;
        // The spinner fills asynchronously, so the loop waits for two entries, First and Second.
        assertTrue(AppDriver.idleUntil(() -> spinner.getCount() == 2));
        for (int i = 0; i < 2; i++) {
            // Items are GroupF objects, and First is found by name, so the order of the two
            // entries is not assumed.
            if ("First".equals(((GroupF) spinner.getItemAtPosition(i)).getName())) spinner.setSelection(i);
        }
        click(again, R.id.btn_enter);
        // Asserted straight after the click with no idling, so entering sets the view model's
        // groupId synchronously, before the screen changes.
        assertEquals("u5g-first", again.getViewModel().groupId);
        assertTrue(AppDriver.idleUntil(() -> HomeDriver.screen(main) instanceof HomeFragment));
    }
}
