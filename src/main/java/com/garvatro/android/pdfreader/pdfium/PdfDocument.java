/*
 * Holds one open document's native handle, its file descriptor, and per-page native page and text
 * handles keyed by page index.
 */
package com.garvatro.android.pdfreader.pdfium;

import androidx.collection.ArrayMap;

import android.os.ParcelFileDescriptor;

public class PdfDocument {
    public long docHandle;
    public ParcelFileDescriptor descriptor;
    public final ArrayMap pageHandles = new ArrayMap(0);
    public final ArrayMap textHandles = new ArrayMap(0);

}
