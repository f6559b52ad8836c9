/*
 * Runs one of three fragment jobs picked by kind. It can export non-contributor names to a shared
 * PDF, pop a record screen off the navigation back stack, or hide the records list's progress bar.
 * The PDF path copies names from the adapter and fills a PdfShareHelper's context, text and file
 * fields. It then writes the document, prepares the share and shares it. One pdfCreated flag gates
 * each of these later steps, and the path's UI work is posted with runOnUiThread.
 */
package signin.handlers;

import android.content.Context;
import android.graphics.pdf.PdfDocument;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;
import com.velvalix.financialcontributions.fragment.NonContributorsFrag;
import com.velvalix.financialcontributions.fragment.RecordFrag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import adapters.NonContributorAdapter;
import app.records.RecordsFragment;
import app.migration.DateUtils;
import app.migration.PdfShareHelper;

/**
 * Runnable for three jobs chosen by kind (2, 3, any other). target must match the type each case
 * casts to.
 */
public final class MultiRunnable implements Runnable {
    /**
     * Only 2 and 3 pick their own cases; any other value, including 0 or a negative, falls to the
     * records-fragment case.
     */
    public final int kind;
    public final Object target;

    public MultiRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // The flag starts true and is cleared by a failed directory check or a failed write; every
        // later step of the PDF path tests it.
        boolean pdfCreated = true;
        switch (kind) {
            case 2: {
                // Builds a PDF of the non-contributor names and shares it. The progress bar is
                // hidden on the UI thread whether or not this succeeds.
                NonContributorsFrag nonContributorsFrag = (NonContributorsFrag) this.target;
                String title = nonContributorsFrag.header;
                PdfShareHelper pdfHelper = new PdfShareHelper();
                Context fragmentContext = nonContributorsFrag.requireContext();
                NonContributorAdapter nonContributorAdapter = nonContributorsFrag.mAdapter;
                // Names are copied in the adapter's list order, so the PDF lists members in that
                // order.
                ArrayList<String> names = new ArrayList<>();
                for (Member member : nonContributorAdapter.nonContributors) {
                    names.add(member.getName());
                }

                //createPdfAndSharePdfFile
                pdfHelper.context = fragmentContext;
                pdfHelper.text = title;
                File pdfDir = pdfHelper.context.getExternalFilesDir(null);
                Context context = pdfHelper.context;
                // The PDF goes into a subfolder, named by the file_path string, of the app's
                // external files directory.
                pdfDir = new File(pdfDir, context.getString(R.string.file_path));
                if (!pdfHelper.ensureDirectory(pdfDir)) {
                    pdfCreated = false;
                } else {
                    // The file name is the fragment header plus .pdf, so a header of Report writes
                    // Report.pdf, and a later export with the same header targets the same file.
                    pdfHelper.pdfFile = new File(pdfDir,
                            pdfHelper.text + ".pdf");

                    ArrayList<String> lines = new ArrayList<>();
                    // The heading is the title, then " as of ", then the value from
                    // DateUtils.getTodayDate.
                    String headingText = String.format("%s as of %s",
                                    pdfHelper.text,
                                    DateUtils.getTodayDate());

                    // splitIntoLines appends the heading to lines, possibly as several entries;
                    // two blank entries then separate it from the names.
                    PdfShareHelper.Companion.splitIntoLines(PdfShareHelper.companion, lines, headingText);
                    lines.add("");
                    lines.add("");

                    lines.addAll(names);

                    lines.add("");
                    lines.add("");
                    Context context2 = pdfHelper.context;
                    String appLogoText = context2.getString(
                            R.string.app_logo_pdf_mode);
                    // For three members and a one-line heading and logo text, lines ends with 1 +
                    // 2 + 3 + 2 + 1 = 9 entries.
                    PdfShareHelper.Companion.splitIntoLines(PdfShareHelper.companion, lines, appLogoText);
                    PdfDocument pdf = pdfHelper.createPdf(lines);

                    try {
                        File pdfFile = pdfHelper.pdfFile;
                        FileOutputStream fos = new FileOutputStream(pdfFile);
                        pdf.writeTo(fos);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed write also skips closing the document and skips sharing.
                        pdfCreated = false;
                    }

                    if (pdfCreated) {
                        pdf.close();
                    }
                }

                if (pdfCreated) {
                    // prepareShareIntent runs before shareFile, and both run only after a
                    // successful write.
                    pdfHelper.prepareShareIntent();
                }

                if (pdfCreated) {
                    pdfHelper.shareFile();
                } else {
                    // On any failure, an error toast runs on the UI thread in place of sharing.
                    nonContributorsFrag.requireActivity().runOnUiThread(() -> Toast.makeText(fragmentContext,
                            R.string.error_generating_report_msg, Toast.LENGTH_LONG).show());
                }

                // Hiding the progress indicator is posted after either outcome, following the
                // share or the error toast.
                nonContributorsFrag.requireActivity().runOnUiThread(nonContributorsFrag::hideProgress);
                return;
            }
            case 3:
                RecordFrag recordFrag = (RecordFrag) target;
                // Case 3 leaves the record screen by popping the fragment's navigation back stack.
                NavHostFragment.findNavController(recordFrag).popBackStack();
                return;
            default: {
                RecordsFragment recordsFragment = (RecordsFragment) target;
                ProgressBar progressBar = recordsFragment.progressBar;
                // INVISIBLE hides the bar but keeps its layout space, unlike GONE.
                progressBar.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }
}
