/*
 * Receives style changes from a panel: text colour, the subscript, superscript and strikethrough
 * flags, and typeface.
 */
package app.pdf.toolbar;

import android.graphics.Typeface;

public interface StyleListener {


    public void onColorChanged(int color);

    public void onFlagsChanged(boolean subscript, boolean superscript, boolean strikethrough);

    public void onFontChanged(Typeface typeface);
}
