// Stand-in for Google Mobile Ads (an ad service, not served here): InitializationStatus, passed to OnInitializationCompleteListener (no members are read).
package com.google.android.gms.ads.initialization;

/**
 * Unlike the real interface, this one declares no getAdapterStatusMap.
 */
public interface InitializationStatus {
}
