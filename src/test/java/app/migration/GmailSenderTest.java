package app.migration;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.icegreen.greenmail.util.GreenMail;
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

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the local SMTPS server's socket factory needs the JDK's TLS
public class GmailSenderTest {
    /** The SMTP host and port come from the settings; the local server's certificate is trusted. */
    @Test
    public void mailGoesToTheSmtpServerOfTheSettings() throws Exception {
        GreenMail server = new GreenMail(ServerSetupTest.SMTPS.dynamicPort());
        SSLContext original = SSLContext.getDefault();
        SSLContext trustAll = trustAll();
        server.start();
        try {
            SSLContext.setDefault(trustAll);
            server.setUser("sender@mail.example", "sender@mail.example", "secret");
            Context context = RuntimeEnvironment.getApplication();
            pointSettingsAt(context, server);
            new GmailSender(context, "sender@mail.example", "secret")
                    .sendMail("Your password", "The password is 1234", "sender@mail.example", "member@mail.example");
            jakarta.mail.internet.MimeMessage[] received = server.getReceivedMessages();
            assertEquals(1, received.length);
            assertEquals("Your password", received[0].getSubject());
            assertEquals("member@mail.example", received[0].getAllRecipients()[0].toString());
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
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_key_smtp_host), "127.0.0.1")
                .putString(context.getString(R.string.pref_key_smtp_port), String.valueOf(server.getSmtps().getPort()))
                .commit();
    }
}
