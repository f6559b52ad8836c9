// Hand-written view binding for res/layout/item_member.xml, in the shape the view binding generator gives.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.velvalix.financialcontributions.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the root of item_member and six child views, found once by bind so callers can reuse them
 * without searching the tree again. Every field is final and non-null once built.
 */
public final class MemberItemBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final AppCompatImageView defaultPicView;

  @NonNull
  public final ImageView optionView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView numberView;

  public MemberItemBinding(@NonNull ConstraintLayout root, @NonNull CircleImageView profilePic, @NonNull AppCompatImageView defaultPicView, @NonNull ImageView optionView, @NonNull TextView amountView, @NonNull TextView nameView, @NonNull TextView numberView) {
    this.root = root;
    this.profilePic = profilePic;
    this.defaultPicView = defaultPicView;
    this.optionView = optionView;
    this.amountView = amountView;
    this.nameView = nameView;
    this.numberView = numberView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that
    // container without attaching it. Attaching is left to addView below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberItemBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of the labelled
    // block, skipping the constructor. For example, with cv_profile_pic and iv_default_profile
    // present but iv_options absent, the block stops at the third lookup and reports iv_options.
    missingId: {
      id = R.id.cv_profile_pic;
      CircleImageView profilePic = rootView.findViewById(id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.iv_default_profile;
      AppCompatImageView defaultPicView = rootView.findViewById(id);
      if (defaultPicView == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView optionView = rootView.findViewById(id);
      if (optionView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberView = rootView.findViewById(id);
      if (numberView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. Any other root throws
      // ClassCastException here even when all six children were found.
      return new MemberItemBinding((ConstraintLayout) rootView, profilePic, defaultPicView, optionView, amountView, nameView, numberView);
    }
    // getResourceName turns the int id into its full resource name, so the message reads like
    // package:id/tv_amount rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
