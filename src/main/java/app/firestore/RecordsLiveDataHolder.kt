/*
 * The LiveData is created with no value, so observers receive nothing until the first list is
 * posted.
 */
package app.firestore

import androidx.lifecycle.MutableLiveData
import com.velvalix.financialcontributions.databases.sqliteDatabase.Record

/** Holds the cloud Records tab's query result; RecordsLoader posts each new list into it. */
class RecordsLiveDataHolder {
    val recordsLiveData = MutableLiveData<List<Record?>>()
}
