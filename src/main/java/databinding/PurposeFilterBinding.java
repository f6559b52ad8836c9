// Hand-written view binding for res/layout/purpose_filter.xml, in the shape the view binding generator gives.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvalix.financialcontributions.R;

/**
 * Binds the CoordinatorLayout root of purpose_filter, its FAB, its toolbar and the included
 * content layout. The included layout is exposed as a nested binding, not a raw view.
 */
public final class PurposeFilterBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ContentPurposeContributionsBinding content;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  public PurposeFilterBinding(@NonNull CoordinatorLayout root, @NonNull ContentPurposeContributionsBinding content, @NonNull FloatingActionButton fab, @NonNull Toolbar toolbar) {
    this.root = root;
    this.content = content;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static PurposeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurposeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. It is attached
    // separately below and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.purpose_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurposeFilterBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    missingId: {
      // The included layout is looked up by its include id. Only once it exists is it wrapped by
      // ContentPurposeContributionsBinding.bind, whose own lookups run before fab and toolbar are
      // checked.
      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      ContentPurposeContributionsBinding binding_content = ContentPurposeContributionsBinding.bind(content);

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Needs a CoordinatorLayout root. Because of the check order, a missing content view is
      // reported ahead of a missing fab or toolbar.
      return new PurposeFilterBinding((CoordinatorLayout) rootView, binding_content, fab, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
