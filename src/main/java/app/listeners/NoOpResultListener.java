/*
 * Rating-prompt button listener that ignores which button was chosen, shared through one static
 * instance.
 */
package app.listeners;

import hotchemi.android.rate.OnClickButtonListener;

public final class NoOpResultListener implements OnClickButtonListener {
    public static final NoOpResultListener INSTANCE = new NoOpResultListener();
    @Override
    public final void onClickButton(int result) {
        // Do nothing
    }
}
