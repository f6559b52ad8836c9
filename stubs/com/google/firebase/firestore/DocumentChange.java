// Stand-in for the Firestore SDK (not served here): DocumentChange, one ADDED/MODIFIED/REMOVED change in a snapshot event, with its old and new index.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public class DocumentChange {
    public enum Type { ADDED, MODIFIED, REMOVED }

    private final QueryDocumentSnapshot document;
    private final Type type;
    private final int oldIndex;
    private final int newIndex;

    DocumentChange(QueryDocumentSnapshot document, Type type, int oldIndex, int newIndex) {
        this.document = document;
        this.type = type;
        this.oldIndex = oldIndex;
        this.newIndex = newIndex;
    }

    @NonNull
    public Type getType() {
        return type;
    }

    @NonNull
    public QueryDocumentSnapshot getDocument() {
        return document;
    }

    /** Index in the previous result, or -1 for ADDED. */
    public int getOldIndex() {
        return oldIndex;
    }

    /** Index in the new result, or -1 for REMOVED. */
    public int getNewIndex() {
        return newIndex;
    }
}
