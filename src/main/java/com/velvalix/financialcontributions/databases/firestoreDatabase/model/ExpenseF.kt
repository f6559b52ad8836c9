/*
 * Expense record that Firestore maps to and from documents and that Android can pass between
 * components as a Parcelable. Firestore needs the no-arg constructor and mutable properties to
 * build instances. It fills id from the document id. The parcel constructor and writeToParcel must
 * handle id, title, description, amount and date in the same order, and CREATOR rebuilds instances
 * from a parcel.
 */
package com.velvalix.financialcontributions.databases.firestoreDatabase.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.firebase.firestore.DocumentId

class ExpenseF() : Parcelable{
    @get:DocumentId
    var id: String? = null
    var title: String = ""
    var description: String? = null
    var amount: Int = 0
    var date: Date? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        // A null title in the parcel becomes an empty string, because title is non-null.
        title = parcel.readString() ?: ""
        description = parcel.readString()
        amount = parcel.readInt()
        // writeValue and readValue tag the value's type, so a null date comes back as null.
        date = parcel.readValue(Date::class.java.classLoader) as Date?
    }

    constructor(title: String, description: String?, amount: Int, date: Date) : this() {
        this.title = title
        this.description = description
        this.amount = amount
        this.date = date
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(amount)
        parcel.writeValue(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpenseF> {
        override fun createFromParcel(parcel: Parcel): ExpenseF {
            return ExpenseF(parcel)
        }

        override fun newArray(size: Int): Array<ExpenseF?> {
            return arrayOfNulls(size)
        }
    }

}
