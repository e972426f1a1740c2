package app.recycler.adapters;

import android.graphics.Typeface;

/**
 * Text, color, typeface and style flags chosen in the text dialog.
 */
public final class StickerText {
  public final String text;
  public final int color;
  public final Typeface typeface;
  /**
   * Style flags start false and may be set after construction. Text, color and typeface are fixed.
   */
  public boolean underline, bold, italic, strikeThrough;

  public StickerText(String text, int color, Typeface typeface) {
    this.text = text;
    this.color = color;
    this.typeface = typeface;
  }
}
