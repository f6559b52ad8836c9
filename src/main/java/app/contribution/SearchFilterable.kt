/*
 * A tab implements a three-step search contract: save, then filter, then restore.
 */
package app.contribution

/** A Home tab whose list the toolbar search filters. */
interface SearchFilterable {
    /** Keeps the full list while a search is open. */
    fun saveFilterState()

    /**
     * Filters against the list kept by saveFilterState, so it must run after that call.
     */
    fun filterItems(searchQuery: String)

    /** Puts the full list back when the search closes. */
    fun restoreFilterState()
}
