/*
 * Binds content_record, the record form inside a ScrollView: an ad view, two amount text fields, a
 * record button, and three spinners for purpose, date and member. inflate creates the tree and
 * passes it to bind, which is the only way to build the object since the constructor is private.
 * bind looks up every view in a fixed order and either returns a binding with all seven fields set
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.velvalix.financialcontributions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.velvalix.financialcontributions.R;

/**
 * View binding of content_record (written by hand in the shape the view binding generator gives).
 * The form of the record screen.
 */
public final class ContentRecordBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextInputEditText etAmtExpected;

  @NonNull
  public final TextInputEditText etAmtGiven;

  @NonNull
  public final Button recordButton;

  @NonNull
  public final Spinner spinnerContributionTitle;

  @NonNull
  public final Spinner spinnerDate;

  @NonNull
  public final Spinner spinnerMemberName;

  private ContentRecordBinding(@NonNull ScrollView rootView,
      @NonNull AdView adView,
      @NonNull TextInputEditText etAmtExpected,
      @NonNull TextInputEditText etAmtGiven,
      @NonNull Button recordButton,
      @NonNull Spinner spinnerContributionTitle,
      @NonNull Spinner spinnerDate,
      @NonNull Spinner spinnerMemberName) {
    this.rootView = rootView;
    this.adView = adView;
    this.etAmtExpected = etAmtExpected;
    this.etAmtGiven = etAmtGiven;
    this.recordButton = recordButton;
    this.spinnerContributionTitle = spinnerContributionTitle;
    this.spinnerDate = spinnerDate;
    this.spinnerMemberName = spinnerMemberName;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root's layout_ attributes give it no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for LayoutParams only. addView attaches afterwards, so a true
    // attachToParent needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.content_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each findViewById, so on a break it holds the first missing view's
      // id; findViewById checks the root and all its descendants.
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.et_amt_expected;
      TextInputEditText etAmtExpected = rootView.findViewById(id);
      if (etAmtExpected == null) {
        break missingId;
      }

      id = R.id.et_amt_given;
      TextInputEditText etAmtGiven = rootView.findViewById(id);
      if (etAmtGiven == null) {
        break missingId;
      }

      id = R.id.record_button;
      Button recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.spinner_contribution_title;
      Spinner spinnerContributionTitle = rootView.findViewById(id);
      if (spinnerContributionTitle == null) {
        break missingId;
      }

      // The spinners are only located here; the binding does not touch their adapters or
      // selection.
      id = R.id.spinner_date;
      Spinner spinnerDate = rootView.findViewById(id);
      if (spinnerDate == null) {
        break missingId;
      }

      id = R.id.spinner_member_name;
      Spinner spinnerMemberName = rootView.findViewById(id);
      if (spinnerMemberName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView.
      return new ContentRecordBinding((ScrollView) rootView, adView, etAmtExpected, etAmtGiven, recordButton, spinnerContributionTitle, spinnerDate, spinnerMemberName);
    }
    // getResourceName returns the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
