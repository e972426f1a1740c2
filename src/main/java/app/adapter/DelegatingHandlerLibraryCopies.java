// The library internals that R8 merged into app.adapter.DelegatingHandler (ContentInfoCompat, ViewPager2's
// accessibility paging, Firebase/CameraX config options, the ImagePicker activity's capture callbacks, Lottie's
// network composition parsing, OkHttp route database, Room's invalidation counts, PdfBox's AFM font metrics parser,
// RecyclerView item animations, ProfileInstaller results, credential tasks, the Play Billing proxy activity's
// result, BouncyCastle CMS content parsing). The app uses the served libraries for these; this file stays out of the
// build (build/left-out.txt). The app's stamp-editor background colour (setBackgroundColor) is in
// DelegatingHandlerOrphanCases.
package app.adapter;

import app.tasks.WindowInsetsCompat;
import app.tasks.ViewRegistry;
import app.tasks.ContentInfoProvider;
import app.tasks.InsetsListener;
import app.options.StringUtils;
import app.geometry.BoundingBox;
import app.accessibility.ViewCommand;
import app.pool.ConnectionStore;
import credentials.init.ResultCompleter;
import credentials.init.ResultValue;
import credentials.errors.CredentialFailure;
import app.listeners.ActivityTask;
import app.config.ConfigOption;
import app.config.DocumentType2;
import app.config.ImageProxy;
import app.config.LockedHolder;
import app.config.SplitViewModel;
import app.config.TaskOwner;
import app.pdf.actions.TtsInitListener;
import app.routing.RouteInfo;
import app.animation.AesExtraData;
import app.requests.SuccessListener;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;
import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.H_2;
import androidx.appcompat.widget.l1_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u0_2;
import androidx.viewpager2.widget.ViewPager2;
import app.checks.LambdaBase;
import app.checks.NullChecks;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;
import com.ixnetro.signaturemakerpros.Activities.doc2pdf.SignDoc2PdfActivity;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.ColorSelectionListener;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.views.EditorView;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import app.asn1.Asn1Reader;
import app.asn1.Asn1Value;
import app.asn1.Oid;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;
import app.data.ImageFilters;
import app.data.Results;
import app.profile.InstallResultCallback;
import org.json.JSONException;
import org.json.JSONObject;
import app.flow.AtomicState;
import app.flow.symbols.Sentinels;
import app.core.KeyedEntry;
import app.core.Marker;
import app.results.UriResultListener;
import app.inject.ContextHolder;
import app.inject.InstanceProvider;
import app.storage.ContextStore;
import app.picker.PickerCallback;
import app.picker.messages.Factory;
import app.state.ToggleListener;
import app.shapes.ShapeItem;
import app.shapes.ShapeListener;
import app.binding.BindTarget;
import app.binding.ViewBindCallback;
import app.logging.DebugLog;
import stamp.StampPickerDialog;
import app.sources.ListSource;
import app.coroutines.ResumableTask;
import app.fonts.CharMetric;
import app.fonts.FontMetrics;
import app.cache.CacheConfig;
import app.functions.UnaryFunction;
import app.scheduling.TaskScheduler;
import app.errors.ContentConfig;
import app.errors.ContentException;
import app.pkcs.ContentHeader;
import app.pkcs.ContentWrapper;
import app.pkcs.EncryptedContent;
import app.pkcs.Identifiers;
import app.pkcs.KeyInfo;
import app.keys.AlgorithmParams;
import app.crypto.Decryptors;
import app.imaging.ImageFileUtils;
import app.database.schema.ColorPickerDialog;
import app.ads.InterstitialManager;
import app.editor.EditorCallbacks;
import app.dispatch.ConsumerCallback;

/** Library internals moved out of app.adapter.DelegatingHandler; see the note at the top. */
final class DelegatingHandlerLibraryCopies {
    public int kind;
    public Object delegate;

    /**
     * Always kind 20, whatever i and i2 are. The source is the delegate read by then().
     */
    public DelegatingHandler(ListSource source, int i, int i2) {
        this.kind = 20;
        this.delegate = source;
    }

