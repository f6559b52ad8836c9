// Hand-written view binding for res/layout/item_record.xml, in the shape the view binding generator gives.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.velvalix.financialcontributions.R;

/**
 * Holds one record row's root and its four text views (amount given, date, member name, purpose),
 * found by bind so the row's holder reads them as fields.
 */
public final class RecordBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAmountGiven;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvPurpose;

  /**
   * Public, so callers may build it from any views; nothing checks that they share one tree.
   */
  public RecordBinding(@NonNull ConstraintLayout root, @NonNull TextView tvAmountGiven, @NonNull TextView tvDate, @NonNull TextView tvMemberName, @NonNull TextView tvPurpose) {
    this.root = root;
    this.tvAmountGiven = tvAmountGiven;
    this.tvDate = tvDate;
    this.tvMemberName = tvMemberName;
    this.tvPurpose = tvPurpose;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is always inflated unattached. addView attaches it afterwards when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    // Lookups run in the order amount, date, member name, purpose. The first null ends the block
    // early, and success returns from inside it.
    missingId: {
      id = R.id.tv_amount_given;
      TextView tvAmountGiven = rootView.findViewById(id);
      if (tvAmountGiven == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = rootView.findViewById(id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_purpose;
      TextView tvPurpose = rootView.findViewById(id);
      if (tvPurpose == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new RecordBinding((ConstraintLayout) rootView, tvAmountGiven, tvDate, tvMemberName, tvPurpose);
    }
    // Reached only through a break. getResourceName turns the int id into a readable
    // package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
