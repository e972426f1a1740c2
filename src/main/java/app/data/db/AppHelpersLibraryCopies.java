/*
 * Library internals that the decompiler merged into app.data.db.AppHelpers (left out of the build: the app uses the
 * real libraries). The blocks copy: CameraX QuirkSettingsLoader (loadQuirkClasses, loadQuirkSettings,
 * readQuirkList) and its UseCase-like lifecycle hooks (prepare, release, onReset, isDisabled); androidx.tracing Trace
 * (traceCounter, truncateSectionName, isTraceEnabled); CameraX Threads.checkMainThread / postOnMainThread;
 * otaliastudios SizeSelectors.withFilter / and (createFromParam, createFromArray); WorkManager's default executor
 * (createWorkerExecutor); customview-poolingcontainer (processViewTags); Room TableInfo helpers
 * (matchesParenthesizedName, formatCollection); WindowInsetsCompat.Type.indexOf (typeToIndex); pdfbox-style page
 * text extraction (extractPageText); Glide's singleton (getSharedLoader); material AnimatorSetCompat
 * (playAnimatorsTogether).
 */
package app.data.db.librarycopies;

import app.data.db.*;

import app.tasks.ViewTreeBuilder;

import pdftext.ChunkBounds;
import pdftext.PageCallbacks;
import pdftext.PageValue;
import pdftext.TextChunk;

import persistence.DatabaseBuilder;
import persistence.RoomBuilder;

import quirks.QuirksSettings;
import quirks.SpinnerItemSelectionListener2;

import pooling.ViewTagHolder;

import androidx.customview.poolingcontainer.PoolingContainerListener;

import app.adapter.DelegatingHandler;
import app.adapter.MultiTypeHandler;

import shapes.PolygonElement;

import logging.Closeables;

import bd.i_2;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.ixnetro.signaturemakerpros.DocumentScanner.database.AppDatabase;
import com.ixnetro.signaturemakerpros.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kd.d_2;
import kd.e_2;

import elements.ElementPart;
import elements.ElementSource;
import elements.StampElement;

import lifecycle.LifecycleHook;

import pdfmodel.ResourceDocument;
import pdfmodel.ResourceKey;
import pdfmodel.ResourceMap;
import pdfmodel.ResourceValue;

import pdfio.StreamReader;

import checks.Checks;

import tracing.TraceUtil;

import text.DebugLogger;

import imagecache.ImageCacheStore;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.view.View;
import android.widget.Toast;

abstract class AppHelpers implements LifecycleHook {
    public static Method isTagEnabledMethod;
    /**
     * Set only by isTraceEnabled below API 29; traceCounter reads it there, so isTraceEnabled must
     * run first.
     */
    public static long traceTagApp;
    public static Method traceCounterMethod;
    public static volatile DelegatingHandler delegatingHandler;
    public static volatile MultiTypeHandler sharedLoader;

    /**
     * Names that fail to load or are not SpinnerItemSelectionListener2 types are logged and
     * skipped, never thrown; duplicates collapse in the set.
     */
    public static HashSet loadQuirkClasses(String[] classNames) {
        HashSet quirks = new HashSet();
        for (String name : classNames) {
            Class clazz = null;
            try {
                Class quirkClass = Class.forName(name);
                if (SpinnerItemSelectionListener2.class.isAssignableFrom(quirkClass)) {
                    clazz = quirkClass;
                } else {
                    Closeables.logError("QuirkSettingsLoader");
                }
            } catch (ClassNotFoundException e) {
                Closeables.logError("QuirkSettingsLoader");
            }
            if (clazz != null) {
                quirks.add(clazz);
            }
        }
        return quirks;
    }

    public abstract void prepare();

