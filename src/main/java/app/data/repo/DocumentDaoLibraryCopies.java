/*
 * Library internals that the decompiler merged into app.data.repo.DocumentDao (left out of the build: the app
 * uses the real libraries). Each block copies:
 *  - a(Preference): androidx.preference PreferenceGroupAdapter's expand-button click;
 *  - buildProduct: Play Billing QueryProductDetailsParams.Product.Builder.build;
 *  - createBackendFactory: datatransport's BackendRegistry metadata lookup;
 *  - get(): datatransport SQLiteEventStore provider;
 *  - getCameraCharacteristics2 / getConcurrentCameraIds2 / openCamera2 / register/unregisterAvailabilityCallback2:
 *    CameraX camera2 CameraManagerCompat;
 *  - createFileHandle: Room's ConnectionPool driver wrapper (androidx.room RoomConnectionManager);
 *  - onFailure / onSuccess: CameraX TextureViewImplementation surface release and Camera2CameraImpl session release;
 *  - then(): Firebase Crashlytics CrashlyticsController / SettingsController continuations;
 *  - toString kind 2: CameraX ImageCapture.OutputFileOptions;
 *  - setCardPadding: androidx.cardview CardViewDelegate.setShadowPadding;
 *  - the constructors for those roles (GroupOverlay: androidx.transition).
 * onAnnotationCreated / onAnnotationFailed are PDF-editor callbacks that no class in the tree creates.
 */
package app.data.repo.librarycopies;

import app.data.repo.*;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.BaseBundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.B_2;
import androidx.lifecycle.d0_2;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.k_2;
import androidx.preference.t_2;

import async.SuspendCallback;

import cameracallbacks.ExecutorStateCallback;

import camerastate.AvailabilityListener;
import camerastate.CameraDeviceController;
import camerastate.CaptureSessionHolder;
import camerastate.StateOrdinals;

import camerautil.CameraAccessFailure;
import camerautil.CameraCallbackRegistry;
import camerautil.ForwardingAvailabilityCallback;

import checks.StateChecks;

import clocks.TimeSource;

import collections.LongMap;

import com.android.billingclient.api.n_2;
import com.ixnetro.signaturemakerpros.Activities.SplashActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.database.AppDatabase_Impl;
import com.ixnetro.signaturemakerpros.NewDashboard.ui.home.HomeFragment;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import common.CaptureMetadata;
import common.SqlUtils;
import common.SurfaceResult;

import connections.ConnectionManager;

import continuations.ChainedContinuation;

import converters.DaoConverters;

import crashreports.CrashController;
import crashreports.ReportFileFilter;
import crashreports.StreamUtils;

import database.DatabaseConfig;
import database.JournalingMode;
import database.OpenCallbacks;
import database.TrackingLiveData;

import datacollection.CollectionGate;

import dbaccess.DatabaseRunner;

import dialogs.ConfirmListener;

import eventstore.EventStore;
import eventstore.StoreConfig;
import eventstore.StoreSchema;

import filecache.SettingsFile;

import filelock.ProcessFileLock;

import futures.ResultCallback;

import inject.InstanceProvider;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import locking.DatabaseLock;

import logging.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

import pdfevents.PdfEventListener;

import pdfstyle.AnnotationStyle;

import preview.SurfaceReleaseListener;
import preview.TexturePreview;

import providers.ValueProvider;

import reportstore.ReportDirectories;
import reportstore.ReportPersistence;

import app.scanner.ui.ScanType;

import settings.SettingsLoader;

import settingsdata.Settings;
import settingsdata.SettingsRequest;

import signature.SignatureEditor;

import sql.SqlConnection;
import sql.SqlDriver;
import sql.SqlStatement;

import support.CallbackExecutor;
import support.QueryStrings;

import tasks.SettingsFetch;

import timing.UptimeSource;

import transitions.GroupOverlay;

import ui.Toasts;

import workers.WorkerPool;

class DocumentDao {
    public final int kind;
    public Object target;
    public Object helper;

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
    @Override
    public void a(Preference preference) {
        PreferenceGroup preferenceGroup = (PreferenceGroup) this.target;
        preferenceGroup.U0 = Integer.MAX_VALUE;
        t_2 preferenceAdapter = (t_2) this.helper;
        Handler handler = preferenceAdapter.x;
        B_2 syncRunnable = preferenceAdapter.y;
        // Removing before posting leaves at most one queued copy of the runnable, so repeated
        // calls lead to a single run.
        handler.removeCallbacks(syncRunnable);
        handler.post(syncRunnable);
    }

