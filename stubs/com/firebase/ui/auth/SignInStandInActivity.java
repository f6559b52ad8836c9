// Stand-in for FirebaseUI Auth (a sign-in service, not served here): the sign-in screen; it asks for an e-mail and signs a local user in (uid derived from the e-mail).
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** OK signs in and returns RESULT_OK; Cancel or Back returns RESULT_CANCELED. */
public class SignInStandInActivity extends Activity {
    static final String ACTION = "com.firebase.ui.auth.standin.SIGN_IN";
    /**
     * Kept only for the life of the process, so the first sign-in with an e-mail after each
     * process start counts as new. Firebase remembers accounts on its servers.
     */
    private static final Set<String> knownUids = new HashSet<>();

    private EditText emailInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText("Sign in with e-mail");
        root.addView(title);

        emailInput = new EditText(this);
        emailInput.setHint("E-mail");
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        root.addView(emailInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(v -> signIn());
        root.addView(ok);

        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        root.addView(cancel);

        setContentView(root);
    }

    private void signIn() {
        String email = emailInput.getText().toString().trim();
        if (email.isEmpty()) {
            emailInput.setError("Enter an e-mail");
            return;
        }
        String uid = uidOf(email);
        boolean newUser;
        synchronized (knownUids) {
            // add returns true only for a uid not seen before, and that becomes the new-user flag
            // in the result.
            newUser = knownUids.add(uid);
        }
        int at = email.indexOf('@');
        FirebaseAuth.getInstance().signInStandInUser(new FirebaseUser(uid, email, at > 0 ? email.substring(0, at) : email));
        Intent data = new Intent()
                .putExtra(IdpResponse.EXTRA_EMAIL, email)
                .putExtra(IdpResponse.EXTRA_NEW_USER, newUser);
        setResult(RESULT_OK, data);
        finish();
    }

    /** 28 hex characters of the SHA-256 of the lower-cased e-mail, so one e-mail always gives one uid. */
    private static String uidOf(String email) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 14; i++) b.append(String.format(Locale.ROOT, "%02x", hash[i]));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
