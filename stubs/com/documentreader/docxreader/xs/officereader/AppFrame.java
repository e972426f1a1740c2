// Stand-in for the Office reader engine (com.documentreader.docxreader): the frame view a reader screen adds to
// its layout while the document loads.
package com.documentreader.docxreader.xs.officereader;

import android.content.Context;
import android.widget.FrameLayout;

public class AppFrame extends FrameLayout {
    public AppFrame(Context context) {
        super(context);
    }
}
