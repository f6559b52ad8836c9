/*
 * Runs under Robolectric against FirebaseInstances.firestore. It seeds a group's M and P
 * collections, puts the view model into cloud mode for that group, and reads its member and
 * purpose LiveData. Snapshot results arrive through the main looper, so the helpers keep idling it
 * until values appear.
 */
package app.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import app.migration.FirebaseInstances
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.MemberF
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.PurposeF
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The activity's member and purpose lists from the cloud group (snapshot listeners). */
@RunWith(RobolectricTestRunner::class)
class MembersAndPurposesViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs the main looper three times with a short sleep after each, giving callbacks posted from
     * other threads time to queue up and run.
     */
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }

    private fun <T> valueOf(data: LiveData<T>): T? {
        // observeForever makes the LiveData active without a lifecycle owner. The loop then polls
        // up to 200 rounds of idle() and returns null if no value arrives.
        data.observeForever { }
        for (i in 0 until 200) {
            if (data.value != null) break
            idle()
        }
        return data.value
    }

    @Test
    fun cloudModeFollowsTheGroupDocuments() {
        val members = FirebaseInstances.firestore.collection("Groups/vm-group/M")
        val purposes = FirebaseInstances.firestore.collection("Groups/vm-group/P")
        members.document().set(MemberF("Ann", "chair", "0700", null, Date(1000)))
        purposes.document().set(PurposeF("Roof", "01/01/2030", "500").apply { dateCreated = Date(1000) })
        // Marked archive, so only Roof is expected in the purposes list.
        purposes.document().set(PurposeF("Old", "01/01/2020", "100").apply { dateCreated = Date(500); archive = true })
        val viewModel = MembersAndPurposesViewModel().apply { isCloudMode = true; groupId = "vm-group" }
        viewModel.loadMembers(app)
        viewModel.loadPurposes(app)
        assertEquals(listOf("Ann"), valueOf(viewModel.members)!!.map { it.name })
        assertEquals(listOf("Roof"), valueOf(viewModel.purposes)!!.map { it.name })

        // Added after the first values were read, to check that the listener keeps following the
        // collection. The expected order Ann, Bob matches their creation dates, 1000 then 2000.
        members.document().set(MemberF("Bob", "member", "0701", null, Date(2000)))
        idle()
        assertEquals(listOf("Ann", "Bob"), viewModel.getMembers().map { it.name })
    }
}
