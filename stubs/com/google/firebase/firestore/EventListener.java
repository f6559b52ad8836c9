// Stand-in for the Firestore SDK (not served here): EventListener, the callback of snapshot listeners.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

public interface EventListener<T> {
    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
