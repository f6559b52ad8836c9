/*
 * Saves a password setup when run: the Registration activity's default preferences get a password
 * hash, the recovery email and two flags marking a password as enabled.
 */
package app.actions;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.activity.Registration;

import kotlin.jvm.internal.Intrinsics;

public final class ActionTask implements Runnable {

	public final int kind;
	public final Object target;
	public final Object first;
	public final Object second;

	public ActionTask(Object target, Object first, Object second, int kind) {
		
		this.kind = kind;
		this.target = target;
		this.first = first;
		this.second = second;
	}
	
	@Override
	public void run() {
		
			// Every kind value reaches the default branch, so target must be a Registration and
			// first and second must be Strings, or the casts throw.
			switch (kind) {

			default :
				Registration registration = (Registration) target;
				String password = (String) first;
				String emailAddress = (String) second;
				Intrinsics.checkNotNullParameter(registration, "this$0");
				Intrinsics.checkNotNullParameter(password, "$password");
				Intrinsics.checkNotNullParameter(emailAddress, "$emailAddress");
				SharedPreferences.Editor passwordEditor = PreferenceManager
						.getDefaultSharedPreferences(registration.getBaseContext())
						.edit();
				passwordEditor.putString("passwordHash", PasswordHash.create(password));
				// Only the hash is kept, and any plain value under "password" is dropped in the
				// same batch.
				passwordEditor.remove("password");
				passwordEditor.putString("recoveryEmail", emailAddress);
				passwordEditor.putBoolean("isPasswordCreated", true);
				passwordEditor.putBoolean(registration.getString(R.string.password_enabled_key), true);
				// apply writes in the background and reports no failure.
				passwordEditor.apply();
				break;

		}
	}

}
