/*
 * Binds activity_registration, the screen with a register button and email and password fields,
 * into final fields. inflate builds the tree and always goes through bind, which looks up the
 * views in a fixed order and throws with the resource name of the first one missing. Because the
 * constructor is private, a binding object never holds a null view.
 */
package com.velvalix.financialcontributions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velvalix.financialcontributions.R;

/**
 * View binding of activity_registration (written by hand in the shape the view binding generator gives).
 * The password creation screen (Registration).
 */
public final class ActivityRegistrationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  private ActivityRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRegister,
      @NonNull EditText etEmail,
      @NonNull EditText etPassword) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so bind always runs on the
    // freshly inflated root. A true flag with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves the missing one in id for the
      // message below.
      id = R.id.btn_register;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityRegistrationBinding((LinearLayout) rootView, btnRegister, etEmail, etPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
