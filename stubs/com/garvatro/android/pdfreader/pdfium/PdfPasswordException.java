/* Stand-in for the pdfium fork's PdfPasswordException (not served): the document needs a password, or the one given
   is wrong. */
package com.garvatro.android.pdfreader.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException() {
        super();
    }

    public PdfPasswordException(String message) {
        super(message);
    }
}
