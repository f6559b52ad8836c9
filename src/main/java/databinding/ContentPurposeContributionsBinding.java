// Hand-written view binding for res/layout/content_purpose_contributions.xml, in the shape the view binding generator gives.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdView;
import com.velvalix.financialcontributions.R;

/**
 * Here the root is a public final field, unlike the bindings that keep it private, and getRoot
 * returns the same ConstraintLayout. Its children are an ad banner, a nested filter bar binding, a
 * ProgressBar, a RecyclerView and a TextView.
 */
public final class ContentPurposeContributionsBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FilterByContainerBinding filterByContainer;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView tvEmptyHomeScreen;

  /**
   * The public constructor does no checks of its own. Only bind guarantees that every argument was
   * found in the layout.
   */
  public ContentPurposeContributionsBinding(@NonNull ConstraintLayout root, @NonNull AdView adView, @NonNull FilterByContainerBinding filterByContainer, @NonNull ProgressBar progressCircular, @NonNull RecyclerView rvDetail, @NonNull TextView tvEmptyHomeScreen) {
    this.root = root;
    this.adView = adView;
    this.filterByContainer = filterByContainer;
    this.progressCircular = progressCircular;
    this.rvDetail = rvDetail;
    this.tvEmptyHomeScreen = tvEmptyHomeScreen;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContentPurposeContributionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching gives the root parent-derived layout params and
   * returns the root itself for bind. With attachToParent true, the root is added here afterwards,
   * which requires a non-null parent.
   */
  @NonNull
  public static ContentPurposeContributionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_purpose_contributions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPurposeContributionsBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    // The labelled block exits early on the first absent view. Only when all five lookups succeed
    // does the return inside it run, so the code after the block always throws.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.filter_by_container;
      View filterByContainer = rootView.findViewById(id);
      if (filterByContainer == null) {
        break missingId;
      }
      // filter_by_container is bound as a FilterByContainerBinding, whose bind throws its own
      // missing-view exception for any of its five children.
      FilterByContainerBinding binding_filterByContainer = FilterByContainerBinding.bind(filterByContainer);

      id = R.id.progress_circular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = rootView.findViewById(id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tv_empty_home_screen;
      TextView tvEmptyHomeScreen = rootView.findViewById(id);
      if (tvEmptyHomeScreen == null) {
        break missingId;
      }

      // This requires the inflated root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ContentPurposeContributionsBinding((ConstraintLayout) rootView, adView, binding_filterByContainer, progressCircular, rvDetail, tvEmptyHomeScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
