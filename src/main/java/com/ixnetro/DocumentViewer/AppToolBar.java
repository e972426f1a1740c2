package com.ixnetro.DocumentViewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetro.signaturemakerpros.R;

/**
 * The document viewer's toolbar: a back arrow (hidden until a screen shows it), the title, and an action button
 * at the end.
 */
public class AppToolBar extends LinearLayout {
    public final AppButton actionButton;
    private final ImageView btnBackNav;
    private final TextView titleView;

    public AppToolBar(Context context) {
        this(context, null);
    }

    public AppToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        btnBackNav = new ImageView(context);
        btnBackNav.setImageResource(R.drawable.ic_back_arrow);
        btnBackNav.setContentDescription("Back");
        btnBackNav.setVisibility(View.GONE);
        addView(btnBackNav, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        actionButton = new AppButton(context);
        actionButton.setText("Share");
        addView(actionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
    }

    public View getBtnBackNav() {
        return btnBackNav;
    }

    public void setToolbarTitle(String title) {
        titleView.setText(title);
    }
}
