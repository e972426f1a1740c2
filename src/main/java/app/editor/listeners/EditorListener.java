package app.editor.listeners;

import tasks.DialogDismissClickListener;

import annotations.ApplyAnnotation;

import dispatch.ItemViewHolder;

import app.recycler.adapters.BaseSticker;
import stickers.ImageSticker;
import app.recycler.adapters.StickerText;
import app.recycler.adapters.TextStickerImpl;

import sessions.SessionRegistry;

import config.ConfigBundle;
import config.ConfigOption;
import config.LocaleConsumer;
import config.MutableConfig;

import components.ComponentHolder;
import components.ComponentSupplier;

import runner.BitmapCacheManager;
import app.runner.DispatchRunnable;

import stamp.StampElement;
import stamp.StampEventListener;

import toolbar.PanelHolder;
import app.pdf.toolbar.StyleListener;
import app.pdf.toolbar.TextOffset;
import app.pdf.toolbar.TextStylePanel;
import toolbar.ToolbarCallback;

import Qa.BlockSource;
import Qa.K_2;

import watermark.ActivityWatermarkBinding;

import producers.Producer;

import results.ResultConsumer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

import models.ModelFactory;
import models.ModelProvider;

import com.android.billingclient.api.n_2;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.AdvanceEditor.DocumentEditor_Activity;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.EditorView;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.otaliastudios.cameraview.CameraView;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import appcore.AppInstance;
import colorpicker.ColorListener;
import app.listeners.PdfPageSelectDialog;
import engine.CameraSettings;
import engine.EventLogger;
import camera.compat.TaggedHolder;
import factories.InstanceFactory;
import futures.FutureHolder;
import pages.PageListener;
import popups.StickerPopup;
import progress.ProgressTracker;
import quirks.QuirkRegistry;
import requests.RequestListener;
import signature.SignatureListener;
import stickerevents.StickerListener;
import streams.DemandListener;
import strings.StringBuilderHelper;
import taps.TapResult;
import targets.TargetOptions;

import viewmodel.SplitViewModel;

/**
 * Each method casts target to the one type its callback expects, so an instance only works for the
 * callbacks matching how it was built; any other call throws ClassCastException.
 */
