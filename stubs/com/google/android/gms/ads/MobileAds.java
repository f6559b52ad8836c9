// Stand-in for Google Mobile Ads (an ad service, not served here): MobileAds; initialize does nothing but report completion.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {}

    public static void initialize(@NonNull Context context) {
        initialize(context, null);
    }

    /** The listener is called on the main thread. */
    public static void initialize(@NonNull Context context, @Nullable OnInitializationCompleteListener listener) {
        if (listener != null) {
            // This status has no adapter states, while the real one reports each adapter through
            // getAdapterStatusMap.
            InitializationStatus status = new InitializationStatus() {};
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
        }
    }
}
