package app.firestore.repository

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.migration.FirebaseInstances
import app.migration.runFirstRunMigrations
import com.google.firebase.firestore.SetOptions
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.InstalmentF
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.MemberF
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.PurposeF
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The cloud data path through the Firestore stand-in: group set-up, recording and deleting a contribution. */
@RunWith(RobolectricTestRunner::class)
class RepositoryFirestoreTest {
    /** Task results arrive on the main looper, so suspend code runs on a worker while the test idles it. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> cloud(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { result.await() }
    }

    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }

    @Test
    fun recordedContributionUpdatesTotalsAndItsDeleteUndoesThem() {
        val groupId = cloud { RepositoryFirestore.createUserAndGroup("Family", "user-1") }
        assertEquals(listOf(groupId to "Family"), cloud { RepositoryFirestore.getAllGroupsOwned("user-1") }.map { it.groupId to it.name })
        assertEquals(1, cloud { RepositoryFirestore.getDatabaseVersion(groupId) })

        val memberRef = RepositoryFirestore.getGroupCollection(groupId, "M")!!.document()
        val purposeRef = RepositoryFirestore.getGroupCollection(groupId, "P")!!.document()
        cloud { memberRef.set(MemberF("Ann", "treasurer", "0700", "ann@mail.example", Date())).await() }
        cloud { purposeRef.set(PurposeF("Roof", "01/01/2030", "500")).await() }
        val member = Member(0, "Ann", "treasurer", null, "0700", "ann@mail.example", memberRef.id, 0, 0, Date())
        val purpose = ContributionPurpose(0, "Roof", "01/01/2030", "500", purposeRef.id, 0, 0, Date())

        RepositoryFirestore.recordContribution(groupId, purpose, member, 200, 500, Date())
        idle()
        assertEquals(200 to 1, cloud { memberRef.get().await() }.toObject(MemberF::class.java)!!.let { it.amount to it.number })
        assertEquals(200 to 1, cloud { purposeRef.get().await() }.toObject(PurposeF::class.java)!!.let { it.amount to it.number })

        // The member's contributions, queried by field through the app's loader.
        val contributions = MutableLiveData<List<ContributionF>>()
        RepositoryFirestore.getGroupCollection(groupId, "C")!!.whereEqualTo(ContributionF.MEMBER_ID_FIELD, memberRef.id)
            .get().addOnCompleteListener(ContributionsLoader(contributions))
        idle()
        val contribution = contributions.value!!.single()
        assertEquals(listOf(purposeRef.id, 200, 500), listOf(contribution.purposeId, contribution.givenAmt, contribution.expectedAmt))

        val instalments = RepositoryFirestore.getGroupCollection(groupId, "I")!!
        instalments.whereEqualTo(InstalmentF.CONTRIBUTION_ID_FIELD, contribution.contributionId).get()
            .addOnCompleteListener(ContributionDeleteHandler(MutableLiveData<Boolean>(), contribution, groupId))
        idle()
        assertEquals(0, cloud { instalments.get().await() }.size())
        assertEquals(0, cloud { FirebaseInstances.firestore.collection("Groups/$groupId/C").get().await() }.size())
        assertEquals(0 to 0, cloud { memberRef.get().await() }.toObject(MemberF::class.java)!!.let { it.amount to it.number })
    }

    @Test
    fun firstRunMigrationDatesOldMembersAndRaisesTheGroupVersion() {
        val groupId = cloud { RepositoryFirestore.createUserAndGroup("Club", "user-2") }
        val group = RepositoryFirestore.getGroupReference().document(groupId)
        val memberRef = RepositoryFirestore.getGroupCollection(groupId, "M")!!.document()
        cloud { group.set(mapOf("databaseVersion" to 0), SetOptions.merge()).await() }
        cloud { memberRef.set(mapOf("name" to "Ann")).await() }

        cloud { runFirstRunMigrations(groupId, "user-2") }
        assertEquals(1, cloud { RepositoryFirestore.getDatabaseVersion(groupId) })
        assertEquals(true, cloud { memberRef.get().await() }.get(MemberF.MEMBER_DATE_CREATED_FIELD) is Date)
    }
}
