/*
 * Turns a purpose's deadline text into a one-shot wake-up alarm whose broadcast carries the
 * purpose's id and name. The request code, receiver class and flags together identify the
 * PendingIntent. Scheduling the same purpose again therefore replaces its earlier alarm, and
 * anyone cancelling it must build the same match.
 */
package app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sets the alarm that reminds of a purpose's deadline ("dd/MM/yyyy", at the start of that day).
 * The broadcast goes to DeadlineReceiver. app.actions.DeferredAction kind 6 cancels it with the
 * same request code (the local purpose id), the same receiver and the same PendingIntent flags.
 */
public final class DeadlineAlarm {
    /**
     * The receiver is named by a class-name string, not a class reference, so this string and the
     * receiver's real name must stay equal.
     */
    public static final String RECEIVER_CLASS = "com.velvalix.financialcontributions.broadcast_receiver.DeadlineReceiver";
    public static final String EXTRA_PURPOSE_ID = "purpose id extra";
    public static final String EXTRA_PURPOSE_NAME = "purpose name extra";

    private DeadlineAlarm() {}

    /** A deadline that is unset, unreadable or already past sets no alarm. */
    public static void schedule(Context context, ContributionPurpose purpose) {
        Date deadline;
        try {
            // Parsed in the device's time zone, so the alarm falls at local midnight of that day.
            // A null deadline raises NullPointerException, which is caught together with parse
            // errors.
            deadline = new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(purpose.getDeadLine());
        } catch (ParseException | NullPointerException e) {
            return;
        }
        // A deadline set to today has already passed its midnight, so it sets no alarm.
        if (deadline.getTime() < System.currentTimeMillis()) return;
        Intent intent = new Intent().setClassName(context, RECEIVER_CLASS)
                .putExtra(EXTRA_PURPOSE_ID, purpose.getContributionPurposeId())
                .putExtra(EXTRA_PURPOSE_NAME, purpose.getName());
        // Android 12 and later require every PendingIntent to state its mutability.
        // FLAG_UPDATE_CURRENT puts the new extras into an existing PendingIntent with the same
        // request code.
        int flags = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, purpose.getContributionPurposeId(), intent, flags);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // set() is inexact on current Android versions, so the reminder may arrive somewhat after
        // midnight.
        alarmManager.set(AlarmManager.RTC_WAKEUP, deadline.getTime(), pendingIntent);
    }
}
