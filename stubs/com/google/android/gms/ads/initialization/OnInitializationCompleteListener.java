// Stand-in for Google Mobile Ads (an ad service, not served here): the callback of MobileAds.initialize.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(@NonNull InitializationStatus initializationStatus);
}
