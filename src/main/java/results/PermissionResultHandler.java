/*
 * Registered as the callback of a single-permission request, so it receives only whether
 * permission was granted. On success the file work goes to the disk executor instead of running
 * here on the main thread.
 */
package results;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.fragment.NonContributorsFrag;

import app.migration.TaskExecutors;
import signin.handlers.MultiRunnable;

/**
 * The answer to the storage permission the non-contributors share asks for: granted writes and
 * shares the PDF (MultiRunnable kind 2), refused says so and hides the progress bar. kind is the
 * caller's listener number; NonContributorsFrag passes 5.
 */
public final class PermissionResultHandler implements ActivityResultCallback<Boolean> {
    public final NonContributorsFrag fragment;

    public PermissionResultHandler(NonContributorsFrag fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (granted) {
            TaskExecutors.getInstance().diskIO.execute(new MultiRunnable(fragment, 2));
        } else {
            // The fragment's context is read when the result arrives. The refusal toast and
            // hideProgress end the share attempt.
            Toast.makeText(fragment.getContext(), R.string.external_storage_write_denied, Toast.LENGTH_LONG).show();
            fragment.hideProgress();
        }
    }
}
