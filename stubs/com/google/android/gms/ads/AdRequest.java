// Stand-in for Google Mobile Ads (an ad service, not served here): AdRequest and its Builder, carrying nothing.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        @NonNull
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
