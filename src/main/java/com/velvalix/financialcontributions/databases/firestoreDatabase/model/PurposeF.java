package com.velvalix.financialcontributions.databases.firestoreDatabase.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import com.google.firebase.firestore.DocumentId;
import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * A model class that represents a purpose for cloud firestore.
 * @property purposeId is the id of the purpose
 * @property name is the name of the purpose
 * @property deadLine is the deadline of the purpose
 * @property amount is the amount of the purpose
 * @property archive represents if it archived or not
 * @property number represents the number of the purpose
 * @property dateCreated represents the date that purpose was created
 * @property expectedAmountPerPerson represents the amount expected per each member
 */
@IgnoreExtraProperties
public final class PurposeF implements Parcelable {

    private String purposeId;
    private String name;
    /**
     * deadLine and expectedAmountPerPerson are held as text, and nothing here checks their format.
     */
    private String deadLine;
    private int amount;
    /**
     * archive is a primitive boolean, so every constructor leaves it false until setArchive is
     * called.
     */
    private boolean archive;
    private int number;
    private Date dateCreated;
    private String expectedAmountPerPerson;

    /**
     * A companion object for the PurposeF class that contains all the values for the fields
     * @property PURPOSE_ID_FIELD is the field value for the id of the purpose
     * @property PURPOSE_NAME_FIELD is the field value for the name of the purpose
     * @property PURPOSE_DEADLINE_FIELD is the field value for the deadline of the purpose
     * @property PURPOSE_AMOUNT_FIELD is the field value for the amount of the purpose
     * @property PURPOSE_AMT_EXPECTED_PER_PERSON is the field value for the amount expected per person
     * @property PURPOSE_NUMBER_FIELD is the field value for the number of the purpose
     * @property ARCHIVE_FIELD is the field value for the archive of the purpose
     * @property PURPOSE_DATE_CREATED_FIELD is the field value for the date that the purpose was created.
     */
    public static final CREATOR CREATOR = new CREATOR();
    /**
     * Values such as "deadLine" and "archive" equal the property names of getDeadLine and
     * getArchive. Renaming a getter means updating its constant.
     */
    public final static String PURPOSE_ID_FIELD = "purposeId";
    public final static String PURPOSE_NAME_FIELD = "name";
    public final static String PURPOSE_DEADLINE_FIELD = "deadLine";
    public final static String PURPOSE_AMOUNT_FIELD = "amount";
    private final static String PURPOSE_AMT_EXPECTED_PER_PERSON = "expectedAmountPerPerson";
    public final static String PURPOSE_NUMBER_FIELD = "number";
    public final static String ARCHIVE_FIELD = "archive";
    public final static String PURPOSE_DATE_CREATED_FIELD = "dateCreated";

    /**
     * Leaves the text fields null, the counts at 0 and archive false. getName still returns "".
     */
    public PurposeF() {}
    public PurposeF(String name) {
        super();
        this.name = name;
    }

    /**
     * A constructor that initializes the name, deadLine, and
     * the expectedAmountPerPerson fields with @param values.
     * @param name sets the value for @property name
     * @param deadLine sets the value for @property deadLine
     * @param expectedAmountPerPerson sets the value for @property expectedAmountPerPerson
     */
    public PurposeF(String name, String deadLine, String expectedAmountPerPerson) {
        super();
        this.name = name;
        this.deadLine = deadLine;
        this.expectedAmountPerPerson = expectedAmountPerPerson;
    }

    /**
     * A constructor that takes in the following @param values to initialize the @property fields.
     * @param purposeId sets the value for @property purposeId
     * @param name sets the value for @property name
     * @param deadLine sets the value for @property deadLine
     * @param expectedAmountPerPerson sets the value for @property expectedAmountPerPerson
     * @param number sets the value for @property number
     * @param amount sets the value for @property amount
     * @param dateCreated sets the value for @property dateCreated
     */
    public PurposeF(String purposeId, String name, String deadLine,
                    String expectedAmountPerPerson,
                    int number, int amount, Date dateCreated) {
        // number comes before amount in the parameter list. Both are int, so swapped arguments
        // compile without warning.
        super();
        this.purposeId = purposeId;
        this.name = name;
        this.deadLine = deadLine;
        this.expectedAmountPerPerson = expectedAmountPerPerson;
        this.number = number;
        this.amount = amount;
        this.dateCreated = dateCreated;
    }

