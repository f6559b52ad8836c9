package expenses

import androidx.lifecycle.MutableLiveData
import app.firestore.repository.ExpenseListUpdater
import app.migration.FirebaseInstances
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ExpenseF

/**
 * The expenses of one group, kept up to date from Groups/<groupId>/Exp. Without a group id the
 * list never gets a value.
 */
class ExpenseFragViewModel(val groupId: String?) {
    val expenses = MutableLiveData<List<ExpenseF>>()

    init {
        groupId?.let {
            FirebaseInstances.firestore.collection("Groups/$it/Exp")
                .addSnapshotListener(ExpenseListUpdater(expenses, ArrayList<ExpenseF>()))
        }
    }
}
