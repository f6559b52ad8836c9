package com.velvalix.financialcontributions.databases.firestoreDatabase.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import com.google.firebase.firestore.DocumentId;
import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * A model class used to represent the instalments for cloud firestore.
 * @property instalmentId is the id to represent the instalment
 * @property purposeName is the purpose name for the instalment
 * @property memberName is the name of the member that is involved with the instalment
 * @property contributionId is the contributionId of the contribution that is involved with the instalment
 * @property memberId is the id of the member involve in the instalment
 * @property purposeId is the id of the purpose involved in the instalment
 * @property amount is the amount given during the instalment
 * @property date is the date on which the instalment was made
 */
@IgnoreExtraProperties
public final class InstalmentF implements Parcelable {

    private String instalmentId;
    private String purposeName;
    private String memberName;
    private String contributionId;
    private String memberId;
    private String purposeId;
    private int amount;
    /**
     * date may be null. The parcel carries it as epoch milliseconds.
     */
    private Date date;

    /**
     * An empty constructor used to initialize fields to default values.
     */
    public InstalmentF() {}

    /**
     * A constructor used to initialize all fields to @param values.
     * @param purposeName is the purpose name for the instalment
     * @param memberName is the name of the member that is involved with the instalment
     * @param contributionId is the contributionId of the contribution that is involved with the instalment
     * @param memberId is the id of the member involve in the instalment
     * @param purposeId is the id of the purpose involved in the instalment
     * @param amount is the amount given during the instalment
     * @param date is the date on which the instalment was made
     */
    public InstalmentF(String purposeName, String memberName,
                       String contributionId, String memberId,
                       String purposeId, int amount, Date date) {
        // This constructor leaves instalmentId null; set it with setInstalmentId.
        super();
        this.purposeName = purposeName;
        this.memberName = memberName;
        this.contributionId = contributionId;
        this.memberId = memberId;
        this.purposeId = purposeId;
        this.amount = amount;
        this.date = date;
    }

    /**
     * A companion object for the instalment class.
     * @property DATE_FIELD is the field that represents the attribute for the DATE_FIELD.
     * @property AMOUNT_FIELD is the field that represents the attribute for the amount.
     * @property CONTRIBUTION_ID_FIELD is the field that represents the attribute for the contribution id
     * @property MEMBER_ID_FIELD is the field that represents the attribute for the member id
     * @property PURPOSE_ID_FIELD is the field that represents the attribute for the purpose id
     */
    public static final CREATOR CREATOR = new CREATOR();
    /**
     * Each value equals the property name of its getter, e.g. getAmount gives "amount". Renaming a
     * getter means renaming its constant too.
     */
    public static final String DATE_FIELD = "date";

    public static final String AMOUNT_FIELD = "amount";
    public static final String CONTRIBUTION_ID_FIELD = "contributionId";
    public static final String MEMBER_ID_FIELD = "memberId";
    public static final String PURPOSE_ID_FIELD = "purposeId";

    /**
     * Reads in the order writeToParcel writes: instalmentId, memberName, purposeName, the three
     * ids, amount, then the date. memberName comes before purposeName here, unlike the field
     * order, and both sides must keep the same order.
     */
    public InstalmentF(Parcel parcel) {
        super();
        instalmentId = parcel.readString();
        memberName = parcel.readString();
        purposeName = parcel.readString();
        contributionId = parcel.readString();
        memberId = parcel.readString();
        purposeId = parcel.readString();
        amount = parcel.readInt();

        Object value;
        // Long.TYPE is the primitive long class with a null loader, so readValue uses its default
        // loader, which is enough for a boxed Long.
        value = parcel.readValue(Long.TYPE.getClassLoader());
        Long longVal = null;

        if (value instanceof Long) {
            longVal = (Long) value;
        }
        // A date written as null fails the instanceof check, so date stays null instead of
        // becoming new Date(0), the epoch.
        if (longVal != null) {
            date = new Date(longVal);
        }
    }

    @DocumentId
    public final String getInstalmentId() {
        return instalmentId;
    }
    public final void setInstalmentId(String instalmentId) {
        this.instalmentId = instalmentId;
    }

    public final String getPurposeName() {
        if (purposeName != null) {
            return purposeName;
        } else {
            return "";
        }
    }
    public final void setPurposeName(String purposeName) {
        this.purposeName = purposeName;}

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
        return purposeId;
    }
    public final void setPurposeId(String purposeId) {
        this.purposeId = purposeId;
    }

    public final int getAmount() {
        return amount;
    }
    public final void setAmount(int amount) {
        this.amount = amount;
    }

    public final Date getDate() {
        return date;
    }
    public final void setDate(Date date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(instalmentId);
        // Names go through their getters, so a null name crosses as "" and is read back as "".
        parcel.writeString(getMemberName());
        parcel.writeString(getPurposeName());
        parcel.writeString(contributionId);
        parcel.writeString(memberId);
        parcel.writeString(purposeId);
        parcel.writeInt(amount);
        // The date is sent as its millisecond count. A date 1000 ms after the epoch is written as
        // Long 1000 and rebuilt by new Date(1000). No date is written as null.
        Long value = null;
        if (date != null) {
            value = date.getTime();
        }
        parcel.writeValue(value);
    }

    /**
     * Android finds this creator through the public static field named CREATOR, so that field name
     * must stay.
     */
    public static final class CREATOR implements Parcelable.Creator<InstalmentF> {
        private CREATOR() {}
        public InstalmentF createFromParcel(Parcel parcel) {
            return new InstalmentF(parcel);
        }
        public InstalmentF[] newArray(int size) {
            return new InstalmentF[size];
        }

        public final String getDATE_FIELD() {
            return DATE_FIELD;
        }
        public final String getAMOUNT_FIELD() {
            return AMOUNT_FIELD;
        }
        public final String getCONTRIBUTION_ID_FIELD() {
            return CONTRIBUTION_ID_FIELD;
        }
        public final String getMEMBER_ID_FIELD() {
            return MEMBER_ID_FIELD;
        }
        public final String getPURPOSE_ID_FIELD() {
            return PURPOSE_ID_FIELD;
        }
    }
}
