/*
 * Turns each deadline alarm broadcast into a notification built from the purpose name and id
 * carried in the intent. On Android 8 and later it first makes sure the notification channel
 * exists.
 */
package com.velvalix.financialcontributions.broadcast_receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.velvalix.financialcontributions.R;

import app.util.DeadlineAlarm;

/** Receives a purpose's deadline alarm (set by DeadlineAlarm) and shows the reminder. */
public final class DeadlineReceiver extends BroadcastReceiver {
    static final String CHANNEL_ID = "deadlines";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates its name, so repeating this on
            // every alarm adds no channels.
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, context.getString(R.string.deadline_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        String purposeName = intent.getStringExtra(DeadlineAlarm.EXTRA_PURPOSE_NAME);
        // setAutoCancel dismisses the notification once the user taps it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(context.getString(R.string.deadline_reminder_title))
                .setContentText(context.getString(R.string.deadline_reminder_text, purposeName))
                .setAutoCancel(true);
        // One notification per purpose: a later reminder of the same purpose replaces it.
        NotificationManagerCompat.from(context).notify(intent.getIntExtra(DeadlineAlarm.EXTRA_PURPOSE_ID, 0), builder.build());
    }
}
