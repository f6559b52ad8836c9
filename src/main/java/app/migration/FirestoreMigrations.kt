/*
 * Moves a group's Firestore data from schema version 0 to 1 by stamping a creation date onto each
 * member and purpose document of the group. runMigrationStep picks the steps from the stored
 * version, and migrationFromVersion0To1 runs the member pass before the purpose pass. Each pass
 * reads its subcollection once, then merges the field into each document, awaiting one write at a
 * time, so all calls must run inside a coroutine.
 */
package app.migration

import com.google.firebase.firestore.SetOptions
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.MemberF
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.PurposeF
import kotlinx.coroutines.tasks.await
import java.util.Date

object FirestoreMigrations {
    suspend fun runMigrationStep(
        groupId: String,
        currentVersion: Int
    ): Boolean {
        // Version 1 is the current version, so false tells the caller that nothing ran.
        if (currentVersion == 1) return false

        // Apply every migration from the current version up to version 1
        for (version in currentVersion until 1) {
            // A stored version of 0 gives a range holding only 0, so this step runs once; any
            // version above 1 gives an empty range, yet the method still returns true.
            if (version == 0) {
                migrationFromVersion0To1(groupId)
            }
        }

        return true
    }

    suspend fun migrationFromVersion0To1(groupId: String?): Boolean {
        // Add date_created field to all members
        if (!addDateCreatedToMembers(groupId)) return false

        // Add date_created field to all purposes
        if (!addDateCreatedToPurposes(groupId)) return false

        return true
    }

    suspend fun addDateCreatedToMembers(groupId: String?): Boolean {
        val membersRef = groupId?.let {
            FirebaseInstances.firestore
                .collection("Groups/" + it + '/' + "M")
        }

        // A null groupId leaves the reference null and ends the pass with false; a failed read
        // throws from await instead.
        val snapshot = membersRef?.get()?.await() ?: return false

        // The map is built once, so every document in this pass gets the same timestamp; merge
        // overwrites only this field and keeps the rest of each document.
        val updates = hashMapOf(
            MemberF.CREATOR.MEMBER_DATE_CREATED_FIELD to Date()
        )

        for (doc in snapshot.documents) {
            val docRef = groupId?.let {
                FirebaseInstances.firestore
                    .collection("Groups/" + it + '/' + "M")
            }?.document(doc.id)

            docRef?.set(updates, SetOptions.merge())?.await()
        }

        return true
    }

    suspend fun addDateCreatedToPurposes(groupId: String?): Boolean {
        val purposesRef = groupId?.let {
            FirebaseInstances.firestore
                .collection("Groups/" + it + '/' + "P")
        }

        val snapshot = purposesRef?.get()?.await() ?: return false

        val updates = hashMapOf(
            PurposeF.CREATOR.PURPOSE_DATE_CREATED_FIELD to Date()
        )

        for (doc in snapshot.documents) {
            val docRef = groupId?.let {
                FirebaseInstances.firestore
                    .collection("Groups/" + it + '/' + "P")
            }?.document(doc.id)

            docRef?.set(updates, SetOptions.merge())?.await()
        }

        return true
    }
}
