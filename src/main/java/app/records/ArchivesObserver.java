/*
 * Reacts to each new list of archived purpose summaries. It shows or hides the fragment's
 * empty-state message, then gives a mutable copy of the list to the adapter and redraws it. The
 * fragment's binding must be non-null whenever a change arrives.
 */
package app.records;

import android.view.View;

import androidx.lifecycle.Observer;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.sqliteDatabase.PurposeAndNumAndAmount;
import com.velvalix.financialcontributions.fragment.ArchivesFrag;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import adapters.ItemAdapter;
import archiveviews.FragmentArchivesBinding;

public final class ArchivesObserver implements Observer {
    public final ArchivesFrag fragment;
    public final ItemAdapter adapter;

    public ArchivesObserver(ArchivesFrag fragment, ItemAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(final Object o) {
        ArchivesFrag f = fragment;
        ItemAdapter adapter = this.adapter;
        // Observer is used raw, so the value arrives as Object and is cast to the list type here.
        final List<PurposeAndNumAndAmount> contributionPurposes = (List<PurposeAndNumAndAmount>) o;
            Intrinsics.checkNotNullParameter(f,"this$0");
            Intrinsics.checkNotNullParameter(adapter,"$adapter");
            // A null list throws here, before any view is touched.
            Intrinsics.checkNotNullParameter(contributionPurposes,"contributionPurposes");

            boolean isEmpty = contributionPurposes.isEmpty();
            if (!isEmpty) {
                FragmentArchivesBinding binding = f.binding;
                // Throws if a change arrives while the fragment's binding is null.
                Intrinsics.checkNotNull(binding);
                // INVISIBLE hides the message but keeps its space in the layout.
                binding.tvEmptyHomeScreen.setVisibility(View.INVISIBLE);
            } else {
                FragmentArchivesBinding binding = f.binding;
                Intrinsics.checkNotNull(binding);
                binding.tvEmptyHomeScreen.setVisibility(View.VISIBLE);
                binding = f.binding;
                Intrinsics.checkNotNull(binding);
                // The empty-state text is set each time the list is empty, so the message always
                // reads as the no-archives string on this screen.
                binding.tvEmptyHomeScreen.setText(R.string.no_archives);
            }

            // The adapter's list is replaced before notifyDataSetChanged() is called, including when the new list
            // is empty.
            adapter.items = CollectionsKt.toMutableList(contributionPurposes);
            // notifyDataSetChanged rebinds every visible row, because no per-item changes are
            // worked out.
            adapter.notifyDataSetChanged();

    }
}
