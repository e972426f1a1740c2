package app.telemetry;

import components.ComponentFactory;
import container.PageCache;
import graphics.EdgeInsets;
import insets.AirBrushToolListener;
import app.tasks.WindowInsetsCompat;
import logging.DebugLogger;
import report.CrashReport;
import serialization.ReportSerializer;
import app.callback.SyncListener;
import transform.PayloadTransformer;
import transition.ListenerNotification;
import transition.SceneTransition;
import transition.SceneTransitionListener;

import android.util.Log;
import android.view.View;

import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.textfield.y_2;
import com.google.firebase.datatransport.TransportRegistrar;

import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * One listener class for several callback types; {@link #kind} selects the behaviour.
 */
public final class MultiplexListener implements OnFailureListener, ListenerNotification, AirBrushToolListener,
        com.google.android.material.slider.e_2, SyncListener, PayloadTransformer, y_2, ComponentFactory {
    /**
     * Each interface method reads kind with its own numbering. Values without a case fall to that
     * method's default.
     */
    public final int kind;

    public MultiplexListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // All kinds pad the view with the same inset type. Kind 24 leaves bottom padding at 0.
        // Kinds 25 and 27 return CONSUMED so descendants get no insets, and the rest pass them on.
        switch (kind) {
            case 7: {
                EdgeInsets edges = insets.impl.getInsets(519);
                view.setPadding(edges.left, edges.top, edges.right, edges.bottom);
                return insets;
            }
            case 8: {
                EdgeInsets edges = insets.impl.getInsets(519);
                view.setPadding(edges.left, edges.top, edges.right, edges.bottom);
                return insets;
            }
            case 17: {
                EdgeInsets edges = insets.impl.getInsets(519);
                view.setPadding(edges.left, edges.top, edges.right, edges.bottom);
                return insets;
            }
            case 18: {
                EdgeInsets edges = insets.impl.getInsets(519);
                view.setPadding(edges.left, edges.top, edges.right, edges.bottom);
                return insets;
            }
            case 24: {
                EdgeInsets edges = insets.impl.getInsets(519);
                view.setPadding(edges.left, edges.top, edges.right, 0);
                return insets;
            }
            case 25: {
                EdgeInsets edges = insets.impl.getInsets(519);
                view.setPadding(edges.left, edges.top, edges.right, edges.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            case 27: {
                EdgeInsets edges = insets.impl.getInsets(519);
                view.setPadding(edges.left, edges.top, edges.right, edges.bottom);
                return WindowInsetsCompat.CONSUMED;
            }
            default: {
                EdgeInsets edges = insets.impl.getInsets(519);
                view.setPadding(edges.left, edges.top, edges.right, edges.bottom);
                return insets;
            }
        }
    }

    @Override
    public Object apply(Object value) {
        CrashReport report = (CrashReport) value;
        // Same behaviour for every kind: the encoded report as UTF-8 bytes.
        return ReportSerializer.encoder.encode(report).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public void notifyListener(SceneTransitionListener listener, SceneTransition transition) {
        // Any kind outside 2 to 5, including ones meant for other interfaces, reports a resume.
        switch (kind) {
            case 2:
                listener.onTransitionStart(transition);
                break;
            case 3:
                listener.onTransitionEnd(transition);
                break;
            case 4:
                listener.onTransitionCancel(transition);
                break;
            case 5:
                listener.onTransitionPause();
                break;
            default:
                listener.onTransitionResume();
        }
    }

    @Override
    public Object create(PageCache cache) {
        // Kinds 21 and 22 pick their own registrar entry, and every other kind uses a.
        switch (kind) {
            case 21:
                return TransportRegistrar.c(cache);
            case 22:
                return TransportRegistrar.b(cache);
            default:
                return TransportRegistrar.a(cache);
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Only kinds 0 and 26 log differently. All others print the trace with the "TAG" label.
        switch (kind) {
            case 0: {
                Log.e("FirebaseCrashlytics", "Error fetching settings.", e);
                break;
            }
            case 26: {
                e.printStackTrace();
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
     * Does nothing for any kind.
     */
    @Override
    public void onSyncFinished(boolean loadedSuccess, ArrayList firstList, ArrayList secondList) {
        // nothing to do for this listener
    }

    /**
     * The activity is not kept. Kind 15 matches no case, so every method takes its default branch.
     */
    public MultiplexListener(ApplyFilterActivity activity) {
        this.kind = 15;
    }
}
