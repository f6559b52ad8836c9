/*
 * Dialog button listener that ignores every press, shared through one static instance.
 */
package app.listeners;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener{
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Do nothing
    }
}
