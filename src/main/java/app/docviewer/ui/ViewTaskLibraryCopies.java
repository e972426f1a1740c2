// The library tasks that R8 merged into app.docviewer.ui.ViewTask (Material SideSheetBehavior settling, a font
// request failure callback, a camera int callback, CameraX deferrable-surface use counting). The served libraries
// run these themselves; this file stays out of the build (build/left-out.txt).
package app.docviewer.ui;

import F.O_2;
import android.graphics.drawable.Drawable;
import android.view.View;
import app.util.FileHelpers;
import camera.IntCallback;
import capture.SurfaceRegistry;
import com.ixnetro.DocumentViewer.AppButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import fonts.TypefaceListener;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/** Library tasks moved out of ViewTask; see the note at the top. */
final class ViewTaskLibraryCopies {
    public int kind;
    public Object target;
    public int argument;

    public void run() {
        switch (kind) {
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
