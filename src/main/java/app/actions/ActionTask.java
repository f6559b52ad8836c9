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
	public final Object s;

	public ActionTask(Object object, Object first0, Object s1, int kind0) {
		
		kind = kind0;
		target = object;
		first = first0;
		s = s1;
	}
	
	@Override
	public void run() {
		
			int now = kind;
			switch (now) {

			default :
				Registration registration = (Registration) target;
				String password = (String) first;
				String emailAddress = (String) s;
				Intrinsics.checkNotNullParameter(registration, "this$0");
				Intrinsics.checkNotNullParameter(password, "$password");
				Intrinsics.checkNotNullParameter(emailAddress, "$emailAddress");
				SharedPreferences.Editor passwordEditor = PreferenceManager
						.getDefaultSharedPreferences(registration.getBaseContext())
						.edit();
				passwordEditor.putString("password", password);
				passwordEditor.putString("recoveryEmail", emailAddress);
				passwordEditor.putBoolean("isPasswordCreated", true);
				passwordEditor.putBoolean(registration.getString(R.string.password_enabled_key), true);
				passwordEditor.apply();
				break;

		}
	}

}
