package app.firestore.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.mutation.DeleteMutation;
import com.google.firebase.firestore.model.mutation.Mutation;
import com.google.firebase.firestore.model.mutation.Precondition;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.MemberF;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.PurposeF;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.migration.FirebaseInstances;

/**
 * Deletes every document in a query result plus the contribution's own document in one client
 * write. It also decrements the running totals on the contribution's member and purpose.
 */
public final class ContributionDeleteHandler implements OnCompleteListener {

    @SuppressWarnings("unchecked")
    public ContributionDeleteHandler(MutableLiveData isDeleteSuccessful, ContributionF contribution, String groupId) {
        this.isDeleteSuccessful = isDeleteSuccessful;
        this.contribution = contribution;
        this.groupId            = groupId;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            QuerySnapshot snapshot = (QuerySnapshot)task.getResult();
            List<DocumentSnapshot> documents;
            if (snapshot != null) {
                documents = snapshot.getDocuments();
            } else {
                documents = null;
            }
            // More than 496 documents posts FALSE and writes nothing. 497 fetched documents
            // already fail, while 496 fetched documents plus the contribution itself make 497
            // mutations.
            if (documents.size() > 496) {
                isDeleteSuccessful.l(Boolean.FALSE);
            } else {
                FirebaseFirestore db = FirebaseInstances.firestore;
                db.ensureClientConfigured();
                // Deletes are collected as raw mutations so that all of them reach the client in a
                // single write call.
                List<Mutation> batchMutations = new ArrayList<>();

                // Queue a delete for each fetched document
                for (DocumentSnapshot document : documents) {
                    DocumentKey key = document.key;
                    FirebaseFirestore firestore = document.firestore;
                    Objects.requireNonNull(key);
                    // Every mutation must target the same Firestore instance as db. A document
                    // from another instance throws and aborts the delete before anything is
                    // written.
                    if (firestore != db) {
                        throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
                    }
                    batchMutations.add(new DeleteMutation(key, Precondition.NONE));
                }

                CollectionReference collection;
                DocumentReference reference;
                String documentId;
                // A contribution with no ID, or a call with no groupId, adds no delete for the
                // contribution itself.
                if ((documentId = this.contribution.getContributionId()) != null) {
                    if (this.groupId != null) {
                        collection = androidx.activity.g_2.g("Groups/", this.groupId, '/', "C", FirebaseInstances.firestore);
                    } else {
                        collection = null;
                    }

                    if (collection != null) {
                        reference = collection.document(documentId);
                        if (reference.firestore != db) {
                            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
                        }

                        batchMutations.add(new DeleteMutation(reference.key, Precondition.NONE));
                    }
                }

                if ((documentId = this.contribution.getMemberId()) != null) {
                    if (this.groupId != null) {
                        collection = androidx.activity.g_2.g("Groups/", this.groupId, '/', "M", FirebaseInstances.firestore);
                    } else {
                        collection = null;
                    }

                    if (collection != null) {
                        reference = collection.document(documentId);
                        // The member's amount drops by the given amount and its count drops by
                        // one; for example, givenAmt 500 lowers the amount by 500 and the count by
                        // 1. These updates are not part of the batched write, so they commit
                        // independently of it.
                        reference.update(MemberF.CREATOR.getMEMBER_AMOUNT_FIELD(), FieldValue.increment(0 - this.contribution.getGivenAmt()),
                                MemberF.CREATOR.getMEMBER_NUMBER_FIELD(), FieldValue.increment(-1L));
                    }
                }

                if ((documentId = this.contribution.getPurposeId()) != null) {
                    if (this.groupId != null) {
                        collection = androidx.activity.g_2.g("Groups/", this.groupId, '/', "P", FirebaseInstances.firestore);
                    } else {
                        collection = null;
                    }

                    if (collection != null) {
                        reference = collection.document(documentId);
                        // The same decrement is applied to the purpose totals, also outside the
                        // batch.
                        reference.update(PurposeF.CREATOR.getPURPOSE_AMOUNT_FIELD(), FieldValue.increment(0 - this.contribution.getGivenAmt()),
                                PurposeF.CREATOR.getPURPOSE_NUMBER_FIELD(), FieldValue.increment(-1L));
                    }
                }

                // The write happens only when at least one mutation was queued.
                if (batchMutations.size() > 0) {
                    db.client.write(batchMutations);
                } else {
                    Tasks.forResult(null);
                }
            }
        }
    }

    public final MutableLiveData isDeleteSuccessful;
    public final ContributionF contribution;
    public final String groupId;
}
