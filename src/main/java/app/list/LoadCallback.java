/*
 * Picasso callback for one image load. On success it swaps the placeholder for the loaded picture;
 * on error both views keep their visibility, so the placeholder stays shown.
 */
package app.list;

import android.view.View;

import com.squareup.picasso.Callback;
import com.velvalix.financialcontributions.databinding.ProgressBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LoadCallback implements Callback {

    public final ProgressBinding binding;

    public LoadCallback(ProgressBinding binding) { this.binding = binding;}

    @Override
    public void onError(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onSuccess() {
        // The loaded picture takes the placeholder's place.
        binding.placeholderImage.setVisibility(View.INVISIBLE);
        binding.pictureImage.setVisibility(View.VISIBLE);
    }

}
