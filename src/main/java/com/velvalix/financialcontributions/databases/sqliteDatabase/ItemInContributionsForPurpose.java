/*
 * Carries one member's line in a contribution list for a purpose: who the member is, their picture
 * path, the contribution id, and the given and expected amounts. It implements Parcelable so these
 * items can travel in an Intent or Bundle, writing and reading the seven fields in one fixed
 * order.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemInContributionsForPurpose implements Parcelable {


    private int memberId;
    private String name;
    private String role;
    private String picturePath;
    private int contributionId;
    private int givenAmt;
    private int expectedAmt;

    public ItemInContributionsForPurpose(int memberId, String name, String role, String picturePath, int contributionId, int givenAmt, int expectedAmt) {
        this.memberId = memberId;
        this.name = name;
        this.role = role;
        this.picturePath = picturePath;
        this.contributionId = contributionId;
        this.givenAmt = givenAmt;
        this.expectedAmt = expectedAmt;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: one int, three strings,
     * then three ints. A new field must be added to both methods in the same position, or every
     * later field is read from the wrong slot.
     */
    private ItemInContributionsForPurpose(Parcel in) {
        memberId = in.readInt();
        name = in.readString();
        role = in.readString();
        picturePath = in.readString();
        contributionId = in.readInt();
        givenAmt = in.readInt();
        expectedAmt = in.readInt();
    }

    /**
     * Android finds CREATOR by name to rebuild instances from a Parcel; newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<ItemInContributionsForPurpose> CREATOR = new Creator<ItemInContributionsForPurpose>() {
        @Override
        public ItemInContributionsForPurpose createFromParcel(Parcel in) {
            return new ItemInContributionsForPurpose(in);
        }

        @Override
        public ItemInContributionsForPurpose[] newArray(int size) {
            return new ItemInContributionsForPurpose[size];
        }
    };

    public int getContributionId() {
        return contributionId;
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

    public String getName() {
        return name;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getRole() {
        return role;
    }

    public void setContributionId(int contributionId) {
        this.contributionId = contributionId;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(memberId);
        dest.writeString(name);
        dest.writeString(role);
        dest.writeString(picturePath);
        dest.writeInt(contributionId);
        dest.writeInt(givenAmt);
        dest.writeInt(expectedAmt);
    }
}
