package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.GroupF
import app.firestore.repository.RepositoryFirestore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the groups owned for [viewModel] off the main thread and posts them to [groups].
 */
class GroupsOwnedCollector(
    private val viewModel: MembersAndPurposesViewModel,
    private val groups: MutableLiveData<List<GroupF>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The repository call runs on the IO dispatcher; postValue is used because this thread is
        // not the main thread.
        withContext(Dispatchers.IO) {
            val allGroups = RepositoryFirestore.getAllGroupsOwned(viewModel.userId)
            groups.postValue(allGroups)
        }
    }
}
