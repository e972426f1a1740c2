/*
 * Shows a row of colour swatches for the text tool and stores the chosen colour in
 * SharedPreferences under String.valueOf(R.id.textSquareBtn). refreshEditor then makes the open
 * PDFViewActivity reload that value into its signature overlay and redraw.
 * ColorSwatchClickListener, OpacitySliderListener and FontSizeSliderListener all write through
 * preferences and call refreshEditor, and they share colors and selectedIndex with this class.
 * hide ignores its flags, and show toggles visibility instead of only showing.
 */
package app.pdf.toolbar;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;

import com.ixnetro.signaturemakerpros.pdfeditor.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

public final class ColorPanel implements ToolPanel, View.OnClickListener {

    /* ---------- palette data ---------- */
    @ColorInt
    public int[] colors;
    /**
     * Index of the checked swatch in both colors and the swatch row; a negative value means no
     * swatch is checked.
     */
    public int selectedIndex;

    /* ---------- models / helpers ---------- */
    public SharedPreferences preferences;
    public Handler handler;

    /* ---------- root view ---------- */
    public View rootView;

    @Override
    public void onClick(View v) {
    }

    /**
     * Selects a color by index (0-based).
     *
     * @param index The index of the color to select
     */
    public final void selectColor(int index) {
        // index must be valid for both the swatch row's children and colors; otherwise getChildAt
        // returns null or the array lookup throws.
        View rootView = this.rootView;

        // Clear previous selection
        if (selectedIndex >= 0) {
            ((ImageView) ((LinearLayout) rootView.findViewById(R.id.colorSwatchRow))
                    .getChildAt(selectedIndex))
                    .setImageResource(0);
        }

        // Select new color
        ((ImageView) ((LinearLayout) rootView.findViewById(R.id.colorSwatchRow))
                .getChildAt(index))
                .setImageResource(R.drawable.ic_check_small);

        selectedIndex = index;

        // Update preferences and refresh editor
        preferences.edit()
                .putInt(String.valueOf(R.id.textSquareBtn), colors[index])
                .apply();

        refreshEditor();
    }

    /**
     * Walks the context chain through getBaseContext until it leaves ContextWrapper. For any
     * PDFViewActivity found on the way, it reloads the overlay preferences, rebuilds the path and
     * invalidates the page view; if no such activity is found, nothing happens.
     */
    public final void refreshEditor() {
        for (Context ctx = rootView.getContext(); ctx instanceof ContextWrapper;
                ctx = ((ContextWrapper) ctx).getBaseContext()) {
            if (ctx instanceof PDFViewActivity) {
                PDFViewActivity activity = (PDFViewActivity) ctx;
                activity.pdfView.signatureOverlay.loadPreferences();
                activity.pdfView.signatureOverlay.refreshPath();
                activity.pdfView.invalidate();
            }
        }
    }


    @Override
    public final void hide(int flags) {
        View v = rootView;
        handler.removeCallbacksAndMessages(null);
        v.setVisibility(View.GONE);
    }

    /**
     * Toggles rather than only shows, so calling it while the panel is visible hides it; flags are
     * ignored here, as in hide.
     */
    @Override
    public final void show(int flags) {
        View v = rootView;

        if (v.getVisibility() == View.GONE) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }
}
