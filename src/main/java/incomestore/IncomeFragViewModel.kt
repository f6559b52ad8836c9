/*
 * Registers an inline snapshot listener at construction. The listener rebuilds the whole list from
 * each snapshot and replaces incomes with it. registration is null when groupId is null.
 */
package incomestore

import androidx.lifecycle.MutableLiveData
import app.migration.FirebaseInstances
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.IncomeF

/**
 * The incomes of one group, read again from Groups/<groupId>/Inc on every change. Without a group
 * id the list never gets a value.
 */
class IncomeFragViewModel(val groupId: String?) {
    val incomes = MutableLiveData<List<IncomeF>>()

    /** The listener on the group's incomes; the screen removes it when its view goes. */
    val registration = groupId?.let {
        FirebaseInstances.firestore.collection("Groups/$it/Inc").addSnapshotListener { snapshot, _ ->
            if (snapshot != null) {
                // Each document becomes an IncomeF stamped with its document id, and any document
                // toObject returns null for is dropped.
                incomes.value = snapshot.documents.mapNotNull { doc ->
                    doc.toObject(IncomeF::class.java)?.also { income -> income.id = doc.id }
                }
            }
        }
    }
}
