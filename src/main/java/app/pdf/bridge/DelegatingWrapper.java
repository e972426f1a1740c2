package app.pdf.bridge;

import app.coroutines2.FinalResult;
import app.coroutines2.IdleState;
import app.coroutines2.LoadState;
import app.coroutines2.PendingState;
import app.coroutines2.ProgressState;

import app.editor.listeners.EditorListener;

import app.pdf.toolbar.AnnotationToolbar;
import app.pdf.toolbar.StyleListener;

import app.runner.FutureList;

import app.tasks.InsetsControllerHandle;
import app.tasks.InsetsListener;
import app.tasks.RootInsets;
import app.tasks.ViewHelpers;
import app.tasks.WindowInsetValues;

import camera.AttachInfo;
import camera.SessionBuilder;
import camera.SessionSetup;
import camera.StreamSettings;
import camera.UseCaseSettings;

import cameraengine.ActivityWatermarkBinding;

import cameraevents.CallbackTask;
import cameraevents.EventLogger;
import camera.compat.TaggedHolder;

import capture.PendingUpdater;

import checks.Checks;

import colorpicker.ColorPickListener;

import compat.ColorCompat;

import corruption.CorruptionHandler;

import datastore.StoreFactory;

import editorcore.EditorHolder;

import elements.DialogDismissClickListener;
import elements.PolygonElement;

import engine.EngineListener;
import engine.EngineTask;

import errors.ExhaustiveCaseException;

import executor.TaskExecutor;

import factories.InstanceFactory;

import flow.AtomicState;

import flowinternal.NullMarker;

import futures.CompleterAttacher;
import credentials.init.ResultCompleter;

import imageload.ImageTarget;

import immutablecollect.Node2;

import inject.InstanceHolder;
import inject.InstanceSource;

import loading.LoadCallback;

import lookup.OutputLookup;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;

import notice.Notice;

import pdfdoc.PdfWriteException;

import pdfio.PageCopier;
import pdfio.PdfInput;

import pdfoverlay.TextOverlay;

import peers.PeerFactory;

import photoedit.DrawingSurface;
import photoedit.EditListener;
import photoedit.FilterType;

import prefs.PrefsDefaults;
import prefs.PrefsFileProducer;

import providers.ValueProvider;

import app.data.db.AppHelpers;

import shapes.ShapeSettings;

import symbols.Marker;

import syncpool.ObjectPool;

import transportdb.SchemaStore;

import transportinject.ValueFactory;

import app.lottie.content.ViewInflater;

import webmessaging.MessageData;
import webmessaging.MessageListener;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.z_2;
import androidx.appcompat.widget.m_2;
import androidx.appcompat.widget.t1_2;
import androidx.appcompat.widget.w1_2;
import androidx.appcompat.widget.x1;
import androidx.recyclerview.widget.F0_2;
import androidx.recyclerview.widget.c0_2;
import androidx.recyclerview.widget.d0_2;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Split.SplitPdfPagesActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.AdvanceEditor.DocumentEditor_Activity;
import com.ixnetro.signaturemakerpros.Utils.MyApplication;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.google.android.gms.common.util.Strings;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.tasks.OnSuccessListener;
import com.otaliastudios.cameraview.CameraView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

/**
 * Multi-purpose callback: {@code kind} selects the behaviour and {@code target}
 * holds the object the callbacks work on.
 */
