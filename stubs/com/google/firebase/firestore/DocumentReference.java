// Stand-in for the Firestore SDK (not served here): DocumentReference, one document of the in-memory store (get, set, update, delete).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

import java.util.Collections;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public String getId() {
        return MemoryStore.lastSegment(path);
    }

    @NonNull
    public String getPath() {
        return path;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(firestore, MemoryStore.collectionPath(path + "/" + collectionPath));
    }

    @NonNull
    public Task<DocumentSnapshot> get() {
        return firestore.store.succeed(firestore.store.read(path));
    }

    @NonNull
    public Task<Void> set(@NonNull Object data) {
        return firestore.store.commit(Collections.singletonList(MemoryStore.set(path, data, false)));
    }

    @NonNull
    public Task<Void> set(@NonNull Object data, @NonNull SetOptions options) {
        return firestore.store.commit(Collections.singletonList(MemoryStore.set(path, data, true)));
    }

    /** Fails with NOT_FOUND when the document does not exist. */
    @NonNull
    public Task<Void> update(@NonNull String field, @Nullable Object value, Object... moreFieldsAndValues) {
        return firestore.store.commit(Collections.singletonList(MemoryStore.update(path, field, value, moreFieldsAndValues)));
    }

    @NonNull
    public Task<Void> delete() {
        return firestore.store.commit(Collections.singletonList(MemoryStore.delete(path)));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path)
                && ((DocumentReference) o).firestore == firestore;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
