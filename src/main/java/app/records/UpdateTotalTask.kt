/*
 * Runs one of two unrelated jobs, chosen by kind. Each job casts target to the type it needs, so a
 * target of the wrong type fails with a ClassCastException.
 */
package app.records

import android.content.Context
import android.view.View
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.databases.sqliteDatabase.AppDatabase
import java.util.Locale

/**
 * kind 1 (disk thread): archives the local purpose whose id is [value] (PurposesListFrag, target a
 * Context). Any other kind (main thread): the Records tab shows [value] as its total and hides its
 * progress bar (ContributionsTask, target the RecordsFragment).
 */
class UpdateTotalTask(private val target: Any?, private val value: Int, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // target must be a Context here.
            1 -> AppDatabase.getDatabaseInstance(target as Context).contributionPurposeDao.moveToArchive(value)
            else -> {
                val fragment = target as RecordsFragment
                // "%,d" groups digits by the default locale, so 1234567 shows as "label:
                // 1,234,567" in English.
                fragment.totalAmountView.text = String.format(
                    Locale.getDefault(), "%s: %,d", fragment.getString(R.string.total_amt_label), value
                )
                // The progress bar goes away only after the total text is set.
                fragment.progressBar.visibility = View.GONE
            }
        }
    }
}
