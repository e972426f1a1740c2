/*
 * Stand-in for the native half of the pdfium fork (libjniPdfium.so and the pdfium libraries it loads), which no
 * registry serves. Each native method of PdfiumCore hands on to the static method of the same name here, which does
 * the work with the served pdfbox-android. Handles are keys into a table of Java objects (document, page, text page,
 * search, annotation, link, bookmark). Page coordinates follow pdfium: PDF user space, y upwards; rects are
 * (left, top, right, bottom) with top above bottom. Page sizes in pixels are points * dpi / 72.
 */
package com.garvatro.android.pdfreader.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import com.garvatro.android.pdfreader.pdfium.util.Size;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSFloat;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSStream;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDDocumentInformation;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColor;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDAction;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationRubberStamp;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationText;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.text.TextPosition;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class PdfiumNative {
    private PdfiumNative() {
    }

    // ---- handles ----

    static final class Doc {
        PDDocument pd;
        PDFRenderer renderer;
    }

    static final class Page {
        Doc doc;
        int index;
        PDPage page;
    }

    static final class TextPage {
        Page page;
        String text;
        List<float[]> boxes; // one (left, top, right, bottom) per char of text
    }

    static final class Search {
        TextPage textPage;
        String query;
        List<Integer> starts = new ArrayList<>();
        int current = -1;
    }

    static final class Annot {
        Page page;
        PDAnnotation annotation;
    }

    static final class Link {
        Doc doc;
        PDAnnotationLink annotation;
    }

    private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong(1);

    private static long put(Object o) {
        long h = NEXT.getAndIncrement();
        HANDLES.put(h, o);
        return h;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, Class<T> type) {
        Object o = HANDLES.get(handle);
        return type.isInstance(o) ? (T) o : null;
    }

    /** Takes the place of loading the native libraries: pdfbox-android reads its fonts and tables from the assets. */
    public static void init(Context context) {
        if (context != null && !PDFBoxResourceLoader.isReady()) {
            PDFBoxResourceLoader.init(context);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void raise(Throwable t) throws T {
        throw (T) t;
    }

    // ---- document ----

    /** Reads the file behind the descriptor; a wrong or missing password raises PdfPasswordException. */
    static long nativeOpenDocument(int fd, String password) {
        try (InputStream in = new FileInputStream(new File("/proc/self/fd/" + fd))) {
            PDDocument pd = PDDocument.load(in, password == null ? "" : password);
            pd.setAllSecurityToBeRemoved(true);
            Doc doc = new Doc();
            doc.pd = pd;
            doc.renderer = new ColorKeyPDFRenderer(pd);
            return put(doc);
        } catch (InvalidPasswordException e) {
            raise(new PdfPasswordException(e.getMessage()));
        } catch (IOException e) {
            raise(e);
        }
        return 0;
    }

    static void nativeCloseDocument(long docPtr) {
        Doc doc = (Doc) HANDLES.remove(docPtr);
        if (doc != null) {
            try {
                doc.pd.close();
            } catch (IOException ignored) {
            }
        }
    }

    static int nativeGetPageCount(long docPtr) {
        Doc doc = get(docPtr, Doc.class);
        return doc == null ? 0 : doc.pd.getNumberOfPages();
    }

    static boolean nativeSaveDoc(long docHandle, String path) {
        Doc doc = get(docHandle, Doc.class);
        if (doc == null) {
            return false;
        }
        try {
            File out = new File(path);
            File tmp = new File(path + ".saving");
            doc.pd.save(tmp);
            return tmp.renameTo(out) || copyOver(tmp, out);
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean copyOver(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new java.io.FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
        return from.delete();
    }

    static String nativeGetDocumentMetaText(long docPtr, String tag) {
        Doc doc = get(docPtr, Doc.class);
        if (doc == null) {
            return "";
        }
        PDDocumentInformation info = doc.pd.getDocumentInformation();
        Object value;
        switch (tag) {
            case "CreationDate":
                value = info.getCreationDate();
                break;
            case "ModDate":
                value = info.getModificationDate();
                break;
            default:
                value = info.getPropertyStringValue(tag);
        }
        if (value instanceof Calendar) {
            SimpleDateFormat f = new SimpleDateFormat("'D:'yyyyMMddHHmmss", Locale.US);
            f.setTimeZone(((Calendar) value).getTimeZone());
            return f.format(((Calendar) value).getTime());
        }
        return value == null ? "" : value.toString();
    }

    // ---- bookmarks ----

    static Long nativeGetFirstChildBookmark(long docPtr, Long bookmarkPtr) {
        Doc doc = get(docPtr, Doc.class);
        if (doc == null) {
            return null;
        }
        PDOutlineNode node;
        if (bookmarkPtr == null) {
            node = doc.pd.getDocumentCatalog().getDocumentOutline();
        } else {
            node = get(bookmarkPtr, PDOutlineItem.class);
        }
        if (node == null || node.getFirstChild() == null) {
            return null;
        }
        return put(node.getFirstChild());
    }

    static Long nativeGetSiblingBookmark(long docPtr, long bookmarkPtr) {
        PDOutlineItem item = get(bookmarkPtr, PDOutlineItem.class);
        if (item == null || item.getNextSibling() == null) {
            return null;
        }
        return put(item.getNextSibling());
    }

    static String nativeGetBookmarkTitle(long bookmarkPtr) {
        PDOutlineItem item = get(bookmarkPtr, PDOutlineItem.class);
        return item == null || item.getTitle() == null ? "" : item.getTitle();
    }

    static long nativeGetBookmarkDestIndex(long docPtr, long bookmarkPtr) {
        Doc doc = get(docPtr, Doc.class);
        PDOutlineItem item = get(bookmarkPtr, PDOutlineItem.class);
        if (doc == null || item == null) {
            return -1;
        }
        try {
            PDPage page = item.findDestinationPage(doc.pd);
            return page == null ? -1 : doc.pd.getPages().indexOf(page);
        } catch (IOException e) {
            return -1;
        }
    }

    // ---- pages ----

    static long nativeLoadPage(long docHandle, int pageIndex) {
        Doc doc = get(docHandle, Doc.class);
        if (doc == null || pageIndex < 0 || pageIndex >= doc.pd.getNumberOfPages()) {
            throw new IllegalArgumentException("page " + pageIndex + " cannot be loaded");
        }
        Page page = new Page();
        page.doc = doc;
        page.index = pageIndex;
        page.page = doc.pd.getPage(pageIndex);
        return put(page);
    }

    static void nativeClosePage(long pagePtr) {
        HANDLES.remove(pagePtr);
    }

    private static boolean sideways(PDPage page) {
        int r = ((page.getRotation() % 360) + 360) % 360;
        return r == 90 || r == 270;
    }

    /** Width and height in points as shown, the page rotation applied. */
    private static float[] shownSize(PDPage page) {
        PDRectangle box = page.getCropBox();
        return sideways(page) ? new float[]{box.getHeight(), box.getWidth()} : new float[]{box.getWidth(), box.getHeight()};
    }

    static Size nativeGetPageSizeByIndex(long docPtr, int index, int dpi) {
        Doc doc = get(docPtr, Doc.class);
        if (doc == null) {
            throw new IllegalArgumentException("no document");
        }
        float[] s = shownSize(doc.pd.getPage(index));
        return new Size((int) (s[0] * dpi / 72f), (int) (s[1] * dpi / 72f));
    }

    static int nativeGetPageWidthPixel(long pagePtr, int dpi) {
        Page p = get(pagePtr, Page.class);
        return p == null ? 0 : (int) (shownSize(p.page)[0] * dpi / 72f);
    }

    static int nativeGetPageHeightPixel(long pagePtr, int dpi) {
        Page p = get(pagePtr, Page.class);
        return p == null ? 0 : (int) (shownSize(p.page)[1] * dpi / 72f);
    }

    static int nativeGetPageWidthPoint(long pagePtr) {
        Page p = get(pagePtr, Page.class);
        return p == null ? 0 : (int) shownSize(p.page)[0];
    }

    static int nativeGetPageHeightPoint(long pagePtr) {
        Page p = get(pagePtr, Page.class);
        return p == null ? 0 : (int) shownSize(p.page)[1];
    }

    /** Draws the page, scaled to width x height, with its top left corner at (startX, startY) of the bitmap. */
    static void nativeRenderPageBitmap(long pagePtr, Bitmap bitmap, int dpi, int startX, int startY, int width, int height, boolean annotations) {
        Page p = get(pagePtr, Page.class);
        if (p == null || bitmap == null || width <= 0 || height <= 0) {
            return;
        }
        float[] s = shownSize(p.page);
        Canvas canvas = new Canvas(bitmap);
        // the renderer fills the page with this paint before drawing on it
        Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
        white.setColor(Color.WHITE);
        white.setStyle(Paint.Style.FILL);
        canvas.save();
        canvas.clipRect(startX, startY, startX + width, startY + height);
        canvas.translate(startX, startY);
        p.doc.renderer.setAnnotationsFilter(a -> annotations);
        try {
            p.doc.renderer.renderPageToGraphics(p.index, white, canvas, width / s[0], height / s[1]);
        } catch (IOException | RuntimeException e) {
            android.util.Log.e("PdfiumNative", "render page " + p.index, e);
        } finally {
            canvas.restore();
        }
    }

    /** Device pixel (deviceX, deviceY) of a page drawn at (startX, startY) with size sizeX x sizeY, to page space. */
    static Point nativeDeviceCoordsToPage(long pagePtr, int startX, int startY, int sizeX, int sizeY, int rotate, double deviceX, double deviceY) {
        Page p = get(pagePtr, Page.class);
        if (p == null || sizeX == 0 || sizeY == 0) {
            return new Point(startX, startY);
        }
        PDRectangle box = p.page.getCropBox();
        float[] s = shownSize(p.page);
        double x = (deviceX - startX) * s[0] / sizeX;
        double yFromTop = (deviceY - startY) * s[1] / sizeY;
        return new Point((int) (box.getLowerLeftX() + x), (int) (box.getLowerLeftY() + s[1] - yFromTop));
    }

    static Point nativePageCoordsToDevice(long pagePtr, int startX, int startY, int sizeX, int sizeY, int rotate, double pageX, double pageY) {
        Page p = get(pagePtr, Page.class);
        if (p == null) {
            return new Point(startX, startY);
        }
        PDRectangle box = p.page.getCropBox();
        float[] s = shownSize(p.page);
        double x = (pageX - box.getLowerLeftX()) * sizeX / s[0];
        double y = (box.getLowerLeftY() + s[1] - pageY) * sizeY / s[1];
        return new Point((int) Math.round(startX + x), (int) Math.round(startY + y));
    }

    // ---- text ----

    /** Collects each character with its box; word and line breaks are added as " " and "\r\n" like pdfium's text page. */
    private static final class CharCollector extends PDFTextStripper {
        final StringBuilder text = new StringBuilder();
        final List<float[]> boxes = new ArrayList<>();
        final PDRectangle crop;

        CharCollector(PDRectangle crop) throws IOException {
            this.crop = crop;
            setSortByPosition(true);
        }

        private float[] last() {
            return boxes.isEmpty() ? new float[]{0, 0, 0, 0} : boxes.get(boxes.size() - 1);
        }

        @Override
        protected void writeString(String string, List<TextPosition> positions) {
            for (TextPosition tp : positions) {
                String u = tp.getUnicode();
                if (u == null || u.isEmpty()) {
                    continue;
                }
                float left = crop.getLowerLeftX() + tp.getXDirAdj();
                float base = crop.getUpperRightY() - tp.getYDirAdj();
                float h = Math.max(tp.getHeightDir(), 1f);
                float w = tp.getWidthDirAdj() / u.length();
                for (int i = 0; i < u.length(); i++) {
                    text.append(u.charAt(i));
                    boxes.add(new float[]{left + i * w, base + h, left + (i + 1) * w, base - h * 0.25f});
                }
            }
        }

        @Override
        protected void writeWordSeparator() {
            float[] l = last();
            text.append(' ');
            boxes.add(new float[]{l[2], l[1], l[2], l[3]});
        }

        @Override
        protected void writeLineSeparator() {
            float[] l = last();
            text.append("\r\n");
            boxes.add(new float[]{l[2], l[1], l[2], l[3]});
            boxes.add(new float[]{l[2], l[1], l[2], l[3]});
        }
    }

    static long nativeTextLoadPage(long pagePtr) {
        Page p = get(pagePtr, Page.class);
        if (p == null) {
            throw new IllegalArgumentException("page not loaded");
        }
        TextPage tp = new TextPage();
        tp.page = p;
        try {
            CharCollector c = new CharCollector(p.page.getCropBox());
            c.setStartPage(p.index + 1);
            c.setEndPage(p.index + 1);
            c.writeText(p.doc.pd, new StringWriter());
            tp.text = c.text.toString();
            tp.boxes = c.boxes;
        } catch (IOException | RuntimeException e) {
            tp.text = "";
            tp.boxes = new ArrayList<>();
        }
        return put(tp);
    }

    static void nativeTextClosePage(long textPtr) {
        HANDLES.remove(textPtr);
    }

    static long nativeTextCountChars(long handle) {
        TextPage tp = get(handle, TextPage.class);
        return tp == null ? 0 : tp.text.length();
    }

    static String nativeTextGetText(long textPtr, int start, int count) {
        TextPage tp = get(textPtr, TextPage.class);
        if (tp == null || start < 0 || start >= tp.text.length()) {
            return "";
        }
        return tp.text.substring(start, Math.min(tp.text.length(), start + Math.max(0, count)));
    }

    static PdfiumCore.RectangleF nativeCharGetRect(long textPtr, int index) {
        TextPage tp = get(textPtr, TextPage.class);
        if (tp == null || index < 0 || index >= tp.boxes.size()) {
            return null;
        }
        float[] b = tp.boxes.get(index);
        PdfiumCore.RectangleF r = new PdfiumCore.RectangleF();
        r.left = b[0];
        r.top = b[1];
        r.right = b[2];
        r.bottom = b[3];
        return r;
    }

    /** Index of the character under the page point, within a few points; -1 when there is none. */
    static long nativeTextCharIndex(long handle, int x, int y) {
        TextPage tp = get(handle, TextPage.class);
        if (tp == null) {
            return -1;
        }
        final float tolerance = 5f;
        long best = -1;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < tp.boxes.size(); i++) {
            char c = tp.text.charAt(i);
            if (c == '\r' || c == '\n') {
                continue;
            }
            float[] b = tp.boxes.get(i);
            double dx = x < b[0] ? b[0] - x : (x > b[2] ? x - b[2] : 0);
            double dy = y > b[1] ? y - b[1] : (y < b[3] ? b[3] - y : 0);
            double d = Math.hypot(dx, dy);
            if (d <= tolerance && d < bestDistance) {
                bestDistance = d;
                best = i;
                if (d == 0) {
                    break;
                }
            }
        }
        return best;
    }

    // ---- search ----

    /** Case-insensitive search; the first nativeTextFindNext moves to the first match, as in pdfium. */
    static long nativeTextFindStart(long textPtr, String findWhat, long outSpacePtr, int flags) {
        TextPage tp = get(textPtr, TextPage.class);
        if (tp == null || findWhat == null || findWhat.isEmpty()) {
            return 0;
        }
        Search s = new Search();
        s.textPage = tp;
        s.query = findWhat;
        String hay = tp.text.toLowerCase(Locale.ROOT);
        String needle = findWhat.toLowerCase(Locale.ROOT);
        int at = hay.indexOf(needle);
        while (at >= 0) {
            s.starts.add(at);
            at = hay.indexOf(needle, at + 1);
        }
        return put(s);
    }

    static boolean nativeTextFindNext(long handle) {
        Search s = get(handle, Search.class);
        if (s == null) {
            return false;
        }
        // past the last match the position moves beyond it, so that a FindPrev returns to the last one
        s.current = Math.min(s.current + 1, s.starts.size());
        return s.current < s.starts.size();
    }

    static boolean nativeTextFindPrev(long handle) {
        Search s = get(handle, Search.class);
        if (s == null) {
            return false;
        }
        s.current = Math.max(s.current - 1, -1);
        return s.current >= 0;
    }

    static void nativeTextFindClose(long handle) {
        HANDLES.remove(handle);
    }

    /** Start index of the current match, -1 before the first nativeTextFindNext. */
    static int nativeTextGetSchResultIndex(long handle) {
        Search s = get(handle, Search.class);
        return s == null || s.current < 0 || s.current >= s.starts.size() ? -1 : s.starts.get(s.current);
    }

    /** Number of characters of the current match. */
    static int nativeTextGetSchCount(long handle) {
        Search s = get(handle, Search.class);
        return s == null || s.current < 0 || s.current >= s.starts.size() ? 0 : s.query.length();
    }

    // ---- links ----

    static long[] nativeGetPageLinks(long pagePtr) {
        Page p = get(pagePtr, Page.class);
        if (p == null) {
            return new long[0];
        }
        List<Long> out = new ArrayList<>();
        try {
            for (PDAnnotation a : p.page.getAnnotations()) {
                if (a instanceof PDAnnotationLink) {
                    Link l = new Link();
                    l.doc = p.doc;
                    l.annotation = (PDAnnotationLink) a;
                    out.add(put(l));
                }
            }
        } catch (IOException ignored) {
        }
        long[] ids = new long[out.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = out.get(i);
        }
        return ids;
    }

    static Integer nativeGetDestPageIndex(long docPtr, long linkPtr) {
        Link l = get(linkPtr, Link.class);
        if (l == null) {
            return null;
        }
        try {
            PDDestination dest = l.annotation.getDestination();
            PDAction action = l.annotation.getAction();
            if (dest == null && action instanceof PDActionGoTo) {
                dest = ((PDActionGoTo) action).getDestination();
            }
            if (dest instanceof PDNamedDestination) {
                dest = l.doc.pd.getDocumentCatalog().findNamedDestinationPage((PDNamedDestination) dest);
            }
            if (dest instanceof PDPageDestination) {
                int n = ((PDPageDestination) dest).retrievePageNumber();
                return n < 0 ? null : n;
            }
        } catch (IOException ignored) {
        }
        return null;
    }

    static String nativeGetLinkURI(long docPtr, long linkPtr) {
        Link l = get(linkPtr, Link.class);
        if (l == null) {
            return null;
        }
        PDAction action = l.annotation.getAction();
        return action instanceof PDActionURI ? ((PDActionURI) action).getURI() : null;
    }

    static RectF nativeGetLinkRect(long linkPtr) {
        Link l = get(linkPtr, Link.class);
        return l == null ? null : toRectF(l.annotation.getRectangle());
    }

    // ---- annotations ----

    private static RectF toRectF(PDRectangle r) {
        return r == null ? null : new RectF(r.getLowerLeftX(), r.getUpperRightY(), r.getUpperRightX(), r.getLowerLeftY());
    }

    private static PDRectangle toPdRect(float x1, float y1, float x2, float y2) {
        float left = Math.min(x1, x2);
        float bottom = Math.min(y1, y2);
        return new PDRectangle(left, bottom, Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    private static List<PDAnnotation> annotations(Page p) {
        try {
            return p.page.getAnnotations();
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    /** Writes the list back, so that an added or removed annotation stays in the page. */
    private static void storeAnnotations(Page p, List<PDAnnotation> list) {
        p.page.setAnnotations(list);
    }

    private static long annotHandle(Page p, PDAnnotation a) {
        Annot h = new Annot();
        h.page = p;
        h.annotation = a;
        return put(h);
    }

    private static final String[] SUBTYPES = {"", "Text", "Link", "FreeText", "Line", "Square", "Circle", "Polygon",
            "PolyLine", "Highlight", "Underline", "Squiggly", "StrikeOut", "Stamp", "Caret", "Ink", "Popup",
            "FileAttachment", "Sound", "Movie", "Widget", "Screen", "PrinterMark", "TrapNet", "Watermark", "3D",
            "RichMedia", "XFAWidget", "Redact"};

    static long nativeGetAnnotCount(long pageHandle) {
        Page p = get(pageHandle, Page.class);
        return p == null ? 0 : annotations(p).size();
    }

    static long nativeGetAnnot(long pageHandle, int annotIndex) {
        Page p = get(pageHandle, Page.class);
        if (p == null) {
            return 0;
        }
        List<PDAnnotation> list = annotations(p);
        return annotIndex < 0 || annotIndex >= list.size() ? 0 : annotHandle(p, list.get(annotIndex));
    }

    static void nativeCloseAnnot(long handle) {
        Object o = HANDLES.get(handle);
        if (o instanceof Annot) {
            HANDLES.remove(handle);
        }
    }

    static int nativeGetAnnotType(long annotHandle) {
        Annot a = get(annotHandle, Annot.class);
        if (a == null) {
            return 0;
        }
        String subtype = a.annotation.getSubtype();
        for (int i = 1; i < SUBTYPES.length; i++) {
            if (SUBTYPES[i].equals(subtype)) {
                return i;
            }
        }
        return 0;
    }

    /** Adds an annotation of pdfium subtype number `subtype` to the page. */
    static long nativeCreateComment(long pageHandle, int subtype) {
        Page p = get(pageHandle, Page.class);
        if (p == null || subtype <= 0 || subtype >= SUBTYPES.length) {
            return 0;
        }
        String name = SUBTYPES[subtype];
        PDAnnotation a;
        switch (subtype) {
            case 1:
                a = new PDAnnotationText();
                break;
            case 9:
            case 10:
            case 11:
            case 12:
                a = new PDAnnotationTextMarkup(name);
                break;
            case 13:
                a = new PDAnnotationRubberStamp();
                break;
            default:
                PDAnnotationMarkup m = new PDAnnotationMarkup();
                m.getCOSObject().setName(COSName.SUBTYPE, name);
                a = m;
        }
        a.setPage(p.page);
        a.setRectangle(new PDRectangle(0, 0, 0, 0));
        a.setPrinted(true);
        List<PDAnnotation> list = annotations(p);
        list.add(a);
        storeAnnotations(p, list);
        return annotHandle(p, a);
    }

    static boolean nativeDeleteAnnot(int index, long pageHandle) {
        Page p = get(pageHandle, Page.class);
        if (p == null) {
            return false;
        }
        List<PDAnnotation> list = annotations(p);
        if (index < 0 || index >= list.size()) {
            return false;
        }
        list.remove(index);
        storeAnnotations(p, list);
        return true;
    }

    static void nativeDeletePathByName(long pageHandle, String name) {
        Page p = get(pageHandle, Page.class);
        if (p == null || name == null) {
            return;
        }
        // A copy: pdfbox's COSArrayList removes through its iterator from its Java list only, not its COSArray.
        List<PDAnnotation> list = new ArrayList<>(annotations(p));
        if (list.removeIf(a -> name.equals(a.getAnnotationName()))) {
            storeAnnotations(p, list);
        }
    }

    static int nativeGetAnnotIndex(long annotHandle, long pageHandle) {
        Annot a = get(annotHandle, Annot.class);
        Page p = get(pageHandle, Page.class);
        if (a == null || p == null) {
            return -1;
        }
        List<PDAnnotation> list = annotations(p);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCOSObject() == a.annotation.getCOSObject()) {
                return i;
            }
        }
        return -1;
    }

    static int nativeGetAnnotByName(long pageHandle, String name) {
        Page p = get(pageHandle, Page.class);
        if (p == null) {
            return -1;
        }
        List<PDAnnotation> list = annotations(p);
        for (int i = 0; i < list.size(); i++) {
            if (name != null && name.equals(list.get(i).getAnnotationName())) {
                return i;
            }
        }
        return -1;
    }

    static RectF nativeGetAnnotRect(long annotHandle) {
        Annot a = get(annotHandle, Annot.class);
        return a == null ? null : toRectF(a.annotation.getRectangle());
    }

    static boolean nativeSetAnnotRect(long annotHandle, float startX, float startY, float endX, float endY) {
        Annot a = get(annotHandle, Annot.class);
        if (a == null) {
            return false;
        }
        a.annotation.setRectangle(toPdRect(startX, startY, endX, endY));
        PDAppearanceStream ap = a.annotation.getNormalAppearanceStream();
        if (PDAnnotationMarkup.SUB_TYPE_INK.equals(a.annotation.getSubtype()) && ap != null) {
            // The ink's appearance (addInk) strokes the page-space points: its box follows the new /Rect, with no
            // matrix, so the stroke is drawn where its points are, not stretched into the rect.
            ap.setBBox(a.annotation.getRectangle());
            ap.getCOSObject().removeItem(COSName.MATRIX);
        }
        return true;
    }

    private static float[] quad(float left, float top, float right, float bottom) {
        return new float[]{left, top, right, top, left, bottom, right, bottom};
    }

    static int nativeGetAnnotQuadPointsCount(long handle) {
        Annot a = get(handle, Annot.class);
        if (a == null) {
            return 0;
        }
        COSArray q = (COSArray) a.annotation.getCOSObject().getDictionaryObject(COSName.QUADPOINTS);
        return q == null ? 0 : q.size() / 8;
    }

    static boolean nativeAppendAnnotQuadPoints(long annotHandle, float left, float top, float right, float bottom) {
        Annot a = get(annotHandle, Annot.class);
        if (a == null) {
            return false;
        }
        COSArray q = (COSArray) a.annotation.getCOSObject().getDictionaryObject(COSName.QUADPOINTS);
        if (q == null) {
            q = new COSArray();
            a.annotation.getCOSObject().setItem(COSName.QUADPOINTS, q);
        }
        for (float f : quad(left, top, right, bottom)) {
            q.add(new COSFloat(f));
        }
        return true;
    }

    static boolean nativeSetAnnotQuadPoints(long annot, int index, float left, float top, float right, float bottom) {
        Annot a = get(annot, Annot.class);
        if (a == null) {
            return false;
        }
        COSArray q = (COSArray) a.annotation.getCOSObject().getDictionaryObject(COSName.QUADPOINTS);
        if (q == null || q.size() < (index + 1) * 8) {
            return nativeAppendAnnotQuadPoints(annot, left, top, right, bottom);
        }
        float[] v = quad(left, top, right, bottom);
        for (int i = 0; i < 8; i++) {
            q.set(index * 8 + i, new COSFloat(v[i]));
        }
        return true;
    }

    static boolean nativeSetAnnotColor(long handle, int r, int g, int b, int transparency) {
        Annot a = get(handle, Annot.class);
        if (a == null) {
            return false;
        }
        a.annotation.setColor(new PDColor(new float[]{r / 255f, g / 255f, b / 255f}, PDDeviceRGB.INSTANCE));
        if (a.annotation instanceof PDAnnotationMarkup) {
            ((PDAnnotationMarkup) a.annotation).setConstantOpacity(transparency / 255f);
        }
        return true;
    }

    /** Colour packed as ARGB; the alpha is the annotation's opacity. */
    static long nativeGetAnnotColor(long annotHandle) {
        Annot a = get(annotHandle, Annot.class);
        if (a == null) {
            return 0;
        }
        PDColor c = a.annotation.getColor();
        float[] v = c == null ? null : c.getComponents();
        if (v == null || v.length < 3) {
            return 0;
        }
        float opacity = a.annotation instanceof PDAnnotationMarkup ? ((PDAnnotationMarkup) a.annotation).getConstantOpacity() : 1f;
        long alpha = Math.round(opacity * 255);
        return (alpha << 24) | ((long) Math.round(v[0] * 255) << 16) | ((long) Math.round(v[1] * 255) << 8) | Math.round(v[2] * 255);
    }

    static long nativeGetFreeDrawAnnotColor(long annotHandle) {
        return nativeGetAnnotColor(annotHandle);
    }

    /** The contents end with a NUL, as pdfium's UTF-16 buffers do. */
    static String nativeGetAnnotText(long annotHandle) {
        Annot a = get(annotHandle, Annot.class);
        String s = a == null ? null : a.annotation.getContents();
        return (s == null ? "" : s) + "\0";
    }

    static boolean nativeSetAnnotText(long handle, String text) {
        Annot a = get(handle, Annot.class);
        if (a == null) {
            return false;
        }
        a.annotation.setContents(text);
        return true;
    }

    static String nativeGetAnnotName(long annot) {
        Annot a = get(annot, Annot.class);
        String s = a == null ? null : a.annotation.getAnnotationName();
        return s == null ? "" : s;
    }

    static boolean nativeSetAnnotName(long handle, String name) {
        Annot a = get(handle, Annot.class);
        if (a == null) {
            return false;
        }
        a.annotation.setAnnotationName(name);
        return true;
    }

    static void nativeSetPathName(long annotHandle, long docHandle, String name) {
        nativeSetAnnotName(annotHandle, name);
    }

    static String nativeGetAnnotCreator(long annotHandle) {
        Annot a = get(annotHandle, Annot.class);
        if (a == null || !(a.annotation instanceof PDAnnotationMarkup)) {
            return "";
        }
        String s = ((PDAnnotationMarkup) a.annotation).getTitlePopup();
        return s == null ? "" : s;
    }

    static boolean nativeSetAnnotCreator(long handle, String creator) {
        Annot a = get(handle, Annot.class);
        if (a == null || !(a.annotation instanceof PDAnnotationMarkup)) {
            return false;
        }
        ((PDAnnotationMarkup) a.annotation).setTitlePopup(creator);
        return true;
    }

    static String nativeGetAnnotCreationTime(long annotHandle) {
        Annot a = get(annotHandle, Annot.class);
        if (a == null) {
            return "";
        }
        String s = a.annotation.getCOSObject().getString(COSName.CREATION_DATE);
        return s == null ? "" : s;
    }

    static boolean nativeSetAnnotCreationTime(long handle, String creationTime) {
        Annot a = get(handle, Annot.class);
        if (a == null) {
            return false;
        }
        a.annotation.getCOSObject().setString(COSName.CREATION_DATE, creationTime);
        return true;
    }

    // ---- ink ----

    private static float[] parsePoints(String path) {
        List<Float> values = new ArrayList<>();
        for (String part : path.split("[:,]")) {
            if (!part.trim().isEmpty()) {
                values.add(Float.parseFloat(part.trim()));
            }
        }
        float[] out = new float[values.size() - values.size() % 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = values.get(i);
        }
        return out;
    }

    private static PDRectangle bounds(float[] pts, float pad) {
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < pts.length; i += 2) {
            minX = Math.min(minX, pts[i]);
            maxX = Math.max(maxX, pts[i]);
            minY = Math.min(minY, pts[i + 1]);
            maxY = Math.max(maxY, pts[i + 1]);
        }
        if (pts.length < 2) {
            return new PDRectangle(0, 0, 0, 0);
        }
        return new PDRectangle(minX - pad, minY - pad, maxX - minX + 2 * pad, maxY - minY + 2 * pad);
    }

    /** Ink through the points "x,y,x,y," (page space); ':' starts another stroke of the same annotation. */
    private static long addInk(Page p, float strokeWidth, int r, int g, int b, int alpha, String path) {
        float[] pts = parsePoints(path == null ? "" : path);
        List<float[]> strokes = new ArrayList<>();
        for (String stroke : (path == null ? "" : path).split(":")) {
            float[] strokePoints = parsePoints(stroke);
            if (strokePoints.length > 0) {
                strokes.add(strokePoints);
            }
        }
        PDAnnotationMarkup ink = new PDAnnotationMarkup();
        ink.getCOSObject().setName(COSName.SUBTYPE, PDAnnotationMarkup.SUB_TYPE_INK);
        ink.setInkList(strokes.toArray(new float[0][]));
        ink.setPage(p.page);
        ink.setPrinted(true);
        ink.setColor(new PDColor(new float[]{r / 255f, g / 255f, b / 255f}, PDDeviceRGB.INSTANCE));
        ink.setConstantOpacity(alpha / 255f);
        com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary border =
                new com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary();
        border.setWidth(strokeWidth);
        ink.setBorderStyle(border);
        ink.setRectangle(bounds(pts, strokeWidth));
        ink.constructAppearances(p.doc.pd);
        List<PDAnnotation> list = annotations(p);
        list.add(ink);
        storeAnnotations(p, list);
        return annotHandle(p, ink);
    }

    /** An ink annotation through the points "x,y,x,y," (page space), stroke `pageLength` wide, colour (x, y, z) and alpha. */
    static long nativeCreateFreeDraw(long pageHandle, float x, float y, float pageLength, int xColor, int yColor, int zColor, int strokeAlpha, String pathStrWH, float w, float h) {
        Page p = get(pageHandle, Page.class);
        return p == null ? 0 : addInk(p, pageLength, xColor, yColor, zColor, strokeAlpha, pathStrWH);
    }

    static long nativeAddPath(long pageHandle, float x, float y, float pWidth, int xColor, int yColor, int zColor, String points, float strokeWidth) {
        Page p = get(pageHandle, Page.class);
        return p == null ? -1 : addInk(p, strokeWidth, xColor, yColor, zColor, 255, points);
    }

    static String nativeGetAnnotFreeDrawPath(long annotHandle) {
        Annot a = get(annotHandle, Annot.class);
        StringBuilder sb = new StringBuilder();
        if (a != null && a.annotation instanceof PDAnnotationMarkup) {
            float[][] list = ((PDAnnotationMarkup) a.annotation).getInkList();
            for (int s = 0; s < list.length; s++) {
                if (s > 0) {
                    sb.append(':');
                }
                for (int i = 0; i + 1 < list[s].length; i += 2) {
                    sb.append(Math.round(list[s][i])).append(',').append(Math.round(list[s][i + 1])).append(',');
                }
            }
        }
        return sb.toString();
    }

    static int nativeGetAnnotFreeDrawWidth(long annot) {
        Annot a = get(annot, Annot.class);
        if (a == null || !(a.annotation instanceof PDAnnotationMarkup)) {
            return 0;
        }
        com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary bs = ((PDAnnotationMarkup) a.annotation).getBorderStyle();
        return bs == null ? 1 : Math.round(bs.getWidth());
    }

    // ---- appearance ----

    private static PDAppearanceStream newAppearance(Doc doc, PDAnnotation annotation, byte[] content) throws IOException {
        COSStream stream = doc.pd.getDocument().createCOSStream();
        try (OutputStream out = stream.createOutputStream()) {
            out.write(content);
        }
        PDAppearanceStream ap = new PDAppearanceStream(stream);
        PDRectangle rect = annotation.getRectangle();
        ap.setBBox(rect == null ? new PDRectangle(0, 0, 0, 0) : rect);
        ap.setResources(new PDResources());
        return ap;
    }

    private static void setNormalAppearance(PDAnnotation annotation, PDAppearanceStream ap) {
        PDAppearanceDictionary dict = new PDAppearanceDictionary();
        dict.setNormalAppearance(ap);
        annotation.setAppearance(dict);
    }

    /** Sets the normal appearance stream to the given content; /GS names the annotation's opacity. */
    static void nativeSetAp(long handle, String newAp) {
        Annot a = get(handle, Annot.class);
        if (a == null || newAp == null) {
            return;
        }
        try {
            PDAppearanceStream ap = newAppearance(a.page.doc, a.annotation, newAp.getBytes(StandardCharsets.US_ASCII));
            PDExtendedGraphicsState gs = new PDExtendedGraphicsState();
            float opacity = a.annotation instanceof PDAnnotationMarkup ? ((PDAnnotationMarkup) a.annotation).getConstantOpacity() : 1f;
            gs.setStrokingAlphaConstant(opacity);
            gs.setNonStrokingAlphaConstant(opacity);
            ap.getResources().put(COSName.getPDFName("GS"), gs);
            setNormalAppearance(a.annotation, ap);
        } catch (IOException e) {
            android.util.Log.e("PdfiumNative", "set appearance", e);
        }
    }

    static String nativeGetAnnotAp(long handle) {
        Annot a = get(handle, Annot.class);
        if (a == null || a.annotation.getNormalAppearanceStream() == null) {
            return "";
        }
        try (InputStream in = a.annotation.getNormalAppearanceStream().getCOSObject().createInputStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            return "";
        }
    }

    /** Builds the appearance of every annotation of the page that has none yet. */
    static boolean nativeCommitPageChanges(long nPageHandle) {
        Page p = get(nPageHandle, Page.class);
        if (p == null) {
            return false;
        }
        for (PDAnnotation a : annotations(p)) {
            if (a.getNormalAppearanceStream() == null) {
                try {
                    a.constructAppearances(p.doc.pd);
                } catch (RuntimeException ignored) {
                }
            }
        }
        return true;
    }

    // ---- images and text added on a page ----

    /**
     * Places the JPEG read from `fd` on the page as a stamp annotation with the box (left, bottom, width, height) in
     * page space; `text` becomes its contents. Returns the annotation's handle.
     */
    static long nativeAddImage(long docHandle, int fd, long pageHandle, float left, float bottom, float width, float height, int index, String imageFile, int imageType) {
        Page p = get(pageHandle, Page.class);
        if (p == null) {
            return -1;
        }
        try (InputStream in = new FileInputStream(new File("/proc/self/fd/" + fd))) {
            PDImageXObject image = JPEGFactory.createFromStream(p.doc.pd, in);
            PDAnnotationRubberStamp stamp = new PDAnnotationRubberStamp();
            stamp.setPage(p.page);
            stamp.setPrinted(true);
            stamp.setRectangle(new PDRectangle(left, bottom, Math.abs(width), Math.abs(height)));
            stamp.setContents(imageFile);
            PDAppearanceStream ap = newAppearance(p.doc, stamp, new byte[0]);
            try (PDPageContentStream cs = new PDPageContentStream(p.doc.pd, ap)) {
                cs.drawImage(image, left, bottom, Math.abs(width), Math.abs(height));
            }
            setNormalAppearance(stamp, ap);
            List<PDAnnotation> list = annotations(p);
            list.add(stamp);
            storeAnnotations(p, list);
            return annotHandle(p, stamp);
        } catch (IOException e) {
            android.util.Log.e("PdfiumNative", "add image", e);
            return -1;
        }
    }
}
