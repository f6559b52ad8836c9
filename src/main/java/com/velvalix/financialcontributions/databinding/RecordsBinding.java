/*
 * Binds the records layout: inflate builds the tree and bind finds nine child views by id and
 * keeps them in final fields beside the private LinearLayout root. The children are two plain date
 * spinners, two SearchableSpinners, a refresh image, a progress bar, a RecyclerView and two texts.
 * bind checks them in a fixed order and throws a NullPointerException naming only the first id it
 * cannot find.
 */
package com.velvalix.financialcontributions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.velvalix.financialcontributions.R;

/**
 * View binding of records (written by hand in the shape the view binding generator gives).
 */
public final class RecordsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain Spinner, unlike members and purposes, which are SearchableSpinner.
   */
  @NonNull
  public final Spinner fromDate;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final SearchableSpinner members;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final SearchableSpinner purposes;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final Spinner toDate;

  @NonNull
  public final TextView tvEmptyHomeScreen;

  @NonNull
  public final TextView tvTotalAmt;

  /**
   * Private, so bind, reached directly or through inflate, is the only way to build one; the
   * parameter order matches the order of lookups in bind.
   */
  private RecordsBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner fromDate,
      @NonNull ImageView ivRefresh,
      @NonNull SearchableSpinner members,
      @NonNull ProgressBar progressCircular,
      @NonNull SearchableSpinner purposes,
      @NonNull RecyclerView rvMain,
      @NonNull Spinner toDate,
      @NonNull TextView tvEmptyHomeScreen,
      @NonNull TextView tvTotalAmt) {
    this.rootView = rootView;
    this.fromDate = fromDate;
    this.ivRefresh = ivRefresh;
    this.members = members;
    this.progressCircular = progressCircular;
    this.purposes = purposes;
    this.rvMain = rvMain;
    this.toDate = toDate;
    this.tvEmptyHomeScreen = tvEmptyHomeScreen;
    this.tvTotalAmt = tvTotalAmt;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static RecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up from_date, iv_refresh, members, progress_circular, purposes, rv_main, to_date,
   * tv_empty_home_screen and tv_total_amt in that order. For example, if both rv_main and
   * tv_total_amt are absent, only rv_main is reported. A view found with the wrong class throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public static RecordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.from_date;
      Spinner fromDate = rootView.findViewById(id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.members;
      SearchableSpinner members = rootView.findViewById(id);
      if (members == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.purposes;
      SearchableSpinner purposes = rootView.findViewById(id);
      if (purposes == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = rootView.findViewById(id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.to_date;
      Spinner toDate = rootView.findViewById(id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.tv_empty_home_screen;
      TextView tvEmptyHomeScreen = rootView.findViewById(id);
      if (tvEmptyHomeScreen == null) {
        break missingId;
      }

      id = R.id.tv_total_amt;
      TextView tvTotalAmt = rootView.findViewById(id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new RecordsBinding((LinearLayout) rootView, fromDate, ivRefresh, members, progressCircular, purposes, rvMain, toDate, tvEmptyHomeScreen, tvTotalAmt);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
