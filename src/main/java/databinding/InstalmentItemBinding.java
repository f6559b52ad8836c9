// Hand-written view binding for res/layout/item_instalment.xml, in the shape the view binding generator gives.
package databinding;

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
 * Typed access to one item_instalment row: an ImageView and two TextViews. Field names differ from
 * the ids: optionsView comes from iv_options, amountView from tv_amount and dateView from tv_date.
 */
public final class InstalmentItemBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView optionsView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView dateView;

  /**
   * Public and unchecked; bind is the path that guarantees all three views exist.
   */
  public InstalmentItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView optionsView, @NonNull TextView amountView, @NonNull TextView dateView) {
    this.root = root;
    this.optionsView = optionsView;
    this.amountView = amountView;
    this.dateView = dateView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InstalmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false returns the row's own ConstraintLayout, sized by parent's
   * layout params, for bind to search. A true attachToParent adds it to parent afterwards, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static InstalmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_instalment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstalmentItemBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    // id is reassigned before each of the three lookups, so the code after the block names the
    // first missing view.
    missingId: {
      id = R.id.iv_options;
      ImageView optionsView = rootView.findViewById(id);
      if (optionsView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateView = rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new InstalmentItemBinding((ConstraintLayout) rootView, optionsView, amountView, dateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
