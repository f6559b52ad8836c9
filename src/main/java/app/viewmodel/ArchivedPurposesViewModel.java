/*
 * Provides the archived purposes of a group as LiveData, read from Firestore in cloud mode and
 * from the local database otherwise. In cloud mode the constructor runs one query for purpose
 * documents whose archive field is true. A ResultDispatcher, given the MutableLiveData it fills,
 * receives the task when it completes. The local query takes no group id.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.actions.ResultDispatcher;
import app.migration.FirebaseInstances;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.Query;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.PurposeF;
import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;
import com.velvalix.financialcontributions.databases.sqliteDatabase.PurposeAndNumAndAmount;

import java.util.List;

public final class ArchivedPurposesViewModel extends ViewModel {
    public final LiveData<List<PurposeAndNumAndAmount>> purposes;

    public ArchivedPurposesViewModel(String groupId, boolean isCloudMode, Context context) {
        LiveData<List<PurposeAndNumAndAmount>> purposes;
        if (isCloudMode) {
            purposes = new MutableLiveData<>();
            // Both stay null when groupId is null, so no query runs and purposes never receives a
            // value.
            Task task = null;
            Query purposeReferenceList = null;
            PurposeF.CREATOR creator = PurposeF.CREATOR;
            // Purposes of a group are stored under Groups/<groupId>/P
            if (groupId != null) {
                purposeReferenceList = FirebaseInstances.firestore.collection("Groups/" + groupId + '/' + "P");
            }
            if (purposeReferenceList != null) {
                // get() fetches once, so purposes archived later do not reach this LiveData.
                task = purposeReferenceList
                        .whereEqualTo(creator.getARCHIVE_FIELD(), Boolean.TRUE)
                        .get();
            }
            if (task != null) {
                task.addOnCompleteListener(new ResultDispatcher(purposes, 1));
            }
        } else {
            purposes = AppDatabase.getDatabaseInstance(context).getContributionPurposeDao().getContributionPurposeArchivesLD();
        }
        this.purposes = purposes;

    }


}
