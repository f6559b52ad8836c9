package com.velvalix.financialcontributions.databases.firestoreDatabase.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.DocumentId;
import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * A model class that represents a contribution for firestore.
 * @property contributionId is the id of the contribution
 * @property memberId is the member involved in the contribution
 * @property purposeId is the purpose involved in the contribution
 * @property memberName is the name of the member
 * @property purposeName is the name of the purpose
 * @property givenAmt is the total amount of the contribution
 * @property expectedAmt is the expected amount of the contribution
 * @property role is the role of the user in the group
 * @property picturePath is the image of the member
 */
@IgnoreExtraProperties
public final class ContributionF implements Parcelable {

    /**
     * The field constructor leaves contributionId null. Only setContributionId or the parcel
     * constructor fills it.
     */
    @DocumentId
    private String contributionId;
    private String memberId;
    private String purposeId;
    private String memberName;
    private String purposeName;
    /**
     * givenAmt is a primitive int, so an unset value reads as 0. expectedAmt is a boxed Integer,
     * so it can hold null, and that null survives a parcel round-trip.
     */
    private int    givenAmt;
    private Integer expectedAmt;
    private String role;
    private String picturePath;

    /**
     * An empty constructor for the contribution.
     */
    public ContributionF() {}

    /**
     * A constructor that initializes the contribution fields
     * @param memberId represents the id of the member
     * @param purposeId represents the id of the purpose of the contribution
     * @param memberName represents the name of the member
     * @param purposeName represents the name of the purpose
     * @param givenAmt represents the total amount of the contribution
     * @param expectedAmt represents the expected amount of the contribution
     * @param role represents the role of the user in the group
     * @param picturePath represents the image of the member
     */
    public ContributionF(String memberId, String purposeId, String memberName, String purposeName,
                         int givenAmt, Integer expectedAmt, String role, String picturePath) {
        super();
        this.memberId = memberId;
        this.purposeId = purposeId;
        this.memberName = memberName;
        this.purposeName = purposeName;
        this.givenAmt = givenAmt;
        this.expectedAmt = expectedAmt;
        this.role = role;
        this.picturePath = picturePath;
    }

    /**
     * A companion object for the ContributionF class that contains the fields values for the
     * attributes of the ContributionF class.
     * @property CONTRIBUTION_ID_FIELD is the field that represents the attribute for the contribution id
     * @property MEMBER_ID_FIELD is the field that represents the attribute for the id of the member in the contribution
     * @property PURPOSE_ID_FIELD is the field that represents the value for the id of the purpose of the contribution
     * @property GIVEN_AMT_FIELD is the field that represents the amount field that has been given for the contribution
     * @property EXPECTED_AMT_FIELD is the field that represents the attribute for the amount expected
     * to be given expected to be given for that contribution
     */
    public static final CREATOR CREATOR = new CREATOR();
    /**
     * These values equal the property names the getters give, e.g. getMemberId gives "memberId".
     * Renaming one side means renaming the other.
     */
    public static final String CONTRIBUTION_ID_FIELD = "contributionId";

    public static final String MEMBER_ID_FIELD = "memberId";
    public static final String PURPOSE_ID_FIELD = "purposeId";
    public static final String GIVEN_AMT_FIELD = "givenAmt";
    public static final String EXPECTED_AMT_FIELD = "expectedAmt";

    /**
     * Reads in exactly the order writeToParcel writes: five strings, an int, a tagged value, then
     * two strings. Moving a step on one side alone shifts every later field.
     */
    public ContributionF(Parcel parcel) {
        super();
        contributionId = parcel.readString();
        memberId = parcel.readString();
        purposeId = parcel.readString();
        memberName = parcel.readString();
        purposeName = parcel.readString();
        givenAmt = parcel.readInt();

        Object value;

        // Integer.TYPE is the primitive int class, whose class loader is null, so readValue uses
        // its default loader. A boxed Integer needs nothing more.
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        // A null written by writeValue reads back as null, which fails this check and leaves
        // expectedAmt null.
        if (value instanceof Integer) {
            expectedAmt = ((Integer) value);
        } else {
            expectedAmt = null;
        }

        role = parcel.readString();
        picturePath = parcel.readString();
    }

    public final String getContributionId() {
        return contributionId;
    }
    public final void setContributionId(String contributionId) {
        this.contributionId = contributionId;
    }

    public final String getMemberId() {
        return memberId;
    }
    public final void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public final String getPurposeId() {
        return purposeId;}
    public final void setPurposeId(String purposeId) {
        this.purposeId = purposeId;
    }

    public final String getMemberName() {
        if (memberName != null) {
            return memberName;
        } else {
            return "";
        }
    }
    public final void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public final String getPurposeName() {
        if (purposeName != null) {
            return purposeName;
        } else {
            return "";
        }
    }
    public final void setPurposeName(String purposeName) {
        this.purposeName = purposeName;
    }

    public final int getGivenAmt() {
        return givenAmt;
    }
    public final void setGivenAmt(int givenAmt) {
        this.givenAmt = givenAmt;
    }

    public final Integer getExpectedAmt() {
        return expectedAmt;
    }
    public final void setExpectedAmt(Integer expectedAmt) {
        this.expectedAmt = expectedAmt;
    }

    public final String getRole() {
        return role;
    }
    public final void setRole(String role) {
        this.role = role;
    }

    public final String getPicturePath() {
        return picturePath;
    }
    public final void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(contributionId);
        parcel.writeString(memberId);
        parcel.writeString(purposeId);
        // Both names go through their getters, so a null name is written as "" and comes back as
        // "", not null.
        parcel.writeString(getMemberName());
        parcel.writeString(getPurposeName());
        parcel.writeInt(givenAmt);

        // writeValue tags the type, so a null expectedAmt crosses as null. writeInt could not
        // carry null.
        parcel.writeValue(expectedAmt);

        parcel.writeString(role);
        parcel.writeString(picturePath);
    }

    /**
     * Android finds this creator through the public static field named CREATOR, so that field name
     * must stay.
     */
    public static final class CREATOR implements Parcelable.Creator<ContributionF> {
        private CREATOR() {}
        public ContributionF createFromParcel(Parcel parcel) {
            return new ContributionF(parcel);
        }

        public ContributionF[] newArray(int size) {
            return new ContributionF[size];
        }

        /**
         * These getters let code outside the class read the private field-name constants.
         */
        public final String getCONTRIBUTION_ID_FIELD() {
            return CONTRIBUTION_ID_FIELD;
        }
        public final String getMEMBER_ID_FIELD() {
            return MEMBER_ID_FIELD;
        }
        public final String getPURPOSE_ID_FIELD() {
            return PURPOSE_ID_FIELD;
        }
        public final String getGIVEN_AMT_FIELD() {
            return GIVEN_AMT_FIELD;
        }
        public final String getEXPECTED_AMT_FIELD() {
            return EXPECTED_AMT_FIELD;
        }
    }
}
