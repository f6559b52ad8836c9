/*
 * Room DAO for the Instalment table. It offers plain reads, single-column updates and deletes by
 * id, and four report queries returning LiveData of Record rows. Each report joins an instalment
 * with its contribution, purpose, member and user, can be narrowed by purpose, by member or by
 * both, and is sorted by date ascending. Report periods are passed as long bounds and compared
 * with the stored date column.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface InstalmentDao {

    /**
     * Returns every instalment at once on the calling thread, with no filter.
     */
    @Query("select * from Instalment")
    List<Instalment> getAllInstalments();

    /**
     * Returns a LiveData list for one contribution, which refreshes when the Instalment table
     * changes.
     */
    @Query("select * from Instalment where contributionId = :contributionId")
    LiveData<List<Instalment>> getInstalments(int contributionId);

    /**
     * Both bounds are exclusive, so an instalment dated exactly at startDate or endDate is left
     * out. User is joined without a condition, which pairs each row with every User row, and group
     * by I.id collapses that back to one row per instalment. The quoted aliases are the column
     * names Room maps onto Record.
     */
    @Query("SELECT I.contributionId, C.contributionPurposeId, M.memberId, I.id as 'Instalment Id', I.instalmentAmt, I.date, CP.name as 'Contribution Purpose Name', CP.deadlineDate, M.name as 'Member Name', U.name as 'User Name', U.groupName as 'Group Name' FROM Instalment as i, Contribution as C, CContributionPurpose as CP, Member as M, User as U where C.contributionId = I.contributionId AND CP.contributionPurposeId = C.contributionPurposeId AND M.memberId = C.memberId " +
            "AND date > :startDate AND date < :endDate  group by I.id order by I.date asc ")
    LiveData<List<Record>> getNInstalmentsInPeriod(long startDate, long endDate);

    /**
     * Same report, narrowed to one purpose id.
     */
    @Query("SELECT I.contributionId, C.contributionPurposeId, M.memberId, I.id as 'Instalment Id', I.instalmentAmt, I.date, CP.name as 'Contribution Purpose Name', CP.deadlineDate, M.name as 'Member Name', U.name as 'User Name', U.groupName as 'Group Name' FROM Instalment as i, Contribution as C, CContributionPurpose as CP, Member as M, User as U where C.contributionId = I.contributionId AND CP.contributionPurposeId = C.contributionPurposeId AND M.memberId = C.memberId " +
            "AND date > :startDate AND date < :endDate AND C.contributionPurposeId = :contributionPurposeId  group by I.id order by I.date asc ")
    LiveData<List<Record>> getNInstalmentsInPeriodForPurpose(long startDate, long endDate, int contributionPurposeId);

    /**
     * Same report, narrowed to one member id.
     */
    @Query("SELECT I.contributionId, C.contributionPurposeId, M.memberId, I.id as 'Instalment Id', I.instalmentAmt, I.date, CP.name as 'Contribution Purpose Name', CP.deadlineDate, M.name as 'Member Name', U.name as 'User Name', U.groupName as 'Group Name' FROM Instalment as i, Contribution as C, CContributionPurpose as CP, Member as M, User as U where C.contributionId = I.contributionId AND CP.contributionPurposeId = C.contributionPurposeId AND M.memberId = C.memberId " +
            "AND date > :startDate AND date < :endDate AND C.memberId = :memberId  group by I.id order by I.date asc ")
    LiveData<List<Record>> getNInstalmentsInPeriodForMember(long startDate, long endDate, int memberId);

    /**
     * The method takes memberId before contributionPurposeId; Room binds arguments by name, so
     * only the Java call order has to match this signature.
     */
    @Query("SELECT I.contributionId, C.contributionPurposeId, M.memberId, I.id as 'Instalment Id', I.instalmentAmt, I.date, CP.name as 'Contribution Purpose Name', CP.deadlineDate, M.name as 'Member Name', U.name as 'User Name', U.groupName as 'Group Name' FROM Instalment as i, Contribution as C, CContributionPurpose as CP, Member as M, User as U where C.contributionId = I.contributionId AND CP.contributionPurposeId = C.contributionPurposeId AND M.memberId = C.memberId " +
            "AND date > :startDate AND date < :endDate AND C.contributionPurposeId = :contributionPurposeId AND C.memberId = :memberId  group by I.id order by I.date asc ")
    LiveData<List<Record>> getNInstalmentsInPeriodForPurposeAndForMember(long startDate, long endDate, int memberId, int contributionPurposeId);



    /**
     * With IGNORE, an insert whose key already exists is skipped without an exception, and the
     * void return gives the caller no sign of it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertInstalment(Instalment instalment);

    /**
     * Finds the row by its primary key id and overwrites every column with the object's values.
     */
    @Update
    void updateInstalment(Instalment instalment);

    /**
     * Deletes by id; an unknown id removes nothing.
     */
    @Query("Delete from Instalment where id = :id")
    void deleteInstalment(int id);

    /**
     * The date is bound as epoch milliseconds, the same form DateConverter stores.
     */
    @Query("update Instalment set date = :date where id = :id")
    void updateInstalmentDate(int id, long date);

    /**
     * Changes only the amount, leaving the date and the parent contribution as they are.
     */
    @Query("update Instalment set instalmentAmt = :instalmentAmt where id = :id")
    void updateInstalmentAmount(int id, int instalmentAmt);

}
