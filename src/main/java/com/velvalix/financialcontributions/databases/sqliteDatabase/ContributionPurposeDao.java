/*
 * Room DAO for ContributionPurpose rows. It inserts and deletes purposes, edits name, deadline and
 * expected amount by id, and reads purposes with per-purpose totals of their contributions.
 * Archiving adds or removes the purpose's id in ContributionPurposeArchive. The three total
 * queries use that table to separate active purposes from archived ones.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao()
public interface ContributionPurposeDao{

    /**
     * Returns the new row id.
     */
    @Insert
    long insertContributionPurpose(ContributionPurpose purpose);

    @Query("select count(*) from ContributionPurpose")
    int getNumberOfPurposes();

    @Query("Select name from ContributionPurpose where contributionPurposeId = :purposeId")
    String getContributionPurposeName(int purposeId);

    /**
     * Matches the row by primary key. The Contribution foreign key's CASCADE removes that
     * purpose's contributions as well.
     */
    @Delete
    void deleteContributionPurpose(ContributionPurpose purpose);


    @Query("select * from ContributionPurpose")
    List<ContributionPurpose> getAllContributionPurposesNonLiveD();

    /**
     * Correlated subqueries total expected and given amounts per purpose, and the left join with
     * "is null" keeps only unarchived purposes. For example, contributions expecting 100 and 200
     * with 50 and 0 given yield numberNeeded 300 and amountUpToNow 50. A purpose with no
     * contributions gets NULL for both sums.
     */
    @Query("select P.*, (select sum(C.expectedAmt) from Contribution C where C.contributionPurposeId = " +
            "P.contributionPurposeId) as numberNeeded, (select sum" +
            "(C.givenAmt) from Contribution C where C.contributionPurposeId = " +
            "P.contributionPurposeId) as amountUpToNow" +
            " from ContributionPurpose P left outer join ContributionPurposeArchive CPA on P" +
            ".contributionPurposeId = CPA.id where CPA.id is null")
    List<PurposeAndNumAndAmount> getAllContributionPurposes();

    /**
     * Same SQL as getAllContributionPurposes, returned as LiveData so it updates when the tables
     * change.
     */
    @Query("select P.*, (select sum(C.expectedAmt) from Contribution C where C.contributionPurposeId = " +
            "P.contributionPurposeId) as numberNeeded, (select sum" +
            "(C.givenAmt) from Contribution C where C.contributionPurposeId = " +
            "P.contributionPurposeId) as amountUpToNow" +
            " from ContributionPurpose P left outer join ContributionPurposeArchive CPA on P" +
            ".contributionPurposeId = CPA.id where CPA.id is null")
    LiveData<List<PurposeAndNumAndAmount>> getAllContributionPurposesLiveData();

    /**
     * Differs only in "is not null", so it returns archived purposes with the same totals.
     */
    @Query("select P.*, (select sum(C.expectedAmt) from Contribution C where C.contributionPurposeId = " +
            "P.contributionPurposeId) as numberNeeded, (select sum" +
            "(C.givenAmt) from Contribution C where C.contributionPurposeId = " +
            "P.contributionPurposeId) as amountUpToNow" +
            " from ContributionPurpose P left outer join ContributionPurposeArchive CPA on P" +
            ".contributionPurposeId = CPA.id where CPA.id is not null")
    LiveData<List<PurposeAndNumAndAmount>> getContributionPurposeArchivesLD();

    @Query("UPDATE ContributionPurpose set name = :name where contributionPurposeId = :purposeId")
    void updateContributionPurposeName(int purposeId, String name);

    @Query("UPDATE ContributionPurpose set deadLine = :deadLine where " +
            "contributionPurposeId = :purposeId")
    void updateContributionPurposeDeadline(int purposeId, String deadLine);

    @Query("UPDATE ContributionPurpose set expectedAmountPerPerson = :expectedAmt where " +
            "contributionPurposeId = :purposeId")
    void updateContributionPurposeExpAmtPerPerson(int purposeId, String expectedAmt);

    /**
     * A plain INSERT, so archiving an id that is already archived fails on the primary key.
     */
    @Query("INSERT INTO ContributionPurposeArchive (id) VALUES(:purposeId)")
    void moveToArchive(int purposeId);

    /**
     * Removing the archive row makes the purpose show up again in the active queries. An id that
     * was never archived matches nothing.
     */
    @Query("Delete from ContributionPurposeArchive where id = :contributionPurposeId")
    void restoreArchive(int contributionPurposeId);

}
