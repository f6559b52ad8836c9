/*
 * Issues the query once from init, so building the object starts the read. InstalmentsLoader
 * receives the finished task and fills instalments, which callers observe.
 */
package firestore

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.firestore.QuerySnapshot
import app.firestore.repository.InstalmentsLoader
import app.firestore.repository.RepositoryFirestore
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.InstalmentF
import com.velvalix.financialcontributions.databases.sqliteDatabase.Instalment

/**
 * The cloud instalments of one contribution: Groups/{groupId}/I where contributionId matches,
 * read once. A null group id reads nothing.
 */
class FirestoreCollection(groupId: String?, contributionIdF: String) {
    @JvmField
    val instalments = MutableLiveData<List<Instalment>>()

    init {
        // Every step is a safe call, so a null collection from getGroupCollection ends the chain
        // with nothing queued.
        RepositoryFirestore.getGroupCollection(groupId, "I")
            ?.whereEqualTo(InstalmentF.CONTRIBUTION_ID_FIELD, contributionIdF)
            ?.get()
            ?.addOnCompleteListener(InstalmentsLoader(instalments) as OnCompleteListener<QuerySnapshot>)
    }
}
