/*
 * Creates a group from the typed name through RepositoryFirestore and sets the returned id on a
 * new GroupF. It stores that GroupF as the fragment's selected group, then navigates up on the
 * main thread.
 */
package app.records

import android.text.Editable
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.GroupF
import com.velvalix.financialcontributions.fragment.GroupFrag
import app.firestore.repository.RepositoryFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveGroupCoroutine(

    private val frag: GroupFrag,
    private val editable: Editable){
    suspend operator fun invoke() {

        val viewModel = frag.getViewModel()
        val groupId = RepositoryFirestore.createUserAndGroup(editable.toString(), viewModel.userId)
        val groupF = GroupF(editable.toString())
        groupF.setGroupId(groupId)
        frag.saveSelectedGroup(groupF)

        // Navigation is switched to Dispatchers.Main because GroupCreateCoroutine runs this code
        // on Dispatchers.IO.
        withContext(Dispatchers.Main) {
            NavigateUpCoroutine(frag).invoke()
        }

    }
}
