/*
 * One-column Room table; a purpose counts as archived while its id has a row here.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ContributionPurposeArchive")
public class ContributionPurposeArchive {

    @PrimaryKey
    public int id;
}
