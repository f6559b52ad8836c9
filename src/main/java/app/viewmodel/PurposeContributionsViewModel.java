package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ItemInContributionsForPurpose;

import java.util.ArrayList;
import java.util.List;

/**
 * Exposes the contributions recorded against one purpose. The query is built once here, so another
 * purpose needs a new instance.
 */
public final class PurposeContributionsViewModel extends ViewModel {
    public final LiveData<List<ItemInContributionsForPurpose>> contributions;
    /** Every contribution to the purpose; contributions shows those the amount filter keeps. */
    private final LiveData<List<ItemInContributionsForPurpose>> allContributions;
    private final MediatorLiveData<List<ItemInContributionsForPurpose>> shown = new MediatorLiveData<>();
    private int comparator = -1;
    private int amount;

    public PurposeContributionsViewModel(Context context, int contributionPurposeId){
        allContributions = AppDatabase.getDatabaseInstance(context)
                .getContributionDao()
                .getContributionsForPurpose(contributionPurposeId);
        shown.addSource(allContributions, list -> shown.setValue(filter(list)));
        contributions = shown;
    }

    /**
     * Keeps the contributions whose given amount compares to amount by the comparator at that
     * position of " < ", " > ", " = ", " <= ", " >= "; any other comparator shows them all.
     * The result is posted, so it reaches the observers after the caller returns.
     */
    public void getContributions(int comparator, int amount) {
        this.comparator = comparator;
        this.amount = amount;
        shown.postValue(filter(allContributions.getValue()));
    }

    private List<ItemInContributionsForPurpose> filter(List<ItemInContributionsForPurpose> list) {
        if (list == null || comparator < 0 || comparator > 4) return list;
        List<ItemInContributionsForPurpose> kept = new ArrayList<>();
        for (ItemInContributionsForPurpose item : list) {
            int given = item.getGivenAmt();
            boolean keep = comparator == 0 ? given < amount : comparator == 1 ? given > amount
                    : comparator == 2 ? given == amount : comparator == 3 ? given <= amount : given >= amount;
            if (keep) kept.add(item);
        }
        return kept;
    }
}
