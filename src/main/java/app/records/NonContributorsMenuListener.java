/*
 * Handles the non-contributors toolbar menu. For the share and message items it shows the
 * fragment's progress indicator and starts work on the disk I/O executor from TaskExecutors. Share
 * first checks WRITE_EXTERNAL_STORAGE; if that is not granted, it asks through the fragment's
 * permissionLauncher instead of starting the work. Message passes the fragment, a new
 * StringBuilder and the toolbar to a TaskRunnable.
 */
package app.records;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.fragment.NonContributorsFrag;

import kotlin.jvm.internal.Intrinsics;
import layouts.FragmentNonContributorsBinding;
import app.listeners.TaskRunnable;
import app.migration.TaskExecutors;
import signin.handlers.MultiRunnable;

import java.util.concurrent.Executor;

public final class NonContributorsMenuListener implements Toolbar.OnMenuItemClickListener{

    public final NonContributorsFrag fragment;
    public final Toolbar toolbar;

    public NonContributorsMenuListener(NonContributorsFrag fragment, Toolbar toolbar) {
        this.fragment = fragment;
        this.toolbar = toolbar;
    }

    @Override
    public final boolean onMenuItemClick(@NonNull final MenuItem item) {
        NonContributorsFrag f = fragment;
            Intrinsics.checkNotNullParameter(f, "this$0");
            // The toolbar is checked along with the fragment, so a listener built with either one
            // null throws on its first click.
            Intrinsics.checkNotNullParameter(toolbar, "$this_apply");

            if (item.getItemId() == R.id.share) {
                FragmentNonContributorsBinding binding = f.binding;
                Intrinsics.checkNotNull(binding) ;
                // The indicator is shown before the permission check, so it becomes visible on
                // both the request branch and the work branch.
                binding.progressCircular.setVisibility(View.VISIBLE);

                // The permission is checked against the toolbar's context rather than one taken
                // from the fragment.
                boolean granted = ContextCompat.checkSelfPermission(toolbar.getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    // On this branch no task is queued; the click only starts the permission
                    // request.
                    f.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    TaskExecutors appExecutors = TaskExecutors.getInstance();
                    Executor diskIO = appExecutors.diskIO;
                    // The work runs on the diskIO executor, so the menu click returns at once
                    // without blocking the main thread.
                    diskIO.execute(new MultiRunnable(f,2));
                }
            } else if (item.getItemId() == R.id.message) {
                FragmentNonContributorsBinding binding = f.binding;
                Intrinsics.checkNotNull(binding);
                binding.progressCircular.setVisibility(View.VISIBLE);
                // A new, empty builder is made for each click, so nothing carries over between
                // clicks.
                StringBuilder phoneNumbers = new StringBuilder();
                TaskExecutors appExecutors = TaskExecutors.getInstance();
                Executor disk = appExecutors.diskIO;
                disk.execute(new TaskRunnable(f,phoneNumbers,toolbar,1));
            }

        // true is returned for every item, including ids that neither branch handles, so the click
        // always counts as consumed.
        return true;
    }
}
