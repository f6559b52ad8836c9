package authviewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

/**
 * Adds an output field of type O to a single-use model whose input is I.
 */
public abstract class ResultViewModel<I, O> extends SingleUseViewModel<I> {
    public MutableLiveData<O> result = new MutableLiveData<>();

    public ResultViewModel(Application application) {
        super(application);
    }
}
