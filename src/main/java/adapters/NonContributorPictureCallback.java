/*
 * Picasso callback for a non-contributor row. It hides the default picture and shows the loaded
 * one when the load succeeds.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;

public final class NonContributorPictureCallback implements com.squareup.picasso.Callback {
    public final NonContributorAdapter.NonContributorViewHolder holder;

    @Override
    public void onSuccess() {
        // Both views overlap, so one is hidden while the other is shown. INVISIBLE keeps the
        // layout size unchanged.
        final ImageView defaultPic = this.holder.defaultPicView;
        defaultPic.setVisibility(View.INVISIBLE);
        this.holder.getProfilePic().setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Exception e) {
        // The default picture stays as it is
    }

    public NonContributorPictureCallback(NonContributorAdapter.NonContributorViewHolder holder) {
        this.holder = holder;
    }
}
