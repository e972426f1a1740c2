// The library internals that R8 merged into MultiTaskCallback (CCT transport upload, CameraX capture pipeline
// futures and image reader, NavigationUI item selection, Firebase messaging RPC and topic tasks). The app uses the
// served libraries for these; this file stays out of the build (build/left-out.txt).
package app.files.handlers;

import B3.C0_2;

import D.K_2;

import F.N_2;
import F.O_2;
import F.X_2;
import F.Y_2;
import F.y_2;

import T0.S_2;

import Y7.v0_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.U0;
import androidx.appcompat.widget.l1_2;

import b0.l_2;

import c3.u_2;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Protect.ProtectPdfActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.CompressPDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.OrganizePDFActivity;
import com.ixnetro.signaturemakerpros.Activities.PDFTOOL.Rotate.RotatePDFPagesActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.notifications.NotificationsFragment;
import com.ixnetro.signaturemakerpros.StampActivity.ImageDetailActivity;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.ActionDialog;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.ContentInterface;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.x_2;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import nd.H_2;
import nd.i0_2;

import r1.t_2;

import sd.o_2;

import w.B_2;
import w.D_2;
import w.E_2;
import w.G_2;
import w.c0_2;
import w.p_2;
import w.q0_2;
import w.z_2;

import w8.r_2;
import w8.s_2;

import y6.n_2;
import y6.v_2;

/** Library internals moved out of MultiTaskCallback; see the note at the top. */
final class MultiTaskCallbackLibraryCopies {
    public final int kind;
    public final Object target;

    MultiTaskCallbackLibraryCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Posts the gzipped JSON batch and maps the HTTP outcome to a response. */
    public y_2 send(r0.b_2 request) throws IOException {
        try {
            x6.b_2 backend = (x6.b_2) target;
            URL url = (URL) request.a;
            if (Log.isLoggable(j5.a_2.u("CctTransportBackend"), 4)) {
                String.format("Making request to: %s", url);
            }
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // The connect timeout is fixed at 30000 ms (30 s). The read timeout comes from the
            // backend.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(backend.g);
            connection.setDoOutput(true);
            // Redirects are not followed here, so a 3xx Location can be handed back to the caller.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
            // This header must match the GZIPOutputStream wrapping below; the body is always
            // gzipped.
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = (String) request.c;
            // The key header is sent only when the request carries a key.
            if (apiKey != null) {
                connection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            // Both streams close before getResponseCode is read. Closing the gzip stream writes
            // its trailer, so the body is complete when the response is requested.
            try (OutputStream outputStream = connection.getOutputStream();
                    OutputStream stream = new GZIPOutputStream(outputStream)) {
                com.google.android.material.internal.b_2 encoder = backend.a;
                n_2 batch = (n_2) request.b;
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                k8.d_2 config = (k8.d_2) encoder.b;
                k8.e_2 jsonWriter = new k8.e_2(writer, config.a, config.b, config.c, config.d);
                jsonWriter.a(batch);
                jsonWriter.c();
                // The flush pushes buffered JSON into the gzip stream before it closes; otherwise
                // buffered output could be lost.
                jsonWriter.b.flush();
            } catch (ConnectException | UnknownHostException e) {
                j5.a_2.j("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                return new y_2(500, null, 0L);
            } catch (i8.b_2 | IOException e) {
                j5.a_2.j("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                return new y_2(400, null, 0L);
            }
            int responseCode = connection.getResponseCode();
            Integer status = responseCode;
            if (Log.isLoggable(j5.a_2.u("CctTransportBackend"), 4)) {
                String.format("Status Code: %d", status);
            }
            j5.a_2.h(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
            j5.a_2.h(connection.getHeaderField("Content-Encoding"), "CctTransportBackend",
                    "Content-Encoding: %s");
            // Only these three codes count as redirects. Any other 3xx falls through to the
            // non-200 branch.
            if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                String location = connection.getHeaderField("Location");
                return new y_2(responseCode, new URL(location), 0L);
            }
            if (responseCode != 200) {
                return new y_2(responseCode, null, 0L);
            }
            try (InputStream inputStream = connection.getInputStream();
                    InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                            ? new GZIPInputStream(inputStream)
                            : inputStream) {
                long nextRequestWait = v_2.a(new BufferedReader(new InputStreamReader(stream))).a;
                return new y_2(responseCode, null, nextRequestWait);
            }
        } catch (Throwable thrown) {
            // Checked exceptions leave the method unchanged, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public x_2 apply(Object o) {
        switch (kind) {
            case 10: {
                E_2 pipeline = (E_2) target;
                Boolean converged = (Boolean) o;
                x_2 future;
                // A null result counts as not converged and takes the else branch.
                if (Boolean.TRUE.equals(converged)) {
                    long timeoutNanos = pipeline.g;
                    ScheduledExecutorService scheduler = pipeline.c;
                    w.j cameraControl = pipeline.d;
                    q8.f_2 checker = new q8.f_2(4);
                    // The timeout is stored in nanoseconds, for example 1_000_000_000 ns becomes
                    // 1000 ms.
                    long timeoutMillis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos);
                    G_2 resultListener = new G_2(checker);
                    cameraControl.a(resultListener);
                    p_2 removeListener = new p_2(3, cameraControl, resultListener);
                    H.h_2 executor = cameraControl.b;
                    l_2 resultFuture = resultListener.b;
                    // The listener is removed from the camera control once the result future
                    // completes, whether or not it timed out.
                    resultFuture.b.addListener(removeListener, executor);
                    future = android.support.v4.media.session.a_2.w(
                            new A8.i_2(resultFuture, scheduler, timeoutMillis, 3));
                } else {
                    future = I.l_2.c;
                }
                return future;
            }
            default: {
                ArrayList surfaces = (ArrayList) target;
                List list = (List) o;
                Objects.toString(list);
                Vd.d_2.A("SyncCaptureSessionBase");
                I.l_2 future;
                // An empty list fails with IllegalArgumentException rather than opening a session.
                if (list.isEmpty()) {
                    IllegalArgumentException error =
                            new IllegalArgumentException("Unable to open capture session without surfaces");
                    future = new I.l_2(error, 1);
                } else if (list.contains(null)) {
                    // The surface at the first null's index in target is reported, so target and
                    // list must be index-aligned.
                    N_2 closed = new N_2("Surface closed", (O_2) surfaces.get(list.indexOf(null)));
                    future = new I.l_2(closed, 1);
                } else {
                    future = I.j.c(list);
                }
                return future;
            }
        }
    }

    @Override
    public void g(Y_2 imageReader) {
        q0_2 zslControl = (q0_2) target;
        zslControl.getClass();
        try {
            K_2 image = imageReader.b();
            // The reader can return null when no image is available. That case is skipped.
            if (image != null) {
                zslControl.b.q(image);
            }
        } catch (IllegalStateException e) {
            // The exception is logged and swallowed, so a reader failure never reaches the caller.
            Vd.d_2.h("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }

    @Override
    public Object j(b0.i_2 completer) {
        switch (kind) {
            case 5: {
                w.j cameraControl = (w.j) target;
                cameraControl.b.execute(new P7.h_2(26, cameraControl, completer));
                // Each branch returns a tag string naming the operation. The completer is
                // completed later by the code it was handed to.
                return "updateSessionConfigAsync";
            }
            case 7: {
                z_2 preCapture = (z_2) target;
                preCapture.a.r.e(completer);
                preCapture.b.b = true;
                return "AePreCapture";
            }
            case 8: {
                ((B_2) target).b.i.c();
                // This branch completes at once with null after the call.
                completer.a(null);
                return "invokePostCaptureFuture";
            }
            case 9:
                ((F.G_2) target).b(new D_2(completer, 0));
                return "submitStillCapture";
            case 11:
                ((G_2) target).a = completer;
                return "waitFor3AResult";
            case 12:
                ((AtomicReference) target).set(new J.i_2(completer, 1));
                return "OnScreenFlashUiApplied";
            case 13: {
                c0_2 flashControl = (c0_2) target;
                flashControl.b.execute(new p_2(4, flashControl, completer));
                return "triggerAePrecapture";
            }
            default: {
                i0_2 deferred = (nd.B_2) target;
                deferred.m(new S_2(6, completer, deferred));
                return "Deferred.asListenableFuture";
            }
        }
    }

    public boolean l(MenuItem item) {
        r1.x_2 navController = (r1.x_2) target;
        t_2 currentDestination = navController.f();
        r1.v_2 parentGraph = currentDestination.b;
        int enterAnim;
        int exitAnim;
        int popEnterAnim;
        int popExitAnim;
        // The animation set depends on the type of the target destination. The IDs are resource
        // constants.
        if (parentGraph.i(item.getItemId(), parentGraph, false, null) instanceof r1.a_2) {
            enterAnim = 2130772029;
            exitAnim = 2130772030;
            popEnterAnim = 2130772031;
            popExitAnim = 2130772032;
        } else {
            enterAnim = 2130837539;
            exitAnim = 2130837540;
            popEnterAnim = 2130837541;
            popExitAnim = 2130837542;
        }
        int popUpTo;
        boolean popUpToInclusive;
        // When both bits of 0x30000 in the item order are clear, the back stack pops up to the
        // graph's id inclusive. For example, order 0x10000 leaves it unpopped (-1).
        if ((item.getOrder() & 0x30000) == 0) {
            int graphState = r1.v_2.q0;
            popUpTo = Z8.d_2.l(navController.g()).x;
            popUpToInclusive = true;
        } else {
            popUpTo = -1;
            popUpToInclusive = false;
        }
        r1.z_2 options = new r1.z_2(popUpTo, enterAnim, exitAnim, popEnterAnim, true, true, false,
                popUpToInclusive, popExitAnim);
        try {
            navController.k(item.getItemId(), options);
            t_2 destination = navController.f();
            // True only if, after navigating, the current destination matches the item's id.
            return destination != null && D.d_2.s(item.getItemId(), destination);
        } catch (IllegalArgumentException e) {
            int destinationState = t_2.Y;
            Context context = navController.a;
            v0_2.m(item.getItemId(), context);
            Objects.toString(navController.f());
            return false;
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 18:
                w8.x_2.a((Intent) target);
                return;
            case 19: {
                ((w8.z_2) target).b.trySetResult(null);
                return;
            }
            default: {
                ((ScheduledFuture) target).cancel(false);
                return;
            }
        }
    }

    @Override
    public Object then(Task task) {
        try {
            ((C0_2) target).getClass();
            BaseBundle result = (Bundle) task.getResult(IOException.class);
            // A null bundle is treated the same as a reply with no recognised key.
            if (result == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // Precedence is registration_id, then unregistered, then error. "RST" maps to
            // INSTANCE_ID_RESET.
            String registrationId = result.getString("registration_id");
            if (registrationId != null) {
                return registrationId;
            }
            String unregistered = result.getString("unregistered");
            if (unregistered != null) {
                return unregistered;
            }
            String error = result.getString("error");
            if ("RST".equals(error)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (error != null) {
                throw new IOException(error);
            }
            result.toString();
            new Throwable();
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Task then(Object o) {
        String topic = (String) target;
        w8.u_2 subscriber = (w8.u_2) o;
        e3.f_2 transportFactory = FirebaseMessaging.l;
        subscriber.getClass();
        r_2 operation = new r_2("S", topic);
        s_2 store = subscriber.h;
        synchronized (store) {
            // The operation is recorded in the store under its lock before it is enqueued.
            store.b.k(operation.c);
        }
        TaskCompletionSource source = new TaskCompletionSource<>();
        subscriber.a(operation, source);
        Task task = source.getTask();
        // g() runs only after the operation and its source are registered.
        subscriber.g();
        return task;
    }

    /**
     * From f(Object)'s case 2, the protect screen's preview of the picked PDF: the first commit also sets the preview
     * loader's field k to q8.f_2 kind 1 before load(). q8.f_2 is an outside merged holder that no file holds, and
     * which of the loader's settings k is can't be told from this one use; the built case leaves it unset.
     */
    public void setPreviewLoaderField(Q5.i_2 configurator) {
        configurator.k = new q8.f_2(1);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at call sites, so no throws clause is needed. The
        // method never returns; the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
