/*
 * Shows instalments as rows that hold a formatted date and a thousands-grouped amount, each with
 * an options icon. onCreateViewHolder inflates the row, checks that its three views exist and
 * wraps them in a binding. The holder connects the options icon to an OptionsClickListener, whose
 * popup sends the chosen action through MenuItemClickListener to the listener field. The
 * instalments list and the listener are public fields set from outside, and a null list shows no
 * rows.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Instalment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import databinding.InstalmentItemBinding;

public final class InstalmentAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Built once in the constructor and used for every bound row.
     */
    public final SimpleDateFormat dateFormat;
    /**
     * May be null. getItemCount then reports zero, and onBindViewHolder is not reached.
     */
    public List<Instalment> instalments;
    /**
     * Read by MenuItemClickListener when a popup action is chosen.
     */
    public InstalmentActionListener listener;

    @Override
    public int getItemCount() {
        return instalments == null ? 0 : instalments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final InstalmentViewHolder viewHolder = (InstalmentViewHolder) holder;
        // Position comes from RecyclerView and stays within getItemCount, so it indexes the
        // current list.
        final Date date = instalments.get(position).getDate();
        TextView textView = viewHolder.dateView;
        textView.setText(dateFormat.format(date));
        textView = viewHolder.amountView;
        Locale locale = Locale.getDefault();
        String format = "%,d";
        Object[] args = new Object[] {instalments.get(position).getInstalmentAmt()};
        // "%,d" in the default locale groups thousands; for example 1250000 becomes "1,250,000" in
        // an English locale. The array copy is passed as the varargs array.
        String amount = String.format(locale, format, Arrays.copyOf(args, args.length));
        textView.setText(amount);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        final View v = LayoutInflater.from(context).inflate(R.layout.item_instalment, viewGroup, false);
        // id always holds the view being checked, so the exception below names the first view that
        // is missing.
        int id = R.id.iv_options;
        ImageView options_view = v.findViewById(R.id.iv_options);
        if (options_view != null) {
            id = R.id.tv_amount;
            TextView amount_view = v.findViewById(R.id.tv_amount);
            if (amount_view != null) {
                id = R.id.tv_date;
                TextView date_view = v.findViewById(R.id.tv_date);
                if (date_view != null) {
                    // The cast requires the root of item_instalment to be a ConstraintLayout.
                    ConstraintLayout root = (ConstraintLayout) v;
                    final InstalmentItemBinding binding = new InstalmentItemBinding(root, options_view, amount_view, date_view);

                    return new InstalmentViewHolder(binding);
                }
            }
        }

        // Reached only when one of the three views is absent. The exception names it by its
        // resource name.
        String message = "Missing required view with ID: ";
        String missingId = v.getResources().getResourceName(id);
        message = message + missingId;
        throw new NullPointerException(message);
    }

    /**
     * Callbacks for the popup actions. Delete receives the row position plus the instalment's id,
     * instalmentIdF and amount.
     */
    public static interface InstalmentActionListener {
        void onDeleteInstalment(int position, int id, String instalmentIdF, int amount);

        void onEditInstalment(Instalment instalment);
    }

    public final class InstalmentViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView amountView;

        public InstalmentViewHolder(InstalmentItemBinding binding) {
            super(binding.root);

            InstalmentAdapter adapter = InstalmentAdapter.this;
            this.dateView = binding.dateView;
            this.amountView = binding.amountView;
            final ImageView optionsView = binding.optionsView;
            // Each holder gets its own listener, so the popup acts on this holder's current
            // position.
            optionsView.setOnClickListener(new OptionsClickListener(adapter, this));
        }
    }

    public InstalmentAdapter(Context context) {
        this.context = context;
        // The pattern gives the abbreviated weekday, then day-month-year with dashes and a
        // trailing period. Weekday names follow the default locale.
        this.dateFormat = new SimpleDateFormat("EEE, dd-MM-yyyy.");
    }
}
