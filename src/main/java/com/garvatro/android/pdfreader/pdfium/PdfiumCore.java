/*
 * Wraps the native PDF library behind instance methods, most of which serialize on one static lock
 * so only one thread is inside those native calls at a time. openDocument fills a PdfDocument with
 * the document handle. loadPage and then loadTextPage store per-page handles in that document's
 * maps, keyed by page index. Page-level methods look those handles up and return 0, -1, false,
 * null or an empty list when the page has not been loaded. Annotation methods work on raw
 * annotation handles obtained from getAnnot, createComment, addPath and similar calls.
 * closeDocument releases text handles, then page handles, then the document, then the descriptor.
 */
package com.garvatro.android.pdfreader.pdfium;

import model.Bookmark;
import model.LinkInfo;

import androidx.collection.SimpleArrayMap;

import model.DocumentMeta;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.garvatro.android.pdfreader.pdfium.util.Size;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class PdfiumCore {
    /**
     * Static, so every PdfiumCore instance shares it. The monitor is reentrant, so a locked method
     * such as getAnnotColor can call another locked method (getAnnotType) without deadlocking.
     */
    public static final Object lock = new Object();
    public static Field descriptorField;
    /**
     * Screen density captured once in the constructor. Page sizing, pixel dimensions and rendering
     * all use this value.
     */
    public final int dpi;
    static {
        // Loads the native libraries in a fixed order that ends with the JNI library. A failure is
        // only logged, so the class still initializes and the constructor still runs.
        try {
            System.loadLibrary("c++");
            System.loadLibrary("c");
            System.loadLibrary("chrome_zlib");
            System.loadLibrary("icui18n.cr");
            System.loadLibrary("icuuc.cr");
            System.loadLibrary("pdfium.cr");
            System.loadLibrary("jniPdfium");
        } catch (UnsatisfiedLinkError e) {
            Log.e("PdfiumCore", "Native libraries failed to load - " + e);
        }
    }

    /**
     * Each private native* method forwards its arguments unchanged to the matching static
     * PdfiumNative method. The public methods below add the locking and the handle lookups.
     */
    private boolean nativeSetAnnotQuadPoints(long annot, int index, float startX, float startY, float endX, float endY) { return PdfiumNative.nativeSetAnnotQuadPoints(annot, index, startX, startY, endX, endY); }
    /**
     * Value type that nativeCharGetRect returns for one character's box on a text page.
     */
    public static class RectangleF {
        public float left;
        public float top;
        public float right;
        public float bottom;
    }
    private long nativeTextCountChars(long handle) { return PdfiumNative.nativeTextCountChars(handle); }
    private long nativeTextCharIndex(long handle, int x, int y) { return PdfiumNative.nativeTextCharIndex(handle, x, y); }
    private long nativeCreateComment(long pageHandle, int index) { return PdfiumNative.nativeCreateComment(pageHandle, index); }
    private boolean nativeDeleteAnnot(int index, long nPageHandle) { return PdfiumNative.nativeDeleteAnnot(index, nPageHandle); }
    private void nativeDeletePathByName(long nPageHandle, String name) { PdfiumNative.nativeDeletePathByName(nPageHandle, name); }
    private void nativeSetAp(long handle, String newAp) { PdfiumNative.nativeSetAp(handle, newAp); }
    private boolean nativeSetAnnotColor(long handle, int r, int g, int b, int transparency) { return PdfiumNative.nativeSetAnnotColor(handle, r, g, b, transparency); }
    private boolean nativeSetAnnotCreationTime(long handle, String creationTime) { return PdfiumNative.nativeSetAnnotCreationTime(handle, creationTime); }
    private boolean nativeSetAnnotCreator(long handle, String creator) { return PdfiumNative.nativeSetAnnotCreator(handle, creator); }
    private boolean nativeSetAnnotName(long handle, String name) { return PdfiumNative.nativeSetAnnotName(handle, name); }
    private boolean nativeSetAnnotText(long handle, String text) { return PdfiumNative.nativeSetAnnotText(handle, text); }
    private long nativeGetAnnotCount(long pageHandle) { return PdfiumNative.nativeGetAnnotCount(pageHandle); }
    private long nativeCreateFreeDraw(long pageHandle,float x,float y,float pageLength,int xColor, int yColor, int zColor, int strokeAlpha, String pathStrWH, float w, float h) { return PdfiumNative.nativeCreateFreeDraw(pageHandle, x, y, pageLength, xColor, yColor, zColor, strokeAlpha, pathStrWH, w, h); }
    private boolean nativeCommitPageChanges(long nPageHandle) { return PdfiumNative.nativeCommitPageChanges(nPageHandle); }
    private long nativeGetFreeDrawAnnotColor(long annotHandle) { return PdfiumNative.nativeGetFreeDrawAnnotColor(annotHandle); }
    private boolean nativeSaveDoc(long docHandle,String path) { return PdfiumNative.nativeSaveDoc(docHandle, path); }
    private String nativeGetAnnotCreationTime(long annotHandle) { return PdfiumNative.nativeGetAnnotCreationTime(annotHandle); }
    private String nativeGetAnnotCreator(long annotHandle) { return PdfiumNative.nativeGetAnnotCreator(annotHandle); }
    private long nativeAddPath(long pageHandle, float x, float y, float pWidth, int xColor, int yColor, int zColor, String points, float strokeWidth) { return PdfiumNative.nativeAddPath(pageHandle, x, y, pWidth, xColor, yColor, zColor, points, strokeWidth); }
    private long nativeAddImage(long docHandle,int fd, long pageHandle, float startX, float startY, float endX,float endY, int index, String imageFile, int imageType) { return PdfiumNative.nativeAddImage(docHandle, fd, pageHandle, startX, startY, endX, endY, index, imageFile, imageType); }
    private long nativeGetAnnotColor(long annotHandle) { return PdfiumNative.nativeGetAnnotColor(annotHandle); }
    private RectF nativeGetAnnotRect(long annotHandle) { return PdfiumNative.nativeGetAnnotRect(annotHandle); }
    private boolean nativeSetAnnotRect(long annotHandle, float startX, float startY, float endX,float endY) { return PdfiumNative.nativeSetAnnotRect(annotHandle, startX, startY, endX, endY); }
    private boolean nativeAppendAnnotQuadPoints(long annotHandle, float startX, float startY, float endX,float endY) { return PdfiumNative.nativeAppendAnnotQuadPoints(annotHandle, startX, startY, endX, endY); }
    private String nativeGetAnnotText(long annotHandle) { return PdfiumNative.nativeGetAnnotText(annotHandle); }
    private int nativeGetAnnotType(long annotHandle) { return PdfiumNative.nativeGetAnnotType(annotHandle); }
    private int nativeGetAnnotIndex(long annotHandle, long pageHandle) { return PdfiumNative.nativeGetAnnotIndex(annotHandle, pageHandle); }
    private String nativeGetAnnotFreeDrawPath(long annotHandle) { return PdfiumNative.nativeGetAnnotFreeDrawPath(annotHandle); }
    private long nativeGetAnnot(long pageHandle, int annotIndex) { return PdfiumNative.nativeGetAnnot(pageHandle, annotIndex); }
    private void nativeSetPathName(long annotHandle,long docHandle, String name) { PdfiumNative.nativeSetPathName(annotHandle, docHandle, name); }
    private int nativeGetAnnotFreeDrawWidth(long annot) { return PdfiumNative.nativeGetAnnotFreeDrawWidth(annot); }
    private int nativeGetAnnotByName(long pageHandle, String name) { return PdfiumNative.nativeGetAnnotByName(pageHandle, name); }
    private String nativeGetAnnotName(long annot) { return PdfiumNative.nativeGetAnnotName(annot); }
    private String nativeGetAnnotAp(long pageHandle) { return PdfiumNative.nativeGetAnnotAp(pageHandle); }
    private void nativeCloseAnnot(long pageHandle) { PdfiumNative.nativeCloseAnnot(pageHandle); }
    private int nativeGetAnnotQuadPointsCount(long handle) { return PdfiumNative.nativeGetAnnotQuadPointsCount(handle); }

    /**
     * Takes the raw int descriptor, which openDocument obtains through getFileDescriptorInt.
     */
    private long nativeOpenDocument(int fd, String password) { return PdfiumNative.nativeOpenDocument(fd, password); }

    private long nativeLoadPage(long docHandle, int pageIndex) { return PdfiumNative.nativeLoadPage(docHandle, pageIndex); }

    private long nativeTextLoadPage(long pagePtr) { return PdfiumNative.nativeTextLoadPage(pagePtr); }

    private void nativeTextClosePage(long textPtr) { PdfiumNative.nativeTextClosePage(textPtr); }

    private void nativeClosePage(long pagePtr) { PdfiumNative.nativeClosePage(pagePtr); }

    private void nativeCloseDocument(long docPtr) { PdfiumNative.nativeCloseDocument(docPtr); }

    private int nativeGetPageCount(long docPtr) { return PdfiumNative.nativeGetPageCount(docPtr); }

    private Size nativeGetPageSizeByIndex(long docPtr, int index, int dpi) { return PdfiumNative.nativeGetPageSizeByIndex(docPtr, index, dpi); }

    private void nativeRenderPageBitmap(long pagePtr, Bitmap bitmap, int dpi, int startX, int startY, int width, int height, boolean isDisplay) { PdfiumNative.nativeRenderPageBitmap(pagePtr, bitmap, dpi, startX, startY, width, height, isDisplay); }

    private String nativeGetDocumentMetaText(long docPtr, String tag) { return PdfiumNative.nativeGetDocumentMetaText(docPtr, tag); }

    /**
     * A null bookmarkPtr asks for the first top-level entry, as getBookmarks does. A null result
     * means there is no child.
     */
    private Long nativeGetFirstChildBookmark(long docPtr, Long bookmarkPtr) { return PdfiumNative.nativeGetFirstChildBookmark(docPtr, bookmarkPtr); }

    private Long nativeGetSiblingBookmark(long docPtr, long bookmarkPtr) { return PdfiumNative.nativeGetSiblingBookmark(docPtr, bookmarkPtr); }

    private String nativeGetBookmarkTitle(long bookmarkPtr) { return PdfiumNative.nativeGetBookmarkTitle(bookmarkPtr); }

    private long nativeGetBookmarkDestIndex(long docPtr, long bookmarkPtr) { return PdfiumNative.nativeGetBookmarkDestIndex(docPtr, bookmarkPtr); }

    private long[] nativeGetPageLinks(long pagePtr) { return PdfiumNative.nativeGetPageLinks(pagePtr); }

    private Integer nativeGetDestPageIndex(long docPtr, long linkPtr) { return PdfiumNative.nativeGetDestPageIndex(docPtr, linkPtr); }

    private String nativeGetLinkURI(long docPtr, long linkPtr) { return PdfiumNative.nativeGetLinkURI(docPtr, linkPtr); }

    private RectF nativeGetLinkRect(long linkPtr) { return PdfiumNative.nativeGetLinkRect(linkPtr); }

    private int nativeGetPageWidthPixel(long pagePtr, int dpi) { return PdfiumNative.nativeGetPageWidthPixel(pagePtr, dpi); }

    private int nativeGetPageHeightPixel(long pagePtr, int dpi) { return PdfiumNative.nativeGetPageHeightPixel(pagePtr, dpi); }

    private int nativeGetPageWidthPoint(long pagePtr) { return PdfiumNative.nativeGetPageWidthPoint(pagePtr); }

    private int nativeGetPageHeightPoint(long pagePtr) { return PdfiumNative.nativeGetPageHeightPoint(pagePtr); }

    private boolean nativeTextFindNext(long search_handle) { return PdfiumNative.nativeTextFindNext(search_handle); }
    private void nativeTextFindClose(long search_handle) { PdfiumNative.nativeTextFindClose(search_handle); }
    private long nativeTextFindStart(long textPtr, String findWhat, long outSpacePtr, int flags) { return PdfiumNative.nativeTextFindStart(textPtr, findWhat, outSpacePtr, flags); }
    private boolean nativeTextFindPrev(long search_handle) { return PdfiumNative.nativeTextFindPrev(search_handle); }
    private int nativeTextGetSchCount(long outSpacePtr) { return PdfiumNative.nativeTextGetSchCount(outSpacePtr); }
    private String nativeTextGetText(long textPtr, int start, int count) { return PdfiumNative.nativeTextGetText(textPtr, start, count); }
    private int nativeTextGetSchResultIndex(long outSpacePtr) { return PdfiumNative.nativeTextGetSchResultIndex(outSpacePtr); }
    private RectangleF nativeCharGetRect(long textPtr, int index) { return PdfiumNative.nativeCharGetRect(textPtr, index); }
    private Point nativeDeviceCoordsToPage(long pagePtr, int startX, int startY, int sizeX, int sizeY, int rotate, double pageX, double pageY) { return PdfiumNative.nativeDeviceCoordsToPage(pagePtr, startX, startY, sizeX, sizeY, rotate, pageX, pageY); }

    private Point nativePageCoordsToDevice(long pagePtr, int startX, int startY, int sizeX, int sizeY, int rotate, double pageX, double pageY) { return PdfiumNative.nativePageCoordsToDevice(pagePtr, startX, startY, sizeX, sizeY, rotate, pageX, pageY); }

    /**
     * Reads densityDpi once (for example 440 on a dense phone screen) before initializing the
     * native side with the context. A later density change is not picked up.
     */
    public PdfiumCore(Context ctx) {
        dpi = ctx.getResources().getDisplayMetrics().densityDpi;
        PdfiumNative.init(ctx);
    }

    /**
     * The descriptor's int, through ParcelFileDescriptor.getFd (the private field of
     * java.io.FileDescriptor is named differently on a JVM host).
     */
    public static int getFileDescriptorInt(ParcelFileDescriptor fileDescriptor) {
        return fileDescriptor.getFd();
    }

    /**
     * The returned PdfDocument takes ownership of fd, and closeDocument closes it. The handle
     * returned by the native open is stored without any check.
     */
    public final PdfDocument openDocument(ParcelFileDescriptor fd, String password) {
        PdfDocument doc = new PdfDocument();
        doc.descriptor = fd;
        synchronized (lock) {
            doc.docHandle = nativeOpenDocument(getFileDescriptorInt(fd), password);
        }
        return doc;
    }
    public final int getAnnotQuadPointsCount(long handle){
        int count = 0;
        synchronized (lock){
            count = nativeGetAnnotQuadPointsCount(handle);
        }
        return count;
    }
    public final void setAp(long handle,String newAp){
        synchronized (lock){
            nativeSetAp(handle, newAp);
        }
    }
    /**
     * Alpha is fixed at 255, so the colour written is always fully opaque. The handle moves from
     * last argument here to first argument in the native call.
     */
    public final boolean setAnnotColor(int r, int g, int b, long annotHandle) {
        boolean f = false;
        synchronized (lock){
            f = nativeSetAnnotColor(annotHandle, r, g, b, 255);
        }
        return f;
    }
    /**
     * Opens the page and its text first when no render has opened them yet (as findTextStart
     * does); any failure is caught and reported as 0 chars.
     */
    public final long countTextChars(PdfDocument pdf, int pageIndex){
        try {
            long count=0;
            // Each check loads its layer lazily. The page handle has to exist before loadTextPage
            // can unbox it, so the page check must come first.
            if (!pdf.pageHandles.containsKey(pageIndex)) {
                loadPage(pdf, pageIndex);
            }
            if (!pdf.textHandles.containsKey(pageIndex)) {
                loadTextPage(pdf, pageIndex);
            }
                long textPage = (Long) pdf.textHandles.get(pageIndex);
                count = nativeTextCountChars(textPage);
            return count;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Precondition: the page's text must already be loaded, through loadTextPage, countTextChars
     * or findTextStart. Otherwise unboxing the missing map entry throws NullPointerException.
     */
    public final long getTextCharIndex(PdfDocument pdf, int pageIndex, int x, int y){
        long index=0;
        long textPage = (Long) pdf.textHandles.get(pageIndex);
        index = nativeTextCharIndex(textPage, x, y);
        return index;
    }
    /**
     * Returns 0 when the page has not been loaded. Otherwise it returns the native handle of the
     * comment created at annoIndex.
     */
    public final long createComment(int pageIndex, int annoIndex, PdfDocument pdf){
        long handle=0;
        synchronized (lock) {
            Long pageHandle = (Long) pdf.pageHandles.get(pageIndex);
            if(pageHandle != null){
                handle = nativeCreateComment(pageHandle, annoIndex);
            }
        }
        return handle;
    }

    /**
     * The page must be loaded; a missing entry makes the unboxing throw NullPointerException. The
     * native success flag is discarded.
     */
    public final void deleteAnnot(int annotIndex, int pageIndex, PdfDocument pdf){
        synchronized (lock){
            nativeDeleteAnnot(annotIndex, (Long) pdf.pageHandles.get(pageIndex));
        }
    }

    /**
     * Does nothing when the page has not been loaded.
     */
    public final void deletePathByName(PdfDocument pdf, int pageIndex, String name){
        synchronized (lock){
            Long nPageHandle = (Long) pdf.pageHandles.get(pageIndex);
            if(nPageHandle != null){
                nativeDeletePathByName(nPageHandle, name);
            }
        }
    }

    /**
     * The type is read under the same lock, which is allowed because the lock is reentrant. Type
     * 15 is read through the free-draw colour call and every other type through the general one.
     * The packed colour value is returned as-is, and 0 in either case.
     */
    public final long getAnnotColor(long annotHandle){
        long color=0;
        synchronized (lock){
            if (getAnnotType(annotHandle) == 15) {
                color = nativeGetFreeDrawAnnotColor(annotHandle);
            }else{
                color = nativeGetAnnotColor(annotHandle);
            }
            if(color != 0){
                return color;
            }
        }
        return 0;
    }

    public final String getAnnotCreationTime(long annotHandle){
        String time = "";
        synchronized (lock){
            time = nativeGetAnnotCreationTime(annotHandle);
        }
        return time;
    }

    /**
     * Loads the page and its text on demand and starts a search with flags 0. Any exception,
     * including a failed load, yields 0. A nonzero handle is stepped with findNext and findPrev
     * and released with closeTextFind.
     */
    public final long findTextStart(PdfDocument pdf, int pageIndex, String findWhat){
        long search_handle;
        try {
            // These are the same map objects that PdfDocument holds, typed as the superclass.
            // Entries that loadPage and loadTextPage add below are therefore visible when the text
            // handle is read.
            SimpleArrayMap pageHandles = pdf.pageHandles;
            SimpleArrayMap textHandles = pdf.textHandles;
            if (!pageHandles.containsKey(pageIndex)) {
                loadPage(pdf, pageIndex);
            }
            if (!textHandles.containsKey(pageIndex)) {
                loadTextPage(pdf, pageIndex);
            }
            search_handle = nativeTextFindStart((Long) textHandles.get(pageIndex), findWhat, 0, 0);
        } catch (Exception e) {
            return 0;
        }
        return search_handle;
    }

    public final String getAnnotCreator(long annotHandle){
        String creator = "";
        creator = nativeGetAnnotCreator(annotHandle);
        return creator;
    }

    public final String getAnnotFreeDrawPath(long annotHandle){
        String path = "";
        synchronized (lock){
            path = nativeGetAnnotFreeDrawPath(annotHandle);
        }
        return path;
    }

    public final int getAnnotFreeDrawWidth(long annotHandle){
        int width = 0;
        synchronized (lock){
            width = nativeGetAnnotFreeDrawWidth(annotHandle);
        }
        return width;
    }

    /**
     * Unlike the other annotation setters, this one also passes the document handle to the native
     * call.
     */
    public final void setPathName(long annotHandle, PdfDocument pdf, String name){
        synchronized (lock){
            nativeSetPathName(annotHandle, pdf.docHandle, name);
        }
    }

    /**
     * Returns 0 when the page has not been loaded. Valid annotIndex values run from 0 to
     * getAnnotCount minus 1.
     */
    public final long getAnnot(int pageIndex, int annotIndex, PdfDocument pdf){
        long annot = 0;
        synchronized (lock){
            Long pageHandle = (Long) pdf.pageHandles.get(pageIndex);
            if(pageHandle != null){
                annot = nativeGetAnnot(pageHandle, annotIndex);
            }
        }
        return annot;
    }

    /**
     * The local named pageHandle holds the annotation's index on the page. It is 0 when the page
     * has not been loaded, which is the same value as the first annotation's index, so confirm the
     * page is loaded before trusting it.
     */
    public final int getAnnotIndex(PdfDocument pdf ,long annotHandle, int pageIndex){
        synchronized (lock){
            int pageHandle = 0;
            Long pdfpageHandle = (Long) pdf.pageHandles.get(pageIndex);
            if (pdfpageHandle != null){
                pageHandle = nativeGetAnnotIndex(annotHandle, pdfpageHandle);
            }
            return pageHandle;
        }

    }

    /**
     * Returns 0 when the page has not been loaded, the same value as a match at index 0. Otherwise
     * it returns the native result for the given name.
     */
    public final int getAnnotByName(PdfDocument pdf, int pageIndex, String name){
        int index = 0;
        Long nPageHandle = null;
        synchronized (lock){
            nPageHandle = (Long) pdf.pageHandles.get(pageIndex);
            if(nPageHandle != null){
                index = nativeGetAnnotByName(nPageHandle, name);
            }
        }
        return index;
    }

    public final String getAnnotName(long annotHandle){
        String name = "";
        synchronized (lock){
            name = nativeGetAnnotName(annotHandle);
        }
        return name;
    }

    public final String getAnnotAp(long handle){
        String ap = "";
        synchronized (lock){
            ap = nativeGetAnnotAp(handle);
        }
        return ap;
    }

    public final void closeAnnot(long pageHandle){
        nativeCloseAnnot(pageHandle);
    }

    public final String getAnnotText(long annotHandle){
        String text = "";
        synchronized (lock){
            text = nativeGetAnnotText(annotHandle);

            return text;
        }

    }

    /**
     * Called from getAnnotColor while the lock is already held.
     */
    public final int getAnnotType(long annotHandle){
        synchronized (lock){
            return nativeGetAnnotType(annotHandle);
        }

    }

    /**
     * Returns 0 for a page that has not been loaded. Callers can then iterate getAnnot(pageIndex,
     * i, pdf) for i from 0 to count minus 1.
     */
    public final long getAnnotCount(PdfDocument pdf, int pageIndex){
        long count = 0;
        synchronized (lock){
            Long pageHandle = (Long) pdf.pageHandles.get(pageIndex);
            if (pageHandle != null){
                count = nativeGetAnnotCount(pageHandle);
            }
            return count;
        }

    }

    /**
     * This setter and the three that follow each return the native success flag unchanged.
     */
    public final boolean setAnnotText(long annotHandle, String text){
        synchronized (lock){
            return nativeSetAnnotText(annotHandle, text);
        }
    }

    public final boolean setAnnotCreationTime(long annotHandle, String creationTime){
        synchronized (lock){
            return nativeSetAnnotCreationTime(annotHandle, creationTime);
        }
    }

    public final boolean setAnnotCreator(long annotHandle, String creator){
        synchronized (lock){
            return nativeSetAnnotCreator(annotHandle, creator);
        }
    }

    public final boolean setAnnotName(long handle, String name){
        synchronized (lock){
            return nativeSetAnnotName(handle, name);
        }
    }

    /**
     * Returns 0 when the page has not been loaded, otherwise the new annotation's native handle.
     * The final two native arguments are fixed at 1.0f.
     */
    public final long createFreeDraw(PdfDocument pdf, int pageIndex, float attr, float w, float h, int alpha, int r, int g, int b, String path){
        long handle=0;
        synchronized (lock) {
            Long pageHandle = (Long) pdf.pageHandles.get(pageIndex);
            if (pageHandle != null){
                handle = nativeCreateFreeDraw(pageHandle, attr, w, h, alpha, r, g, b, path, 1.0f, 1.0f);
            }
        }
        return handle;
    }

    /**
     * Returns false when the page has not been loaded, otherwise the native commit result for that
     * page's pending edits.
     */
    public final boolean commitChanges(PdfDocument pdf, int pageIndex){
        synchronized (lock){
            Long pageHandle = (Long) pdf.pageHandles.get(pageIndex);
            if(pageHandle != null){
                return nativeCommitPageChanges(pageHandle);
            }
            return false;
        }

    }

    /**
     * Adds a placed stroke object (a check, cross, box or line of the overlay; its callers hand it
     * the overlay's stroke string and colour channels) as a path: the strokes "x,y,x,y:..." are in
     * the overlay's y-up stroke space, scale page units per stroke unit, with (x, y) the object's
     * lower left corner on the page; lineWidth is the line width in page units. Returns the
     * annotation handle, or -1 when the page is not loaded or nothing was placed (no strokes).
     */
    public final long addFreeText(PdfDocument pdf, int pageIndex, float x, float y, float lineWidth, int red, int green, int blue, String strokes, float scale){
        synchronized (lock){
            Long nPageHandle = (Long) pdf.pageHandles.get(pageIndex);
            // A null, empty or whitespace-only stroke string skips the native call and yields -1,
            // as does a page that has not been loaded.
            if (nPageHandle != null && strokes != null && !strokes.trim().isEmpty()){
                StringBuilder points = new StringBuilder();
                // Each stroke's integer pairs become absolute page coordinates. For example,
                // x=100, y=200, scale=0.5 and strokes "0,0,10,20:5,5" give
                // "100.0,200.0,105.0,210.0,:102.5,202.5,:".
                for (String stroke : strokes.split(":")) {
                    String[] values = stroke.split(",");
                    // A trailing unpaired value is ignored. A non-integer token makes
                    // Integer.parseInt throw NumberFormatException, which propagates to the
                    // caller. An empty stroke contributes only its ':' separator.
                    for (int i = 0; i + 1 < values.length; i += 2) {
                        points.append(x + Integer.parseInt(values[i].trim()) * scale).append(',')
                                .append(y + Integer.parseInt(values[i + 1].trim()) * scale).append(',');
                    }
                    points.append(':');
                }
                // lineWidth is passed both as the width argument and as the stroke width. The call
                // goes straight to PdfiumNative, bypassing the private wrapper.
                return PdfiumNative.nativeAddPath(nPageHandle, x, y, lineWidth, red, green, blue, points.toString(), lineWidth);
            }
            return -1;
        }
    }

    /**
     * Reports failure by throwing IllegalStateException, so callers get no boolean to check.
     */
    public final void saveDoc(PdfDocument pdf,String path){
        synchronized (lock){
            if (!nativeSaveDoc(pdf.docHandle, path)) {
                throw new IllegalStateException("Unable to save the document to " + path);
            }
        }
    }

    /**
     * Steps the search started by findTextStart and returns false once there is no further match
     * in that direction.
     */
    public final boolean findNext(long handle){
        return nativeTextFindNext(handle);
    }

    public final boolean findPrev(long handle){
        return nativeTextFindPrev(handle);
    }

    public final void closeTextFind(long handle){
        nativeTextFindClose(handle);
    }

    /**
     * After a successful step, getSchCount and getSchResultIndex give the current match's
     * character count and starting character index. Those values fit the index and count
     * parameters of getText and getCharRect.
     */
    public final int getSchCount(long handle){
        return nativeTextGetSchCount(handle);
    }

    public final int getSchResultIndex(long handle){
        return nativeTextGetSchResultIndex(handle);
    }

    /**
     * Any exception, including the NullPointerException raised when the page's text has not been
     * loaded, is turned into an empty string.
     */
    public final String getText(PdfDocument pdf, int pageIndex, int index, int count){
        try {
            String text = nativeTextGetText((Long) pdf.textHandles.get(pageIndex), index, count);
            return text;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The page's text must already be loaded; a missing entry throws NullPointerException while
     * unboxing.
     */
    public final RectangleF getCharRect(int pageIndex, int index, PdfDocument pdf){
        long textPage = (Long) pdf.textHandles.get(pageIndex);
        RectangleF rect = nativeCharGetRect(textPage, index);
        return rect;
    }

    /**
     * Returns -1 when the page has not been loaded. Otherwise the image is placed in the given box
     * using the int form of the supplied descriptor, and the native result is returned.
     */
    public final long addImage(PdfDocument pdf, ParcelFileDescriptor fd,int pageIndex, float startX, float startY, float endX, float endY, int index, String imageFile, int imageType){
        synchronized (lock){
            Long nPageHandle = (Long) pdf.pageHandles.get(pageIndex);
            if (nPageHandle != null){
                long[] pageHandle = new long[pdf.pageHandles.size()];
                long imageNum = nativeAddImage(pdf.docHandle, getFileDescriptorInt(fd), nPageHandle, startX, startY, endX, endY, index, imageFile, imageType);
                return imageNum;

            }
            return -1;

        }

    }

    /**
     * Returns -1 when the page has not been loaded. points is passed to the native side unchanged,
     * unlike addFreeText, which builds it from offsets.
     */
    public final long addPath(PdfDocument pdf, int pageIndex, float startX, float startY, float endX, int xColor, int yColor, int zColor, String points, float strokeWidth){
        synchronized (lock){
            Long nPageHandle = (Long) pdf.pageHandles.get(pageIndex);
            if(nPageHandle != null) {
                return nativeAddPath(nPageHandle, startX, startY, endX, xColor, yColor, zColor, points, strokeWidth);
            }
            return -1;
        }
    }

    /**
     * A null rectangle from the native side is passed through as null.
     */
    public final RectF getAnnotRect(long annotHandle){
        RectF rect;
        synchronized (lock){
            rect = nativeGetAnnotRect(annotHandle);
            if (rect == null){
                return null;
            }
        }
        return rect;
    }

    public final boolean setAnnotRect(long annotHandle, float startX, float startY, float endX, float endY){
        boolean f = false;
        synchronized (lock){
            f = nativeSetAnnotRect(annotHandle, startX, startY, endX, endY);
        }
        return f;
    }

    /**
     * Adds another set of quad points. setAnnotQuadPoints below instead always writes the set at
     * index 0.
     */
    public final boolean appendAnnotQuadPoints(long annotHandle, float startX, float startY, float endX, float endY){
        boolean f = false;
        synchronized (lock){
            f = nativeAppendAnnotQuadPoints(annotHandle, startX, startY, endX, endY);
        }
        return f;
    }

    public final boolean setAnnotQuadPoints(long annotHandle, float startX, float startY, float endX, float endY){
        boolean f = false;
        synchronized (lock){
            f = nativeSetAnnotQuadPoints(annotHandle, 0, startX, startY, endX, endY);
        }
        return f;
    }

    public final int getPageCount(PdfDocument doc) {
        synchronized (lock) {
            return nativeGetPageCount(doc.docHandle);
        }
    }

    /**
     * Works from the document handle and page index, so the page does not need to be loaded. Any
     * exception yields null.
     */
    public final Size getPageSize(PdfDocument doc, int index) {
        synchronized (lock) {
            Size size = null;
            try {
                size = nativeGetPageSizeByIndex(doc.docHandle, index, dpi);
            } catch (Exception e) {
            }
            return size;
        }
    }

    /**
     * Callers check containsKey before calling this. A second load of the same index replaces the
     * stored handle in the map.
     */
    public final void loadPage(PdfDocument doc, int index) {
        synchronized (lock) {
            long pagePtr = nativeLoadPage(doc.docHandle, index);
            doc.pageHandles.put(index, pagePtr);
        }
    }

    /**
     * Precondition: loadPage must have run for this index, otherwise unboxing the missing page
     * handle throws NullPointerException.
     */
    public final void loadTextPage(PdfDocument doc, int index) {
        synchronized (lock) {
            long textPagePtr = nativeTextLoadPage((Long) doc.pageHandles.get(index));
            doc.textHandles.put(index, textPagePtr);
        }
    }

    /**
     * Renders the page into bitmap at this instance's dpi, with the given offset and draw size.
     * renderAnnot is forwarded as the native display flag. An unloaded page or a native exception
     * is only logged, leaving the bitmap as it was.
     */
    public final void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int index, int startX, int startY, int drawSizeHor, int drawSizeVer, boolean renderAnnot) {
        synchronized (lock) {
            try {
                long pagehandle = (Long) doc.pageHandles.get(index);
                nativeRenderPageBitmap(pagehandle, bitmap, dpi, startX, startY, drawSizeHor, drawSizeVer, renderAnnot);
            } catch (NullPointerException e) {
                Log.e("PdfiumCore", "mContext may be null");
            } catch (Exception e) {
                Log.e("PdfiumCore", "Exception throw from native");
            }
        }
    }

    /**
     * Text pages are closed before their pages, and pages before the document, because each text
     * handle was created from a page handle. The descriptor is closed last, after the native
     * document is released.
     */
    public final void closeDocument(PdfDocument doc) {
        synchronized (lock) {
            for (Object index : doc.textHandles.keySet()) {
                nativeTextClosePage((Long) doc.textHandles.get(index));
            }
            doc.textHandles.clear();
            for (Object index : doc.pageHandles.keySet()) {
                nativeClosePage((Long) doc.pageHandles.get(index));
            }
            doc.pageHandles.clear();
            nativeCloseDocument(doc.docHandle);
            // Setting the field to null means a repeated close skips the descriptor. An
            // IOException on close is ignored.
            if (doc.descriptor != null) {
                try {
                    doc.descriptor.close();
                } catch (IOException ignored) {
                }
                doc.descriptor = null;
            }
        }
    }

    /**
     * Reads the standard document-information keys one at a time. Whatever the native call returns
     * for a missing key is stored as-is.
     */
    public final DocumentMeta getDocumentMeta(PdfDocument pdf) {
        synchronized (lock) {
            DocumentMeta meta = new DocumentMeta();
            meta.title = nativeGetDocumentMetaText(pdf.docHandle, "Title");
            meta.author = nativeGetDocumentMetaText(pdf.docHandle, "Author");
            meta.subject = nativeGetDocumentMetaText(pdf.docHandle, "Subject");
            meta.keywords = nativeGetDocumentMetaText(pdf.docHandle, "Keywords");
            meta.creator = nativeGetDocumentMetaText(pdf.docHandle, "Creator");
            meta.producer = nativeGetDocumentMetaText(pdf.docHandle, "Producer");
            meta.creationDate = nativeGetDocumentMetaText(pdf.docHandle, "CreationDate");
            meta.modDate = nativeGetDocumentMetaText(pdf.docHandle, "ModDate");
            return meta;
        }
    }

    public final ArrayList<Bookmark> getBookmarks(PdfDocument pdf) {
        synchronized (lock) {
            ArrayList<Bookmark> bookmarks = new ArrayList<>();
            // A null parent requests the first top-level entry. No outline means an empty list.
            Long topLevel = nativeGetFirstChildBookmark(pdf.docHandle, null);
            if (topLevel != null) {
                collectBookmarks(bookmarks, pdf, topLevel);
            }
            return bookmarks;
        }
    }

    /**
     * Walks the outline depth-first. Each entry is added to volume, its first child is recursed
     * into its own children list, and its next sibling is recursed into the same volume. For A
     * (children A1, A2) followed by B, volume is [A, B] and A.children is [A1, A2]. Recursion
     * depth grows with sibling count as well as nesting. getBookmarks calls this while holding the
     * lock.
     */
    public final void collectBookmarks(ArrayList<Bookmark> volume, PdfDocument pdf, long bookmarkPtr) {
        Bookmark bookmark = new Bookmark(bookmarkPtr);
        ArrayList<Bookmark> children = new ArrayList<>();

        bookmark.title = nativeGetBookmarkTitle(bookmarkPtr);
        bookmark.pageIdx = nativeGetBookmarkDestIndex(pdf.docHandle, bookmarkPtr);
        bookmark.children = children;
        volume.add(bookmark);

        Long child = nativeGetFirstChildBookmark(pdf.docHandle, bookmarkPtr);
        if (child != null) {
            collectBookmarks(children, pdf, child);
        }
        Long sibling = nativeGetSiblingBookmark(pdf.docHandle, bookmarkPtr);
        if (sibling != null) {
            collectBookmarks(volume, pdf, sibling);
        }


    }

    /**
     * Returns an empty list when the page has not been loaded.
     */
    public final ArrayList<LinkInfo> getPageLinks(PdfDocument pdf, int index) {
        synchronized (lock) {
            ArrayList<LinkInfo> links = new ArrayList<>();
            Long pagePtr = (Long) pdf.pageHandles.get(index);
            if (pagePtr != null) {
                long[] linkIds = nativeGetPageLinks(pagePtr);
                for (long linkId : linkIds) {
                    Integer targetPage = nativeGetDestPageIndex(pdf.docHandle, linkId);
                    String uri = nativeGetLinkURI(pdf.docHandle, linkId);
                    RectF rect = nativeGetLinkRect(linkId);

                    // Keeps a link only when it has a rectangle and at least one of a destination
                    // page or a URI. The other field may stay null.
                    if (rect != null && (targetPage != null || uri != null)) {
                        LinkInfo link = new LinkInfo();
                        link.rect = rect;
                        link.destPageIndex = targetPage;
                        link.uri = uri;
                        links.add(link);
                    }
                }
            }
            return links;
        }
    }

    /**
     * Always measures page 0 at this instance's dpi. It returns 0 unless page 0 has been loaded.
     */
    public final int getPageWidthPixel(PdfDocument doc) {
        synchronized (lock) {
            int width = 0;
            Long pagePtr = (Long) doc.pageHandles.get(0);
            if (pagePtr != null) {
                width = nativeGetPageWidthPixel(pagePtr, dpi);
            }
            return width;
        }
    }

    public final int getPageHeightPixel(PdfDocument doc) {
        synchronized (lock) {
            int height = 0;
            Long pagePtr = (Long) doc.pageHandles.get(0);
            if (pagePtr != null) {
                height = nativeGetPageHeightPixel(pagePtr, dpi);
            }
            return height;
        }
    }

    /**
     * Size in page points, not pixels, so dpi is not used. Returns 0 when the page has not been
     * loaded.
     */
    public final int getPageWidthPoint(PdfDocument doc, int index) {
        synchronized (lock) {
            int width = 0;
            Long pagePtr = (Long) doc.pageHandles.get(index);
            if (pagePtr != null) {
                width = nativeGetPageWidthPoint(pagePtr);
            }
            return width;
        }
    }

    public final int getPageHeightPoint(PdfDocument doc, int index) {
        synchronized (lock) {
            int height = 0;
            Long pagePtr = (Long) doc.pageHandles.get(index);
            if (pagePtr != null) {
                height = nativeGetPageHeightPoint(pagePtr);
            }
            return height;
        }
    }

    /**
     * Rotation is fixed at 0. The page must be loaded, otherwise unboxing its handle throws
     * NullPointerException.
     */
    public final Point pageCoordsToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY, double pageX, double pageY) {
        return nativePageCoordsToDevice((Long) doc.pageHandles.get(pageIndex), startX, startY, sizeX, sizeY, 0, pageX, pageY);
    }

    /**
     * Rotation is fixed at 0. A null document or an unloaded page returns Point(startX, startY)
     * instead of a converted coordinate.
     */
    public final Point deviceCoordsToPage(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY, double pageX, double pageY) {
        if (doc != null) {
            SimpleArrayMap pageHandles = doc.pageHandles;
            if (pageHandles.get(pageIndex) != null) {
                return nativeDeviceCoordsToPage((Long) pageHandles.get(pageIndex), startX, startY, sizeX, sizeY, 0, pageX, pageY);
            }
        }
        Log.e("----1010----", "1111");
        return new Point(startX, startY);
    }


}
