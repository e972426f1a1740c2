package app.drawing;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import java.util.ArrayList;

/**
 * The ink stroke being drawn on a PDFView: path holds it in view pixels for the on-screen feedback,
 * points in page space for the annotation. The pen's colour and size come from the pen panel's
 * preferences (key String.valueOf(2131362867) for the ARGB colour, that key plus "_size" for the
 * size).
 */
public final class InkState {
    public int alpha;
    public int red;
    public int green;
    public int blue;
    public PDFView view;
    public Paint paint;
    public ArrayList paths;
    public int size;
    public Path path;
    public ArrayList points = new ArrayList();
    public int page;
    public int strokeWidth;

    /** Takes the pen colour from the preferences again (a panel changed it). */
    public void reloadPaint() {
        int color = PreferenceManager.getDefaultSharedPreferences(view.getContext()).getInt(String.valueOf(2131362867), Color.BLACK);
        alpha = Color.alpha(color);
        red = Color.red(color);
        green = Color.green(color);
        blue = Color.blue(color);
    }

    /** Takes the pen width from the preferences again (a panel changed it). */
    public void reloadStroke() {
        size = PreferenceManager.getDefaultSharedPreferences(view.getContext()).getInt("2131362867_size", 3);
        strokeWidth = size;
    }

    /** Starts a stroke on the page under the event with the pen's current settings. */
    public void begin(MotionEvent event) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(view.getContext());
        int color = prefs.getInt(String.valueOf(2131362867), Color.BLACK);
        alpha = Color.alpha(color);
        red = Color.red(color);
        green = Color.green(color);
        blue = Color.blue(color);
        size = prefs.getInt("2131362867_size", 3);
        strokeWidth = size;
        page = view.getPageUnderTouch(event);
        path = new Path();
        path.moveTo(event.getX(), event.getY());
        points = new ArrayList();
        paths.add(path);
    }
}
