/*
 * Builds MemberContributionsViewModel for ViewModelProvider from a stored context and member id.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class MemberContributionsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Context context;
    public final int memberId;

    public MemberContributionsViewModelFactory(Context context, int id) {
        this.context = context;
        memberId = id;
    }


    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Returns this type whatever modelClass asks for, so the unchecked cast only holds when
        // MemberContributionsViewModel is requested.
        return (T) new MemberContributionsViewModel(context,memberId);
    }
}
