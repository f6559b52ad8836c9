/*
 * Sends every change of the search text, and the submitted text, to the current tab's filter, so
 * the list narrows as the user types.
 */
package app.records

import androidx.appcompat.widget.SearchView
import com.velvalix.financialcontributions.fragment.HomeFragment

/** Filters the shown tab's list as the search text changes. */
class SearchQueryListener(private val home: HomeFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean {
        home.getFragmentRef()?.filterItems(query)
        // Returning true marks the submit as handled, so SearchView takes no default action of its
        // own.
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        home.getFragmentRef()?.filterItems(newText)
        return true
    }
}
