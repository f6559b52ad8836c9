/*
 * Replaces PdfDocument so that tests can read back what a report drew. startPage hands out a real
 * PdfDocument.Page over a bitmap-backed Canvas whose drawText appends each line to one text
 * buffer, and writeTo emits that buffer. finishPage and close do nothing. sent finds the file a
 * share intent points to and reads it back. freshFileProvider has to run before a test shares, so
 * that FileProvider rebuilds its roots for this test's folders.
 */
package com.velvalix.financialcontributions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import androidx.core.content.FileProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric writes no PDF (the native document is missing): pages draw on a bitmap, and the file
 * gets a PDF header and the lines of text drawn. Use with GraphicsMode NATIVE, where text has a height.
 */
@Implements(PdfDocument.class)
public class PdfDocumentShadow {
    /**
     * One buffer per shadowed document, starting with a PDF header line; the text of every page
     * lands here in drawing order.
     */
    private final StringBuilder text = new StringBuilder("%PDF-1.4\n");

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws Exception {
        // Page has no public constructor, so it is built reflectively around the canvas the app
        // will draw on.
        Constructor<PdfDocument.Page> page =
                PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        page.setAccessible(true);
        Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String line, float x, float y, Paint paint) {
                text.append(line).append('\n');
            }
        };
        return page.newInstance(canvas, info);
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {}

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        // getBytes uses the platform charset, which the String constructor in sent also uses to
        // decode.
        out.write(text.toString().getBytes());
    }

    @Implementation
    protected void close() {}

    /** The text of the PDF that the share intent sends: its URI's root (external_files) is the app's external files folder. */
    static String sent(Intent send) throws IOException {
        // The first path segment names the provider root and is dropped, so a URI path such as
        // root/reports/x.pdf is read from reports/x.pdf under getExternalFilesDir(null).
        List<String> path = ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPathSegments();
        File pdf = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), String.join("/", path.subList(1, path.size())));
        return new String(Files.readAllBytes(pdf.toPath()));
    }

    /** Clears FileProvider's static roots, which keep an earlier test's temporary folder. */
    static void freshFileProvider() throws Exception {
        // sCache is a private static map, so it is reached by reflection; clearing it forces the
        // next lookup to rebuild the roots.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
