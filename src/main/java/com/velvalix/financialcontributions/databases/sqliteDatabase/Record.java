/*
 * Holds one displayed instalment as four plain properties with a no-argument constructor and
 * setters, the form that Firestore's object mapping and the Dao fill; getDateString is the only
 * derived value.
 */
package com.velvalix.financialcontributions.databases.sqliteDatabase;

import com.google.firebase.firestore.IgnoreExtraProperties;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One instalment as the records list shows it: who paid, for what, how much and when. Filled by
 * the period queries of InstalmentDao_Impl and, in cloud mode, mapped from instalment documents.
 */
@IgnoreExtraProperties
public class Record {

    private String memberName;
    private String purposeName;
    private int amount;
    private Date date;

    public Record() {
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPurposeName() {
        return purposeName;
    }

    public void setPurposeName(String purposeName) {
        this.purposeName = purposeName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /** The date as the app writes dates elsewhere, dd/MM/yyyy; "" when there is none. */
    public String getDateString() {
        // A new SimpleDateFormat is built on each call because that class is not thread-safe and
        // must not be shared. It uses the device's default locale and time zone, so the same Date
        // can show a different day in another zone.
        return date == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(date);
    }
}
