/*
 * Binds the fragment_add_purpose screen: a CoordinatorLayout root holding an ad banner, an app bar
 * bound as IncomeAppBarBinding, and the form bound as ContentAddPurposeBinding. bind checks the
 * top-level views in order and delegates to the nested binds. Because of this, a view missing
 * inside the form, such as one of its spinners, also stops construction here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import bindings.IncomeAppBarBinding;
import com.google.android.gms.ads.AdView;
import com.velvalix.financialcontributions.R;

/**
 * View binding of fragment_add_purpose (written by hand in the shape the view binding generator gives).
 */
public final class FragmentAddPurposeBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final IncomeAppBarBinding appBar;

  @NonNull
  public final ContentAddPurposeBinding content;

  /**
   * Private; bind is the only way to obtain an instance.
   */
  private FragmentAddPurposeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AdView adView,
      @NonNull IncomeAppBarBinding appBar,
      @NonNull ContentAddPurposeBinding content) {
    this.rootView = rootView;
    this.adView = adView;
    this.appBar = appBar;
    this.content = content;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating without attaching returns the new CoordinatorLayout root rather than parent, while
   * still applying parent's layout params. Attaching is done afterwards only when requested, and
   * only with a non-null parent.
   */
  @NonNull
  public static FragmentAddPurposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_purpose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPurposeBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked in the order adView, appBar, content. id tracks the current lookup, so
    // the message after the block names the one that is absent.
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
      IncomeAppBarBinding binding_appBar = IncomeAppBarBinding.bind(appBar);

      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      ContentAddPurposeBinding binding_content = ContentAddPurposeBinding.bind(content);

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentAddPurposeBinding((CoordinatorLayout) rootView, adView, binding_appBar, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
