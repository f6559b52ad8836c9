/*
 * Removes from a list of members everyone who appears as the member of a contribution in a
 * completed query, then sets the reduced list on a LiveData. The list passed to the constructor is
 * changed in place, so the caller's list and the LiveData value are the same object.
 */
package app.firestore.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NonContributorsFilter implements OnCompleteListener {

    @SuppressWarnings("unchecked")
    public NonContributorsFilter(MutableLiveData liveData, List nonContributors) {
        this.nonContributorsLiveData = liveData;
        this.nonContributors          = nonContributors;
    }

    @Override
    public final void onComplete(Task it) {
        if (it.isSuccessful()) {
            List<DocumentSnapshot> documents = ((QuerySnapshot)it.getResult()).getDocuments();
            List<String> contributorIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documents, 10));
            Iterator<DocumentSnapshot> documentIterator = documents.iterator();

            while(documentIterator.hasNext()) {
                ContributionF contribution = documentIterator.next().toObject(ContributionF.class);
                // A document that maps to null adds a null id. That id matches a member whose
                // getMemberIdF is also null, since areEqual treats two nulls as equal.
                String memberId = contribution != null ? contribution.getMemberId() : null;
                contributorIds.add(memberId);
            }

            // Drop every member who has a contribution
            for (String contributorId : contributorIds) {
                // Only the first member with a matching id is removed for each contributor id. For
                // example, members A, B, C with contributions by B and B remove B once and leave
                // A, C.
                Iterator iter = this.nonContributors.iterator();
                Object element;
                while(true) {
                    if (!iter.hasNext()) {
                        element = null;
                        break;
                    }
                    element = iter.next();
                    if (Intrinsics.areEqual(((Member)element).getMemberIdF(), contributorId)) {
                        break;
                    }
                }

                Member member = (Member)element;
                if (member != null) {
                    this.nonContributors.remove(member);
                }
            }

            // A failed task leaves both the list and the LiveData as they were.
            this.nonContributorsLiveData.setValue(this.nonContributors);
        }
    }

    public final MutableLiveData nonContributorsLiveData;
    public final List nonContributors;
}
