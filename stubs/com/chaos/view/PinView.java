// Stand-in for the pinview library's PinView (not served): a one-line numeric field for a PIN of a fixed number of
// digits (4 unless itemCount says otherwise); typing more digits than that is refused.
package com.chaos.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinView extends AppCompatEditText {
    private int itemCount = 4;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            itemCount = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "itemCount", itemCount);
        }
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setSingleLine(true);
        applyLength();
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int count) {
        this.itemCount = count;
        applyLength();
    }

    private void applyLength() {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
    }
}
