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
        // Errors change nothing on screen.
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onSuccess() {
        // The view always ends VISIBLE, whatever its state before.
        binding.pictureImage.setVisibility(View.INVISIBLE);
        binding.pictureImage.setVisibility(View.VISIBLE);
    }

}
