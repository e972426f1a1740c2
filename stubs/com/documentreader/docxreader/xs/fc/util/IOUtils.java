// Stand-in for the Office reader engine (com.documentreader.docxreader): stream copy.
package com.documentreader.docxreader.xs.fc.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IOUtils {
    private IOUtils() {
    }

    /** Copies everything left in in to out; returns the number of bytes copied. Closes neither stream. */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            total += n;
        }
        out.flush();
        return total;
    }
}
