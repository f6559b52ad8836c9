package app.worker

import android.preference.PreferenceManager
import app.installations.FidGenerator
import app.installations.FidRunnable
import app.locks.FileLock
import app.migration.PdfShareHelper
import app.records.RecordsFragment
import app.store.PurposeManager
import app.tasks.BackfillAction
import app.ui.UiAction
import app.views.ViewAction
import com.velvalix.financialcontributions.R
import com.velvalix.financialcontributions.fragment.RecordFrag
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

/**
 * A [Runnable] that performs one of several deferred actions on [target], chosen by [kind].
 */
class DeferredAction(private val target: Any, private val kind: Int) : Runnable {
    /**
     * The value of kind decides which type target is cast to. A mismatched pair throws
     * ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val frag = target as ProfileFrag
                val popupShowing = frag.autoCompleteTextView.isPopupShowing()
                frag.onPopupStateChanged(popupShowing)
                // Assigned after the callback, so during the callback the field still holds the
                // previous state.
                frag.popupShowing = popupShowing
            }
            1 -> {
                val backfillRun = target as PurposeManager.BackfillRun
                backfillRun.store.persistence.runTransaction("Backfill Indexes", BackfillAction(backfillRun.outer, 3))
                // Marked as run before scheduling the next backfill.
                backfillRun.hasRun = true
                backfillRun.scheduleNext()
            }
            2 -> {
                val generator = target as FidGenerator
                // The monitor serialises callers inside the process. The named file lock also
                // covers other processes using the same file.
                val next = synchronized(FidGenerator.lock) {
                    val app = generator.firebaseApp
                    app.ensureNotDeleted()
                    val fileLock = FileLock.acquire(app.applicationContext, "generatefid.lock")
                    try {
                        var curr = generator.store.read()
                        // A FID is created only when none is stored, so later callers reuse the
                        // persisted value.
                        if (curr.isNotGenerated()) {
                            val next = generator.createFid(curr)
                            val store = generator.store
                            val builder = curr.toBuilder()
                            builder.fid = next
                            builder.setRegistrationStatus(3)
                            curr = builder.build()
                            // Written while both locks are held, so the next reader sees this FID.
                            store.write(curr)
                        }
                        curr
                    } finally {
                        // Release is skipped when acquire returned no lock.
                        fileLock?.release()
                    }
                }
                // The callback and the follow-up task run outside the lock.
                generator.onFidReady(next)
                generator.backgroundExecutor.execute(FidRunnable(generator, false))
            }
            3 -> {
                val frag = target as RecordFrag
                frag.loadRecords(frag.recordsFilter)
                frag.loadTotals(frag.totalsFilter)
            }
            else -> {
                val frag = target as RecordsFragment
                val pdfHelper = PdfShareHelper()
                val preferences = PreferenceManager.getDefaultSharedPreferences(frag.requireContext())
                // Because the default is non-null, a missing preference yields "" and the title
                // falls back to "The Group".
                val key = preferences.getString(frag.getString(R.string.pref_key_group_name), "")!!
                val parameters = String.format("Records in %s from %s to %s",
                    if (key.isEmpty()) "The Group" else key, frag.startDate, frag.endDate)
                val context = frag.requireContext()
                val records = frag.mRecordAdapter.records
                val total = frag.mTvTotalAmt.text as String
                pdfHelper.mContext = context
                pdfHelper.fileName = "Records"
                val externalFilesDir = pdfHelper.mContext!!.getExternalFilesDir(null)
                val directory = File(externalFilesDir, pdfHelper.mContext!!.getString(R.string.file_path))
                var created = false
                // When the directory cannot be made, created stays false and UiAction(frag, 4)
                // runs instead.
                if (pdfHelper.createDirIfNeeded(directory)) {
                    pdfHelper.pdfFile = File(directory, pdfHelper.fileName + ".pdf")
                    val lines = ArrayList<String>()
                    PdfShareHelper.addText(lines, parameters)
                    lines.add("")
                    lines.add("")
                    PdfShareHelper.addText(lines, pdfHelper.mContext!!.getString(R.string.format_in_records_report))
                    lines.add("")
                    for (record in records) {
                        // One line per record, in the form "member -- purpose -- amount -- date".
                        // %d needs an integral amount.
                        val line = String.format(Locale.getDefault(), "%s -- %s -- %d -- %s",
                            record.memberName, record.purposeName, record.amount, record.date)
                        PdfShareHelper.addText(lines, line)
                    }
                    lines.add("")
                    PdfShareHelper.addText(lines, total)
                    lines.add("")
                    lines.add("")
                    PdfShareHelper.addText(lines, pdfHelper.mContext!!.getString(R.string.app_logo_pdf_mode))
                    val document = pdfHelper.createDocument(lines)
                    try {
                        // The document is closed only after a successful write. An IOException
                        // leaves created false.
                        document.writeTo(FileOutputStream(pdfHelper.pdfFile))
                        document.close()
                        created = true
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                if (created) {
                    pdfHelper.onPdfCreated()
                    pdfHelper.sharePdf()
                } else {
                    frag.requireActivity().runOnUiThread(UiAction(frag, 4))
                }
                // Runs on the UI thread whether or not the PDF was created.
                frag.requireActivity().runOnUiThread(ViewAction(frag, 4))
            }
        }
    }
}
