/*
 * Keeps shared failure listeners as constants, so each loader logs a failure under one fixed tag
 * and message.
 */
package callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Failure listeners shared by the cloud loaders: they log the failed task's exception. */
public final class TaskCallbacks {
    /** Logs a failed records (instalments) query; RecordsLoader still publishes its list. */
    public static final OnFailureListener RECORDS_LISTENER = e -> Log.w("RecordsLoader", "Records query failed", e);

    /**
     * The class only holds constants and is never instantiated.
     */
    private TaskCallbacks() {}
}
