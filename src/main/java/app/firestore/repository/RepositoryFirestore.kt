/*
 * Stores and reads a group's contribution records in Firestore, under the "Groups" collection, and
 * keeps a copy of each group the user owns under "Users/<id>/groupsOwned". Subcollections of a
 * group are found by a one-letter code through getGroupCollection. It returns null when the group
 * id is null, so every write that uses it is quietly skipped. recordContribution writes a
 * contribution, then an instalment that points to it, then raises the stored member and purpose
 * totals, without awaiting any of these writes. The suspend functions await their Firestore tasks,
 * so they must run in a coroutine.
 */
package app.firestore.repository

import androidx.lifecycle.LiveData
import app.migration.FirebaseInstances
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ContributionF
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.ExpenseF
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.GroupF
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.IncomeF
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.InstalmentF
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.MemberF
import com.velvalix.financialcontributions.databases.firestoreDatabase.model.PurposeF
import com.velvalix.financialcontributions.databases.sqliteDatabase.ContributionPurpose
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member
import com.velvalix.financialcontributions.databases.sqliteDatabase.MemberAndNumberAndAmount
import com.velvalix.financialcontributions.databases.sqliteDatabase.PurposeAndNumAndAmount
import kotlinx.coroutines.tasks.await
import java.util.Date

object RepositoryFirestore{

    @JvmStatic
    fun documentToMemberAmount(change: DocumentChange): MemberAndNumberAndAmount{
        // toObject fills only the fields stored in the document's data. The document id is copied
        // in afterwards so callers can match rows by memberIdF.
        val doc=change.document.toObject(MemberAndNumberAndAmount::class.java)
        doc.memberIdF=change.document.id
        return doc
    }

    @JvmStatic
    fun documentToPurposeAmount(change: DocumentChange): PurposeAndNumAndAmount{
        // As above, the Firestore document id becomes the purpose's key.
        val doc=change.document.toObject(PurposeAndNumAndAmount::class.java)
        doc.contributionPurposeIdF=change.document.id
        return doc
    }

    @JvmStatic
    fun documentToIncome(change: DocumentChange): IncomeF{
        val doc=change.document.toObject(IncomeF::class.java)
        doc.id=change.document.id
        return doc
    }

    @JvmStatic
    fun documentToExpense(change: DocumentChange): ExpenseF{
        val doc=change.document.toObject(ExpenseF::class.java)
        doc.id=change.document.id
        return doc
    }

    fun recordContribution(groupId:String?,purpose: ContributionPurpose,member: Member,amount:Int,expectedAmount:Int,paidOn: Date) {

        val contribution=ContributionF(
            member.memberIdF,
            purpose.contributionPurposeIdF,
            member.name,
            purpose.name,
            amount,
            expectedAmount,
            member.role,
            member.picturePath
        )

        // Add a contribution
        val contributionDocRef=getGroupCollection(groupId,"C")?.document()

        // document() with no path makes an auto id locally, so contributionDocRef.id is known at
        // once and can go into the instalment before this set finishes.
        contributionDocRef?.set(contribution)

        val instalment=InstalmentF(
            purpose.name,
            member.name,
            contributionDocRef?.id,
            member.memberIdF,
            purpose.contributionPurposeIdF,
            amount,
            paidOn
        )

        // Add an instalment
        getGroupCollection(groupId,"I")?.add(instalment)


        // New totals are added to the stored document's values, not to the values passed in; e.g.
        // amount 500 and number 3 plus a payment of 200 give 700 and 4.
        val amountMember=FieldValue.increment(amount.toLong())
        val num=FieldValue.increment(1L)

        // Update amount for the member
        getGroupCollection(groupId,"M")?.document(member.memberIdF!!)?.update(MemberF.MEMBER_AMOUNT_FIELD, amountMember, MemberF.MEMBER_NUMBER_FIELD, num)



        // Update amount for the contribution purpose
        val amountPurpose=FieldValue.increment(amount.toLong())
        val numPurpose=FieldValue.increment(1L)

        // The !! here throws if the purpose has no Firestore id. update, unlike set, fails when
        // the document does not exist.
        getGroupCollection(groupId,"P")?.document(purpose.contributionPurposeIdF!!)?.update(PurposeF.PURPOSE_AMOUNT_FIELD, amountPurpose, PurposeF.PURPOSE_NUMBER_FIELD, numPurpose)

    }

