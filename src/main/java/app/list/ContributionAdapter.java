/*
 * Displays contributions in a RecyclerView, one row per list element. onCreateViewHolder inflates
 * a row and builds a ContributionViewHolder, which wires its click handlers once. onBindViewHolder
 * fills in the name and the given amount, and, when an expected amount exists, the remaining
 * amount or a completion label. Row clicks go to the presenter's openContribution, and popup item
 * clicks go to an ItemMenuListener; both find the item by the holder's position at click time.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import adapters.ItemMenuListener;
import app.presenter.ContributionPresenter;
import app.injection.ContributionBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the list of contributions in a RecyclerView.
 */
public final class ContributionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ContributionPresenter presenter;
    /**
     * Rows map one-to-one onto this list by position.
     */
    public List<ContributionF> contributions;

    public ContributionAdapter(ContributionPresenter presenter) {
        this.presenter = presenter;
        this.contributions = new ArrayList<>();
    }

    /**
     * Creates a view holder for one contribution row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated without attaching it to parent, because RecyclerView attaches it
        // itself.
        ContributionBinding binding = ContributionBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new ContributionViewHolder(binding);
    }

    /**
     * Replaces the content of a view and invoked by the layout manager
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContributionViewHolder holder2 = (ContributionViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        ContributionF contributionF = contributions.get(position);
        Intrinsics.checkNotNullParameter(contributionF, "item");
        String purpose = contributionF.getPurposeName();
        ContributionBinding binding = holder2.binding;
        binding.nameText.setText(purpose);
        int given = contributionF.getGivenAmt();
        // Uses grouping separators for the default locale; for example, 12345 becomes "12,345" in
        // a locale that groups with commas.
        String givenText = String.format(Locale.getDefault(), "%,d", given);
        // show the remaining amount when an expected amount is set, else hide it
        int expected = contributionF.getExpectedAmt() != null ? contributionF.getExpectedAmt() : 0;
        // A null expected amount counts as 0 and hides the remaining text.
        if (expected != 0) {
            // Example: expected 5000 and given 3000 give 2000, shown in red; given 6000 gives
            // -1000, also red.
            int remaining = expected - given;
            String remainingText = String.format(Locale.getDefault(), "%,d", remaining);
            // Both branches set visibility and color because holders are recycled, and a value
            // left from an earlier row would otherwise carry over.
            binding.remainingText.setVisibility(View.VISIBLE);
            if (remaining == 0) {
                binding.remainingText.setTextColor(holder2.itemView.getContext().getResources().getColor(
                        android.R.color.black
                ));
                // Only an exact match of expected and given shows the complete label, in black.
                binding.remainingText.setText(R.string.complete);
            } else {
                binding.remainingText.setTextColor(holder2.itemView.getContext().getResources().getColor(
                        android.R.color.holo_red_light
                ));
                binding.remainingText.setText(remainingText);
            }
        } else {
            binding.remainingText.setVisibility(View.GONE);
        }
        binding.givenAmtText.setText(givenText);
    }

    /**
     * Holds the views of one contribution row and its popup menu.
     */
    public final class ContributionViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public final ContributionBinding binding;

        public ContributionViewHolder(ContributionBinding binding) {
            super(binding.getRoot());

            View root = binding.getRoot();
            this.binding = binding;

            // Listeners are attached once per holder, not on every bind. Each handler looks up its
            // item at click time, so a recycled holder acts on the row it currently shows.
            binding.getRoot().setOnClickListener(this);

            final Context context = root.getContext();
            // Using and Initiating the built-in context menu
            PopupMenu popupMenu = new PopupMenu(context, binding.menuButton);

            // Inflating the Popup using xml file
            popupMenu.inflate(R.menu.add_or_delete);

            //Handling with individual MenuItem click event
            popupMenu.setOnMenuItemClickListener(new ItemMenuListener(
                    ContributionAdapter.this, this, 1
            ));
            binding.menuButton.setOnClickListener(
                    new ActionClickListener(popupMenu, 0)
            );
        }

        @Override
        public void onClick(View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            // getAdapterPosition gives the row's position at click time, and contributions here is
            // the enclosing adapter's list.
            ContributionF contributionF = contributions.get(getAdapterPosition());
            ContributionAdapter.this.presenter.openContribution(contributionF);
        }

    }

    @Override
    public int getItemCount() {
        return contributions.size();
    }

}
