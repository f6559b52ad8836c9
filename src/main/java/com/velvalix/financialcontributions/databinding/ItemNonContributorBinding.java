// Hand-written view binding for res/layout/item_non_contributor.xml, in the shape the view binding generator gives.
package com.velvalix.financialcontributions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.velvalix.financialcontributions.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the four views of an item_non_contributor row under its ConstraintLayout root: a circular
 * picture, a fallback image, and name and role texts. Fields are set once and never change.
 */
public final class ItemNonContributorBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CircleImageView cvProfilePic;

  @NonNull
  public final AppCompatImageView ivDefaultProfile;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberRole;

  /**
   * Stores the views as given and does no lookup or check, so callers with an inflated row should
   * use bind instead.
   */
  public ItemNonContributorBinding(@NonNull ConstraintLayout root, @NonNull CircleImageView cvProfilePic, @NonNull AppCompatImageView ivDefaultProfile, @NonNull TextView tvMemberName, @NonNull TextView tvMemberRole) {
    this.root = root;
    this.cvProfilePic = cvProfilePic;
    this.ivDefaultProfile = ivDefaultProfile;
    this.tvMemberName = tvMemberName;
    this.tvMemberRole = tvMemberRole;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Builds the row with no parent, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ItemNonContributorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and then calling addView lets a non-null parent supply layout
   * params for the root. If attachToParent is true, parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemNonContributorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_non_contributor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up cv_profile_pic, iv_default_profile, tv_member_name and tv_member_role in that order
   * and stops at the first one missing, so id names only that first absent view. For example, if
   * the name and role texts are both absent, the message names tv_member_name.
   */
  @NonNull
  public static ItemNonContributorBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    missingId: {
      id = R.id.cv_profile_pic;
      CircleImageView cvProfilePic = rootView.findViewById(id);
      if (cvProfilePic == null) {
        break missingId;
      }

      id = R.id.iv_default_profile;
      AppCompatImageView ivDefaultProfile = rootView.findViewById(id);
      if (ivDefaultProfile == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemNonContributorBinding((ConstraintLayout) rootView, cvProfilePic, ivDefaultProfile, tvMemberName, tvMemberRole);
    }
    // getResourceName throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
