/*
 * Exposes one member's contributions as LiveData from the local contribution DAO, with the query
 * fixed in the constructor. MemberContributionsViewModelFactory supplies the context and member
 * id, and there is no cloud path here.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ItemInContributionsFromMember;

import java.util.List;

public final class MemberContributionsViewModel extends ViewModel {
    public final LiveData<List<ItemInContributionsFromMember>> contributions;

    public MemberContributionsViewModel(Context context, int memberId){
        contributions = AppDatabase.getDatabaseInstance(context).getContributionDao().getContributionsOfMember(
                memberId
        );

    }
}
