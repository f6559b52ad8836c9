/*
 * Ties the toolbar search item to whichever tab the home screen currently refers to. When there is
 * no such tab, expanding and collapsing change no list.
 */
package app.records

import android.view.MenuItem
import com.velvalix.financialcontributions.fragment.HomeFragment

/** Opening the toolbar search keeps the shown tab's full list; closing it puts the list back. */
class SearchExpandListener(private val home: HomeFragment) : MenuItem.OnActionExpandListener {
    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        home.getFragmentRef()?.saveFilterState()
        // Returning true lets the search view expand; false would keep it closed.
        return true
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        home.getFragmentRef()?.restoreFilterState()
        return true
    }
}