    public static void postToMainThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously before returning; elsewhere it is
        // queued and runs later.
        if (isOnMainThread()) {
            runnable.run();
            return;
        }
        boolean posted = new Handler(Looper.getMainLooper()).post(runnable);
        // post returns false when the main looper is exiting, and that becomes a failed state
        // check.
        Checks.checkState("Unable to post to main thread", posted);
    }

    public abstract void release();

    public void onReset() {
    }

    /**
     * API 29 and up uses the public counter call; older levels reach the hidden Trace.traceCounter
     * by reflection and cache the Method.
     */
    public static void traceCounter(int i, String str) {
        if (Build.VERSION.SDK_INT >= 29) {
            TraceUtil.setTraceCounter(i, truncateSectionName(str));
            return;
        }
        String strTruncateSectionName = truncateSectionName(str);
        try {
            if (traceCounterMethod == null) {
                traceCounterMethod = Trace.class.getMethod("traceCounter", Long.TYPE, String.class, Integer.TYPE);
            }
            traceCounterMethod.invoke(null, Long.valueOf(traceTagApp), strTruncateSectionName, Integer.valueOf(i));
        } catch (Exception e) {
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            }
        }
    }

    /**
     * Section names are capped at 127 characters, so a 200-character name keeps its first 127.
     */
    public static String truncateSectionName(String str) {
        return str.length() <= 127 ? str : str.substring(0, 127);
    }

    public static StampElement createFromParam(ElementSource elementSource) {
        StampElement signatureData = new StampElement(2);
        signatureData.content = elementSource;
        return signatureData;
    }

    public static final ExecutorService createWorkerExecutor(boolean z) {
        androidx.work.b_2 threadFactory = new androidx.work.b_2(z);
        int iAvailableProcessors = Runtime.getRuntime().availableProcessors();
        // Pool size is cores minus one, clamped to 2..4: 8 cores give 4, 4 cores give 3, 2 cores
        // give 2.
        ExecutorService executorServiceNewFixedThreadPool = Executors.newFixedThreadPool(Math.min(Math.max(2, iAvailableProcessors - 1), 4), threadFactory);
        i_2.e(executorServiceNewFixedThreadPool, "newFixedThreadPool(\n    …)),\n        factory\n    )");
        return executorServiceNewFixedThreadPool;
    }

    public static StampElement createFromArray(ElementPart... textAnnotationArr) {
        StampElement signatureData = new StampElement(0);
        signatureData.content = textAnnotationArr;
        return signatureData;
    }

    public boolean isDisabled() {
        return false;
    }

    /**
     * Default quirks stay enabled when the flag is absent; missing or unreadable force lists give
     * empty sets.
     */
    public static QuirksSettings loadQuirkSettings(Context context, Bundle bundle) {
        boolean z = bundle.getBoolean("androidx.camera.core.quirks.DEFAULT_QUIRK_ENABLED", true);
        String[] strArrReadQuirkList = readQuirkList(context, "androidx.camera.core.quirks.FORCE_ENABLED", bundle);
        String[] strArrReadQuirkList2 = readQuirkList(context, "androidx.camera.core.quirks.FORCE_DISABLED", bundle);
        Closeables.logError("QuirkSettingsLoader");
        Closeables.logError("QuirkSettingsLoader");
        Arrays.toString(strArrReadQuirkList);
        Closeables.logError("QuirkSettingsLoader");
        Arrays.toString(strArrReadQuirkList2);
        Closeables.logError("QuirkSettingsLoader");
        HashSet hashSetLoadQuirkClasses = loadQuirkClasses(strArrReadQuirkList);
        return new QuirksSettings(z, new HashSet(hashSetLoadQuirkClasses), new HashSet(loadQuirkClasses(strArrReadQuirkList2)));
    }

    public static final void processViewTags(View view) {
        i_2.f(view, "<this>");
        Sc.a_2 viewTreeBuilder = new ViewTreeBuilder(view, null);
        jd.i_2 it = new jd.i_2();
        it.i = viewTreeBuilder.l(it, it);
        while (it.hasNext()) {
            View view2 = (View) it.next();
            // A view without a holder gets an empty one attached, so every visited view carries
            // the tag afterwards.
            ViewTagHolder viewTagHolder = (ViewTagHolder) view2.getTag(R.id.pooling_container_view_item_id_graph_context);
            if (viewTagHolder == null) {
                viewTagHolder = new ViewTagHolder();
                view2.setTag(R.id.pooling_container_view_item_id_graph_context, viewTagHolder);
            }
            ArrayList list = viewTagHolder.items;
            int lastIndex = Nc.j.H(list);
            // Each registered listener is released, the last registered first.
            for (; -1 < lastIndex; lastIndex--) {
                ((PoolingContainerListener) list.get(lastIndex)).onRelease();
            }
        }
    }

    public static void assertOnMainThread() {
        Checks.checkState("Not in application's main thread", isOnMainThread());
    }

    /**
     * True when equal. Otherwise str must start with '(' and its outer pair must close exactly at
     * the last character; the text between, passed through d_2.y0, is then compared with str2.
     * "(a)(b)" and "(a" both fail, and an empty str fails unless equal.
     */
    public static final boolean matchesParenthesizedName(String str, String str2) {
        i_2.f(str, "current");
        if (str.equals(str2)) {
            return true;
        }
        if (str.length() != 0) {
            int length = str.length();
            int i = 0;
            int i2 = 0;
            int i3 = 0;
            while (i < length) {
                char cCharAt = str.charAt(i);
                int i4 = i3 + 1;
                if (i3 == 0 && cCharAt != '(') {
                    return false;
                }
                if (cCharAt == '(') {
                    i2++;
                } else if (cCharAt == ')') {
                    i2--;
                    // Depth reaching zero before the final character means the outer parentheses
                    // do not enclose the whole string.
                    if (i2 == 0 && i3 != str.length() - 1) {
                        return false;
                    }
                }
                i++;
                i3 = i4;
            }
            if (i2 == 0) {
                String strSubstring = str.substring(1, str.length() - 1);
                i_2.e(strSubstring, "substring(...)");
                return i_2.a(d_2.y0(strSubstring).toString(), str2);
            }
            return false;
        }
        return false;
    }

    public static final String formatCollection(Collection collection) {
        // Empty input gives just " }"; otherwise the result ends with "},".
        i_2.f(collection, "collection");
        return collection.isEmpty() ? " }" : e_2.P(Nc.i_2.a0((Iterable) collection, ",\n", "\n", "\n", null, 56)) + "},";
    }

    /**
     * Chunks are sorted in their natural order. A change of page or line starts a new output line,
     * and chunks on the same line are joined with a space only across a wide gap.
     */
    public static String extractPageText(ResourceDocument resourceDocument, int i) throws IOException {
        PolygonElement polygonElement = new PolygonElement(2);
        HashMap map = new HashMap();
        ResourceMap subMap = resourceDocument.getPage(i).getSubMap(ResourceKey.PAGE_RESOURCES);
        PageCallbacks pdfCharsetHandler = new PageCallbacks(polygonElement);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            pdfCharsetHandler.addEntry((String) entry.getKey(), (PageValue) entry.getValue());
        }
        ResourceValue resourceValue = resourceDocument.getPage(i).getValue(ResourceKey.PAGE_CONTENTS);
        // A page without a contents entry is parsed as an empty stream rather than failing.
        pdfCharsetHandler.setContent(resourceValue == null ? new byte[0] : StreamReader.readBytes(resourceValue), subMap);
        ArrayList arrayList = (ArrayList) polygonElement.items;
        Collections.sort(arrayList);
        StringBuilder sb = new StringBuilder();
        Iterator it = arrayList.iterator();
        TextChunk textChunk = null;
        while (it.hasNext()) {
            TextChunk textChunk2 = (TextChunk) it.next();
            if (textChunk == null) {
                sb.append(textChunk2.text);
            } else {
                ChunkBounds chunkBounds = textChunk2.bounds;
                String str = textChunk2.text;
                ChunkBounds chunkBounds2 = textChunk.bounds;
                if (chunkBounds.page != chunkBounds2.page || chunkBounds.line != chunkBounds2.line) {
                    sb.append('\n');
                    sb.append(str);
                } else {
                    // The gap is taken in whichever direction is non-negative; overlapping chunks
                    // keep a negative gap and get no space. A left of 50 after a right of 45 gives
                    // 5, above half of height 8, so a space is added.
                    float f3 = chunkBounds.left - chunkBounds2.right;
                    if (f3 < 0.0f) {
                        f3 = chunkBounds2.left - chunkBounds.right;
                    }
                    // A gap wider than half the chunk height separates two words.
                    if (!(f3 < 0.0f) && f3 > chunkBounds.height / 2.0f && (str.length() == 0 || str.charAt(0) != ' ')) {
                        String str2 = textChunk.text;
                        if (str2.length() == 0 || DebugLogger.charAt(1, str2) != ' ') {
                            sb.append(' ');
                        }
                    }
                    sb.append(str);
                }
            }
            textChunk = textChunk2;
        }
        return sb.toString();
    }

    /**
     * Maps a single-bit type to its bit position, 1 to 0 up to 512 to 9; zero or combined bits
     * such as 3 throw.
     */
    public static int typeToIndex(int i) {
        switch (i) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            case 512:
                return 9;
            default:
                throw new IllegalArgumentException(DebugLogger.formatMessage(i, "type needs to be >= FIRST and <= LAST, type="));
        }
    }

    /**
     * Below API 29 the hidden Trace members are looked up once, which also fills traceTagApp for
     * traceCounter. Lookup failures report false, while exceptions thrown by isTagEnabled itself
     * are rethrown.
     */
    public static boolean isTraceEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return TraceUtil.isTraceEnabled();
        }
        try {
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            return ((Boolean) isTagEnabledMethod.invoke(null, Long.valueOf(traceTagApp))).booleanValue();
        } catch (Exception e) {
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            }
            return false;
        }
    }

    /**
     * Never returns null. An absent key, a non-int value read as -1, or an unknown array resource
     * all give an empty array.
     */
    public static String[] readQuirkList(Context context, String str, Bundle bundle) {
        if (!bundle.containsKey(str)) {
            return new String[0];
        }
        int i = bundle.getInt(str, -1);
        if (i == -1) {
            Closeables.logError("QuirkSettingsLoader");
            return new String[0];
        }
        try {
            return context.getResources().getStringArray(i);
        } catch (Resources.NotFoundException e) {
            Closeables.logError("QuirkSettingsLoader");
            return new String[0];
        }
    }

    /**
     * Double-checked locking on the volatile field builds at most one loader; the application
     * context keeps it from pinning a shorter-lived context.
     */
    public static MultiTypeHandler getSharedLoader(Context context) {
        Context applicationContext = context.getApplicationContext();
        MultiTypeHandler multiTypeHandler = sharedLoader;
        if (multiTypeHandler == null) {
            synchronized (MultiTypeHandler.class) {
                multiTypeHandler = sharedLoader;
                if (multiTypeHandler == null) {
                    multiTypeHandler = new MultiTypeHandler(new ImageCacheStore(applicationContext), 0);
                    sharedLoader = multiTypeHandler;
                }
            }
        }
        return multiTypeHandler;
    }

    /**
     * Prepends a no-op animator lasting the longest start delay plus duration, so the set spans
     * every child. Delay 100 with duration 300 and delay 0 with duration 500 give 500 ms. The
     * caller's list is modified.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, ArrayList arrayList) {
        int size = arrayList.size();
        long j = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            j = Math.max(j, animator.getStartDelay() + animator.getDuration());
        }
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(0, 0);
        valueAnimatorOfInt.setDuration(j);
        arrayList.add(0, valueAnimatorOfInt);
        animatorSet.playTogether(arrayList);
    }
}
