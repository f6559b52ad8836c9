/*
 * Reads the group's stored schema version, runs any pending migration, and marks version 1 for all
 * of the user's groups only when a step reports that it ran.
 */
package app.migration

import app.firestore.repository.RepositoryFirestore

suspend fun runFirstRunMigrations(
    groupId: String,
    currentGroupId: String
) {
    // A null version ends the run with no data changed.
    val currentVersion = RepositoryFirestore.getDatabaseVersion(groupId) ?: return
    val ran = FirestoreMigrations.runMigrationStep(groupId, currentVersion)
    if (ran) {
        RepositoryFirestore
            .updateDatabaseVersionForAllGroupsOfUser(currentGroupId, 1)
    }
}
