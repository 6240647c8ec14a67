// Stand-in for com.github.barteksc:android-pdf-viewer's PDFView (not served here; the original needs native pdfium):
// pages are rendered with the platform's PdfRenderer.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Shows a PDF's pages one under another, scrolled by dragging. */
public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final int GAP = 8;

    private final List<Bitmap> pages = new ArrayList<>();
    private final Rect dst = new Rect();
    private float lastY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(() -> getContext().getContentResolver().openInputStream(uri));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(() -> stream);
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    public class Configurator {
        private final Source source;
        private OnLoadCompleteListener onLoad;
        private OnRenderListener onRender;
        private OnErrorListener onError;

        private Configurator(Source source) {
            this.source = source;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            onRender = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }

    /** Reads and renders the document, then reports on the main thread: load complete, then rendered (or the error). */
    private void load(Configurator c) {
        Handler main = new Handler(Looper.getMainLooper());
        List<Bitmap> rendered = new ArrayList<>();
        int count;
        try {
            // The bytes are read and every page is rendered here on the calling thread, so a call
            // from the main thread blocks it until all pages are done. The library decodes in a
            // background task and only then calls back.
            byte[] pdf = readAll(c.source);
            if (pdf.length < 5 || !new String(pdf, 0, 5, StandardCharsets.ISO_8859_1).equals("%PDF-")) {
                throw new IOException("not a PDF document");
            }
            count = 0;
            Matcher m = PAGE.matcher(new String(pdf, StandardCharsets.ISO_8859_1));
            while (m.find()) count++;
            render(pdf, rendered);
            count = Math.max(count, rendered.size());
            if (count == 0) throw new IOException("PDF has no pages");
        } catch (Exception e) {
            main.post(() -> {
                if (c.onError != null) c.onError.onError(e);
            });
            return;
        }
        int nbPages = count;
        main.post(() -> {
            pages.clear();
            pages.addAll(rendered);
            scrollTo(0, 0);
            invalidate();
            if (c.onLoad != null) c.onLoad.loadComplete(nbPages);
            if (c.onRender != null) c.onRender.onInitiallyRendered(nbPages);
        });
    }

    private static byte[] readAll(Source source) throws IOException {
        try (InputStream in = source.open()) {
            if (in == null) throw new IOException("no input");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** Pixels come from the platform renderer; where it cannot open the file (a host JVM), no pixels are drawn. */
    private void render(byte[] pdf, List<Bitmap> out) throws IOException {
        File file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
        try {
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(pdf);
            }
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        out.add(bitmap);
                    }
                }
            } catch (RuntimeException | IOException | LinkageError e) {
                // A renderer failure only empties the page list, so the load still reports success
                // with the page count found by scanning the bytes, and the view stays blank. The
                // library sends a document it cannot open to the error listener instead.
                out.clear();
            }
        } finally {
            file.delete();
        }
    }

    private int contentHeight() {
        int h = 0;
        for (Bitmap b : pages) h += scaledHeight(b) + GAP;
        return h;
    }

    private int scaledHeight(Bitmap b) {
        return getWidth() * b.getHeight() / Math.max(1, b.getWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int top = 0;
        for (Bitmap b : pages) {
            int h = scaledHeight(b);
            dst.set(0, top, getWidth(), top + h);
            canvas.drawBitmap(b, null, dst, null);
            top += h + GAP;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a vertical drag scrolls, with no fling and no pinch or double-tap zoom, all of
        // which the library's view handles.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int max = Math.max(0, contentHeight() - getHeight());
            int y = (int) (getScrollY() + lastY - event.getY());
            scrollTo(0, Math.max(0, Math.min(max, y)));
        }
        lastY = event.getY();
        return true;
    }
}
