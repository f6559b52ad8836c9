/*
 * Asks the Records tab to fetch its records for the report. If the tab reference is empty, the tap
 * does nothing.
 */
package app.records

import android.view.MenuItem
import com.velvalix.financialcontributions.fragment.HomeFragment

/** The toolbar share item: the Records tab makes and shares its PDF report. */
class ShareMenuListener(private val home: HomeFragment) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        home.recordsTabRef?.get()?.fetchRecords()
        return true
    }
}
