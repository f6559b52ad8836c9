/*
 * Binds the terms-and-conditions layout: inflate inflates it and passes the root to bind. bind
 * looks up the app bar and the web view by id, wraps the app bar in its own binding and builds the
 * holder. The holder stores the same LinearLayout twice, as the private rootView returned by
 * getRoot and as the public root field. When a required view is absent, bind throws and names the
 * resource of the id it was looking for.
 */
package termsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import bindings.IncomeAppBarBinding;
import com.velvalix.financialcontributions.R;

/**
 * View binding of fragment_terms_and_conditions (written by hand in the shape the view binding generator gives).
 */
public final class TermsAndConditionsBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The root view, also read as a field by the callers. */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final IncomeAppBarBinding appBar;

  @NonNull
  public final WebView web;

  public TermsAndConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull IncomeAppBarBinding appBar,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.root = this.rootView;
    this.appBar = appBar;
    this.web = web;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached, so the layout's own root comes back for bind. When asked,
    // attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsAndConditionsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id that
    // failed. For example, if the app bar is found but the web view is not, id is R.id.web when
    // the message is built.
    missingId: {
      id = R.id.appBar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      IncomeAppBarBinding binding_appBar = IncomeAppBarBinding.bind(appBar);

      id = R.id.web;
      WebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new TermsAndConditionsBinding((LinearLayout) rootView, binding_appBar, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
