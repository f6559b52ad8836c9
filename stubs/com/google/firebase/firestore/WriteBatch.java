// Stand-in for the Firestore SDK (not served here): WriteBatch, writes to the in-memory store applied together on commit().
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<MemoryStore.Write> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    private WriteBatch add(DocumentReference ref, MemoryStore.Write write) {
        if (committed) throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        if (ref.firestore != firestore) throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        writes.add(write);
        return this;
    }

    @NonNull
    public WriteBatch set(@NonNull DocumentReference documentRef, @NonNull Object data) {
        return add(documentRef, MemoryStore.set(documentRef.path, data, false));
    }

    @NonNull
    public WriteBatch set(@NonNull DocumentReference documentRef, @NonNull Object data, @NonNull SetOptions options) {
        // The options argument is never read, so any SetOptions gives a full merge, whereas the
        // real SDK also offers SetOptions.mergeFields, which merges only the named fields.
        return add(documentRef, MemoryStore.set(documentRef.path, data, true));
    }

    @NonNull
    public WriteBatch update(@NonNull DocumentReference documentRef, @NonNull String field, @Nullable Object value, Object... moreFieldsAndValues) {
        return add(documentRef, MemoryStore.update(documentRef.path, field, value, moreFieldsAndValues));
    }

    @NonNull
    public WriteBatch delete(@NonNull DocumentReference documentRef) {
        return add(documentRef, MemoryStore.delete(documentRef.path));
    }

    @NonNull
    public Task<Void> commit() {
        if (committed) throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        committed = true;
        return firestore.store.commit(writes);
    }
}
