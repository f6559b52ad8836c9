// Hand-written view binding for res/layout/fragment_instalments.xml, in the shape the view binding generator gives.
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import bindings.IncomeAppBarBinding;
import com.google.android.gms.ads.AdView;
import com.velvalix.financialcontributions.R;

/**
 * Binds fragment_instalments: an ad view, the app bar as a nested binding and the instalments
 * RecyclerView, all under a ConstraintLayout root.
 */
public final class FragmentInstalmentsBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AdView adView;

  @NonNull
  public final IncomeAppBarBinding appBar;

  @NonNull
  public final RecyclerView rvInstalments;

  public FragmentInstalmentsBinding(@NonNull ConstraintLayout root, @NonNull AdView adView, @NonNull IncomeAppBarBinding appBar, @NonNull RecyclerView rvInstalments) {
    this.root = root;
    this.adView = adView;
    this.appBar = appBar;
    this.rvInstalments = rvInstalments;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentInstalmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstalmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only feeds layout params. Attaching happens through addView below, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_instalments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstalmentsBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    // Checks adView, then appBar, then rv_instalments. The first missing one leaves its id in id
    // and jumps to the throw, so a layout without the ad view reports adView even if the list is
    // also absent.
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
      // Wrapped only after the appBar view is found, so a missing app bar is reported by this
      // method rather than by IncomeAppBarBinding.
      IncomeAppBarBinding binding_appBar = IncomeAppBarBinding.bind(appBar);

      id = R.id.rv_instalments;
      RecyclerView rvInstalments = rootView.findViewById(id);
      if (rvInstalments == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentInstalmentsBinding((ConstraintLayout) rootView, adView, binding_appBar, rvInstalments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
