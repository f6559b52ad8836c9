/*
 * Binds the three views the password screen needs from activity_log_in. inflate builds the view
 * tree and hands it to bind, which looks up each view, casts the root to LinearLayout and returns
 * an object whose fields stay fixed for its lifetime. A missing view fails at bind time, with an
 * exception naming its id, rather than later as a null field.
 */
package com.velvalix.financialcontributions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velvalix.financialcontributions.R;

/**
 * View binding of activity_log_in (written by hand in the shape the view binding generator gives).
 * The password lock screen (LogIn).
 */
public final class ActivityLogInBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogIn;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvForgotPassword;

  private ActivityLogInBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLogIn,
      @NonNull EditText etPassword,
      @NonNull TextView tvForgotPassword) {
    this.rootView = rootView;
    this.btnLogIn = btnLogIn;
    this.etPassword = etPassword;
    this.tvForgotPassword = tvForgotPassword;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the root take that parent's LayoutParams while
    // addView does the attaching. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_log_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the first view not found, in the
      // order checked here.
      id = R.id.btn_log_in;
      Button btnLogIn = rootView.findViewById(id);
      if (btnLogIn == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      return new ActivityLogInBinding((LinearLayout) rootView, btnLogIn, etPassword, tvForgotPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
