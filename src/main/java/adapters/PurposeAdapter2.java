/*
 * Lists contribution purposes with name, thousands-grouped amount, deadline and number. Inflation
 * goes through PurposeItemBinding. Each holder sends row clicks to listener.onPurposeSelected with
 * the row's ContributionPurpose. The options icon gets a PurposeMenuListener2 built from the
 * binding, the adapter and the holder. Both lists start empty and are replaced from outside.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;
import com.velvalix.financialcontributions.databases.sqliteDatabase.PurposeAndNumAndAmount;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.injection.PurposeItemBinding;

/**
 * Shows contribution purposes with grouped amount, deadline and number. The count and binding read
 * purposes, not backupPurposes.
 */
public final class PurposeAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    public List<? extends PurposeAndNumAndAmount> purposes;
    public List<? extends PurposeAndNumAndAmount> backupPurposes;
    /**
     * May be null, and then row clicks do nothing beyond the lookup.
     */
    public PurposeActionListener listener;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return purposes == null ? 0 : purposes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final PurposeViewHolder holder = (PurposeViewHolder) viewHolder;
        final PurposeAndNumAndAmount purpose = purposes.get(position);
        TextView textView = holder.nameView;
        textView.setText(purpose.getName());
        textView = holder.amountView;
        String format = "%,d";
        Object[] args = new Object[] {purpose.getAmount()};
        // The default locale groups thousands, for example 7500 becomes "7,500" in an English
        // locale.
        String amount = String.format(Locale.getDefault(), format, Arrays.copyOf(args, args.length));
        textView.setText(amount);
        textView = holder.deadlineView;
        // The deadline is shown exactly as the item returns it, with no date formatting here.
        textView.setText(purpose.getDeadLine());
        textView = holder.numberView;
        textView.setText(String.valueOf(purpose.getNumber()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        final PurposeItemBinding binding = PurposeItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new PurposeViewHolder(binding);
    }

    /**
     * This file itself calls only onPurposeSelected. The other four actions are left to whatever
     * handles the options icon.
     */
    public static interface PurposeActionListener {
        void onPurposeArchive(ContributionPurpose purpose);

        void onPurposeEdit(ContributionPurpose purpose);

        void onPurposeDetails(ContributionPurpose purpose);

        void onPurposeDelete(ContributionPurpose purpose);

        void onPurposeSelected(ContributionPurpose purpose);
    }

    public final class PurposeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public TextView amountView;
        public TextView numberView;
        public TextView deadlineView;
        public ImageView optionView;
        public static final int typeId = 0;

        @Override
        public void onClick(View v) {
            // The position is read at click time, so the click maps to the row as currently laid
            // out.
            final ContributionPurpose cp = purposes.get(getAdapterPosition()).getContributionPurpose();
            if (listener != null) {
                listener.onPurposeSelected(cp);
            }
        }

        public PurposeViewHolder(PurposeItemBinding binding) {
            super(binding.root);

            nameView = binding.tvTitle;
            amountView = binding.tvTotalAmt;
            numberView = binding.tvNumber;
            deadlineView = binding.tvDeadline;
            optionView = binding.ivOptions;
            // The whole row handles clicks through onClick above.
            binding.root.setOnClickListener(this);
            final ImageView optionsButton = optionView;
            optionsButton.setOnClickListener(new PurposeMenuListener2(binding, PurposeAdapter2.this, this));
        }
    }

    public PurposeAdapter2(Context context) {
        this.context = context;
        this.purposes = new ArrayList();
        this.backupPurposes = new ArrayList();
    }
}
