/*
 * Stores an owner and a mode number given at construction. onPointChanged and onCropEvent both
 * return without reading their argument or either field.
 */
package app.listeners;

import android.graphics.PointF;

import camera.compat.CropEvent;

public final class CropEventHandler {
    public final int mode;
    public final androidx.appcompat.app.i_2 owner;

    public CropEventHandler(androidx.appcompat.app.i_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final void onPointChanged(PointF pointF) {}

    public final void onCropEvent(CropEvent cropEvent) {}
}
