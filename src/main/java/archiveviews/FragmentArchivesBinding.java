// Hand-written view binding for res/layout/fragment_archives.xml, in the shape the view binding generator gives.
package archiveviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import bindings.IncomeAppBarBinding;
import com.velvalix.financialcontributions.R;

/**
 * Holds the archive screen's views, each found once by bind, so callers use fields instead of
 * repeated lookups.
 */
public final class FragmentArchivesBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The binding of the included app bar, built from the view whose id is appBar.
   */
  @NonNull
  public final IncomeAppBarBinding appBar;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvEmptyHomeScreen;

  /**
   * Takes views that were already found. Use bind to get them checked for presence.
   */
  public FragmentArchivesBinding(@NonNull ConstraintLayout root, @NonNull IncomeAppBarBinding appBar, @NonNull RecyclerView recycleView, @NonNull TextView tvEmptyHomeScreen) {
    this.root = root;
    this.appBar = appBar;
    this.recycleView = recycleView;
    this.tvEmptyHomeScreen = tvEmptyHomeScreen;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchivesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached even when attaching, so the returned view is the layout's own root
    // rather than the parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_archives, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchivesBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was missing.
    missingId: {
      id = R.id.appBar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Fails with its own missing-view exception if the app bar lacks its toolbar.
      IncomeAppBarBinding binding_appBar = IncomeAppBarBinding.bind(appBar);

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_empty_home_screen;
      TextView tvEmptyHomeScreen = rootView.findViewById(id);
      if (tvEmptyHomeScreen == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentArchivesBinding((ConstraintLayout) rootView, binding_appBar, recycleView, tvEmptyHomeScreen);
    }
    // Gives the full resource name, in the form "package:id/recycleView", for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
