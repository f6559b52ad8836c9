package com.velvalix.financialcontributions;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

import androidx.core.content.FileProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric writes no PDF (the native document is missing): pages draw on a bitmap and the file
 * gets a PDF header per page. Use with GraphicsMode NATIVE, where text has a height.
 */
@Implements(PdfDocument.class)
public class PdfDocumentShadow {
    private int pages;

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws Exception {
        Constructor<PdfDocument.Page> page =
                PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        page.setAccessible(true);
        pages++;
        return page.newInstance(new Canvas(Bitmap.createBitmap(info.getPageWidth(),
                info.getPageHeight(), Bitmap.Config.ARGB_8888)), info);
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {}

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        for (int i = 0; i < pages; i++) out.write("%PDF-1.4\n".getBytes());
    }

    @Implementation
    protected void close() {}

    /** Clears FileProvider's static roots, which keep an earlier test's temporary folder. */
    static void freshFileProvider() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