    public n_2 buildProduct() {
        if ("first_party".equals(this.helper)) {
            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
        }
        // Both target and helper must be non-null, or the builder throws before creating the
        // product.
        if (((String)this.target) == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (((String)this.helper) == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        return new n_2(this);
    }

    /**
     * Returns null when no backend is registered under backendName or its class cannot be built.
     * The name-to-class map is read from service metadata once and cached in helper.
     */
    public CctBackendFactory createBackendFactory(final String backendName) {
        if ((Map)this.helper == null) {
            Context context = (Context)this.target;
            BaseBundle metadata = null;
            try {
                PackageManager pm = context.getPackageManager();
                if (pm != null) {
                    // 128 is PackageManager.GET_META_DATA, without which metaData would not be
                    // filled in.
                    ServiceInfo info = pm.getServiceInfo(new ComponentName((Context)this.target, TransportBackendDiscovery.class), 128);
                    if (info != null) {
                        metadata = info.metaData;
                    }
                }
            }
            catch (PackageManager.NameNotFoundException e) {
                metadata = null;
            }
            if (metadata == null) {
                // The empty map is cached too, so later calls return null without asking
                // PackageManager again.
                this.helper = Collections.emptyMap();
            }
            else {
                final Map backendRegistry = new HashMap();
                for (final String key : metadata.keySet()) {
                    final Object value = metadata.get(key);
                    if (value instanceof String && key.startsWith("backend:")) {
                        // The -1 limit keeps trailing empty entries, which the isEmpty check below
                        // then drops.
                        final String[] names = ((String)value).split(",", -1);
                        for (final String name : names) {
                            final String trimmedName = name.trim();
                            if (!trimmedName.isEmpty()) {
                                // Drops the 8-character "backend:" prefix; key "backend:a.B" with
                                // value "x, y" maps both x and y to "a.B". A name listed under
                                // several keys keeps the key visited last.
                                backendRegistry.put(trimmedName, key.substring(8));
                            }
                        }
                    }
                }
                this.helper = backendRegistry;
            }
        }
        final String className = (String) ((Map)this.helper).get(backendName);
        if (className == null) {
            return null;
        }
        // the failure messages below are built but not logged
        try {
            // The class needs a no-argument constructor; a class that is not a CctBackendFactory
            // makes asSubclass throw ClassCastException, which none of the catches below handles.
            return (CctBackendFactory)Class.forName(className).asSubclass((Class)CctBackendFactory.class).getDeclaredConstructor((Class<?>[])new Class[0]).newInstance(new Object[0]);
        }
        catch (ClassNotFoundException e) {
            new StringBuilder("Class ").append(className).append(" is not found.");
        }
        catch (IllegalAccessException e) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
        }
        catch (InstantiationException e) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
        }
        catch (NoSuchMethodException e) {
            "Could not instantiate ".concat(className);
        }
        catch (InvocationTargetException e) {
            "Could not instantiate ".concat(className);
        }
        return null;
    }

    @Override
    public Object get() {
        // Builds a new EventStore on every call; only target's provider is resolved here, helper
        // is passed on as is.
        final Object value = ((ValueProvider)this.target).get();
        final ValueProvider actual = ((ValueProvider)this.helper);
        final StoreSchema payload = (StoreSchema)value;
        return new EventStore(new TimeSource(9), new UptimeSource(9, (byte) 0), StoreConfig.DEFAULT_CONFIG, payload, actual);
    }

    /**
     * Converts the platform's CameraAccessException into CameraAccessFailure, so callers handle a
     * single exception type.
     */
    public CameraCharacteristics getCameraCharacteristics2(String str) throws CameraAccessFailure {
        try {
            return ((CameraManager) target).getCameraCharacteristics(str);
        } catch (CameraAccessException e) {
            throw new CameraAccessFailure(e);
        }
    }

    /**
     * Always empty: no concurrent camera combinations are reported.
     */
    public Set getConcurrentCameraIds2() throws CameraAccessFailure {
        return Collections.emptySet();
    }

