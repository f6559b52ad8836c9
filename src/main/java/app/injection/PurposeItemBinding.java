// Hand-written view binding for res/layout/purpose_item.xml, in the shape the view binding generator gives.
package app.injection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.velvalix.financialcontributions.R;

/**
 * Holds a purpose row's root, its options icon and four text views (deadline, number, title, total
 * amount), each looked up once by bind.
 */
public final class PurposeItemBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmt;

  /**
   * Takes the views as given; the null checks happen only in bind.
   */
  public PurposeItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivOptions, @NonNull TextView tvDeadline, @NonNull TextView tvNumber, @NonNull TextView tvTitle, @NonNull TextView tvTotalAmt) {
    this.root = root;
    this.ivOptions = ivOptions;
    this.tvDeadline = tvDeadline;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.tvTotalAmt = tvTotalAmt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PurposeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurposeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true, addView attaches
    // it afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.purpose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurposeItemBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    // Five lookups run in field order (options, deadline, number, title, total). The first null
    // breaks out, and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_options;
      ImageView ivOptions = rootView.findViewById(id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = rootView.findViewById(id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amt;
      TextView tvTotalAmt = rootView.findViewById(id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast needs a ConstraintLayout root or
      // throws ClassCastException.
      return new PurposeItemBinding((ConstraintLayout) rootView, ivOptions, tvDeadline, tvNumber, tvTitle, tvTotalAmt);
    }
    // Runs only after a break; getResourceName makes the id readable as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
