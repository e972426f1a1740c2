// Stand-in for OpenCV's Android-only org.opencv.android.OpenCVLoader: on this host the desktop build of OpenCV
// (org.openpnp:opencv) is used, and its native library is loaded from the jar.
package org.opencv.android;

public class OpenCVLoader {
    private static boolean loaded;

    /** Loads the native OpenCV library once; returns whether it is available. */
    public static synchronized boolean initLocal() {
        if (!loaded) {
            try {
                nu.pattern.OpenCV.loadLocally();
                loaded = true;
            } catch (Throwable t) {
                loaded = false;
            }
        }
        return loaded;
    }

    /** Same as {@link #initLocal()}. */
    public static boolean initDebug() {
        return initLocal();
    }
}
