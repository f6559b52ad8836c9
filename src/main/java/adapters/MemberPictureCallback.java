package adapters;

import android.view.View;
import android.widget.ImageView;

/**
 * Runs after a member's picture loads; it swaps the placeholder for the picture.
 */
public final class MemberPictureCallback implements com.squareup.picasso.Callback {
    public final MemberAdapter2.MemberViewHolder holder;

    @Override
    public void onSuccess() {
        final ImageView defaultPic = holder.defaultPicView;
        defaultPic.setVisibility(View.INVISIBLE);
        holder.getProfilePic().setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Exception e) {
        // The default picture stays as it is
    }

    public MemberPictureCallback(MemberAdapter2.MemberViewHolder holder) {
        this.holder = holder;
    }
}
