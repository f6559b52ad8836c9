/*
 * Seeds a group at databaseVersion 0 with one member, plus the owner's groupsOwned entry, then
 * launches Main in cloud mode for that user and group. It expects Main to start
 * FireStoreOnboarding, the stored version to become 1 and the member to gain a dateCreated. It
 * then pages through the slides until the button shows the get-started text, and checks that the
 * last click finishes the activity.
 */
package com.velvalix.financialcontributions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.migration.FirebaseInstances;

import com.google.firebase.firestore.DocumentReference;
import com.velvalix.financialcontributions.activity.FireStoreOnboarding;
import com.velvalix.financialcontributions.activity.Main;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On a new version code Home migrates the user's old cloud group and shows the onboarding slides. */
@RunWith(RobolectricTestRunner.class)
public class CloudOnboardingTest {
    @Test
    public void firstRunMigratesAVersion0GroupAndShowsTheSlides() throws Exception {
        Map<String, Object> old = new HashMap<>();
        old.put("name", "Old");
        old.put("databaseVersion", 0);
        DocumentReference group = FirebaseInstances.firestore.document("Groups/u5old");
        AppDriver.await(group.set(old));
        AppDriver.await(FirebaseInstances.firestore.document("Users/u5m/groupsOwned/u5old").set(old));
        DocumentReference member = FirebaseInstances.firestore.document("Groups/u5old/M/ann");
        AppDriver.await(member.set(new HashMap<>(Map.of("name", "Ann"))));

        Main main = HomeDriver.launchCloud("u5m", "u5old", true);
        FireStoreOnboarding slides = (FireStoreOnboarding) AppDriver.launch(AppDriver.nextStarted(main));
        // Firestore reads whole numbers back as Long, so the stored version is compared with Long
        // 1; an Integer 1 would never be equal.
        assertTrue(AppDriver.idleUntil(() -> Long.valueOf(1).equals(AppDriver.await(group.get()).get("databaseVersion"))));
        assertNotNull(AppDriver.await(member.get()).get("dateCreated"));

        // Three clicks move from page 0 to page 3, the last page, where the button text changes.
        // The fourth click then finishes the activity.
        for (int page = 0; page < 3; page++) slides.binding.nextButton.performClick();
        AppDriver.idleUntil(() -> slides.currentPage == 3);
        assertEquals(main.getString(R.string.firestore_get_started), slides.binding.nextButton.getText().toString());
        slides.binding.nextButton.performClick();
        assertTrue(slides.isFinishing());
    }
}
