package app.actions;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.checks.NullChecks;
import app.db.SqlQuery;
import app.events.AsyncListener;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.activity.Registration;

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

			case 0 :
				DatabaseTransaction transaction = (DatabaseTransaction) target;
				SqlQuery query = (SqlQuery) first;
				BindArgs bindArgs = (BindArgs) s;
				transaction.database.onQuery(query.getSql(), bindArgs.items);
				break;

			case 1 : 
				com.google.firebase.firestore.b_2 error = (com.google.firebase.firestore.b_2) s;
				AsyncListener statement = (AsyncListener) target;
				Object member = first;
				if (statement.muted)
					return;
				else
				{
					statement.listener.onEvent(member, error);
					return;
				}			

			default :
				Registration registration = (Registration) target;
				String password = (String) first;
				String emailAddress = (String) s;
				NullChecks.checkParameter(registration, "this$0");
				NullChecks.checkParameter(password, "$password");
				NullChecks.checkParameter(emailAddress, "$emailAddress");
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
