// Left out of the build (listed in build/left-out.txt). Members moved verbatim out of app/ActionHolder.java that are
// library internals merged into that holder, not app code: AccessibilityNodeInfo collection info, the PdfBox font
// directory finder, Material SwipeDismissBehavior dismiss, OkHttp Headers.Builder (add, addLenient, removeAll, build),
// Room migration container, Lifecycle view-model factory, CameraX future completer, LargeJpegImageQuirk JPEG size,
// Volley response delivery, Firebase job orchestration, Play Core app-update provider, RecyclerView child removal,
// appcompat Toolbar/ToolbarActionBar menu callbacks, CameraX quirk constructors and a GestureDetector holder.
// No app code builds an ActionHolder with these kinds.
package app.actionholder.librarycopies;

import app.cache.DelegateHolder;
import app.database.schema.ColorPickerDialog;
import app.runner.ChainedFuture;
import app.runner.DispatchRunnable;
import app.runner.ResultCallback;
import app.tasks.MenuContributor;
import app.tasks.TaskRunner;
import app.tasks.ViewState;
import cameraquirks.CameraQuirks;
import checks.ParamChecks;
import colors.ColorListener;
import commands.ViewCommand;
import corequirks.CoreQuirks;
import data.Repository;
import dialogs.BindingDialog;
import dialogs.ViewBinder;
import factories.InstanceFactory;
import fonts.FontDirectoryFinder;
import fonts.PlatformFontDirectories;
import futures.CompleterResolver;
import futures.FutureHolder;
import http.HeaderList;
import images.DrawableTarget;
import inject.ValueProvider;
import jobs.Job;
import jobs.JobOrchestrator;
import menus.MenuCallback;
import menus.MenuModel;
import migrations.SchemaMigration;
import network.HandlerExecutor;
import network.NetRequest;
import picker.PickerOwner;
import preconditions.Checks;
import reporting.ErrorReporter;
import results.ResultConsumer;
import storage.DiskLruCacheEditor;
import strings.StringTools;
import suppliers.ValueSupplier;
import support.WindowsFontDirectories;
import text.Formats;
import viewmodel.RepositoryViewModel;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;
import androidx.appcompat.app.H_2;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.fragment.app.U;
import androidx.recyclerview.widget.RecyclerView;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;
import com.ixnetro.signaturemakerpros.AdvanceEditor.DocumentEditor_Activity;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.EditorView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

final class ActionHolder {
    public final int kind;
    public Object target;

