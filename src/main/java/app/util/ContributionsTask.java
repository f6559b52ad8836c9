package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.pdf.PdfDocument;

import app.widget.FailureUiTask;
import app.widget.FinishUiTask;

import kotlin.jvm.internal.Intrinsics;

import com.velvalix.financialcontributions.R;
import com.velvalix.financialcontributions.databases.sqliteDatabase.ItemInContributionsFromMember;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Member;
import com.velvalix.financialcontributions.databases.sqliteDatabase.Record;
import com.velvalix.financialcontributions.fragment.MemberContributionsFrag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

import app.migration.DateUtils;
import app.migration.PdfShareHelper;
import app.migration.TaskExecutors;
import app.records.RecordsFragment;
import app.records.UpdateTotalTask;

/**
 * Runnable that performs one of several deferred actions, chosen by {@code kind}.
 */
public final class ContributionsTask implements Runnable {
  /**
   * Selects the branch in run(): 2 builds and shares a member's contributions PDF, and any other
   * value totals records. The types of
   * first and second depend on kind; a mismatched pair fails with a ClassCastException in run().
   */
  public final int kind;
  public final Object first;
  public final Object second;

  public ContributionsTask(Object first, Object second, int kind) {
    this.first = first;
    this.second = second;
    this.kind = kind;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 2:
        MemberContributionsFrag fragment = (MemberContributionsFrag) first;
        List cpList = (List) second;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(cpList, "$contributions");
        Member member = fragment.mMember;
        if (member == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mMember");
          // Reached only if the call above returns; throwing null raises a NullPointerException.
          throw null;
        }
        String memberName = member.getName();

        PdfShareHelper pdfShareHelper = new PdfShareHelper();
        pdfShareHelper.context = fragment.requireContext();
        pdfShareHelper.text = memberName;

        /* Prepare the pdf file path and the pdf file. */
        Context context = pdfShareHelper.context;
        Intrinsics.checkNotNull(context);
        File fileDir = context.getExternalFilesDir(null);

        context = pdfShareHelper.context;
        Intrinsics.checkNotNull(context);
        String filePath = context.getString(R.string.file_path);
        File fileDir1 = new File(fileDir, filePath);

        boolean success1;
        // If the directory cannot be ensured, no file is written and only the failure and finish
        // tasks run.
        boolean dirReady = pdfShareHelper.ensureDirectory(fileDir1);
        if (dirReady) {
          String fileName = pdfShareHelper.text + ".pdf";
          pdfShareHelper.pdfFile = new File(fileDir1, fileName);


          /* The pdf content holds the title, then each contribution item with its given amount,
             then the total amount and lastly the logo text.
             Here, we prepare the list of the titles and their corresponding given amounts, so
             that the given amounts can be aligned. */
          ArrayList<String> pdfContents = new ArrayList<>();
          ArrayList<String> cpItemTitles = new ArrayList<>();
          ArrayList<Integer> cpItemAmts = new ArrayList<>();

          // Width of the widest title, so that every amount lines up in one column after it.
          float maxTextWidth = 0;
          int paidAmt;
          // The total is an int, so a very large sum wraps around without an error.
          int sum = 0;
          for (ItemInContributionsFromMember itemInCp : (List<ItemInContributionsFromMember>) cpList) {
            String cpTitle = itemInCp.getName();
            Intrinsics.checkNotNullExpressionValue(cpTitle, "cpTitle");

            // record the widest title
            float tmpWidth = pdfShareHelper.measureTextWidth(cpTitle);
            if (tmpWidth > maxTextWidth) {
              maxTextWidth = tmpWidth;
            }
            cpItemTitles.add(cpTitle);

            paidAmt = itemInCp.getGivenAmt();
            sum += paidAmt;
            cpItemAmts.add(paidAmt);
          }

          // first write the status text and two empty lines
          context = pdfShareHelper.context;
          Intrinsics.checkNotNull(context);
          String format;
          format = context.getString(R.string.status_of);
          Intrinsics.checkNotNullExpressionValue(format, "mContext!!.getString(R.string.status_of)");
          // The result reads like: Status of "Ann" as of, followed by today's date.
          format += " \"%s\" as of %s";
          Object[] args = new Object[2];
          args[0] = pdfShareHelper.text;
          args[1] = DateUtils.getTodayDate();
          String title = String.format(format, Arrays.copyOf(args, 2));
          Intrinsics.checkNotNullExpressionValue(title, "format(format, *args)");
          PdfShareHelper.Companion.splitIntoLines(PdfShareHelper.companion, pdfContents, title);
          pdfContents.add("");
          pdfContents.add("");

          // prepare the lines for the list of item title and their given amount
          int size = cpItemTitles.size();
          for (int i = 0; i < size; ++i) {
            // pad by four extra characters between the title and the amount
            int alignLen = pdfShareHelper.measureCharCount(cpItemTitles.get(i), maxTextWidth) + 4;

            title = String.format(Locale.getDefault(), ("%-" + alignLen + "s%,d"),
                    cpItemTitles.get(i), cpItemAmts.get(i));
            Intrinsics.checkNotNullExpressionValue(title, "format(locale, format, *args)");
            PdfShareHelper.Companion.splitIntoLines(PdfShareHelper.companion,
                    pdfContents, title);
          }

          // write two empty lines and then the total given amount line
          pdfContents.add("");
          pdfContents.add("");
          context = pdfShareHelper.context;
          Intrinsics.checkNotNull(context);
          format = context.getString(R.string.total_amt_label);
          Intrinsics.checkNotNullExpressionValue(format, "mContext!!.getString(R.string.total_amt_label)");
          format = format + ": %,d";
          args = new Object[]{sum};
          // With a label of "Total" and a sum of 12500, this gives "Total: 12,500" in an English
          // locale.
          title = String.format(Locale.getDefault(), format, Arrays.copyOf(args, 1));
          Intrinsics.checkNotNullExpressionValue(title, "format(locale, format, *args)");
          PdfShareHelper.Companion.splitIntoLines(PdfShareHelper.companion,
                  pdfContents, title);

          // write an empty line and then the logo text
          pdfContents.add("");
          context = pdfShareHelper.context;
          Intrinsics.checkNotNull(context);
          title = context.getString(R.string.app_logo_pdf_mode);
          Intrinsics.checkNotNullExpressionValue(title, "mContext!!.getString(R.string.app_logo_pdf_mode)");
          PdfShareHelper.Companion.splitIntoLines(PdfShareHelper.companion,
                  pdfContents, title);


          // Create the pdf
          success1 = true;
          PdfDocument pdfDoc = pdfShareHelper.createPdf(pdfContents);
          try {
            pdfDoc.writeTo(new FileOutputStream(pdfShareHelper.pdfFile));
          } catch (IOException e) {
            success1 = false;
            e.printStackTrace();
          }
          // close the document once it has been written
          if (success1) {
            pdfDoc.close();
          }
        }
        else {
          success1 = false;
        }

        if (success1) {
          pdfShareHelper.prepareShareIntent();
          success1 = true;
        }
        else {
          success1 = false;
        }

        // Sharing happens only when the file was written and the share intent was prepared.
        // Otherwise the failure task is posted to the UI thread.
        if (success1){
          pdfShareHelper.shareFile();
        }
        else {
          Activity activity3 = fragment.getActivity();
          if (activity3 != null) {
            activity3.runOnUiThread(new FailureUiTask(fragment, 3));
          }
        }

        // The finish task runs after both outcomes. It is skipped when the fragment has no
        // activity.
        Activity activity4 = fragment.getActivity();
        if (activity4 != null) {
          activity4.runOnUiThread(new FinishUiTask(fragment, 3));
        }
      break;

      default:
        List list = (List) first;
        RecordsFragment fragment2 = (RecordsFragment) second;

        Intrinsics.checkNotNullParameter(list, "$records");
        Intrinsics.checkNotNullParameter(fragment2, "this$0");

        // The sum is computed on the calling thread, and an empty list gives 0. Only the UI update
        // is posted to the main thread.
        Iterator iterator = list.iterator();
        int sum2 = 0;
        while (iterator.hasNext()) {
          int amount = ((Record) iterator.next()).getAmount();
          sum2 += amount;
        }
        TaskExecutors taskExecutors = TaskExecutors.getInstance();
        Executor executor = taskExecutors.mainThread;

        // Executes the task to update the ui
        UpdateTotalTask task = new UpdateTotalTask(fragment2, sum2, 0);
        executor.execute(task);
    }
  }
}
