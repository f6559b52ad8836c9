package app.records;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.fragment.AddMemberFrag;

/**
 * On the add-member screen, opens the contact picker when READ_CONTACTS is already granted.
 * Otherwise it requests that permission.
 */
public final class ContactsPermissionClickListener implements View.OnClickListener {
    public final AddMemberFrag fragment;

    /**
     * The second argument is not kept.
     */
    public ContactsPermissionClickListener(AddMemberFrag fragment, String ignored) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AddMemberFrag fragment = this.fragment;
        int REQUEST_CODE = AddMemberFrag.DEFAULT_FLAG;
        if (ContextCompat.checkSelfPermission(fragment.T0(), "android.permission.READ_CONTACTS")
                == PackageManager.PERMISSION_GRANTED) {
            fragment.contactPickerLauncher.a(null, null);
        } else {
            androidx.fragment.app.y_2 host = fragment.N;
            String permission = Manifest.permission.READ_CONTACTS;
            // A null host counts as false, so no toast is shown. The permission request below
            // still runs.
            if ((null != host ? host.t0(permission) : false)) {
                Toast.makeText(fragment.f0(), fragment.o0(R.string.contacts_permission_needed), Toast.LENGTH_SHORT).show();
            }
            // The request is launched whether or not the toast was shown.
            fragment.permissionLauncher.a(
                    Manifest.permission.READ_CONTACTS, null);
        }

    }
}
