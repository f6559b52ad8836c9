/*
 * Mirrors a Firestore purpose query into a local list of PurposeAndNumAndAmount by applying each
 * document change at the index Firestore reports. Documents are converted with
 * RepositoryFirestore.documentToPurposeAmount. After each event without an error, the same list
 * object is set on the LiveData. The list passed in is changed in place and must begin matching
 * the listener's prior snapshots, so an empty list fits a fresh listener.
 */
package app.firestore.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.velvalix.financialcontributions.databases.sqliteDatabase.PurposeAndNumAndAmount;

import java.util.Iterator;
import java.util.List;

// ─── Purpose list listener ───────────────────────────────────────────────────

public final class PurposeListUpdater implements EventListener {

    @SuppressWarnings("unchecked")
    public PurposeListUpdater(MutableLiveData liveData, List allPurposes) {
        this.purposesLiveData   = liveData;
        this.currentAllPurpose  = allPurposes;
    }

    @Override
    public final void onEvent(Object snapshotObj, FirebaseFirestoreException it) {
        // An error stops the event before any list change or LiveData update.
        if (it != null) {
            return;
        } else {
            QuerySnapshot snapshot = (QuerySnapshot)snapshotObj;
            if (snapshot != null) {
                Iterator iter = snapshot.getDocumentChanges().iterator();
                while (iter.hasNext()) {
                    Object element = iter.next();
                    DocumentChange change = (DocumentChange)element;
                    // 0 = added, 1 = modified, 2 = removed
                    switch (change.getType().ordinal()) {
                        case 0:
                            PurposeAndNumAndAmount purpose = RepositoryFirestore.documentToPurposeAmount(change);
                            currentAllPurpose.add(change.getNewIndex(), purpose);
                            break;
                        case 1:
                            // When the old and new index differ, removal comes before insertion,
                            // since the new index is counted with the document already taken out.
                            // For example, old 0 and new 2 on the list [a, b, c] gives [b, c, a].
                            if (change.getOldIndex() == change.getNewIndex()) {
                                PurposeAndNumAndAmount modified = RepositoryFirestore.documentToPurposeAmount(change);
                                currentAllPurpose.set(change.getOldIndex(), modified);
                            } else {
                                currentAllPurpose.remove(change.getOldIndex());
                                currentAllPurpose.add(change.getNewIndex(), RepositoryFirestore.documentToPurposeAmount(change));
                            }
                            break;
                        case 2:
                            currentAllPurpose.remove(change.getOldIndex());
                    }
                }
            }
            // The list is set even when the snapshot is null. setValue must be called on the main
            // thread.
            purposesLiveData.setValue(currentAllPurpose);
        }
    }

    public final MutableLiveData purposesLiveData;
    public final List<PurposeAndNumAndAmount> currentAllPurpose;
}
