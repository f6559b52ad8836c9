/*
 * Background job that reads every contribution purpose from the database and schedules a deadline
 * alarm for each.
 */
package com.velvalix.financialcontributions.service;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.util.DeadlineAlarm;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;

public final class ResetAlarmsService extends JobIntentService {
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }

    @Override
    public void onHandleWork(Intent intent) {
        // onHandleWork runs off the main thread, so the blocking non-LiveData query can be used
        // here.
        for (ContributionPurpose cp:AppDatabase.getDatabaseInstance(getApplicationContext()).getContributionPurposeDao().getAllContributionPurposesNonLiveD()){
            DeadlineAlarm.schedule(getBaseContext(), cp);
        }

    }
}
