// Stand-in for the Firestore SDK (not served here): ListenerRegistration, returned by addSnapshotListener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
