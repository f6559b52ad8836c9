package authviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View model whose value is set at most once until the view model is cleared.
 */
public abstract class SingleUseViewModel<T> extends AndroidViewModel {
    public final AtomicBoolean started = new AtomicBoolean();
    public T value;
    public SingleUseViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        started.set(false);
    }

    public void start(T newValue) {
        // compareAndSet lets only the first call store a value, even across threads; later calls
        // are ignored until onCleared.
        if (started.compareAndSet(false, true)) {
            this.value = newValue;
            // Called after the value is assigned, on the thread that called start.
            onValueSet();
        }
    }

    public void onValueSet() {}
}