    /**
     * The heading flag is always false.
     */
    public static ActionHolder obtainCollectionItemInfo(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        return new ActionHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected), 2);
    }

    /**
     * Recursive. Directories whose name starts with "." are skipped. A null listing is ignored.
     * Names are lowercased with Locale.US so the extension check does not depend on the device
     * locale. Names starting with "fonts." are excluded even when the extension matches.
     */
    public static void collectFontFiles(File file, ArrayList arrayList) {
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    if (file2.isDirectory()) {
                        if (!file2.getName().startsWith(".")) {
                            collectFontFiles(file2, arrayList);
                        }
                    } else {
                        String lowerCase = file2.getName().toLowerCase(Locale.US);
                        if ((lowerCase.endsWith(".ttf") || lowerCase.endsWith(".otf") || lowerCase.endsWith(".pfb") || lowerCase.endsWith(".ttc")) && !lowerCase.startsWith("fonts.")) {
                            arrayList.add(file2.toURI());
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false and leaves the view untouched when A rejects it. Otherwise the view is slid
     * its full width off-screen and made invisible.
     */
    @Override
    public final boolean perform(View view) {
        int width;
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        if (!swipeDismissBehavior.A(view)) {
            return false;
        }
        WeakHashMap weakHashMap = ViewState.registry;
        boolean isRtl = view.getLayoutDirection() == 1;
        int swipeDirection = swipeDismissBehavior.e;
        // The offset is negative for direction 0 in right-to-left layout and for direction 1 in
        // left-to-right layout. Every other case gets a positive offset.
        if ((swipeDirection != 0 || !isRtl) && (swipeDirection != 1 || isRtl)) {
            width = view.getWidth();
        } else {
            width = -view.getWidth();
        }
        view.offsetLeftAndRight(width);
        view.setAlpha(0.0f);
        DelegateHolder listener = swipeDismissBehavior.b;
        if (listener != null) {
            listener.hideView(view);
        }
        return true;
    }

    /**
     * Appends the name and then the trimmed value, keeping the even/odd pairing that removeAll and
     * build rely on. No character check is made.
     */
    public final void addLenient(String name, String value) {
        ParamChecks.requireNonNull(name, "name");
        ParamChecks.requireNonNull(value, "value");
        ArrayList arrayList = (ArrayList) this.target;
        arrayList.add(name);
        arrayList.add(StringTools.trim(value).toString());
    }

    /**
     * Migrations are grouped by start version, in insertion order, and sorted by end version
     * within a group. A second migration with the same start and end replaces the first.
     */
    public final void addMigration(SchemaMigration migration) {
        ParamChecks.requireNonNull(migration, "migration");
        int startVersion = migration.startVersion;
        int endVersion = migration.endVersion;
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.target;
        TreeMap treeMap = (TreeMap) linkedHashMap.get(Integer.valueOf(startVersion));
        if (treeMap == null) {
            treeMap = new TreeMap();
            linkedHashMap.put(Integer.valueOf(startVersion), treeMap);
        }
        if (treeMap.containsKey(Integer.valueOf(endVersion))) {
            Objects.toString(treeMap.get(Integer.valueOf(endVersion)));
            migration.toString();
        }
        treeMap.put(Integer.valueOf(endVersion), migration);
    }

    /**
     * The name must be non-empty, and every char must lie between '!' and '~'. Spaces, control
     * chars and non-ASCII chars throw, with the char shown in hex. The value is not checked, only
     * trimmed.
     */
    public final void add(String name, String value) {
        ParamChecks.requireNonNull(name, "name");
        ParamChecks.requireNonNull(value, "value");
        if (name.length() > 0) {
            int length = name.length();
            for (int index = 0; index < length; index++) {
                char charAt = name.charAt(index);
                if ('!' > charAt || charAt >= 127) {
                    throw new IllegalArgumentException(Formats.format("Unexpected char %#04x at %d in header name: %s", (int) charAt, index, name).toString());
                }
            }
            addLenient(name, value);
            return;
        }
        throw new IllegalArgumentException("name is empty");
    }

    public final HeaderList build() {
        // toArray gives a new array, so later add or removeAll calls on this builder do not change
        // a HeaderList already built.
        return new HeaderList((String[]) ((ArrayList) this.target).toArray(new String[0]));
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        switch (this.kind) {
            case 22:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final Object get() {
        Repository repository = (Repository) ((ValueProvider) this.target).get();
        return new RepositoryViewModel(repository);
    }

    /**
     * A completer can be attached once. A second call fails the state check. The returned string
     * serves only as a label.
     */
    @Override
    public final Object attachCompleter(FutureHolder completer) {
        ChainedFuture chain = (ChainedFuture) this.target;
        Checks.checkState("The result can only set once!", chain.completer == null);
        chain.completer = completer;
        return "FutureChain[" + chain + "]";
    }

    /**
     * The directory finder is chosen once from system properties and cached in target. Later calls
     * reuse it. Only the file list is rebuilt on each call.
     */
    public final ArrayList findFontFiles() {
        if ((FontDirectoryFinder) this.target == null) {
            Object finder;
            if (System.getProperty("java.vendor").equals("The Android Project")) {
                finder = new PlatformFontDirectories(0);
            } else {
                String osName = System.getProperty("os.name");
                finder = osName.startsWith("Windows") ? new WindowsFontDirectories(23, (byte) 0)
                        : osName.startsWith("Mac") ? new PlatformFontDirectories(1)
                        : osName.startsWith("OS/400") ? new PlatformFontDirectories(2) : new PlatformFontDirectories(3);
            }
            this.target = finder;
        }
        ArrayList directories = ((FontDirectoryFinder) this.target).getDirectories();
        ArrayList fontFiles = new ArrayList();
        int size = directories.size();
        int index = 0;
        while (index < size) {
            Object directory = directories.get(index);
            index++;
            collectFontFiles((File) directory, fontFiles);
        }
        return fontFiles;
    }

    /**
     * Trims trailing bytes after the JPEG end-of-image marker. This happens only when the quirk
     * was found (target non-null) and either the device matches or the array is over 10,000,000
     * bytes. Otherwise the full length is returned unchanged.
     */
    public final int getJpegDataSize(byte[] bytes) {
        if (this.target != null && ("Samsung".equalsIgnoreCase(Build.BRAND) && LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US)) || LargeJpegImageQuirk.b() || bytes.length > 10000000)) {
            // Skip marker segments up to the start of scan, then search for the end-of-image marker
            int position = 2;
            int dataSize = -1;
            // The bound keeps bytes[position + 3] in range. A byte other than 0xFF ends the walk,
            // and the method then returns the full length.
            while (position + 4 <= bytes.length && bytes[position] == -1) {
                int segmentLength = (bytes[position + 2] & 255) << 8 | bytes[position + 3] & 255;
                if (bytes[position + 1] == -38) {
                    int index = position + 2;
                    while (index + 2 <= bytes.length) {
                        if (bytes[index] == -1 && bytes[index + 1] == -39) {
                            // Adding 2 keeps the end-of-image marker itself. A marker found at
                            // 1000 gives a size of 1002. If no marker is found, the full length is
                            // returned.
                            dataSize = index + 2;
                            break;
                        }
                        index++;
                    }
                    break;
                }
                // Adding 2 skips the marker bytes, so the walk advances at least 2 even when the
                // length is 0. For example, a length of 16 at position 2 moves the walk to 20.
                position += segmentLength + 2;
            }
            if (dataSize != -1) {
                return dataSize;
            }
            return bytes.length;
        }
        return bytes.length;
    }

    public final void postResponse(NetRequest request, DiskLruCacheEditor diskLruCacheEditor, DispatchRunnable dispatchRunnable) {
        // The delivered flag is set under the request lock before the response runnable is queued,
        // so it is already true when that runnable runs.
        synchronized (request.lock) {
            request.responseDelivered = true;
        }
        request.addMarker("post-response");
        ((HandlerExecutor) this.target).execute(new TaskRunner(request, diskLruCacheEditor, dispatchRunnable, 4, false));
    }

    /**
     * The exception is checked before cancellation, so a failed task is always reported as an
     * error. The job is finished under the orchestrator lock only after its source has been
     * completed.
     */
    @Override
    public final void onComplete(Task task) {
        Exception exception = task.getException();
        if (exception != null) {
            JobOrchestrator.LOG.log(2, ((Job) ((TaskRunner) this.target).payload).name.toUpperCase(), "- Finished with ERROR.", exception);
            TaskRunner taskRunner = (TaskRunner) this.target;
            if (((Job) taskRunner.payload).reportErrors) {
                // Reporting happens only for jobs flagged with reportErrors. The source still
                // receives the exception either way.
                ErrorReporter.report((ErrorReporter) ((JobOrchestrator) taskRunner.owner).callback.reporter, exception, false);
            }
            ((Job) ((TaskRunner) this.target).payload).source.trySetException(exception);
        } else if (task.isCanceled()) {
            JobOrchestrator.LOG.log(1, ((Job) ((TaskRunner) this.target).payload).name.toUpperCase(), "- Finished because ABORTED.");
            ((Job) ((TaskRunner) this.target).payload).source.trySetException(new CancellationException());
        } else {
            JobOrchestrator.LOG.log(1, ((Job) ((TaskRunner) this.target).payload).name.toUpperCase(), "- Finished.");
            ((Job) ((TaskRunner) this.target).payload).source.trySetResult(task.getResult());
        }
        synchronized (((JobOrchestrator) ((TaskRunner) this.target).owner).lock) {
            TaskRunner finishedRunner = (TaskRunner) this.target;
            JobOrchestrator.finish((JobOrchestrator) finishedRunner.owner, (Job) finishedRunner.payload);
        }
    }

    /**
     * Only a timeout fails the future. Any other error completes it with an empty list.
     */
    public final void onFailure(Throwable throwable) {
        FutureHolder futureHolder = (FutureHolder) this.target;
        if (throwable instanceof TimeoutException) {
            futureHolder.setException(throwable);
        } else {
            futureHolder.set(Collections.EMPTY_LIST);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is copied, so the future does not share the caller's list.
        ArrayList arrayList = new ArrayList((List) result);
        ((FutureHolder) this.target).set(arrayList);
    }

    /**
     * An existing child is passed to r and has its animation cleared first. removeViewAt runs even
     * when no child exists at that index.
     */
    public final void removeViewAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            recyclerView.r(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    public final void removeAll(String name) {
        ArrayList arrayList = (ArrayList) this.target;
        // The list holds name/value pairs flattened, with names at even indexes. Matching is
        // case-insensitive. After both entries are removed, the next pair shifts into this slot,
        // so the index steps back 2 to check it again.
        for (int index = 0; index < arrayList.size(); index += 2) {
            if (name.equalsIgnoreCase((String) arrayList.get(index))) {
                arrayList.remove(index);
                arrayList.remove(index);
                index -= 2;
            }
        }
    }

    /**
     * For kind 22 the panel is closed when p() is true. Otherwise it is opened only if
     * onPreparePanel accepts the menu.
     */
    @Override
    public final void onMenuModeChange(MenuModel menu) {
        switch (this.kind) {
            case 22:
                H_2 actionBar = (H_2) this.target;
                Window.Callback callback = actionBar.b;
                if (actionBar.a.a.p()) {
                    callback.onPanelClosed(108, menu);
                    return;
                } else if (callback.onPreparePanel(0, null, menu)) {
                    callback.onMenuOpened(108, menu);
                    return;
                } else {
                    return;
                }
            default:
                Toolbar toolbar = (Toolbar) this.target;
                androidx.appcompat.widget.m_2 menuPresenter = toolbar.a.y0;
                // Contributors are notified only when there is no presenter or m() is false. The
                // change is then passed on to the T0 holder.
                if (menuPresenter == null || !menuPresenter.m()) {
                    Iterator it = ((CopyOnWriteArrayList) toolbar.L0.b).iterator();
                    while (it.hasNext()) {
                        ((U) ((MenuContributor) it.next())).a.s(menu);
                    }
                }
                ActionHolder actionHolder = toolbar.T0;
                if (actionHolder != null) {
                    actionHolder.onMenuModeChange(menu);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object provide() {
        return ((com.google.android.play.core.appupdate.e_2) this.target).b;
    }

    public ActionHolder(Handler handler) {
        this.kind = 18;
        this.target = new HandlerExecutor(handler, 0);
    }

    /**
     * The kind picks the target. 6 holds migrations, and 13 holds header pairs with room for 10.
     * 14 leaves the font finder null so it is resolved lazily. 11's quirk may be null, which turns
     * off JPEG trimming. 20 leaves the target null.
     */
    public ActionHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.target = new LinkedHashMap();
                return;
            case 11:
                this.target = (LargeJpegImageQuirk) CoreQuirks.quirks.get(LargeJpegImageQuirk.class);
                return;
            case 13:
                this.target = new ArrayList(20);
                return;
            case 14:
                this.target = null;
                return;
            case 20:
                return;
            case 25:
                this.target = android.support.v4.media.session.a_2.l(Looper.getMainLooper());
                return;
            default:
                this.target = (ExtraSupportedSurfaceCombinationsQuirk) CameraQuirks.quirks.get(ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
        }
    }

    public ActionHolder(Context context, GestureDetector.OnGestureListener onGestureListener) {
        this.kind = 1;
        this.target = new GestureDetector(context, onGestureListener, null);
    }
}
