/*
 * Robolectric tests that drive Main through its drawer and dialogs. They cover copying the group
 * id in cloud mode, the offer to move offline data to Firestore and that offer surviving
 * recreation, and opening the settings and terms screens. HomeDriver.pick selects a drawer item
 * and returns the fragment it shows, while AppDriver answers sign-in results and waits on tasks.
 * The tests share the application's default preferences and local database, so each one first
 * resets the state it relies on.
 */
package com.velvalix.financialcontributions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import app.migration.FirebaseInstances;

import app.records.SettingsFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;
import com.velvalix.financialcontributions.fragment.SettingsFrag;
import com.velvalix.financialcontributions.fragment.TermsAndConditionsFrag;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The drawer of the main window, settings and terms, the move to online storage. */
@RunWith(RobolectricTestRunner.class)
public class MainWindowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void cloudDrawerShowsTheEmailAndCopiesTheGroupId() {
        // The three extras start Main for a cloud group; the nav header shows the e-mail, and the
        // copy action builds the clip from the group id.
        Intent cloud = new Intent(app, Main.class).putExtra("user id extra", "u1")
                .putExtra("group id extra", "g1").putExtra("user email extra", "me@mail.example");
        Main main = Robolectric.buildActivity(Main.class, cloud).setup().get();
        assertEquals("me@mail.example", main.navHeaderBinding.tvEmail.getText().toString());
        HomeDriver.pick(main, R.id.action_copy_group_id);
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // The clip is the prefix "GroupId: " followed by the id, here g1.
        assertEquals("GroupId: g1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void offlineMainOffersOnlineStorageThenMovesTheDataThereOnce() throws Exception {
        // Signing out first makes the sign-in flow below start with no current user.
        FirebaseAuth.getInstance().signOut();
        AppDriver.clearDatabase(app);
        // The insert runs on its own thread and is joined, so Ann exists in the database before
        // Main starts.
        Thread insert = new Thread(() -> AppDatabase.getDatabaseInstance(app).getMemberDao()
                .insertMember(new Member("Ann", "", null, "", "")));
        insert.start();
        insert.join();
        // version_code is stored before launch; both offer tests set the same value.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("version_code", 54).commit();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // Ann's row calls Picasso; Robolectric creates providers lazily
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Advances the main looper by three seconds of fake time so that the offer dialog has
        // appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // go ahead
        assertTrue(AppDriver.answerStartedForResult(main, true)); // sign-in cancelled, then tried again
        // The group count is taken before the move, so the last check can show that exactly one
        // group was added.
        int groups = AppDriver.await(FirebaseInstances.firestore.collection("Groups").get()).size();
        HomeDriver.pick(main, R.id.action_switch_to_online_storage);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.answerStartedForResult(main, false));
        // After the move, Main starts itself again with cloud extras, and the user id extra must
        // be the signed-in Firebase uid.
        Intent cloud = AppDriver.nextStarted(main);
        String group = cloud.getStringExtra("group id extra");
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), cloud.getStringExtra("user id extra"));
        // Ann, the only local member, is read back from the new group's M collection.
        assertEquals("Ann", AppDriver.await(FirebaseInstances.firestore.collection("Groups/" + group + "/M").get())
                .getDocuments().get(0).get("name"));
        assertEquals(groups + 1, AppDriver.await(FirebaseInstances.firestore.collection("Groups").get()).size());
        // Signing out again leaves no user for the tests that follow.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void theOfferStillAnswersAfterTheWindowIsRecreated() throws Exception {
        AppDriver.clearDatabase(app);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("version_code", 54).commit();
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Recreation replaces the first Main while the offer is showing; the checks below show
        // that the new instance is the one that reacts.
        controller.recreate();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // not interested
        // idle runs the reaction posted by the neutral button before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog rejected = ShadowDialog.getLatestDialog(); // the recreated window answers
        // A different dialog must now be showing; the reference comparison shows it is not the
        // offer itself.
        assertTrue(rejected != offer && rejected.isShowing());
    }

    @Test
    public void settingsShowTheirPreferences() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        SettingsFrag settings = (SettingsFrag) HomeDriver.pick(main, R.id.action_settings);
        SettingsFragment preferences = (SettingsFragment)
                settings.getChildFragmentManager().findFragmentById(R.id.child_settings_frag);
        // The preference list fills in later, so the test waits until it has rows before reading
        // their texts.
        AppDriver.idleUntil(() -> preferences.getListView().getChildCount() > 0);
        assertTrue(AppDriver.texts(preferences.getListView()).contains(app.getString(R.string.pref_title_password_enabled)));
    }

    @Test
    public void policyShowsTheTerms() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        TermsAndConditionsFrag terms = (TermsAndConditionsFrag) HomeDriver.pick(main, R.id.policy);
        WebView web = terms.getView().findViewById(R.id.web);
        // The terms come from a bundled asset loaded into the WebView, and the shadow records the
        // last URL loaded.
        assertEquals("file:///android_asset/FcontributionsPolicy.html", shadowOf(web).getLastLoadedUrl());
    }
}
