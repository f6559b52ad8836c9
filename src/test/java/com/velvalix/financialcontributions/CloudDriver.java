/*
 * Helpers for group g1 of FirebaseInstances.firestore. get waits for a task through
 * AppDriver.idleUntil and returns its result. emptyGroup and put use get, so every read and write
 * is complete before they return.
 */
package com.velvalix.financialcontributions;

import app.migration.FirebaseInstances;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** Seeds and reads group g1 of the in-memory Firestore (which outlives a test). */
final class CloudDriver {
    private CloudDriver() {}

    /** Empties g1's members, purposes, contributions and instalments. */
    static void emptyGroup() {
        // Only the documents of these four subcollections are deleted; the g1 document itself is
        // left in place.
        for (String c : new String[]{"M", "P", "C", "I"}) {
            for (DocumentSnapshot d : get(FirebaseInstances.firestore.collection("Groups/g1/" + c).get()).getDocuments()) {
                d.getReference().delete();
            }
        }
    }

    /** Stores a document of these field/value pairs (plus the creation date lists order by) at g1/path. */
    static void put(String path, Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate name then value: put("M/a", "name", "Ann") stores name Ann plus
        // dateCreated. An odd number of arguments throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        map.put("dateCreated", new Date());
        get(FirebaseInstances.firestore.document("Groups/g1/" + path).set(map));
    }

    static <T> T get(Task<T> task) {
        AppDriver.idleUntil(task::isComplete);
        return task.getResult();
    }
}
