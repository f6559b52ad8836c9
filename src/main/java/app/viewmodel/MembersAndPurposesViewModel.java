/*
 * Holds a group's members and non-archived purposes as LiveData, read from Firestore in cloud mode
 * and from the local database otherwise. The caller sets isCloudMode and groupId, then calls
 * loadMembers and loadPurposes. Each call replaces the LiveData field, so observers must attach
 * after it. In cloud mode each list is fed by a snapshot listener through MemberListUpdater or
 * PurposeListUpdater, and those registrations are removed on reload and in onCleared. getMembers
 * and getPurposes copy the entities out of the current lists.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.firestore.repository.MemberListUpdater;
import app.firestore.repository.PurposeListUpdater;
import app.migration.FirebaseInstances;

import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.MemberF;
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.PurposeF;
import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;
import com.velvalix.financialcontributions.databases.sqliteDatabase.MemberAndNumberAndAmount;
import com.velvalix.financialcontributions.databases.sqliteDatabase.PurposeAndNumAndAmount;

import java.util.ArrayList;
import java.util.List;

public final class MembersAndPurposesViewModel extends ViewModel {

    /**
     * Read only when a load method runs, so changing it has no effect until the next load.
     */
    public boolean   isCloudMode;
    public String groupId;
    public String userId;
    public final MutableLiveData<String> groupName = new MutableLiveData<>();

    public String userEmail = "";
    public LiveData<List<MemberAndNumberAndAmount>> members;
    public LiveData<List<PurposeAndNumAndAmount>> purposes;

    public final MutableLiveData<String> errorMessages = new MutableLiveData<>();

    private ListenerRegistration membersRegistration;
    private ListenerRegistration purposesRegistration;

    /**
     * Returns a new list of the members in the latest value, or an empty list if loadMembers has
     * not run or no snapshot has arrived yet.
     */
    public List<Member> getMembers(){
        List<Member> arrayList = new ArrayList<>();
        List<MemberAndNumberAndAmount> m = (members!=null)?members.getValue():null;
        if (m!=null) {
            for (MemberAndNumberAndAmount ma : m){
                arrayList.add(ma.getMember());
            }
        }
        return arrayList;
    }

    public List<ContributionPurpose> getPurposes() {
        List<ContributionPurpose> arrayList = new ArrayList<>();
        List<PurposeAndNumAndAmount> p = (purposes!=null)?purposes.getValue():null;
            if (p!=null) {
                for (PurposeAndNumAndAmount pa : p){
                    arrayList.add(pa.getContributionPurpose());
                }
            }
            return arrayList;
    }

    public void loadMembers(Context context){
        // Detaching the old listener first keeps one members listener per ViewModel; without it
        // each reload would leave another query writing into an abandoned LiveData.
        if (membersRegistration != null) {
            membersRegistration.remove();
            membersRegistration = null;
        }
        if (isCloudMode){
            MutableLiveData<List<MemberAndNumberAndAmount>> members = new MutableLiveData<>();

            ArrayList<MemberAndNumberAndAmount> needUpdate = new ArrayList<>();
            MemberListUpdater memberListUpdater = new MemberListUpdater(members,needUpdate);

            // Members of a group are stored under Groups/<groupId>/M
            Query m = null;
            if (groupId != null) {
                m = FirebaseInstances.firestore.collection("Groups/" + groupId + '/' + "M");
            }
            if (m != null) {
                // The listener keeps delivering snapshots, ordered by creation date, until it is
                // removed.
                membersRegistration = m
                        .orderBy(MemberF.CREATOR.getMEMBER_DATE_CREATED_FIELD())
                        .addSnapshotListener(memberListUpdater);
            }
            // Assigned even when groupId is null, which leaves an empty LiveData that never gets a
            // value.
            this.members = members;
        }else
            this.members = AppDatabase.getDatabaseInstance(context).getMemberDao().getAllMembersLiveData();
    }

    /**
     * Follows the same order as loadMembers: remove the previous listener, then replace purposes.
     * The local branch ignores groupId and reads every purpose from the DAO.
     */
    public void loadPurposes(Context context){
        if (purposesRegistration != null) {
            purposesRegistration.remove();
            purposesRegistration = null;
        }
        if (isCloudMode){

            MutableLiveData<List<PurposeAndNumAndAmount>> purpose = new MutableLiveData<>();
            ArrayList<PurposeAndNumAndAmount> needUpdates = new ArrayList<>();
            PurposeListUpdater updater = new PurposeListUpdater(purpose, needUpdates);

            // Purposes of a group are stored under Groups/<groupId>/P
            Query m = null;
            if (groupId != null) {
                m = FirebaseInstances.firestore.collection("Groups/" + groupId + '/' + "P");
            }
            if (m != null) {
                purposesRegistration = m
                        .orderBy(PurposeF.CREATOR.getPURPOSE_DATE_CREATED_FIELD())
                        .whereEqualTo(PurposeF.CREATOR.getARCHIVE_FIELD(),false)
                        .addSnapshotListener(updater);
            }
            this.purposes = purpose;

        }
        else
        this.purposes = AppDatabase.getDatabaseInstance(context).getContributionPurposeDao().getAllContributionPurposesLiveData();
    }

    /**
     * Removing both registrations stops Firestore from calling the updaters after the ViewModel is
     * gone.
     */
    @Override
    protected void onCleared() {
        if (membersRegistration != null) {
            membersRegistration.remove();
            membersRegistration = null;
        }
        if (purposesRegistration != null) {
            purposesRegistration.remove();
            purposesRegistration = null;
        }
        super.onCleared();
    }
}
