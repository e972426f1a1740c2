package loader;

import android.util.Log;

import app.scanner.NativeLibraryLoader;

/** The library loader the quick scanner starts on a worker thread (TaskRunner kind 16), with its log line. */
public final class LibraryLoader extends NativeLibraryLoader {
    public final int mode;

    public LibraryLoader(int mode) {
        this.mode = mode;
    }

    public static void log(String format, Object... args) {
        Log.d("LibraryLoader", String.format(format, args));
    }
}
