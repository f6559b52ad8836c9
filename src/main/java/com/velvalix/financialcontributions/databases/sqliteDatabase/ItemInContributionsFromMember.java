/*
 * Holds one purpose's line in a member's contribution list: the purpose id and name, the
 * contribution id, and the expected and given amounts. It is a plain mutable holder with no parcel
 * support.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

public class ItemInContributionsFromMember {

    private int contributionPurposeId;
    private String name;
    private int contributionId;
    private int expectedAmt;
    private int givenAmt;

    /**
     * Takes expectedAmt before givenAmt, the reverse of ItemInContributionsForPurpose, so swapping
     * these two int arguments still compiles.
     */
    public ItemInContributionsFromMember(int contributionPurposeId, String name, int contributionId, int expectedAmt, int givenAmt) {
        this.contributionId = contributionId;
        this.contributionPurposeId = contributionPurposeId;
        this.name = name;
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

    public String getName() {
        return name;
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

    public void setName(String name) {
        this.name = name;
    }
}
