// Left out of the build: the body of app.telemetry.CrashReporter, moved here verbatim. It is Firebase Crashlytics'
// FirebaseCrashlytics (getInstance from the component registry, recordException queued on the core's worker); the
// app's callers now reach the real (stand-in) com.google.firebase.crashlytics.FirebaseCrashlytics through
// CrashReporter.getInstance().
package app.telemetry;

import registry.AppRegistry;
import components.FileDeleteTask;
import core.MultipartUploader;
import java.util.Collections;
import java.util.Map;

final class CrashReporterLibraryCopies {

    public final MultipartUploader core;

    /**
     * Creates the reporter around the given core.
     *
     * @param core The core that records the exceptions.
     */
    public CrashReporterLibraryCopies(MultipartUploader core) {
        this.core = core;
    }

    /**
     * Throws rather than returning null when no component is registered.
     */
    public static CrashReporter getInstance() {
        CrashReporter reporter = (CrashReporter) AppRegistry.getInstance().get(CrashReporter.class);
        if (reporter == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        return reporter;
    }


    /**
     * Records an exception by queueing it on the core's worker. Null is ignored.
     *
     * @param exc The exception to be recorded.
     */
    public final void recordException(Throwable exc) {
        if (exc == null) {
            return;
        }
        Map map = Collections.EMPTY_MAP;
        MultipartUploader uploader = this.core;
        // Recording is queued on the core's worker executor, so this returns before the exception
        // is handled.
        uploader.worker.executor.submit(new FileDeleteTask(uploader, exc));
    }

}
