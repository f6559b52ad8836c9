/*
 * Reruns the Records tab's query on every tap of the refresh button, passing along the holder it
 * was given at construction.
 */
package app.records

import android.view.View
import app.firestore.RecordsLiveDataHolder

/** Cloud Records tab refresh: queries the instalments again with the chosen range and filters. */
class RecordsRefreshClickListener(private val fragment: RecordsFragment, private val holder: RecordsLiveDataHolder) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.queryRecords(holder)
    }
}
