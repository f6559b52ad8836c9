// Stand-in for the Firestore SDK (not served here): FirebaseFirestore, the entry point to a small in-memory store shared by the whole process.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /**
     * The data is held only in memory, while the real SDK syncs with a server and caches on disk.
     */
    final MemoryStore store = new MemoryStore(this);

    private FirebaseFirestore() {}

    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(this, MemoryStore.collectionPath(collectionPath));
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        return new DocumentReference(this, MemoryStore.documentPath(documentPath));
    }

    @NonNull
    public WriteBatch batch() {
        return new WriteBatch(this);
    }
}
