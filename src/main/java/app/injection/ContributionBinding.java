// Hand-written view binding for res/layout/contribution.xml, in the shape the view binding generator gives.
package app.injection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.velvalix.financialcontributions.R;

/**
 * Holds a contribution row's views (given amount, remaining amount, member name and the menu
 * button), found once by bind.
 */
public final class ContributionBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView givenAmtText;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView remainingText;

  /**
   * Public constructor: any four views may be passed, and only bind checks that they exist.
   */
  public ContributionBinding(@NonNull ConstraintLayout root, @NonNull TextView givenAmtText, @NonNull ImageView menuButton, @NonNull TextView nameText, @NonNull TextView remainingText) {
    this.root = root;
    this.givenAmtText = givenAmtText;
    this.menuButton = menuButton;
    this.nameText = nameText;
    this.remainingText = remainingText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned loose with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the root. The later addView does, and it dereferences parent, so
    // attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContributionBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    // Checks run in the order given amount, menu button, name, remaining. Stopping at the first
    // null means later views are never searched.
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

      id = R.id.remaining_text;
      TextView remainingText = rootView.findViewById(id);
      if (remainingText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root isn't a ConstraintLayout.
      return new ContributionBinding((ConstraintLayout) rootView, givenAmtText, menuButton, nameText, remainingText);
    }
    // getResourceName gives package:type/name text, so the failure points to the absent layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
