/*
 * Runnable that takes the fragment, file name, contributions and heading at construction and does
 * all of its work in run(). run() fills a PdfShareHelper with the fragment's context and the file
 * name, then turns the contributions into a list of text lines. It hands the lines to createPdf,
 * writes the document to the file, and then calls prepareShareIntent before shareFile. A single
 * written flag carries success from the directory check and the write through to the choice
 * between sharing and the error toast.
 */
package app.records;

import android.app.Activity;
import android.content.Context;
import android.graphics.pdf.PdfDocument;
import android.widget.Toast;

import app.migration.PdfShareHelper;
import kotlin.jvm.internal.Intrinsics;
import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ItemInContributionsForPurpose;
import com.velvalix.financialcontributions.fragment.PurposeContributionsFrag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Builds a PDF with the heading, one line per contribution (name and amount) and a total, saves it
 * under the app's external files directory, then shares it. On any failure it posts an error toast
 * on the UI thread instead. Hiding the progress bar is posted on the UI thread either way.
 */
public final class PdfExportTask implements Runnable{
    public final PurposeContributionsFrag fragment;
    public final String fileName;
    /**
     * This is a raw list, and run() casts each element to ItemInContributionsForPurpose, so any
     * other element type throws ClassCastException.
     */
    public final List contributions;
    public final String heading;

    public PdfExportTask(PurposeContributionsFrag fragment, String fileName, List contributions, String heading) {
        this.fragment = fragment;
        this.fileName = fileName;
        this.contributions = contributions;
        this.heading = heading;
    }

    @Override
    public final void run() {
        final PurposeContributionsFrag fragment = this.fragment;
        final String fileName = this.fileName;
        final List contributions = this.contributions;
        final String heading = this.heading;
        // fragment, contributions and heading must be non-null or these checks throw. fileName is
        // not checked.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(contributions, "$contributions");
        Intrinsics.checkNotNullParameter(heading, "$heading");
        PdfShareHelper pdfShareHelper = new PdfShareHelper();
        pdfShareHelper.context = fragment.getContext();
        pdfShareHelper.text = fileName;
        Context context = pdfShareHelper.context;
        // Throws if the fragment had no context when run() started, for example when it is not
        // attached.
        Intrinsics.checkNotNull(context);
        File file = new File(context.getExternalFilesDir(null), pdfShareHelper.context.getString(R.string.file_path));
        boolean written = true;
        // If the directory cannot be ensured, nothing is written and the error toast path runs
        // instead.
        if (pdfShareHelper.ensureDirectory(file)) {
            String pdfName = pdfShareHelper.text + ".pdf";
            pdfShareHelper.pdfFile = new File(file, pdfName);
            ArrayList lines = new ArrayList();
            ArrayList names = new ArrayList();
            ArrayList amounts = new ArrayList();
            int index = 0;
            float maxNameWidth = 0.0f;
            int total = 0;
            // This first pass records each name and amount in parallel lists, tracks the widest
            // measured name, and sums the amounts into total. With an empty list, the PDF holds
            // only the heading, the blank lines, a total of 0 and the closing text.
            for (Object next : contributions) {
                String name = ((ItemInContributionsForPurpose) next).getName();
                Intrinsics.checkNotNullExpressionValue(name, "memberName");
                float measureTextWidth = pdfShareHelper.measureTextWidth(name);
                if (measureTextWidth > maxNameWidth) {
                    maxNameWidth = measureTextWidth;
                }
                names.add(name);
                Integer valueOf = Integer.valueOf(((ItemInContributionsForPurpose) next).getGivenAmt());
                total += valueOf.intValue();
                amounts.add(valueOf);
            }
            PdfShareHelper.Companion.splitIntoLines(PdfShareHelper.companion, lines, heading);
            // Two empty entries separate the heading from the contribution rows.
            lines.add("");
            lines.add("");
            int size = names.size();
            while (index < size) {
                // The column width is the character count measureCharCount gives for this name at
                // the widest name's width, plus 4 for a gap. If it returns 10, the pattern becomes
                // %-14s%,d: the name is left-justified in 14 characters and the amount follows
                // with grouping separators, for example 1500 printed as 1,500 in an English
                // locale.
                int measureCharCount = pdfShareHelper.measureCharCount((String) names.get(index), maxNameWidth) + 4;
                Locale locale = Locale.getDefault();
                Object[] args = new Object[2];
                args[0] = names.get(index);
                args[1] = amounts.get(index);
                // left-aligns the name in a column of the computed width
                StringBuilder sb = new StringBuilder();
                sb.append('%');
                sb.append('-');
                sb.append(measureCharCount);
                sb.append("s%,d");
                String format = String.format(locale, sb.toString(), Arrays.copyOf(args, 2));
                Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
                PdfShareHelper.Companion.splitIntoLines(PdfShareHelper.companion, lines, format);
                index++;
            }
            lines.add("");
            lines.add("");
            String totalLabel = pdfShareHelper.context.getString(R.string.total_amt_label);
            Locale locale2 = Locale.getDefault();
            // The total uses the same %,d grouping as the rows and follows the localized label and
            // a colon.
            String totalLine = String.format(locale2, totalLabel + ": %,d", Arrays.copyOf(new Object[]{Integer.valueOf(total)}, 1));
            Intrinsics.checkNotNullExpressionValue(totalLine, "format(locale, format, *args)");
            PdfShareHelper.Companion companion = PdfShareHelper.companion;
            PdfShareHelper.Companion.splitIntoLines(companion, lines, totalLine);
            lines.add("");
            PdfShareHelper.Companion.splitIntoLines(companion, lines, pdfShareHelper.context.getString(R.string.app_logo_pdf_mode));
            PdfDocument document = pdfShareHelper.createPdf(lines);
            try {
                // An IOException here clears written, so the share steps are skipped and the error
                // toast is posted instead.
                document.writeTo(new FileOutputStream(pdfShareHelper.pdfFile));
            } catch (IOException e) {
                e.printStackTrace();
                written = false;
            }
            if (written) {
                document.close();
            }
        } else {
            written = false;
        }
        // prepareShareIntent runs before shareFile, and both run only after a successful write.
        if (written) {
            pdfShareHelper.prepareShareIntent();
        }
        if (written) {
            pdfShareHelper.shareFile();
        } else {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> Toast.makeText(activity, R.string.error_generating_report_msg, Toast.LENGTH_LONG).show());
            }
        }
        // Posted whether or not the report succeeded, so the progress indicator is hidden in both
        // cases. If the fragment has no activity, neither this nor the toast is posted.
        Activity activity2 = fragment.getActivity();
        if (activity2 != null) {
            activity2.runOnUiThread(fragment::hideProgress);
        }
    }
}
