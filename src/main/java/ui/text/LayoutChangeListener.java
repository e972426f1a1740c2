package ui.text;

import app.highlight.BasePopup;
import app.highlight.ShowListener;
import app.highlight.TextInputDialog;
import badge.Indicator;
import popup.PopupState;
import ui.nav.NavContainer;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.x1;

//um ouvinte de alterações de layout e reage executando ações específicas
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final Object target;
    public final int kind;

    public LayoutChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override //View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int resolvedLayoutDirection;
        switch (this.kind) {
            case 0:
                ((AutofitHelper) this.target).autofit();
                return;
            case 1:
                ShowListener showListener = (ShowListener) this.target;
                if (((TextInputDialog) showListener.target).mode != view.getWidth()) {
                    TextInputDialog textInputDialog = (TextInputDialog) showListener.target;
                    textInputDialog.mode = view.getWidth();
                    ((TextInputDialog) showListener.target).adjustWindowHeight(true);
                    return;
                }
                return;
            case 2:
                ShowListener showListener2 = (ShowListener) this.target;
                if (((BasePopup) showListener2.target).width != view.getWidth()) {
                    BasePopup basePopup = (BasePopup) showListener2.target;
                    basePopup.width = view.getWidth();
                    ((BasePopup) showListener2.target).relayout(true);
                    return;
                }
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
