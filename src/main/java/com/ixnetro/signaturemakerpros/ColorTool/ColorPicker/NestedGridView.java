/*
 * A GridView that measures itself tall enough to show all its rows instead of scrolling them.
 */
package com.ixnetro.signaturemakerpros.ColorTool.ColorPicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NestedGridView extends GridView {

  public NestedGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // An AT_MOST spec with a huge size lets the grid take its full content height; the shift keeps
    // the size out of the mode bits.
    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, expandSpec);
  }
}
