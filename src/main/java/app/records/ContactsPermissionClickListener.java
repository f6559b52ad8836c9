/*
 * Handles a tap that opens the contact picker, first making sure the READ_CONTACTS permission is
 * held. It acts only through the fragment's two launchers, which must already be set when the
 * click arrives.
 */
package app.records;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.fragment.AddMemberFrag;

public final class ContactsPermissionClickListener implements View.OnClickListener {
    public final AddMemberFrag fragment;

    /**
     * The second constructor argument is not stored.
     */
    public ContactsPermissionClickListener(AddMemberFrag fragment, String ignored) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AddMemberFrag fragment = this.fragment;
        // When the permission is granted, the picker starts with null input. Otherwise nothing is
        // picked on this tap, and only the permission request is launched.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            fragment.contactPickerLauncher.launch(null);
        } else {
            String permission = Manifest.permission.READ_CONTACTS;
            // The rationale toast shows only when the system asks for one. The permission request
            // below still runs.
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.contacts_permission_needed), Toast.LENGTH_SHORT).show();
            }
            fragment.permissionLauncher.launch(
                    Manifest.permission.READ_CONTACTS);
        }

    }
}
