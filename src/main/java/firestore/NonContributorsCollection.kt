/*
 * Runs its query once from init. NonContributorsFilter receives the finished task together with
 * the members and publishes what remains to nonContributors.
 */
package firestore

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.firestore.QuerySnapshot
import app.firestore.repository.NonContributorsFilter
import app.firestore.repository.RepositoryFirestore
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member

/**
 * The members who have no cloud contribution to one purpose: Groups/{groupId}/C where purposeId
 * matches, read once and taken out of the given members. A null group id reads nothing.
 */
class NonContributorsCollection(groupId: String?, purposeIdF: String?, members: List<Member>) {
    @JvmField
    val nonContributors = MutableLiveData<List<Member>>()

    init {
        // A null purposeIdF makes whereEqualTo match documents whose purpose id field is null, not
        // every document.
        RepositoryFirestore.getGroupCollection(groupId, "C")
            ?.whereEqualTo(ContributionF.PURPOSE_ID_FIELD, purposeIdF)
            ?.get()
            ?.addOnCompleteListener(NonContributorsFilter(nonContributors, ArrayList(members)) as OnCompleteListener<QuerySnapshot>)
    }
}
