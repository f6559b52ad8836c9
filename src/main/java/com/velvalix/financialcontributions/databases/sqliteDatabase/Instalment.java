/*
 * An Instalment row belongs to one Contribution, is stored by Room, and can be passed between
 * Android components as a Parcelable. Deleting the parent Contribution also deletes its
 * instalments through the cascading foreign key. The two @Ignore String fields are not columns and
 * exist only in memory and in the parcel. Room builds rows with the four-argument constructor,
 * while the @Ignore constructors serve app code.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(
        tableName = "Instalment",
        foreignKeys = @ForeignKey(
                entity = Contribution.class,
                parentColumns = "contributionId",
                childColumns = "contributionId",
                onDelete = ForeignKey.CASCADE))
public class Instalment implements Parcelable {
    /**
     * With autoGenerate, an id still at 0 on insert gets a key from SQLite, which is why the
     * shorter constructors leave it unset.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "contributionId")
    private int contributionId;
    /**
     * Whole-number amount; no fractional part can be stored.
     */
    private int instalmentAmt;
    /**
     * Room needs a Date type converter for this column; DateConverter stores it as epoch
     * milliseconds, the same form as the long bounds InstalmentDao takes.
     */
    private Date date;
    /**
     * Starts as an empty string, while contributionIdF starts as null; both are written to the
     * parcel as they are.
     */
    @Ignore
    private String instalmentIdF = "";
    @Ignore
    private String contributionIdF;

    public Instalment(int id, int contributionId, int instalmentAmt, Date date) {
        this.id = id;
        this.contributionId = contributionId;
        this.instalmentAmt = instalmentAmt;
        this.date = date;
    }

    @Ignore
    public Instalment(int contributionId, int instalmentAmt, Date date) {
        this.contributionId = contributionId;
        this.instalmentAmt = instalmentAmt;
        this.date = date;
    }


    @Ignore
    public Instalment(String instalmentIdF, int instalmentAmt, Date date) {
        this.instalmentIdF = instalmentIdF;
        this.instalmentAmt = instalmentAmt;
        this.date = date;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other misreads every later field.
     */
    public Instalment(Parcel in) {
        id = in.readInt();
        contributionId = in.readInt();
        instalmentAmt = in.readInt();
        date = new Date(in.readLong());
        instalmentIdF = in.readString();
        contributionIdF = in.readString();
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<Instalment> CREATOR = new Creator<Instalment>() {
        @Override
        public Instalment createFromParcel(Parcel in) {
            return new Instalment(in);
        }

        @Override
        public Instalment[] newArray(int size) {
            return new Instalment[size];
        }
    };

    public int getContributionId() {
        return contributionId;
    }

    public Date getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public int getInstalmentAmt() {
        return instalmentAmt;
    }

    public void setContributionId(int contributionId) {
        this.contributionId = contributionId;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstalmentAmt(int instalmentAmt) {
        this.instalmentAmt = instalmentAmt;
    }

    public String getInstalmentIdF() {
        return instalmentIdF;
    }

    public void setInstalmentIdF(String instalmentIdF) {
        this.instalmentIdF = instalmentIdF;
    }

    public String getContributionIdF() {
        return contributionIdF;
    }

    public void setContributionIdF(String contributionIdF) {
        this.contributionIdF = contributionIdF;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(contributionId);
        dest.writeInt(instalmentAmt);
        // The date crosses the parcel as epoch milliseconds and is rebuilt with new Date when
        // read.
        dest.writeLong(date.getTime());
        dest.writeString(instalmentIdF);
        dest.writeString(contributionIdF);
    }
}
