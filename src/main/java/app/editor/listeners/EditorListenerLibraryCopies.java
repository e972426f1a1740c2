// Left out of the build (listed in build/left-out.txt). Members moved verbatim out of app/editor/listeners/EditorListener.java
// that are library internals merged into that holder, not app code: lifecycle view-model factory (create), OkHttp/Coil
// progress demand (addProgress), a block stream source (openStream), Play Billing BillingFlowParams product check
// (setProducts), androidx soft-input focus request (requestViewFocus), Firebase Sessions and Dagger providers (get,
// getValue), CameraX future callbacks (onFailure, onSuccess kind 9), CameraView open continuation (then), FontBox
// FeatureTable toString (kind 18) and the CameraX config/quirk constructor (kinds 4, 17, 23, default).
// No app code builds an EditorListener with these kinds.
package app.editor.listeners.librarycopies;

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
    public String getValue() {
        return (String) target;
    }

    /**
     * Always treats target as FutureHolder, whatever the kind.
     */
    @Override
    public void onFailure(Throwable e) {
        ((FutureHolder) this.target).fail(e);
    }

            case 9:
                // Kind 9: if complete throws, the future is failed with that error instead.
                FutureHolder futureHolder = (FutureHolder) this.target;
                try {
                    futureHolder.complete(r);
                } catch (Throwable error) {
                    futureHolder.fail(error);
                }
                return;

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

}
