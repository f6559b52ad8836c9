/*
 * Carries a Context and an int id in final fields of a ViewModel; it loads no data itself.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

public final class ContextIdViewModel extends ViewModel {
    public final Context context;
    public final int id;

    public ContextIdViewModel(Context context, int id){
        this.context = context;
        this.id = id;
    }
}
