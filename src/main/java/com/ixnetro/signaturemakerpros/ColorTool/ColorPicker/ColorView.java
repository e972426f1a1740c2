/*
 * A FrameLayout colour picker that inflates the color_dialog layout, builds a palette for a
 * horizontal RecyclerView and fills a row of shade panels for one base colour. The constructor
 * does all setup in order: it copies the palette, makes sure the initial colour and black are in
 * it, fills or hides the shade row, and then hands the palette and the index of the initial colour
 * to ColorListAdapter. shadeColor computes each shade from a base colour. populateShades either
 * builds the panels on first use or recolours the existing ones. The hex entry views are hidden.
 */
package com.ixnetro.signaturemakerpros.ColorTool.ColorPicker;

import app.color.ColorListAdapter;
import palette.UiRunnable;

import app.support.MultiTypeDispatcher;

import colorpicker.ColorChangeListener;
import colorpicker.ColorLongClickListener;
import colorpicker.ColorClickListener;
import colorpicker.ColorSource;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.R;

import java.util.Arrays;

public class ColorView extends FrameLayout implements ColorSource, TextWatcher {
  /**
   * Twenty opaque colours used when no palette has been set; none of them is opaque black, so the
   * constructor adds black to them.
   */
  public static final int[] DEFAULT_COLORS = {
    0xFFF44336,
    0xFFFD0808,
    0xFFE91E63,
    0xFFFF2C93,
    0xFF9C27B0,
    0xFF673AB7,
    0xFF3F51B5,
    0xFF2196F3,
    0xFF03A9F4,
    0xFF00BCD4,
    0xFF009688,
    0xFF4CAF50,
    0xFF8BC34A,
    0xFFCDDC39,
    0xFFFFEB3B,
    0xFFFFC107,
    0xFFFF9800,
    0xFF795548,
    0xFF607D8B,
    0xFF9E9E9E};

  /**
   * Set to true in the constructor; it decides whether the shade row is filled or hidden.
   */
  public final boolean showShades;
  public final ColorListAdapter adapter;
  public final LinearLayout panelContainer;

  public ColorChangeListener listener;
  /**
   * After construction this holds the final palette, including any colours the constructor added.
   */
  public int[] palette;
  public int selectedColor = Color.BLACK;
  /**
   * Field initializers run before the constructor body, so the constructor always sees Color.BLACK
   * here and builds the palette around black.
   */
  public int initialColor = Color.BLACK;

  public ColorView(final Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    showShades = true;

    View view = inflate(getContext(), R.layout.color_dialog, null);

    panelContainer = view.findViewById(R.id.shades_layout);
    final SeekBar alphaSeekBar = view.findViewById(R.id.alpha_seekbar);
    final TextView alphaTextView = view.findViewById(R.id.alpha_text_view);
    RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

    int[] paletteFinal;
    boolean devColors = false;
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

    // alpha is 0xFF here because initialColor is opaque black, so the alpha loop below leaves the
    // copy unchanged; a translucent initialColor would give every palette entry that same alpha.
    int alpha = Color.alpha(initialColor);
    // palette is still null during construction, so DEFAULT_COLORS is used and devColors is set.
    if (palette == null) {
      palette = DEFAULT_COLORS;
      devColors = true;
    }
    int[] paletteFromXml;
    // Working on a copy means the alpha rewrite never changes DEFAULT_COLORS itself, which palette
    // may point at.
    paletteFromXml = Arrays.copyOf(palette, palette.length);
    if (alpha != 0xFF) {
      for (int i = 0; i < paletteFromXml.length; i++) {
        paletteFromXml[i] = Color.argb(alpha, Color.red(paletteFromXml[i]), Color.green(paletteFromXml[i]), Color.blue(paletteFromXml[i]));
      }
    }
    // Prepend initialColor if it is missing, so the adapter can find it. With the 20 defaults and
    // black, black is missing, and the list grows to 21 entries with black at index 0.
    boolean contains = false;
    int[] tempPalette = paletteFromXml;
    int colorToAdd = initialColor;
    for (int color : tempPalette) {
      if (color == colorToAdd) {
        contains = true;
        break;
      }
    }
    paletteFinal = paletteFromXml;
    if (!contains) {
      int[] newArray = new int[tempPalette.length + 1];
      newArray[0] = colorToAdd;
      System.arraycopy(tempPalette, 0, newArray, 1, tempPalette.length);
      paletteFinal = newArray;
    }
    // Then make sure opaque black is present; in the case above it already is, so nothing is
    // added.
    contains = false;
    tempPalette = paletteFinal;
    colorToAdd = Color.BLACK;
    for (int color : tempPalette) {
      if (color == colorToAdd) {
        contains = true;
        break;
      }
    }
    if (!contains) {
      int[] newArray = new int[tempPalette.length + 1];
      newArray[0] = colorToAdd;
      System.arraycopy(tempPalette, 0, newArray, 1, tempPalette.length);
      paletteFinal = newArray;
    }
    // Only for the default palette at exactly 19 entries: append black at the current alpha at the
    // end rather than the front.
    if (devColors && paletteFinal.length == 19) {
      contains = false;
      tempPalette = paletteFinal;
      colorToAdd = Color.argb(alpha, 0, 0, 0);
      for (int color : tempPalette) {
        if (color == colorToAdd) {
          contains = true;
          break;
        }
      }
      if (!contains) {
        int[] newArray = new int[tempPalette.length + 1];
        newArray[tempPalette.length] = colorToAdd;
        System.arraycopy(tempPalette, 0, newArray, 0, tempPalette.length);
        paletteFinal = newArray;
      }
    }
    palette = paletteFinal;
    if (showShades) {
      populateShades(initialColor);
    } else {
      panelContainer.setVisibility(View.GONE);
      view.findViewById(R.id.divider).setVisibility(View.GONE);
    }

    MultiTypeDispatcher typeDispatcher = new MultiTypeDispatcher(this, 19);
    // This is a position, not a colour: the index of initialColor in the final palette (0 in the
    // traced case) or NO_POSITION. It shadows the field of the same name.
    int selectedColor = getSelectedItemPosition();
    adapter = new ColorListAdapter(typeDispatcher, palette, selectedColor);
    recyclerView.setAdapter(adapter);

    view.findViewById(R.id.hex_div_text_view).setVisibility(GONE);
    view.findViewById(R.id.hex_edit_text).setVisibility(GONE);
    addView(view);
  }

