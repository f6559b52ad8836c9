/*
 * Binds the fragment_record layout: inflate builds the view tree and passes its root to bind,
 * which finds the app bar and the record content by id and wraps each in its own binding. The
 * CoordinatorLayout root is kept private and is reachable only through getRoot. A missing view
 * stops bind with a NullPointerException naming the first absent id, checked in the order appBar,
 * then record.
 */
package com.velvalix.financialcontributions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import bindings.IncomeAppBarBinding;
import com.velvalix.financialcontributions.R;

/**
 * View binding of fragment_record (written by hand in the shape the view binding generator gives).
 */
public final class FragmentRecordBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IncomeAppBarBinding appBar;

  @NonNull
  public final ContentRecordBinding record;

  /**
   * Private, so bind, reached directly or through inflate, is the only way to get an instance.
   */
  private FragmentRecordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IncomeAppBarBinding appBar,
      @NonNull ContentRecordBinding record) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.record = record;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      IncomeAppBarBinding binding_appBar = IncomeAppBarBinding.bind(appBar);

      id = R.id.record;
      View record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }
      ContentRecordBinding binding_record = ContentRecordBinding.bind(record);

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout.
      return new FragmentRecordBinding((CoordinatorLayout) rootView, binding_appBar, binding_record);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
