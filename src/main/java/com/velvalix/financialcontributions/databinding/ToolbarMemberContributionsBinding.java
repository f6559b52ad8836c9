// Hand-written view binding for res/layout/toolbar_member_contributions.xml, in the shape the view binding generator gives.
package com.velvalix.financialcontributions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.velvalix.financialcontributions.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of toolbar_member_contributions under an AppBarLayout root: a circular picture
 * and fallback image, home and share images, and name and role texts. All fields are final and set
 * once.
 */
public final class ToolbarMemberContributionsBinding {
  @NonNull
  public final AppBarLayout root;

  @NonNull
  public final CircleImageView cvProfilePic;

  /**
   * This and the other ImageView fields are plain images; bind only checks that they exist.
   */
  @NonNull
  public final ImageView ivDefaultProfile;

  @NonNull
  public final ImageView ivHomeButton;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberRole;

  /**
   * Stores the views as given with no lookup or check; use bind to get one from an inflated
   * layout, as FragmentMemberContributionsBinding.bind does for its included toolbar.
   */
  public ToolbarMemberContributionsBinding(@NonNull AppBarLayout root, @NonNull CircleImageView cvProfilePic, @NonNull ImageView ivDefaultProfile, @NonNull ImageView ivHomeButton, @NonNull ImageView ivShare, @NonNull TextView tvMemberName, @NonNull TextView tvMemberRole) {
    this.root = root;
    this.cvProfilePic = cvProfilePic;
    this.ivDefaultProfile = ivDefaultProfile;
    this.ivHomeButton = ivHomeButton;
    this.ivShare = ivShare;
    this.tvMemberName = tvMemberName;
    this.tvMemberRole = tvMemberRole;
  }

  @NonNull
  public AppBarLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays unattached.
   */
  @NonNull
  public static ToolbarMemberContributionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and then calling addView lets a non-null parent supply layout
   * params. If attachToParent is true, parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ToolbarMemberContributionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_member_contributions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up cv_profile_pic, iv_default_profile, iv_home_button, iv_share, tv_member_name and
   * tv_member_role in that order, breaking out at the first null with id left on that view. For
   * example, if iv_share and tv_member_role are both absent, the message names iv_share.
   */
  @NonNull
  public static ToolbarMemberContributionsBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    missingId: {
      id = R.id.cv_profile_pic;
      CircleImageView cvProfilePic = rootView.findViewById(id);
      if (cvProfilePic == null) {
        break missingId;
      }

      id = R.id.iv_default_profile;
      ImageView ivDefaultProfile = rootView.findViewById(id);
      if (ivDefaultProfile == null) {
        break missingId;
      }

      id = R.id.iv_home_button;
      ImageView ivHomeButton = rootView.findViewById(id);
      if (ivHomeButton == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = rootView.findViewById(id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_member_role;
      TextView tvMemberRole = rootView.findViewById(id);
      if (tvMemberRole == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not an AppBarLayout.
      return new ToolbarMemberContributionsBinding((AppBarLayout) rootView, cvProfilePic, ivDefaultProfile, ivHomeButton, ivShare, tvMemberName, tvMemberRole);
    }
    // getResourceName throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
