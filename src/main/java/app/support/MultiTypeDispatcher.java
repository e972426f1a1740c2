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
 * One object stands in for many unrelated callbacks. Most methods cast target to the one type they
 * need, so a method called on a dispatcher whose target has a different type fails with
 * ClassCastException. Only onColorSelected and the constructors read kind.
 */
public class MultiTypeDispatcher implements OnSuccessListener, OnFailureListener, OnCanceledListener, IteratorProvider,
        ConfigReader, PaletteListener, InstanceProvider, UriResultListener, FileHandleFactory, SeekCallbacks,
        ColorSelectionListener, EventSink, TaggedMarker, SuccessContinuation, PdfDocumentSource, EditorListener,
        ResultsCallback, Y_2, BackgroundListener, FileSelectionListener, ActionListener {

    public final int kind;
    public Object target;

    /**
     * The caller must pair kind with a target of the type that the methods it will invoke cast to.
     */
    public MultiTypeDispatcher(Object object, int i2) {
        this.kind = i2;
        this.target = object;
    }

    @Override
    public void onPageScrolled(int i2, float f) {
    }

    /**
     * Moves at most one page per release, whatever the distance dragged. For example, lastProgress
     * 3 and progress 7 gives a single stepForward, after which lastProgress becomes 7. Equal
     * values cause no step and no redraw.
     */
    @Override
    public void onStopTrackingTouch(IndicatorSeekBar bar) {
        ValueHolder holder = ((SeekPanel) this.target).holder;
        int progress = bar.getProgress();
        PDFViewActivity activity = (PDFViewActivity) holder.value;
        int previous = activity.lastProgress;
        if (previous > progress) {
            activity.pdfView.pageStepper.stepBackward();
            activity.pdfView.invalidate();
        } else if (previous < progress) {
            activity.pdfView.pageStepper.stepForward();
            activity.pdfView.invalidate();
        }
        // Recorded on every release, so the next comparison is against this position even when no
        // step happened.
        activity.lastProgress = progress;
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
    public void checkResults(DialogActionListener dialogActionListener, ArrayList arrayList) {
        Context scanSignActivity = (ScanSignActivity) this.target;
        dialogActionListener.showDialog(arrayList, scanSignActivity.getString(2132017506), scanSignActivity.getString(2132018124), scanSignActivity.getString(2132017381));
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
    public void onColorSelected(int color) {
        switch (this.kind) {
            case 13:
                {
                    ColorSheetFragment fragment = (ColorSheetFragment) this.target;
                    // The incoming alpha is discarded and replaced by the stored "alpha_val"
                    // preference, which defaults to 1 when unset. For example, a stored 128 with
                    // color 0xFF336699 gives argb(128, 0x33, 0x66, 0x99).
                    ColorSheetFragment.applyColor(fragment, Color.argb(fragment.preferences.getInt("alpha_val", 1), Color.red(color), Color.green(color), Color.blue(color)));
                    return;
                }
            case 19:
                {
                    ColorView colorView = (ColorView) this.target;
                    // setColor runs only when notification is enabled and the color actually
                    // changed, so re-selecting the same color does not call it again.
                    if (colorView.notifySelection && colorView.selectedColor != color) {
                        colorView.setColor(color);
                    }
                    ColorSelectionListener listener = colorView.colorListener;
                    // The current and selected fields are updated only when a listener is
                    // attached.
                    if (listener != null) {
                        colorView.currentColor = color;
                        colorView.selectedColor = color;
                        listener.onColorSelected(color);
                    }
                    return;
                }
            default:
                {
                    ColorPanelDialog dialog = (ColorPanelDialog) this.target;
                    // The listener receives the picker's selected color, not the color argument.
                    // The argument is what goes into the recent colors.
                    dialog.colorListener.onColorSelected(dialog.colorPicker.getSelectedColor());
                    SharedState.recentColors.add(Integer.valueOf(color));
                    dialog.dismissPanel();
                    return;
                }
        }
    }

    @Override
    public void onItemsChanged() {
        ((EditorView) this.target).itemsObserver.notifyItemsChanged();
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

    @Override
    public void onStartDrag(u0_2 viewHolder) {
        ((EditorView) this.target).itemTouchHelper.t(viewHolder);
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

    @Override
    public void onBackgroundSelected(ShapeItem shapeItem) {
        ((BackgroundPicker) this.target).editor.backgroundView
                .setBackground(new androidx.appcompat.widget.a_2(shapeItem));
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

    @Override
    public void onActivityResult(Object object) {
        ActivityResult result = (ActivityResult) object;
        ImgWatermarkActivity activity = (ImgWatermarkActivity) this.target;
        // -1 is Activity.RESULT_OK. Cancelled results leave the current watermark untouched.
        if (result.a == -1) {
            activity.watermarkBitmap = BitmapFactory.decodeFile(result.b.getStringExtra("recent_image_path"), new BitmapFactory.Options());
            // Reapplies with the activity's current opacity, scale and offsets, so only the bitmap
            // changes.
            activity.applyWatermark(activity.opacity, activity.scale, activity.offsetX, activity.offsetY);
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

    /**
     * The id checks are independent ifs, so each id runs only its own branch.
     */
    @Override
    public void onAction(int id, Object item) {
        PDFViewActivity activity = (PDFViewActivity) this.target;
        if (2131364152 == id) {
            SharedState.pendingPath = null;
            SharedState.pendingUri = null;
            SharedState.pendingBitmap = null;
            CreditModel model = (CreditModel) CreditStore.credits.get(CreditStore.currentKey);
            int count = PDFViewActivity.activeCount;
            new RewardedSaveDialog(activity, model, "Save Document", "Watch Ad & Save", new ActivityAction(activity, 13), new DismissAction(11)).show();
        }
        if (2131362254 == id) {
            // With nothing to undo, the editor is left immediately and modes are reset. Otherwise
            // the user is asked to confirm.
            if (((Stack) activity.undoManager.undoStack).isEmpty()) {
                activity.setMode(0);
                activity.editToolbar.setVisible(true);
                activity.pdfView.setStateMode(0);
                activity.pdfView.setEditState(-1);
                activity.pdfView.setOutLinkEnability(true);
                activity.menuController.reset();
                activity.exitEditing();
            } else {
                activity.confirmExit();
            }
        }
        if (2131364839 == id) {
            UndoManager undoManager = activity.undoManager;
            PDFViewActivity owner = (PDFViewActivity) undoManager.activity;
            Stack undoStack = (Stack) undoManager.undoStack;
            if (!undoStack.isEmpty()) {
                // Undo removes the item from its container and keeps the action on the redo stack
                // so redo can add it back.
                EditAction action = (EditAction) undoStack.pop();
                action.container.remove(action.item);
                action.container.refresh();
                ((Stack) undoManager.redoStack).push(action);
                // Reaching zero recorded changes means the document matches its saved state, so
                // the modified flag is cleared.
                if (--undoManager.changeCount == 0) {
                    owner.setModified(false);
                }
                // The same menu item is disabled after each undo and re-enabled only once the redo
                // stack has been emptied.
                owner.menuController.setItemEnabled(2131364040, false);
            }
        }
        if (2131364038 == id) {
            UndoManager undoManager = activity.undoManager;
            Stack redoStack = (Stack) undoManager.redoStack;
            if (!redoStack.isEmpty()) {
                EditAction action = (EditAction) redoStack.pop();
                action.restorer.add(action.item, action.page, action.width, action.height);
                action.restorer.redraw();
                // Redo goes back through record, so the action becomes undoable again.
                undoManager.record(action);
                PDFViewActivity owner = (PDFViewActivity) undoManager.activity;
                owner.setModified(true);
                if (redoStack.isEmpty()) {
                    owner.menuController.setItemEnabled(2131364040, true);
                }
            }
        }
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
    public MultiTypeDispatcher(ValueHolder holder) {
        this.kind = 25;
        this.target = (String) holder.value;
    }

    /**
     * Every entry is stored under the single key ComponentKey.class, so only the last entry's
     * value remains.
     */
    public MultiTypeDispatcher(Set set) {
        this.kind = 0;
        this.target = new HashMap<>();
        for (ComponentEntry entry : (Set<ComponentEntry>) set) {
            HashMap map = (HashMap) this.target;
            map.put(ComponentKey.class, entry.value);
        }
    }

    public MultiTypeDispatcher(Resources resources) {
        this.kind = 7;
        NullChecks.checkNotNullParameter(resources, "resources");
        this.target = resources;
    }

    public MultiTypeDispatcher(FileDatabaseHelper fileDatabaseHelper) {
        this.kind = 10;
        NullChecks.checkNotNullParameter(fileDatabaseHelper, "openHelper");
        this.target = fileDatabaseHelper;
    }

    /**
     * This file is what readCachedSettings parses.
     */
    public MultiTypeDispatcher(FileStore fileStore) {
        this.kind = 29;
        this.target = new File((File) fileStore.rootDir, "com.crashlytics.settings.json");
    }

    /**
     * Kind 2 keeps the quirk itself, which shouldUseTorchFor3aUpdate casts target to. Other kinds
     * keep the quirk's field a, or null when the quirk is absent.
     */
    public MultiTypeDispatcher(ComponentProvider componentProvider, int i2) {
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
     * Only the spinner is kept. The image view is not stored.
     */
    public MultiTypeDispatcher(ImageView imageView, Spinner spinner) {
        this.kind = 11;
        this.target = spinner;
    }

    /**
     * The string argument is not stored.
     */
    public MultiTypeDispatcher(SettingsController settingsController, String str) {
        this.kind = 17;
        this.target = settingsController;
    }

    /**
     * Kind 18 leaves target null, and every other kind gets a one-count latch for the task
     * callbacks.
     */
    public MultiTypeDispatcher(int i2) {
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
