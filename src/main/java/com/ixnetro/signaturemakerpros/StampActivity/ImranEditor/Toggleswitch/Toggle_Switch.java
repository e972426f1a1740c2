/*
 * Builds a row of two or three labeled toggles from styled attributes and tracks which one is
 * checked. The constructor reads colors, text size, width and labels from the attribute set,
 * inflates the container layout, and calls buildToggles only when both outer labels are present,
 * so every toggle starts painted unchecked. setCheckedTogglePosition then repaints all children
 * unchecked, paints the chosen one checked, hides the separators beside it and records the index.
 */
package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.Toggleswitch;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetro.signaturemakerpros.R;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

import holders.ToggleViewHolder;

import app.resources.AttrIds;

import toggles.BaseToggleSwitch;

public class Toggle_Switch extends BaseToggleSwitch {

    // index of the checked toggle
    public int checkedTogglePosition;

    // toggle switch's constructor
    public Toggle_Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without an attribute set no layout is inflated and no toggles are built.
        if (attrs == null) {
            return;
        }
        // Attributes are read by index from AttrIds.attrIdsM; the finally block recycles the array
        // on every path, including the early return when a label is missing.
        TypedArray arr = context.obtainStyledAttributes(attrs, AttrIds.attrIdsM,0,0);

        try {
            this.context = context;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            // The layout is attached to this view, which is what lets findViewById on the next
            // line find the toggle container.
            inflater.inflate(R.layout.toggle_container_layout, this, true);
            // getting linear layout for our defined Toggle container
            toggleSwitchesContainer = findViewById(R.id.toggle_container);
            // optional middle label
            String firstLabel = arr.getString(6);
            // label of the first toggle
            String secondLabel = arr.getString(7);
            // label of the last toggle
            String thirdLabel = arr.getString(8);


            // Each color falls back to a resource color when its attribute is unset.
            checkedBackgroundColor = arr.getColor(1, ContextCompat.getColor(context,R.color.toggle_primary_color));
            checkedTextColor = arr.getColor(2, ContextCompat.getColor(context, android.R.color.white));
            uncheckedBackgroundColor = arr.getColor(3, ContextCompat.getColor(context, 2131099882));
            uncheckedTextColor = arr.getColor(4, ContextCompat.getColor(context, 2131099881));

            separatorColor = arr.getColor(5, ContextCompat.getColor(context,R.color.toggle_separator_color));
            // text size defaults to 12 scaled by the screen density

            textSize = arr.getDimensionPixelSize(0,
                    (int) (context.getResources().getDisplayMetrics().densityDpi / 160f * 12f));

            // toggle width defaults to 64 scaled by the screen density
            toggleWidth = arr.getDimension(9, getContext().getResources().getDisplayMetrics().densityDpi/160f * 64);

            // The corner radius is fixed and not read from the attributes.
            cornerRadius = 12.0f;
            // toggles are built only when both outer labels are set
            if (secondLabel == null || secondLabel.isEmpty() ||
                    thirdLabel == null || thirdLabel.isEmpty()) {
                return;
            }

            // Labels go in as first, optional middle, last, so with two labels the positions are 0
            // and 1, and with three the middle label sits at 1.
            labels = new ArrayList<>();
            labels.add(secondLabel);
            if (firstLabel != null && !firstLabel.isEmpty()) {
                labels.add(firstLabel);
            }
            labels.add(thirdLabel);

            buildToggles();
        } finally {
            arr.recycle();
        }
    }

    // hides the separators next to the toggle at the given index
    private void setSeparatorVisibility(int index) {
        // The loop stops before the last child, so the last toggle's separator is never changed
        // here.
        for (int i = 0; i < getToggleSwitchesContainer().getChildCount() - 1; i++) {
            View childAt = getToggleSwitchesContainer().getChildAt(i);
            TextView tabTitle = childAt.findViewById(R.id.tabTitle);
            View separator = childAt.findViewById(R.id.tabSeparator);
            if (i != index && i != index - 1) {
                separator.setVisibility(VISIBLE);
            } else {
                separator.setVisibility(INVISIBLE);
            }
        }
    }

    // inflates one unchecked toggle per label
    @Override
    public final void buildToggles() {
        // The cast holds because the constructor only adds Strings to labels.
        for (Object label : labels) {
            String s = (String) label;
            ViewGroup container = toggleSwitchesContainer;
            // The item is inflated with no parent, so its layout params are set explicitly and
            // addView attaches it below.
            View view = LayoutInflater.from(context).inflate(R.layout.widget_toggle_item, null);

            TextView tabTitle = view.findViewById(R.id.tabTitle);
            View separator = view.findViewById(R.id.tabSeparator);
            // setting text
            tabTitle.setText(s);
            // text size in pixels
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // now making params
            LinearLayout.LayoutParams layoutParams;
            // a zero width shares the space equally
            if (toggleWidth != 0) {
                // A nonzero width gives every toggle that fixed width; a zero width gives each
                // weight 1, so two toggles split the row in halves and three in thirds.
                layoutParams = new LinearLayout.LayoutParams((int) toggleWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1f;
            }
            // setting layout
            tabTitle.setLayoutParams(layoutParams);
            // equal to the separator color
            separator.setBackgroundColor(separatorColor);
            // setting clicklistener with params

            tabTitle.setOnClickListener(this);
            // params of the toggle inside the container

            LinearLayout.LayoutParams linParams;
            if (toggleWidth != 0) {
                linParams = new LinearLayout.LayoutParams((int) toggleWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                linParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                linParams.weight = 1f;
            }
            container.addView(view, linParams);
            // The view just added is the last child, so the holder below wraps the new toggle.
            int last_index = container.getChildCount() - 1;

            View childAt = toggleSwitchesContainer.getChildAt(last_index);
            ToggleViewHolder holder = new ToggleViewHolder();
            holder.view = childAt;
            holder.title = (TextView) childAt.findViewById(R.id.tabTitle);
            holder.separator = childAt.findViewById(R.id.tabSeparator);
            // paint it unchecked
            fill(holder, uncheckedBackgroundColor, uncheckedTextColor);
        }
    }



    // getting value of checked toggle variable
    public int getCheckedTogglePosition() {
        // Returns the index last passed to setCheckedTogglePosition, or 0 before any call.
        return checkedTogglePosition;
    }

    // paints all toggles unchecked, then the one at index checked
    public void setCheckedTogglePosition(int index) {
        // Repainting every child first clears the previously checked toggle without having to
        // remember which one it was.
        for (int i = 0; i < toggleSwitchesContainer.getChildCount(); i++) {
            View childAt = toggleSwitchesContainer.getChildAt(i);
            ToggleViewHolder holder = new ToggleViewHolder();
            holder.view = childAt;
            holder.title = (TextView) childAt.findViewById(R.id.tabTitle);
            holder.separator = childAt.findViewById(R.id.tabSeparator);
            fill(holder, uncheckedBackgroundColor, uncheckedTextColor);
        }
        // The index must be from 0 to childCount - 1; getChildAt returns null outside that range
        // and the findViewById call then fails.
        View childAt = toggleSwitchesContainer.getChildAt(index);
        ToggleViewHolder holder = new ToggleViewHolder();
        holder.view = childAt;
        holder.title = (TextView) childAt.findViewById(R.id.tabTitle);
        holder.separator = childAt.findViewById(R.id.tabSeparator);
        fill(holder, checkedBackgroundColor, checkedTextColor);

        // Hides the separators on both sides of the checked toggle: for index 1 of three toggles,
        // child 0 matches index - 1 and child 1 matches index, so both go invisible; for index 0,
        // only child 0's separator is hidden.
        setSeparatorVisibility(index);
        this.checkedTogglePosition = index;
    }
}
