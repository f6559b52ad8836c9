// Hand-written view binding for res/layout/fragment_non_contributors.xml, in the shape the view binding generator gives.
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import bindings.IncomeAppBarBinding;
import com.google.android.gms.ads.AdView;
import com.velvalix.financialcontributions.R;

/**
 * Binds fragment_non_contributors under a ConstraintLayout root: an ad view, the app bar as a
 * nested binding, a progress circle, a RecyclerView and two text views.
 */
public final class FragmentNonContributorsBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AdView adView;

  @NonNull
  public final IncomeAppBarBinding appBar;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TextView tvEmptyHomeScreen;

  @NonNull
  public final TextView tvHeader;

  public FragmentNonContributorsBinding(@NonNull ConstraintLayout root, @NonNull AdView adView, @NonNull IncomeAppBarBinding appBar, @NonNull ProgressBar progressCircular, @NonNull RecyclerView rvMain, @NonNull TextView tvEmptyHomeScreen, @NonNull TextView tvHeader) {
    this.root = root;
    this.adView = adView;
    this.appBar = appBar;
    this.progressCircular = progressCircular;
    this.rvMain = rvMain;
    this.tvEmptyHomeScreen = tvEmptyHomeScreen;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNonContributorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonContributorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done below by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_non_contributors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonContributorsBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    // Six lookups run in a fixed order: adView, appBar, progress_circular, rv_main,
    // tv_empty_home_screen, tv_header. The first null breaks out with its id still stored, so a
    // layout lacking both rv_main and tv_header names only rv_main.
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
      // Built only after the appBar view exists. IncomeAppBarBinding.bind then does its own
      // lookups before progress_circular is checked.
      IncomeAppBarBinding binding_appBar = IncomeAppBarBinding.bind(appBar);

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = rootView.findViewById(id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tv_empty_home_screen;
      TextView tvEmptyHomeScreen = rootView.findViewById(id);
      if (tvEmptyHomeScreen == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentNonContributorsBinding((ConstraintLayout) rootView, adView, binding_appBar, progressCircular, rvMain, tvEmptyHomeScreen, tvHeader);
    }
    // Turns the stored int id into its full resource name, package:id/entry, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
