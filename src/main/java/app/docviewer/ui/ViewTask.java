/*
 * Runnable that dispatches on kind when run, casting target and reading argument as that kind
 * needs.
 */
package app.docviewer.ui;


import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;



import com.ixnetro.DocumentViewer.AppButton;



/**
 * Kind 0 puts the drawable with resource id argument, centred, on the AppButton in target. The
 * other kinds the shrinker merged here were library tasks (see ViewTaskLibraryCopies).
 */
public final class ViewTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;

    public ViewTask(Object target, int argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final AppButton makeDrawableEndButton = (AppButton) target;
                final int index = this.argument;
                final Drawable drawable = AppCompatResources.getDrawable(makeDrawableEndButton.getContext(), index);
                // Left padding is half the leftover width, e.g. a 200 px measured button and a 48
                // px drawable give 76; this relies on the button already being measured.
                final int leftPadding = (makeDrawableEndButton.getMeasuredWidth() - drawable.getIntrinsicWidth()) / 2;
                makeDrawableEndButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                // Top padding is minus half the summed insets, e.g. insets of 6 and 6 give -6.
                makeDrawableEndButton.setPadding(leftPadding, -(makeDrawableEndButton.bottomInset + makeDrawableEndButton.topInset) / 2, 0, 0);
                break;
            default:
                // Unknown kinds fail with an exception naming the kind instead of doing nothing.
                throw new IllegalStateException("no view task of kind " + kind);
        }
    }
}
