/*
 * Starts listening as soon as it is built: the constructor attaches an ExpenseListUpdater to the
 * group's Exp collection, and that updater writes into expenses when Firestore reports a change.
 * registration stays null when groupId is null.
 */
package expenses

import androidx.lifecycle.MutableLiveData
import app.firestore.repository.ExpenseListUpdater
import app.migration.FirebaseInstances
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.QuerySnapshot
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ExpenseF

/**
 * The expenses of one group, kept up to date from Groups/<groupId>/Exp. Without a group id the
 * list never gets a value.
 */
class ExpenseFragViewModel(val groupId: String?) {
    /**
     * Declared above registration because Kotlin initializes properties in declaration order, and
     * the updater built there must receive this already-created LiveData.
     */
    val expenses = MutableLiveData<List<ExpenseF>>()

    /** The listener on the group's expenses; the screen removes it when its view goes. */
    val registration = groupId?.let {
        // ExpenseListUpdater is declared on the raw listener type.
        @Suppress("UNCHECKED_CAST")
        val updater = ExpenseListUpdater(expenses, ArrayList<ExpenseF>()) as EventListener<QuerySnapshot>
        FirebaseInstances.firestore.collection("Groups/$it/Exp").addSnapshotListener(updater)
    }
}
