// Stand-in for the flying-sticker library (com.xiaopo.flying.sticker, not served here): a round icon drawn at one
// corner of the selected sticker; touching it hands the gesture to its event.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTOM = 3;

    private final Drawable drawable;
    private final int position;
    private StickerIconEvent iconEvent;
    private float radius = 30f;
    private float x;
    private float y;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.position = gravity;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    public int getPosition() {
        return position;
    }

    public float getIconRadius() {
        return radius;
    }

    public void setIconRadius(float radius) {
        this.radius = radius;
    }

    void moveTo(float x, float y) {
        this.x = x;
        this.y = y;
    }

    boolean contains(float px, float py) {
        float dx = px - x;
        float dy = py - y;
        return dx * dx + dy * dy <= radius * radius;
    }

    void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(Math.round(x - radius), Math.round(y - radius), Math.round(x + radius), Math.round(y + radius));
            drawable.draw(canvas);
        }
    }
}
