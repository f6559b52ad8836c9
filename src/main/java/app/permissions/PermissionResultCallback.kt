/*
 * Acts only on a granted result by calling fetchRecords; a denial is dropped with no message or
 * retry.
 */
package app.permissions

import androidx.activity.result.ActivityResultCallback
import app.records.RecordsFragment

/** Storage-permission result of the Records tab: when granted, the report is made and shared. */
class PermissionResultCallback(private val fragment: RecordsFragment, private val kind: Int) :
    ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (granted) fragment.fetchRecords()
    }
}
