// Hand-written view binding for res/layout/progress.xml, in the shape the view binding generator gives.
package com.velvalix.financialcontributions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.velvalix.financialcontributions.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the eight views of the progress layout under its ConstraintLayout root: four texts, two
 * plain images, a circular picture and a menu button image. Every field is final and set once by
 * the constructor.
 */
public final class ProgressBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Plain TextView fields: bind only checks that the views exist and sets no text on them.
   */
  @NonNull
  public final TextView givenAmtText;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CircleImageView pictureImage;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final TextView remainingText;

  @NonNull
  public final TextView roleText;

  /**
   * Stores the views as given and does no lookup or check; bind is how to build one from an
   * inflated layout.
   */
  public ProgressBinding(@NonNull ConstraintLayout root, @NonNull TextView givenAmtText, @NonNull ImageView menuButton, @NonNull TextView nameText, @NonNull CircleImageView pictureImage, @NonNull ImageView placeholderImage, @NonNull TextView remainingText, @NonNull TextView roleText) {
    this.root = root;
    this.givenAmtText = givenAmtText;
    this.menuButton = menuButton;
    this.nameText = nameText;
    this.pictureImage = pictureImage;
    this.placeholderImage = placeholderImage;
    this.remainingText = remainingText;
    this.roleText = roleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout params come from nowhere and it stays
   * unattached.
   */
  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and then calling addView lets a non-null parent supply layout
   * params for the root. If attachToParent is true, parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven child ids in alphabetical order, from given_amt_text to role_text, and stops
   * at the first missing one, leaving its id in id. For example, with both placeholder_image and
   * role_text absent, the message names placeholder_image. A view with the right id but a
   * different class than its declared type fails at the assignment with ClassCastException, not
   * here.
   */
  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    missingId: {
      id = R.id.given_amt_text;
      TextView givenAmtText = rootView.findViewById(id);
      if (givenAmtText == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.picture_image;
      CircleImageView pictureImage = rootView.findViewById(id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.placeholder_image;
      ImageView placeholderImage = rootView.findViewById(id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.remaining_text;
      TextView remainingText = rootView.findViewById(id);
      if (remainingText == null) {
        break missingId;
      }

      id = R.id.role_text;
      TextView roleText = rootView.findViewById(id);
      if (roleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ProgressBinding((ConstraintLayout) rootView, givenAmtText, menuButton, nameText, pictureImage, placeholderImage, remainingText, roleText);
    }
    // getResourceName throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
