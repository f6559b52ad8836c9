/*
 * Lists the contributions made towards one purpose, one row per member. Each row shows the
 * member's name, an optional role, a picture loaded by Picasso or a placeholder, the given amount
 * and either the amount still due or a complete label. A row tap navigates to that member's
 * instalments for this purpose, and the menu button is wired to ViewClickListener with kind 2. The
 * click handlers and PurposeMenuListener read this adapter's purposeName, purposeId,
 * navController, amountEditor and context.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.financialcontributions.R;
import app.records.PurposeContributionsFragDirections;
import com.velvalix.financialcontributions.callbacks.OnContributionActionListener;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ItemInContributionsForPurpose;
import com.velvalix.financialcontributions.databinding.ProgressBinding;
import com.velvalix.financialcontributions.listeners.ViewClickListener;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Shows one row per entry in contributions. Callers assign the public fields. The list starts
 * empty, so the count is 0 until it is replaced.
 */
public final class PurposeAdapter extends RecyclerView.Adapter<PurposeAdapter.PurposeViewHolder> {
    /**
     * Only used as the purpose-name argument when a row is tapped.
     */
    public String purposeName;
    public OnContributionActionListener amountEditor;
    public androidx.navigation.NavController navController;
    /**
     * Purpose shown by the whole list. Row taps and the popup menu pass this id rather than one
     * read from the row.
     */
    public int purposeId;
    public final Context context;
    /**
     * Looked up by adapter position during binding, on row taps and in the popup menu listener.
     */
    public List<? extends ItemInContributionsForPurpose> contributions;

    public PurposeAdapter(Context context) {
        this.context = context;
        this.contributions = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.contributions.size();
    }

    @Override
    public PurposeAdapter.PurposeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(this.context);
        ProgressBinding binding = ProgressBinding.inflate(from, viewGroup, false);
        return new PurposeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PurposeAdapter.PurposeViewHolder viewHolder, int position) {
        ItemInContributionsForPurpose contribution = this.contributions.get(position);


        TextView nameView = viewHolder.nameView;
        nameView.setText(contribution.getName());
        String role = contribution.getRole();
        // TextUtils.isEmpty treats null and "" alike, so either one hides the role line.
        if (!TextUtils.isEmpty(role)) {
            TextView roleView = viewHolder.roleView;
            roleView.setText(role);
            TextView shownRoleView = viewHolder.roleView;
            shownRoleView.setVisibility(View.VISIBLE);
        } else {
            TextView hiddenRoleView = viewHolder.roleView;
            hiddenRoleView.setVisibility(View.GONE);
        }
        int givenAmt = contribution.getGivenAmt();
        Locale locale = Locale.getDefault();
        // %,d uses the default locale's grouping, so 25000 shows as "25,000" under US English.
        String givenAmtText = String.format(locale, "%,d", Arrays.copyOf(new Object[]{givenAmt}, 1));
        int expectedAmt = contribution.getExpectedAmt();
        // An expected amount of 0 hides the remaining line. Otherwise, expected 1000 and given 400
        // show 600 in red, and given 1000 shows the complete text in black. Each branch sets
        // visibility and colour because holders are recycled.
        if (expectedAmt == 0) {
            TextView hiddenRemainingView = viewHolder.remainingView;
            hiddenRemainingView.setVisibility(View.GONE);
        } else {
            int remaining = expectedAmt - givenAmt;
            Locale remainingLocale = Locale.getDefault();
            String remainingText = String.format(remainingLocale, "%,d", Arrays.copyOf(new Object[]{remaining}, 1));
            TextView remainingView = viewHolder.remainingView;
            remainingView.setVisibility(View.VISIBLE);
            if (remaining == 0) {
                TextView completeColorView = viewHolder.remainingView;
                completeColorView.setTextColor(this.context.getResources().getColor(android.R.color.black));
                TextView completeTextView = viewHolder.remainingView;
                completeTextView.setText(R.string.complete);
            } else {
                TextView dueColorView = viewHolder.remainingView;
                dueColorView.setTextColor(this.context.getResources().getColor(android.R.color.holo_red_light));
                TextView dueTextView = viewHolder.remainingView;
                dueTextView.setText(remainingText);
            }
        }
        String picturePath = contribution.getPicturePath();
        if (!TextUtils.isEmpty(picturePath)) {
            // Only ImageLoadCallback makes the picture visible, and only on success, so until then
            // the holder keeps whatever visibility the previous bind left.
            Picasso.get().load(picturePath).into(viewHolder.pictureView, new ImageLoadCallback(viewHolder));
        } else {
            // Cancelling stops an earlier load for this recycled holder from landing on a row that
            // has no picture.
            Picasso.get().cancelRequest(viewHolder.pictureView);
            ImageView placeholderView = viewHolder.placeholderView;
            placeholderView.setVisibility(View.VISIBLE);
            ImageView pictureView = viewHolder.pictureView;
            pictureView.setVisibility(View.INVISIBLE);
        }
        TextView givenAmtView = viewHolder.givenAmtView;
        givenAmtView.setText(givenAmtText);
    }

    public final class PurposeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public TextView roleView;
        public ImageView placeholderView;
        public TextView givenAmtView;
        public TextView remainingView;
        public ImageView menuButton;
        /**
         * Circular image view that receives the loaded picture; placeholderView is shown instead
         * when there is none.
         */
        public CircleImageView pictureView;

        public PurposeViewHolder(ProgressBinding binding) {
            super(binding.root);
            binding.root.setOnClickListener(this);
            this.nameView = binding.nameText;
            this.roleView = binding.roleText;
            this.givenAmtView = binding.givenAmtText;
            this.remainingView = binding.remainingText;
            this.menuButton = binding.menuButton;
            this.pictureView = binding.pictureImage;
            this.placeholderView = binding.placeholderImage;

            menuButton.setOnClickListener(new ViewClickListener(PurposeAdapter.this, this, 2));

        }

        @Override
        public void onClick(View v) {
            // The row is found from the holder's current position, so the holder must still be
            // bound.
            ItemInContributionsForPurpose contribution = contributions.get(getAdapterPosition());
            androidx.navigation.NavController handler = navController;
            if (handler != null) {
                int memberId = contribution.getMemberId();
                String memberName = contribution.getName();
                // A null purpose name is passed on as "" so the navigation argument is never null.
                String purposeNameOrEmpty = purposeName == null ? "" : purposeName;

                // The member comes from the row, while the purpose id and name come from the
                // adapter, the reverse of MemberAdapter's row taps.
                handler.navigate(new PurposeContributionsFragDirections.ActionPurposeContributionsFragToInstalmentsFrag(memberName, purposeNameOrEmpty,
                        contribution.getGivenAmt(), memberId, null, purposeId,
                        null, contribution.getContributionId(), null, -1));
            }
        }

    }

}
