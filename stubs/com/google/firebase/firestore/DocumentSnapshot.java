// Stand-in for the Firestore SDK (not served here): DocumentSnapshot, a copy of one document of the in-memory store, mapped to beans by toObject.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class DocumentSnapshot {
    final FirebaseFirestore firestore;
    final String path;
    final Map<String, Object> data; // null when the document does not exist

    DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        this.firestore = firestore;
        this.path = path;
        this.data = data;
    }

    @NonNull
    public String getId() {
        return MemoryStore.lastSegment(path);
    }

    @NonNull
    public DocumentReference getReference() {
        return new DocumentReference(firestore, path);
    }

    public boolean exists() {
        return data != null;
    }

    @Nullable
    public Map<String, Object> getData() {
        return data == null ? null : StandInMapper.copy(data);
    }

    @Nullable
    public Object get(@NonNull String field) {
        // A dotted name is looked up here as one literal key, while the real get follows it into
        // nested fields.
        return data == null ? null : StandInMapper.copyValue(data.get(field));
    }

    @Nullable
    public <T> T toObject(@NonNull Class<T> valueType) {
        return data == null ? null : StandInMapper.deserialize(data, valueType, getId());
    }
}
