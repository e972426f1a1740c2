// Stand-in for MorphingButton (com.dd.morphingbutton.MorphingButton), which no registry here serves: the app only
// uses it as a plain button (text, visibility, clicks), so this is a Button with the layout constructors.
package com.dd.morphingbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MorphingButton extends Button {

    public MorphingButton(Context context) {
        super(context);
    }

    public MorphingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MorphingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
