/*
 * Serves two popups in one class and uses action to decide how to read its two untyped fields.
 * Action 0 handles a ContributionListAdapter row menu and forwards add, expected-amount edit or
 * delete for that row's contribution to the adapter's presenter. Any other action handles an
 * AddMemberFrag image menu: it creates the fragment's temporary image file if needed, then opens
 * either the camera to write into it or the gallery picker.
 */
package app.list;

import android.content.Context;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF;
import com.velvalix.financialcontributions.fragment.AddMemberFrag;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;

public final class PopupActionListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Must match what owner and context hold: 0 expects an adapter and its view holder, and any
     * other value expects a fragment and a Context. A mismatch fails at the casts with
     * ClassCastException.
     */
    public final int action;
    public final Object owner;
    public final Object context;

    public PopupActionListener(Object owner, Object context, int action) {
        this.action = action;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.action) {
            case 0: {
                ContributionListAdapter adapter = (ContributionListAdapter) this.owner;
                RecyclerView.ViewHolder viewHolder = (ContributionListAdapter.ContributionViewHolder) this.context;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                // The position is read at click time, so the item matches the row the holder
                // currently shows.
                ContributionF contributionF = adapter.contributions.get(viewHolder.getAdapterPosition());
                switch (item.getItemId()) {
                    case R.id.action_add:
                        adapter.presenter.onAddClick(contributionF);
                        break;
                    case R.id.action_edit_exp_amt:
                        // The row position is passed along with the contribution.
                        adapter.presenter.onEditExpectedAmountClick(contributionF, viewHolder.getAdapterPosition());
                        break;
                    case R.id.action_delete:
                        adapter.presenter.onDeleteClick(contributionF);
                        break;
                }
                return false;
            }
            default: {
                AddMemberFrag fragment = (AddMemberFrag) this.owner;
                Context context = (Context) this.context;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                // The temporary file is created once and reused by later picks.
                if (fragment.tempImageFile == null) {
                    try {
                        File tempImageFile = fragment.createImageFile();
                        fragment.tempImageFile = tempImageFile;
                        // pickedImageUri points at the file itself, while the camera receives a
                        // FileProvider content URI for the same file.
                        fragment.pickedImageUri = Uri.fromFile(tempImageFile);
                    } catch (IOException unused) {
                        Toast.makeText(
                                context,
                                R.string.error_msg_profil_pic,
                                Toast.LENGTH_SHORT
                        ).show();
                        // On failure a toast is shown and neither the camera nor the gallery
                        // opens.
                        return true;
                    }
                }
                if (fragment.tempImageFile != null) {
                    switch (item.getItemId()) {
                        case R.id.action_open_camera: {
                            Context context0 = fragment.getContext();
                            // A null context means the fragment is not attached, and the camera
                            // pick then does nothing.
                            if (context0 != null) {
                                // FileProvider requires this authority to match the one declared
                                // for the app's provider.
                                String authority = fragment.getString(R.string.file_authority);
                                File file0 = fragment.tempImageFile;
                                Intrinsics.checkNotNull(file0);
                                Uri photoUri = FileProvider.getUriForFile(context0, authority, file0);
                                fragment.takePictureLauncher.launch(photoUri);
                            }
                            break;
                        }
                        case R.id.action_open_gallery:
                            fragment.pickImageLauncher.launch("image/*");
                            break;
                    }
                    return false;
                }
                // Reached only when the file is still null after the creation step.
                return true;
            }
        }
    }

}
