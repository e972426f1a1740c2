package ui.text;

import badge.Indicator;
import popup.PopupState;
import ui.nav.NavContainer;
import android.content.res.Resources;
import android.graphics.Rect;
import android.widget.AutoCompleteTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.x1;

/**
 * LayoutChangeListener's library kinds, moved here verbatim and left out of the build: 0 me.grantland
 * AutofitTextView's AutofitHelper refit, 3 appcompat SearchView's drop-down sizing (SearchView's
 * adjustDropDownSizeAndPosition), 4 an unreachable throw, 5 material NavigationBarItemView's badge bounds, and the
 * default one a popup's screen position. Nothing in the app builds a LayoutChangeListener of these kinds.
 */
final class LayoutChangeListenerLibraryCopies {
    Object target;
    int kind;

    public final void onLayoutChange(android.view.View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int resolvedLayoutDirection;
        switch (this.kind) {
            case 0:
                ((AutofitHelper) this.target).autofit();
                return;
            case 3:
                SearchView searchView = (SearchView) this.target;
                AutoCompleteTextView autoCompleteTextView = searchView.u0;
                View view2 = searchView.C0;
                if (view2.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.w0.getPaddingLeft();
                    Rect rect = new Rect();
                    boolean rtlFlag = x1.a;
                    if (searchView.getLayoutDirection() == 1) {
                        resolvedLayoutDirection = 1;
                    } else {
                        resolvedLayoutDirection = 0;
                    }
                    int dimensionPixelSize = searchView.T0 ? resources.getDimensionPixelSize(2131165887) + resources.getDimensionPixelSize(2131165888) : 0;
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    autoCompleteTextView.setDropDownHorizontalOffset(resolvedLayoutDirection != 0 ? -rect.left : paddingLeft - (rect.left + dimensionPixelSize));
                    autoCompleteTextView.setDropDownWidth((view2.getWidth() + rect.left) + rect.right + dimensionPixelSize - paddingLeft);
                    return;
                }
                return;
            case 4:
                throw null;
            case 5:
                com.google.android.material.navigation.d_2 navItem = (NavContainer) this.target;
                View iconView = navItem.s0;
                if (iconView.getVisibility() == 0 && navItem.K0 != null) {
                    Indicator indicator = navItem.K0;
                    Rect rect2 = new Rect();
                    iconView.getDrawingRect(rect2);
                    indicator.setBounds(rect2);
                    indicator.attachTo(iconView, null);
                    return;
                }
                return;
            default:
                PopupState popupState = (PopupState) this.target;
                int[] iArr = new int[2];
                view.getLocationOnScreen(iArr);
                popupState.screenX = iArr[0];
                view.getWindowVisibleDisplayFrame(popupState.visibleFrame);
                return;
        }
    }
}