    /**
     * Reads purposeId, name, amount, number and expectedAmountPerPerson in the order writeToParcel
     * writes them. deadLine, archive and dateCreated are not in the parcel, so a copy made here
     * holds null, false and null for them.
     */
    public PurposeF(Parcel parcel) {
        super();
        purposeId = parcel.readString();
        name = parcel.readString();
        amount = parcel.readInt();
        number = parcel.readInt();

        expectedAmountPerPerson = parcel.readString();
    }

    @Override
    @DocumentId
    public String toString() {
        String name = this.getName();
        if (name != null) {
            return name;
        } else {
            return "";
        }
    }

    public final String getPurposeId() {
        return purposeId;
    }
    public final void setPurposeId(String purposeId) {
        this.purposeId = purposeId;
    }

    /**
     * A null name reads as "", so toString and writeToParcel never get null from here.
     */
    public final String getName() {
        if (name != null) {
            return name;
        } else {
            return "";
        }
    }
    public final void setName(String name) {
        this.name = name;
    }

    public final String getDeadLine() {
        return deadLine;
    }
    public final void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public final int getAmount() {
        return amount;
    }
    public final void setAmount(int amount) {
        this.amount = amount;
    }

    public final boolean getArchive() {
        return archive;
    }
    public final void setArchive(boolean archive) {
        this.archive = archive;
    }

    public final int getNumber() {
        return number;
    }
    public final void setNumber(int number) {
        this.number = number;
    }

    public final Date getDateCreated() {
        return dateCreated;
    }
    public final void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public final String getExpectedAmountPerPerson() {
        return expectedAmountPerPerson;
    }
    public final void setExpectedAmountPerPerson(String expectedAmountPerPerson) {
        this.expectedAmountPerPerson = expectedAmountPerPerson;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(purposeId);
        // The name goes through getName, so a null name is written, and read back, as "".
        parcel.writeString(getName());
        parcel.writeInt(amount);
        parcel.writeInt(number);
        parcel.writeString( expectedAmountPerPerson);
    }

    /**
     * Android finds this creator through the public static field named CREATOR, so that field name
     * must stay.
     */
    public static final class CREATOR implements Parcelable.Creator<PurposeF> {
        private CREATOR() {}
        public static final String PURPOSE_DATE_CREATED_FIELD = PurposeF.PURPOSE_DATE_CREATED_FIELD;
        public PurposeF createFromParcel(Parcel parcel) {
            return new PurposeF(parcel);
        }

        public PurposeF[] newArray(int size) {
            return new PurposeF[size];
        }

        public final String getPURPOSE_ID_FIELD() {
            return PURPOSE_ID_FIELD;
        }
        public final String getPURPOSE_NAME_FIELD() {
            return PURPOSE_NAME_FIELD;
        }
        public final String getPURPOSE_DEADLINE_FIELD() {
            return PURPOSE_DEADLINE_FIELD;
        }
        public final String getPURPOSE_AMOUNT_FIELD() {
            return PURPOSE_AMOUNT_FIELD;
        }
        public final String getPURPOSE_AMT_EXPECTED_PER_PERSON() {
            return PURPOSE_AMT_EXPECTED_PER_PERSON;
        }
        public final String getPURPOSE_NUMBER_FIELD() {
            return PURPOSE_NUMBER_FIELD;
        }
        public final String getARCHIVE_FIELD() {
            return ARCHIVE_FIELD;
        }
        public final String getPURPOSE_DATE_CREATED_FIELD() {
            return PURPOSE_DATE_CREATED_FIELD;
        }
    }
}