    @Override
    public void onAnnotationCreated(RectF rect, int color, String name, AnnotationStyle style) {
        SignatureEditor editor = (SignatureEditor) helper;
        long fontId = editor.pdfView.loadedDocument.renderer.addTextAnnotation(editor.pdfView.loadedDocument.handle, style.color, style.fontSize, style.x, style.y, style.flags, style.align, style.align, style.fontName, style.rotation);
        // fontId is the id returned by addTextAnnotation, so the text from target goes onto the
        // annotation just created.
        editor.pdfView.loadedDocument.renderer.setAnnotationContents(fontId, editor.pdfView.loadedDocument.handle, (String) target);
        // The page is reloaded before the redraw so the redrawn rect includes the new annotation.
        editor.pdfView.loadedDocument.reloadPage(color);
        editor.pdfView.redrawPage(color, rect);
    }

    /**
     * Opens a connection under a thread lock and, for a first on-disk open, a file lock; the first
     * connection configures the database, later ones get per-connection settings and the open
     * callback.
     */
    @Override
    public SqlConnection createFileHandle(String fileName) {
        try {
            final ConnectionManager manager = (ConnectionManager) this.helper;
            // ":memory:" is kept as given; any other name is resolved inside the app's database
            // directory.
            if (!fileName.equals(":memory:")) {
                fileName = ((DatabaseConfig) manager.configuration).context.getDatabasePath(fileName).getAbsolutePath();
            }
            // A file lock is asked for only on the first open of an on-disk database before
            // configuration; in every other case fileLock may be null.
            final DatabaseLock databaseLock = new DatabaseLock(fileName, !manager.configured && !manager.initializing && !fileName.equals(":memory:"));
            final ReentrantLock threadLock = databaseLock.threadLock;
            threadLock.lock();
            try {
                final ProcessFileLock fileLock = databaseLock.fileLock;
                if (fileLock != null) {
                    try {
                        fileLock.acquire();
                    } catch (Throwable e) {
                        throw new IllegalStateException("Unable to open database '" + fileName + "'. Was a proper path / name used in Room's database builder?", e);
                    }
                }
                try {
                    // The thread lock is reentrant, so a callback running during configuration
                    // would reach this point again on the same thread; this flag is what stops it.
                    if (manager.initializing) {
                        throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                    }
                    final SqlConnection connection = ((SqlDriver) this.target).createFileHandle(fileName);
                    if (!manager.configured) {
                        try {
                            manager.initializing = true;
                            ConnectionManager.configureDatabase(manager, connection);
                        } finally {
                            // Cleared in finally so a failed configuration leaves the manager
                            // ready for a later attempt.
                            manager.initializing = false;
                        }
                    } else {
                        // SQLite write-ahead logging keeps its durability with synchronous NORMAL;
                        // other journal modes use FULL.
                        if (((DatabaseConfig) manager.configuration).journalMode == JournalingMode.WRITE_AHEAD_LOGGING) {
                            SqlUtils.execSql(connection, "PRAGMA synchronous = NORMAL");
                        } else {
                            SqlUtils.execSql(connection, "PRAGMA synchronous = FULL");
                        }
                        ConnectionManager.configureConnection(connection);
                        ((OpenCallbacks) manager.openCallbacks).onOpened(connection);
                    }
                    return connection;
                } finally {
                    // releases the file lock by closing its channel
                    if (fileLock != null) {
                        // Runs on success and on failure. The channel is set to null after
                        // closing, so a second release does not close it again.
                        final FileChannel channel = (FileChannel) fileLock.channel;
                        if (channel != null) {
                            try {
                                channel.close();
                            } finally {
                                fileLock.channel = null;
                            }
                        }
                    }
                }
            } finally {
                threadLock.unlock();
            }
        } catch (Throwable undeclared) {
            // Checked exceptions pass through unwrapped, even though the method does not declare
            // them.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // Only kind 8 treats a failure as an error; every other kind ignores it.
        switch (kind) {
            case 8: {
                throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", e);
            }
        }
    }

    @Override
    public void onSuccess(final Object o) {
        switch (kind) {
            case 8: {
                // checkState fails when resultCode is 3, which the message describes as the
                // surface having been provided twice.
                StateChecks.checkState("Unexpected result from SurfaceRequest. Surface was provided twice.", ((SurfaceResult) o).resultCode != 3);
                DebugLog.debug("TextureViewImpl");
                ((SurfaceTexture) target).release();
                TexturePreview preview = (TexturePreview) ((SurfaceReleaseListener) helper).owner;
                if (preview.detachedTexture != null) {
                    preview.detachedTexture = null;
                    return;
                }
                return;
            }
            default: {
                final CameraDeviceController camera = (CameraDeviceController) this.helper;
                // This session is no longer being released, whatever happens below.
                camera.releasingSessions.remove((CaptureSessionHolder) this.target);
                final int stateIndex = StateOrdinals.ordinalOf(camera.cameraState);
                // The camera is closed only for state ordinals 1, 4 and 5, or 6 with a nonzero
                // errorCode; any other state returns here.
                if (stateIndex != 1 && stateIndex != 4) {
                    if (stateIndex != 5 && (stateIndex != 6 || camera.errorCode == 0)) {
                        return;
                    }
                    camera.debugLog("Camera reopen required. Checking if the current camera can be closed safely.");
                }
                // Closing waits until no session is still being released. The device is set to
                // null afterwards so it is never closed twice.
                if (camera.releasingSessions.isEmpty() && camera.cameraDevice != null) {
                    camera.debugLog("closing camera");
                    camera.cameraDevice.close();
                    camera.cameraDevice = null;
                }
            }
        }
    }

    public void openCamera2(final String cameraId, final Executor executor, final CameraDevice.StateCallback stateCallback) throws CameraAccessFailure {
        // Null executor or callback throws before the camera is asked to open.
        if (executor == null) {
            throw new NullPointerException();
        }
        if (stateCallback == null) {
            throw new NullPointerException();
        }
        final ExecutorStateCallback wrappedCallback = new ExecutorStateCallback(executor, stateCallback);
        final CameraCallbackRegistry registry = (CameraCallbackRegistry)this.helper;
        try {
            ((CameraManager)this.target).openCamera(cameraId, wrappedCallback, registry.handler);
        } catch (CameraAccessException e) {
            throw new CameraAccessFailure(e);
        }
    }

    public void registerAvailabilityCallback2(CallbackExecutor executor, AvailabilityListener listener) {
        final CameraCallbackRegistry registry = (CameraCallbackRegistry)this.helper;
        ForwardingAvailabilityCallback callback;
        synchronized (registry.callbacks) {
            // One wrapper per listener: registering the same listener again reuses its callback.
            // Only the map is guarded, not the CameraManager call.
            callback = (ForwardingAvailabilityCallback) registry.callbacks.get(listener);
            if (callback == null) {
                callback = new ForwardingAvailabilityCallback(executor, listener);
                registry.callbacks.put(listener, callback);
            }
        }
        ((CameraManager)this.target).registerAvailabilityCallback(callback, registry.handler);
    }

    /**
     * Each side is stored as given and applied after adding the matching side of c; e.g. n = 8
     * with c.left = 4 applies 12.
     */
    public void setCardPadding(final int n, final int n2, final int n3, final int n4) {
        final CardView cardView = (CardView)this.helper;
        cardView.i.set(n, n2, n3, n4);
        final Rect c = cardView.c;
        CardView.a(cardView, n + c.left, n2 + c.top, n3 + c.right, n4 + c.bottom);
    }

    public void unregisterAvailabilityCallback2(final CameraManager.AvailabilityCallback availabilityCallback) {
        ForwardingAvailabilityCallback callback = null;
        if (availabilityCallback != null) {
            final CameraCallbackRegistry registry = (CameraCallbackRegistry)this.helper;
            synchronized (registry.callbacks) {
                callback = (ForwardingAvailabilityCallback) registry.callbacks.remove(availabilityCallback);
            }
        }
        if (callback != null) {
            // The wrapper is disabled before it is unregistered.
            callback.disable();
        }
        ((CameraManager)this.target).unregisterAvailabilityCallback((CameraManager.AvailabilityCallback)callback);
    }

    @Override
    public Task then(Object o) throws InterruptedException, ExecutionException, JSONException {
        switch (kind) {
            case 9: {
                boolean permitted = (Boolean) o;
                CrashController controller = (CrashController) this.helper;
                Task task;
                // Without permission, every stored report file is deleted and unsentReportsHandled
                // completes, so callers waiting on it are not left blocked.
                if (!permitted) {
                    ReportDirectories fileStore = controller.fileStore;
                    ReportFileFilter fileFilter = CrashController.reportFileFilter;
                    for (File file : (List<File>) ReportDirectories.toList(((File)fileStore.rootDir).listFiles(fileFilter))) {
                        file.delete();
                    }
                    ReportDirectories reportDirectories = ((ReportPersistence)controller.reportingCoordinator.persistence).directories;
                    ReportPersistence.deleteFiles(ReportDirectories.toList(((File)reportDirectories.reportsDir).listFiles()));
                    ReportPersistence.deleteFiles(ReportDirectories.toList(((File)reportDirectories.priorityReportsDir).listFiles()));
                    ReportPersistence.deleteFiles(ReportDirectories.toList(((File)reportDirectories.nativeReportsDir).listFiles()));
                    controller.unsentReportsHandled.trySetResult(null);
                    task = Tasks.forResult(null);
                } else {
                    boolean permitted_bool = permitted;
                    CollectionGate gate = controller.dataCollection;
                    if (!permitted_bool) {
                        gate.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    ((TaskCompletionSource)gate.tokenSource).trySetResult(null);
                    // The data collection token is granted before the follow-up work is chained on
                    // the background worker's executor.
                    task = ((Task)this.target).onSuccessTask(controller.backgroundWorker.executor, new ChainedContinuation(this, 20));
                }
                return task;
            }
            default:
                try {
                    SettingsLoader loader = (SettingsLoader) helper;
                    // Blocks this thread until the worker has fetched the settings; errors from
                    // get() are rethrown below without wrapping.
                    JSONObject settingsJson = (JSONObject)((WorkerPool)target).worker.executorService.submit(new SettingsFetch(this, 3)).get();
                    FileWriter fileWriter = null;
                    // With no fetched JSON, neither the cache nor the current settings change.
                    if (settingsJson != null) {
                        Settings settings = ((com.google.android.play.core.appupdate.f_2) loader.parser).D(settingsJson);
                        SettingsFile settingsFile = (SettingsFile) loader.cache;
                        long millis = settings.expiresAtMillis;
                        settingsFile.getClass();
                        try {
                            // The expiry is written into the JSON before it is cached, so the file
                            // on disk carries it.
                            settingsJson.put("expires_at", millis);
                            fileWriter = new FileWriter((File) settingsFile.file);
                            fileWriter.write(settingsJson.toString());
                            fileWriter.flush();
                        } catch (Exception e) {
                            // A failed cache write is only logged; the instance id and the new
                            // settings are still stored below.
                            Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
                        } finally {
                            StreamUtils.closeQuietly(fileWriter, "Failed to close settings writer.");
                        }
                        settingsJson.toString();
                        String instanceId = ((SettingsRequest) loader.request).instanceId;
                        SharedPreferences.Editor edit = ((Context)loader.context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
                        edit.putString("existing_instance_identifier", instanceId);
                        edit.apply();
                        ((AtomicReference) loader.currentSettings).set(settings);
                        ((TaskCompletionSource) ((AtomicReference) loader.pendingSettings).get()).trySetResult(settings);
                    }
                    // The returned task holds no value; the settings are delivered through
                    // pendingSettings.
                    return Tasks.forResult(null);
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            // Only target (the file) and helper (the metadata) are printed; the other fields are
            // always shown as "null".
            case 2: {
                return "OutputFileOptions{mFile=" + this.target + ", mContentResolver=" + "null" + ", mSaveCollection=" + "null" + ", mContentValues=" + "null" + ", mOutputStream=" + "null" + ", mMetadata=" + this.helper + "}";
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public void onAnnotationFailed() {
        Toasts.showMessage(2132018074, ((SignatureEditor) helper).pdfView.getContext());
    }
    public DocumentDao(ViewGroup viewGroup, GroupOverlay overlay) {
        this.kind = 5;
        this.target = viewGroup;
        this.helper = overlay;
    }

    public DocumentDao(Context context, CameraCallbackRegistry registry) {
        this.kind = 20;
        this.target = (CameraManager)context.getSystemService("camera");
        this.helper = registry;
    }

    public DocumentDao(ConnectionManager manager, SqlDriver driver) {
        this.kind = 3;
        this.helper = manager;
        this.target = driver;
    }

    /**
     * helper starts as null so that createBackendFactory builds its backend map on first use.
     */
    public DocumentDao(Context context) {
        this.kind = 1;
        this.helper = null;
        this.target = context;
    }

    /**
     * target stays null in this role.
     */
    public DocumentDao(CardView cardView) {
        this.kind = 10;
        this.helper = cardView;
    }

    /**
     * kind 2 is the one toString prints as OutputFileOptions.
     */
    public DocumentDao(File file) {
        this.kind = 2;
        this.target = file;
        this.helper = new CaptureMetadata(2);
    }
}
