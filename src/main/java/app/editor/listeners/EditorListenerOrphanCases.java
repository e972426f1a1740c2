// Left out of the build (listed in build/left-out.txt). Members moved verbatim out of app/editor/listeners/EditorListener.java
// whose targets are not in this tree or have no caller: the ImranEditor sticker widget's touch and tool-popup menu (its
// text and image tool popups, StickerPopup and ImageSticker are in no file), the page
// listener of DocumentEditor_Activity (no call site builds it), a text-style panel colour pick and a page-count label that no
// call site builds, and an empty stamp event.
package app.editor.listeners.orphancases;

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

class EditorListener {
    public final int kind;
    public Object target;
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
    public void onStickerTouchDown(StickerView stickerView, MotionEvent motionEvent) {

    }

    @Override
    public void onStickerTouchUp(StickerView stickerView, MotionEvent motionEvent) {

    }

    @Override
    public void onEvent(StampElement event) {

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

}
