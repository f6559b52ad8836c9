/*
 * Robolectric tests of where SplashScreen sends the user. Each test starts signed out with an
 * empty database. With no earlier preferences the splash asks for sign-in and, once answered,
 * starts Main with user and group id extras. localStart instead writes the preferences of a device
 * already on local data, so the splash starts Main directly without those extras. Every test signs
 * the Firebase user out again afterwards.
 */
package com.velvalix.financialcontributions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import app.migration.FirebaseInstances;

import com.google.firebase.auth.FirebaseAuth;
import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.activity.SplashScreen;
import com.velvalix.financialcontributions.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher routes to sign-in and cloud mode, to the password lock, or straight to Main. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshStart() throws InterruptedException {
        // Signs out before each test so that no user from an earlier test changes the routing.
        FirebaseAuth.getInstance().signOut();
        AppDriver.clearDatabase(app);
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** Local data was chosen before (version 54 ran), so no sign-in; the lock settings decide. */
    static void localStart(Application app, boolean lockOn, boolean passwordCreated) {
        // commit writes synchronously, so the preferences are in place before the test builds
        // SplashScreen. Call this only before the splash is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("version_code", 54)
                .putBoolean(app.getString(R.string.pref_using_firebase), false)
                .putBoolean(app.getString(R.string.password_enabled_key), lockOn)
                .putBoolean("isPasswordCreated", passwordCreated).putString("password", "1234")
                .putString("recoveryEmail", "owner@mail.example").commit();
    }

    @Test
    public void emptyDatabaseSignsInAndOpensMainInCloudModeWithADefaultGroup() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Passes false where the cancelled test below passes true. The assert requires that a
        // started-for-result intent was there to answer.
        assertTrue(AppDriver.answerStartedForResult(splash, false));
        Intent next = AppDriver.nextStarted(splash);
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        // The user id extra must be the uid of the user the sign-in just created.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), next.getStringExtra("user id extra"));
        // The group id extra must name a Groups document that already exists in Firestore.
        assertTrue(AppDriver.await(FirebaseInstances.firestore.collection("Groups")
                .document(next.getStringExtra("group id extra")).get()).exists());
        Main main = (Main) AppDriver.launch(next);
        assertTrue(main.getMainViewModel().isCloudMode);
    }

    @Test
    public void cancelledSignInOpensNothing() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(AppDriver.answerStartedForResult(splash, true));
        // After the cancel the splash must finish and start no activity.
        assertTrue(AppDriver.idleUntil(splash::isFinishing));
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void lockOffOpensMainOfflineOnHome() throws Exception {
        // Lock off with a password already created: the lock setting alone decides, so no lock
        // screen is shown.
        localStart(app, false, true);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = AppDriver.nextStarted(splash);
        // No user id extra means Main runs offline, which the isCloudMode check below confirms.
        assertFalse(next.hasExtra("user id extra"));
        Main main = (Main) AppDriver.launch(next);
        assertFalse(main.getMainViewModel().isCloudMode);
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        // The navigation host's primary fragment is the screen on show, which must be
        // HomeFragment.
        Fragment shown = ((NavHostFragment) host).getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof HomeFragment);
    }
}
