/*
 * Shows Record rows in a RecyclerView. onCreateViewHolder inflates item_record, looks up its four
 * TextViews by id and wraps them in a RecordBinding and then a RecordViewHolder. onBindViewHolder
 * fills member name, purpose name, grouped amount and date from records at the position. records
 * is public and can be replaced, and getItemCount follows its size, so a change must be followed
 * by notifying the adapter.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Record;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.RecordBinding;

/**
 * Shows Record rows. records starts empty, so getItemCount() reports 0 until the list is replaced.
 */
public final class RecordAdapter
extends RecyclerView.Adapter {
    /**
     * Supplies the LayoutInflater for new rows.
     */
    public final Context context;
    public List<Record> records;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns RecordViewHolder instances.
        RecordViewHolder recordViewHolder = (RecordViewHolder)holder;
        Intrinsics.checkNotNullParameter(recordViewHolder, "recordViewHolder");
        // Throws IndexOutOfBoundsException if records shrank without the adapter being notified.
        Record record = this.records.get(position);
        TextView memberNameView = recordViewHolder.memberNameView;
        // A null view throws with its binding field name; the constructor rejects nulls, so this
        // is reached only if a field is later set to null.
        if (memberNameView != null) {
            memberNameView.setText(record.getMemberName());
            TextView purposeView = recordViewHolder.purposeView;
            if (purposeView != null) {
                purposeView.setText(record.getPurposeName());
                TextView amountGivenView = recordViewHolder.amountGivenView;
                if (amountGivenView != null) {
                    // Grouped by the device locale, e.g. 2500 shows as "2,500" in English; %,d
                    // accepts only integral values, so getAmount must return one.
                    String string = String.format(Locale.getDefault(), "%,d", Arrays.copyOf(new Object[]{record.getAmount()}, 1));
                    Intrinsics.checkNotNullExpressionValue(string, "format(locale, format, *args)");
                    amountGivenView.setText(string);
                    TextView dateView = recordViewHolder.dateView;
                    if (dateView != null) {
                        dateView.setText(record.getDateString());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tvDate");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvAmtGiven");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvPurposeName");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvMemberName");
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Passing false leaves the row detached, since RecyclerView attaches it itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_record, viewGroup, false);
        // id of the child view being looked up, reported if it is missing
        int id = R.id.tv_amount_given;
        // id is updated before each lookup, so a failure reports the first view that is missing;
        // if tv_date is absent, id still holds R.id.tv_date when the code reaches the throw.
        TextView amountGivenView = view.findViewById(R.id.tv_amount_given);
        if (amountGivenView != null) {
            id = R.id.tv_date;
            TextView dateView = view.findViewById(R.id.tv_date);
            if (dateView != null) {
                id = R.id.tv_member_name;
                TextView memberNameView = view.findViewById(R.id.tv_member_name);
                if (memberNameView != null) {
                    id = R.id.tv_purpose;
                    TextView purposeView = view.findViewById(R.id.tv_purpose);
                    if (purposeView != null) {
                        // The cast requires the layout's root to be a ConstraintLayout, otherwise
                        // it throws ClassCastException.
                        RecordBinding recordBinding = new RecordBinding((ConstraintLayout)view, amountGivenView, dateView, memberNameView, purposeView);
                        return new RecordViewHolder(recordBinding);
                    }
                }
            }
        }
        // Turns the failing id into its full resource name for the error message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public RecordAdapter(Context context) {
        this.context = context;
        this.records = new ArrayList<Record>();
    }

    @Override
    public int getItemCount() {
        return this.records.size();
    }

    /**
     * Static because it needs no reference to the adapter.
     */
    public static final class RecordViewHolder
    extends RecyclerView.ViewHolder {
        public TextView amountGivenView;
        public TextView dateView;
        public TextView memberNameView;
        public TextView purposeView;

        /**
         * Copies the binding's four views into fields after checking each one is non-null.
         */
        public RecordViewHolder(RecordBinding recordBinding) {
            super(recordBinding.root);
            TextView memberNameView = recordBinding.tvMemberName;
            Intrinsics.checkNotNullExpressionValue(memberNameView, "binding.tvMemberName");
            this.memberNameView = memberNameView;
            TextView purposeView = recordBinding.tvPurpose;
            Intrinsics.checkNotNullExpressionValue(purposeView, "binding.tvPurpose");
            this.purposeView = purposeView;
            TextView dateView = recordBinding.tvDate;
            Intrinsics.checkNotNullExpressionValue(dateView, "binding.tvDate");
            this.dateView = dateView;
            TextView amountGivenView = recordBinding.tvAmountGiven;
            Intrinsics.checkNotNullExpressionValue(amountGivenView, "binding.tvAmountGiven");
            this.amountGivenView = amountGivenView;
        }
    }
}
