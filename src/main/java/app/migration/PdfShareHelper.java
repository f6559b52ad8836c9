/*
 * Lays lists of text lines out as a PDF and shares a PDF file through the system chooser.
 * createPdf splits the lines into 300 by 600 pages and draws them in blue with a default Paint.
 * Companion.splitIntoLines and the measuring methods size text with that same default Paint.
 * Sharing needs context and pdfFile set first, then prepareShareIntent to fill shareIntent, then
 * shareFile to launch it.
 */
package app.migration;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import androidx.core.content.FileProvider;

import com.velvalix.financialcontributions.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Class to create PDF files and share them with other apps
 *
 * Set the context and the file before sharing
 * */
public final class PdfShareHelper {
    public Context context;
    public String text;
    // The intent to share the mFile
    public final Intent shareIntent = new Intent(Intent.ACTION_SEND);
    public File pdfFile;

    public final PdfDocument createPdf(List<String> data){
        //Setup the Pdf document to be used for generating the document
        PdfDocument document= new PdfDocument();

        Paint tempPaint= new Paint();

        Paint.FontMetrics metrics = tempPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;

        // The line budget is 540 of the 600-point page height divided by the rounded-up line
        // height; a height rounding to 15 gives 36 lines per page.
        int maxLines= 540 / (int)Math.ceil(textHeight);

        //Enables splitting text into pages with the full page utilized
        int actualSize = data.size();
        int pageCount = (int) Math.ceil((double) actualSize / maxLines);
        List<List<String>> pages = new ArrayList<>(pageCount);
        int start = 0;
        // Every page but the last takes exactly maxLines lines, and the last takes the rest: 100
        // lines at 36 per page give 0-36, 36-72 and 72-100. Empty data gives a page count of zero
        // and a single blank page.
        for(int i=0;i <pageCount-1;i++){
            pages.add(data.subList(start, start + maxLines));
            start += maxLines;
        }
        pages.add(data.subList(start,actualSize));




        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        int pageNumber=0;
        for(List<String> pageLines:pages){
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(300, 600, pageNumber++).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas= page.getCanvas();
            float topPadding=15;
            for (String line : pageLines) {
                canvas.drawText(line, 5, topPadding, paint);
                topPadding += textHeight;

            }
            document.finishPage(page);

        }

            // The caller owns the document and must write it out and close it to release its
            // resources.
            return document;


    }

    public final boolean ensureDirectory(File file
    ){
        if (!file.exists()) {
            // mkdir creates only the last path element, so it returns false if the parent is
            // missing; an existing plain file also returns true.
            return file.mkdir();
        }

        return  true;
    }

    public final void prepareShareIntent() {
        this.shareIntent.setType("application/pdf");
        // Needs context and pdfFile set. getUriForFile throws IllegalArgumentException when the
        // file lies outside the paths configured for the file_authority provider.
        shareIntent.putExtra(Intent.EXTRA_STREAM,



                FileProvider.getUriForFile(context, context.getString(R.string.file_authority), pdfFile));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing mFile...");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Share mFile");

    }

    public final int measureCharCount(String text, float constraintWidth){
        // Counts how many whole spaces fill the width left after the text, then adds the text
        // length: width 290, text 100 and space 4 give 47 plus the length.
        int spaceCount=(int)((constraintWidth-measureTextWidth(text))/measureTextWidth(" "));
        return (int) spaceCount+text.length();
    }

    public final  float measureTextWidth(String text){

        Paint paint= new Paint();

        float[] widths = new float[text.length()];
        paint.getTextWidths(text, widths);
        float textWidth = 0;

        for (int i = 0; i < text.length(); i++) {
            textWidth += widths[i];

        }
        return textWidth;


    }


    public final void shareFile() {
            // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an
            // Activity.
            context.startActivity(Intent.createChooser(shareIntent, "Share").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public final static Companion companion = new Companion();
    public static final class Companion {



        // Splits the string into lines no wider than 290 px, adding each line to the list
        public final static void splitIntoLines(Companion companion, List linesList,  String lineString) {
            Paint tempPaint= new Paint();

            float[] widths = new float[lineString.length()];
            tempPaint.getTextWidths(lineString, widths);
            float textWidth = 0;
            int length = lineString.length();
            int pos=0;
            boolean overFlow=false;
            // Adds character widths until the sum passes 290, cuts before the character that
            // overflowed, then recurses on the rest. A string that fits, including an empty one,
            // is added whole.
            while (pos<length){
                textWidth+=widths[pos];
               if (textWidth >290){
                   overFlow=true;
                   linesList.add(lineString.substring(0,pos));
                   lineString=lineString.substring(pos);
                   break;
               }
                pos++;

            }

            if (!overFlow){
                linesList.add(lineString);
            }else{
                splitIntoLines(companion,linesList,lineString);
            }


        }

    }

    static {
        (new SimpleDateFormat("", Locale.getDefault())).format(new Date());
    }
}
