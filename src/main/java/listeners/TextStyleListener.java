package listeners;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import decoration.DecorationItem;

/**
 * Callbacks from the text style and template pickers to the screen that hosts them.
 */
public interface TextStyleListener {
    void onTextColorPicked(int color);

    void onTextColorReset();

    void onRequestProtect(int position);

    void onStyleChanged(boolean bold, boolean italic, boolean underline, int alignment);

    void onFontSelected(Typeface typeface, String name);

    void onItemClick(DecorationItem item);

    void onImageSelected(Bitmap bitmap);
}
