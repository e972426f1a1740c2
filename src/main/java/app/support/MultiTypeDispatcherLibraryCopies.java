package app.support;

import activityresult.UriResultListener;

import analytics.AnalyticsLogger;
import analytics.AnalyticsSource;

import actions.ActivityAction;

import background.BackgroundListener;
import background.ShapeItem;

import brush.BitmapBrush;
import brush.BrushShape;
import brush.BrushStyle;

import cachestore.FileStore;

import cameracompat.CameraCharacteristicsWrapper;

import camerautil.CameraCompat;

import checks.NullChecks;

import clicks.ActionListener;

import colorpanel.ColorPanelDialog;

import colorsheet.ColorSheetFragment;

import common.CommonHelpers;

import components.ComponentProvider;

import config.ConfigOption;
import config.ConfigReader;
import config.ConfigStore;
import config.OptionPriority;

import configoptions.OptionVisitor;

import contexts.ContextProvider;

import database.FileDatabaseHelper;

import dbfiles.DatabaseFileHandle;

import dialogs.RewardedSaveDialog;

import errors.ExhaustiveCaseException;

import filehandles.FileHandle;
import filehandles.FileHandleFactory;

import files.FileSelectionListener;

import functions.BinaryFunction;

import app.data.DialogActionListener;
import helpers.DiffCallbacks;

import holders.ValueHolder;

import inject.ContextHolder;
import inject.InstanceProvider;

import listeners.ColorSelectionListener;
import listeners.EditorListener;

import logging.DebugLog;

import markers.TaggedMarker;

import menu.MenuModel;
import menu.ResultsCallback;

import palette.PaletteListener;

import pdfsource.PdfDocumentSource;

import permissions.EventSink;

import reporting.IoUtils;
import reporting.SettingsController;
import reporting.TaskManager;

import seek.SeekCallbacks;
import seek.SeekPanel;

import settingsdata.SettingsData;

import simpleactions.DismissAction;

import state.SharedState;

import tools.ToolType;

import undo.EditAction;
import undo.UndoManager;

import updates.UpdateManagerRef;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.z_2;
import androidx.appcompat.widget.Y_2;
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.recyclerview.widget.u0_2;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;
import com.ixnetro.signaturemakerpros.ColorTool.ColorPicker.ColorView;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditStore;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.BackgroundPicker;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.EditorView;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.warkiz.widget.IndicatorSeekBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import splitter.CharSequenceIterator;
import splitter.IteratorProvider;
import splitter.TextSplitter;

/**
 * The library internals that were merged into MultiTypeDispatcher (CameraX Config and torch checks, Crashlytics
 * settings cache and analytics, DiffUtil callbacks, Guava Splitter, Play Tasks continuations,
 * Play Core app-update registry, the pdfium UriSource, appcompat menu presenter callbacks, RasmView's
 * BrushesRepository and brush decoding). They are not built: the app uses the served libraries and the stand-ins.
 */
