// Stand-in for Google Mobile Ads (an ad service, not served here): AdView, an empty view usable from layouts; loadAd shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class AdView extends FrameLayout {
    public AdView(@NonNull Context context) {
        super(context);
    }

    public AdView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Unlike the real AdView, no ad size or ad unit id has to be set before loadAd here.
     */
    public void loadAd(@NonNull AdRequest adRequest) {
        // no ads here
    }
}
