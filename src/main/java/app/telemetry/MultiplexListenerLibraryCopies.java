// Left out of the build: library members that were merged into app.telemetry.MultiplexListener, moved here verbatim:
// Firebase Crashlytics' report-to-JSON transformer (apply), androidx.transition's listener notification
// (notifyListener: TransitionListener start/end/cancel/pause/resume), Firebase datatransport's component registrar
// entries (create) and an empty sync listener. The app builds MultiplexListener only as a window-insets listener
// (kinds 25, 27, 28) and a task failure listener (26, 29).
package app.telemetry;

import components.ComponentFactory;
import container.PageCache;
import report.CrashReport;
import serialization.ReportSerializer;
import transition.SceneTransition;
import transition.SceneTransitionListener;

import com.google.firebase.datatransport.TransportRegistrar;

import java.nio.charset.Charset;
import java.util.ArrayList;

final class MultiplexListenerLibraryCopies {
    int kind;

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

    /**
     * Does nothing for any kind.
     */
    @Override
    public void onSyncFinished(boolean loadedSuccess, ArrayList firstList, ArrayList secondList) {
        // nothing to do for this listener
    }
}
