// Stand-in for the PDF viewer library (an AAR over pdfium, not to be had here): a view that
// loads a PDF file, counts its pages and reads its Info entries, then tells its listeners; it
// shows the file's name and page count instead of rendering the pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends TextView {
    private PdfDocument.Meta meta = new PdfDocument.Meta(new HashMap<String, String>());
    private Uri uri;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public PdfDocument.Meta getDocumentMeta() {
        return meta;
    }

    /**
     * Always empty here; the library returns the document's bookmarks.
     */
    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    /** The file shown, or null before a load. */
    public Uri getUri() {
        return uri;
    }

    public class Configurator {
        private final Uri source;
        private int defaultPage;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;
        private OnPageErrorListener onPageError;

        Configurator(Uri source) {
            this.source = source;
        }

        public Configurator defaultPage(int page) { defaultPage = page; return this; }

        public Configurator onPageChange(OnPageChangeListener listener) { onPageChange = listener; return this; }

        public Configurator enableAnnotationRendering(boolean enable) { return this; }

        public Configurator onLoad(OnLoadCompleteListener listener) { onLoad = listener; return this; }

        public Configurator scrollHandle(DefaultScrollHandle handle) { return this; }

        public Configurator spacing(int spacing) { return this; }

        public Configurator onPageError(OnPageErrorListener listener) { onPageError = listener; return this; }

        /**
         * Loads synchronously on the calling thread and reads only the Uri's file path, whereas
         * the library loads in the background.
         */
        public void load() {
            try {
                String text = new String(Files.readAllBytes(new File(source.getPath()).toPath()), StandardCharsets.ISO_8859_1);
                if (!text.startsWith("%PDF")) {
                    throw new IllegalArgumentException("Not a PDF file");
                }
                Map<String, String> info = new HashMap<>();
                Matcher entry = Pattern.compile("/(Title|Author|Subject|Keywords|Creator|Producer|CreationDate|ModDate)\\s*\\(([^)]*)\\)").matcher(text);
                while (entry.find()) {
                    info.put(entry.group(1), entry.group(2));
                }
                Matcher page = Pattern.compile("/Type\\s*/Page[^s]").matcher(text);
                int pages = 0;
                while (page.find()) {
                    pages++;
                }
                uri = source;
                meta = new PdfDocument.Meta(info);
                setText(source.getLastPathSegment() + " (" + pages + ")");
                if (onLoad != null) onLoad.loadComplete(pages);
                if (onPageChange != null) onPageChange.onPageChanged(defaultPage, pages);
            } catch (Exception e) {
                // Every load failure goes to onPageError here; the library reports a document that
                // fails to open to its onError listener.
                if (onPageError != null) onPageError.onPageError(defaultPage, e);
            }
        }
    }
}
