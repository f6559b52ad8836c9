/*
 * Mobile Ads initialization listener that ignores the completion status, shared through one static
 * instance for callers that need no result.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpCompleteListener implements OnInitializationCompleteListener {
    public static final NoOpCompleteListener INSTANCE = new NoOpCompleteListener();
    @Override
    public final void onInitializationComplete(InitializationStatus it) {
        // Do nothing
    }
}
