/*
 * Runs SaveGroupCoroutine's save-and-navigate steps on Dispatchers.IO, so the calling coroutine
 * leaves its own thread for the repository work.
 */
package app.records

import android.text.Editable
import com.velvalix.financialcontributions.fragment.GroupFrag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupCreateCoroutine(
    private val frag: GroupFrag,
    private val editable: Editable
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            SaveGroupCoroutine(frag, editable).invoke()
        }


    }

}
