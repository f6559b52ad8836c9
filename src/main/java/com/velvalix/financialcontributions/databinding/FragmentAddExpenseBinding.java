// Hand-written view binding for res/layout/fragment_add_expense.xml, in the shape the view binding generator gives.
package com.velvalix.financialcontributions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import bindings.IncomeAppBarBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.velvalix.financialcontributions.R;

public final class FragmentAddExpenseBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextInputEditText amountText;

  @NonNull
  public final IncomeAppBarBinding appBar;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final Spinner dateSpinner;

  @NonNull
  public final TextInputEditText descriptionText;

  @NonNull
  public final Spinner timeSpinner;

  @NonNull
  public final TextInputEditText titleText;

  /**
   * Public constructor and fields: a caller can build this binding from any views and so skip the
   * checks that bind makes.
   */
  public FragmentAddExpenseBinding(@NonNull LinearLayout root, @NonNull TextInputEditText amountText, @NonNull IncomeAppBarBinding appBar, @NonNull AppCompatButton btnSave, @NonNull Spinner dateSpinner, @NonNull TextInputEditText descriptionText, @NonNull Spinner timeSpinner, @NonNull TextInputEditText titleText) {
    this.root = root;
    this.amountText = amountText;
    this.appBar = appBar;
    this.btnSave = btnSave;
    this.dateSpinner = dateSpinner;
    this.descriptionText = descriptionText;
    this.timeSpinner = timeSpinner;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAddExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so bind gets the root itself;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddExpenseBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    missingId: {
      id = R.id.amount_text;
      TextInputEditText amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      // The app bar is found as a plain View and then handed to IncomeAppBarBinding.bind, so the
      // appBar field holds that binding, not the view.
      id = R.id.appBar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Anything IncomeAppBarBinding.bind throws is not caught here, so it propagates instead of
      // the missing-id message below.
      IncomeAppBarBinding binding_appBar = IncomeAppBarBinding.bind(appBar);

      id = R.id.btn_save;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // dateSpinner and timeSpinner are only located; the binding fills no adapter and reads no
      // selection.
      id = R.id.date_spinner;
      Spinner dateSpinner = rootView.findViewById(id);
      if (dateSpinner == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextInputEditText descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.time_spinner;
      Spinner timeSpinner = rootView.findViewById(id);
      if (timeSpinner == null) {
        break missingId;
      }

      // Lookups follow this order, so when several views are missing only the first one is named.
      id = R.id.title_text;
      TextInputEditText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new FragmentAddExpenseBinding((LinearLayout) rootView, amountText, binding_appBar, btnSave, dateSpinner, descriptionText, timeSpinner, titleText);
    }
    // getResourceName yields the package:type/name form put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
