/*
 * Creates InstalmentsViewModel from a stored context and contribution id, which a no-argument
 * factory could not pass.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class InstalmentsViewModelFactory extends ViewModelProvider.NewInstanceFactory{
    public final Context context;
    public final int contributionId;

    public InstalmentsViewModelFactory(Context context,int contributionId){
        this.context = context;
        this.contributionId = contributionId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass, so asking for any other class fails with a ClassCastException where
        // the result is used.
        return (T) new InstalmentsViewModel(context,contributionId);
    }

}
