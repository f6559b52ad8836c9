/*
 * Wraps the date_time layout, a LinearLayout holding a date spinner and a time spinner.
 * ContentBinding and ContentAddPurposeBinding each call bind on their date_time view, and inflate
 * can also create the layout standalone. Either way, bind throws if either spinner is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velvalix.financialcontributions.R;

/**
 * View binding of date_time (written by hand in the shape the view binding generator gives).
 */
public final class DateTimeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner dateSpinner;

  @NonNull
  public final Spinner timeSpinner;

  /**
   * Private; only bind creates instances, after both spinners have been found.
   */
  private DateTimeBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner dateSpinner,
      @NonNull Spinner timeSpinner) {
    this.rootView = rootView;
    this.dateSpinner = dateSpinner;
    this.timeSpinner = timeSpinner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the thrown message names whichever spinner was absent;
    // date_spinner is checked first.
    missingId: {
      id = R.id.date_spinner;
      Spinner dateSpinner = rootView.findViewById(id);
      if (dateSpinner == null) {
        break missingId;
      }

      id = R.id.time_spinner;
      Spinner timeSpinner = rootView.findViewById(id);
      if (timeSpinner == null) {
        break missingId;
      }

      // This fails with ClassCastException if the given root is not a LinearLayout.
      return new DateTimeBinding((LinearLayout) rootView, dateSpinner, timeSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
