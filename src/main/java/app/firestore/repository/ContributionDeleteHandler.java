/*
 * Deletes a contribution from Firestore once a query for its related documents completes, and
 * reports the outcome through a LiveData. The query results and the contribution's own document
 * under Groups/<groupId>/C are collected in one write batch. The member and purpose documents for
 * the contribution are updated directly: their amount is lowered by the given amount and their
 * count by one, and these updates are sent before the batch commits. An instance must be
 * registered as the completion listener of that query. The LiveData receives false if the query
 * fails or returns too many results; otherwise it receives the batch's commit result.
 */
package app.firestore.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.MemberF;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.PurposeF;

import java.util.List;

import app.migration.FirebaseInstances;

public final class ContributionDeleteHandler implements OnCompleteListener<QuerySnapshot> {

    /**
     * Keeps the LiveData, contribution and group id for use when the query completes. None are
     * checked here; a null group id only skips the writes under Groups.
     */
    @SuppressWarnings("unchecked")
    public ContributionDeleteHandler(MutableLiveData isDeleteSuccessful, ContributionF contribution, String groupId) {
        this.isDeleteSuccessful = isDeleteSuccessful;
        this.contribution = contribution;
        this.groupId            = groupId;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            QuerySnapshot snapshot = task.getResult();
            List<DocumentSnapshot> documents;
            if (snapshot != null) {
                documents = snapshot.getDocuments();
            } else {
                documents = null;
            }
            // A result of 497 or more documents posts false and writes nothing. A result of 496
            // proceeds, giving at most 497 deletes once the contribution document is added.
            if (documents.size() > 496) {
                isDeleteSuccessful.postValue(Boolean.FALSE);
            } else {
                FirebaseFirestore db = FirebaseInstances.firestore;
                // Deletes are collected in one batch so that all of them are committed in a
                // single write.
                WriteBatch batch = db.batch();

                // Queue a delete for each fetched document
                for (DocumentSnapshot document : documents) {
                    batch.delete(document.getReference());
                }

                CollectionReference collection;
                DocumentReference reference;
                String documentId;
                // The contribution's own document is deleted only when both its id and the group
                // id are non-null. For example, group "g1" gives the collection path Groups/g1/C.
                if ((documentId = this.contribution.getContributionId()) != null) {
                    if (this.groupId != null) {
                        collection = FirebaseInstances.firestore.collection("Groups/" + this.groupId + '/' + "C");
                    } else {
                        collection = null;
                    }

                    if (collection != null) {
                        reference = collection.document(documentId);
                        batch.delete(reference);
                    }
                }

                if ((documentId = this.contribution.getMemberId()) != null) {
                    if (this.groupId != null) {
                        collection = FirebaseInstances.firestore.collection("Groups/" + this.groupId + '/' + "M");
                    } else {
                        collection = null;
                    }

                    if (collection != null) {
                        reference = collection.document(documentId);
                        // This update is sent at once rather than through the batch, so the posted
                        // result does not cover it. A given amount of 50 lowers the member amount
                        // by 50 and the member count by 1.
                        reference.update(MemberF.CREATOR.getMEMBER_AMOUNT_FIELD(), FieldValue.increment(0 - this.contribution.getGivenAmt()),
                                MemberF.CREATOR.getMEMBER_NUMBER_FIELD(), FieldValue.increment(-1L));
                    }
                }

                if ((documentId = this.contribution.getPurposeId()) != null) {
                    if (this.groupId != null) {
                        collection = FirebaseInstances.firestore.collection("Groups/" + this.groupId + '/' + "P");
                    } else {
                        collection = null;
                    }

                    if (collection != null) {
                        reference = collection.document(documentId);
                        // Applies the same adjustment as for the member to the purpose document
                        // under Groups/<groupId>/P, and is likewise outside the batch.
                        reference.update(PurposeF.CREATOR.getPURPOSE_AMOUNT_FIELD(), FieldValue.increment(0 - this.contribution.getGivenAmt()),
                                PurposeF.CREATOR.getPURPOSE_NUMBER_FIELD(), FieldValue.increment(-1L));
                    }
                }

                batch.commit().addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> commitTask) {
                        // Posts true only when the queued deletes committed, since a batch commits
                        // all of its writes or none.
                        isDeleteSuccessful.postValue(Boolean.valueOf(commitTask.isSuccessful()));
                    }
                });
            }
        } else {
            // A failed query posts false without making any write.
            isDeleteSuccessful.postValue(Boolean.FALSE);
        }
    }

    public final MutableLiveData isDeleteSuccessful;
    public final ContributionF contribution;
    public final String groupId;
}
