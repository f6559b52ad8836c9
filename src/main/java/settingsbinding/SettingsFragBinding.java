/*
 * Finds the app bar and the child settings container of fragment_settings once, so callers reach
 * them as typed fields. inflate builds the tree and hands its root to bind, which either returns a
 * full binding or throws, naming the first missing view. The root is exposed both as the field
 * root and through getRoot.
 */
package settingsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import bindings.IncomeAppBarBinding;
import com.velvalix.financialcontributions.R;

/**
 * View binding of fragment_settings (written by hand in the shape the view binding generator gives).
 */
public final class SettingsFragBinding {
  /**
   * Same object as root; getRoot reads this one.
   */
  @NonNull
  private final LinearLayout rootView;

  /** The root view, also read as a field by the callers. */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final IncomeAppBarBinding appBar;

  @NonNull
  public final FrameLayout childSettingsFrag;

  public SettingsFragBinding(@NonNull LinearLayout rootView,
      @NonNull IncomeAppBarBinding appBar,
      @NonNull FrameLayout childSettingsFrag) {
    this.rootView = rootView;
    this.root = this.rootView;
    this.appBar = appBar;
    this.childSettingsFrag = childSettingsFrag;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragBinding bind(@NonNull View rootView) {
    int id;
    // Checks appBar, then child_settings_frag. The first null breaks out with id still holding
    // that view's id, so a layout without child_settings_frag is reported by that name.
    missingId: {
      id = R.id.appBar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      IncomeAppBarBinding binding_appBar = IncomeAppBarBinding.bind(appBar);

      id = R.id.child_settings_frag;
      FrameLayout childSettingsFrag = rootView.findViewById(id);
      if (childSettingsFrag == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new SettingsFragBinding((LinearLayout) rootView, binding_appBar, childSettingsFrag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
