package adapters;

import android.widget.ImageView;

/**
 * Runs after a member's picture loads. 4 and 0 are View.INVISIBLE and View.VISIBLE, which swap the
 * placeholder for the picture.
 */
public final class MemberPictureCallback implements com.squareup.picasso.Callback {
    public final MemberAdapter2.MemberViewHolder holder;

    @Override
    public void onSuccess() {
        final ImageView defaultPic = holder.defaultPicView;
        defaultPic.setVisibility(4);
        holder.getProfilePic().setVisibility(0);
    }

    @Override
    public void onError(Exception e) {
        // The default picture stays as it is
    }

    public MemberPictureCallback(MemberAdapter2.MemberViewHolder holder) {
        this.holder = holder;
    }
}
