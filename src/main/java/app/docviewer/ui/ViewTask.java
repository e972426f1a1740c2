package app.docviewer.ui;

import F.O_2;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.dispatch2.ArrayChecks;

import camera.IntCallback;

import capture.SurfaceRegistry;

import com.ixnetro.DocumentViewer.AppButton;
import com.google.android.material.sidesheet.SideSheetBehavior;

import fonts.TypefaceListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * The type of target depends on kind: 0 is AppButton, 1 is SideSheetBehavior, 2 is
 * TypefaceListener, 3 is IntCallback, and any other value is a LinkedHashSet of SurfaceRegistry. A
 * mismatch throws ClassCastException.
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
                final int classInit = AppButton.CLASS_INIT;
                final Drawable drawable = ArrayChecks.getDrawable(makeDrawableEndButton.getContext(), index);
                // This is the left padding that centres the drawable, e.g. a width of 100 and a
                // drawable of 24 give 38.
                final int n = (makeDrawableEndButton.getMeasuredWidth() - drawable.getIntrinsicWidth()) / 2;
                makeDrawableEndButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                // The top padding is minus half the combined insets, which pulls the content up.
                makeDrawableEndButton.setPadding(n, -(makeDrawableEndButton.bottomInset + makeDrawableEndButton.topInset) / 2, 0, 0);
                break;
            case 1:
                final SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                final int argument = this.argument;
                final View view = (View) sideSheetBehavior.p.get();
                // If the view reference no longer holds a view, the task does nothing.
                if (view != null) {
                    sideSheetBehavior.D(argument, view, false);
                    break;
                }
                break;
            case 2:
                ((TypefaceListener) target).onTypefaceRequestFailed(this.argument);
                break;
            case 3:
                ((IntCallback) target).onResult(this.argument);
                break;
            default:
                final LinkedHashSet<SurfaceRegistry> set = (LinkedHashSet<SurfaceRegistry>) target;
                for (final SurfaceRegistry surfaceRegistry : set) {
                    // Only argument 5 acts on a registry; any other value walks the set without
                    // effect.
                    if (this.argument == 5) {
                        final Object lock = surfaceRegistry.lock;
                        // The in-use check and the walk over surfaces both happen under the
                        // registry's own lock.
                        synchronized (lock) {
                            if (surfaceRegistry.isInUse() && surfaceRegistry.surfaces != null) {
                                SurfaceRegistry.logUsage();
                                final ArrayList surfaces = surfaceRegistry.surfaces;
                                final int size = surfaces.size();
                                for (int i = 0; i < size; i++) {
                                    ((O_2) surfaces.get(i)).a();
                                }
                            }
                        }
                        continue;
                    }
                    surfaceRegistry.getClass();
                }
                break;
        }
    }
}
