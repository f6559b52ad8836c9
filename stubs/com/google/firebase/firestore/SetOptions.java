// Stand-in for the Firestore SDK (not served here): SetOptions; merge() makes set() keep the fields it does not name.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {}

    @NonNull
    public static SetOptions merge() {
        return MERGE;
    }
}
