// Stand-in for the Firestore SDK (not served here): CollectionReference, a collection of the in-memory store addressed by its slash path.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;


public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    @NonNull
    public String getId() {
        return MemoryStore.lastSegment(collectionPath);
    }

    @NonNull
    public String getPath() {
        return collectionPath;
    }

    /** A reference with a new random id; nothing is written. */
    @NonNull
    public DocumentReference document() {
        return document(MemoryStore.autoId());
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        return new DocumentReference(firestore, MemoryStore.documentPath(collectionPath + "/" + documentPath));
    }

    @NonNull
    public Task<DocumentReference> add(@NonNull Object data) {
        DocumentReference ref = document();
        return ref.set(data).continueWith(task -> {
            task.getResult();
            return ref;
        });
    }
}
