// Hand-written view binding for res/layout/fragment_income.xml, in the shape the view binding generator gives.
package com.velvalix.financialcontributions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import bindings.IncomeAppBarBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvalix.financialcontributions.R;

/**
 * Holds the views of fragment_income that bind found; every field is set once in the constructor
 * and never changes, and getRoot returns the CoordinatorLayout that the whole layout hangs from.
 */
public final class FragmentIncomeBinding {
  @NonNull
  public final CoordinatorLayout root;

  /**
   * This is not the raw view with id appBar but the binding that IncomeAppBarBinding.bind built
   * from it.
   */
  @NonNull
  public final IncomeAppBarBinding appBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvEmptyIncomeScreen;

  @NonNull
  public final TextView tvTotalAmt;

  /**
   * Stores the views as given and does no lookup or check, so bind is how to get an instance from
   * a real layout.
   */
  public FragmentIncomeBinding(@NonNull CoordinatorLayout root, @NonNull IncomeAppBarBinding appBar, @NonNull FloatingActionButton fab, @NonNull RecyclerView recycleView, @NonNull TextView tvEmptyIncomeScreen, @NonNull TextView tvTotalAmt) {
    this.root = root;
    this.appBar = appBar;
    this.fab = fab;
    this.recycleView = recycleView;
    this.tvEmptyIncomeScreen = tvEmptyIncomeScreen;
    this.tvTotalAmt = tvTotalAmt;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching: the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then calling addView still lets a non-null parent supply
    // layout params for the root. If attachToParent is true, parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order, and on the first null breaks out of the labelled
   * block with id still holding that view's id. For example, if fab and tvTotalAmt are both
   * absent, the message names fab, because fab is checked first.
   */
  @NonNull
  public static FragmentIncomeBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      IncomeAppBarBinding binding_appBar = IncomeAppBarBinding.bind(appBar);

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_empty_income_screen;
      TextView tvEmptyIncomeScreen = rootView.findViewById(id);
      if (tvEmptyIncomeScreen == null) {
        break missingId;
      }

      id = R.id.tv_total_amt;
      TextView tvTotalAmt = rootView.findViewById(id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout.
      return new FragmentIncomeBinding((CoordinatorLayout) rootView, binding_appBar, fab, recycleView, tvEmptyIncomeScreen, tvTotalAmt);
    }
    // getResourceName turns the int id into its package:type/name text for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
