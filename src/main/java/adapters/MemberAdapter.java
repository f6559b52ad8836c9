/*
 * Lists a member's contributions in a RecyclerView. Each row shows the purpose name and the given
 * amount. When an expected amount is set, it also shows either the amount still due in red or a
 * complete label in black. Tapping a row navigates to that contribution's instalments. The row's
 * menu button opens a popup through ActionClickListener and ItemMenuListener, which read this
 * adapter's list, context, navController, memberId and amountEditor.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.financialcontributions.R;
import app.injection.ContributionBinding;
import app.records.NavActions;
import com.velvalix.financialcontributions.callbacks.OnContributionActionListener;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ItemInContributionsFromMember;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * One row per entry in contributions. Callers assign the public fields. amountEditor must be set
 * before the edit menu item is used.
 */
public final class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberViewHolder> {
    /**
     * Only used as the member-name argument when a row is tapped.
     */
    public String memberName;
    public OnContributionActionListener amountEditor;
    public androidx.navigation.NavController navController;
    /**
     * Member whose rows are shown; passed on in every navigation from a row or its menu.
     */
    public int memberId;
    /**
     * Used to inflate rows, pick text colours, build the popup and run deletions.
     */
    public final Context context;
    /**
     * Rows are looked up by adapter position both here and in the click listeners.
     */
    public List<? extends ItemInContributionsFromMember> contributions;

    public MemberAdapter(Context context) {
        this.context = context;
        this.contributions = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.contributions.size();
    }

    @Override
    public MemberAdapter.MemberViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(this.context);
        ContributionBinding binding = ContributionBinding.inflate(from, viewGroup, false);
        return new MemberViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MemberAdapter.MemberViewHolder viewHolder, int position) {
        ItemInContributionsFromMember contribution = this.contributions.get(position);
        String name = contribution.getName();
        TextView nameView = viewHolder.nameView;
        nameView.setText(name);
        int givenAmt = contribution.getGivenAmt();
        Locale locale = Locale.getDefault();
        // %,d groups digits for the default locale, so 1234567 becomes "1,234,567" under US
        // English. Arrays.copyOf yields the same one-element argument array.
        String givenAmtText = String.format(locale, "%,d", Arrays.copyOf(new Object[]{givenAmt}, 1));
        int expectedAmt = contribution.getExpectedAmt();
        // Visibility and colour are set on every bind because a recycled holder keeps the state of
        // the row it showed before.
        if (expectedAmt == 0) {
            TextView hiddenRemainingView = viewHolder.remainingView;
            hiddenRemainingView.setVisibility(View.GONE);
        } else {
            // Example: expected 5000 and given 3000 show 2,000 in red. Given 5000 shows the
            // complete text in black, and given 6000 shows -1,000 in red.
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
        TextView givenAmtView = viewHolder.givenAmtView;
        givenAmtView.setText(givenAmtText);
    }

    public final class MemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;
        public TextView givenAmtView;
        public TextView remainingView;
        public ImageView menuButton;

        public MemberViewHolder(ContributionBinding binding) {
            super(binding.getRoot());
            this.nameView = binding.nameText;
            this.givenAmtView = binding.givenAmtText;
            this.remainingView = binding.remainingText;
            this.menuButton = binding.menuButton;
            // A tap on the row opens instalments, while the menu button has its own listener, kind
            // 0, which shows the popup.
            binding.getRoot().setOnClickListener(this);
            ImageView menuButtonView = this.menuButton;
            menuButtonView.setOnClickListener(new ActionClickListener(MemberAdapter.this, this, 0));
        }


        @Override
        public void onClick(View v) {
            // The row is found from the holder's current position, so the holder must still be
            // bound.
            ItemInContributionsFromMember itemInContributionsFromMember = contributions.get(getAdapterPosition());
            androidx.navigation.NavController handler = navController;
            if (handler != null) {
                // Each row supplies its own purpose id.
                int purposeId = itemInContributionsFromMember.getContributionPurposeId();
                // A null member name is passed on as "" so the navigation argument is never null.
                String memberNameOrEmpty = memberName == null ? "" : memberName;
                String purposeName = itemInContributionsFromMember.getName();

                // The purpose name comes from the row and the member id from the adapter.
                handler.navigate(new NavActions.ActionMemberContributionsFragToInstalmentsFrag(memberNameOrEmpty, purposeName,
                        itemInContributionsFromMember.getGivenAmt(), memberId, null, purposeId,
                        null, itemInContributionsFromMember.getContributionId(), null, -1));
            }
        }
    }
}
