package app.options;

import android.graphics.drawable.Drawable;

/** One tile of an options grid: its icon, its title and the two colours of its background gradient. */
public final class OptionItem {
    public Drawable icon;
    public String title;
    public String[] colors;
}
