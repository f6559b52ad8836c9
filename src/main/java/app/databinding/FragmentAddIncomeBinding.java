// Hand-written view binding for res/layout/fragment_add_income.xml, in the shape the view binding generator gives.
package app.databinding;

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

/**
 * Holds the income form's views: three text inputs, the date and time spinners, the save button,
 * and a nested binding of the app bar, all looked up once in bind.
 */
public final class FragmentAddIncomeBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextInputEditText amountInput;

  /**
   * This field is typed as IncomeAppBarBinding rather than View, because bind wraps the appBar
   * view so its child views are reached through this field.
   */
  @NonNull
  public final IncomeAppBarBinding appBar;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final Spinner dateSpinner;

  @NonNull
  public final TextInputEditText descriptionInput;

  @NonNull
  public final Spinner timeSpinner;

  @NonNull
  public final TextInputEditText titleInput;

  /**
   * Public, so a binding can also be built from views found elsewhere; nothing checks that they
   * belong to one tree.
   */
  public FragmentAddIncomeBinding(@NonNull LinearLayout root, @NonNull TextInputEditText amountInput, @NonNull IncomeAppBarBinding appBar, @NonNull AppCompatButton btnSave, @NonNull Spinner dateSpinner, @NonNull TextInputEditText descriptionInput, @NonNull Spinner timeSpinner, @NonNull TextInputEditText titleInput) {
    this.root = root;
    this.amountInput = amountInput;
    this.appBar = appBar;
    this.btnSave = btnSave;
    this.dateSpinner = dateSpinner;
    this.descriptionInput = descriptionInput;
    this.timeSpinner = timeSpinner;
    this.titleInput = titleInput;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAddIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the root. addView does that afterwards, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddIncomeBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    // Each step sets id before its lookup and breaks on null, so only a fully found set of views
    // reaches the return.
    missingId: {
      id = R.id.amount_input;
      TextInputEditText amountInput = rootView.findViewById(id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.appBar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Bound only after its root view is found, so the nested bind never receives null.
      IncomeAppBarBinding binding_appBar = IncomeAppBarBinding.bind(appBar);

      id = R.id.btn_save;
      AppCompatButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.date_spinner;
      Spinner dateSpinner = rootView.findViewById(id);
      if (dateSpinner == null) {
        break missingId;
      }

      id = R.id.description_input;
      TextInputEditText descriptionInput = rootView.findViewById(id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.time_spinner;
      Spinner timeSpinner = rootView.findViewById(id);
      if (timeSpinner == null) {
        break missingId;
      }

      id = R.id.title_input;
      TextInputEditText titleInput = rootView.findViewById(id);
      if (titleInput == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new FragmentAddIncomeBinding((LinearLayout) rootView, amountInput, binding_appBar, btnSave, dateSpinner, descriptionInput, timeSpinner, titleInput);
    }
    // getResourceName gives the id's full package:type/name for the message; this line is reached
    // only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
