/*
 * Binds the nav_header layout: inflate builds the tree and hands the root to bind, which finds the
 * two TextViews by id. The LinearLayout root stays private and is returned by getRoot. bind checks
 * tv_email first, then tv_number_members, and throws a NullPointerException naming the first id
 * not found.
 */
package com.velvalix.financialcontributions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velvalix.financialcontributions.R;

/**
 * View binding of nav_header (written by hand in the shape the view binding generator gives).
 */
public final class NavHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNumberMembers;

  /**
   * Private, so bind is the only way to build one.
   */
  private NavHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmail,
      @NonNull TextView tvNumberMembers) {
    this.rootView = rootView;
    this.tvEmail = tvEmail;
    this.tvNumberMembers = tvNumberMembers;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_number_members;
      TextView tvNumberMembers = rootView.findViewById(id);
      if (tvNumberMembers == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new NavHeaderBinding((LinearLayout) rootView, tvEmail, tvNumberMembers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