public final class DelegatingWrapper
	   implements WebMessageListenerBoundaryInterface, ImageTarget, InstanceSource, ValueFactory, CompleterAttacher,
	   EditListener, StyleListener, OutputLookup, ColorPickListener, OnSuccessListener, LoadCallback, InsetsListener,
	   MenuCallback, F0_2, InstanceFactory {
	/**
	 * Fixed at construction. Each method casts target to the type its kind expects, so calling a
	 * method meant for another kind throws ClassCastException.
	 */
	public final int kind;
	public Object target;

    /**
     * The boolean is ignored and target stays null, so the creator must assign target before any
     * callback runs.
     */
    public DelegatingWrapper(int i5, boolean z10) {
        this.kind = i5;
    }

    /**
     * Replaces an entry's setup while keeping its attached and active flags. An unknown key is
     * ignored, and no entry is created. Putting an existing key back keeps its position in the
     * insertion-ordered map.
     */
    public void updateEntry(String str, SessionSetup sessionSetup, UseCaseSettings useCaseSettings, StreamSettings streamSettings, List list) {
        LinkedHashMap hashMap = (LinkedHashMap)this.target;
		if(!hashMap.containsKey(str)) {
            return;
        }
        AttachInfo attachInfo = new AttachInfo(sessionSetup, useCaseSettings, streamSettings, list);
        attachInfo.attached = ((AttachInfo)hashMap.get(str)).attached;
        attachInfo.active = ((AttachInfo)hashMap.get(str)).active;
        hashMap.put(str, attachInfo);
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu) {
        // For the menu held in presenter.c nothing is recorded and false is returned. Any other
        // menu must be a SubMenuModel. Its item id is stored before forwarding, so it is kept even
        // when no callback is set.
        m_2 presenter = (m_2)this.target;
		if(menu == presenter.c) {
            return false;
        }
        presenter.A0 = ((SubMenuModel)menu).menuItem.itemId;
        MenuCallback callback = presenter.n;
		if(callback != null) {
            return callback.onMenuItemSelected(menu);
        }
        return false;
    }

    @Override
    public WindowInsetValues onApplyWindowInsets(View view, WindowInsetValues insets) {
        // The top inset is saved so the method can tell at the end whether a new insets object is
        // needed.
        int originalTop = insets.getTop();
        z_2 delegate = (z_2)this.target;
        Context context = delegate.Y;
        int newTop = insets.getTop();
        boolean showGuard;
        // Margins are managed only when x0 has margin layout params. Otherwise the view in F0 is
        // hidden at the end.
        if(delegate.x0 != null && delegate.x0.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams ablm = (ViewGroup.MarginLayoutParams)delegate.x0.getLayoutParams();
            boolean relayout;
            if(delegate.x0.isShown()) {
                // The two rects are allocated once and reused on every inset dispatch.
                if(delegate.f1 == null) {
                    delegate.f1 = new Rect();
                    delegate.g1 = new Rect();
                }
                Rect systemInsets = delegate.f1;
                Rect localInsets = delegate.g1;
                // systemInsets starts as the raw insets and is rewritten by the computation into
                // the margins for x0.
                systemInsets.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                ViewGroup subDecor = delegate.D0;
                if(Build.VERSION.SDK_INT >= 29) {
                    boolean initialized = x1.a;
                    w1_2.a(subDecor, systemInsets, localInsets);
                } else {
                    // Older platforms: call the hidden View.computeFitSystemWindows through reflection, looked up once
                    if(!x1.a) {
                        // The flag is set before the lookup so a failed lookup is not repeated on
                        // every dispatch. With no method found, the compute step is skipped and
                        // the raw insets become the margins.
                        x1.a = true;
                        try {
                            x1.b = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if(!x1.b.isAccessible()) {
                                x1.b.setAccessible(true);
                            }
                        }
                        catch (NoSuchMethodException e) {}
                    }
                    Method computeMethod = x1.b;
                    if(computeMethod != null) {
                        try {
                            computeMethod.invoke(subDecor, systemInsets, localInsets);
                        }
                        catch (Exception e) {}
                    }
                }
                int topMargin = systemInsets.top;
                int newLeftMargin = systemInsets.left;
                int newRightMargin = systemInsets.right;
                WeakHashMap weakHashMap = ViewHelpers.viewMap;
                // Side insets of D0's root insets position the extra view; without root insets
                // they are 0.
                WindowInsetValues rootInsets = RootInsets.get(delegate.D0);
                int leftInset = rootInsets == null ? 0 : rootInsets.getLeft();
                int rightInset = rootInsets == null ? 0 : rootInsets.getRight();
                boolean marginsChanged = false;
				// Margins are written, and layout is requested, only when a value actually
				// differs, so repeated identical insets cause no layout pass.
				if(ablm.topMargin != topMargin || ablm.leftMargin != newLeftMargin || ablm.rightMargin != newRightMargin) {
                    marginsChanged = true;
                    ablm.topMargin = topMargin;
                    ablm.leftMargin = newLeftMargin;
                    ablm.rightMargin = newRightMargin;
                }
                // The extra view is created only once a positive top margin appears. It starts
                // GONE (8), is MATCH_PARENT (-1) wide and as tall as the top margin, uses gravity
                // 51 (TOP 48 | LEFT 3), and is added last in D0 so it draws above the other
                // children.
                if(topMargin > 0 && delegate.F0 == null) {
                    delegate.F0 = new View(context);
                    delegate.F0.setVisibility(8);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, ablm.topMargin, 51);
                    lp.leftMargin = leftInset;
                    lp.rightMargin = rightInset;
                    delegate.D0.addView(delegate.F0, -1, (ViewGroup.LayoutParams)lp);
                } else if(delegate.F0 != null) {
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)delegate.F0.getLayoutParams();
                    if(lp.height != ablm.topMargin || lp.leftMargin != leftInset || lp.rightMargin != rightInset) {
                        lp.height = ablm.topMargin;
                        lp.leftMargin = leftInset;
                        lp.rightMargin = rightInset;
                        delegate.F0.setLayoutParams((ViewGroup.LayoutParams)lp);
                    }
                }
                boolean guardPresent = delegate.F0 != null;
				// It is recoloured only while not VISIBLE. Flag 0x2000 is the light status bar
				// flag and selects between two colour resources.
				if(guardPresent && delegate.F0.getVisibility() != 0) {
                    int sysUi = delegate.F0.getWindowSystemUiVisibility();
                    boolean isLight = (sysUi & 0x2000) != 0;
                    delegate.F0.setBackgroundColor(isLight ? ColorCompat.getColor(context, 2131099657) : ColorCompat.getColor(context, 2131099656));
                }
                // When K0 is false and the extra view exists, the top inset passed on becomes 0
                // because the margin already accounts for it.
                if(!delegate.K0 && guardPresent) {
                    newTop = 0;
                }
                showGuard = guardPresent;
                relayout = marginsChanged;
            } else if(ablm.topMargin != 0) {
                ablm.topMargin = 0;
                showGuard = false;
                relayout = true;
            } else {
                showGuard = false;
                relayout = false;
            }
            if(relayout) {
                delegate.x0.setLayoutParams((ViewGroup.LayoutParams)ablm);
            }
        } else {
            showGuard = false;
        }
        // 0 is VISIBLE and 8 is GONE.
        if(delegate.F0 != null) {
            delegate.F0.setVisibility(showGuard ? 0 : 8);
        }
        // A new insets object is built only when the top changed; otherwise the incoming one is
        // passed through as is.
        return ViewHelpers.dispatchInsets(view, originalTop != newTop
                ? insets.replaceInsets(insets.getLeft(), newTop, insets.getRight(), insets.getBottom()) : insets);
    }

    @Override
    public void onColorChanged(int color) {
        // The toolbar icon always takes the colour. The annotator changes only for the tool whose
        // panel id matches the shared static selection. Stroke tools set the stroke colour, and
        // the two text tools restyle the text overlay. invalidate comes last so the redraw sees
        // the new style.
        AnnotationToolbar annotationToolbar = (AnnotationToolbar)this.target;
        PDFViewActivity pDFViewActivity = annotationToolbar.activity;
        annotationToolbar.overlayIcon.setColorFilter(color);
        Log.e((String)"TAG", (String)("setPDFFillAndSignBottomBarContainer: selected id" + color));
        if(AnnotationToolbar.selectedToolId == annotationToolbar.circlePanel.getId()) {
            pDFViewActivity.pdfView.annotator.setStrokeColor(color);
			pDFViewActivity.pdfView.invalidate();
        }
		if(AnnotationToolbar.selectedToolId == annotationToolbar.underlinePanel.getId()) {
            pDFViewActivity.pdfView.annotator.setStrokeColor(color);
			pDFViewActivity.pdfView.invalidate();
        }
		if(AnnotationToolbar.selectedToolId == annotationToolbar.penPanel.getId()) {
            pDFViewActivity.pdfView.annotator.setStrokeColor(color);
			pDFViewActivity.pdfView.invalidate();
        }
		if(AnnotationToolbar.selectedToolId == annotationToolbar.arrowPanel.getId()) {
            pDFViewActivity.pdfView.annotator.textOverlay.setColor(color);
            pDFViewActivity.pdfView.annotator.applyTextStyle();
            pDFViewActivity.pdfView.annotator.refreshAnnotations();
            pDFViewActivity.pdfView.annotator.textOverlay.relayout();
            pDFViewActivity.pdfView.invalidate();
            Log.e((String)"Color", (String)("setPDFFillAndSignBottomBarContainer: text" + color));
        }
        if(AnnotationToolbar.selectedToolId == annotationToolbar.lineSubPanel.getId()) {
            Log.e((String)"Color", (String)("setPDFFillAndSignBottomBarContainer: date" + color));
            pDFViewActivity.pdfView.annotator.textOverlay.setColor(color);
			pDFViewActivity.pdfView.annotator.applyTextStyle();
			pDFViewActivity.pdfView.annotator.refreshAnnotations();
			pDFViewActivity.pdfView.annotator.textOverlay.relayout();
			pDFViewActivity.pdfView.invalidate();
        }
    }

    @Override
    public void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
        // Closing a submenu closes its whole root menu before the callback is told.
        if(menu instanceof SubMenuModel) {
            ((SubMenuModel)menu).parentMenu.getRootMenu().close(false);
        }
        MenuCallback callback = ((m_2)this.target).n;
		if(callback != null) {
            callback.onMenuClosed(menu, allMenusAreClosing);
        }
    }

    @Override
    public int c(View view) {
        d0_2 dnvlp = (d0_2)view.getLayoutParams();
        return c0_2.A(view) - dnvlp.leftMargin;
    }

    @Override
    public Object create() {
        // Fields a to g are passed by position: four executors, two listeners, then the pool.
        // Their order must match the EngineTask constructor.
        t1_2 factoryArgs = (t1_2)this.target;
        return new EngineTask((TaskExecutor)factoryArgs.a,
                (TaskExecutor)factoryArgs.b, (TaskExecutor)factoryArgs.c,
                (TaskExecutor)factoryArgs.d, (EngineListener)factoryArgs.e,
                (EngineListener)factoryArgs.f, (ObjectPool)factoryArgs.g);
    }

    /**
     * Identity check, not equals. On mismatch it throws and leaves target unchanged.
     */
    public void compareAndSetDelegate(Object delegate, Node2 snapshot) {
        if(this.target != delegate) {
            throw new ConcurrentModificationException();
        }
        this.target = snapshot;
    }

    @Override
    public Qa.K_2 lookupOutput(String s) throws EOFException {
        return ((DialogDismissClickListener)this.target).lookup(s);
    }

    @Override
    public int f() {
        return ((c0_2)this.target).I();
    }

    /**
     * Collects the setups of attached entries only, in map insertion order. An empty map gives an
     * empty builder.
     */
    public SessionBuilder buildActiveUseCases() {
        SessionBuilder builder = new SessionBuilder();
        ArrayList arrayList = new ArrayList<>();
        for(Map.Entry entry : (Set<Map.Entry>)((LinkedHashMap)this.target).entrySet()) {
            AttachInfo attachInfo = (AttachInfo)entry.getValue();
            if(attachInfo.attached) {
                builder.add(attachInfo.sessionSetup);
                arrayList.add((String)entry.getKey());
            }
        }
        arrayList.toString();
        Vd.d_2.A("UseCaseAttachState");
        return builder;
    }

    @Override
    public Object get() {
        // Kind 8 expects an InstanceHolder holding a Context and builds the preferences store.
        // Every other kind expects a ValueProvider and builds the schema store.
        return switch(this.kind) {
            case 8	-> {
                Context appContext = (Context)((InstanceHolder)this.target).instance;
                yield StoreFactory.create(new CorruptionHandler(PrefsDefaults.DEFAULT), new PrefsFileProducer(appContext, 0));
            }
            default	-> {
                Context context = (Context)((ValueProvider)this.target).get();
                int schemaVersion = Integer.valueOf(SchemaStore.SCHEMA_VERSION);
                yield new SchemaStore(context, "com.google.android.datatransport.events", schemaVersion);
            }
        };
    }

    @Override
    public String[] getSupportedFeatures() {
        // onPostMessage decodes array-buffer payloads only when that feature is reported as
        // supported.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public void onDrawableLoaded(Drawable drawable) {
        ((ScanSignActivity)this.target).signaturePreview.setBitmap(((BitmapDrawable)drawable).getBitmap());
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public Object setResult(ResultCompleter completer) {
        FutureList futureList = (FutureList)this.target;
        // Single use: a second call fails the check because completer is already set.
        Checks.check("The result can only set once!", futureList.completer == null);
        futureList.completer = completer;
        return "ListFuture[" + this + "]";
    }

    public Collection getActiveValues() {
        // A snapshot of attached setups, in insertion order, wrapped read-only. Later map changes
        // are not reflected.
        ArrayList arrayList = new ArrayList<>();
        for(Map.Entry entry : (Set<Map.Entry>)((LinkedHashMap)this.target).entrySet()) {
            if(!(((AttachInfo)entry.getValue()).attached)) continue;
            arrayList.add(((AttachInfo)entry.getValue()).sessionSetup);
        }
        return Collections.unmodifiableCollection(arrayList);
    }

    @Override
    public void onFlagsChanged(boolean v, boolean v1, boolean v2) {
        AnnotationToolbar annotationToolbar = (AnnotationToolbar)this.target;
		PDFViewActivity activity = annotationToolbar.activity;
        // Only the two text tools react. The three flags are passed to setStyle in the same order
        // they arrive.
        if(AnnotationToolbar.selectedToolId == annotationToolbar.arrowPanel.getId()) {
            activity.pdfView.annotator.textOverlay.setStyle(v, v1, v2);
            activity.pdfView.annotator.applyTextStyle();
            activity.pdfView.annotator.refreshAnnotations();
            activity.pdfView.annotator.textOverlay.relayout();
            activity.pdfView.invalidate();
        }
		if(AnnotationToolbar.selectedToolId == annotationToolbar.lineSubPanel.getId()) {
            activity.pdfView.annotator.textOverlay.setStyle(v, v1, v2);
            activity.pdfView.annotator.applyTextStyle();
            activity.pdfView.annotator.refreshAnnotations();
            activity.pdfView.annotator.textOverlay.relayout();
            activity.pdfView.invalidate();
        }
    }

    public Collection getActiveSecondaryValues() {
        ArrayList arrayList = new ArrayList<>();
        for(Map.Entry entry : (Set<Map.Entry>)((LinkedHashMap)this.target).entrySet()) {
            if(!(((AttachInfo)entry.getValue()).attached)) continue;
            arrayList.add(((AttachInfo)entry.getValue()).useCaseSettings);
        }
        return Collections.unmodifiableCollection(arrayList);
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }

    @Override
    public void onColorPicked(DialogInterface dialogInterface, int color, Integer[] integerArray) {
        DocumentEditor_Activity documentEditor_Activity = (DocumentEditor_Activity)this.target;
        documentEditor_Activity.selectedColor = color;
        DrawingSurface drawingSurface = (DrawingSurface)documentEditor_Activity.editorHolder.content;
        if(drawingSurface != null) {
            ShapeSettings shapeSettings = drawingSurface.getCurrentShapeBuilder();
            if(shapeSettings != null) {
                shapeSettings.shapeColor = color;
            }
        }
        EditorHolder editorHolder = documentEditor_Activity.editorHolder;
        int opacity = (int)((double)Color.alpha((int)color) / 100.0 * 255.0);
        if((drawingSurface = (DrawingSurface)editorHolder.content) != null) {
            ShapeSettings shapeSettings = drawingSurface.getCurrentShapeBuilder();
            if(shapeSettings != null) {
                shapeSettings.shapeOpacity = opacity;
            }
        }
        // Resets the tab icons and tints, then shows the colour picker and hides the shape
        // options.
        documentEditor_Activity.colorIcon.setImageResource(2131231057);
        documentEditor_Activity.shapeIcon.setImageResource(2131231055);
        ViewInflater.applyTint(documentEditor_Activity, 2131099693, documentEditor_Activity.colorTab);
        ViewInflater.applyTint(documentEditor_Activity, 2131099827, documentEditor_Activity.shapeTab);
        ViewInflater.applyTint(documentEditor_Activity, 2131099827, documentEditor_Activity.eraserTab);
        documentEditor_Activity.colorPickerLayout.setVisibility(0);
        documentEditor_Activity.shapeOptionsLayout.setVisibility(8);
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean bl, InvocationHandler invocationHandler2) {
        // Each port is wrapped in an EditorListener of kind 25 holding a port proxy. No ports
        // gives an empty array.
        WebMessageBoundaryInterface message = (WebMessageBoundaryInterface)AppHelpers.createProxy(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = message.getPorts();
        EditorListener[] portWrappers = new EditorListener[ports.length];
        for(int i5 = 0; i5 < ports.length; ++i5) {
            InvocationHandler portHandler = ports[i5];
            EditorListener portWrapper = new EditorListener(25, false);
            portWrapper.target = (WebMessagePortBoundaryInterface)AppHelpers.createProxy(WebMessagePortBoundaryInterface.class, portHandler);
            portWrappers[i5] = portWrapper;
        }
        MessageData messageData;
        if(BridgeFeatures.MESSAGE_ARRAY_BUFFER.isSupported()) {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface)AppHelpers.createProxy(WebMessagePayloadBoundaryInterface.class,
                    message.getMessagePayload());
            int type = payload.getType();
            // Type 0 is a string and type 1 an array buffer. Any other type drops the message
            // without a reply.
            if(type == 0) {
                messageData = new MessageData(payload.getAsString());
            } else if(type == 1) {
                messageData = new MessageData(payload.getAsArrayBuffer());
            } else {
                messageData = null;
            }
        } else {
            // Without array-buffer support only string data is read.
            messageData = new MessageData(message.getData());
        }
        if(messageData == null) {
            return;
        }
        IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface)AppHelpers.createProxy(JsReplyProxyBoundaryInterface.class,
                invocationHandler2);
        ReplyChannel replyChannel = (ReplyChannel)replyProxy.getOrCreatePeer(new PeerFactory(replyProxy, 2));
        ((MessageListener)this.target).onPostMessage(webView, messageData, uri, bl, replyChannel);
    }

    @Override
    public void onSuccess(Object object) {
        // Logs the close at level 1, then posts a CallbackTask with code 3 instead of running it
        // inline.
        ActivityWatermarkBinding activityWatermarkBinding = (ActivityWatermarkBinding)this.target;
        TaggedHolder taggedHolder = activityWatermarkBinding.callbacks;
        ((EventLogger)taggedHolder.primary).log(1, "dispatchOnCameraClosed");
        ((CameraView)taggedHolder.secondary).o0.post(new CallbackTask(taggedHolder, 3, (byte)0));
    }

    @Override
    public int p() {
        c0_2 layoutManager = (c0_2)this.target;
        return layoutManager.n - layoutManager.J();
    }

    public LoadState getCurrentState() {
        return (LoadState)((AtomicState)this.target).getValue();
    }

    @Override
    public View r(int n) {
        return ((c0_2)this.target).u(n);
    }

    @Override
    public int s(View view) {
        d0_2 dnvlp = (d0_2)view.getLayoutParams();
        return c0_2.D(view) + dnvlp.rightMargin;
    }

    @Override
    public void onFontChanged(Typeface typeface) {
        AnnotationToolbar annotationToolbar = (AnnotationToolbar)this.target;
		PDFViewActivity activity = annotationToolbar.activity;
        if(AnnotationToolbar.selectedToolId == annotationToolbar.arrowPanel.getId()) {
            TextOverlay overlay = activity.pdfView.annotator.textOverlay;
            overlay.typeface = typeface;
            TextView textView = overlay.primaryText;
            // Both text views may be absent; the typeface is still stored on the overlay for later
            // use.
            if(textView != null) {
                textView.setTypeface(typeface);
            }
            textView = overlay.secondaryText;
            if(textView != null) {
                textView.setTypeface(overlay.typeface);
            }
            activity.pdfView.annotator.applyTextStyle();
			activity.pdfView.annotator.refreshAnnotations();
			activity.pdfView.annotator.textOverlay.relayout();
			activity.pdfView.invalidate();
        }
		if(AnnotationToolbar.selectedToolId == annotationToolbar.lineSubPanel.getId()) {
            TextOverlay overlay = activity.pdfView.annotator.textOverlay;
            overlay.typeface = typeface;
            TextView textView = overlay.primaryText;
            if(textView != null) {
                textView.setTypeface(typeface);
            }
            textView = overlay.secondaryText;
            if(textView != null) {
                textView.setTypeface(overlay.typeface);
            }
            activity.pdfView.annotator.applyTextStyle();
			activity.pdfView.annotator.refreshAnnotations();
			activity.pdfView.annotator.textOverlay.relayout();
			activity.pdfView.invalidate();
        }
    }

    public String getFileName(Uri uri) {
        String string = null;
        // A null scheme would throw NullPointerException here. Only content URIs are queried for a
        // display name.
        if(uri.getScheme().equals("content")) {
            Cursor cursor = ((SplitPdfPagesActivity)this.target).getContentResolver().query(uri, null, null, null, null);
            if(cursor != null) {
				try {
                    if(cursor.moveToFirst()) {
                        string = cursor.getString(cursor.getColumnIndex("_display_name"));
                    }
                }
                catch (Throwable throwable) {
                    cursor.close();
                    throw throwable;
                }
                cursor.close();
            }
        }
        if(string != null) {
            // 47 is '/'. Only the last segment is kept, so "dir/a.pdf" becomes "a.pdf".
            int nameCut = string.lastIndexOf(47);
            if(nameCut != -1) {
                string = string.substring(nameCut + 1);
            }
        }
        // Without a display name, the last segment of the URI path is used.
        if(string == null) {
            String path = uri.getPath();
            int cut = path.lastIndexOf(47);
            if(cut != -1) {
                path = path.substring(cut + 1);
            }
            return path;
        }
        return string;
    }

    public boolean isEntryEnabled(String string) {
        // An unknown key counts as not attached.
        if(!((LinkedHashMap)this.target).containsKey(string)) {
            return false;
        }
        return ((AttachInfo)((LinkedHashMap)this.target).get(string)).attached;
    }

    public void setSourceImage(Bitmap bitmap) {
        PhotoEditorView photoEditorView = (PhotoEditorView)this.target;
        // The filter is reset before the new bitmap is set, so the image appears without the
        // previous effect.
        photoEditorView.c.setFilterEffect(FilterType.NONE);
        photoEditorView.c.setSourceBitmap(bitmap);
        Objects.toString(bitmap);
    }

    /**
     * Splits one PDF into one file per comma-separated range. The spec string is the list of
     * ranges and string2 is the password; a blank password opens the file without one. Example: "
     * 1-3, 5 " becomes "1-3,5", which splits into ["1-3", "5"].
     */
    public ArrayList splitPdfByConfig(Uri uri, String string, String string2) {
        SplitPdfPagesActivity splitPdfPagesActivity = (SplitPdfPagesActivity)this.target;
        String compact = string.replaceAll("\\s+", "");
        ArrayList arrayList = new ArrayList<>();
        String[] stringArray2 = compact.split("[,]");
        Arrays.toString(stringArray2);
        // A null uri skips all work and returns an empty list.
        if(uri != null) {
            try {
                ParcelFileDescriptor descriptor = splitPdfPagesActivity.getContentResolver().openFileDescriptor(uri, "r");
                FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor());
                // This first opening only counts pages for validation. The second block opens the
                // document again to copy from it.
                int pageCount = (Strings.isEmptyOrWhitespace(string2) ? new PdfInput(fileInputStream)
                        : new PdfInput(fileInputStream, string2.getBytes())).pages.count();
                // 0: valid, 1: page out of range, 2: start after end, 3: empty or unparsable
                int result;
                validation: {
                    // An empty spec still splits to [""], so it reaches parseInt("") and ends as
                    // code 3. Page numbers are 1-based and inclusive, and a bare number such as
                    // "5" means the range 5-5.
                    if(stringArray2.length != 0) {
                        int n5 = stringArray2.length;
                        int n6 = 0;
                        while(true) {
                            if(n6 >= n5) {
                                result = 0;
                                break validation;
                            }
                            String[] bounds = stringArray2[n6].split("-");
                            try {
                                int start = Integer.parseInt(bounds[0]);
                                int end;
                                if(bounds.length == 2) {
                                    end = Integer.parseInt(bounds[1]);
                                } else {
                                    end = start;
                                }
                                if(start <= 0 || end <= 0 || start > pageCount || end > pageCount) {
                                    result = 1;
                                    break validation;
                                }
                                if(start > end) {
                                    result = 2;
                                    break validation;
                                }
                                ++n6;
                            }
                            catch (NumberFormatException numberFormatException) {
                                numberFormatException.printStackTrace();
                                break;
                            }
                            catch (IndexOutOfBoundsException indexOutOfBoundsException) {
                                indexOutOfBoundsException.printStackTrace();
                                break;
                            }
                        }
                    }
                    result = 3;
                }
                // Every validation failure shows a notice and returns the empty list before any
                // file is written.
                if(result == 1) {
                    Notice.make(splitPdfPagesActivity.findViewById(android.R.id.content), 2132017647, 0).show();
                    return arrayList;
                }
                if(result == 2) {
                    Notice.make(splitPdfPagesActivity.findViewById(android.R.id.content), 2132017648, 0).show();
                    return arrayList;
                }
                if(result == 3) {
                    Notice.make(splitPdfPagesActivity.findViewById(android.R.id.content), 2132017639, 0).show();
                    return arrayList;
                }
            }
            catch (IOException iOException) {
                iOException.printStackTrace();
                return arrayList;
            }
            try {
                MyApplication application = MyApplication.instance;
                String outputDir = android.support.v4.media.session.a_2.u();
                ParcelFileDescriptor descriptor = splitPdfPagesActivity.getContentResolver().openFileDescriptor(uri, "r");
                FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor());
                PdfInput pdfInput;
                if(Strings.isEmptyOrWhitespace(string2)) {
                    pdfInput = new PdfInput(fileInputStream);
                } else {
                    pdfInput = new PdfInput(fileInputStream, string2.getBytes());
                }
                HashMap hashMap = new HashMap<>();
                // Each range produces its own file. For input "doc.pdf" and ranges "1-3,1-3" the
                // files are ".../doc.pdf_1-3.pdf" and then ".../doc.pdf_1-3(1).pdf".
                for(String string3 : stringArray2) {
                    String string4 = outputDir + "/" + this.getFileName(uri);
                    // A document of one page writes nothing and shows a notice once per range.
                    if(pdfInput.pages.count() > 1) {
                        int firstPage;
                        int lastPage;
                        if(!string3.contains("-")) {
                            firstPage = Integer.parseInt(string3);
                            lastPage = firstPage;
                        } else {
                            firstPage = Integer.parseInt(string3.substring(0, string3.indexOf("-")));
                            lastPage = Integer.parseInt(string3.substring(string3.indexOf("-") + 1));
                        }
                        // Repeated ranges get a "(n)" suffix so earlier files are not overwritten
                        int copyIndex;
                        if(hashMap.containsKey(string3)) {
                            copyIndex = (Integer)hashMap.get(string3);
                        } else {
                            copyIndex = 0;
                        }
                        hashMap.put(string3, copyIndex + 1);
                        String outputPath = string4 + "_" + string3 + (copyIndex > 0 ? "(" + copyIndex + ")" : "") + ".pdf";
                        l9.g_2 document = new l9.g_2();
                        PageCopier pageCopier = new PageCopier(document, new FileOutputStream(outputPath));
                        document.a();
                        // Both bounds are inclusive, so "2-4" copies pages 2, 3 and 4.
                        for(; firstPage <= lastPage; ++firstPage) {
                            pageCopier.addPage(pageCopier.importPage(pdfInput, firstPage));
                        }
                        document.close();
                        arrayList.add(outputPath);
                        Log.e("TAG", "splitPDFByConfig_api_30: " + outputPath);
                    } else {
                        Notice.make(splitPdfPagesActivity.findViewById(android.R.id.content), 2132018516, 0).show();
                    }
                }
            }
            catch (IOException | PdfWriteException exception) {
                exception.printStackTrace();
                Notice.make(splitPdfPagesActivity.findViewById(android.R.id.content), 2132017683, 0).show();
            }
        }
        return arrayList;
    }

    /**
     * Lock-free transition loop. Idle and Pending always give way to newState. A ProgressState is
     * replaced only by a state with a strictly higher level, so level 3 over level 3 keeps the
     * current state. A FinalResult is terminal and is written back unchanged. Any other LoadState
     * subtype throws. The loop retries whenever another thread changed the value between the read
     * and the compareAndSet.
     */
    public void updateState(LoadState newState) {
        AtomicState state = (AtomicState)this.target;
        Object current;
        Object next;
        do {
            current = state.getValue();
            LoadState currentState = (LoadState)current;
            next = currentState;
			if(next instanceof PendingState ? false : !bd.i_2.a(next, IdleState.INSTANCE)) {
                if(!(next instanceof ProgressState)) {
                    if(!(next instanceof FinalResult)) {
                        throw new ExhaustiveCaseException(2);
                    }
                } else if(newState.level > currentState.level) {
                    next = newState;
                }
            } else {
                next = newState;
            }
            // Null values are stored as the shared null marker
            Marker nullMarker = NullMarker.VALUE;
            if(current == null) {
                current = nullMarker;
            }
            if(next == null) {
                next = nullMarker;
            }
        } while(!state.compareAndSet(current, next));
    }

    public void flushPendingRefresh() {
        PendingUpdater updater = (PendingUpdater)this.target;
        synchronized (updater.pendingValue) {
            // getAndSet(null) takes and clears the pending value in one step, so only one flush
            // acts on it. A refresh runs only when the value differs from the current one.
            Integer pending = (Integer)updater.pendingValue.getAndSet(null);
            if(pending != null) {
                if(pending.intValue() != updater.currentValue()) {
                    updater.refresh();
                }
                return;
            }
        }
    }

    public DelegatingWrapper(EditorListener editorListener) {
        this.kind = 27;
        this.target = (zzco)editorListener.target;
    }

    public DelegatingWrapper(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    /**
     * Kind 18 gets an AtomicBoolean starting false. Every other kind gets an AtomicState starting
     * Idle, which updateState and getCurrentState expect.
     */
    public DelegatingWrapper(int n) {
        this.kind = n;
        switch(n) {
            case 18: {
                this.target = new AtomicBoolean(false);
                return;
            }
            default: {
                this.target = new AtomicState(IdleState.INSTANCE);
                return;
            }
        }
    }

    public DelegatingWrapper(ViewGroup viewGroup) {
        this.kind = 28;
        this.target = viewGroup.getOverlay();
    }

    /**
     * On SDK 30 and above target is an InsetsControllerHandle, otherwise an EditorListener of kind
     * 2.
     */
    public DelegatingWrapper(View view) {
        this.kind = 2;
        if(Build.VERSION.SDK_INT >= 30) {
            InsetsControllerHandle controllerHandle = new InsetsControllerHandle(view, 2);
            controllerHandle.view = view;
            this.target = controllerHandle;
        } else {
            this.target = new EditorListener(view, 2);
        }
    }

    /**
     * The string is ignored. The insertion-ordered map is the target for the entry methods, which
     * keep the order of first insertion.
     */
    public DelegatingWrapper(String string) {
        this.kind = 9;
        this.target = new LinkedHashMap<>();
    }

    public DelegatingWrapper(EditText editText) {
        this.kind = 29;
        this.target = new PolygonElement(editText);
    }
}
