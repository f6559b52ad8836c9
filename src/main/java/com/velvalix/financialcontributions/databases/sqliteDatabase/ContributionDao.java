/*
 * Room DAO for the Contribution table. Insert returns the new row id, and the three update methods
 * and the delete target a single row by contributionId. The reads join Contribution with Member
 * and ContributionPurpose. The two LiveData reads re-run when their tables change, while the List
 * reads run once on the caller's thread.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao()
public interface ContributionDao{
    @Insert
    long insertContribution(Contribution contribution);

    @Query("UPDATE Contribution SET expectedAmt = :newExpectedAmt WHERE contributionId = :contributionId")
    void updateExpectedAmt(int contributionId, int newExpectedAmt);

    @Query("UPDATE Contribution SET givenAmt = :newGivenAmt WHERE contributionId = :contributionId")
    void updateGivenAmt(int contributionId, int newGivenAmt);

    /**
     * Adds inside SQL, so no read-then-write round trip is needed. A negative amount lowers
     * givenAmt.
     */
    @Query("UPDATE Contribution SET givenAmt = givenAmt + :amount WHERE contributionId = :contributionId")
    void addGivenAmt(int contributionId, int amount);

    @Query("DELETE FROM Contribution WHERE contributionId =:contributionId")
    void deleteContribution(int contributionId);



    /**
     * Implicit inner join, so a contribution with no matching member or purpose row is dropped.
     * Archived purposes are not filtered out here.
     */
    @Query("SELECT C.contributionId, C.memberId, C.contributionPurposeId, M.name as memberName, " +
            "CP.name as purposeName, C.givenAmt, C.expectedAmt, M.role, M.picturePath " +
            "FROM Contribution C, Member M, ContributionPurpose CP " +
            "where C.memberId = M.memberId and C.contributionPurposeId = CP.contributionPurposeId")
    List<TransitionContributionF> getAllContributions();

    /**
     * Sorted by givenAmt ascending, so members who have given least come first.
     */
    @Query("SELECT Member.memberId, Member.name, Member.role, Member.picturePath, Contribution.contributionId, " +
            "Contribution.expectedAmt, Contribution.givenAmt FROM Member INNER JOIN Contribution ON " +
            "Member.memberId = Contribution.memberId WHERE Contribution.contributionPurposeId =:purposeId ORDER " +
            "BY Contribution.givenAmt")
    LiveData<List<ItemInContributionsForPurpose>>getContributionsForPurpose(int purposeId);

    /**
     * using(contributionPurposeId) joins on the column both tables share. Purposes whose id has a
     * row in ContributionPurposeArchive are left out.
     */
    @Query("SELECT CP.contributionPurposeId, CP.name, C.contributionId, C.expectedAmt, C.givenAmt FROM " +
            "ContributionPurpose CP, Contribution C using(contributionPurposeId) WHERE C.memberId = :memberId" +
            " and C.contributionPurposeId not in (select id from ContributionPurposeArchive) " +
            " ORDER BY C.givenAmt")
    LiveData<List<ItemInContributionsFromMember>>getContributionsOfMember(int memberId);

    /**
     * One entry per contribution row, so a member with two contributions to the purpose appears
     * twice.
     */
    @Query("SELECT Member.memberId FROM Member INNER JOIN Contribution ON " +
            "Member.memberId = Contribution.memberId WHERE Contribution.contributionPurposeId =:purposeId " )
    List<Integer>getMembersWhoHveContributedFrPurpose(int purposeId);

}
