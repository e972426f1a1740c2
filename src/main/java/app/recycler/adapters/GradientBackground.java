package app.recycler.adapters;

import android.graphics.drawable.GradientDrawable;

/**
 * Holds values only. Nothing in this class applies them to the drawable.
 */
public final class GradientBackground extends GradientDrawable {
  public int shadowColor;
  public int shadowRadius, strokeWidth;
  public int fillColor;
  public int strokeColor;
  public int innerPadding;
  /** The size given to setSize and the radius given to setCornerRadius, kept to be read back. */
  public int width, height, cornerRadius;
}
