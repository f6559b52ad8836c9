/*
 * Holds typed references to the views of the fragment_add_member layout: an ad banner, the app bar
 * and the content form as nested bindings, and the two profile picture views inside the header.
 * inflate creates the layout and passes its root to bind. bind looks up each required view by id,
 * builds the nested bindings, and throws on the first view it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import bindings.IncomeAppBarBinding;
import com.google.android.gms.ads.AdView;
import com.velvalix.financialcontributions.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of fragment_add_member (written by hand in the shape the view binding generator gives).
 */
public final class AddMemberBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final IncomeAppBarBinding appBar;

  @NonNull
  public final ContentBinding content;

  @NonNull
  public final CircleImageView cvProfilePic;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivDefaultProfile;

  /**
   * This constructor is public and takes a plain View. The root is cast to CoordinatorLayout here,
   * so passing any other root type throws ClassCastException.
   */
  public AddMemberBinding(@NonNull View rootView,
      @NonNull AdView adView,
      @NonNull IncomeAppBarBinding appBar,
      @NonNull ContentBinding content,
      @NonNull CircleImageView cvProfilePic,
      @NonNull ConstraintLayout header,
      @NonNull ImageView ivDefaultProfile) {
    this.rootView = (CoordinatorLayout) rootView;
    this.adView = adView;
    this.appBar = appBar;
    this.content = content;
    this.cvProfilePic = cvProfilePic;
    this.header = header;
    this.ivDefaultProfile = ivDefaultProfile;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false still lets parent supply the root's layout params, and it
   * returns the new root rather than parent, which is what bind needs. The root is then added by
   * hand when asked, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static AddMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the labelled block while id still holds the lookup that failed, so the
    // code after the block reports the first missing view. Reaching the return means every view
    // was found.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appBar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar and the content are bound through their own bind methods, which look up their
      // child views inside those subtrees only.
      IncomeAppBarBinding binding_appBar = IncomeAppBarBinding.bind(appBar);

      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      ContentBinding binding_content = ContentBinding.bind(content);

      id = R.id.cv_profile_pic;
      CircleImageView cvProfilePic = rootView.findViewById(id);
      if (cvProfilePic == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_default_profile;
      ImageView ivDefaultProfile = rootView.findViewById(id);
      if (ivDefaultProfile == null) {
        break missingId;
      }

      return new AddMemberBinding((CoordinatorLayout) rootView, adView, binding_appBar, binding_content, cvProfilePic, header, ivDefaultProfile);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
