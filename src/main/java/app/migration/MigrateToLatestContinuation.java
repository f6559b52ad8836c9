/*
 * Holds the saved state of one suspended migrateToLatest step so that
 * FirestoreMigrations.runMigrationStep can resume it: the resumed value, the resume label and the
 * saved locals.
 */
package app.migration;

import app.torvovex.SuspendCallback;
import app.suspension.StepMetadata;
import app.suspension.SuspendStepBase;

@StepMetadata(
        className = "com.example.financialcontributions.utils.FirestoreMigrationsUtil",
        fileName = "FirestoreMigrationsUtil.kt",
        lineNumbers = {37},
        methodName = "migrateToLatest"
)
public final class MigrateToLatestContinuation extends SuspendStepBase {
    public Object result;
    public int label;

    public Object firestore;

    public Object migrations;
    public final FirestoreMigrations migrationsUtil;
    public MigrateToLatestContinuation(FirestoreMigrations migrationsUtil, SuspendCallback<? super MigrateToLatestContinuation> completion) {
        super((SuspendCallback) completion);
        this.migrationsUtil = migrationsUtil;
    }
    public int version;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit while keeping the low bits as the resume point, then re-enters
        // runMigrationStep with this same object instead of fresh arguments.
        this.label |= Integer.MIN_VALUE;
        return FirestoreMigrations.runMigrationStep(migrationsUtil, null, 0, this);
    }
}
