package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ItemInContributionsForPurpose;

import java.util.List;

/**
 * Exposes the contributions recorded against one purpose. The query is built once here, so another
 * purpose needs a new instance.
 */
public final class PurposeContributionsViewModel extends ViewModel {
    public final LiveData<List<ItemInContributionsForPurpose>> contributions;

    public PurposeContributionsViewModel(Context context, int contributionPurposeId){
        contributions = AppDatabase.getDatabaseInstance(context)
                .getContributionDao()
                .getContributionsForPurpose(contributionPurposeId);

    }
}