    /**
     * Only space, tab, CR and LF count. End of stream (-1) is not whitespace, so the skip loops
     * stop there.
     */
    public static boolean isWhitespace(int i) {
        return (i == 32 || i == 9 || i == 13 || i == 10);
    }

    /**
     * Kind 2 wraps a non-hierarchical collection info.
     */
    public static DelegatingHandler obtainCollectionInfo(int rowCount, int columnCount, int selectionMode) {
        return new DelegatingHandler(
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode), 2);
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.delegate).getClip();
    }

    @Override
    public boolean goToPreviousPage(View view) {
        // The target is the current item minus one, which is -1 on the first page. The page
        // changes only while w0 is set, but true is returned either way.
        ViewPager2 currentPager = (ViewPager2) view;
        ImageFilters provider = (ImageFilters) delegate;
        int previousItem = currentPager.getCurrentItem() - 1;
        ViewPager2 viewPager = (ViewPager2) provider.pager;
        if (viewPager.w0) {
            viewPager.c(previousItem);
        }
        return true;
    }

    @Override
    public Object resolveValue(ConfigOption option) {
        return StringUtils.resolveValue(this, option);
    }

    @Override
    public boolean hasValue(ConfigOption option) {
        return StringUtils.hasValue(this, option);
    }

    @Override
    public void onCaptureFailed() {
        // The error is shown only if messages exist, but F() is always called.
        ImagePickerActivity activity = (ImagePickerActivity) this.delegate;
        Factory messages = activity.n;
        if (messages != null) {
            messages.showError("Could not get captured image's path");
        }
        activity.F();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Insets are kept only when the app bar fits system windows; otherwise null is stored.
        // Layout is redone only when the stored value changes. The incoming insets are returned
        // unchanged, so they are not consumed here.
        AppBarLayout appBar = (AppBarLayout) delegate;
        WeakHashMap registry = ViewRegistry.views;
        WindowInsetsCompat newInsets;
        if (appBar.getFitsSystemWindows()) {
            newInsets = windowInsetsCompat;
        } else {
            newInsets = null;
        }
        if (!Objects.equals(appBar.r, newInsets)) {
            appBar.r = newInsets;
            // Drawing stays off unless z0 is set and there is a positive top inset.
            appBar.setWillNotDraw(!(appBar.z0 != null && appBar.getTopInset() > 0));
            appBar.requestLayout();
        }
        return windowInsetsCompat;
    }

    @Override
    public Object resolveWith(ConfigOption option, DocumentType2 documentType2) {
        return StringUtils.resolveWith(this, option, documentType2);
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    @Override
    public void bindTo(ConsumerCallback consumerCallback) {
        StringUtils.bindTo(this, consumerCallback);
    }

    /**
     * Synchronized on this handler. The route must be non-null, and the delegate is the
     * LinkedHashSet from the kind 17 constructor.
     */
    public synchronized void removeRoute(RouteInfo route) {
        NullChecks.checkParameter(route, "route");
        ((LinkedHashSet) this.delegate).remove(route);
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.delegate;
    }

    /**
     * Picks the format from the content type, or from the URL path without its query:
     * "a.lottie?v=2" is checked as "a.lottie". Zip is tested before gzip, and anything else is
     * parsed as JSON. A null content type means JSON.
     */
    public com.airbnb.lottie.y_2 parseLottieComposition(Context context, String url, InputStream fileInputStream, String contentType, String cacheKey) throws IOException {
        com.airbnb.lottie.y_2 fromJsonInputStreamSync;
        MultiTypeHandler networkFetcher = (MultiTypeHandler) delegate;
        if (contentType == null) {
            contentType = "application/json";
        }
        FileFormat extension = FileFormat.JSON;

        if (contentType.contains("application/zip")
                || contentType.contains("application/x-zip") || contentType.contains("application/x-zip-compressed")
                || url.split("\\?")[0].endsWith(".lottie")) {
            DebugLog.trace();
            extension = FileFormat.ZIP;

            // With a cache key, the stream is first saved to a cache file and parsed from that
            // file with the url as key. Without one, the stream is parsed directly with a null
            // key.
            if (cacheKey != null) {

                File outf = networkFetcher.saveStreamToCache(url, fileInputStream, extension);
                fromJsonInputStreamSync = com.airbnb.lottie.l_2.f(context,
                        new ZipInputStream(new FileInputStream(outf)), url);
            } else {
                fromJsonInputStreamSync = com.airbnb.lottie.l_2.f(context, new ZipInputStream(fileInputStream), null);
            }

        } else if (contentType.contains("application/gzip")
                || contentType.contains("application/x-gzip") || url.split("\\?")[0].endsWith(".tgs")) {
            DebugLog.trace();
            extension = FileFormat.GZIP;

            if (cacheKey != null) {

                File outf = networkFetcher.saveStreamToCache(url, fileInputStream, extension);
                fromJsonInputStreamSync = com.airbnb.lottie.l_2.c(
                            new GZIPInputStream(
                                    new FileInputStream(outf)), url);
            } else {
                fromJsonInputStreamSync = com.airbnb.lottie.l_2.c(new GZIPInputStream(fileInputStream),
                        null);
            }
        } else {
            DebugLog.trace();
            if (cacheKey != null) {
                File outf = networkFetcher.saveStreamToCache(url, fileInputStream, extension);
                fromJsonInputStreamSync = com.airbnb.lottie.l_2.c(new FileInputStream(outf.getAbsolutePath()),
                        url);
            } else {
                fromJsonInputStreamSync = com.airbnb.lottie.l_2.c(fileInputStream, null);
            }
        }

        // The cache file is renamed only after a successful parse. replace removes every ".temp"
        // in the path. A failed rename is only logged, and the parsed result is still returned.
        if (cacheKey != null && fromJsonInputStreamSync.a != null) {
            // Parsing succeeded: move the temporary cache file to its final name.
            String filename = MultiTypeHandler.cacheFileName(url, extension, true);
            File cacheFile = new File(networkFetcher.getNetworkCacheDir(), filename);
            String absolutePath = cacheFile.getAbsolutePath().replace(".temp", "");
            File file = new File(absolutePath);
            boolean renamed = cacheFile.renameTo(file);
            file.toString();
            DebugLog.trace();
            if (!renamed) {
                DebugLog.warn("Unable to rename cache file " + cacheFile.getAbsolutePath() + " to " + file.getAbsolutePath() + ".");

            }
        }

        return fromJsonInputStreamSync;

    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.delegate).getSource();
    }

    /**
     * Throws when the restricted option resolves to any non-null value on the default TaskOwner.
     */
    public void validateNullValue() {
        if (((TaskOwner) this.getStrategy()).resolveWithDefault(SplitViewModel.restrictedOption, null) != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Adds one to each counter whose index is in changedTableIds, e.g. counts [0, 2, 5] with ids
     * {0, 2} become [1, 2, 6]. An empty set returns without touching the state. Ids must be
     * Integer objects, and ids outside the array's range are ignored.
     */
    public void incrementMatchingCounts(Set changedTableIds) {
        NullChecks.checkParameter(changedTableIds, "tableIds");
        if (!changedTableIds.isEmpty()) {
            AtomicState activeCounter = (AtomicState) this.delegate;
            Marker nullMarker;
            // Retry until the updated counts replace the current ones atomically.
            while (true) {
                Object obj = activeCounter.getValue();
                int[] current = (int[]) obj;
                int[] updated = new int[current.length];
                int length = current.length;
                int index = 0;
                while (index < length) {
                    updated[index] = changedTableIds.contains(Integer.valueOf(index)) ? current[index] + 1 : current[index];
                    ++index;
                }
                nullMarker = Sentinels.NULL_VALUE;
                if (activeCounter.compareAndSet(obj == null ? nullMarker : obj, updated)) {
                    break;
                }

            }

        }
    }

    /**
     * Resumes only while the task is active, so a callback arriving after completion or
     * cancellation is dropped. The failure is wrapped before resuming.
     */
    public void onFailure(Object obj) {
        CredentialFailure e = (CredentialFailure) obj;
        NullChecks.checkParameter(e, "e");
        ResumableTask task = (ResumableTask) this.delegate;
        if (task.isActive()) {
            task.resume(Results.failure(e));
        }
    }

    /**
     * A new ContextStore is made on every call.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ContextHolder) this.delegate).context;
        return new ContextStore(context);
    }

    /**
     * Same rule as onFailure, but the result is passed through as is.
     */
    public void onSuccess(Object obj) {
        ResultValue result = (ResultValue) obj;
        NullChecks.checkParameter(result, "result");
        ResumableTask task = (ResumableTask) this.delegate;
        if (task.isActive()) {
            task.resume(result);
        }
    }

    @Override
    public ImageProxy getStrategy() {
        return TaskOwner.defaultInstance;
    }

    /**
     * Parses AFM text from the BufferedInputStream delegate. Keys may come in any order until
     * EndFontMetrics. Many values are read only to move past them, so every key must still consume
     * exactly its own operands.
     */
    public FontMetrics parseAfm() throws IOException {
        FontMetrics fontMetrics;
        HashMap map;
        boolean charMetricsRead = false;
        String first_token = this.readToken();
        if ("StartFontMetrics".equals(first_token)) {
            fontMetrics = new FontMetrics();
            // The number after StartFontMetrics is read and not kept.
            float readFloat = this.readFloat();
            while (true) {
                first_token = this.readToken();
                if ("EndFontMetrics".equals(first_token)) {
                    break;
                }
                if ("FontName".equals(first_token)) {
                    fontMetrics.fontName = this.readLine();
                } else if ("FullName".equals(first_token)) {
                    this.readLine();
                } else if ("FamilyName".equals(first_token)) {
                    fontMetrics.familyName = this.readLine();
                } else if ("Weight".equals(first_token)) {
                    this.readLine();
                } else if ("FontBBox".equals(first_token)) {
                    BoundingBox bBox = new BoundingBox();
                    bBox.lowerLeftX = this.readFloat();
                    bBox.lowerLeftY = this.readFloat();
                    bBox.upperRightX = this.readFloat();
                    bBox.upperRightY = this.readFloat();
                    fontMetrics.fontBBox = bBox;
                } else if ("Version".equals(first_token)) {
                    this.readLine();
                } else if ("Notice".equals(first_token)) {
                    this.readLine();
                } else if ("EncodingScheme".equals(first_token)) {
                    fontMetrics.encodingScheme = this.readLine();
                } else if ("MappingScheme".equals(first_token)) {
                    this.readInt();
                } else if ("EscChar".equals(first_token)) {
                    this.readInt();
                } else if ("CharacterSet".equals(first_token)) {
                    fontMetrics.characterSet = this.readLine();
                } else if ("Characters".equals(first_token)) {
                    this.readInt();
                } else if ("IsBaseFont".equals(first_token)) {
                    Boolean.parseBoolean(this.readToken());
                } else if ("VVector".equals(first_token)) {
                    readFloat = this.readFloat();
                    readFloat += this.readFloat();
                } else if ("IsFixedV".equals(first_token)) {
                    Boolean.parseBoolean(this.readToken());
                } else if ("CapHeight".equals(first_token)) {
                    fontMetrics.capHeight = this.readFloat();
                } else if ("XHeight".equals(first_token)) {
                    fontMetrics.xHeight = this.readFloat();
                } else if ("Ascender".equals(first_token)) {
                    fontMetrics.ascender = this.readFloat();
                } else if ("Descender".equals(first_token)) {
                    fontMetrics.descender = this.readFloat();
                } else if ("StdHW".equals(first_token)) {
                    readFloat = this.readFloat();
                } else if ("StdVW".equals(first_token)) {
                    readFloat = this.readFloat();
                } else if ("Comment".equals(first_token)) {
                    String comment = this.readLine();
                    fontMetrics.comments.add(comment);
                } else if ("UnderlinePosition".equals(first_token)) {
                    readFloat = this.readFloat();
                } else if ("UnderlineThickness".equals(first_token)) {
                    readFloat = this.readFloat();
                } else if ("ItalicAngle".equals(first_token)) {
                    fontMetrics.italicAngle = this.readFloat();
                } else if ("CharWidth".equals(first_token)) {
                    readFloat = this.readFloat();
                    readFloat += this.readFloat();
                } else if ("IsFixedPitch".equals(first_token)) {
                    Boolean.parseBoolean(this.readToken());
                } else if ("StartCharMetrics".equals(first_token)) {
                    // Exactly countChar lines are read as char metrics, and the next token must
                    // then be EndCharMetrics. A wrong count therefore fails here, or at the first
                    // unknown command.
                    int countChar = this.readInt();
                    ArrayList<CharMetric> charMetrics = new ArrayList<>(countChar);
                    for (int i = 0; i < countChar; i++) {
                        CharMetric characterMetric = new CharMetric();
                        ArrayList<EditorCallbacks> ligatures = new ArrayList<>();
                        characterMetric.ligatures = ligatures;
                        // Each line is a list of commands, each ending in ';'. For example "C 65 ;
                        // WX 722 ; N A ; B 15 0 706 674 ;" gives code 65, width 722 and name "A",
                        // and the box is skipped. CH is read as base-16 digits.
                        String line = this.readLine();
                        StringTokenizer tokenizer = new StringTokenizer(line);
                        try {
                            while (tokenizer.hasMoreTokens()) {
                                String first_token2 = tokenizer.nextToken();
                                if (first_token2.equals("C")) {
                                    characterMetric.code = Integer.parseInt(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (first_token2.equals("CH")) {
                                    characterMetric.code = Integer.parseInt(tokenizer.nextToken(),
                                            16);
                                    expectSemicolon(tokenizer);
                                } else if (first_token2.equals("WX")) {
                                    characterMetric.width = Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (first_token2.equals("W0X")) {
                                    Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (first_token2.equals("W1X")) {
                                    Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (first_token2.equals("WY")) {
                                    Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (first_token2.equals("W0Y")) {
                                    Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (first_token2.equals("W1Y")) {
                                    Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (first_token2.equals("W")) {
                                    Float.parseFloat(tokenizer.nextToken());
                                    Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (first_token2.equals("W0")) {
                                    Float.parseFloat(tokenizer.nextToken());
                                    Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (first_token2.equals("W1")) {
                                    Float.parseFloat(tokenizer.nextToken());
                                    Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (first_token2.equals("VV")) {
                                    Float.parseFloat(tokenizer.nextToken());
                                    Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (first_token2.equals("N")) {
                                    characterMetric.name = tokenizer.nextToken();
                                    expectSemicolon(tokenizer);
                                } else if (first_token2.equals("B")) {
                                    Float.parseFloat(tokenizer.nextToken());
                                    Float.parseFloat(tokenizer.nextToken());
                                    Float.parseFloat(tokenizer.nextToken());
                                    Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (first_token2.equals("L")) {
                                    // Ligature entry: its two operands are skipped.
                                    EditorCallbacks ligature = new EditorCallbacks(17);
                                    tokenizer.nextToken();
                                    tokenizer.nextToken();
                                    ligatures.add(ligature);
                                    expectSemicolon(tokenizer);
                                } else {
                                    throw new IOException(
                                            "Unknown CharMetrics command '" + first_token2 + "'");
                                }
                            }
                        } catch (NumberFormatException n) {
                            throw new IOException("Error: Corrupt AFM document:" + n);
                        }
                        charMetrics.add(characterMetric);
                    }
                    first_token = this.readToken();
                    if (!first_token.equals("EndCharMetrics")) {
                        throw new IOException("Error: Expected 'EndCharMetrics' actual '"
                                + first_token + "'");
                    }
                    fontMetrics.charMetrics = charMetrics;
                    // Metrics are keyed by name. A metric with no N entry goes in under the null
                    // key, and a repeated name keeps the last metric.
                    map = new HashMap<>(fontMetrics.charMetrics.size());
                    for (CharMetric metric : charMetrics) {
                        map.put(metric.name, metric);
                    }
                    fontMetrics.charMetricsByName = map;
                    charMetricsRead = true;
                } else {
                    // An unknown key only fails before any char metrics were read; afterwards it ends parsing.
                    if (!charMetricsRead) {
                        throw new IOException("Unknown AFM key '" + first_token + "'");
                    }
                    break;
                }
            }
            return fontMetrics;
        } else {
            throw new IOException(
                    "Error: The AFM file should start with StartFontMetrics and not '" + first_token + "'");
        }
    }

    /**
     * With no pre-layout info or an unchanged position, the view starts fully transparent and is
     * queued in i. Otherwise a move from the old to the new position is requested. X() runs only
     * if something was queued.
     */
    public void animateAdd(u0_2 holder, AesExtraData preInfo, AesExtraData postInfo) {
        RecyclerView recyclerView = (RecyclerView) delegate;
        boolean didAnimate;
        recyclerView.getClass();
        holder.p(false);
        androidx.recyclerview.widget.m_2 animator = (androidx.recyclerview.widget.m_2) recyclerView.R0;
        if (preInfo == null || (preInfo.left == postInfo.left && preInfo.top == postInfo.top)) {
            animator.l(holder);
            holder.a.setAlpha(0.0f);
            animator.i.add(holder);
            didAnimate = true;
        } else {
            animator.getClass();
            didAnimate = animator.g(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        }
        if (didAnimate) {
            recyclerView.X();
        }
    }

    public void animateMove(u0_2 holder, AesExtraData preInfo, AesExtraData postInfo) {
        RecyclerView recyclerView = (RecyclerView) delegate;
        boolean didAnimate;
        recyclerView.c.l(holder);
        recyclerView.h(holder);
        holder.p(false);
        androidx.recyclerview.widget.m_2 animator = (androidx.recyclerview.widget.m_2) recyclerView.R0;
        animator.getClass();
        int fromX = preInfo.left;
        int fromY = preInfo.top;
        View view = holder.a;
        // A missing postInfo falls back to the view's current position.
        int toX = postInfo == null ? view.getLeft() : postInfo.left;
        int toY = postInfo == null ? view.getTop() : postInfo.top;
        if (holder.j() || (fromX == toX && fromY == toY)) {
            animator.l(holder);
            animator.h.add(holder);
            didAnimate = true;
        } else {
            // The view is laid out at its target bounds before the move is requested from the old
            // offsets. For example, top 100 to top 40 lays the view out at 40 first.
            view.layout(toX, toY, view.getWidth() + toX, view.getHeight() + toY);
            didAnimate = animator.g(holder, fromX, fromY, toX, toY);
        }
        if (didAnimate) {
            recyclerView.X();
        }
    }

    @Override
    public Set getEntries() {
        return StringUtils.getEntries(this);
    }

    /**
     * The semicolon must be its own whitespace-separated token. "WX 500;" fails, because "500;" is
     * handed to the number parser.
     */
    public static void expectSemicolon(StringTokenizer tokenizer) throws IOException {
        String semicolon;
        if (tokenizer.hasMoreTokens()) {
            semicolon = tokenizer.nextToken();
            if (!";".equals(semicolon)) {
                throw new IOException("Error: Expected semicolon in stream actual='" + semicolon + "'");
            }
        } else {
            throw new IOException("CharMetrics is missing a semicolon after a command");
        }
    }

    /**
     * Unlike readInt, a bad number here escapes as an unchecked NumberFormatException, not
     * IOException.
     */
    public float readFloat() throws IOException {
        String nextToken = this.readToken();
        return Float.parseFloat(nextToken);
    }

    /**
     * A bad integer is rethrown as IOException.
     */
    public int readInt() throws IOException {
        String token = this.readToken();
        try {
            return Integer.parseInt(token);
        } catch (NumberFormatException n) {
            throw new IOException("Error parsing AFM document:" + n);
        }
    }

    /**
     * Leading spaces, tabs, CR and LF are skipped, so an empty value takes the content of the next
     * line. Reading stops at CR, LF or end of stream, and trailing spaces are kept. Each byte
     * becomes the char of the same value, in the range 0 to 255, with no charset decoding.
     */
    public String readLine() throws IOException {
        StringBuilder nextByte = new StringBuilder(60);
        InputStream input = (BufferedInputStream) delegate;
        int nextChar = input.read();
        // Skip leading whitespace, then read up to the end of the line.
        while (isWhitespace(nextChar)) {
            nextChar = input.read();
        }
        nextByte.append((char) nextChar);
        nextChar = input.read();
        while (!(nextChar == -1 || nextChar == 13 || nextChar == 10)) {
            nextByte.append((char) nextChar);
            nextChar = input.read();
        }
        return nextByte.toString();
    }

    /**
     * Codes 9 and unknown values map to an empty string. Only codes 6, 7 and 8 are logged, and for
     * those obj must be a Throwable or null. Every code is passed on as the receiver's result
     * code.
     */
    @Override
    public void onInstallResult(int i, Object obj) {
        String str;

        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        if ((i == 6) || (i == 7) || (i == 8)) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        }
        ProfileInstallReceiver receiver = (ProfileInstallReceiver) this.delegate;
        receiver.setResultCode(i);
    }

    /**
     * At end of stream this returns a one-char token of (char) -1. That token is no known key, so
     * parseAfm ends by exception or break instead of looping.
     */
    public String readToken() throws IOException {
        StringBuilder nextByte = new StringBuilder(24);
        InputStream input = (BufferedInputStream) delegate;
        int nextChar = input.read();
        // Skip leading whitespace, then read up to the next whitespace.
        while (isWhitespace(nextChar)) {
            nextChar = input.read();
        }
        nextByte.append((char) nextChar);
        nextChar = input.read();
        while (nextChar != -1 && !isWhitespace(nextChar)) {
            nextByte.append((char) nextChar);
            nextChar = input.read();
        }
        return nextByte.toString();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return ((H_2) this.delegate).b.onMenuItemSelected(0, menuItem);
    }

    @Override
    public DocumentType2 getResolver(ConfigOption option) {
        return StringUtils.getResolver(this, option);
    }

    /**
     * Returns an already-completed task holding the same list. getClass() makes a null delegate
     * fail here.
     */
    @Override
    public Task then(Object obj) {
        ListSource source = (ListSource) this.delegate;
        List list = (List) obj;
        source.getClass();

        return Tasks.forResult(list);

    }

    /**
     * Only kind 1 prints the wrapped content info.
     */
    @Override
    public String toString() {
        switch (this.kind) {

            case 1:
                return "ContentInfoCompat{" + this.delegate + "}";

            default:
                return super.toString();
        }
    }

    @Override
    public Set resolveSet(ConfigOption option) {
        return StringUtils.resolveSet(this, option);
    }

    @Override
    public Object resolveWithDefault(ConfigOption option, Object obj) {
        return StringUtils.resolveWithDefault(this, option, obj);
    }

    @Override
    public void onImagesSelected(ArrayList arrayList) {
        ImagePickerActivity activity = (ImagePickerActivity) this.delegate;
        int ignored = ImagePickerActivity.X;
        activity.F();
    }

    /**
     * Builds a kind 3 handler whose delegate is a decryptor for the encoded content. Read
     * failures, wrong ASN.1 types and bad arguments all surface as ContentException.
     */
    public DelegatingHandler(byte[] encoded) throws ContentException {
        this.kind = 3;
        int level = ContentConfig.level;
        Asn1Reader reader = new Asn1Reader(encoded);
        ContentWrapper wrapper;
        try {
            wrapper = ContentWrapper.from(reader.readObject());
            if (wrapper == null) {
                throw new ContentException("No content found.");
            }
        } catch (IOException e) {
            throw new ContentException("IOException reading content.", e);
        } catch (ClassCastException e) {
            throw new ContentException("Malformed content.", e);
        } catch (IllegalArgumentException e) {
            throw new ContentException("Malformed content.", e);
        }
        try {
            EncryptedContent content = EncryptedContent.from(wrapper.content);
            ContentHeader header = content.header;
            Asn1Value payload = content.payload;
            KeyInfo keyInfo = content.keyInfo;
            AlgorithmParams params = keyInfo.params;
            byte[] keyBytes = keyInfo.keyData.bytes;
            Oid defaultOid = Identifiers.defaultOid;
            ColorPickerDialog holder = new ColorPickerDialog();
            // The raw key bytes travel in holder.data, paired with the key's algorithm identifier.
            holder.data = keyBytes;
            Oid algorithm = keyInfo.algorithm;
            this.delegate = Decryptors.create(payload, params, new KeyedEntry(algorithm, holder));
            return;
        } catch (ClassCastException e) {
            throw new ContentException("Malformed content.", e);
        } catch (IllegalArgumentException e) {
            throw new ContentException("Malformed content.", e);
        }
    }

    /**
     * Kind 0, the delegate used by parseLottieComposition. config does not affect the result.
     */
    public DelegatingHandler(MultiTypeHandler handler, CacheConfig config) {
        this.kind = 0;
        this.delegate = handler;
    }

    /**
     * Kind 14 gets a connection store, kind 17 an empty set for removeRoute, and any other kind a
     * LockedHolder around a new lock.
     */
    public DelegatingHandler(int kind, byte marker) {
        this.kind = kind;
        switch (kind) {
            case 14: {
                NullChecks.checkParameter(TimeUnit.MINUTES, "timeUnit");
                ConnectionStore store = new ConnectionStore(TaskScheduler.shared);
                this.delegate = store;
                return;
            }
            case 17:
                this.delegate = new LinkedHashSet<>();
                return;
            default: {
                Object lock = new Object();
                this.delegate = new LockedHolder(lock);
                return;
            }
        }
    }

    /**
     * Kind 19. The function must be a LambdaBase, or the cast throws.
     */
    public DelegatingHandler(UnaryFunction function) {
        this.kind = 19;
        this.delegate = (LambdaBase) function;
    }

    /**
     * Kind 1, the role the ContentInfo accessors need. getClass() fails fast on a null info.
     */
    public DelegatingHandler(ContentInfo info) {
        this.kind = 1;
        info.getClass();
        this.delegate = info;
    }

    /**
     * Kind 7. It starts with size zeroed counters for incrementMatchingCounts, and a negative size
     * throws NegativeArraySizeException.
     */
    public DelegatingHandler(int size) {
        this.kind = 7;
        int[] counts = new int[size];
        this.delegate = new AtomicState(counts);
    }

    /** The Play Billing proxy activity's result (the default branch of onActivityResult). */
    public void onBillingProxyResult(Object obj) {
        switch (kind) {
            default: // single result: ActivityResult
                ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) delegate;
                ActivityResult result2 = (ActivityResult) obj;
                activity.getClass();
                Intent data2 = result2.b;
                // The billing response code goes to the receiver before the activity finishes.
                // Data may be null, and then no extras are sent.
                int responseCode = zze.zzf(data2, "ProxyBillingActivityV2").a;
                ResultReceiver resultReceiver = activity.i;
                if (resultReceiver != null) {
                    resultReceiver.send(responseCode, data2 == null ? null : data2.getExtras());
                }
                // A result other than RESULT_OK (-1), or a nonzero response code, is logged. The
                // activity finishes in every case.
                if (result2.a != -1 || responseCode != 0) {
                    zze.zzl("ProxyBillingActivityV2",
                            "External offer dialog finished with resultCode: " + result2.a
                                    + " and billing's responseCode: " + responseCode);
                }
                activity.finish();

        }
    }
}
