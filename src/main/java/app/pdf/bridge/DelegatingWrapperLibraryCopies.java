package app.pdf.bridge;

import photoedit.FilterType;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import app.tasks.InsetsListener;
import factories.InstanceFactory;
import futures.CompleterAttacher;
import inject.InstanceSource;
import loading.LoadCallback;
import lookup.OutputLookup;
import photoedit.EditListener;
import transportinject.ValueFactory;
import androidx.recyclerview.widget.F0_2;
import com.google.android.gms.tasks.OnSuccessListener;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import app.coroutines.FinalResult;
import app.coroutines.IdleState;
import app.coroutines.LoadState;
import app.coroutines.PendingState;
import app.coroutines.ProgressState;
import app.editor.listeners.EditorListener;
import app.runner.FutureList;
import app.tasks.InsetsControllerHandle;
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
import compat.ColorCompat;
import corruption.CorruptionHandler;
import datastore.StoreFactory;
import elements.DialogDismissClickListener;
import elements.PolygonElement;
import engine.EngineListener;
import engine.EngineTask;
import errors.ExhaustiveCaseException;
import executor.TaskExecutor;
import flow.AtomicState;
import flowinternal.NullMarker;
import credentials.init.ResultCompleter;
import immutablecollect.Node2;
import inject.InstanceHolder;
import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;
import peers.PeerFactory;
import prefs.PrefsDefaults;
import prefs.PrefsFileProducer;
import providers.ValueProvider;
import app.data.db.AppHelpers;
import symbols.Marker;
import syncpool.ObjectPool;
import transportdb.SchemaStore;
import webmessaging.MessageData;
import webmessaging.MessageListener;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.appcompat.app.z_2;
import androidx.appcompat.widget.m_2;
import androidx.appcompat.widget.t1_2;
import androidx.appcompat.widget.w1_2;
import androidx.appcompat.widget.x1;
import androidx.recyclerview.widget.c0_2;
import androidx.recyclerview.widget.d0_2;
import com.google.android.gms.internal.play_billing.zzco;
import com.otaliastudios.cameraview.CameraView;
import java.io.EOFException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

/**
 * Library internals that were merged into DelegatingWrapper, moved here verbatim and left out of the build:
 * CameraX UseCaseAttachState (updateEntry, buildActiveUseCases, getActiveValues, getActiveSecondaryValues,
 * isEntryEnabled), appcompat ActionMenuPresenter callbacks (onMenuItemSelected, onMenuClosed),
 * AppCompatDelegateImpl insets listener (onApplyWindowInsets), RecyclerView ViewBoundsCheck callbacks (c, f, p, r, s),
 * Glide EngineFactory (create), androidx.webkit WebMessageListenerAdapter (getSupportedFeatures, onPostMessage),
 * concurrent-futures ListFuture (setResult), DataStore / datatransport store factories (get), CameraView close
 * callback (onSuccess), Paging load-state and flow internals (getCurrentState, updateState, flushPendingRefresh),
 * kotlinx immutable collections (compareAndSetDelegate), Okio lookup (lookupOutput), Play Billing params, the
 * ViewGroupOverlay, WindowInsetsController and EditText wrappers (constructors), photoeditor PhotoEditorView
 * source-changed listener (setSourceImage).
 */
final class DelegatingWrapperLibraryCopies {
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

    public Collection getActiveSecondaryValues() {
        ArrayList arrayList = new ArrayList<>();
        for(Map.Entry entry : (Set<Map.Entry>)((LinkedHashMap)this.target).entrySet()) {
            if(!(((AttachInfo)entry.getValue()).attached)) continue;
            arrayList.add(((AttachInfo)entry.getValue()).useCaseSettings);
        }
        return Collections.unmodifiableCollection(arrayList);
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

    public boolean isEntryEnabled(String string) {
        // An unknown key counts as not attached.
        if(!((LinkedHashMap)this.target).containsKey(string)) {
            return false;
        }
        return ((AttachInfo)((LinkedHashMap)this.target).get(string)).attached;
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
    public void setSourceImage(Bitmap bitmap) {
        PhotoEditorView photoEditorView = (PhotoEditorView)this.target;
        // The filter is reset before the new bitmap is set, so the image appears without the
        // previous effect.
        photoEditorView.c.setFilterEffect(FilterType.NONE);
        photoEditorView.c.setSourceBitmap(bitmap);
        Objects.toString(bitmap);
    }
}