public class EditorListener implements ColorListener, ComponentSupplier, PageListener, BitmapCacheManager, ToolbarCallback, OnSuccessListener, StampEventListener, ResultConsumer, DemandListener,
        SignatureListener, SuccessContinuation, InstanceFactory, Producer, RequestListener, StickerListener {
    /**
     * Chooses the branch in get(), onSuccess(), toString() and the one-int constructor; other
     * methods ignore it.
     */
    public final int kind;
    public Object target;

    /**
     * Leaves target null until a caller assigns it.
     */
    public EditorListener(int kind, boolean flag) {
        this.kind = kind;
    }

    @Override
    public void onColorSelected(int color) {
        PanelHolder holder = ((PanelHolder) this.target);
        TextStylePanel panel = holder.panel;
        // Color is saved under two keys, the panel id and the color-type key; each apply() is a
        // separate asynchronous write.
        panel.preferences.edit().putInt(String.valueOf(panel.panelId), color).apply();
        panel.preferences.edit().putInt(StringBuilderHelper.keyFor(panel.colorType), color).apply();
        StyleListener listener = panel.styleListener;
        if (listener != null) {
            listener.onColorChanged(color);
        }
        // Set before setLocalColors and the swatch updates, which read it.
        panel.selectedColor = color;
        panel.setLocalColors();
        panel.sizeL11.setBackgroundColor(panel.selectedColor);
        panel.sizeL13.setBackgroundColor(panel.selectedColor);
        panel.sizeL15.setBackgroundColor(panel.selectedColor);
        panel.sizeL17.setBackgroundColor(panel.selectedColor);
        panel.sizeL19.setBackgroundColor(panel.selectedColor);
        panel.sizeL111.setBackgroundColor(panel.selectedColor);
        panel.sizeL113.setBackgroundColor(panel.selectedColor);
    }

    /**
     * Apply Text Style
     */
    public void applyTextStyle(int x, StickerText y) {
        StickerView view = ((StickerView) this.target);
        // Action 1 applies y to the selected text sticker; 2 and 3 only clear the replaceable
        // flag; other values do nothing.
        if (x == 1) {
            if (view.getStickerCount() > 0) {
                BaseSticker currentSticker = view.getCurrentSticker();
                if (currentSticker instanceof TextStickerImpl) {
                    TextStickerImpl textSticker = (TextStickerImpl) currentSticker;
                    textSticker.text = y.text;
                    textSticker.textPaint.setColor(y.color);
                    boolean underline = y.underline;
                    textSticker.underline = underline;
                    textSticker.textPaint.setUnderlineText(underline);
                    textSticker.strokePaint.setUnderlineText(underline);
                    boolean strikeThrough = y.strikeThrough;
                    textSticker.strikeThrough = strikeThrough;
                    textSticker.textPaint.setStrikeThruText(strikeThrough);
                    textSticker.strokePaint.setStrikeThruText(strikeThrough);
                    boolean bold = y.bold;
                    textSticker.bold = bold;
                    boolean italic = y.italic;
                    textSticker.italic = italic;
                    Typeface typeface = y.typeface;
                    // Style 0, 1, 2, 3 are Typeface NORMAL, BOLD, ITALIC and BOLD_ITALIC.
                    textSticker.textPaint.setTypeface(Typeface.create(typeface, bold && italic ? 3 : bold ? 1 : italic ? 2 : 0));
                    Paint paint = textSticker.strokePaint;
                    boolean boldStyle = textSticker.bold;
                    // The stroke paint gets the same style, built from the fields just stored, so
                    // outline and fill match.
                    paint.setTypeface(Typeface.create(typeface, !boldStyle || !textSticker.italic ? boldStyle ? 1 : textSticker.italic ? 2 : 0 : 3));
                    // Bounds are refitted before refresh so the redraw uses the new text size.
                    textSticker.fitTextToBounds();
                    view.refreshSticker(currentSticker);

                    view.setTextReplaceable(false);
                    view.invalidate();
                }
            }
        } else if (!(x != 2 && x != 3)) {

            view.setTextReplaceable(false);
        }
    }
    /**
     * Setting y page number to shared variable
     */
    @Override
    public void onPageSelected(int y) {
        DocumentEditor_Activity documentEditorActivity = (DocumentEditor_Activity) this.target;
        documentEditorActivity.currentPage = y;
        // Stores the page on the target but loads it through the static instance; both must be the
        // same activity for the shown page to match currentPage.
        DocumentEditor_Activity activity = DocumentEditor_Activity.instance;
        activity.loadPage(y, activity, activity.pageSource);
    }

    @Override
    public Object create() {
        ApplyAnnotation applyAnnotation = (ApplyAnnotation) this.target;
        ModelFactory modelFactory = (ModelFactory) applyAnnotation.modelFactory;
        SplitViewModel defaultViewModelCreationExtras = (SplitViewModel) applyAnnotation.creationExtras;
        return new ModelProvider(modelFactory, defaultViewModelCreationExtras);
    }

    @Override
    public void addProgress(long delta) {
        ProgressTracker progressTracker = (ProgressTracker) this.target;
        // Zero or negative deltas change nothing and do not drain.
        if (delta > 0) {
            AtomicLong atomicLong = progressTracker.progress;
            long current;
            long next;
            // Compare-and-set loop: retries if another thread changed the total between get and
            // set. Example: at Long.MAX_VALUE - 1, adding 5 wraps negative and is clamped to
            // Long.MAX_VALUE.
            do {
                current = atomicLong.get();
                next = current + delta;
                // Saturate on overflow
                if (next < 0) {
                    next = Long.MAX_VALUE;
                }
            } while (!atomicLong.compareAndSet(current, next));
            // Drains only after the new total is stored.
            progressTracker.drain();
        }
    }

    @Override
    public K_2 openStream(String rootBlockChain) throws EOFException {
        // The argument is not used; the stream always opens at block 0.
        final int startBlock = 0;
        return ((BlockSource) target).open(startBlock);
    }

    /**
     * Rejects null or empty lists. Entries of type "play_pass_subs" are left out of the same-type
     * check, so two products of one type plus a play pass pass, but two different other types
     * throw.
     */
    public void setProducts(ArrayList products) {
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet hashSet = new HashSet();
        Iterator it = products.iterator();
        while (it.hasNext()) {
            n_2 productDetails = (n_2) it.next();
            if (!"play_pass_subs".equals(productDetails.b)) {
                hashSet.add(productDetails.b);
            }
        }
        if (hashSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        // Target is replaced only after both checks pass.
        this.target = zzco.zzk(products);
    }

    /**
     * Null target does nothing. Edit-mode views and text editors take focus themselves; otherwise
     * the view already focused in the root is used, falling back to the content view.
     */
    public void requestViewFocus() {
        View view = (View) this.target;
        if (view != null) {
            View currentFocus;
            if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
                currentFocus = view.getRootView().findFocus();
            } else {
                view.requestFocus();
                currentFocus = view;
            }

            if (currentFocus == null) {
                currentFocus = view.getRootView().findViewById(android.R.id.content);
            }
            // Posted only when the view has window focus, so it runs after the current frame's
            // work.
            if (currentFocus != null && currentFocus.hasWindowFocus()) {
                ((View) currentFocus).post(new DialogDismissClickListener(currentFocus, 0));
            }
        }
    }

    @Override
    public Object get() {
        switch (kind) {
            case 7:
                final AppInstance firebaseApp = (AppInstance) ((ComponentHolder) target).value;
                bd.i_2.f(firebaseApp, "firebaseApp");

                final SessionRegistry instance = SessionRegistry.INSTANCE;

                return SessionRegistry.forApp(firebaseApp);

            default:
                // Default kind expects a provider of a Context; a null package name throws instead
                // of being returned.
                String s = ((Context) ((Kc.a_2) target).get()).getPackageName();
                if (s != null) {
                    return s;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    @Override
    public void onStickerTouchDown(StickerView stickerView, MotionEvent motionEvent) {

    }

    @Override
    public void onStickerTouchUp(StickerView stickerView, MotionEvent motionEvent) {

    }

    @Override
    public String getValue() {
        return (String) target;
    }

    @Override
    public void onEvent(StampElement event) {

    }

    /**
     * Always treats target as FutureHolder, whatever the kind.
     */
    @Override
    public void onFailure(Throwable e) {
        ((FutureHolder) this.target).fail(e);
    }

    @Override
    public void onSuccess(Object r) {
        switch (kind) {
            case 9:
                // Kind 9: if complete throws, the future is failed with that error instead.
                FutureHolder futureHolder = (FutureHolder) this.target;
                try {
                    futureHolder.complete(r);
                } catch (Throwable error) {
                    futureHolder.fail(error);
                }
                return;

            default:
                // Other kinds need a non-null String; "und", the BCP 47 undetermined tag, maps to
                // a null locale; a null consumer drops the result.
                String languageTag = (String) r;
                LocaleConsumer h = (LocaleConsumer) this.target;
                if (languageTag.equals("und")) {
                    if (h != null) {
                        h.accept(null);
                    }
                } else if (h != null) {
                    h.accept(Locale.forLanguageTag(languageTag));
                }
                return;
        }
    }

    /**
     * Menu Items Load
     */
    @Override
    public void showStickerMenu(StickerView stickerView, MotionEvent motionEvent) {
        // Target must be an EditorView.
        EditorView view = (EditorView) this.target;
        BaseSticker currentSticker = stickerView.getCurrentSticker();
        float[] points = new float[8];
        float[] corners = stickerView.stickerPoints;
        // With no current sticker all points stay 0, so the popup is anchored at the view's
        // origin.
        if (currentSticker == null) {
            Arrays.fill(points, 0.0f);
        } else {
            currentSticker.getBoundPoints(corners);
            currentSticker.transform.mapPoints(points, corners);
        }
        // Stickers that are neither text nor image still show the popup but load no menu layout.
        if (currentSticker instanceof TextStickerImpl) {
            view.menuType = 0;
            TextStickerImpl textSticker = (TextStickerImpl) currentSticker;
            view.first_time = ((double) textSticker.strokePaint.getStrokeWidth()) > 0.0d;
            view.hasShadow = ((double) textSticker.shadow.radius) > 0.0d;
            view.showMenu(R.layout.pdf_note_with_shadow, view.updateHandler);
        } else if (currentSticker instanceof ImageSticker) {
            view.menuType = 4;
            view.showMenu(R.layout.pdf_note, view.animationHandler);
        }
        StickerPopup popupMenu = view.popup;
        // Indices 4 and 5 are the x and y of the third mapped corner.
        int anchorX = (int) points[4];
        // Density times 160 gives the system dpi; at density 2.0 the popup sits 320 px above that
        // corner.
        final int density = (int) (Resources.getSystem().getDisplayMetrics().density * 160f);
        int anchorY = (int) (points[5] - density);
        if (!popupMenu.prepared) {
            popupMenu.prepared = true;
        }
        // Window is created lazily before the first show.
        if (popupMenu.window == null) {
            popupMenu.createWindow();
        }
        popupMenu.anchor = stickerView;
        popupMenu.x = anchorX;
        popupMenu.y = anchorY;
        popupMenu.verticalGravity = 0;
        popupMenu.horizontalGravity = 3;
        // Offsets read popupMenu.x and y, so those must be set first.
        int offsetX = StickerPopup.computeOffsetX(stickerView, 3, popupMenu.popupWidth, popupMenu.x);
        int offsetY = StickerPopup.computeOffsetY(stickerView, 0, popupMenu.popupHeight, popupMenu.y);
        popupMenu.window.showAsDropDown(stickerView, offsetX, offsetY, 0);
    }

    @Override
    public void showPageCount(int y) {
        ((TextView) this.target).setText(String.format(Locale.getDefault(), "Page %d of %d", new Object[]{1, y}));
    }

    @Override
    public Task then(Object r) {
        CameraSettings options = (CameraSettings) r;
        // Throwing here fails the task returned by the continuation.
        if (options == null) {
            throw new RuntimeException("Null options!");
        }
        TaggedHolder group = ((ActivityWatermarkBinding) target).callbackHolder;
        ((EventLogger) group.primary).log(1, "dispatchOnCameraOpened", options);
        ((CameraView) group.secondary).o0.post(new DispatchRunnable(16, group, options, false));
        // Returns at once; the open event is dispatched later on the posted runnable.
        return Tasks.forResult((Object) null);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 18:
                int[] indices = (int[]) this.target;
                // Kind 18 expects target to be an int array.
                return String.format("FeatureTable[lookupListIndiciesCount=%d]", Integer.valueOf(indices.length));
            default:
                return super.toString();
        }
    }

    @Override
    public void performAction(int i, Object obj) {
        // i is a view id; these modes set the edit state to the same id, and two actions reset it
        // to -1.
        PDFViewActivity pdfViewActivity = (PDFViewActivity) this.target;
        switch (i) {
            case 2131361991:
                pdfViewActivity.pdfView.setEditState(-1);
                pdfViewActivity.toolbarMenu.setChecked(2131364159, false);
                pdfViewActivity.toolbarMenu.setChecked(2131364841, false);
                TextOffset textOffset = (TextOffset) obj;
                PDFView pdfView = pdfViewActivity.pdfView;
                Point point = pdfView.coordinateMapper.toPoint(textOffset.x, textOffset.y);
                PDFView pdfView2 = pdfViewActivity.pdfView;
                // Page index uses the tap y minus the current y offset at the current zoom.
                new TapResult(point, pdfView2.pagesLayout.pageIndexAt(-pdfView2.getCurrentYOffset() + textOffset.y, pdfViewActivity.pdfView.getZoom()), pdfViewActivity.pdfView).apply(textOffset.text, "");
                return;
            case 2131361992:
                pdfViewActivity.pdfView.setEditState(-1);
                return;
            case 2131362709:
                pdfViewActivity.pdfView.setEditState(2131362709);
                return;
            case 2131362866:
                pdfViewActivity.pdfView.setEditState(2131362866);
                return;
            case 2131363106:
                // Selection and pending edits are cleared before the mode switch.
                pdfViewActivity.pdfView.textSelection.clear();
                pdfViewActivity.pdfView.invalidateEdits();
                pdfViewActivity.pdfView.setEditState(2131363106);
                return;
            case 2131363540:
                pdfViewActivity.pdfView.textSelection.clear();
                pdfViewActivity.pdfView.invalidateEdits();
                pdfViewActivity.pdfView.setEditState(2131363540);
                return;
            case 2131364836:
                pdfViewActivity.pdfView.textSelection.clear();
                pdfViewActivity.pdfView.invalidateEdits();
                pdfViewActivity.pdfView.setEditState(2131364836);
                return;
            default:
                return;
        }
    }


    public EditorListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }


    /**
     * Kind 4 builds a config, kind 17 a counter starting at 0, kind 23 an empty reference; any
     * other kind looks up ExtraCroppingQuirk.
     */
    public EditorListener(int i) {
        this.kind = i;
        switch (i) {
            case 4:
                ConfigBundle e = MutableConfig.create();
                this.target = e;
                Object option = null;
                Class cls = null;

                ConfigOption targetClassOption = TargetOptions.TARGET_CLASS;
                try {
                    // A retrieve that throws IllegalArgumentException counts the same as an unset
                    // option.
                    option = e.retrieve(targetClassOption);

                } catch (IllegalArgumentException ignored) {
                }
                cls = (Class) option;

                // Only an unset class or ItemViewHolder is accepted; the class is then written
                // explicitly.
                if (cls == null || cls.equals(ItemViewHolder.class)) {


                    MutableConfig config = (MutableConfig) this.target;
                    config.insert(TargetOptions.TARGET_CLASS, ItemViewHolder.class);
                    ConfigOption targetNameOption = TargetOptions.TARGET_NAME;
                    Object targetName = null;
                    try {
                        targetName = config.retrieve(targetNameOption);
                    } catch (IllegalArgumentException ignored) {
                    }
                    if (targetName == null) {
                        String name = ItemViewHolder.class.getCanonicalName();
                        // Default name is the canonical class name plus a random UUID, so each
                        // instance gets a distinct name; an existing name is kept.
                        String str = name + "-" + UUID.randomUUID();
                        config.insert(TargetOptions.TARGET_NAME, str);
                        return;
                    }
                    return;
                }
                throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
            case 17:
                this.target = new AtomicInteger(0);
                return;
            case 23:
                this.target = new AtomicReference(null);
                return;
            default:
                this.target = (ExtraCroppingQuirk) QuirkRegistry.quirks.get(ExtraCroppingQuirk.class);
                return;
        }
    }

    /**
     * Kind is fixed at 5; the dialog argument is not stored.
     */
    public EditorListener(PdfPageSelectDialog pdfPageSelectDialog, TextView textView) {
        this.kind = 5;
        this.target = textView;
    }
}
