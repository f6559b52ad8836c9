/*
 * Robolectric tests of the password lock as reached from SplashScreen. They cover LogIn with a
 * wrong and a right password, Registration storing only a hash, and the forgotten-password mail
 * when it fails and when it succeeds. routed seeds the start state through
 * StartRoutingTest.localStart, builds SplashScreen and launches the activity it starts next, while
 * started reads the next activity an activity asked for. The mail tests reuse GmailSenderTest's
 * helpers to aim the sender at a local GreenMail server.
 */
package com.velvalix.financialcontributions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import androidx.preference.PreferenceManager;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.velvalix.financialcontributions.activity.LogIn;
import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.activity.Registration;
import com.velvalix.financialcontributions.activity.SplashScreen;


import javax.net.ssl.SSLContext;

import app.migration.GmailSenderTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The password lock lets the right password in, stores a new one, and mails a forgotten one. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the local SMTPS server needs the JDK's TLS
public class PasswordLockTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity routed(boolean passwordCreated) throws Exception {
        // The flag decides where the splash screen routes: true leads to LogIn and false to
        // Registration, as the casts in the tests show.
        StartRoutingTest.localStart(app, true, passwordCreated);
        return AppDriver.launch(AppDriver.nextStarted(Robolectric.buildActivity(SplashScreen.class).setup().get()));
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, so a refused log-in can be checked with
        // assertNull.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void logInOpensMainOnlyWithTheRightPassword() throws Exception {
        LogIn logIn = (LogIn) routed(true);
        // The test relies on localStart having stored 1234; 9999 must be refused with a toast and
        // no new activity.
        logIn.passwordField.setText("9999");
        logIn.findViewById(R.id.btn_log_in).performClick();
        assertNull(started(logIn));
        assertEquals(app.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes what it returns, so the next check sees only the start
        // from the second click.
        logIn.passwordField.setText("1234");
        logIn.findViewById(R.id.btn_log_in).performClick();
        assertEquals(Main.class.getName(), started(logIn));
    }

    @Test
    public void registrationStoresOnlyAHashThatLogInAccepts() throws Exception {
        Registration registration = (Registration) routed(false);
        registration.mPwd.setText("abcd");
        registration.mEmail.setText("me@mail.example");
        registration.findViewById(R.id.btn_register).performClick();
        assertEquals(Main.class.getName(), started(registration));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The hash appears in the preferences after Main has been started, so the test waits for
        // the key instead of reading it at once.
        assertTrue(AppDriver.idleUntil(() -> prefs.contains("passwordHash")));
        // No stored value under any key may contain the plain password, and that includes the
        // older plain "password" key.
        assertTrue(prefs.getAll().values().stream().noneMatch(value -> String.valueOf(value).contains("abcd")));
        // A fresh splash launch now routes to LogIn, which must accept the same password checked
        // against the stored hash.
        LogIn logIn = (LogIn) AppDriver.launch(AppDriver.nextStarted(Robolectric.buildActivity(SplashScreen.class).setup().get()));
        logIn.passwordField.setText("abcd");
        logIn.findViewById(R.id.btn_log_in).performClick();
        assertEquals(Main.class.getName(), started(logIn));
    }

    @Test
    public void aMailThatCannotBeSentIsReportedAsNotSent() throws Exception {
        GreenMail server = new GreenMail(ServerSetupTest.SMTPS.dynamicPort());
        server.start();
        GmailSenderTest.pointSettingsAt(app, server);
        // Stopping the server right after its port is saved leaves the settings pointing at a
        // closed port, so the send fails.
        server.stop(); // nothing listens on the port any more
        LogIn logIn = (LogIn) routed(true);
        logIn.findViewById(R.id.tv_forgot_password).performClick();
        // The failure is reported by a toast after the background task ends, so the test idles
        // until that text is the latest one.
        assertTrue(AppDriver.idleUntil(() -> app.getString(R.string.password_sent_error).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void forgottenPasswordIsMailedAndLeadsToANewOne() throws Exception {
        GreenMail server = new GreenMail(ServerSetupTest.SMTPS.dynamicPort());
        SSLContext original = SSLContext.getDefault();
        SSLContext trustAll = GmailSenderTest.trustAll();
        server.start();
        try {
            SSLContext.setDefault(trustAll);
            server.setUser("sender@mail.example", "sender@mail.example", "YOUR_MAIL_PASSWORD");
            GmailSenderTest.pointSettingsAt(app, server);
            LogIn logIn = (LogIn) routed(true);
            logIn.findViewById(R.id.tv_forgot_password).performClick();
            // Waits for both the delivered mail and the reset dialog fragment, since both arrive
            // only after the background send.
            assertTrue(AppDriver.idleUntil(() -> server.getReceivedMessages().length == 1
                    && logIn.getSupportFragmentManager().getFragments().size() > 0));
            // The recipient is the recoveryEmail preference that LogIn reads, set up here through
            // localStart.
            assertEquals("owner@mail.example", server.getReceivedMessages()[0].getAllRecipients()[0].toString());
            // The body must contain the eight-character password that LogIn generated and keeps in
            // generatedPassword for onResetPassword to compare against.
            assertTrue(GreenMailUtil.getBody(server.getReceivedMessages()[0]).contains("is: " + logIn.generatedPassword));
            AlertDialog reset = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Password sent by e-mail", ((EditText) reset.findViewById(R.id.et_password)).getHint().toString());
            ((EditText) reset.findViewById(R.id.et_password)).setText(logIn.generatedPassword);
            // Confirming the mailed password must lead to Registration, where a new password is
            // created.
            reset.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppDriver.idleUntil(() -> shadowOf(logIn).peekNextStartedActivity() != null);
            assertEquals(Registration.class.getName(), started(logIn));
        } finally {
            // Restores the JVM-wide default so the later tests use the normal TLS context again.
            SSLContext.setDefault(original);
            server.stop();
        }
    }
}
