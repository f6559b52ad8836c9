// Hand-written view binding for res/layout/filter_by_container.xml, in the shape the view binding generator gives.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.velvalix.financialcontributions.R;

/**
 * Gives typed access to the filter bar views: an amount EditText, a Spinner, two ImageViews and a
 * label TextView. ContentPurposeContributionsBinding builds one from its filter_by_container view.
 * The root is exposed both as a public field and through getRoot.
 */
public final class FilterByContainerBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText etFilterAmt;

  @NonNull
  public final Spinner filterSpinner;

  @NonNull
  public final ImageView ivOpenFilter;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView tvFilterLabel;

  /**
   * The public constructor does no checks of its own. The non-null guarantee comes from bind,
   * which passes only views it found.
   */
  public FilterByContainerBinding(@NonNull ConstraintLayout root, @NonNull EditText etFilterAmt, @NonNull Spinner filterSpinner, @NonNull ImageView ivOpenFilter, @NonNull ImageView ivRefresh, @NonNull TextView tvFilterLabel) {
    this.root = root;
    this.etFilterAmt = etFilterAmt;
    this.filterSpinner = filterSpinner;
    this.ivOpenFilter = ivOpenFilter;
    this.ivRefresh = ivRefresh;
    this.tvFilterLabel = tvFilterLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterByContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation, so the new ConstraintLayout root, not
   * parent, reaches bind. With attachToParent true it is then added to parent, which must not be
   * null.
   */
  @NonNull
  public static FilterByContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_by_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterByContainerBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    // Lookups follow the field order: et_filter_amt, filter_spinner, iv_open_filter, iv_refresh,
    // then tv_filter_label. The first null jumps past the return to the throw.
    missingId: {
      id = R.id.et_filter_amt;
      EditText etFilterAmt = rootView.findViewById(id);
      if (etFilterAmt == null) {
        break missingId;
      }

      id = R.id.filter_spinner;
      Spinner filterSpinner = rootView.findViewById(id);
      if (filterSpinner == null) {
        break missingId;
      }

      id = R.id.iv_open_filter;
      ImageView ivOpenFilter = rootView.findViewById(id);
      if (ivOpenFilter == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tv_filter_label;
      TextView tvFilterLabel = rootView.findViewById(id);
      if (tvFilterLabel == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a different root type throws ClassCastException.
      return new FilterByContainerBinding((ConstraintLayout) rootView, etFilterAmt, filterSpinner, ivOpenFilter, ivRefresh, tvFilterLabel);
    }
    // A layout lacking iv_refresh, for example, throws with that id's full resource name appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
