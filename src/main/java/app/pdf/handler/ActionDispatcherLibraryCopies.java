package app.pdf.handler;

import app.tasks.InsetsListener;
import androidx.appcompat.widget.i0_2;
import androidx.recyclerview.widget.F0_2;
import androidx.recyclerview.widget.N_2;
import app.pdf.bridge.PreviewClickListener;
import com.android.billingclient.api.l_2;
import stamps.StampElement;
import components.ComponentSource;
import providers.ProducerHolder;
import sources.ValueSource;
import telemetry.TelemetrySink;
import analytics.EventRecorder;
import rxfunc.Func1;
import app.tasks.InsetsSnapshot;
import settings.SettingsSource;
import sheets.InsetsBottomSheetCallback;
import sheets.SheetDialog;
import crashreport.AnalyticsLogger;
import crashreport.CrashController;
import crashreport.LogTask;
import crashreport.LoggerState;
import crashreport.ReportTask;
import crashreport.TaskWaiter;
import zipmodel.CentralDirectoryEntry;
import ziperrors.ZipException;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.l1_2;
import androidx.appcompat.widget.q_2;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.recyclerview.widget.U;
import androidx.recyclerview.widget.c0_2;
import androidx.recyclerview.widget.d0_2;
import com.bumptech.glide.d_2;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.k_2;
import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import menu.MenuCallback;
import menu.MenuModel;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import strings.StringChecks;
import app.adapter.DelegatingHandler;
import app.data.db.AppHelpers;
import app.preferences.PreferenceFactory;
import app.rx.ScalarAsyncProducer;
import nullsafety.NullChecks;
import rxops.ProducerSubscriber;
import textview.TextBinder;
import config.ConfigDefaults;
import config.ContextBinder;
import cache.ResourceCache;
import components.ContextHolder;
import threads.NamedThreadFactory;
import errors.ErrorHandler;
import sizing.SizingPolicy;
import rxcore.Subscription;
import rxfunc.Producer;
import quirks.QuirkRegistry;

/**
 * Library internals that were merged into ActionDispatcher, moved here verbatim and left out of the build:
 * emoji2/TextView binder and a named thread pool (constructors), Firebase analytics connector (bundleToJson, setLogger,
 * recordEvent), zip4j (ensureOutputDir), an XML serializer (escapeXml, writeNode), CameraX quirk registry
 * (ActionDispatcher(int)), Crashlytics uncaught-exception handler (handleUncaught), Material BottomSheetDialog insets
 * (onApplyWindowInsets), RxJava 1 scalar single (subscribe), RecyclerView orientation helper and adapter-observer
 * wrappers (c, s, p, r, f, m, d, j, h), androidx.webkit provider factory (createWebView, getStatics, getFeatures),
 * ActionMenuView / BottomNavigationView menu callbacks (updateMenu, onMenuItemSelected, noop, snapshotItems) and the
 * DataStore / Glide resource-cache factories (get).
 */
final class ActionDispatcherLibraryCopies {
    public ActionDispatcher(TextView local) {
        this.kind = 27;
        this.target = new TextBinder(local);
    }

    public ActionDispatcher(NamedThreadFactory name) {
        this.kind = 13;
        // Core size 0 with a SynchronousQueue means tasks are never queued. Each submit hands off
        // to an idle thread or starts a new one with no upper bound, and idle threads exit after
        // 60 seconds.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), name);
    }

