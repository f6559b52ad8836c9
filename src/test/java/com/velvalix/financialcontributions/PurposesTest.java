/*
 * Tests the purposes tab: the add/edit form, list updates, archiving and deletion, the cloud
 * write, and the deadline alarms that saved purposes schedule. save fills the shared form. For a
 * real year it opens the date picker with a touch and answers the picker directly, so the list
 * shows the deadline as 20/06/year. Alarm checks read Robolectric's AlarmManager shadow. The boot
 * test queues ResetAlarmsService through JobScheduler and then runs its work by hand on a
 * background thread.
 */
package com.velvalix.financialcontributions;

import static com.velvalix.financialcontributions.HomeDriver.click;
import static com.velvalix.financialcontributions.HomeDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import app.dialog.DatePickerFragment;
import app.migration.FirebaseInstances;
import app.util.DeadlineAlarm;
import app.records.PurposesListFrag;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.velvalix.financialcontributions.activity.Main;
import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;
import com.velvalix.financialcontributions.service.ResetAlarmsService;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** The Purposes tab, adding and editing a purpose, its deadline alarm. */
@RunWith(RobolectricTestRunner.class)
public class PurposesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow records every alarm set through the app's AlarmManager, so tests can count alarms
     * and read their trigger times.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    /**
     * Always in the future whenever the test runs, so deadlines set with it schedule alarms.
     */
    private final int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;

    /** Fills the add/edit form (deadline through its picker when year > 0) and saves. */
    private static Fragment save(Fragment form, String title, int year) {
        type(form, R.id.et_contribution_name, title);
        type(form, R.id.et_expected_amt_per_person, "100");
        if (year > 0) {
            // The date spinner opens the picker on touch, so a down event is dispatched rather
            // than a click.
            form.requireView().findViewById(R.id.spinner_date)
                    .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            // The picker is shown asynchronously and is found by its tag once added.
            AppDriver.idleUntil(() -> form.getParentFragmentManager().findFragmentByTag("DatePickerDialog") != null);
            ((DatePickerFragment) form.getParentFragmentManager().findFragmentByTag("DatePickerDialog"))
                    .onDateSet(null, year, 5, 20);
        }
        // The form is returned so that callers can check it is still on screen after a refused
        // save.
        click(form, R.id.btn);
        return form;
    }

    private static Fragment add(Main main, String title, int year) {
        // The FAB of tab 1 opens the empty form.
        return save(HomeDriver.fab(main, 1), title, year);
    }

    private static PurposesListFrag listed(Main main, int count) {
        PurposesListFrag list = (PurposesListFrag) HomeDriver.tab(main, 1);
        // Waits for the adapter to reach the count, then asserts it, so a timeout fails here with
        // the actual count.
        AppDriver.idleUntil(() -> list.mPurposesAdapter.getItemCount() == count);
        assertEquals(count, list.mPurposesAdapter.getItemCount());
        return list;
    }

    @Test
    public void addEditArchiveAndDeleteOffline() throws Exception {
        Main main = HomeDriver.launch(false);
        add(main, "Rent", nextYear);
        // Year 0 skips the picker, so Party has no deadline and no alarm: two purposes give one
        // alarm.
        add(main, "Party", 0);
        PurposesListFrag list = listed(main, 2);
        // The picker's month index 5 shows as 06 in the stored deadline.
        assertEquals("20/06/" + nextYear, list.mPurposesAdapter.purposes.get(0).getDeadLine());
        assertEquals(1, alarms.getScheduledAlarms().size());
        // Kept to prove that editing the deadline reschedules the alarm.
        long firstAlarm = alarms.getNextScheduledAlarm().getTriggerAtMs();

        HomeDriver.rowMenu(list.binding.recycleView, 0, R.id.action_edit);
        // Moves the deadline one year on, so the next alarm time must differ from firstAlarm.
        save(HomeDriver.screen(main), "Rent 2027", nextYear + 1);
        list = listed(main, 2);
        // A final copy for the lambda, because list is reassigned.
        PurposesListFrag edited = list;
        AppDriver.idleUntil(() -> "Rent 2027".equals(edited.mPurposesAdapter.purposes.get(0).getName()));
        assertEquals("20/06/" + (nextYear + 1), edited.mPurposesAdapter.purposes.get(0).getDeadLine());
        assertNotEquals(firstAlarm, alarms.getNextScheduledAlarm().getTriggerAtMs());

        // After the edit, row 0 is Rent 2027, so archiving row 1 removes Party from the list.
        HomeDriver.rowMenu(edited.binding.recycleView, 1, R.id.action_archive);
        list = listed(main, 1);
        HomeDriver.rowMenu(list.binding.recycleView, 0, R.id.action_delete);
        // The deletion only goes through after the confirm dialog; removing the last dated purpose
        // must also cancel its alarm.
        HomeDriver.confirmDelete(list);
        listed(main, 0);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void anEmptyTitleIsRefused() throws Exception {
        Main main = HomeDriver.launch(false);
        Fragment form = add(main, "", nextYear);
        // An empty title is refused with the prompt toast, and the form stays on screen.
        assertEquals(main.getString(R.string.contribution_title_prompt), ShadowToast.getTextOfLatestToast());
        assertTrue(HomeDriver.screen(main) == form);
    }

    @Test
    public void aCloudAddLandsInTheGroupsPurposes() throws Exception {
        Main main = HomeDriver.launch(true);
        add(main, "Cloud trip", nextYear);
        // Queried after the add; the task completes asynchronously, so it is polled before its
        // result is read.
        Task<QuerySnapshot> purposes = FirebaseInstances.firestore.collection("Groups/g1/P").get();
        AppDriver.idleUntil(purposes::isComplete);
        boolean found = false;
        // |= keeps found true once any document has the name.
        for (DocumentSnapshot doc : purposes.getResult().getDocuments()) found |= "Cloud trip".equals(doc.get("name"));
        assertTrue(found);
    }

    @Test
    public void resetAlarmsServiceReArmsStoredPurposes() throws Exception {
        // Starts from an empty database, so only the three purposes below exist.
        AppDriver.clearDatabase(app);
        // The inserts run on their own thread, which is joined before the broadcast, so the
        // service sees all three purposes.
        Thread insert = new Thread(() -> {
            AppDatabase db = AppDatabase.getDatabaseInstance(app);
            db.getContributionPurposeDao().insertContributionPurpose(new ContributionPurpose("A", "01/02/" + nextYear, "5"));
            db.getContributionPurposeDao().insertContributionPurpose(new ContributionPurpose("B", "03/04/" + nextYear, "5"));
            // C's all-zero deadline gets no alarm, which is why two alarms are expected from three
            // purposes.
            db.getContributionPurposeDao().insertContributionPurpose(new ContributionPurpose("C", "00/00/0000", "5"));
        });
        insert.start();
        insert.join();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED)); // after boot the service is queued
        // Runs the boot receiver, which is queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one pending job proves the boot broadcast queued the service.
        assertEquals(1, app.getSystemService(JobScheduler.class).getAllPendingJobs().size());
        ResetAlarmsService service = Robolectric.buildService(ResetAlarmsService.class).create().get();
        // onHandleWork is called directly, with a null intent, off the main thread, in place of
        // the job.
        Thread rearm = new Thread(() -> service.onHandleWork(null));
        rearm.start();
        rearm.join();
        assertEquals(2, alarms.getScheduledAlarms().size());
    }

    @Test
    public void theDeadlineAlarmShowsAReminder() throws Exception {
        // Id 5 becomes the id of the notification checked below.
        DeadlineAlarm.schedule(app, new ContributionPurpose(5, "Rent", "01/02/" + nextYear, "5"));
        // Sending the scheduled PendingIntent runs its receiver now instead of at the deadline.
        alarms.getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification reminder = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(5);
        assertTrue(shadowOf(reminder).getContentText().toString().contains("Rent"));
    }
}
