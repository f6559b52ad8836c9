package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import adapters.ItemMenuListener;
import app.presenter.ContributionPresenter;
import app.injection.df0;

/**
 * Shows the list of contributions in a RecyclerView.
 */
public final class ContributionAdapter extends RecyclerView.e_2 {

    public final ContributionPresenter presenter;
    public List<ContributionF> contributions;

    public ContributionAdapter(ContributionPresenter presenter) {
        this.presenter = presenter;
        this.contributions = new ArrayList<>();
    }

    /**
     * Creates a view holder for one contribution row.
     */
    @Override
    public RecyclerView.b0_2 i(ViewGroup parent, int viewType) {
        a2.a_2.f(parent, "parent");
        df0 binding = df0.f(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new ContributionViewHolder(binding);
    }

    /**
     * Replaces the content of a view and invoked by the layout manager
     */
    @Override
    public void h(RecyclerView.b0_2 holder, int position) {
        ContributionViewHolder holder2 = (ContributionViewHolder) holder;
        a2.a_2.f(holder2, "holder");
        ContributionF contributionF = contributions.get(position);
        a2.a_2.f(contributionF, "item");
        String purpose = contributionF.getPurposeName();
        df0 binding = holder2.binding;
        ((TextView) binding.z).setText(purpose);
        int given = contributionF.getGivenAmt();
        String givenText = android.support.v4.media.a_2.h(
                new Object[]{given},
                1,
                Locale.getDefault(),
                "%,d",
                "format(locale, format, *args)"
        );
        // show the remaining amount when an expected amount is set, else hide it
        int expected = contributionF.getExpectedAmt() != null ? contributionF.getExpectedAmt() : 0;
        if (expected != 0) {
            // Can go negative when more was given than expected, e.g. expected 500 and given 700
            // gives -200, shown in red.
            int remaining = expected - given;
            String remainingText = android.support.v4.media.a_2.h(
                    new Object[]{remaining},
                    1,
                    Locale.getDefault(),
                    "%,d",
                    "format(locale, format, *args)"
            );
            ((TextView) binding.y).setVisibility(View.VISIBLE);
            // Only an exact match shows complete; overpayment falls into the red branch.
            if (remaining == 0) {
                TextView textView = (TextView) binding.y;
                // Text color is set in both branches because a recycled holder keeps its last
                // color.
                textView.setTextColor(holder2.u.getContext().getResources().getColor(
                        android.R.color.black
                ));
                ((TextView) binding.y).setText(R.string.complete);
            } else {
                // Any nonzero remainder, positive or negative, is shown in red as a grouped
                // number.
                TextView textView2 = (TextView) binding.y;
                textView2.setTextColor(holder2.u.getContext().getResources().getColor(
                        android.R.color.holo_red_light
                ));
                ((TextView) binding.y).setText(remainingText);
            }
        } else {
            ((TextView) binding.y).setVisibility(View.GONE);
        }
        ((TextView) binding.x).setText(givenText);
    }

    /**
     * Holds the views of one contribution row and its popup menu.
     */
    public final class ContributionViewHolder
            extends RecyclerView.b0_2
            implements View.OnClickListener {

        public final df0 binding;

        public ContributionViewHolder(df0 binding) {
            super(binding.d());

            View root = binding.d();
            this.binding = binding;

            // A click on the row opens the contribution; the image button opens the popup instead.
            binding.d().setOnClickListener(this);

            // One popup per holder, created once; the item is looked up when clicked, not when
            // bound.
            final Context context = root.getContext();
            // Using and Initiating the built-in context menu
            PopupMenu popupMenu = new PopupMenu(context, (ImageView) binding.w);

            // Inflating the Popup using xml file
            popupMenu.inflate(R.menu.add_or_delete);

            //Handling with individual MenuItem click event
            popupMenu.setOnMenuItemClickListener(new ItemMenuListener(
                    ContributionAdapter.this, this, 1
            ));
            ((ImageView) binding.w).setOnClickListener(
                    new ActionClickListener(popupMenu, 0)
            );
        }

        @Override
        public void onClick(View v) {
            a2.a_2.f(v, "v");
            // The position is read at click time, so it matches the row as currently laid out.
            ContributionF contributionF = contributions.get(p());
            ContributionAdapter.this.presenter.openContribution(contributionF);
        }

    }

    @Override
    public int c() {
        // No header row here, so the count equals the list size.
        return contributions.size();
    }

}
