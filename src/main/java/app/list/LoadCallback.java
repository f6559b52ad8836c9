package app.list;

import android.view.View;

import app.binding.ProgressBinding;
import app.callback.Callback;

public final class LoadCallback implements Callback {

    public final ProgressBinding binding;

    public LoadCallback(ProgressBinding binding) { this.binding = binding;}

    @Override
    public void onError(Exception e) {
        // Errors change nothing on screen.
        a2.a_2.f(e, "e");
    }

    @Override
    public void onSuccess() {
        // The view always ends VISIBLE, whatever its state before.
        binding.contentView.setVisibility(View.INVISIBLE);
        int x = View.VISIBLE;
        binding.contentView.setVisibility(x);
    }

}
