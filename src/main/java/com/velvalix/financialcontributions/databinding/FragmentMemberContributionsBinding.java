// Hand-written view binding for res/layout/fragment_member_contributions.xml, in the shape the view binding generator gives.
package com.velvalix.financialcontributions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvalix.financialcontributions.R;

/**
 * Holds the views of fragment_member_contributions: two of them are nested bindings for included
 * layouts and one is a plain FloatingActionButton, all set once by the constructor.
 */
public final class FragmentMemberContributionsBinding {
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Built by ContentMemberContributionsBinding.bind from the view with id content, not the raw
   * view itself.
   */
  @NonNull
  public final ContentMemberContributionsBinding content;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Built by ToolbarMemberContributionsBinding.bind from the view with id toolbar.
   */
  @NonNull
  public final ToolbarMemberContributionsBinding toolbar;

  public FragmentMemberContributionsBinding(@NonNull CoordinatorLayout root, @NonNull ContentMemberContributionsBinding content, @NonNull FloatingActionButton fab, @NonNull ToolbarMemberContributionsBinding toolbar) {
    this.root = root;
    this.content = content;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMemberContributionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException; a
   * null parent with false just leaves the root unattached.
   */
  @NonNull
  public static FragmentMemberContributionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_contributions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks content, then fab, then toolbar. The nested bind for content runs before fab is looked
   * up, so a failure inside it surfaces before this method reports any missing fab or toolbar.
   */
  @NonNull
  public static FragmentMemberContributionsBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    missingId: {
      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      ContentMemberContributionsBinding binding_content = ContentMemberContributionsBinding.bind(content);

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMemberContributionsBinding binding_toolbar = ToolbarMemberContributionsBinding.bind(toolbar);

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout.
      return new FragmentMemberContributionsBinding((CoordinatorLayout) rootView, binding_content, fab, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
