/*
 * DAO that lists archived purposes as LiveData and adds or removes archive rows. The insert and
 * delete match archive rows by their id primary key.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ContributionPurposeArchiveDao {

    /**
     * select * yields just the id column, since the table has no other, so it works as an IN list.
     */
    @Query("select * from ContributionPurpose where contributionPurposeId in (select * from ContributionPurposeArchive)")
    LiveData<List<ContributionPurpose>> getContributionPurposeArchives();

    @Insert
    void insertContributionPurposeArchive(ContributionPurposeArchive contributionPurposeArchive);

    @Delete
    void deleteContributionPurposeArchive(ContributionPurposeArchive contributionPurposeArchive);
}
