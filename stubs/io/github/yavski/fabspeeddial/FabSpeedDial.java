// Stand-in for fab-speed-dial (io.github.yavski:fab-speed-dial), which no registry here serves: a floating action
// button that opens its menu (the menu resource given by the app's "fabMenu" attribute) as a popup and reports the
// chosen item to its listener.
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabSpeedDial extends FrameLayout {
    private final FloatingActionButton button;
    private int menuRes;
    private SimpleMenuListenerAdapter listener;

    public FabSpeedDial(Context context) {
        this(context, null);
    }

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("fabMenu", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            menuRes = a.getResourceId(0, 0);
            a.recycle();
        }
        button = new FloatingActionButton(context);
        button.setContentDescription("Menu");
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        addView(button, params);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu();
            }
        });
    }

    public void setMenuListener(SimpleMenuListenerAdapter listener) {
        this.listener = listener;
    }

    public void setMenuResource(int menuRes) {
        this.menuRes = menuRes;
    }

    /** Shows the menu over the button; a chosen item goes to the listener. */
    public void openMenu() {
        if (menuRes == 0) {
            return;
        }
        PopupMenu popup = new PopupMenu(getContext(), button);
        popup.getMenuInflater().inflate(menuRes, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (listener != null) {
                    listener.onMenuItemClick(item);
                }
                return true;
            }
        });
        popup.show();
    }
}
