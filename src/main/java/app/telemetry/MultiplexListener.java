/*
 * Serves as both a Play services task failure listener and an AndroidX window insets listener,
 * with the kind fixed at construction choosing what each callback does. For insets, every kind
 * pads the view by the insets of type mask 519; kind 24 keeps the bottom padding at zero, and
 * kinds 25 and 27 return CONSUMED instead of the incoming insets. For failures, kind 0 logs under
 * the Crashlytics tag, and all other kinds print the stack trace and pass the message to
 * DebugLogger.
 */
package app.telemetry;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import app.util.DebugLogger;

import android.util.Log;
import android.view.View;

import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity;
import com.google.android.gms.tasks.OnFailureListener;

import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * One listener class for several callback types; {@link #kind} selects the behaviour.
 */
public final class MultiplexListener implements OnFailureListener, OnApplyWindowInsetsListener {
    /**
     * Read by both callbacks; a kind without its own case takes the default branch, which pads on
     * all four sides and passes the insets on.
     */
    public final int kind;

    public MultiplexListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (kind) {
            case 7: {
                Insets edges = insets.getInsets(519);
                view.setPadding(edges.left, edges.top, edges.right, edges.bottom);
                return insets;
            }
            case 8: {
                Insets edges = insets.getInsets(519);
                view.setPadding(edges.left, edges.top, edges.right, edges.bottom);
                return insets;
            }
            case 17: {
                Insets edges = insets.getInsets(519);
                view.setPadding(edges.left, edges.top, edges.right, edges.bottom);
                return insets;
            }
            case 18: {
                Insets edges = insets.getInsets(519);
                view.setPadding(edges.left, edges.top, edges.right, edges.bottom);
                return insets;
            }
            case 24: {
                Insets edges = insets.getInsets(519);
                // Bottom padding is forced to 0 here, so only the left, top and right insets
                // become padding.
                view.setPadding(edges.left, edges.top, edges.right, 0);
                return insets;
            }
            case 25: {
                Insets edges = insets.getInsets(519);
                view.setPadding(edges.left, edges.top, edges.right, edges.bottom);
                // Returning CONSUMED means the view's children get no insets from this dispatch,
                // unlike the cases that return the incoming insets.
                return WindowInsetsCompat.CONSUMED;
            }
            case 27: {
                Insets edges = insets.getInsets(519);
                view.setPadding(edges.left, edges.top, edges.right, edges.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            default: {
                Insets edges = insets.getInsets(519);
                view.setPadding(edges.left, edges.top, edges.right, edges.bottom);
                return insets;
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 0: {
                Log.e("FirebaseCrashlytics", "Error fetching settings.", e);
                break;
            }
            case 26: {
                e.printStackTrace();
                // Differs from the default branch only in the third argument passed to
                // DebugLogger.
                DebugLogger.log("UpdateApp: 3 ", e.getMessage(), "com.ixnetro.signaturemakerpros.Activities.HomeActivity");
                break;
            }
            default: {
                e.printStackTrace();
                DebugLogger.log("UpdateApp: 3 ", e.getMessage(), "TAG");
                break;
            }
        }

    }

    /**
     * The activity is neither stored nor used; kind 15 has no case of its own in either switch, so
     * both callbacks take their default branch.
     */
    public MultiplexListener(ApplyFilterActivity activity) {
        this.kind = 15;
    }
}
