// Stand-in for Android's PdfRenderer on the host: Robolectric has no PDF engine (PdfRenderer's pdfium is
// not in its native runtime), so this shadow renders the pages with Apache PDFBox (Maven Central, plain
// Java, x86 and Arm). Only what the app calls: open a document from a ParcelFileDescriptor, count and
// open pages, their size in points, render a page into a bitmap, close. src/test/resources/
// robolectric.properties installs it for every test; the app's code is the phone's path.
package stubs;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject PdfRenderer real;
    ParcelFileDescriptor input;
    PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        // The descriptor stays the renderer's: it is closed with the renderer, as on the phone.
        document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) throws ReflectiveOperationException {
        Constructor<PdfRenderer.Page> page = PdfRenderer.Page.class.getDeclaredConstructor(PdfRenderer.class, int.class);
        page.setAccessible(true);
        return page.newInstance(real, index);
    }

    @Implementation
    protected void close() throws IOException {
        document.close();
        input.close();
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        ShadowPdfRenderer renderer;
        int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.renderer = Shadow.extract(renderer);
            this.index = index;
        }

        PDRectangle box() {
            return renderer.document.getPage(index).getCropBox();
        }

        @Implementation
        protected int getWidth() {
            return (int) box().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) box().getHeight();
        }

        /** Renders the whole page scaled to the bitmap (the clip and transform the app passes are null). */
        @Implementation
        protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) throws IOException {
            // Clip, transform and mode are ignored, unlike Android; the scale comes from the width
            // alone, where Android, given no transform, stretches the page to fill the bitmap.
            BufferedImage image = new PDFRenderer(renderer.document).renderImage(index, bitmap.getWidth() / box().getWidth());
            int width = Math.min(bitmap.getWidth(), image.getWidth());
            int height = Math.min(bitmap.getHeight(), image.getHeight());
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        }

        @Implementation
        protected void close() {
        }
    }
}
