/*
 * Holds typed references to the views of the content_add_purpose form: a button, the nested date
 * and time spinners, two text inputs, a further spinner and a title TextView. bind resolves each
 * one by id inside the given root and fails fast on the first that is absent.
 * FragmentAddPurposeBinding builds one from its content view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputEditText;
import com.velvalix.financialcontributions.R;

/**
 * View binding of content_add_purpose (written by hand in the shape the view binding generator gives).
 * The form of the add/edit purpose screen.
 */
public final class ContentAddPurposeBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final DateTimeBinding dateTime;

  @NonNull
  public final TextInputEditText etContributionName;

  @NonNull
  public final TextInputEditText etExpectedAmtPerPerson;

  @NonNull
  public final Spinner spinnerDate;

  @NonNull
  public final TextView tvGuideTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ContentAddPurposeBinding(@NonNull ScrollView rootView,
      @NonNull Button btn,
      @NonNull DateTimeBinding dateTime,
      @NonNull TextInputEditText etContributionName,
      @NonNull TextInputEditText etExpectedAmtPerPerson,
      @NonNull Spinner spinnerDate,
      @NonNull TextView tvGuideTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.dateTime = dateTime;
    this.etContributionName = etContributionName;
    this.etExpectedAmtPerPerson = etExpectedAmtPerPerson;
    this.spinnerDate = spinnerDate;
    this.tvGuideTitle = tvGuideTitle;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so the returned view is the new ScrollView root and
   * not parent. When attachToParent is true, that root is added afterwards, and parent must then
   * be non-null.
   */
  @NonNull
  public static ContentAddPurposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_add_purpose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddPurposeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is updated before each one, so after a break it names
    // the view that was missing.
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.date_time;
      View dateTime = rootView.findViewById(id);
      if (dateTime == null) {
        break missingId;
      }
      // date_time is bound as a separate DateTimeBinding, which throws for its own missing
      // spinners before this method goes on.
      DateTimeBinding binding_dateTime = DateTimeBinding.bind(dateTime);

      id = R.id.et_contribution_name;
      TextInputEditText etContributionName = rootView.findViewById(id);
      if (etContributionName == null) {
        break missingId;
      }

      id = R.id.et_expected_amt_per_person;
      TextInputEditText etExpectedAmtPerPerson = rootView.findViewById(id);
      if (etExpectedAmtPerPerson == null) {
        break missingId;
      }

      id = R.id.spinner_date;
      Spinner spinnerDate = rootView.findViewById(id);
      if (spinnerDate == null) {
        break missingId;
      }

      id = R.id.tv_guide_title;
      TextView tvGuideTitle = rootView.findViewById(id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other type throws
      // ClassCastException.
      return new ContentAddPurposeBinding((ScrollView) rootView, btn, binding_dateTime, etContributionName, etExpectedAmtPerPerson, spinnerDate, tvGuideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
