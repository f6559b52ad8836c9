package app.migration;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.Security;
import java.util.Properties;

import app.mail.MailAddress;
import app.mail.MailMessage;
import app.mail.MailSession;
import app.mail.MailTransport;
import app.mail.MultipartContent;
import app.mail.activation.ContentSource;
import app.mail.activation.DataContent;
import app.mail.mime.EmailAddress;
import app.mail.mime.MimeMailMessage;
import app.mail.mime.MimeMultipartContent;
import app.mail.mime.MimeTextPart;

public final class GmailSender extends android.support.v4.media.b_2 {

    public final String user;
    public final String password;

    public final MultipartContent message;
    public final MailSession session;

    static{
        Security.addProvider(new HarmonyJsseProvider());
    }

    public final synchronized void sendMail(String subject, String body, String sender, String recipients) throws Exception {

            try{
                MimeMailMessage mMessage = new MimeMailMessage(this.session);

                DataContent handler = new DataContent(new ByteArrayDataSource(body.getBytes(StandardCharsets.UTF_8), "text/plain"));
                mMessage.headers.setHeader("Sender", (new EmailAddress(sender)).toString());
                mMessage.setSubject(subject);
                mMessage.setDataHandler(handler);

                MimeTextPart messageBodyPart = new MimeTextPart();
                messageBodyPart.setText(body);

                message.addBodyPart(messageBodyPart);

                mMessage.setDataHandler(new DataContent(message, message.contentType));

                // waits until no other thread holds the multipart's lock
                synchronized (message) {}

                if (recipients.indexOf(',') > 0) {
                    mMessage.setRecipients(MailMessage.RecipientKind.TO, EmailAddress.parse(recipients, true, false));
                } else {
                    mMessage.setRecipients(MailMessage.RecipientKind.TO, new MailAddress[] { new EmailAddress(recipients)});
                }

                MailTransport.send(mMessage);

            }catch(Exception ignored){
            }

    }

    public GmailSender(String user, String password) {
        this.user = user;
        this.password = password;

        message= new MimeMultipartContent();

        Properties props = new Properties();
        props.setProperty("mail.transport.protocol", "");
        props.setProperty("mail.host", "");
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.port", "465");
        props.put("mail.smtp.socketFactory.port", "465");
        props.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
        props.put("mail.smtp.socketFactory.fallback", "false");
        props.setProperty("mail.smtp.quitwait", "false");

        MailSession session = MailSession.getDefaultInstance(props, this);
        this.session = session;

    }



    public static final class ByteArrayDataSource implements ContentSource {

        public final byte[] data;
        public String contentType;

        public ByteArrayDataSource(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }

        @Override
        public String getContentType() {
            String type = this.contentType;
            return type != null ? type : "application/octet-stream";
        }

        @Override
        public InputStream getInputStream() throws IOException {
            return new ByteArrayInputStream(this.data);
        }

        @Override
        public String getName() {
            return "ByteArrayDataSource";
        }

    }
}
