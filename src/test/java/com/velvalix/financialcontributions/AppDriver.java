/*
 * Static helpers for Robolectric screen tests. idleUntil polls a condition while running the main
 * looper, and the other helpers build on it. They wait for tasks, follow or launch started
 * activities, answer an activity started for a result, and walk view trees to find views or dump
 * their texts. ShadowActivity keeps two queues of started intents, plain and for-result, and one
 * start can appear in both. nextStarted and answerStartedForResult therefore each drain the
 * matching entry from the other queue to keep the two in step.
 */
package com.velvalix.financialcontributions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowActivity;

/** Drives the app in Robolectric: waits on the main looper and follows started activities. */
final class AppDriver {
    private AppDriver() {}

    /** Runs the main looper (where the app's background work posts back) until the condition holds. */
    static boolean idleUntil(BooleanSupplier condition) {
        return idleUntil(condition, 1000);
    }

    /** As above, trying at most the given number of times, 10 ms apart. */
    static boolean idleUntil(BooleanSupplier condition, int tries) {
        // The condition is checked before each round, so one that already holds costs no idling.
        // The default of 1000 tries at 10 ms allows roughly ten seconds.
        for (int i = 0; i < tries && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last idle after the loop, then the condition is read again, so it still returns true
        // when the final round made it hold.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** The result of a task (a Firestore stand-in read), once the main looper has delivered it. */
    static <T> T await(com.google.android.gms.tasks.Task<T> task) {
        idleUntil(task::isComplete);
        // getResult throws if the task failed, or if it is still incomplete after the wait.
        return task.getResult();
    }

    /** The next activity the given one starts, or null when it starts none in time. */
    static Intent nextStarted(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        idleUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        // The same start may sit in the for-result list too. Dropping that matching entry stops
        // startedForResult or answerStartedForResult from seeing this start a second time.
        ShadowActivity.IntentForResult same = shadow.peekNextStartedActivityForResult(); // its record there
        if (next != null && same != null && same.intent.filterEquals(next)) shadow.getNextStartedActivityForResult();
        return next;
    }

    /** Whether the next started activity was started for a result (Robolectric records every start so). */
    static boolean startedForResult(Activity activity) {
        ShadowActivity.IntentForResult next = shadowOf(activity).peekNextStartedActivityForResult();
        // A plain startActivity is recorded with request code -1, so only codes of 0 and up count
        // as a real start for a result.
        return next != null && next.requestCode >= 0;
    }

    /** Creates, starts and resumes the activity the intent names. */
    static Activity launch(Intent intent) throws ClassNotFoundException {
        // Needs the intent's component to be set. asSubclass throws ClassCastException if the
        // named class is not an Activity.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible before
        // it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Signs in through the activity started for a result (the sign-in stand-in: an e-mail and OK)
     * and hands its result back to the host; with cancel the user backs out of it instead. False
     * when none was started.
     */
    static boolean answerStartedForResult(Activity host, boolean cancel) throws ClassNotFoundException {
        ShadowActivity shadow = shadowOf(host);
        idleUntil(() -> startedForResult(host));
        // Checked again after the wait, so a host that started nothing returns false instead of
        // failing on a null record.
        if (!startedForResult(host)) return false;
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        Intent same = shadow.peekNextStartedActivity(); // the plain record of the same start
        // Drops the plain record of the same start, mirroring nextStarted, so a later nextStarted
        // cannot return it.
        if (same != null && same.filterEquals(started.intent)) shadow.getNextStartedActivity();
        if (cancel) {
            // Cancelling hands RESULT_CANCELED with no data back to the host without ever
            // launching the started activity.
            shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        } else {
            Activity flow = launch(started.intent);
            View screen = flow.getWindow().getDecorView();
            ((EditText) find(screen, v -> v instanceof EditText)).setText("owner@mail.example");
            // Clicks the first Button whose text is OK, after the first EditText was filled. It
            // then waits for the activity to finish before reading its result code and intent.
            find(screen, v -> v instanceof Button && "OK".contentEquals(((Button) v).getText())).performClick();
            idleUntil(flow::isFinishing);
            shadow.receiveResult(started.intent, shadowOf(flow).getResultCode(), shadowOf(flow).getResultIntent());
        }
        return true;
    }

    /** The texts the view tree shows, one per line, indented by depth (hints of empty fields in brackets). */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, 0, out);
        return out.toString();
    }

    private static void collect(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An EditText with empty text falls back to its hint in brackets. Other empty views
            // print nothing, and a view that is not visible is skipped with its whole subtree.
            // Depth grows at every level, printed or not, giving two spaces of indent per level
            // below the view passed in.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text instanceof EditText && text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) out.append("  ".repeat(depth)).append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), depth + 1, out);
        }
    }

    /** Taps the icon of the list's row, then the item of the popup menu it shows. */
    static void rowMenu(RecyclerView rows, int row, int icon, int item) {
        // The row must be laid out. findViewHolderForAdapterPosition returns null for a row that
        // is not, and this line then throws NullPointerException.
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(icon).performClick();
        // Acts on the popup menu shown last, so the icon click must have opened one.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
    }

    /** The first view of the tree that matches, or null. */
    static View find(View view, Predicate<View> match) {
        // Depth-first search: a view is tested before its children and children in order, so the
        // first match in layout order wins.
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Empties the app's Room database, whose instance outlives a test. */
    static void clearDatabase(Context context) throws InterruptedException {
        // Runs clearAllTables on a new thread and joins it, because Room rejects that call on the
        // main thread.
        Thread clear = new Thread(() -> AppDatabase.getDatabaseInstance(context).clearAllTables());
        clear.start();
        clear.join();
    }
}
