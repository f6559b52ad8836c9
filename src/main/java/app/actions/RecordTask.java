package app.actions;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import app.checks.NullChecks;
import app.firestore.repository.RepositoryFirestore;
import app.ui.UiTask;

import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;
import com.velvalix.financialcontributions.databases.sqliteDatabase.MemberAndNumberAndAmount;
import com.velvalix.financialcontributions.databases.sqliteDatabase.PurposeAndNumAndAmount;
import com.velvalix.financialcontributions.fragment.RecordFrag;

import java.util.Collections;
import java.util.List;

public final class RecordTask implements Runnable {
	
	/** Selects which action run() performs. */
	public final int kind;
	public final Object target;
	
	public RecordTask(Object object, int kind0) {
		
		kind = kind0;
		target = object;
	}
	
	@Override
	public final void run() {
		switch (kind) {
		case 0:
			((DatabaseTransaction) target).database.onQuery("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
			return;
		default:
		{
			RecordFrag recordFrag = (RecordFrag) target;
			NullChecks.checkParameter(recordFrag, "this$0");
			String purpose;
			if (recordFrag.getViewModel().useFirestore) {
				RepositoryFirestore repository = RepositoryFirestore.INSTANCE;
				String memberIdF = recordFrag.memberIdF;
				LiveData<List<MemberAndNumberAndAmount>> members = recordFrag.getViewModel().members;
				NullChecks.checkNotNull(members);
				recordFrag.memberName = repository.getMemberName(memberIdF, members);
				String purposeIdF = recordFrag.purposeIdF;
				LiveData<List<PurposeAndNumAndAmount>> purposes = recordFrag.getViewModel().purposes;
				NullChecks.checkNotNull(purposes);
				PurposeAndNumAndAmount correctPurpose = repository.getPurposeById(purposeIdF, purposes);
				NullChecks.checkNotNull(correctPurpose);
				purpose = correctPurpose.getName();
			} else {
				int memberId = recordFrag.memberId;
				LiveData<List<MemberAndNumberAndAmount>> members = recordFrag.getViewModel().members;
				NullChecks.checkNotNull(members);
				Object memberValue = members.getValue();
				NullChecks.checkNotNull(memberValue);
				List memberList = (List) memberValue;
				Member correctMember = ((MemberAndNumberAndAmount) memberList.get(memberList.indexOf(new MemberAndNumberAndAmount(memberId))))
						.getMember();
				NullChecks.checkExpression(correctMember, "mList[mList.indexOf(Memb…Amount(memberId))].member");
				String name = correctMember.getName();
				NullChecks.checkExpression(name, "getMemberWithId(memberId, allMembers).name");
				recordFrag.memberName = name;
				int purposeId = recordFrag.purposeId;
				LiveData<List<PurposeAndNumAndAmount>> purposes = recordFrag.getViewModel().purposes;
				NullChecks.checkNotNull(purposes);
				Object purposeValue = purposes.getValue();
				NullChecks.checkNotNull(purposeValue);
				List purposeList = (List) purposeValue;
				purpose = ((PurposeAndNumAndAmount) purposeList.get(purposeList.indexOf(new PurposeAndNumAndAmount(purposeId))))
						.getName();
				NullChecks.checkExpression(purpose, "getContributionPurposeWi…poseId, allPurposes).name");
			}
			recordFrag.purposeName = purpose;
			Activity activity = recordFrag.getActivity();
			if (activity != null) {
				activity.runOnUiThread(new UiTask(recordFrag, 3));
			}
			return;
		}
		}
	}
}