  /**
   * A linear scan that returns the first index whose entry equals initialColor exactly, alpha
   * included, or NO_POSITION (-1) if none matches.
   */
  private int getSelectedItemPosition() {
    for (int i = 0; i < palette.length; i++) {
      if (palette[i] == initialColor) return i;
    }
    return RecyclerView.NO_POSITION;
  }

  private void setHex(int color) {
    String.format("%06X", (0xFFFFFF & color));
    // Hex input is not available in this view.
    throw null;
  }

  /**
   * Moves each RGB channel toward white for a positive percent, or toward black for a negative
   * one, by that fraction of the remaining distance, and keeps the alpha. Example: R=128 at 0.5
   * gives round(127*0.5)+128 = 192; at -0.5 it gives round(-128*0.5)+128 = 64.
   */
  public static int shadeColor(@ColorInt int color, double percent) {
    // Formatting to six hex digits and parsing back leaves only the 24 RGB bits in f, so the
    // shifts below yield channels in 0..255.
    String hex = String.format("#%06X", (0xFFFFFF & color));
    long f = Long.parseLong(hex.substring(1), 16);
    double t = percent < 0 ? 0 : 255.0;
    double p = percent < 0 ? percent * -1 : percent;
    long R = f >> 16;
    long G = f >> 8 & 0x00FF;
    long B = f & 0x0000FF;
    int aa = Color.alpha(color);
    return Color.argb(aa, (int) (Math.round((t - R) * p) + R), (int) (Math.round((t - G) * p) + G), (int) (Math.round((t - B) * p) + B));
  }

  /**
   * There are 13 shades: transparent, five lighter and seven darker. The first call inflates one
   * panel per shade. Later calls recolour the existing children by index, so the container must
   * hold no more than 13 FrameLayout children, each with a color_panel_view and an image_view.
   */
  public final void populateShades(@ColorInt int color) {
    int[] shades = {
      Color.TRANSPARENT,
      shadeColor(color, 0.9),
      shadeColor(color, 0.7),
      shadeColor(color, 0.5),
      shadeColor(color, 0.333),
      shadeColor(color, 0.166),
      shadeColor(color, -0.125),
      shadeColor(color, -0.25),
      shadeColor(color, -0.375),
      shadeColor(color, -0.5),
      shadeColor(color, -0.675),
      shadeColor(color, -0.7),
      shadeColor(color, -0.775)
    };
    // An empty container means first use, so panels and their listeners are created once here and
    // reused on later calls.
    if (panelContainer.getChildCount() == 0) {
      for (int mShade : shades) {
        View view = inflate(getContext(), R.layout.item_color_panel, null);
        ColorPanelView panelView = view.findViewById(R.id.color_panel_view);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) panelView.getLayoutParams();
        // Zero side margins place the panels edge to edge.
        layoutParams.rightMargin = 0;
        layoutParams.leftMargin = 0;
        panelView.setLayoutParams(layoutParams);
        panelView.setColor(mShade);
        panelContainer.addView(view);
        panelView.post(new UiRunnable(panelView, mShade, 4));
        panelView.setOnClickListener(new ColorClickListener(this, panelView));
        panelView.setOnLongClickListener(new ColorLongClickListener(panelView, 1));
      }
    } else {
      for (int i = 0; i < panelContainer.getChildCount(); i++) {
        FrameLayout layout = (FrameLayout) panelContainer.getChildAt(i);
        ColorPanelView panelView = layout.findViewById(R.id.color_panel_view);
        panelView.setColor(shades[i]);
        // Clears the tag and the image left on each panel from the previous base colour.
        panelView.setTag(false);
        ImageView imageView = layout.findViewById(R.id.image_view);
        imageView.setImageDrawable(null);
      }
    }
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    // Hex input is not available in this view.
    throw null;
  }

  public int getSelectedColor() {
    return selectedColor;
  }

  public void setColorViewListener(ColorChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
  }
}
