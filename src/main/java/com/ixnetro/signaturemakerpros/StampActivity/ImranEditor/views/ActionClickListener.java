/*
 * Handles clicks on the editor's popup buttons, choosing an action by the clicked view's id. Each
 * branch reads and writes the shared EditorView state: selectedIndex, the popup and its content
 * views, and the sticker view. One button points the seek bar at the current sticker's alpha. Two
 * buttons close panels. One duplicates the selected sticker, either an image or a text sticker, as
 * a new sticker shifted down. One mirrors the selected sticker horizontally.
 */
package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

import app.runner.DispatchRunnable;
import app.recycler.adapters.BaseSticker;
import app.recycler.adapters.GradientBackground;
import app.recycler.adapters.Sticker;
import app.recycler.adapters.TextStickerImpl;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.view.View;
import android.widget.Toast;

import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView;

public final class ActionClickListener implements View.OnClickListener {

    public final EditorView editor;

    public ActionClickListener(EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // When hideTopIcon is true, the two panel-closing branches also make popup view 2131363793
        // visible again.
        boolean canAddTextLayerAndMore = editor.hideTopIcon;
        int id = v.getId();
        if(id == 2131362044) {
            editor.selectedIndex = 0;
            // selectedIndex 0 goes with a seek bar that has a maximum of 255 and starts at the
            // current sticker's alpha.
            editor.configureSeekBar(255, editor.stickerView.getCurrentSticker().getAlpha());
            editor.hideColorPicker();

        }else if (id == 2131363983) {
            editor.popup.getContentView().findViewById(2131363981).setVisibility(View.GONE);
            if (canAddTextLayerAndMore) {
                editor.popup.getContentView().findViewById(2131363793).setVisibility(View.VISIBLE);
            }
            // -1 is set whenever a panel closes, unlike the values 0 to 4 that are set together
            // with configureSeekBar.
            editor.selectedIndex = -1;
        } else if (id == 2131362455) {
            StickerView stickerView = editor.stickerView;
            Sticker in = stickerView.getCurrentSticker();
            if (in instanceof BaseSticker) {
                BaseSticker copy = (BaseSticker) in;
                // newDrawable().mutate() gives the copy its own drawable state, so later changes
                // to the copy do not reach the original's drawable.
                Drawable sticker = copy.drawable.getConstantState().newDrawable().mutate();
                Drawable bkgr = copy.placeholder.getConstantState().newDrawable().mutate().getConstantState().newDrawable().mutate();
                Context context = stickerView.getContext();
                BaseSticker copied = new BaseSticker();
                // The copy always starts at full alpha, whatever the original's alpha was.
                copied.alpha = 255;
                copied.styleResIds = new int[]{2132017791, 2132017408, 2132018637, 2132018524, 2132017741, 2132018529, 2132017170};
                copied.context = context;
                copied.drawable = sticker;
                copied.placeholder = sticker.getConstantState().newDrawable().mutate();
                int intrinsicWidth = copied.drawable.getIntrinsicWidth();
                int intrinsicHeight = copied.drawable.getIntrinsicHeight();
                // bounds2 covers the drawable's intrinsic size with its origin at 0,0.
                copied.bounds2 = new Rect(0, 0, intrinsicWidth, intrinsicHeight);
                copied.placeholder = bkgr.getConstantState().newDrawable().mutate();
                // Add right away if laid out, otherwise once the view is ready
                if (stickerView.isLaidOut()) {
                    stickerView.addStickerImmediately(copied);
                } else {
                    stickerView.post(new DispatchRunnable(1, stickerView, copied, false));
                }
                // Copy matrix
                Matrix transcopy = in.transform;
                // The matrix is copied before shifting so the original sticker stays where it is.
                // The 30-pixel downward shift keeps the duplicate from exactly covering it.
                transcopy = new Matrix(transcopy);
                transcopy.postTranslate(0f, 30f);
                copied.setTransform(transcopy);
            } else if (in instanceof TextStickerImpl) {
                Context context = stickerView.getContext();
                TextStickerImpl copied = new TextStickerImpl(context);
                TextStickerImpl baseCopy = (TextStickerImpl) in;
                String text = baseCopy.text;
                copied.text = text;

                // The width starts at the screen width and is only replaced when the estimated
                // text width fits. For example, "Sign" with minTextSize 12 at density 2 gives 4 ×
                // 12 × 2 = 96. That is under 100, so the width becomes 96 + 12 = 108.
                int stickerWidth = copied.context.getResources().getDisplayMetrics().widthPixels;
                int minTextSize = (int) copied.minTextSize;
                int desiredWidth = (int) (text.length() * minTextSize * Resources.getSystem().getDisplayMetrics().density);
                if (desiredWidth <= stickerWidth) {
                    stickerWidth = desiredWidth < 100 ? desiredWidth + minTextSize : desiredWidth;
                }
                // The height is measured for the chosen width at maxTextSize. Heights below 100
                // get minTextSize added as padding.
                int textHeight = copied.measureTextHeight(text, stickerWidth, copied.maxTextSize);
                if(textHeight < 100) {
                    textHeight += minTextSize;
                }

                // A transparent rectangle the size of the text serves as the copy's drawable and
                // sets both drawableBounds and textBounds.
                GradientBackground gd = new GradientBackground();
                gd.fillColor = 0;
                gd.strokeColor = Color.BLACK;
                gd.strokeWidth = 0;
                gd.width = stickerWidth;
                gd.height = textHeight;
                gd.setSize(stickerWidth, textHeight);
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setColor(gd.fillColor);
                copied.background = gd;
                copied.drawable = gd;

                copied.drawableBounds.set(0, 0, gd.getIntrinsicWidth(), copied.drawable.getIntrinsicHeight());
                copied.textBounds.set(0, 0, copied.drawable.getIntrinsicWidth(), copied.drawable.getIntrinsicHeight());
                // The TextPaint copy constructor carries over the original's colour, size and
                // typeface into separate paint objects.
                copied.textPaint = new TextPaint(baseCopy.textPaint);
                copied.strokePaint = new TextPaint(baseCopy.strokePaint);

                // Copy background
                GradientBackground baseDrawable = baseCopy.background;
                // A second background reproduces the original's size, fill colour, corner radius
                // and stroke, and is then passed to setImageDrawable.
                GradientBackground gdCopy = new GradientBackground();
                gdCopy.fillColor = 0;
                gdCopy.strokeColor = Color.BLACK;
                gdCopy.strokeWidth = 0;
                gdCopy.setSize(gdCopy.width = baseDrawable.width, gdCopy.height = baseDrawable.height);
                gdCopy.setShape(GradientDrawable.RECTANGLE);
                gdCopy.setColor(gdCopy.fillColor = baseDrawable.fillColor);
                gdCopy.setCornerRadius(gdCopy.cornerRadius = baseDrawable.cornerRadius);
                gdCopy.setStroke(gdCopy.strokeWidth = baseDrawable.strokeWidth, gdCopy.strokeColor);

                // setStroke runs again once the original stroke colour is copied, because the call
                // above still used black.
                gdCopy.strokeColor = baseDrawable.strokeColor;
                gdCopy.setStroke(gdCopy.strokeWidth, gdCopy.strokeColor);

                copied.setImageDrawable(gdCopy);
                // Text is fitted only after the new background is in place.
                copied.fitTextToBounds();
                // Add right away if laid out, otherwise once the view is ready
                if (stickerView.isLaidOut()) {
                    stickerView.addStickerImmediately(copied);
                } else {
                    stickerView.post(new DispatchRunnable(1, stickerView, copied, false));
                }
                // Copy matrix
                Matrix transcopy = in.transform;
                transcopy = new Matrix(transcopy);
                transcopy.postTranslate(0f, 30f);
                copied.setTransform(transcopy);
            }
        // These two steps run for every selection, including one that is neither sticker type.
        stickerView.invalidate();
        editor.popup.dismiss();
        } else if (id == 2131362832) {
            StickerView stickerView = editor.stickerView;
            Sticker currSelected = stickerView.currentSticker;
            if (currSelected != null) {
                Matrix transform = currSelected.transform;
                // The pivot is the sticker's centre in its own coordinates. A 200 × 100 sticker
                // gives (100, 50). preScale applies the mirror before the existing transform, so
                // the flip happens about that centre in sticker space.
                stickerView.midPoint.set(currSelected.getWidth() * 1f / 2f, currSelected.getHeight2() * 1f / 2f);
                transform.preScale(-1, 1, stickerView.midPoint.x, stickerView.midPoint.y);
                // flipHorizontal toggles so that it matches the number of mirrors applied so far.
                currSelected.flipHorizontal = !currSelected.flipHorizontal;
                stickerView.invalidate();
            }
            // The popup closes even when no sticker is selected.
            editor.popup.dismiss();
        }else if (id == 2131362361) {
            editor.popup.getContentView().findViewById(2131362354).setVisibility(View.GONE);
            if (canAddTextLayerAndMore) {
                editor.popup.getContentView().findViewById(2131363793).setVisibility(View.VISIBLE);
            }
            editor.selectedIndex = -1;
        }
    }

}
