/*
 * Moves the given fragment's navigation up one level; SaveGroupCoroutine calls it inside
 * Dispatchers.Main.
 */
package app.records

import androidx.navigation.fragment.findNavController
import com.velvalix.financialcontributions.fragment.GroupFrag

class NavigateUpCoroutine(
    protected val frag: GroupFrag) {
    suspend operator fun invoke() {
        frag.findNavController().navigateUp()
    }
}
