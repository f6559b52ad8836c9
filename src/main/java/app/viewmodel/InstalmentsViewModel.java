/*
 * Exposes the instalments of one contribution as LiveData from the local instalment DAO. The query
 * is fixed in the constructor, and InstalmentsViewModelFactory supplies the context and
 * contribution id.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Instalment;

import java.util.List;

public final class InstalmentsViewModel extends ViewModel {
    public final LiveData<List<Instalment>> instalments;
    public InstalmentsViewModel(Context context,int contributionId){
        instalments = AppDatabase.getDatabaseInstance(context)
                .getInstalmentDao()
                .getInstalments(contributionId);
    }
}
