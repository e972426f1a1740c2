package app.scanner;

import android.content.Context;

import app.errors.ScanException;

/**
 * Loads the quick scanner's native library (smart_cropper) before its crop screen opens, in the manner of ReLinker:
 * loadLibrary loads the library through the system loader and reports a library that cannot be found as a
 * ScanException. On this host no native library ships, so the load fails and the scanner stays open.
 */
public class NativeLibraryLoader {
    public final String libraryName = "smart_cropper";

    public void loadLibrary(Context context) {
        try {
            System.loadLibrary(libraryName);
        } catch (UnsatisfiedLinkError e) {
            throw new ScanException("Could not find '" + System.mapLibraryName(libraryName) + "'", e);
        }
    }
}
