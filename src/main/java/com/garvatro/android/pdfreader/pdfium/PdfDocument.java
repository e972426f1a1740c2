package com.garvatro.android.pdfreader.pdfium;

import maps.SparseHandleMap;

import android.os.ParcelFileDescriptor;

public class PdfDocument {
    public long docHandle;
    public ParcelFileDescriptor descriptor;
    /**
     * Native page and text-page handles, keyed by page index.
     */
    public final SparseHandleMap pageHandles = new SparseHandleMap(0);
    public final SparseHandleMap textHandles = new SparseHandleMap(0);

}
