package app.actions;

import app.checks.NullChecks;
import app.db.SqlQuery;
import app.util.CoroutineLauncher;
import app.viewmodel.ContextIdViewModel;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;

import java.util.List;

public final class QueryTask implements Runnable {
	
	public final int kind;
	public final Object target;
	public final Object first;
	public final Object s;
	
	public QueryTask(Object object,Object first0,Object s1,int kind0) {
		
		kind = kind0;
		target = object;
		first = first0;
		s = s1;
	}
	
	@Override
	public final void run() {
		
		if(kind == 0) {
			DatabaseTransaction transaction = (DatabaseTransaction) target;
			SqlQuery query = (SqlQuery) first;
			BindArgs bindArgs = (BindArgs) s;
			transaction.database.onQuery(query.getSql(), bindArgs.items);
		}
		else {
			
			ContextIdViewModel contextViewModel = (ContextIdViewModel) target;
			List allMembers = (List) first;
			androidx.lifecycle.u_2 contributions = (androidx.lifecycle.u_2) s;
			NullChecks.checkParameter(contextViewModel, "this$0");
			NullChecks.checkParameter(allMembers, "$allMembers");
			NullChecks.checkParameter(contributions, "$nonContributors");
			AppDatabase databaseRe = AppDatabase.getDatabaseInstance(contextViewModel.context);
			List<Integer> membersWhoContribute = databaseRe.
					getContributionDao().
					getMembersWhoHveContributedFrPurpose(contextViewModel.id);
			NullChecks.checkExpression(membersWhoContribute, "hveContributedFrPurpose");
			contributions.j(CoroutineLauncher.filterNonContributors(membersWhoContribute, allMembers));
		}
	}
}
