package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

    /**
     * The corner editor's filters: the saved preference "filterType" is the filter strip button (1 to 9), the page
     * keeps the filter type. Button n applies type FILTER_OF_BUTTON[n - 1].
     */
    private static final int[] FILTER_OF_BUTTON = {1, 6, 9, 8, 2, 3, 4, 7, 5};

    /** The filter type the strip button (saved preference) stands for; an unknown button gives the original (1). */
    public static int filterTypeFromPreference(int button) {
        return button >= 1 && button <= FILTER_OF_BUTTON.length ? FILTER_OF_BUTTON[button - 1] : 1;
    }

    /** The same as filterTypeFromPreference. */
    public static int fromIndex(int button) {
        return filterTypeFromPreference(button);
    }

    /** The same as filterTypeFromPreference. */
    public static int toFilter(int button) {
        return filterTypeFromPreference(button);
    }

    /** The strip button of a filter type; an unknown type gives the first button. */
    public static int toIndex(int filterType) {
        for (int i = 0; i < FILTER_OF_BUTTON.length; i++) {
            if (FILTER_OF_BUTTON[i] == filterType) {
                return i + 1;
            }
        }
        return 1;
    }

    /** Sets label's text colour to the colour resource colorRes, e.g. a tab shown as picked or not. */
    public static void applyTextColor(Context context, int colorRes, TextView label) {
        label.setTextColor(context.getColor(colorRes));
    }
}
