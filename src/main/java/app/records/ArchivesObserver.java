package app.records;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;
import com.velvalix.financialcontributions.fragment.ArchivesFrag;

import java.util.List;

import checks.Checks;
import adapters.ArchivesAdapter;
import app.injection.ArchivesBinding;
import lists.ListUtils;

/**
 * Shows the archived purposes, or an empty-state text when there are none.
 */
public final class ArchivesObserver implements Observer {
    public final ArchivesFrag fragment;
    public final ArchivesAdapter adapter;

    public ArchivesObserver(ArchivesFrag fragment, ArchivesAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(final Object o) {
        ArchivesFrag f = fragment;
        ArchivesAdapter adapter = this.adapter;
        // The cast is unchecked. A value that is not a List fails here with ClassCastException.
        final List<ContributionPurpose> contributionPurposes = (List<ContributionPurpose>) o;
            Checks.requireParam(f,"this$0");
            Checks.requireParam(adapter,"$adapter");
            Checks.requireParam(contributionPurposes,"contributionPurposes");

            boolean isEmpty = contributionPurposes.isEmpty();
            if (!isEmpty) {
                // INVISIBLE hides the text but keeps its space in the layout.
                ArchivesBinding binding = f.binding;
                Checks.requireNonNull(binding);
                ((TextView) binding.emptyText).setVisibility(View.INVISIBLE);
            } else {
                ArchivesBinding binding = f.binding;
                Checks.requireNonNull(binding);
                ((TextView) binding.emptyText).setVisibility(View.VISIBLE);
                // When the list is empty, the text is both shown and set to no_archives, so it
                // reads correctly whatever it held before.
                binding = f.binding;
                Checks.requireNonNull(binding);
                ((TextView) binding.emptyText).setText(R.string.no_archives);
            }

            // The adapter's list is replaced before a.b() is called, including when the new list
            // is empty.
            adapter.contributionPurposes = ListUtils.toMutableList(contributionPurposes);
            adapter.a.b();

    }
}
