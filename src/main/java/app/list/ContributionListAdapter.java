/*
 * Shows a list of cloud contributions in rows inflated from ProgressBinding, and passes row taps
 * and row-menu choices on. onBindViewHolder fills in the name, an optional role, the given amount
 * and a remaining amount derived from the expected one, then starts a Picasso load for the
 * picture. Each view holder builds its popup menu once, when it is created, and hands menu choices
 * to PopupActionListener with action 0 and row taps to the presenter.
 */
package app.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF;
import com.velvalix.financialcontributions.databinding.ProgressBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import listeners.ContributionPresenter;

/**
 * A purpose's cloud contributions, one row per member (name, role, picture, given and remaining
 * amount). A row opens its instalments; its menu (PopupActionListener action 0) records a payment,
 * edits the expected amount or deletes the contribution.
 */
public final class ContributionListAdapter extends RecyclerView.Adapter<ContributionListAdapter.ContributionViewHolder> {
    public final ContributionPresenter presenter;
    /**
     * Starts empty, so getItemCount is 0 until a list is set; the adapter itself never changes the
     * list, so whoever replaces it must notify the adapter.
     */
    public List<ContributionF> contributions = new ArrayList<>();

    public ContributionListAdapter(ContributionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return contributions.size();
    }

    @Override
    public ContributionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContributionViewHolder(ProgressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ContributionViewHolder holder, int position) {
        ContributionF contribution = contributions.get(position);
        ProgressBinding binding = holder.binding;
        binding.nameText.setText(contribution.getMemberName());
        String role = contribution.getRole();
        binding.roleText.setText(role);
        // GONE rather than INVISIBLE, so an empty or null role takes no space in the row.
        binding.roleText.setVisibility(TextUtils.isEmpty(role) ? View.GONE : View.VISIBLE);
        int given = contribution.getGivenAmt();
        // %,d groups thousands by the device locale: 12345 shows as 12,345 in an English locale.
        binding.givenAmtText.setText(String.format(Locale.getDefault(), "%,d", given));
        // As in the local list: no remaining amount without an expected one, "complete" when paid
        // exactly, else what is left (negative when overpaid) in red.
        int expected = contribution.getExpectedAmt() != null ? contribution.getExpectedAmt() : 0;
        // Worked example: expected 100 and given 60 shows 40 in red; given 100 shows complete in
        // black; given 120 shows -20 in red.
        if (expected == 0) {
            binding.remainingText.setVisibility(View.GONE);
        } else {
            int remaining = expected - given;
            binding.remainingText.setVisibility(View.VISIBLE);
            if (remaining == 0) {
                // The colour is set in both branches because a recycled row keeps whatever colour
                // an earlier bind left on it.
                binding.remainingText.setTextColor(holder.itemView.getResources().getColor(android.R.color.black));
                binding.remainingText.setText(R.string.complete);
            } else {
                binding.remainingText.setTextColor(holder.itemView.getResources().getColor(android.R.color.holo_red_light));
                binding.remainingText.setText(String.format(Locale.getDefault(), "%,d", remaining));
            }
        }
        // Every bind resets the row to the placeholder first, because a recycled row may still
        // show another member's picture; LoadCallback is given the binding so it can reach both
        // image views.
        binding.pictureImage.setVisibility(View.INVISIBLE);
        binding.placeholderImage.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(contribution.getPicturePath())) {
            Picasso.get().load(contribution.getPicturePath()).into(binding.pictureImage, new LoadCallback(binding));
        } else {
            // With no path, any load still pending for this recycled ImageView is cancelled, so a
            // late result for an earlier row cannot land here.
            Picasso.get().cancelRequest(binding.pictureImage);
        }
    }

    public final class ContributionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ProgressBinding binding;

        public ContributionViewHolder(ProgressBinding binding) {
            super(binding.root);
            this.binding = binding;
            // The whole row opens the instalments, and the menu button gets its own listener
            // below.
            binding.root.setOnClickListener(this);
            PopupMenu popupMenu = new PopupMenu(binding.root.getContext(), binding.menuButton);
            popupMenu.inflate(R.menu.add_or_delete);
            // The menu is built once per holder and reused across binds; the listener is given the
            // adapter, this holder and action 0.
            popupMenu.setOnMenuItemClickListener(new PopupActionListener(ContributionListAdapter.this, this, 0));
            binding.menuButton.setOnClickListener(new ActionClickListener(popupMenu, 0));
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so a tap follows the row's current place after
            // inserts or deletes.
            presenter.showInstalments(contributions.get(getAdapterPosition()));
        }
    }
}
