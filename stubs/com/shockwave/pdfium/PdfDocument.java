// Stand-in for pdfium's document: its metadata (from the PDF's Info entries) and bookmarks.
package com.shockwave.pdfium;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PdfDocument {

    public static class Meta {
        private final Map<String, String> info;

        public Meta(Map<String, String> info) {
            this.info = info;
        }

        public String getTitle() { return info.get("Title"); }

        public String getAuthor() { return info.get("Author"); }

        public String getSubject() { return info.get("Subject"); }

        public String getKeywords() { return info.get("Keywords"); }

        public String getCreator() { return info.get("Creator"); }

        public String getProducer() { return info.get("Producer"); }

        public String getCreationDate() { return info.get("CreationDate"); }

        public String getModDate() { return info.get("ModDate"); }
    }

    public static class Bookmark {
        private final List<Bookmark> children = new ArrayList<>();
        private String title;
        private long pageIdx;

        public String getTitle() { return title; }

        public long getPageIdx() { return pageIdx; }

        public boolean hasChildren() { return !children.isEmpty(); }

        public List<Bookmark> getChildren() { return children; }
    }
}
