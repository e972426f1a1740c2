package app.data;

import A0.K0_2;

import app.tasks.AirBrushToolListener;

import app.camera.CameraSession;
import app.camera.CameraState;
import app.camera.DialogDismissListener;

import app.retry.PenToolListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.V0_2;
import androidx.fragment.app.D_2;
import androidx.fragment.app.c0_2;
import androidx.lifecycle.I_2;
import androidx.viewpager.widget.ViewPager;
import androidx.work.C_2;

import app.ui.AnimatorCallback;
import app.taptarget.CropState;
import app.camera.pipeline.LifecycleTracker;
import app.camera.pipeline.LifecycleCallback;
import app.dispatch.CameraStateSnapshot;
import app.dispatch.CameraError;
import app.stacktrace.StackFilter;
import app.trace.FallbackFrameFilter;
import app.gallery.GalleryFragment;
import app.gallery.DocumentPickerFragment;
import app.layout.PaddingState;
import app.net.ApiException2;
import app.net.ClientException;
import app.net.HttpError;
import app.net.HttpResponse;
import app.net.Request;
import app.net.RequestLog;
import app.net.ResponseMeta;
import app.net.WrappedException;
import app.netstack.RawResponse;
import app.transport.Factory;
import app.permission.PermissionHandler;
import app.permission.PermissionScope;
import app.util.ClassTriple;
import app.util.ThreadChecks;

import app.factory.DismissAction;
import app.factory.ConnectivityFactory;

import Vd.d_2;
import Y1.a_2;
import app.collection.SparseHandleMap;

import bd.i_2;

import com.documentreader.docxreader.xs.common.IOfficeToPicture;
import com.ixnetro.DocumentViewer.RotateWordAndSlideActivity;
import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The library internals that were merged into SharedDelegate (Volley BasicNetwork.performRequest, Glide
 * RequestManagerRetriever and decoder registry, Crashlytics stack trimming, CameraX camera-state updates, a value
 * animator holder, Material's relative-padding window-insets listener, PermissionX's rationale dialog call). They are not built: the app uses the served libraries.
 */
public final class SharedDelegateLibraryCopies implements AirBrushToolListener, StackFilter, IOfficeToPicture, V0_2 {

    private Object primary;
    private Object secondary;


    /**
     * True builds a 1-to-0 animator and false a 0-to-1 one; the second slot stays null.
     */
    public SharedDelegateLibraryCopies(boolean z) {
        if (z) {
            primary = ValueAnimator.ofFloat(1.0f, 0.0f);
        } else {
            primary = ValueAnimator.ofFloat(0.0f, 1.0f);
        }
    }

    /**
     * Case 13 prepares the reference and handle map that putDecoders locks on; any other value
     * gives two empty Rects.
     */
    public SharedDelegateLibraryCopies(int i) {
        switch (i) {
            case 13:
                primary = new AtomicReference<>();
                secondary = new SparseHandleMap(0);
                return;
            default:
                primary = new Rect();
                secondary = new Rect();
                return;
        }
    }


    /**
     * After the boolean constructor the second slot is null, so no listener is attached.
     */
    public ValueAnimator createAnimator() {
        ValueAnimator valueAnimator = (ValueAnimator) primary;
        if (((CropState) secondary) != null) {
            valueAnimator.addListener(new AnimatorCallback(this, 16));
        }
        return valueAnimator;
    }

    /**
     * Keeps one request manager per lifecycle key and returns the cached one on later calls.
     */
    public com.bumptech.glide.l_2 getRequestManager(Context context, com.bumptech.glide.b_2 glide,
            androidx.lifecycle.p_2 lifecycleFragment, c0_2 childFragmentManager, boolean z) {
        ThreadChecks.assertMainThread();
        ThreadChecks.assertMainThread();
        HashMap hashMap = (HashMap) primary;
        com.bumptech.glide.l_2 futureHolder = (com.bumptech.glide.l_2) hashMap.get(lifecycleFragment);
        if (futureHolder != null) {
            return futureHolder;
        }
        LifecycleTracker lifecycleFragmentImpl = new LifecycleTracker(lifecycleFragment);
        DismissAction requestManagerFactory = (DismissAction) this.secondary;
        ConnectivityFactory connectivityFactory = new ConnectivityFactory();
        requestManagerFactory.getClass();
        com.bumptech.glide.l_2 requestManager2 = new com.bumptech.glide.l_2(glide, lifecycleFragmentImpl, connectivityFactory, context);
        hashMap.put(lifecycleFragment, requestManager2);
        lifecycleFragmentImpl.addListener(new LifecycleCallback(this, lifecycleFragment));
        // With z false the new manager is returned without onStart being called here.
        if (z) {
            requestManager2.onStart();
        }
        return requestManager2;
    }

