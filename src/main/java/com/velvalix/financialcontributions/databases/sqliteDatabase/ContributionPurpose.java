/*
 * Room entity for a purpose that members contribute toward, also Parcelable so it can travel in
 * Android bundles and intents. It can be converted to the PurposeF model through toPurposeF.
 * writeToParcel and the Parcel constructor move the same eight fields in the same order.
 * contributionPurposeIdF starts as "", and equals compares it together with the numeric id.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.velvalix.financialcontributions.databases.firestoreDatabase.model.PurposeF;

import java.util.Date;

@Entity(tableName = "ContributionPurpose")
public class ContributionPurpose implements Parcelable{

    /**
     * Parcelable requires this static CREATOR; it rebuilds instances through the Parcel
     * constructor.
     */
    public static final Creator<ContributionPurpose> CREATOR = new Creator<ContributionPurpose>() {
        @Override
        public ContributionPurpose createFromParcel(Parcel in) {
            return new ContributionPurpose(in);
        }

        @Override
        public ContributionPurpose[] newArray(int size) {
            return new ContributionPurpose[size];
        }
    };

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getContributionPurposeIdF() {
        return contributionPurposeIdF;
    }

    public void setContributionPurposeIdF(String contributionPurposeIdF) {
        this.contributionPurposeIdF = contributionPurposeIdF;
    }

    /**
     * 0 until inserted, at which point SQLite assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    private int contributionPurposeId;

    private String name;

    private String deadLine;

    /**
     * Held as text, not a number. The ContributionDao amounts are ints stored separately per
     * contribution.
     */
    private String expectedAmountPerPerson;

    private Date dateCreated;

    private int number;

    private int amount;

    /**
     * Constructors that do not set this field leave it at "" rather than null.
     */
    private String contributionPurposeIdF = "";

    /**
     * Hidden from Room; sets every field, including contributionPurposeIdF, which may be given as
     * null.
     */
    @Ignore
    public ContributionPurpose(int contributionPurposeId, String name, String deadLine, String expectedAmountPerPerson, String contributionPurposeIdF, int number, int amount, Date dateCreated) {
        this.contributionPurposeId = contributionPurposeId;
        this.name = name;
        this.deadLine = deadLine;
        this.expectedAmountPerPerson = expectedAmountPerPerson;
        this.contributionPurposeIdF = contributionPurposeIdF;
        this.number = number;
        this.amount = amount;
        this.dateCreated = dateCreated;
    }

    /**
     * number and amount stay 0, dateCreated stays null and contributionPurposeIdF stays "".
     */
    public ContributionPurpose(int contributionPurposeId, String name, String deadLine, String expectedAmountPerPerson) {
        this.contributionPurposeId = contributionPurposeId;
        this.name = name;
        this.deadLine = deadLine;
        this.expectedAmountPerPerson = expectedAmountPerPerson;
    }

    public ContributionPurpose(int contributionPurposeId) {
        this.contributionPurposeId = contributionPurposeId;
    }

    /**
     * The id stays 0, so inserting this object auto-generates one.
     */
    public ContributionPurpose(String name, String deadLine, String expectedAmountPerPerson) {
        this.name = name;
        this.deadLine = deadLine;
        this.expectedAmountPerPerson = expectedAmountPerPerson;
    }

    /**
     * Only contributionPurposeIdF is set; the id is 0 and name is null.
     */
    public ContributionPurpose(String purposeIdF){
        this.contributionPurposeIdF = purposeIdF;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Changing one without the other shifts every
     * later field. dateCreated travels as a Serializable.
     */
    public ContributionPurpose(Parcel in) {
        contributionPurposeId = in.readInt();
        name = in.readString();
        deadLine = in.readString();
        expectedAmountPerPerson = in.readString();
        contributionPurposeIdF = in.readString();
        number = in.readInt();
        amount = in.readInt();
        dateCreated = (Date) in.readSerializable();
    }

    public int getContributionPurposeId() {
        return contributionPurposeId;
    }

    public String getName() {
        return name;
    }

    public String getDeadLine() {
        return deadLine;
    }

    /**
     * Returns "" in place of null. The field itself can still be null, and toPurposeF passes the
     * raw field.
     */
    public String getExpectedAmountPerPerson() {
        if (expectedAmountPerPerson == null){
            return "";
        }
        return expectedAmountPerPerson;
    }

    public void setContributionPurposeId(int contributionPurposeId) {
        this.contributionPurposeId = contributionPurposeId;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public void setExpectedAmountPerPerson(String expectedAmountPerPerson) {
        this.expectedAmountPerPerson = expectedAmountPerPerson;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Carries the raw fields, so a null expectedAmountPerPerson reaches PurposeF as null even
     * though the getter would give "".
     */
    public PurposeF toPurposeF(){
        return new PurposeF(contributionPurposeIdF,name,deadLine,expectedAmountPerPerson,number,amount,dateCreated);
    }

    @Override
    public String toString() {
        // Returns the name alone, which is null for objects built without one.
        return name;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof ContributionPurpose){
            ContributionPurpose other = (ContributionPurpose) obj;
            // Both ids must match. For example, id 5 with "" equals id 5 with "", but id 5 with ""
            // does not equal id 5 with a nonempty contributionPurposeIdF.
            return this.contributionPurposeId == other.getContributionPurposeId() &&
                    this.contributionPurposeIdF.equals(other.contributionPurposeIdF);
        }
        return false;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: int, four strings, two ints, then the
        // Serializable date.
        dest.writeInt(contributionPurposeId);
        dest.writeString(name);
        dest.writeString(deadLine);
        dest.writeString(expectedAmountPerPerson);
        dest.writeString(contributionPurposeIdF);
        dest.writeInt(number);
        dest.writeInt(amount);
        dest.writeSerializable(dateCreated);
    }
}