public class MultiTypeDispatcherLibraryCopies implements OnSuccessListener, OnFailureListener, OnCanceledListener, IteratorProvider,
        ConfigReader, PaletteListener, InstanceProvider, UriResultListener, FileHandleFactory, SeekCallbacks,
        ColorSelectionListener, EventSink, TaggedMarker, SuccessContinuation, PdfDocumentSource, EditorListener,
        ResultsCallback, Y_2, BackgroundListener, FileSelectionListener, ActionListener {

    private int kind;

    private Object target;


    @Override
    public void onPageScrolled(int i2, float f) {
    }


    @Override
    public Object retrieveOption(ConfigOption option) {
        return CommonHelpers.retrieveOption(this, option);
    }

    @Override
    public boolean containsOption(ConfigOption option) {
        return CommonHelpers.containsOption(this, option);
    }

    @Override
    public void onPageScrollStateChanged(int i2) {
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        // Reports the submenu as handled even when there is no window callback.
        Window.Callback callback = ((z_2) this.target).Z.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public void logEvent(Bundle bundle) {
        ((AnalyticsLogger) (AnalyticsSource) this.target).logEvent("clx", "_ae", bundle);
    }


    @Override
    public Object retrieveOptionWithPriority(ConfigOption option, OptionPriority priority) {
        return CommonHelpers.retrieveOptionWithPriority(this, option, priority);
    }

    @Override
    public PdfDocument createDocument(Context context, PdfiumCore core, String password) throws FileNotFoundException {
        // Opens the target Uri read-only through the content resolver. FileNotFoundException
        // propagates when it cannot be opened.
        return core.V(context.getContentResolver().openFileDescriptor((Uri) this.target, "r"), password);
    }

    @Override
    public void findOptions(OptionVisitor visitor) {
        getConfig().findOptions(visitor);
    }

    @Override
    public Iterator iterator(TextSplitter splitter, CharSequence sequence) {
        return new CharSequenceIterator(this, splitter, sequence, 0);
    }


    @Override
    public void onDismissed(MenuModel menu, boolean allMenusAreClosing) {
        ((z_2) this.target).v(menu);
    }

    /**
     * Both items present: the registered contents comparator decides. Exactly one null throws
     * AssertionError. Both null counts as the same contents.
     */
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        androidx.recyclerview.widget.d_2 differ = (androidx.recyclerview.widget.d_2) this.target;
        Object oldItem = differ.a.get(oldPosition);
        Object newItem = differ.b.get(newPosition);
        if (oldItem != null && newItem != null) {
            return (Boolean) ((BinaryFunction) ((DiffCallbacks) differ.i.b.b).contentsComparator).apply(oldItem, newItem);
        }
        if (oldItem != null || newItem != null) {
            throw new AssertionError();
        }
        return true;
    }

    /**
     * Unlike areContentsTheSame, a single null here yields false instead of throwing.
     */
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        androidx.recyclerview.widget.d_2 differ = (androidx.recyclerview.widget.d_2) this.target;
        Object oldItem = differ.a.get(oldPosition);
        Object newItem = differ.b.get(newPosition);
        if (oldItem != null && newItem != null) {
            return (Boolean) ((BinaryFunction) ((DiffCallbacks) differ.i.b.b).itemsComparator).apply(oldItem, newItem);
        }
        return oldItem == null && newItem == null;
    }


    public BitmapBrush decodeBrush(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource((Resources) this.target, resId);
        // decodeResource returns null when the resource cannot be decoded, and this turns that
        // into an exception instead of a brush with no bitmap.
        NullChecks.checkNotNullResult(bitmap, "decodeResource(...)");
        return new BitmapBrush(bitmap);
    }

    @Override
    public void onPageSelected(int i2) {
    }

    /**
     * Dispatches on ordinal, so reordering ToolType constants silently changes which style each
     * tool gets. Ordinals of 7 and above throw ExhaustiveCaseException.
     */
    public BrushStyle createBrushStyle(ToolType brush) {
        NullChecks.checkNotNullParameter(brush, "brush");
        switch (brush.ordinal()) {
            case 0:
                {
                    BrushStyle style = new BrushStyle();
                    style.shape = decodeBrush(2131232221);
                    style.setSize(0.1F);
                    style.setSpacing(0.15F);
                    double rotationRandomness = 1.0F;
                    // The inclusive range 0 to 1 is enforced before assignment, so 1.0 passes.
                    if (!(0.0 <= rotationRandomness) || !(rotationRandomness <= 1.0)) {
                        throw new IllegalArgumentException("rotationRandomness must be between 0 and 1");
                    }
                    style.rotationRandomness = 1.0F;
                    return style;
                }
            // Returns a style with all BrushStyle defaults.
            case 1:
                return new BrushStyle();
            case 2:
                {
                    BrushStyle style = new BrushStyle();
                    style.shape = BrushShape.LINE;
                    style.setSize(0.2F);
                    style.setSpacing(0.0F);
                    style.angle = 45;
                    return style;
                }
            case 3:
                {
                    BrushStyle style = new BrushStyle();
                    style.shape = decodeBrush(2131232218);
                    style.setSize(0.2F);
                    style.setSpacing(0.1F);
                    return style;
                }
            case 4:
                {
                    BrushStyle style = new BrushStyle();
                    style.shape = decodeBrush(2131232220);
                    style.setSize(0.4F);
                    style.setSpacing(0.15F);
                    style.setAlphaVariance(0.2F);
                    return style;
                }
            case 5:
                {
                    BrushStyle style = new BrushStyle();
                    style.setSize(0.1F);
                    style.softEdges = true;
                    return style;
                }
            case 6:
                {
                    BrushStyle style = new BrushStyle();
                    style.shape = decodeBrush(2131232218);
                    style.setSize(0.2F);
                    style.setSpacing(0.15F);
                    style.setAlphaVariance(0.25F);
                    style.softEdges = true;
                    return style;
                }
            default:
                throw new ExhaustiveCaseException(2);
        }
    }


    /**
     * Throws when either item is null. Otherwise the payload lookup produces no result.
     */
    public void checkChangePayload(int oldPosition, int newPosition) {
        androidx.recyclerview.widget.d_2 differ = (androidx.recyclerview.widget.d_2) this.target;
        Object oldItem = differ.a.get(oldPosition);
        Object newItem = differ.b.get(newPosition);
        if (oldItem == null || newItem == null) {
            throw new AssertionError();
        }
        Object callbacks = differ.i.b.b;
    }

    /**
     * Array b is the new list and a is the old one, matching the positions used by the comparisons
     * above.
     */
    public int getNewListSize() {
        return ((androidx.recyclerview.widget.d_2) this.target).b.size();
    }

    @Override
    public Object get() {
        // A new ContextProvider is built on each call.
        Context context = (Context) ((ContextHolder) this.target).context;
        return new ContextProvider(context);
    }

    public int getOldListSize() {
        return ((androidx.recyclerview.widget.d_2) this.target).a.size();
    }

    /**
     * The option lookups above go through this object, so they need target to be a ConfigStore.
     */
    @Override
    public ConfigStore getConfig() {
        return (ConfigStore) this.target;
    }

    // Returns null when the cache file is missing or cannot be read.
    public JSONObject readCachedSettings() {
        // Kept outside the try so the finally block can close it on every path, including the
        // early return while it is still null.
        FileInputStream fis = null;
        try {
            File jsonFile = (File) this.target;
            if (!jsonFile.exists()) {
                return null;
            }
            fis = new FileInputStream(jsonFile);
            String data = IoUtils.readStream(fis);
            return new JSONObject(data);
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            IoUtils.closeQuietly(fis, "Error while closing settings cache file.");
        }
    }

    /**
     * With no quirk the answer is false. With one, it is true unless the API level is at least 28
     * and resolveAeMode returns 5 for a request of 5. The log line is written on every call.
     */
    public boolean shouldUseTorchFor3aUpdate() {
        TorchFlashRequiredFor3aUpdateQuirk quirk = (TorchFlashRequiredFor3aUpdateQuirk) this.target;
        boolean result = false;
        if (quirk != null) {
            CameraCharacteristicsWrapper characteristics = quirk.a;
            if (!(Build.VERSION.SDK_INT >= 28 && CameraCompat.resolveAeMode(characteristics, 5) == 5)) {
                result = true;
            }
        }
        DebugLog.log("UseFlashModeTorchFor3aUpdate");
        return result;
    }

    @Override
    public Set listOptions() {
        return CommonHelpers.listOptions(this);
    }

    @Override
    public FileHandle create(String fileName) {
        // The name is checked but does not choose the handle. Every call wraps the helper's
        // database.
        NullChecks.checkNotNullParameter(fileName, "fileName");
        return new DatabaseFileHandle(((FileDatabaseHelper) this.target).getDatabase());
    }

    /**
     * All three task outcomes count the same latch down, so a waiter is released whichever way the
     * task ends. Extra calls after zero have no effect.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public OptionPriority getOptionPriority(ConfigOption option) {
        return CommonHelpers.getOptionPriority(this, option);
    }

    @Override
    public Task then(Object obj) {
        // A null settings object completes at once with a null result and skips collecting and
        // submitting.
        SettingsData settings = (SettingsData) obj;
        TaskManager taskManager = ((SettingsController) this.target).manager;
        if (settings == null) {
            return Tasks.forResult(null);
        }
        // The returned task finishes only after all collected tasks and the submission have
        // finished.
        return Tasks.whenAll(TaskManager.collectTasks(taskManager), taskManager.client.submit(taskManager.state.key, null));
    }

    @Override
    public Set getPriorities(ConfigOption option) {
        return CommonHelpers.getPriorities(this, option);
    }

    @Override
    public Object retrieveOption(ConfigOption option, Object defaultValue) {
        return CommonHelpers.retrieveOption(this, option, defaultValue);
    }


    @Override
    public Object zza_3() {
        Context context = ((com.google.android.play.core.appupdate.e_2) ((UpdateManagerRef) this.target).manager).b;
        CommonHelpers.formatIds(android.os.Process.myUid(), android.os.Process.myPid(), "UID: [", "]  PID: [", "] ")
                .concat("AppUpdateListenerRegistry");
        new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
        com.google.android.play.core.appupdate.c_2 registry = new com.google.android.play.core.appupdate.c_2();
        new HashSet<>();
        context.getApplicationContext();
        return registry;
    }

    /**
     * The cast requires the holder's value to be a String or null.
     */
    public MultiTypeDispatcherLibraryCopies(ValueHolder holder) {
        this.kind = 25;
        this.target = (String) holder.value;
    }

    /**
     * Every entry is stored under the single key ComponentKey.class, so only the last entry's
     * value remains.
     */
    public MultiTypeDispatcherLibraryCopies(Set set) {
        this.kind = 0;
        this.target = new HashMap<>();
        for (ComponentEntry entry : (Set<ComponentEntry>) set) {
            HashMap map = (HashMap) this.target;
            map.put(ComponentKey.class, entry.value);
        }
    }

    public MultiTypeDispatcherLibraryCopies(Resources resources) {
        this.kind = 7;
        NullChecks.checkNotNullParameter(resources, "resources");
        this.target = resources;
    }

    public MultiTypeDispatcherLibraryCopies(FileDatabaseHelper fileDatabaseHelper) {
        this.kind = 10;
        NullChecks.checkNotNullParameter(fileDatabaseHelper, "openHelper");
        this.target = fileDatabaseHelper;
    }

    /**
     * This file is what readCachedSettings parses.
     */
    public MultiTypeDispatcherLibraryCopies(FileStore fileStore) {
        this.kind = 29;
        this.target = new File((File) fileStore.rootDir, "com.crashlytics.settings.json");
    }

    /**
     * Kind 2 keeps the quirk itself, which shouldUseTorchFor3aUpdate casts target to. Other kinds
     * keep the quirk's field a, or null when the quirk is absent.
     */
    public MultiTypeDispatcherLibraryCopies(ComponentProvider componentProvider, int i2) {
        this.kind = i2;
        switch (this.kind) {
            case 2:
                this.target = (TorchFlashRequiredFor3aUpdateQuirk) componentProvider.get(TorchFlashRequiredFor3aUpdateQuirk.class);
                return;
            default:
                AeFpsRangeLegacyQuirk quirk = (AeFpsRangeLegacyQuirk) componentProvider.get(AeFpsRangeLegacyQuirk.class);
                this.target = quirk == null ? null : quirk.a;
                return;
        }
    }


    /**
     * The string argument is not stored.
     */
    public MultiTypeDispatcherLibraryCopies(SettingsController settingsController, String str) {
        this.kind = 17;
        this.target = settingsController;
    }

    /**
     * Kind 18 leaves target null, and every other kind gets a one-count latch for the task
     * callbacks.
     */
    public MultiTypeDispatcherLibraryCopies(int i2) {
        this.kind = i2;
        switch (this.kind) {
            case 18:
                return;
            default:
                this.target = new CountDownLatch(1);
                return;
        }
    }
}
