// Stand-in for the Office reader engine (com.documentreader.docxreader): the presentation toolbar, a row tied to the
// document's control.
package com.documentreader.docxreader.xs.extensions;

import android.content.Context;
import android.widget.LinearLayout;

import com.documentreader.docxreader.xs.system.MainControl;

public class PGToolsbar extends LinearLayout {
    private final MainControl control;

    public PGToolsbar(Context context, MainControl control) {
        super(context);
        this.control = control;
        setOrientation(HORIZONTAL);
    }

    public MainControl getControl() {
        return control;
    }
}
