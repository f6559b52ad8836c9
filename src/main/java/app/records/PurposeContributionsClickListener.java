/*
 * On click, disables the clicked view and queues a PurposeEnableRunnable with the fragment, that
 * view and 3 on the disk I/O executor from TaskExecutors.
 */
package app.records;

import android.view.View;

import com.velvalix.financialcontributions.fragment.PurposeContributionsFrag;

import kotlin.jvm.internal.Intrinsics;
import app.migration.TaskExecutors;
import tasks.PurposeEnableRunnable;

import java.util.concurrent.Executor;

public final class PurposeContributionsClickListener implements View.OnClickListener {

    public final PurposeContributionsFrag fragment;

    public PurposeContributionsClickListener(PurposeContributionsFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        PurposeContributionsFrag f = fragment;
            // This throws on the first click if the listener was built with a null fragment.
            Intrinsics.checkNotNullParameter(f,"this$0");

            // The view is disabled on the main thread before the task is queued, so further taps
            // are ignored until the view is enabled again.
            view.setEnabled(false);
            TaskExecutors appExecutors = TaskExecutors.getInstance();
            Executor ioThread = appExecutors.diskIO;
            ioThread.execute(new PurposeEnableRunnable(f,view,3));

    }
}
