/*
 * Keeps a local list of expenses in step with a Firestore query listener by applying each document
 * change at the index Firestore reports, then posts the list to a LiveData. The list passed in is
 * the shared state: it is changed in place and the same object is posted each time. It must
 * therefore start out matching the listener's earlier snapshots, which means empty before the
 * first event.
 */
package app.firestore.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ExpenseF;

import java.util.Iterator;
import java.util.List;

// ─── Expense list listener ───────────────────────────────────────────────────

public final class ExpenseListUpdater implements EventListener {

    public ExpenseListUpdater(MutableLiveData liveData, List localList) {
        this.expenseListLiveData = liveData;
        this.expenseList         = localList;
    }

    @Override
    public final void onEvent(Object snapshotObj,
                           FirebaseFirestoreException exception) {
        // An error event returns without posting, so observers keep the last list.
        if (exception != null) return;
        QuerySnapshot snapshot = (QuerySnapshot)snapshotObj;
        if (snapshot != null) {
            Iterable<DocumentChange> changes = snapshot.getDocumentChanges();
            if (changes != null) {
                Iterator iter = changes.iterator();
                while (iter.hasNext()) {
                    Object element = iter.next();
                    DocumentChange change = (DocumentChange)element;
                    // 0 = added, 1 = modified, 2 = removed
                    switch (change.getType().ordinal()) {
                        case 0:
                            ExpenseF exp = RepositoryFirestore.documentToExpense(change);
                            expenseList.add(change.getNewIndex(), exp);
                            break;
                        case 1:
                            // A change whose position moved is first removed at its old index,
                            // because the new index counts positions after that removal. For
                            // example, old 3 and new 1 removes item 3 and inserts the new value at
                            // 1.
                            if (change.getOldIndex() == change.getNewIndex()) {
                                ExpenseF expense = RepositoryFirestore.documentToExpense(change);
                                expenseList.set(change.getOldIndex(), expense);
                            } else {
                                expenseList.remove(change.getOldIndex());
                                expenseList.add(change.getNewIndex(), RepositoryFirestore.documentToExpense(change));
                            }
                            break;
                        case 2:
                            expenseList.remove(change.getOldIndex());
                    }
                }
            }
        }
        // The list is posted even when the snapshot is null, in which case it is unchanged.
        expenseListLiveData.postValue(expenseList);
    }

    public final MutableLiveData expenseListLiveData;
    public final List expenseList;
}
