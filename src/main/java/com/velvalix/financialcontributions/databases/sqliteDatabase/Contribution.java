package com.velvalix.financialcontributions.databases.sqliteDatabase;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import static androidx.room.ForeignKey.CASCADE;

@Entity(tableName = "Contribution", foreignKeys
        = {
        @ForeignKey(entity = Member.class, parentColumns = "memberId",
                childColumns = "memberId",onDelete = CASCADE),

        @ForeignKey(entity = ContributionPurpose.class, parentColumns = "contributionPurposeId",
                childColumns = "contributionPurposeId", onDelete = CASCADE)})

public class Contribution {

    // Left at 0 by the first constructor, so on insert SQLite assigns the next id; Room then fills
    // it in through setContributionId when reading.
    @PrimaryKey(autoGenerate = true)
    private int contributionId;

    private int memberId;

    private int contributionPurposeId;

    // Whole amounts are held as int; ContributionDao.addGivenAmt adds to givenAmt in SQL instead
    // of through this setter.
    private int expectedAmt;

    private int givenAmt;



    // The constructor Room uses to build rows, with the id supplied afterwards by setter. For
    // example, new Contribution(3, 7, 500, 0) creates an unsaved contribution of member 3 to
    // purpose 7 expecting 500 with nothing given yet.
    public Contribution(int memberId, int contributionPurposeId, int expectedAmt, int givenAmt) {
        this.memberId = memberId;
        this.contributionPurposeId = contributionPurposeId;
        this.expectedAmt = expectedAmt;
        this.givenAmt = givenAmt;
    }

    // Ignored by Room so there is one constructor for it to choose from.
    @Ignore
    public Contribution(int contributionId, int memberId, int contributionPurposeId, int expectedAmt, int givenAmt) {
        this.contributionId = contributionId;
        this.memberId = memberId;
        this.contributionPurposeId = contributionPurposeId;
        this.expectedAmt = expectedAmt;
        this.givenAmt = givenAmt;
    }

    public int getContributionId() {
        return contributionId;
    }

    public int getContributionPurposeId() {
        return contributionPurposeId;
    }

    public int getExpectedAmt() {
        return expectedAmt;
    }

    public int getGivenAmt() {
        return givenAmt;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setContributionId(int contributionId) {
        this.contributionId = contributionId;
    }

    public void setContributionPurposeId(int contributionPurposeId) {
        this.contributionPurposeId = contributionPurposeId;
    }

    public void setExpectedAmt(int expectedAmt) {
        this.expectedAmt = expectedAmt;
    }

    public void setGivenAmt(int givenAmt) {
        this.givenAmt = givenAmt;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
