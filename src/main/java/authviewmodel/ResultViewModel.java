package authviewmodel;

import android.app.Application;

import androidx.lifecycle.u_2;

/**
 * Adds an output field of type O to a single-use model whose input is I.
 */
public abstract class ResultViewModel<I, O> extends SingleUseViewModel<I> {
    public u_2<O> result = new u_2<>();

    public ResultViewModel(Application application) {
        super(application);
    }
}
