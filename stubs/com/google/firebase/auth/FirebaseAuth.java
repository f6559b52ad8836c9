// Stand-in for Firebase Auth (a sign-in service, not served here): FirebaseAuth holding the local user of this process, with auth-state listeners.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The user is held only in memory here, so a restart signs out, while the real SDK persists
     * the signed-in user.
     */
    private volatile FirebaseUser currentUser;
    private Handler mainHandler;

    private FirebaseAuth() {}

    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The listener is called on the main thread once now and again on each sign-in or sign-out. */
    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.add(listener);
        post(() -> {
            if (listeners.contains(listener)) listener.onAuthStateChanged(this);
        });
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.remove(listener);
    }

    public void signOut() {
        changeUser(null);
    }

    /** Stand-in only (no such member in the real SDK): signs the given local user in; used by the sign-in stand-in. */
    public void signInStandInUser(@NonNull FirebaseUser user) {
        changeUser(user);
    }

    private void changeUser(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener listener : listeners) {
            post(() -> {
                if (listeners.contains(listener)) listener.onAuthStateChanged(this);
            });
        }
    }

    private synchronized void post(Runnable r) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(r);
    }
}