    private final void noop(MenuModel header) {}
    /**
     * Builds {"name": theFormat, "parameters": {...}} from the bundle's entries. Example: bundle
     * {count=3} with "open" gives {"name":"open","parameters":{"count":3}}. A null value leaves
     * its key out, and a NaN or infinite double throws JSONException.
     */
    public static String bundleToJson(Bundle quality, String theFormat) throws JSONException {
        JSONObject element = new JSONObject();
        JSONObject features = new JSONObject();
        Set<String> key = quality.keySet();
        for (String s : key) {
            features.put(s, quality.get(s));
        }
        element.put("name", theFormat);
        element.put("parameters", features);
        return element.toString();
    }
    /**
     * Checks that a zip entry written under output path s lands inside the directory of s, and
     * creates its parent directories if so. Throws ZipException for an empty s, for a name that
     * resolves outside, or for any path error.
     */
    public static void ensureOutputDir(CentralDirectoryEntry centraldirectoryentry, String s) throws ZipException {
        // Check if there is a string specified as an outputpath
        if (!StringChecks.hasText(s))
            throw new ZipException(
                    "Cannot check output directory structure...one of the parameters was null");

        // Only proceed if the entry has a file name
        String centralDirectoryEntryFileName = centraldirectoryentry.fileName;

        // An entry without a name needs no directories, so it is skipped rather than rejected.
        if (!StringChecks.hasText(centralDirectoryEntryFileName))
            return;

        // Build output path
        StringBuffer sb = new StringBuffer(s);
        sb.append(centralDirectoryEntryFileName);
        String outFile = sb.toString();
        boolean outsideOutputDir;
        try {
            // Parse path to a logical structure
            File file = new File(outFile);
            // Make sure the entry resolves inside the output directory
            File baseDir = (s.endsWith(File.separator) || s.endsWith("/"))
                    ? new File(s)
                    : new File(s).getAbsoluteFile().getParentFile();
            // getParentFile() is null when s has no parent, as for a filesystem root; the
            // canonical path of s itself is then the base.
            String basePath = baseDir != null ? baseDir.getCanonicalPath() : new File(s).getCanonicalPath();
            String entryPath = file.getCanonicalPath();
            String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            // Canonical paths resolve "..", "." and symbolic links before the check. The prefix
            // carries a trailing separator so a sibling such as "/data/outside" does not pass for
            // base "/data/out". Example: s "/data/out/" and entry "../x.txt" give entry path
            // "/data/x.txt" against prefix "/data/out/", so the entry is rejected.
            outsideOutputDir = !entryPath.startsWith(basePrefix) && !entryPath.equals(basePath);
            if (!outsideOutputDir) {
            // Create the parent directory hierarchy
            // if it does not exist
            outFile = file.getParent();
            file = new File(outFile);
            if (!file.exists()) {
                file.mkdirs();
            }
            }
        } catch (Exception exp) {
            // Any exception while resolving canonical paths or creating directories reaches the
            // caller as a ZipException.
            throw new ZipException(exp);
        }
        // Thrown outside the try so the catch-all does not wrap it and lose this message.
        if (outsideOutputDir)
            throw new ZipException(
                    "Entry file name resolves outside of the output directory: " + centralDirectoryEntryFileName);
    }
    /**
     * Writes s to target, which must be a PrintWriter, escaping XML markup characters. flag
     * selects attribute mode: double quotes become &quot; and tab and newline become numeric
     * references so they survive attribute-value normalisation. In text mode those three are
     * written as is.
     */
    public void escapeXml(String s, boolean flag) {
        int i;
        char c;
        // A null string counts as length 0, so nothing is written.
        i = s != null ? s.length() : 0;
        int j = 0;
        while (j < i) {
            c = s.charAt(j);
            // Carriage return is escaped in both modes, since parsers fold a literal CR or CRLF
            // into a single newline.
            if (c == '\r')
            {
                ((PrintWriter)target).print("&#xD;");
                j++;
                continue;
            }
            if (c == '"')
            {
                if (flag) {
                    ((PrintWriter)target).print("&quot;");
                } else {
                    ((PrintWriter)target).print("\"");
                }
                j++;
                continue;
            }
            if (c == '&')
            {
                ((PrintWriter)target).print("&amp;");
                j++;
                continue;
            }
            if (c == '<')
            {
                ((PrintWriter)target).print("&lt;");
                j++;
                continue;
            }
            if (c == '>')
            {
                ((PrintWriter)target).print("&gt;");
                j++;
            } else {
                // Example: tab is 9 and newline is 10, giving "&#x9;" and "&#xA;".
                if (flag && (c == '\t' || c == '\n')) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("&#x");
                    stringBuilder.append(Integer.toHexString(c).toUpperCase());
                    stringBuilder.append(";");
                    ((PrintWriter)target).print(stringBuilder.toString());
                } else {
                    ((PrintWriter)target).print(c);
                }
                j++;
            }
        }
    }

    /**
     * kind 1 holds the registered ExtraCroppingQuirk, kind 24 a HashMap, and every other kind a
     * HashSet, which is the type snapshotItems expects.
     */
    public ActionDispatcher(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.target = (ExtraCroppingQuirk) QuirkRegistry.quirks.get(ExtraCroppingQuirk.class);
                break;
            case 24:
                this.target = new HashMap();
                new HashMap();
                break;
            default:
                this.target = new HashSet();
                break;
        }
    }

    /**
     * Crash handling is serialised on the controller, so concurrent uncaught exceptions are
     * reported one at a time. The crashing thread blocks until the report task completes or
     * TaskWaiter gives up. A timeout or any other failure is only logged, never rethrown.
     */
    public void handleUncaught(SettingsSource settings, Thread thread, Throwable throwable) {
        CrashController controller = (CrashController) target;

        synchronized (controller) {
            Objects.toString(throwable);
            thread.getName();
            long timestamp = System.currentTimeMillis();
            Task task = controller.backgroundWorker.executor.submit(new ReportTask(controller, timestamp, throwable, thread, settings));

            try {
                TaskWaiter.await(task);

            } catch (TimeoutException timeout) {

                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);

            } catch (Exception error) {

                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", error);
            }
        }
    }

    /**
     * Serialises node and its subtree to target, which must be a PrintWriter. Null is ignored.
     * Node types not listed, such as attributes and fragments, produce no output, and elements are
     * never written self-closing.
     */
    public void writeNode(Node node)
    {
        short tp;
        Node child;
        if (node == null) {
            return;
        }
        tp = node.getNodeType();
        switch (tp)
        {
            case Node.DOCUMENT_NODE :
                Document doc = (Document)node;
                ((PrintWriter)target).println(
                        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                ((PrintWriter)target).flush();
                // getDoctype() is null when the document has none; the null check at the top
                // absorbs it.
                writeNode(((Document)node).getDoctype());
                writeNode(doc.getDocumentElement());
                break;
            case Node.DOCUMENT_TYPE_NODE :
                DocumentType doctype = (DocumentType)node;
                ((PrintWriter)target).print("<!DOCTYPE ");
                ((PrintWriter)target).print(doctype.getName());
                String publicId = doctype.getPublicId();
                String systemId = doctype.getSystemId();
                if (publicId != null)
                {
                    ((PrintWriter)target).print(" PUBLIC '");
                    ((PrintWriter)target).print(publicId);
                    ((PrintWriter)target).print("' '");
                    ((PrintWriter)target).print(systemId);
                    ((PrintWriter)target).print('\'');
                }
                else if (systemId != null)
                {
                    ((PrintWriter)target).print(" SYSTEM '");
                    ((PrintWriter)target).print(systemId);
                    ((PrintWriter)target).print('\'');
                }
                String internalSubset = doctype.getInternalSubset();
                if (internalSubset != null)
                {
                    ((PrintWriter)target).println(" [");
                    ((PrintWriter)target).print(internalSubset);
                    ((PrintWriter)target).print(']');
                }
                ((PrintWriter)target).println('>');
                break;
            case Node.ELEMENT_NODE :
                String name = node.getNodeName();
                ((PrintWriter)target).print('<');
                ((PrintWriter)target).print(name);
                NamedNodeMap attrs = node.getAttributes();
                int len = (attrs != null) ? attrs.getLength() : 0;
                // Attributes are copied out of the map and sorted so the output order depends only
                // on their names, not on the map's order. compareTo orders by UTF-16 code unit, so
                // uppercase names sort before lowercase ones.
                Attr[] array = new Attr[len];
                for (int i = 0; i < len; i++)
                {
                    array[i] = (Attr)attrs.item(i);
                }
                // Sort attributes by name (selection sort)
                for (int i = 0; i < len - 1; i++)
                {
                    String attName = array[i].getNodeName();
                    int index = i;
                    for (int j = i + 1; j < len; j++)
                    {
                        String newName = array[j].getNodeName();
                        if (newName.compareTo(attName) < 0)
                        {
                            attName = newName;
                            index = j;
                        }
                    }
                    if (index != i)
                    {
                        Attr temp = array[i];
                        array[i] = array[index];
                        array[index] = temp;
                    }
                }
                for (int i = 0; i < len; i++)
                {
                    Attr attr = (Attr)array[i];
                    ((PrintWriter)target).print(' ');
                    ((PrintWriter)target).print(attr.getNodeName());
                    ((PrintWriter)target).print("=\"");
                    escapeXml(attr.getNodeValue(), true);
                    ((PrintWriter)target).print('"');
                }
                ((PrintWriter)target).print('>');
                ((PrintWriter)target).flush();
                child = node.getFirstChild();
                while (child != null)
                {
                    writeNode(child);
                    child = child.getNextSibling();
                }
                break;
            case Node.ENTITY_REFERENCE_NODE :
                ((PrintWriter)target).print('&');
                ((PrintWriter)target).print(node.getNodeName());
                ((PrintWriter)target).print(';');
                ((PrintWriter)target).flush();
                break;
            // CDATA content is written raw, with no escaping.
            case Node.CDATA_SECTION_NODE :
                ((PrintWriter)target).print("<![CDATA[");
                ((PrintWriter)target).print(node.getNodeValue());
                ((PrintWriter)target).print("]]>");
                ((PrintWriter)target).flush();
                break;
            // Text uses non-attribute mode, so quotes, tabs and newlines stay literal.
            case Node.TEXT_NODE :
                escapeXml(node.getNodeValue(), false);
                ((PrintWriter)target).flush();
                break;
            case Node.PROCESSING_INSTRUCTION_NODE :
                ((PrintWriter)target).print("<?");
                ((PrintWriter)target).print(node.getNodeName());
                String data = node.getNodeValue();
                if ((data != null) && (data.length() > 0))
                {
                    ((PrintWriter)target).print(' ');
                    ((PrintWriter)target).print(data);
                }
                ((PrintWriter)target).print("?>");
                ((PrintWriter)target).flush();
                break;
            case Node.COMMENT_NODE :
                ((PrintWriter)target).print("<!--");
                String comment = node.getNodeValue();
                if ((comment != null) && (comment.length() > 0))
                {
                    ((PrintWriter)target).print(comment);
                }
                ((PrintWriter)target).print("-->");
                ((PrintWriter)target).flush();
                break;
        }
        // The closing tag comes after the switch, once every child has been written inside the
        // open tag. Example: an element a holding an empty b comes out as "<a><b></b></a>".
        if (tp == Node.ELEMENT_NODE)
        {
            ((PrintWriter)target).print("</");
            ((PrintWriter)target).print(node.getNodeName());
            ((PrintWriter)target).print('>');
            ((PrintWriter)target).flush();
        }
    }

    @Override public InsetsSnapshot onApplyWindowInsets(View v, InsetsSnapshot insets) {
        SheetDialog dialog = (SheetDialog) target;
        InsetsBottomSheetCallback oldCallback = dialog.insetsCallback;
        // Removing the previous callback before adding a new one keeps a single insets callback
        // per dialog registered on the behavior.
        if (oldCallback != null) {
            dialog.behavior.X.remove(oldCallback);
        }
        dialog.insetsCallback =
                new InsetsBottomSheetCallback(dialog.host, insets);
        dialog.insetsCallback.attachTo(dialog.getWindow());
        BottomSheetBehavior behavior = dialog.behavior;
        InsetsBottomSheetCallback callback = dialog.insetsCallback;
        ArrayList list = behavior.X;
        // The contains check prevents registering the same callback twice.
        if (!list.contains(callback)) {
            list.add(callback);
        }
        // Insets are returned as received, so other views still get them.
        return insets;
    }

    @Override public Object subscribe(Object action) {
        Producer t = (Producer) action;
        d_2 asyncSubject = (d_2) target;
        Subscription subscription = asyncSubject.e();
        subscription.add(new ProducerSubscriber((ScalarAsyncProducer) t, subscription));
        return subscription;
    }
    @Override public int c(View child) {
        ViewGroup.MarginLayoutParams margin = (d0_2) child.getLayoutParams();
        return c0_2.E(child) - margin.topMargin;
    }
    @Override public void m(int fromPosition, int toPosition) {
        U wrapper = (U) target;
        wrapper.f(fromPosition, toPosition);
    }
    @Override public void setLogger(AnalyticsLogger logger) {
        this.target = logger;
    }
    @Override public int p() {
        c0_2 manager = (c0_2) target;
        return manager.o - manager.H();
    }
    /**
     * The event is dropped when no logger is set or the JSON cannot be built. Elapsed is
     * milliseconds since state.startTime.
     */
    @Override public void recordEvent(Bundle params, String eventName) {
        AnalyticsLogger logger = (AnalyticsLogger) target;
        if (logger != null) {
            try {
                String message = "$A$:" + bundleToJson(params, eventName);
                LoggerState state = logger.state;
                long elapsed = System.currentTimeMillis() - state.startTime;
                state.worker.queue.submit(new LogTask(state, elapsed, message, 0));
            } catch (JSONException ignored) {}
        }
    }
    @Override public void d(int positionStart, int itemCount) {
        U wrapper = (U) target;
        wrapper.a.e(positionStart, itemCount);
    }
    @Override public int s(View child) {
        ViewGroup.MarginLayoutParams margin = (d0_2) child.getLayoutParams();
        return c0_2.y(child) + margin.bottomMargin;
    }
    /**
     * The delegate's result is wrapped in a proxy for the boundary interface; getStatics does the
     * same.
     */
    @Override public WebViewProviderBoundaryInterface createWebView(WebView w) {
        WebViewProviderFactoryBoundaryInterface delegate = (WebViewProviderFactoryBoundaryInterface) target;
        return (WebViewProviderBoundaryInterface) AppHelpers.createProxy(WebViewProviderBoundaryInterface.class, delegate.createWebView(w));
    }
    @Override public View r(int i) {
        return ((c0_2) target).u(i);
    }
    @Override public StaticsBoundaryInterface getStatics() {
        WebViewProviderFactoryBoundaryInterface delegate = (WebViewProviderFactoryBoundaryInterface) target;
        return (StaticsBoundaryInterface) AppHelpers.createProxy(StaticsBoundaryInterface.class, delegate.getStatics());
    }
    @Override public void j(int positionStart, int itemCount, Object payload) {
        U wrapper = (U) target;
        wrapper.a.d(positionStart, itemCount, payload);
    }
    @Override public int f() {
        return ((c0_2) target).K();
    }
    @Override public void h(int positionStart, int itemCount) {
        U wrapper = (U) target;
        wrapper.a.f(positionStart, itemCount);
    }
    /**
     * Only kind 20 instances forward the call; others ignore it.
     */
    @Override public void updateMenu(MenuModel menu) {
        if (this.kind != 20) {
            return;
        }
        MenuCallback delegate = ((ActionMenuView) target).A0;
        if (delegate != null) {
            delegate.updateMenu(menu);
        }
    }
    @Override public String[] getFeatures() {
        WebViewProviderFactoryBoundaryInterface delegate = (WebViewProviderFactoryBoundaryInterface) target;
        return delegate.getSupportedFeatures();
    }
    /**
     * The result is a read-only view of the live set, not a copy. Later changes show through it,
     * and reads through it happen outside the lock.
     */
    public Set snapshotItems() {
        Object lock = (HashSet) target;
        synchronized (lock) {
            return Collections.unmodifiableSet((HashSet) target);
        }
    }
    /**
     * For kind 20 the toolbar's L0 handler gets the item first, and N0's onMenuItemClick runs only
     * if L0 declines. With no click listener the item is reported unhandled. Other kinds return
     * true only when listener n is set and its l(item) returns false.
     */
    @Override public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        switch (this.kind) {
            case 20:
                {
                    ActionMenuView actionMenuView = (ActionMenuView) target;
                    boolean handled = false;
                    q_2 clickListener = actionMenuView.F0;
                    if (clickListener != null) {
                        Toolbar toolbar = (Toolbar) ((DelegatingHandler) clickListener).delegate;
                        boolean consumed;
                        if (toolbar.L0.a(item)) {
                            consumed = true;
                        } else {
                            l1_2 toolbarListener = toolbar.N0;
                            consumed = toolbarListener != null ? toolbarListener.onMenuItemClick(item) : false;
                        }
                        if (consumed) {
                            handled = true;
                        }
                    }
                    return handled;
                }
            default:
                {
                    k_2 listener = ((BottomNavigationView) target).n;
                    return listener != null && !listener.l(item);
                }
        }
    }
    /**
     * kind 2 expects target to be another ActionDispatcher wrapping a Context. kind 3 returns
     * target itself. Other kinds need a ContextHolder with a non-null context, or checkNotNull
     * throws.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 2:
                Context context = (Context) ((ActionDispatcher) target).target;
                SizingPolicy sizingPolicy = new SizingPolicy(9);
                ErrorHandler errorHandler = new ErrorHandler(9, (byte) 0);
                return new ResourceCache(context, sizingPolicy, errorHandler);
            case 3:
                return this.target;
            default:
                Context appContext = (Context) ((ContextHolder) this.target).context;
                NullChecks.checkNotNull(appContext, "appContext");
                return PreferenceFactory.create(
                        new DelegatingHandler(ConfigDefaults.INSTANCE),
                        new ContextBinder(appContext, 1));
        }
    }
}
