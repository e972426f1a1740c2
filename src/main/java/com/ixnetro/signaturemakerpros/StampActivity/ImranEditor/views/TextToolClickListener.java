/*
 * Handles clicks in the text-sticker popup. One button opens a TextEditDialog filled in from the
 * selected sticker, with the result going to an EditorListener on the sticker view. Four buttons
 * set editor.selectedIndex from 1 to 4 and point the seek bar at the background's width, height,
 * stroke width or corner radius. Two buttons open the colour picker and step editor.mode through
 * its values, each with a matching icon on the mode button.
 */
package com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views;

import app.editor.listeners.EditorListener;
import app.recycler.adapters.TextEditDialog;
import app.recycler.adapters.Sticker;
import app.recycler.adapters.TextStickerImpl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView;

public final class TextToolClickListener implements View.OnClickListener {

    public final EditorView editor;

    public TextToolClickListener(final EditorView editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if(id == 2131362489) {
            final Sticker selectedSticker = editor.stickerView.getCurrentSticker();
            // instanceof is false for null too, so with no selection or a non-text sticker the
            // popup just closes.
            if (!(selectedSticker instanceof TextStickerImpl)) {
                editor.popup.dismiss();
                return;
            }
            final TextStickerImpl textSticker = (TextStickerImpl) selectedSticker;
            final String text = textSticker.text;
            final int color = textSticker.textPaint.getColor();
            final Typeface currFont = textSticker.textPaint.getTypeface();
            final String fontsDirectoryInAssets = editor.stickerView.getFontsDirectoryInAssets();
            final Layout.Alignment alignment = textSticker.alignment;
            // Dialog gravity: top-left, top-center or top-right
            int gravity = 51;
            switch (alignment) {
                case ALIGN_NORMAL:
                    gravity = 51;
                    break;
                case ALIGN_CENTER:
                    gravity = 49;
                    break;
                case ALIGN_OPPOSITE:
                    gravity = 53;
                    break;
                default:
                    break;
            }
            final boolean isBold = textSticker.bold;
            final boolean isItalic = textSticker.italic;
            final boolean isStrikeThrough = textSticker.strikeThrough;
            final boolean isUnderlined = textSticker.underline;
            final StickerView stickerView = editor.stickerView;
            stickerView.setTextReplaceable(true);
            final Context context = stickerView.getContext();
            final EditorListener listener = new EditorListener(stickerView, 6);
            // The labels come from the platform's own ok and cancel strings, so they follow the
            // device language.
            final String positiveText = context.getString(android.R.string.ok);
            final String negativeText = context.getString(android.R.string.cancel);
            TextEditDialog dialog = new TextEditDialog(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
            // The dialog starts with an empty font file list, an empty typeface array, font index
            // 0 and no selected index. It is given the asset font directory from the sticker view.
            dialog.fileList = new String[0];
            dialog.fontIndex = 0;
            dialog.selectedIndex = -1;
            dialog.colors = new int[]{-16777216, -769226, -1499549, -54125, -6543440, -10011977, -12627531, -14575885,
                    -16537100, -16728876, -16738680, -11751600, -7617718, -3285959, -5317, -16121, -26624, -8825528,
                    -10453621, -6381922, -1};
            dialog.fontTypes = new int[]{2131296289, 2131296269};
            dialog.typefaces = new Typeface[0];
            dialog.fontDirectory = fontsDirectoryInAssets;
            // The dialog is filled in with the sticker's current text, colour, typeface, gravity
            // and style flags, so it opens showing the sticker as it is.
            dialog.initialText = text;
            dialog.textColor = color;
            dialog.typeface = currFont;
            dialog.gravity = gravity;
            dialog.bold = isBold;
            dialog.italic = isItalic;
            dialog.strikeThrough = isStrikeThrough;
            dialog.underline = isUnderlined;
            dialog.title = "Edit Text";
            dialog.positiveLabel = positiveText;
            dialog.negativeLabel = negativeText;
            dialog.resultListener = listener;
            dialog.show();
            // The popup closes after the dialog is shown, and the method returns so the id checks
            // below are skipped.
            editor.popup.dismiss();
            return;
        }

        if(id == 2131364529) {
            // This branch and the next three expect the current sticker to be a TextStickerImpl,
            // and the cast throws otherwise. Each pairs a selectedIndex with a seek bar whose
            // maximum and starting value come from the screen and the background.
            editor.selectedIndex = 1;
            final TextStickerImpl sticker = (TextStickerImpl) editor.stickerView.getCurrentSticker();
            // The width slider's maximum is the screen width in pixels, starting from the
            // background's current width.
            editor.configureSeekBar(editor.getResources().getDisplayMetrics().widthPixels, sticker.background.width);
            editor.hideColorPicker();
        } else if (id == 2131364526) {
            editor.selectedIndex = 2;
            final TextStickerImpl sticker = (TextStickerImpl) editor.stickerView.getCurrentSticker();
            editor.configureSeekBar(editor.getResources().getDisplayMetrics().heightPixels, sticker.background.height);
            editor.hideColorPicker();
        } else if (id == 2131364527) {
            editor.selectedIndex = 3;
            final TextStickerImpl sticker = (TextStickerImpl) editor.stickerView.getCurrentSticker();
            // The stroke width goes up to 150 and the corner radius, below, up to 200.
            editor.configureSeekBar(150, sticker.background.strokeWidth);
            editor.hideColorPicker();
        } else if (id == 2131364528) {
            editor.selectedIndex = 4;
            final TextStickerImpl sticker = (TextStickerImpl) editor.stickerView.getCurrentSticker();
            editor.configureSeekBar(200, sticker.background.cornerRadius);
            // The corner branch also shows view 2131363981, which ActionClickListener hides again
            // for id 2131363983.
            editor.popup.getContentView().findViewById(2131363981).setVisibility(View.VISIBLE);
            editor.hideColorPicker();
        } else if (id == 2131362358) {
            // Mode 0 is the starting point of the cycle below.
            editor.mode = 0;
            ((TextView)editor.popup.getContentView().findViewById(2131362360)).setCompoundDrawablesWithIntrinsicBounds(2131231492, 0, 0, 0);
            editor.showColorPicker();
        } else if (id == 2131362360) {
            // Cycle through the available modes and update the button icon
            if (editor.mode == 0) {
                // From 0 the mode always moves to 1. For example, with enabled and showCloseButton
                // both true the cycle runs 0, 1, 3, 2, 0. With only showCloseButton true it runs
                // 0, 1, 2, 0. With both false it runs 0, 1, 0.
                editor.mode = 1;
                ((TextView)editor.popup.getContentView().findViewById(2131362360)).setCompoundDrawablesWithIntrinsicBounds(2131231491, 0, 0, 0);
            } else if (editor.mode == 1 && editor.enabled) {
                editor.mode = 3;
                ((TextView)editor.popup.getContentView().findViewById(2131362360)).setCompoundDrawablesWithIntrinsicBounds(2131231619, 0, 0, 0);
            } else if ((editor.mode == 3 || editor.mode == 1) && editor.showCloseButton) {
                editor.mode = 2;
                ((TextView)editor.popup.getContentView().findViewById(2131362360)).setCompoundDrawablesWithIntrinsicBounds(2131231724, 0, 0, 0);
            } else {
                // Mode 2, modes 4 and 5 from AlignClickListener, and a blocked 1 or 3 all fall
                // back to 0.
                editor.mode = 0;
                ((TextView)editor.popup.getContentView().findViewById(2131362360)).setCompoundDrawablesWithIntrinsicBounds(2131231492, 0, 0, 0);
            }
        }
    }
}
