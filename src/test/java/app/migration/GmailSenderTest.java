/*
 * Helpers for a mail test against a local GreenMail server. trustAll gives an SSLContext for the
 * server's SMTPS connection. pointSettingsAt writes the host and port preferences before anything
 * is sent. The port is read from the running server, so the server must be started before
 * pointSettingsAt is called.
 */
package app.migration;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.icegreen.greenmail.util.GreenMail;
import com.velvalix.financialcontributions.R;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/** Helpers for the forgotten-password test, which mails through GmailSender to a local SMTPS server. */
public class GmailSenderTest {
    /** A TLS context that trusts the local server's own certificate. */
    public static SSLContext trustAll() throws Exception {
        SSLContext trustAll = SSLContext.getInstance("TLS");
        // Both check methods return without throwing and the accepted-issuer list is empty, so
        // this context accepts any certificate chain the local server presents.
        trustAll.init(null, new TrustManager[]{new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) {}
            public void checkServerTrusted(X509Certificate[] chain, String authType) {}
            public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
        }}, null);
        return trustAll;
    }

    /** Points GmailSender's host and port settings at the local server. */
    public static void pointSettingsAt(Context context, GreenMail server) {
        // commit, unlike apply, writes synchronously, so both values are stored before the caller
        // goes on to send.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_key_smtp_host), "127.0.0.1")
                .putString(context.getString(R.string.pref_key_smtp_port), String.valueOf(server.getSmtps().getPort()))
                .commit();
    }
}
