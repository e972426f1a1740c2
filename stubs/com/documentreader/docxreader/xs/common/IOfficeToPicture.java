// Stand-in for the Office reader engine (com.documentreader.docxreader): receives a picture of the shown page.
package com.documentreader.docxreader.xs.common;

import android.graphics.Bitmap;

public interface IOfficeToPicture {
    Bitmap getBitmap(int width, int height);

    void callBack(Bitmap bitmap);

    byte getModeType();

    void setModeType(byte modeType);

    boolean isZoom();

    void dispose();
}
