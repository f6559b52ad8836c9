/*
 * Builds a PDF report of the records shown in a RecordsFragment, saves it under the app's external
 * files directory and shares it. When the file cannot be made, TaskRunnable(frag, 4) is posted
 * instead. Every value of kind takes the same branch. The title, the format text, one line per
 * record, the total and a closing line each go through splitIntoLines into one list, which
 * createPdf turns into the document. MultiRunnable(frag, 4) is posted to the UI thread on both
 * paths.
 */
package app.worker

import android.preference.PreferenceManager
import app.migration.PdfShareHelper
import app.records.RecordsFragment
import app.tasks.TaskRunnable
import signin.handlers.MultiRunnable
import com.velvalix.financialcontributions.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

/**
 * A [Runnable] that performs one of several deferred actions on [target], chosen by [kind].
 */
class DeferredAction(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val frag = target as RecordsFragment
                val pdfHelper = PdfShareHelper()
                val preferences = PreferenceManager.getDefaultSharedPreferences(frag.requireContext())
                // A missing group name gives an empty string, which the title shows as The Group.
                val groupName = preferences.getString(frag.getString(R.string.pref_key_group_name), "")!!
                val title = String.format("Records in %s from %s to %s",
                    if (groupName.isEmpty()) "The Group" else groupName, frag.startDate, frag.endDate)
                val context = frag.requireContext()
                val records = frag.recordAdapter.records
                val total = frag.totalAmountView.text as String
                // The helper's context must be set here, because the directory lookup below reads
                // it back with !!.
                pdfHelper.context = context
                pdfHelper.text = "Records"
                val externalFilesDir = pdfHelper.context!!.getExternalFilesDir(null)
                val directory = File(externalFilesDir, pdfHelper.context!!.getString(R.string.file_path))
                var created = false
                // When the directory cannot be made, created stays false and TaskRunnable(frag, 4)
                // runs instead.
                if (pdfHelper.ensureDirectory(directory)) {
                    // The file name is always Records.pdf, so each new report overwrites the
                    // previous one.
                    pdfHelper.pdfFile = File(directory, pdfHelper.text + ".pdf")
                    val lines = ArrayList<String>()
                    PdfShareHelper.Companion.splitIntoLines(PdfShareHelper.companion, lines, title)
                    lines.add("")
                    lines.add("")
                    PdfShareHelper.Companion.splitIntoLines(PdfShareHelper.companion, lines, pdfHelper.context!!.getString(R.string.format_in_records_report))
                    lines.add("")
                    for (record in records) {
                        // For example, member M, purpose P and amount 50 give "M -- P -- 50 -- "
                        // followed by the record's date.
                        val line = String.format(Locale.getDefault(), "%s -- %s -- %d -- %s",
                            record.memberName, record.purposeName, record.amount, record.date)
                        PdfShareHelper.Companion.splitIntoLines(PdfShareHelper.companion, lines, line)
                    }
                    lines.add("")
                    PdfShareHelper.Companion.splitIntoLines(PdfShareHelper.companion, lines, total)
                    lines.add("")
                    lines.add("")
                    PdfShareHelper.Companion.splitIntoLines(PdfShareHelper.companion, lines, pdfHelper.context!!.getString(R.string.app_logo_pdf_mode))
                    val document = pdfHelper.createPdf(lines)
                    try {
                        document.writeTo(FileOutputStream(pdfHelper.pdfFile))
                        document.close()
                        // This is set only after both the write and the close complete; an
                        // IOException leaves it false, which leads to the fallback.
                        created = true
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                if (created) {
                    pdfHelper.prepareShareIntent()
                    pdfHelper.shareFile()
                } else {
                    frag.requireActivity().runOnUiThread(TaskRunnable(frag, 4))
                }
                frag.requireActivity().runOnUiThread(MultiRunnable(frag, 4))
            }
        }
    }
}
