/*
 * Sends plain-text mail through an authenticated SMTP session that connects over SSL. The
 * constructor reads the host and port settings and builds the JavaMail Session with this object as
 * its Authenticator. The session calls getPasswordAuthentication for the stored user and password
 * when Transport connects. Each sendMail call rebuilds the shared message field as a new one-part
 * multipart, sets sender, subject and TO recipients, then sends. The method is synchronized, so
 * calls on one instance run one at a time.
 */
package app.migration;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.Address;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.velvalix.financialcontributions.R;

/**
 * Sends mail over SMTP with SSL. The SMTP host and port are settings (default SharedPreferences,
 * keys R.string.pref_key_smtp_host / pref_key_smtp_port); the host has no default, the port is 465.
 */
public final class GmailSender extends Authenticator {

    public final String user;
    public final String password;

    public Multipart message;
    public final Session session;

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        // JavaMail calls this while connecting because mail.smtp.auth is true; it hands back the
        // credentials given to the constructor.
        return new PasswordAuthentication(user, password);
    }

    public final synchronized void sendMail(String subject, String body, String sender, String recipients) throws Exception {

            try{
                message = new MimeMultipart();
                MimeMessage mMessage = new MimeMessage(this.session);

                DataHandler handler = new DataHandler(new ByteArrayDataSource(body.getBytes(StandardCharsets.UTF_8), "text/plain"));
                mMessage.setHeader("Sender", (new InternetAddress(sender)).toString());
                mMessage.setSubject(subject);
                mMessage.setDataHandler(handler);

                MimeBodyPart messageBodyPart = new MimeBodyPart();
                messageBodyPart.setText(body);

                message.addBodyPart(messageBodyPart);

                // The multipart's content type, which carries its boundary, becomes the MIME type
                // of the message body.
                mMessage.setDataHandler(new DataHandler(message, message.getContentType()));

                // waits until no other thread holds the multipart's lock
                synchronized (message) {}

                // A comma after the first character selects list parsing, so two comma-separated
                // addresses give two TO recipients. Otherwise the whole string is one address, and
                // a malformed one throws AddressException.
                if (recipients.indexOf(',') > 0) {
                    mMessage.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
                } else {
                    mMessage.setRecipients(Message.RecipientType.TO, new Address[] { new InternetAddress(recipients)});
                }

                // Transport.send connects with the message's session, authenticates, sends and
                // closes; any MessagingException reaches the caller.
                Transport.send(mMessage);

            }catch(Exception e){
                throw e;
            }

    }

    public GmailSender(Context context, String user, String password) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String host = prefs.getString(context.getString(R.string.pref_key_smtp_host), context.getString(R.string.pref_default_smtp_host));
        String port = prefs.getString(context.getString(R.string.pref_key_smtp_port), context.getString(R.string.pref_default_smtp_port));
        this.user = user;
        this.password = password;

        message= new MimeMultipart();

        Properties props = new Properties();
        props.setProperty("mail.transport.protocol", "");
        props.setProperty("mail.host", host);
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.port", port);
        // The SSL socket factory on the same port makes the connection encrypted from the start.
        // Fallback false forbids retrying on a plain socket, and quitwait false skips waiting for
        // the server's reply to QUIT.
        props.put("mail.smtp.socketFactory.port", port);
        props.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
        props.put("mail.smtp.socketFactory.fallback", "false");
        props.setProperty("mail.smtp.quitwait", "false");

        Session session = Session.getInstance(props, this);
        this.session = session;

    }



    /**
     * Read-only DataSource over a byte array held by reference. Each getInputStream starts a fresh
     * stream at the first byte, so the content can be read more than once.
     */
    public static final class ByteArrayDataSource implements DataSource {

        public final byte[] data;
        public String contentType;

        public ByteArrayDataSource(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }

        @Override
        public String getContentType() {
            String type = this.contentType;
            // A null type falls back to the generic binary type.
            return type != null ? type : "application/octet-stream";
        }

        @Override
        public InputStream getInputStream() throws IOException {
            return new ByteArrayInputStream(this.data);
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            throw new IOException("ByteArrayDataSource is read-only");
        }

        @Override
        public String getName() {
            return "ByteArrayDataSource";
        }

    }
}
