/*
 * Compound tool button that inflates an icon and a label into itself, fills them from XML
 * attributes, and keeps selection on those children instead of on itself. setSelected pushes the
 * flag to both children, isSelected reads it back from the icon, and setSelectedState also swaps
 * the icon background.
 */
package com.ixnetro.signaturemakerpros.stamp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.ixnetro.signaturemakerpros.R;
import androidx.core.content.ContextCompat;

public final class CustomToolButton extends LinearLayout {
    public final ImageView icon;
    public final TextView label;
    /** The icon again, under the name the stamp maker reads its selected state by. */
    public final ImageView buttonView;

    public CustomToolButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // With attachToRoot true the inflated views become children of this layout, so the lookups
        // below find them in this view's own subtree.
        LayoutInflater.from(context).inflate(2131558601, this, true);
        // Orientation 1 is LinearLayout.VERTICAL and gravity 1 is Gravity.CENTER_HORIZONTAL.
        setOrientation(1);
        setGravity(1);
        this.icon = (ImageView) findViewById(2131362221);
        this.label = (TextView) findViewById(2131362224);
        this.buttonView = this.icon;
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CustomToolButton, 0, 0);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
            // A missing attribute gives null, which clears the image or empties the text.
            Drawable drawable = obtainStyledAttributes.getDrawable(0);
            String string = obtainStyledAttributes.getString(1);
            setImage(drawable);
            setText(string);
            // The TypedArray must not be read after recycle, so both values are fetched before it.
            obtainStyledAttributes.recycle();
        }
    }

    @Override // android.view.View
    public final boolean isSelected() {
        return this.icon.isSelected();
    }

    public final void setImage(Drawable drawable) {
        this.icon.setImageDrawable(drawable);
    }

    @Override // android.view.View
    public void setSelected(boolean selected) {
        this.icon.setSelected(selected);
        this.label.setSelected(selected);
    }

    public final void setText(String str) {
        this.label.setText(str);
    }

    public final void setSelectedState(boolean selected) {
        // Only this path updates the background, so calling setSelected alone leaves the previous
        // background in place.
        setSelected(selected);
        icon.setBackground(selected ? ContextCompat.getDrawable(getContext(), 2131231049) : 
                ContextCompat.getDrawable(getContext(), 2131231048));
    }
}
