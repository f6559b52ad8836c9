/*
 * Forwards each emitted list, which may contain null entries, unchanged to the fragment's
 * showRecords. The observer keeps no state of its own.
 */
package app.cloud

import androidx.lifecycle.Observer
import app.records.RecordsFragment
import com.velvalix.financialcontributions.databases.sqliteDatabase.Record

/** Cloud Records tab: each queried list of instalment records is shown with its total. */
class RecordsObserver(private val fragment: RecordsFragment, private val kind: Int) : Observer<List<Record?>> {
    override fun onChanged(value: List<Record?>) {
        fragment.showRecords(value)
    }
}
