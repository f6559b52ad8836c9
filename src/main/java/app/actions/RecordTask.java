/*
 * Resolves the member and purpose names for a RecordFrag and stores them on the fragment, then
 * posts a UiTask of kind 3 to the UI thread. In cloud mode the names come from Firestore
 * repository lookups; otherwise they come from local lists. Because the purposes are read from the
 * database, run() belongs on a background thread.
 */
package app.actions;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;
import app.firestore.repository.RepositoryFirestore;
import app.ui.UiTask;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;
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
		default:
		{
			RecordFrag recordFrag = (RecordFrag) target;
			Intrinsics.checkNotNullParameter(recordFrag, "this$0");
			String purpose;
			// Cloud mode looks up both names by the string ids memberIdF and purposeIdF, while
			// local mode uses the int ids memberId and purposeId.
			if (recordFrag.getRecordViewModel().isCloudMode) {
				RepositoryFirestore repository = RepositoryFirestore.INSTANCE;
				String memberIdF = recordFrag.memberIdF;
				LiveData<List<MemberAndNumberAndAmount>> members = recordFrag.getRecordViewModel().members;
				Intrinsics.checkNotNull(members);
				recordFrag.memberName = repository.getMemberName(memberIdF, members);
				String purposeIdF = recordFrag.purposeIdF;
				LiveData<List<PurposeAndNumAndAmount>> purposes = recordFrag.getRecordViewModel().purposes;
				Intrinsics.checkNotNull(purposes);
				PurposeAndNumAndAmount correctPurpose = repository.getPurposeById(purposeIdF, purposes);
				// If no purpose matches purposeIdF, this check throws instead of reading a null
				// name.
				Intrinsics.checkNotNull(correctPurpose);
				purpose = correctPurpose.getName();
			} else {
				int memberId = recordFrag.memberId;
				LiveData<List<MemberAndNumberAndAmount>> members = recordFrag.getRecordViewModel().members;
				Intrinsics.checkNotNull(members);
				Object memberValue = members.getValue();
				Intrinsics.checkNotNull(memberValue);
				List memberList = (List) memberValue;
				// indexOf finds the entry through a probe object built from the id alone, so it
				// relies on the element type's equals. An id that is not in the list gives -1, and
				// get then throws.
				Member correctMember = ((MemberAndNumberAndAmount) memberList.get(memberList.indexOf(new MemberAndNumberAndAmount(memberId))))
						.getMember();
				Intrinsics.checkNotNullExpressionValue(correctMember, "mList[mList.indexOf(Memb…Amount(memberId))].member");
				String name = correctMember.getName();
				Intrinsics.checkNotNullExpressionValue(name, "getMemberWithId(memberId, allMembers).name");
				recordFrag.memberName = name;
				int purposeId = recordFrag.purposeId;
				// The purposes LiveData holds no value until the Purposes tab has been shown; this
				// runs on the disk thread, so the list is read from the database instead.
				Object purposeValue = AppDatabase.getDatabaseInstance(recordFrag.requireContext())
						.getContributionPurposeDao().getAllContributionPurposes();
				List purposeList = (List) purposeValue;
				// Uses the same id-only probe lookup as for the member, this time against the
				// purpose list just read from the database.
				purpose = ((PurposeAndNumAndAmount) purposeList.get(purposeList.indexOf(new PurposeAndNumAndAmount(purposeId))))
						.getName();
				Intrinsics.checkNotNullExpressionValue(purpose, "getContributionPurposeWi…poseId, allPurposes).name");
			}
			recordFrag.purposeName = purpose;
			Activity activity = recordFrag.getActivity();
			// A detached fragment has no activity, so the UI update is skipped, but the names stay
			// stored on the fragment.
			if (activity != null) {
				activity.runOnUiThread(new UiTask(recordFrag, 3));
			}
			return;
		}
		}
	}
}
