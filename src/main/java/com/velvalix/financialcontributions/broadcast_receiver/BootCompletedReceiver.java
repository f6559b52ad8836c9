/*
 * Queues ResetAlarmsService as background work once the device finishes booting, so deadline
 * reminders are set again.
 */
package com.velvalix.financialcontributions.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.velvalix.financialcontributions.service.ResetAlarmsService;

/** Alarms do not survive a reboot: after boot, ResetAlarmsService sets every deadline alarm again. */
public final class BootCompletedReceiver extends BroadcastReceiver {
    /**
     * JobIntentService requires the same job id for every enqueueWork call to one service.
     */
    static final int RESET_ALARMS_JOB_ID = 1001;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered here is ignored.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            JobIntentService.enqueueWork(context, ResetAlarmsService.class, RESET_ALARMS_JOB_ID, new Intent());
        }
    }
}
