/*
 * Defines the member row that Room stores, and also carries values that are not stored: a string
 * id, a number, an amount and a creation date. Only memberId, name, role, picturePath, phoneNumber
 * and email become table columns. The @Ignore fields travel only through the Parcelable code and
 * into toMemberF. Equality depends on both ids, and the parcel form carries all ten fields.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.velvalix.financialcontributions.databases.firestoreDatabase.model.MemberF;

import java.util.Date;
import java.util.Objects;

@Entity
public class Member implements Parcelable{

    /**
     * With autoGenerate, an insert with memberId 0 receives a new key, so members built by the
     * constructors that take no id start out unsaved.
     */
    @PrimaryKey(autoGenerate = true)
    private int memberId;
    private String name;
    private String role;
    private String picturePath;
    private String phoneNumber;
    private String email;

    /**
     * Starts with a fixed non-null value, so two members built from memberId alone compare equal
     * whenever their memberIds match.
     */
    @Ignore
    private String memberIdF = "";

    @Ignore
    private int number;
    @Ignore
    private int amount;
    @Ignore
    private Date dateCreated;

    public Member(int memberId) {
        this.memberId = memberId;
    }
    @Ignore
    public Member(String memberIdF) {
        this.memberIdF = memberIdF;
    }

    @Ignore
    public Member(int memberId, String name, String role, String picturePath, String phoneNumber, String email) {
        this.memberId = memberId;
        this.name = name;
        this.role = role;
        this.picturePath = picturePath;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    @Ignore
    public Member(String name, String role, String picturePath, String phoneNumber, String email) {
        this.name = name;
        this.role = role;
        this.picturePath = picturePath;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    /**
     * Reads the ten fields in the order writeToParcel writes them. dateCreated comes back through
     * Java serialization and can be null.
     */
    public Member(Parcel in) {
        memberId = in.readInt();
        name = in.readString();
        role = in.readString();
        picturePath = in.readString();
        phoneNumber = in.readString();
        email = in.readString();
        memberIdF = in.readString();
        number = in.readInt();
        amount = in.readInt();
        dateCreated = (Date) in.readSerializable();
    }

    /**
     * Takes amount before number, while the parcel writes number before amount; callers must
     * follow this parameter order.
     */
    public Member(int memberId, String name, String role, String picturePath, String phoneNumber, String email, String memberIdF, int amount, int number, Date dateCreated) {
        this.memberId = memberId;
        this.name = name;
        this.role = role;
        this.picturePath = picturePath;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.memberIdF = memberIdF;
        this.amount = amount;
        this.number = number;
        this.dateCreated = dateCreated;
    }

    public static final Creator<Member> CREATOR = new Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel in) {
            return new Member(in);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };

    public int getAmount() {
        return amount;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public String getEmail() {
        return email;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberIdF() {
        return memberIdF;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getRole() {
        return role;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberIdF(String memberIdF) {
        this.memberIdF = memberIdF;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Two members are equal only when both memberId and memberIdF match, with null handled safely.
     * For example, memberId 4 with memberIdF "a" is not equal to memberId 4 with memberIdF "b".
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Member && this.memberId == ((Member) obj).getMemberId() && Objects.equals(this.memberIdF, ((Member) obj).getMemberIdF());
    }

    /**
     * Returns the name, which is null for members built from an id alone.
     */
    @Override
    public String toString() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Copies name, role, phone number, email, number, amount and dateCreated. memberId, memberIdF
     * and picturePath are not passed to MemberF.
     */
    public MemberF toMemberF(){
        return new MemberF(this.name,this.role,this.phoneNumber,this.email,this.number,this.amount,this.dateCreated);
    }

    /**
     * The write order must stay in step with the Parcel constructor: number is written before
     * amount, and dateCreated goes last through serialization.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(memberId);
        dest.writeString(name);
        dest.writeString(role);
        dest.writeString(picturePath);
        dest.writeString(phoneNumber);
        dest.writeString(email);
        dest.writeString(memberIdF);
        dest.writeInt(number);
        dest.writeInt(amount);
        dest.writeSerializable(dateCreated);
    }
}
