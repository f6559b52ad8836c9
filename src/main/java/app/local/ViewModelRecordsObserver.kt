/*
 * Hands each non-null record list unchanged to the fragment's showRecords. Unlike the cloud
 * observer, its list type holds no null entries.
 */
package app.local

import androidx.lifecycle.Observer
import app.records.RecordsFragment
import com.velvalix.financialcontributions.databases.sqliteDatabase.Record

/** Local Records tab: each list RecordsViewModel publishes is shown with its total. */
class ViewModelRecordsObserver(private val fragment: RecordsFragment, private val kind: Int) : Observer<List<Record>> {
    override fun onChanged(value: List<Record>) {
        fragment.showRecords(value)
    }
}
