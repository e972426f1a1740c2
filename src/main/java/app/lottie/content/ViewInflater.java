package app.lottie.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Small string builders shared by several screens. */
public final class ViewInflater {
    private ViewInflater() {
    }

    /** prefix + name + extension, e.g. ("Rot_", "report", ".pdf") gives "Rot_report.pdf". */
    public static String createFileName(String prefix, String name, String extension) {
        return prefix + name + extension;
    }

    /** Inflates layout with parent's context into root (attached or not), as a list row's holder needs it. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** A builder holding prefix + value + suffix, e.g. (3, "pos = ", ", size = ") gives "pos = 3, size = ". */
    public static StringBuilder builderOf(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
