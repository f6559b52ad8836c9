/*
 * Finds the members who have not contributed to a purpose. run() queries the database for the
 * contributor ids of the view model's id, removes those members from the given list, and posts the
 * result to a MutableLiveData. Because postValue hands the value to the main thread, run() can be
 * called from a background thread.
 */
package app.actions;

import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.ContextIdViewModel;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;

import java.util.ArrayList;
import java.util.List;

public final class QueryTask implements Runnable {
	
	public final int kind;
	public final Object target;
	public final Object first;
	public final Object second;
	
	public QueryTask(Object target,Object first,Object second,int kind) {
		
		this.kind = kind;
		this.target = target;
		this.first = first;
		this.second = second;
	}
	
	@Override
	public final void run() {
		
		{
			
			ContextIdViewModel contextViewModel = (ContextIdViewModel) target;
			// allMembers is a raw List, and the filter treats each of its elements as a Member.
			List allMembers = (List) first;
			androidx.lifecycle.MutableLiveData nonContributors = (androidx.lifecycle.MutableLiveData) second;
			Intrinsics.checkNotNullParameter(contextViewModel, "this$0");
			Intrinsics.checkNotNullParameter(allMembers, "$allMembers");
			Intrinsics.checkNotNullParameter(nonContributors, "$nonContributors");
			AppDatabase databaseRe = AppDatabase.getDatabaseInstance(contextViewModel.context);
			List<Integer> membersWhoContribute = databaseRe.
					getContributionDao().
					getMembersWhoHveContributedFrPurpose(contextViewModel.id);
			Intrinsics.checkNotNullExpressionValue(membersWhoContribute, "hveContributedFrPurpose");
			nonContributors.postValue(filterNonContributors(membersWhoContribute, allMembers));
		}
	}

	/** The members whose local id is not among the contributors' ids. */
	private static List<Member> filterNonContributors(List<Integer> contributorIds, List<Member> members) {
		List<Member> nonContributors = new ArrayList<>();
		for (Member member : members) {
			// contains is a linear search, so filtering costs members times contributors; for
			// example, members with ids 1, 2 and 3 and contributor ids [2] give the members 1 and
			// 3.
			if (!contributorIds.contains(member.getMemberId())) {
				nonContributors.add(member);
			}
		}
		return nonContributors;
	}
}