    /**
     * Loops until a 2xx or 304 response, a non-retryable error, or a second retryable failure.
     */
    public HttpResponse performRequest(Request request) {
        try {
            String url = request.url;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            while (true) {
                RawResponse httpStack = null;
                byte[] responseContents = null;
                IOException exception;
                try {
                    ResponseMeta cacheEntry = request.cacheEntry;
                    Map cacheHeaders;
                    // With a cache entry, adds conditional headers so the server can answer 304.
                    if (cacheEntry == null) {
                        cacheHeaders = Collections.EMPTY_MAP;
                    } else {
                        HashMap headerMap = new HashMap<>();
                        String etag = cacheEntry.etag;
                        if (etag != null) {
                            headerMap.put("If-None-Match", etag);
                        }
                        long lastModified = cacheEntry.lastModified;
                        if (lastModified > 0L) {
                            // Uses a US locale and GMT so the day and month names and the zone fit
                            // the HTTP date form on any device.
                            DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                            format.setTimeZone(TimeZone.getTimeZone("GMT"));
                            headerMap.put("If-Modified-Since", format.format(new Date(lastModified)));
                        }
                        cacheHeaders = headerMap;
                    }
                    httpStack = ((Factory) primary).executeRequest(request, cacheHeaders);
                    int statusCode = httpStack.statusCode;
                    List headers = Collections.unmodifiableList(httpStack.headers);
                    // A 304 returns before any body is read.
                    if (statusCode == 304) {
                        SystemClock.elapsedRealtime();
                        return C_2.v(request, headers);
                    }
                    InputStream inputStream = (InputStream) httpStack.content;
                    if (inputStream != null) {
                        responseContents = C_2.x(inputStream, httpStack.contentLength, (RawResponse) this.secondary);
                    } else {
                        // A response with no content stream yields an empty array rather than
                        // null.
                        responseContents = new byte[0];
                    }
                    long lifetime = SystemClock.elapsedRealtime() - elapsedRealtime;
                    // Logs when debugging is on or the request took more than 3000 ms.
                    if (RequestLog.debugEnabled || lifetime > 3000L) {
                        Object size = responseContents != null ? (Object) responseContents.length : "null";
                        RequestLog.debug("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                                request, lifetime, size, statusCode, request.retryPolicy.currentRetryCount);
                    }
                    // Non-2xx codes go through the same catch path as I/O failures, with httpStack
                    // and responseContents already set.
                    if (statusCode < 200 || statusCode > 299) {
                        throw new IOException();
                    }
                    SystemClock.elapsedRealtime();
                    return new HttpResponse(responseContents, false, headers);
                } catch (IOException e) {
                    exception = e;
                }

                ValueTriple attempt;
                // Socket timeouts are retryable.
                if (exception instanceof SocketTimeoutException) {
                    attempt = new ValueTriple(8, "socket", new WrappedException());
                } else {
                    if (exception instanceof MalformedURLException) {
                        // A bad URL fails at once and is never retried.
                        throw new RuntimeException("Bad URL " + url, exception);
                    }
                    // No response at all fails at once and is never retried.
                    if (httpStack == null) {
                        throw new ApiException2(exception);
                    }
                    int statusCode = httpStack.statusCode;
                    RequestLog.error("Unexpected response code %d for %s", statusCode, url);
                    if (responseContents != null) {
                        List headers = Collections.unmodifiableList(httpStack.headers);
                        SystemClock.elapsedRealtime();
                        HttpResponse networkResponse = new HttpResponse(responseContents, false, headers);
                        // 401 and 403 are retried as auth failures; other 4xx become
                        // ClientException and any other code WrappedException, neither retried.
                        if (statusCode != 401 && statusCode != 403) {
                            if (statusCode >= 400 && statusCode <= 499) {
                                throw new ClientException(networkResponse);
                            }
                            throw new WrappedException(networkResponse);
                        }
                        attempt = new ValueTriple(8, "auth", new WrappedException(networkResponse));
                    } else {
                        // A response whose body could not be read is retried as a network failure.
                        attempt = new ValueTriple(8, "network", new WrappedException());
                    }
                }
                String str = (String) attempt.second;
                PenToolListener retryPolicy = request.retryPolicy;
                int i = retryPolicy.currentTimeoutMs;
                try {
                    HttpError error = (HttpError) attempt.third;
                    // The first failure gives a count of 1 and retries; the second gives 2 and
                    // gives up.
                    int retryCount = ++retryPolicy.currentRetryCount;
                    // Doubles the timeout, e.g. 2500 ms becomes 5000 ms for the next attempt.
                    retryPolicy.currentTimeoutMs = (int) (i * 1.0F) + i;
                    if (retryCount > 1) {
                        throw error;
                    }
                } catch (HttpError giveUp) {
                    request.addMarker(str + "-timeout-giveup [timeout=" + i + "]");
                    throw giveUp;
                }
                // The marker records the timeout used by the attempt that just failed.
                request.addMarker(str + "-retry [timeout=" + i + "]");
            }
        } catch (Throwable thrown) {
            // Checked errors leave this method without being declared.
            throw rethrow(thrown);
        }
    }


    @Override
    public StackTraceElement[] filterFrames(StackTraceElement[] stackTraceElementArr) {
        // Traces of 1024 frames or fewer are returned unchanged.
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        StackFilter[] stackFilters = (StackFilter[]) primary;
        StackTraceElement[] stackTraceElementArr2 = stackTraceElementArr;
        // Only the first filter of the array is applied.
        for (int i = 0; i < 1; i++) {
            StackFilter stackFilter = stackFilters[i];
            if (stackTraceElementArr2.length <= 1024) {
                break;
            }
            stackTraceElementArr2 = stackFilter.filterFrames(stackTraceElementArr);
        }
        // If the result still exceeds 1024 frames, the fallback filter is applied to it.
        return stackTraceElementArr2.length > 1024 ? ((FallbackFrameFilter) this.secondary).filterFrames(stackTraceElementArr2) : stackTraceElementArr2;
    }


    public void putDecoders(Class<?> cls, Class<?> cls2, Class<?> cls3, List list) {
        // Locks the map itself so concurrent registrations do not interleave.
        synchronized ((SparseHandleMap) this.secondary) {
            ((SparseHandleMap) this.secondary).put(new ClassTriple(cls, cls2, cls3), list);
        }
    }


    /**
     * Maps internal ordinals to public codes: 0 and 2 to 5, 1 and 4 to 4, 5 to 2, 6 and 7 to 3,
     * and 3 to 2 or 1.
     */
    public void updateCameraState(CameraState cameraState, CameraError cameraError) {
        CameraStateSnapshot newState;

        switch (cameraState.ordinal()) {
            case 0:
            case 2:
                newState = new CameraStateSnapshot(5, cameraError);
                break;
            case 1:
            case 4:
                newState = new CameraStateSnapshot(4, cameraError);
                break;
            // Gives 2 if any session is closing, else 1, and drops the error in both cases.
            case 3: {
                DialogDismissListener cameraRegistry = (DialogDismissListener) primary;
                boolean anyClosing = false;
                // The lock is held only while scanning the sessions.
                synchronized (cameraRegistry.lock) {
                    Iterator it = cameraRegistry.sessions.entrySet().iterator();
                    while (it.hasNext()) {
                        CameraSession cameraAvailability = (CameraSession) ((Map.Entry) it.next()).getValue();
                        if (cameraAvailability.state == CameraState.CLOSING) {
                            anyClosing = true;
                            break;
                        }
                    }
                }
                if (anyClosing) {
                    newState = new CameraStateSnapshot(2, (CameraError) null);
                } else {
                    newState = new CameraStateSnapshot(1, (CameraError) null);
                }
                break;
            }
            case 5:
                newState = new CameraStateSnapshot(2, cameraError);
                break;
            case 6:
            case 7:
                newState = new CameraStateSnapshot(3, cameraError);
                break;
            default:
                throw new IllegalStateException("Unknown internal camera state: " + cameraState);
        }

        newState.toString();
        cameraState.toString();
        Objects.toString(cameraError);
        d_2.A("CameraStateMachine");
        // Publishes only when the state differs from the current value, so repeated states cause
        // no update.
        if (!Objects.equals(((I_2) this.secondary).d(), newState)) {
            newState.toString();
            d_2.A("CameraStateMachine");
            ((I_2) this.secondary).i(newState);
        }
    }

    /**
     * The unchecked cast lets a checked throwable leave a method that does not declare it, since T
     * is taken as RuntimeException at the call site.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Copies the stored padding so the callee can change the copy without altering the original
     * padding.
     */
    @Override
    public K0_2 onApplyWindowInsets(View view, K0_2 windowInsetsCompat) {
        PaddingState initialPadding = (PaddingState) secondary;
        PaddingState paddingState = new PaddingState();
        paddingState.start = initialPadding.start;
        paddingState.top = initialPadding.top;
        paddingState.end = initialPadding.end;
        paddingState.bottom = initialPadding.bottom;
        return ((com.google.android.material.internal.p_2) primary).m(view, windowInsetsCompat, paddingState);
    }


    /**
     * The last text is not checked and may be null.
     */
    public void showPermissionRationale(List<String> list, String str, String str2, String str3) {
        i_2.f(list, "permissions");
        i_2.f(str, "message");
        i_2.f(str2, "positiveText");
        ((PermissionHandler) primary).showReasonDialog((PermissionScope) secondary, true, list, str, str2, str3);
    }
}
