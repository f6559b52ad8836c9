/*
 * Turns the result of a contributions query into a new list of ContributionF objects and sets it
 * on a LiveData, replacing the previous value.
 */
package app.firestore.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// ─── Contribution / Instalment loaders ───────────────────────────────────────

public final class ContributionsLoader implements OnCompleteListener<QuerySnapshot> {

    public ContributionsLoader(MutableLiveData liveData) {
        this.contributionsFLiveData = liveData;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            List<DocumentSnapshot> collection = task.getResult().getDocuments();
            ArrayList result = new ArrayList<>();
            Iterator<DocumentSnapshot> iter = collection.iterator();
            DocumentSnapshot document;
            ContributionF contribution;
            while (iter.hasNext()) {
                document = iter.next();
                // Documents that map to null are skipped. Each other document gets its Firestore
                // document id as its contribution id, which ContributionDeleteHandler later uses
                // to address the document in Groups/<groupId>/C.
                contribution = document.toObject(ContributionF.class);
                if (contribution != null) {
                    contribution.setContributionId(document.getId());
                    result.add(contribution);
                }
            }

            // setValue must be called on the main thread. On a failed task nothing is set, so
            // observers keep the earlier list.
            contributionsFLiveData.setValue(result);
        }
    }

    public final MutableLiveData contributionsFLiveData;
}
