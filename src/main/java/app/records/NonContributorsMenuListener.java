package app.records;

import android.content.pm.PackageManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.fragment.NonContributorsFrag;

import checks.Checks;
import app.injection.NonContributorsBinding;
import app.listeners.MessageRunnable;
import app.migration.AppExecutors;
import config.PermissionUtils;
import signin.handlers.ShareRunnable;

import java.util.concurrent.Executor;

/**
 * Handles the share and message items of the non-contributors toolbar. Each item's work runs on
 * the diskIO executor rather than the click thread.
 */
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
        ViewGroup it = toolbar;
            Checks.requireParam(f, "this$0");
            Checks.requireParam(it, "$this_apply");

            if (item.getItemId() == R.id.share) {
                // The progress bar is shown before any work is queued, so it appears at once.
                NonContributorsBinding binding = f.binding;
                Checks.requireNonNull(binding) ;
                ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);

                // Sharing needs write-storage permission. Without it, the launcher asks for it and
                // no share work is queued on this tap.
                boolean permit = PermissionUtils.check(it.getContext(),"android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                if (!permit) {
                    f.permissionLauncher.a("android.permission.WRITE_EXTERNAL_STORAGE",null);
                } else {
                    AppExecutors appExecutors = AppExecutors.getInstance();
                    Executor diskIO = appExecutors.diskIO;
                    diskIO.execute(new ShareRunnable(f,2));
                }
            } else if (item.getItemId() == R.id.message) {
                // The message item needs no permission check and always queues its work.
                NonContributorsBinding binding = f.binding;
                Checks.requireNonNull(binding);
                ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
                StringBuilder phoneNumbers = new StringBuilder();
                AppExecutors appExecutors = AppExecutors.getInstance();
                Executor disk = appExecutors.diskIO;
                disk.execute(new MessageRunnable(f,phoneNumbers,it,1));
            }

        // true is returned for every item, including ids that neither branch matches.
        return true;
    }
}