    /**
     * Returns the id and name of the first owned group in the query result, or creates a group
     * named projectTitle when the user owns none. It returns null when myAccountId is null,
     * because then no query can be built.
     */
    suspend fun firestoreSetup(projectTitle:String,myAccountId:String?): Pair<String,String?>?{
        val groupIdAndName = getUserGroupsReference(myAccountId)?.get()?.await()?.documents

        if (groupIdAndName != null) {
            if(groupIdAndName.isNotEmpty()) {

                // toObject may give null, and then the pair's name is null.
                val group=groupIdAndName[0].toObject(GroupF::class.java)
                return Pair(groupIdAndName[0].id, group?.name)
            }
            else {
                val newGroupIdAndName=createUserAndGroup(projectTitle,myAccountId)
                return Pair(newGroupIdAndName,projectTitle)
            }
        }
        return null
    }

    /**
     * New groups always start at databaseVersion 1. The id is chosen locally by document(), so it
     * is known before the write.
     */
    suspend fun createUserAndGroup(projectTitle: String,myAccountId:String?):String{
        val group=GroupF(projectTitle)
        group.databaseVersion=1

        val groupDocRef=getGroupReference().document()
        val groupId=groupDocRef.id

        groupDocRef.set(group).await()

        // Also record the group under the owning user
        val userGroupDocRef=if (myAccountId != null) FirebaseInstances.firestore.document("Users/${myAccountId}/groupsOwned/${groupId}") else null
        // With a null account the group is still written but linked to no user, so firestoreSetup
        // and getAllGroupsOwned will not find it.
        userGroupDocRef?.set(group)?.await()

        return groupId
    }

    suspend fun updateDatabaseVersionForAllGroupsOfUser(myAccountId:String?, databaseVersion: Int){
        getUserGroupsReference(myAccountId)?.get()?.await()?.documents?.forEach {
            val groupId=it.id

            val mappedData=hashMapOf("databaseVersion" to databaseVersion)

            // The merge writes only databaseVersion and leaves the group's other fields as they
            // are. Groups are updated one after another, each awaited before the next.
            getGroupReference().document(groupId).set(mappedData,SetOptions.merge()).await()

        }
    }

    fun getGroupReference(): CollectionReference = FirebaseInstances.firestore.collection("Groups")

    /**
     * A null account id gives null, which callers treat as owning no groups.
     */
    fun getUserGroupsReference(myAccountId:String?): CollectionReference? = myAccountId?.let { FirebaseInstances.firestore.collection("Users/$it/groupsOwned") }

    /**
     * For example, groupId "abc" and code "M" give the path Groups/abc/M.
     */
    fun getGroupCollection(groupId: String?, code: String): CollectionReference? = groupId?.let { FirebaseInstances.firestore.collection("Groups/$groupId/$code") }

    /**
     * Throws if the list, its value or the member is missing, while getMemberById returns null in
     * those cases.
     */
    fun getMemberName(memberIdF: String, list:LiveData<List<MemberAndNumberAndAmount>>?):String = list!!.value!!.find { it.memberIdF==memberIdF}!!.name

    fun getMemberById(memberIdF: String, list:LiveData<List<MemberAndNumberAndAmount>>?):MemberAndNumberAndAmount? = list?.value?.firstOrNull { it.memberIdF==memberIdF}

    /**
     * Also false when the LiveData or its current value is null.
     */
    fun containsMember(memberIdF: String, list:LiveData<List<MemberAndNumberAndAmount>>?):Boolean = getMemberById(memberIdF,list)!=null

    fun getPurposeById(purposeIdF: String, list:LiveData<List<PurposeAndNumAndAmount>>?):PurposeAndNumAndAmount? = list?.value?.firstOrNull{ it.contributionPurposeIdF==purposeIdF}

    fun containsPurpose(purposeIdF: String, list:LiveData<List<PurposeAndNumAndAmount>>?):Boolean = getPurposeById(purposeIdF,list)!=null

    suspend fun getAllGroupsOwned(myAccountId: String?): List<GroupF>{
        val groups=mutableListOf<GroupF>()

        val documents=getUserGroupsReference(myAccountId)?.get()?.await()

        documents?.documents?.forEach {
            val group=it.toObject(GroupF::class.java)
            // groupId is not part of the stored data, so it is filled in from the document id.
            // Documents that convert to null are skipped.
            group?.groupId=it.id
            if(group!=null)
                groups.add(group)


        }
        return groups
    }

    /**
     * Returns null for a null id or for a missing group document. A failed read throws from await.
     */
    suspend fun getDatabaseVersion(groupId: String?): Int?{
        if (groupId == null)
            return null
        val document=getGroupReference().document(groupId).get().await()
        val group=document.toObject(GroupF::class.java)
        return group?.databaseVersion
    }


}
