// Left out of the build (listed in build/left-out.txt). A member moved verbatim out of app/editor/listeners/EditorListener.java:
// a text-style panel colour pick (target toolbar.PanelHolder, in no file, around app.pdf.toolbar.TextStylePanel) that no
// call site builds. Its panel members (preferences, panelId, colorType, styleListener, selectedColor, setLocalColors,
// sizeL11..sizeL113) are TextStylePanel's prefs, selectedId, listener, currentColor and size labels under other names
// (colorType, setLocalColors and StringBuilderHelper.keyFor are in no file); see /work/tools/notes/ocA.md.
// The sticker-menu, page, page-count and stamp-event cases are back in EditorListener.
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

}
