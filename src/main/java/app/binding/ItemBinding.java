// Hand-written view binding for res/layout/item.xml, in the shape the view binding generator gives.
package app.binding;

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
 * Holds the root and four child views of one list row, found once by bind so a holder need not
 * search the view tree on each bind.
 */
public final class ItemBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView title;

  public ItemBinding(@NonNull ConstraintLayout root, @NonNull TextView amount, @NonNull TextView date, @NonNull ImageView menuButton, @NonNull TextView title) {
    this.root = root;
    this.amount = amount;
    this.date = date;
    this.menuButton = menuButton;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the root. addView does that afterwards, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    // Lookups run in field order and stop at the first null. On success the block returns, so the
    // throw below is reached only through a break.
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemBinding((ConstraintLayout) rootView, amount, date, menuButton, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
