// Hand-written view binding for res/layout/fragment_group.xml, in the shape the view binding generator gives.
package groupviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import bindings.IncomeAppBarBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.velvalix.financialcontributions.R;

/**
 * Binds the root of fragment_group and eleven child views in one pass: the app bar as a nested
 * IncomeAppBarBinding and the rest as typed views. All are final and set only by the constructor.
 */
public final class GroupNameBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A binding, not a view: its views are reached through its own fields, and it was built from the
   * view with id appBar.
   */
  @NonNull
  public final IncomeAppBarBinding appBar;

  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final AppCompatButton btnEnter;

  @NonNull
  public final TextInputEditText etGroupName;

  @NonNull
  public final TextInputLayout etGroupNameLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final LinearLayout selectGroupSection;

  @NonNull
  public final SearchableSpinner spinnerGroup;

  @NonNull
  public final AppCompatTextView tvCreateGroup;

  @NonNull
  public final AppCompatTextView tvOr;

  @NonNull
  public final AppCompatTextView tvSelectGroup;

  /**
   * Stores the views unchanged and checks nothing; bind is the path that guarantees each one was
   * found.
   */
  public GroupNameBinding(@NonNull ConstraintLayout root, @NonNull IncomeAppBarBinding appBar, @NonNull AppCompatButton btnCreate, @NonNull AppCompatButton btnEnter, @NonNull TextInputEditText etGroupName, @NonNull TextInputLayout etGroupNameLayout, @NonNull ContentLoadingProgressBar progressBar, @NonNull LinearLayout selectGroupSection, @NonNull SearchableSpinner spinnerGroup, @NonNull AppCompatTextView tvCreateGroup, @NonNull AppCompatTextView tvOr, @NonNull AppCompatTextView tvSelectGroup) {
    this.root = root;
    this.appBar = appBar;
    this.btnCreate = btnCreate;
    this.btnEnter = btnEnter;
    this.etGroupName = etGroupName;
    this.etGroupNameLayout = etGroupNameLayout;
    this.progressBar = progressBar;
    this.selectGroupSection = selectGroupSection;
    this.spinnerGroup = spinnerGroup;
    this.tvCreateGroup = tvCreateGroup;
    this.tvOr = tvOr;
    this.tvSelectGroup = tvSelectGroup;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets default layout params and stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // left to addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupNameBinding bind(@NonNull View rootView) {
    // The variable 'id' names the first missing view in the exception below.
    int id;
    // Twelve lookups run in a fixed order, each storing its id first. The first null breaks out of
    // the block, so only that view is named even if several are missing. For example, if btn_enter
    // and tv_or are both absent, the message names only btn_enter.
    missingId: {
      id = R.id.appBar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is wrapped only after its view is found. IncomeAppBarBinding.bind then runs
      // its own lookups before btn_create is checked.
      IncomeAppBarBinding binding_appBar = IncomeAppBarBinding.bind(appBar);

      id = R.id.btn_create;
      AppCompatButton btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      AppCompatButton btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.et_group_name;
      TextInputEditText etGroupName = rootView.findViewById(id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.et_group_name_layout;
      TextInputLayout etGroupNameLayout = rootView.findViewById(id);
      if (etGroupNameLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.select_group_section;
      LinearLayout selectGroupSection = rootView.findViewById(id);
      if (selectGroupSection == null) {
        break missingId;
      }

      id = R.id.spinner_group;
      SearchableSpinner spinnerGroup = rootView.findViewById(id);
      if (spinnerGroup == null) {
        break missingId;
      }

      id = R.id.tv_create_group;
      AppCompatTextView tvCreateGroup = rootView.findViewById(id);
      if (tvCreateGroup == null) {
        break missingId;
      }

      id = R.id.tv_or;
      AppCompatTextView tvOr = rootView.findViewById(id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_select_group;
      AppCompatTextView tvSelectGroup = rootView.findViewById(id);
      if (tvSelectGroup == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the root of fragment_group to
      // be a ConstraintLayout.
      return new GroupNameBinding((ConstraintLayout) rootView, binding_appBar, btnCreate, btnEnter, etGroupName, etGroupNameLayout, progressBar, selectGroupSection, spinnerGroup, tvCreateGroup, tvOr, tvSelectGroup);
    }
    // Converts the stored int id into its full resource name for the message, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
