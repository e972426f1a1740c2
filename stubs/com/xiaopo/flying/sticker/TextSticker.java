// Stand-in for the flying-sticker library (com.xiaopo.flying.sticker, not served here): a sticker that shows a
// text in one paint (colour, typeface, shader), laid out over one or more lines.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {
    /** The text's paint; callers set a shader on it for gradient text. */
    public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final float padding;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout layout;
    private int width;
    private int height;

    public TextSticker(Context context) {
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(32 * density);
        padding = 8 * density;
        resizeText();
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    public TextSticker setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    /** Lays the text out again and sizes the sticker to it (the widest line and all lines, with a margin). */
    public TextSticker resizeText() {
        float widest = 1;
        for (String line : text.split("\n", -1)) {
            widest = Math.max(widest, textPaint.measureText(line));
        }
        int layoutWidth = (int) Math.ceil(widest);
        layout = new StaticLayout(text, textPaint, layoutWidth, alignment, 1f, 0f, false);
        width = layoutWidth + Math.round(2 * padding);
        height = layout.getHeight() + Math.round(2 * padding);
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        canvas.translate(padding, padding);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        return this;
    }
}
