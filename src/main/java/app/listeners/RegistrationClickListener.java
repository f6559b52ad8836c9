package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.actions.ActionTask;
import app.migration.TaskExecutors;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.activity.Registration;

/**
 * Validates the registration form on a button click, then queues an ActionTask carrying the
 * password and email, opens Main and closes Registration.
 */
public final class RegistrationClickListener implements View.OnClickListener{
    public final Registration registration;

    public RegistrationClickListener(Registration registration) {
        this.registration = registration;
    }

    @Override
    public final void onClick(View view) {
        // The button stays disabled only on the success path; each failed check enables it again.
        view.setEnabled(false);

        // Get password from the mPwd TextView
        TextView mPwd = registration.mPwd;
        String passWord = String.valueOf(mPwd.getText());

        // Get email from the mEmail TextView
        TextView mEmail = registration.mEmail;
        String email = String.valueOf(mEmail.getText());

        // If the passWord field is empty, prompt user to fill it
        if (TextUtils.isEmpty(passWord)) {
            Toast.makeText(registration.getBaseContext(), R.string.password_ommited_prompt, Toast.LENGTH_SHORT).show();
            view.setEnabled(true);
        } else if (TextUtils.isEmpty(email)) {
            Toast.makeText(registration.getBaseContext(), R.string.email_ommited_prompt, Toast.LENGTH_SHORT).show();
            view.setEnabled(true);
        } else {
            // Main is started right after queueing, without waiting for the task to finish.
            TaskExecutors.getInstance().diskIO.execute(new ActionTask(registration, passWord, email, 2));
            registration.startActivity(new Intent(registration, Main.class));
            registration.finish();
        }

    }
}
