/*
 * Mirrors a Firestore member query into a local list by applying each added, modified or removed
 * document change at its reported index. Documents are converted with
 * RepositoryFirestore.documentToMemberAmount. After every event without an error, that same list
 * is set on a LiveData. The list given to the constructor is changed in place, so it must match
 * the listener's earlier state.
 */
package app.firestore.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Iterator;
import java.util.List;

// ─── Members list listener ───────────────────────────────────────────────────

public final class MemberListUpdater implements EventListener {

    @SuppressWarnings("unchecked")
    public MemberListUpdater(MutableLiveData liveData, List allMembers) {
        this.membersLiveData     = liveData;
        this.currentAllMembers   = allMembers;
    }

    @Override
    public final void onEvent(Object snapshotObj, FirebaseFirestoreException it) {
        // An event carrying an error changes nothing and sets no value.
        if (it != null) return;
        QuerySnapshot snapshot = (QuerySnapshot)snapshotObj;
        if (snapshot != null) {
            Iterator iter = snapshot.getDocumentChanges().iterator();
            while (iter.hasNext()) {
                Object element = iter.next();
                DocumentChange change = (DocumentChange)element;
                // 0 = added, 1 = modified, 2 = removed
                switch (change.getType().ordinal()) {
                    case 0:
                        currentAllMembers.add(change.getNewIndex(), RepositoryFirestore.documentToMemberAmount(change));
                        break;
                    case 1:
                        // Documents that did not move are replaced in place. Moved ones are
                        // removed at the old index before being inserted at the new one, matching
                        // how Firestore counts the new index.
                        if (change.getOldIndex() == change.getNewIndex()) {
                            currentAllMembers.set(change.getOldIndex(), RepositoryFirestore.documentToMemberAmount(change));
                        } else {
                            currentAllMembers.remove(change.getOldIndex());
                            currentAllMembers.add(change.getNewIndex(), RepositoryFirestore.documentToMemberAmount(change));
                        }
                        break;
                    case 2:
                        currentAllMembers.remove(change.getOldIndex());
                }
            }
        }
        // setValue, unlike postValue, must be called on the main thread.
        membersLiveData.setValue(currentAllMembers);
    }

    public final MutableLiveData membersLiveData;
    public final List currentAllMembers;
}
