/*
 * Sends two mails through GmailSender to an in-process GreenMail SMTPS server and checks that the
 * second message carries only its own body. It also offers two static helpers that
 * PasswordLockTest reuses. The test replaces the JVM-wide default SSLContext with the one from
 * trustAll before sending and restores it in finally. pointSettingsAt writes the server's host and
 * dynamic port into the preferences that GmailSender reads.
 */
package app.migration;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.velvalix.financialcontributions.R;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/** Mails through GmailSender to a local SMTPS server; helpers for the forgotten-password test. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the local SMTPS server needs the JDK's TLS
public class GmailSenderTest {
    @Test
    public void aSecondMailHoldsOnlyItsOwnBody() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // dynamicPort picks a free port, so the port is only known after start and has to be
        // written into the preferences on each run.
        GreenMail server = new GreenMail(ServerSetupTest.SMTPS.dynamicPort());
        // Captured before any change, so the finally block can put the process-wide default back
        // for the tests that run afterwards.
        SSLContext original = SSLContext.getDefault();
        server.start();
        try {
            SSLContext.setDefault(trustAll());
            // Registers the account whose login and password the sender built below authenticates
            // with.
            server.setUser("sender@mail.example", "sender@mail.example", "secret");
            pointSettingsAt(app, server);
            GmailSender sender = new GmailSender(app, "sender@mail.example", "secret");
            sender.sendMail("one", "first body", "sender@mail.example", "owner@mail.example");
            sender.sendMail("two", "second body", "sender@mail.example", "owner@mail.example");
            // Index 1 is the second mail received; the check fails if the first body leaked into
            // it.
            String second = GreenMailUtil.getBody(server.getReceivedMessages()[1]);
            assertTrue(second.contains("second body") && !second.contains("first body"));
        } finally {
            SSLContext.setDefault(original);
            server.stop();
        }
    }

    /** A TLS context that trusts the local server's own certificate. */
    public static SSLContext trustAll() throws Exception {
        SSLContext trustAll = SSLContext.getInstance("TLS");
        trustAll.init(null, new TrustManager[]{new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) {}
            public void checkServerTrusted(X509Certificate[] chain, String authType) {}
            public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
        }}, null);
        return trustAll;
    }

    /** Points GmailSender's host and port settings at the local server. */
    public static void pointSettingsAt(Context context, GreenMail server) {
        // commit writes synchronously, so both values are in place before the test goes on to
        // send.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_key_smtp_host), "127.0.0.1")
                .putString(context.getString(R.string.pref_key_smtp_port), String.valueOf(server.getSmtps().getPort()))
                .commit();
    }
}
