/*
 * Holds typed references to the form in the content layout: three buttons, the nested date/time
 * binding, four TextInputEditText fields and their four TextInputLayout wrappers. inflate creates
 * the layout and hands it to bind. AddMemberBinding.bind also calls bind directly on its content
 * view. bind resolves all twelve views by id and throws on the first one absent, so a successfully
 * built instance always has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velvalix.financialcontributions.R;

/**
 * View binding of content (written by hand in the shape the view binding generator gives).
 * The form of the add/edit member screen.
 */
public final class ContentBinding {
  /**
   * Kept private; callers reach the root only through getRoot, which is typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnAddFrmContacts;

  @NonNull
  public final MaterialButton btnAddProfilePic;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final DateTimeBinding dateTime;

  /**
   * Each edit field is paired with one of the TextInputLayout fields below. The layouts are
   * separate views found by their own ids, so both must be present for bind to succeed.
   */
  @NonNull
  public final TextInputEditText etMemberEmail;

  @NonNull
  public final TextInputEditText etMemberName;

  @NonNull
  public final TextInputEditText etMemberPhoneNum;

  @NonNull
  public final TextInputEditText etMemberRole;

  @NonNull
  public final TextInputLayout textLayoutEmail;

  @NonNull
  public final TextInputLayout textLayoutName;

  @NonNull
  public final TextInputLayout textLayoutPhoneNum;

  @NonNull
  public final TextInputLayout textLayoutRole;

  /**
   * Public, so a caller could build this without bind. bind itself passes only non-null views it
   * has just looked up.
   */
  public ContentBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnAddFrmContacts,
      @NonNull MaterialButton btnAddProfilePic,
      @NonNull Button btnSave,
      @NonNull DateTimeBinding dateTime,
      @NonNull TextInputEditText etMemberEmail,
      @NonNull TextInputEditText etMemberName,
      @NonNull TextInputEditText etMemberPhoneNum,
      @NonNull TextInputEditText etMemberRole,
      @NonNull TextInputLayout textLayoutEmail,
      @NonNull TextInputLayout textLayoutName,
      @NonNull TextInputLayout textLayoutPhoneNum,
      @NonNull TextInputLayout textLayoutRole) {
    this.rootView = rootView;
    this.btnAddFrmContacts = btnAddFrmContacts;
    this.btnAddProfilePic = btnAddProfilePic;
    this.btnSave = btnSave;
    this.dateTime = dateTime;
    this.etMemberEmail = etMemberEmail;
    this.etMemberName = etMemberName;
    this.etMemberPhoneNum = etMemberPhoneNum;
    this.etMemberRole = etMemberRole;
    this.textLayoutEmail = textLayoutEmail;
    this.textLayoutName = textLayoutName;
    this.textLayoutPhoneNum = textLayoutPhoneNum;
    this.textLayoutRole = textLayoutRole;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false gives the root layout params suited to parent while
   * returning the root itself. If the root were attached during inflation, inflate would return
   * parent and bind would search the wrong view. Manual attaching therefore follows, and it needs
   * a non-null parent.
   */
  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    int id;
    // There are twelve lookups, in the order the fields are declared. id is reassigned before each
    // one, so the exception after the block names the first missing view even if later ones are
    // missing too.
    missingId: {
      id = R.id.btn_add_frm_contacts;
      MaterialButton btnAddFrmContacts = rootView.findViewById(id);
      if (btnAddFrmContacts == null) {
        break missingId;
      }

      id = R.id.btn_add_profile_pic;
      MaterialButton btnAddProfilePic = rootView.findViewById(id);
      if (btnAddProfilePic == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.date_time;
      View dateTime = rootView.findViewById(id);
      if (dateTime == null) {
        break missingId;
      }
      // The nested DateTimeBinding.bind searches only within the date_time view, so its two
      // spinners must be descendants of that view and not elsewhere in the form.
      DateTimeBinding binding_dateTime = DateTimeBinding.bind(dateTime);

      id = R.id.et_member_email;
      TextInputEditText etMemberEmail = rootView.findViewById(id);
      if (etMemberEmail == null) {
        break missingId;
      }

      id = R.id.et_member_name;
      TextInputEditText etMemberName = rootView.findViewById(id);
      if (etMemberName == null) {
        break missingId;
      }

      id = R.id.et_member_phone_num;
      TextInputEditText etMemberPhoneNum = rootView.findViewById(id);
      if (etMemberPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_member_role;
      TextInputEditText etMemberRole = rootView.findViewById(id);
      if (etMemberRole == null) {
        break missingId;
      }

      id = R.id.text_layout_email;
      TextInputLayout textLayoutEmail = rootView.findViewById(id);
      if (textLayoutEmail == null) {
        break missingId;
      }

      id = R.id.text_layout_name;
      TextInputLayout textLayoutName = rootView.findViewById(id);
      if (textLayoutName == null) {
        break missingId;
      }

      id = R.id.text_layout_phone_num;
      TextInputLayout textLayoutPhoneNum = rootView.findViewById(id);
      if (textLayoutPhoneNum == null) {
        break missingId;
      }

      id = R.id.text_layout_role;
      TextInputLayout textLayoutRole = rootView.findViewById(id);
      if (textLayoutRole == null) {
        break missingId;
      }

      // The cast fixes the layout's root type as ScrollView. A different root throws
      // ClassCastException instead of the missing-view exception.
      return new ContentBinding((ScrollView) rootView, btnAddFrmContacts, btnAddProfilePic, btnSave, binding_dateTime, etMemberEmail, etMemberName, etMemberPhoneNum, etMemberRole, textLayoutEmail, textLayoutName, textLayoutPhoneNum, textLayoutRole);
    }
    // For a missing et_member_role, for example, id holds R.id.et_member_role and the message ends
    // in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
