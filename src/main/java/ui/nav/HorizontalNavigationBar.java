/*
 * Lays out a navigation bar's item views side by side. onMeasure works out one width per child,
 * stores it in itemWidths and measures each visible child at exactly that width. onLayout then
 * places the visible children edge to edge at full height, mirrored for right-to-left layout.
 * Widths are either an even share capped at activeItemMaxWidth or, when translation is enabled in
 * a shifting label mode, a wider slot for the selected item with the rest shared among the others.
 */
package ui.nav;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.navigation.g_2;

import java.util.ArrayList;

import menu.ItemMenu;

/**
 * A custom horizontal navigation bar that adjusts the size and positioning of
 * menu items. Supports wider active items, RTL layout, and enabling/disabling
 * horizontal translation for menu items.
 */
public final class HorizontalNavigationBar extends g_2 {
    /**
     * Pixel sizes read once from dimension resources in the constructor; they bound the widths
     * that onMeasure hands out.
     */
    public final int activeItemMaxWidth;
    public final int activeItemMinWidth;
    public final int inactiveItemMaxWidth;
    public final int inactiveItemWidth;
    /**
     * One Integer width per child index, rebuilt on each measure; GONE children get 0, so indices
     * still line up with getChildAt.
     */
    public final ArrayList itemWidths;
    public boolean itemHorizontalTranslationEnabled;

    public HorizontalNavigationBar(Context context) {
        super(context);
        this.itemWidths = new ArrayList();
        // WRAP_CONTENT in both directions, centred (gravity 17) in the parent FrameLayout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        setLayoutParams(layoutParams);
        Resources resources = getResources();
        this.inactiveItemMaxWidth = resources.getDimensionPixelSize(2131166004);
        this.inactiveItemWidth = resources.getDimensionPixelSize(2131166005);
        this.activeItemMaxWidth = resources.getDimensionPixelSize(2131165998);
        this.activeItemMinWidth = resources.getDimensionPixelSize(2131165999);
    }


    @Override // android.view.ViewGroup
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        int childCount = getChildCount();
        int i5 = i3 - i;
        int i6 = i4 - i2;
        int i7 = 0;
        for (int i8 = 0; i8 < childCount; i8 = i8 + 1) {
            View childAt = getChildAt(i8);
            if (childAt.getVisibility() != 8) {
                // Example: children 100 and 120 px wide in a 300 px bar land at 0–100 and 100–220,
                // or with RTL layout (direction 1) at 200–300 and 80–200.
                if (getLayoutDirection() == 1) {
                    childAt.layout((i5 - i7) - childAt.getMeasuredWidth(), 0, i5 - i7, i6);
                } else {
                    childAt.layout(i7, 0, childAt.getMeasuredWidth() + i7, i6);
                }
                i7 += childAt.getMeasuredWidth();
            }
        }
    }


    @Override // android.view.ViewGroup, android.view.View
    public final void onMeasure(int i, int i2) {
        ItemMenu menu = getMenu();
        int size = View.MeasureSpec.getSize(i);
        int size2 = menu.getVisibleItems().size();
        int childCount = getChildCount();
        this.itemWidths.clear();
        int size3 = View.MeasureSpec.getSize(i2);
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(size3, 1073741824);
        int labelVisibilityMode = getLabelVisibilityMode();
        int i3 = activeItemMaxWidth;
        // Shifting branch: label mode -1 with more than three visible menu items, or label mode 0,
        // and translation enabled; otherwise the equal-share branch runs.
        if ((labelVisibilityMode == -1 ? size2 > 3 : labelVisibilityMode == 0) && itemHorizontalTranslationEnabled) {
            // the selected item gets its own width, the rest share what is left
            View childAt = getChildAt(getSelectedItemPosition());
            int i4 = activeItemMinWidth;
            if (childAt.getVisibility() != 8) {
                // Measuring AT_MOST activeItemMaxWidth lets the selected item report the width it
                // wants; the result is then raised to at least activeItemMinWidth.
                childAt.measure(View.MeasureSpec.makeMeasureSpec(i3, Integer.MIN_VALUE), makeMeasureSpec);
                i4 = Math.max(i4, childAt.getMeasuredWidth());
            }
            int i5 = size2 - (childAt.getVisibility() != 8 ? 1 : 0);
            // The selected width is also capped so each other item keeps inactiveItemWidth.
            // Example: 360 px, four visible items, inactiveItemWidth 56, activeItemMaxWidth 168,
            // selected wanting 120: min(192, 120) = 120, leaving 240, so each of the other three
            // gets min(80, inactiveItemMaxWidth).
            int min = Math.min((size - (inactiveItemWidth * i5)), Math.min(i4, i3));
            int i6 = size - min;
            int min2 = Math.min(i6 / (i5 == 0 ? 1 : i5), inactiveItemMaxWidth);
            // Pixels left over from the integer division and the inactiveItemMaxWidth cap go one
            // each to the first visible children in index order, the selected one included.
            int i7 = i6 - (i5 * min2);
            for (int i9 = 0; i9 < childCount; i9++) {
                int i10 = 0;
                if (getChildAt(i9).getVisibility() != 8) {
                    i10 = i9 == getSelectedItemPosition() ? min : min2;
                    if (i7 > 0) {
                        i10++;
                        i7--;
                    }
                }
                itemWidths.add(i10);
            }
        } else {
            // Example: 361 px over three items gives 120 each, below the cap, and the one spare
            // pixel goes to the first visible child. With zero visible items the divisor becomes
            // 1.
            int min3 = Math.min(size / (size2 == 0 ? 1 : size2), i3);
            int i11 = size - (min3 * size2);
            for (int i12 = 0; i12 < childCount; i12++) {
                int i13 = 0;
                if (getChildAt(i12).getVisibility() != 8) {
                    i13 = min3;
                    if (i11 > 0) {
                        i13 = min3 + 1;
                        i11--;
                    }
                }
                itemWidths.add(i13);
            }
        }
        int i14 = 0;
        for (int i15 = 0; i15 < childCount; i15++) {
            View childAt2 = getChildAt(i15);
            if (childAt2.getVisibility() != 8) {
                // Each visible child is measured EXACTLY (1073741824) at its stored width and the
                // offered height, and its layout params width is set to the result.
                childAt2.measure(View.MeasureSpec.makeMeasureSpec(((Integer) this.itemWidths.get(i15)).intValue(), 1073741824), makeMeasureSpec);
                childAt2.getLayoutParams().width = childAt2.getMeasuredWidth();
                i14 += childAt2.getMeasuredWidth();
            }
        }
        // The bar reports the sum of its child widths, which can be less than the width offered,
        // together with the offered height.
        setMeasuredDimension(i14, size3);
    }

    /**
     * Read only in onMeasure, so the change takes effect on the next measure pass; nothing here
     * requests a new layout.
     */
    public void setItemHorizontalTranslationEnabled(boolean z) {
        itemHorizontalTranslationEnabled = z;
    }
}
