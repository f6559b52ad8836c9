/*
 * Declares the member table's writes and two summary reads. MemberDao_Impl supplies the bodies.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Members of the local group. Deleting a member removes its contributions, and through them its
 * instalments, by the ON DELETE CASCADE keys.
 */
@Dao
public interface MemberDao {

    /**
     * Returns the new row id. A memberId of 0 lets the table pick the key.
     */
    @Insert
    long insertMember(Member member);

    /**
     * Matches the row by memberId and overwrites every stored column.
     */
    @Update
    void updateMember(Member member);

    /**
     * Only memberId is used to match the row.
     */
    @Delete
    void deleteMember(Member member);

    /**
     * Every member with the number of its contributions and the sum given; a member with none gets
     * number 0 and amount 0.
     */
    @Query("SELECT M.*, count(C.memberId) as number, sum(C.givenAmt) as amount FROM Member M LEFT JOIN Contribution C using(memberId) group by M.memberId")
    LiveData<List<MemberAndNumberAndAmount>> getAllMembersLiveData();

    /**
     * Returns the same rows as the live query, read once. Room rejects this call on the main
     * thread.
     */
    @Query("SELECT M.*, count(C.memberId) as number, sum(C.givenAmt) as amount FROM Member M LEFT JOIN Contribution C using(memberId) group by M.memberId")
    List<MemberAndNumberAndAmount> getAllMembers();

    /**
     * Counts member rows only; contributions play no part.
     */
    @Query("SELECT count(*) FROM Member")
    int getNumberOfMembers();
}
