/*
 * Picasso callback for one purpose row: when the picture loads, the placeholder is hidden and the
 * picture is shown.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;

public final class ImageLoadCallback implements com.squareup.picasso.Callback {
    public final PurposeAdapter.PurposeViewHolder holder;

    public ImageLoadCallback(PurposeAdapter.PurposeViewHolder purposeViewHolder) {
        this.holder = purposeViewHolder;
    }

    @Override
    public void onSuccess() {
        ImageView placeholderView = this.holder.placeholderView;
        // INVISIBLE rather than GONE keeps the placeholder's space in the layout.
        placeholderView.setVisibility(View.INVISIBLE);
        ImageView pictureView = this.holder.pictureView;
        pictureView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onError(Exception e) {
        // A failed load leaves the placeholder as it is.
    }
}
