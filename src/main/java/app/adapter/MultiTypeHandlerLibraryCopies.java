// The library internals that R8 merged into app.adapter.MultiTypeHandler (Lottie's network cache file names, CameraX
// JPEG capture results and quirks, ViewPager2 paging command, AppCompat menu presenter callbacks and PopupMenu's
// menu callback, ContentInfoCompat builders, zip4j's standard decrypter, Room query binding, ImagePicker's camera/grid
// result and thumbnail loader,
// ML Kit logging, Play Billing proxy activity result, Glide request options). The app uses the served libraries (and
// the picker stand-in) for these; this file stays out of the build (build/left-out.txt).
package app.adapter;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.provider.MediaStore;
import android.util.Size;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.y_2;
import androidx.appcompat.app.z_2;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.viewpager2.widget.ViewPager2;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bumptech.glide.Glide;
import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.ImgWatermarkActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.google.android.gms.internal.mlkit_vision_barcode.zzra;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwe;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzws;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivity;
import app.accessibility.ViewCommand;
import app.activityresult.ResultCallback;
import app.ads.InterstitialManager;
import app.annotate.AnnotationCallback;
import pdf.annotate.AnnotationListener;
import app.base.BaseActivity;
import app.camera.CaptureMetadata;
import app.camera.FrameData;
import app.camera.config.CameraConfig;
import app.capture.CaptureInput;
import app.codec.CodecFailedException;
import app.color.ColorListener;
import app.colorpicker.ColorPickerPanel;
import app.common.TypedHolder;
import app.common.TypedTriple;
import app.content.ContentBuilder;
import app.content.ContentInfoApi;
import app.content.ContentPayload;
import app.crash.CrashTask;
import app.crash.core.CrashCore;
import app.crash.settings.CrashSettings;
import app.dispatch.CameraImage;
import app.dispatch.CaptureError;
import app.drawing.DrawCallback;
import app.exif.ExifData;
import app.exif.TransformUtils;
import app.exif.parser.ExifParser;
import app.futures.FutureListener;
import app.glide.bitmap.CenterCropTransform;
import app.glide.bitmap.SampleStrategy;
import app.glide.request.BaseImageOptions;
import app.glide.request.ImageRequestOptions;
import app.glide.transition.FadeTransitions;
import app.highlight.ColorPreferences;
import app.highlight.OverflowActionHandler;
import app.highlight.OverflowMenuClickListener;
import app.highlight.OverflowMenuForwarder;
import app.imagepicker.CameraCallback;
import app.imaging.ImageFileUtils;
import app.inputcontent.PlatformInputContent;
import app.list.ItemAdapter;
import app.lottie.cache.NetworkCacheProvider;
import app.util.ViewInflater;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.menu.PresenterCallback;
import app.mlkit.ModuleAvailability;
import app.model.StampItem;
import app.pager.PagerController;
import app.pager.PopupHost;
import app.pdf.bridge.DelegatingWrapper;
import app.pdf.editor.PdfEditor;
import app.permission.PermissionCallback;
import app.processing.ImagePacket;
import app.processing.ProcessingStep;
import app.quirks.QuirkRegistry;
import app.room.RoomQuery;
import app.runtime.Intrinsics;
import app.sqlite.SqlProgram;
import app.sqlite.SqlQuery;
import app.tasks.TaskCallback;
import app.zip.crypto.DataDecrypter;
import app.zip.engine.ZipCryptoEngine;
import app.zip.exception.ZipException;
import pdfview.selection.SelectionState;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/** Library internals moved out of app.adapter.MultiTypeHandler; see the note at the top. */
final class MultiTypeHandlerLibraryCopies {
    public int type;
    public Object target;

    public MultiTypeHandler(int type, boolean flag) {
        this.type = type;
    }

    public static String cacheFileName(String url, CacheFormat cacheFormat, boolean temporary) {
        String extension = cacheFormat.extension;
        if (temporary) {
            extension = ".temp".concat(extension);
        }
        // Only word characters survive, so distinct URLs that differ only in punctuation share one
        // cache file.
        String name = url.replaceAll("\\W+", "");
        // The limit 242 minus the extension length, plus the 13-character "lottie_cache_" prefix,
        // caps the whole file name at 255 characters.
        int maxLength = 242 - extension.length();
        if (name.length() > maxLength) {
            // Names that are too long are replaced by their MD5 hash
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] hash = messageDigest.digest(name.getBytes());
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < hash.length; i++) {
                    // The MD5 digest is 16 bytes, so the replacement name is always 32 lowercase
                    // hex characters.
                    sb.append(String.format("%02x", Byte.valueOf(hash[i])));
                }
                name = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                // Without MD5, the name is truncated to the limit instead, so long URLs with the
                // same prefix collide.
                name = name.substring(0, maxLength);
            }
        }
        return ViewInflater.join("lottie_cache_", name, extension);
    }

    public static ImagePacket createJpegResult(CaptureInput input) throws CaptureError {
        ImagePacket packet = input.packet;
        CameraImage image = (CameraImage) packet.data;
        Rect cropRect = packet.cropRect;
        int rotationDegrees = packet.rotationDegrees;
        try {
            byte[] jpegBytes = com.bumptech.glide.d_2.I(image, cropRect, input.jpegQuality, rotationDegrees);
            try {
                ByteArrayInputStream inputStream = new ByteArrayInputStream(jpegBytes);
                ExifData exifData = new ExifData(new ExifParser(inputStream));
                Size size = new Size(cropRect.width(), cropRect.height());
                // The crop is applied during encoding, so the new crop rect covers the whole
                // output from the origin. The sensor transform is shifted by the old crop offset
                // so it maps into the cropped buffer. For example, a crop of (100,50)-(740,530)
                // gives a 640x480 image and a translation of (-100,-50).
                Rect newCropRect = new Rect(0, 0, cropRect.width(), cropRect.height());
                int rotation = packet.rotationDegrees;
                Matrix transform = packet.sensorToBufferTransform;
                RectF normalizedRect = TransformUtils.NORMALIZED_RECT;
                Matrix newTransform = new Matrix(transform);
                newTransform.postTranslate(-cropRect.left, -cropRect.top);
                return new ImagePacket(jpegBytes, exifData, 256, size, newCropRect, rotation, newTransform, packet.captureResult);
            } catch (IOException e) {
                throw new CaptureError("Failed to extract Exif from YUV-generated JPEG", e);
            }
        } catch (CodecFailedException e) {
            throw new CaptureError("Failed to encode the image to JPEG.", e);
        }
    }

    @Override
    public boolean onNextClicked(View view) {
        ViewPager2 viewPager = (ViewPager2) view;
        PagerController controller = (PagerController) this.target;
        int nextItem = viewPager.getCurrentItem() + 1;
        ViewPager2 pager = (ViewPager2) controller.pager;
        // The pager moves only when w0 is set, but the click is reported as handled either way.
        if (pager.w0) {
            pager.c(nextItem);
        }
        return true;
    }

    @Override
    public void finishWithoutImages() {
        Intent intent = new Intent();
        // An empty list is sent, not a missing extra, so the receiver always finds the key.
        intent.putParcelableArrayListExtra("ImagePickerImages", new ArrayList());
        CameraActivity cameraActivity = (CameraActivity) this.target;
        cameraActivity.setResult(-1, intent);
        cameraActivity.finish();
    }

    @Override
    public boolean onSubMenuOpened(MenuModel menu) {
        z_2 delegate = (z_2) this.target;
        if (menu == menu.getRootMenu() && delegate.I0) {
            Window.Callback callback = delegate.Z.getCallback();
            if (callback != null && !delegate.T0) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    @Override
    public void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
        y_2 panel;
        z_2 delegate = (z_2) this.target;
        MenuModel rootMenu = menu.getRootMenu();
        // A closing submenu is mapped to its root menu's panel, and that panel is closed as if all
        // menus were closing. If no panel owns the menu, nothing happens.
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        y_2[] panels = delegate.O0;
        int length = panels != null ? panels.length : 0;
        int i = 0;
        while (true) {
            if (i >= length) {
                panel = null;
                break;
            }
            panel = panels[i];
            if (panel != null && panel.h == menu) {
                break;
            } else {
                i++;
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                delegate.t(panel.a, panel, rootMenu);
                delegate.w(panel, true);
            } else {
                delegate.w(panel, allMenusAreClosing);
            }
        }
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(new DelegatingHandler(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void setContentUri(Uri uri) {
        ContentInfoApi.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoApi.setFlags((ContentInfo.Builder) this.target, flags);
    }

    @Override
    public int decryptBytes(int start, int length, byte[] buffer) throws ZipException {
        ZipCryptoEngine engine = (ZipCryptoEngine) this.target;
        // Negative arguments are rejected up front. A range that runs past the buffer fails inside
        // the loop and is rethrown as ZipException.
        if (start < 0 || length < 0) {
            throw new ZipException("one of the input parameters were null in standard decrpyt data");
        }
        for (int i = start; i < start + length; i++) {
            try {
                // XOR with the key stream byte, then feed the plain byte back into the keys
                int value = buffer[i] & 0xff;
                int key = engine.keys[2] | 2;
                // This is the ZipCrypto stream step. The keystream byte is the low byte of (k * (k
                // ^ 1)) >>> 8, where k = keys[2] | 2. The key update must use the decrypted byte
                // and must run before the next byte, or every later byte decrypts wrongly.
                byte plain = (byte) ((value ^ (byte) (key * (key ^ 1) >>> 8)) & 0xff);
                engine.updateKeys(plain);
                buffer[i] = plain;
            } catch (Exception e) {
                throw new ZipException(e);
            }
        }
        // Decryption happens in place, and the count returned is always the requested length.
        return length;
    }

    @Override
    public String getName() {
        return ((RoomQuery) this.target).sql;
    }

    @Override
    public void bindArguments(SqlProgram program) {
        RoomQuery query = (RoomQuery) this.target;
        int length = query.bindingTypes.length;
        // SQLite parameters are 1-based, so slot 0 of each bindings array is never read. Types
        // other than 1 to 5 leave that parameter unbound. String and blob values must be non-null.
        for (int i = 1; i < length; i++) {
            int bindingType = query.bindingTypes[i];
            if (bindingType == 1) {
                program.bindLong(i, query.longBindings[i]);
            } else if (bindingType == 2) {
                program.bindDouble(i, query.doubleBindings[i]);
            } else if (bindingType == 3) {
                String value = query.stringBindings[i];
                Intrinsics.checkNotNull(value);
                program.bindString(i, value);
            } else if (bindingType == 4) {
                byte[] blob = query.blobBindings[i];
                Intrinsics.checkNotNull(blob);
                program.bindBlob(i, blob);
            } else if (bindingType == 5) {
                program.bindNull(i);
            }
        }
    }

    /**
     * The camera image is closed on every path: before rethrowing if the format read or the
     * conversion fails, and after the result is built on success. Every throwable is rethrown
     * unchanged through sneakyThrow.
     */
    public Object decodeImage(Object obj) throws Exception {
        try {
            CaptureInput input = (CaptureInput) obj;
            ImagePacket packet = input.packet;
            int format;
            Throwable error;
            try {
                format = packet.format;
            } catch (Throwable t) {
                error = t;
                ((CameraImage) packet.data).close();
                throw error;
            }
            Object image = packet.data;
            ImagePacket result;
            try {
                // Format 35 is encoded to JPEG here, and the output is tagged 256. Formats 256 and
                // 4101 have plane 0 copied as-is. Any other format is rejected.
                if (format != 35) {
                    if (format != 256 && format != 4101) {
                        throw new IllegalArgumentException("Unexpected format: " + format);
                    }
                    result = createDefaultResult(input, format);
                } else {
                    result = createJpegResult(input);
                }
            } catch (Throwable t) {
                error = t;
                ((CameraImage) packet.data).close();
                throw error;
            }
            ((CameraImage) image).close();
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
    }

    @Override
    public void onSuccess(Object obj) {
        ((ProcessingStep) this.target).run();
    }

    /**
     * Lookup order is JSON, then ZIP, then GZIP, and only final (non-temporary) names are checked.
     * Returns null when none exists.
     */
    public File findCachedFile(String url) {
        File file = new File(getNetworkCacheDir(), cacheFileName(url, CacheFormat.JSON, false));
        if (file.exists()) {
            return file;
        }
        File zipFile = new File(getNetworkCacheDir(), cacheFileName(url, CacheFormat.ZIP, false));
        if (zipFile.exists()) {
            return zipFile;
        }
        File gzipFile = new File(getNetworkCacheDir(), cacheFileName(url, CacheFormat.GZIP, false));
        if (gzipFile.exists()) {
            return gzipFile;
        }
        return null;
    }

    public void loadThumbnail(long id, String imagePath, ImageView imageView) {
        ImageRequestOptions options = (ImageRequestOptions) this.target;
        // From API 29, the thumbnail is loaded through the MediaStore content URI built from the
        // id. Earlier versions load the file path directly.
        if (Build.VERSION.SDK_INT >= 29) {
            Uri contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            Glide.with(imageView.getContext()).load(contentUri).apply(options).transition(FadeTransitions.crossFade()).into(imageView);
            return;
        }
        Glide.with(imageView.getContext()).load(imagePath).apply(options).transition(FadeTransitions.crossFade()).into(imageView);
    }

    public File getNetworkCacheDir() {
        Context context = ((NetworkCacheProvider) this.target).context;
        File cacheDir = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file occupying the directory path is deleted so the directory can be created in
        // its place.
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public ImagePacket createDefaultResult(CaptureInput input, int format) {
        ImagePacket packet = input.packet;
        TypedHolder holder = (TypedHolder) this.target;
        CameraImage image = (CameraImage) packet.data;
        IncorrectJpegMetadataQuirk quirk = (IncorrectJpegMetadataQuirk) holder.value;
        int start = 0;
        byte[] bytes;
        if (quirk != null) {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            int capacity = buffer.capacity();
            bytes = new byte[capacity];
            buffer.rewind();
            buffer.get(bytes);
            // Walk the JPEG segments up to the start of scan; if that fails, look for the SOI marker
            int searchPos = 2;
            int segmentPos = 2;
            while (true) {
                byte marker;
                // Walk the JPEG segments from offset 2, just past the SOI marker. A 0xFF byte
                // followed by 0xDA (-38 as a signed byte) is the start of scan and ends the walk
                // with start still 0. Any other marker is skipped using its two-byte big-endian
                // length, plus 2 for the marker itself. For example, length bytes 0x00 0x10
                // advance segmentPos by 18.
                if (segmentPos + 4 <= capacity && (marker = bytes[segmentPos]) == -1) {
                    if (marker != -1 || bytes[segmentPos + 1] != -38) {
                        segmentPos += ((bytes[segmentPos + 2] & 0xff) << 8 | bytes[segmentPos + 3] & 0xff) + 2;
                        continue;
                    }
                } else {
                    // If the segment chain breaks, either by running past the buffer or by
                    // reaching a byte that is not 0xFF, scan forward for the next SOI pair 0xFF
                    // 0xD8. The image is then taken from that point.
                    while (true) {
                        int next = searchPos + 1;
                        if (next > capacity) {
                            start = -1;
                            break;
                        }
                        if (bytes[searchPos] == -1 && bytes[next] == -40) {
                            start = searchPos;
                            break;
                        }
                        searchPos = next;
                    }
                    // With no SOI found, the full capacity-sized copy is kept unchanged.
                    if (start == -1) {
                        break;
                    }
                }
                // On the success paths, bytes from start up to the buffer limit are kept, so any
                // space between limit and capacity is dropped.
                bytes = Arrays.copyOfRange(bytes, start, buffer.limit());
                break;
            }
        } else {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            bytes = new byte[buffer.capacity()];
            buffer.rewind();
            buffer.get(bytes);
        }
        ExifData exifData = packet.exif;
        Objects.requireNonNull(exifData);
        Size size = packet.size;
        Rect cropRect = packet.cropRect;
        int rotationDegrees = packet.rotationDegrees;
        Matrix transform = packet.sensorToBufferTransform;
        CaptureMetadata captureResult = packet.captureResult;
        return new ImagePacket(bytes, exifData, format, size, cropRect, rotationDegrees, transform, captureResult);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoApi.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public Task then(Object obj) {
        CrashSettings settings = (CrashSettings) obj;
        CrashTask task = (CrashTask) this.target;
        // Null settings complete the task without sending any reports.
        if (settings == null) {
            return Tasks.forResult(null);
        }
        CrashCore core = (CrashCore) task.core;
        CrashCore sameCore = (CrashCore) task.core;
        // Reports are sent only after prepare has run on the core, and the result source is
        // completed afterwards.
        CrashCore.prepare(core);
        sameCore.reportManager.sendReports(sameCore.config.value, null);
        sameCore.resultSource.trySetResult(null);
        return Tasks.forResult(null);
    }

    @Override
    public void onMenuDismissed(MenuModel menu) {
    }

    // androidx.appcompat.widget.PopupMenu$1 (MenuBuilder.Callback.onMenuItemSelected: hands the item to the popup's
    // OnMenuItemClickListener when one is set, else false), here with the comment row's listener inlined; the app's
    // handling of that menu is app.pdf.bridge.DelegatingWrapper kind 13 (onMenuItemClick), set on the served PopupMenu.
    @Override
    public boolean onMenuItemClicked(MenuModel menu, MenuItem menuItem) {
        // Without a menu wrapper, false is returned so the click is not consumed.
        DelegatingWrapper wrapper = (DelegatingWrapper) ((PopupHost) this.target).menuWrapper;
        if (wrapper != null) {
            OverflowMenuClickListener overflowMenuClickListener = (OverflowMenuClickListener) wrapper.target;
            OverflowActionHandler actionHandler = overflowMenuClickListener.handler;
            int position = overflowMenuClickListener.position;
            ItemAdapter adapter = overflowMenuClickListener.adapter;
            int itemId = menuItem.getItemId();
            if (itemId == 2131362522) {
                // The item is removed before the handler is notified, so the handler sees the
                // adapter without it.
                adapter.removeItem(position);
                actionHandler.onItemRemoved(overflowMenuClickListener.anchor, adapter);
            } else if (itemId == 2131362662) {
                actionHandler.onItemEdit(new OverflowMenuForwarder(wrapper), false, ((StampItem) ((ArrayList) adapter.items).get(position)).path, ((StampItem) ((ArrayList) adapter.items).get(position)).label);
            }
            return true;
        }
        return false;
    }

    public File saveStreamToCache(String url, InputStream inputStream, CacheFormat cacheFormat) throws IOException {
        // The stream is written under the temporary name, which findCachedFile never looks up.
        // Both streams are closed even when reading or writing fails.
        File file = new File(getNetworkCacheDir(), cacheFileName(url, cacheFormat, true));
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] chunk = new byte[1024];
                while (true) {
                    int read = inputStream.read(chunk);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(chunk, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    @Override
    public void finishWithImages(ArrayList images) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("ImagePickerImages", images);
        CameraActivity cameraActivity = (CameraActivity) this.target;
        cameraActivity.setResult(-1, intent);
        cameraActivity.finish();
    }

    @Override
    public zzwe zza() {
        zzrd zzrdVar = new zzrd();
        zzra zzraVar = ModuleAvailability.isThickModelAvailable() ? zzra.TYPE_THICK : zzra.TYPE_THIN;
        zzrb zzrbVar = (zzrb) this.target;
        zzrdVar.zze(zzraVar);
        zzrs zzrsVar = new zzrs();
        zzrsVar.zzb(zzrbVar);
        zzrdVar.zzh(zzrsVar.zzc());
        return zzws.zzf(zzrdVar);
    }

    public MultiTypeHandler(int type) {
        this.type = type;
        switch (type) {
            case 18:
                // Type 18 builds shared Glide options: one drawable for both placeholder and
                // error, plus a center crop. Every other type instead stores the registered
                // SmallDisplaySizeQuirk.
                BaseImageOptions options = (ImageRequestOptions) ((ImageRequestOptions) new ImageRequestOptions().placeholder(2131231853)).error(2131231853);
                SampleStrategy strategy = SampleStrategy.CENTER_OUTSIDE;
                BaseImageOptions croppedOptions = options.transform(new CenterCropTransform());
                this.target = (ImageRequestOptions) croppedOptions;
                return;
            default:
                this.target = (SmallDisplaySizeQuirk) QuirkRegistry.quirks.get(SmallDisplaySizeQuirk.class);
                return;
        }
    }

    public MultiTypeHandler(FrameData frame) {
        this.type = 19;
        boolean flag = frame.flag;
        this.target = (byte[]) frame.data;
    }

    public MultiTypeHandler(CameraConfig config) {
        this.type = 7;
        this.target = new TypedHolder(config, 13);
    }

    public MultiTypeHandler(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.type = 4;
        // The platform input-content object exists only from API 25. Older versions hold the same
        // three values in a TypedTriple.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new PlatformInputContent(contentUri, description, linkUri);
        } else {
            this.target = new TypedTriple(3, contentUri, description, linkUri);
        }
    }

    public MultiTypeHandler(ClipData clip, int source) {
        this.type = 2;
        this.target = ContentInfoApi.createBuilder(clip, source);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The Play Billing proxy activity's result (the default branch of onActivityResult). */
    public void onBillingProxyResult(Object obj) {
        switch (this.type) {
            default:
                ProxyBillingActivityV2 billingActivity = (ProxyBillingActivityV2) this.target;
                ActivityResult billingResult = (ActivityResult) obj;
                Intent data = billingResult.b;
                int responseCode = zze.zzf(data, "ProxyBillingActivityV2").a;
                ResultReceiver resultReceiver = billingActivity.c;
                if (resultReceiver != null) {
                    // The result receiver gets the billing response code before the activity
                    // finishes. The activity finishes regardless of the outcome.
                    resultReceiver.send(responseCode, data == null ? null : data.getExtras());
                }
                int resultCode = billingResult.a;
                // A log entry is written only when the result is not RESULT_OK or the billing
                // response code is non-zero.
                if (resultCode != -1 || responseCode != 0) {
                    StringBuilder message = new StringBuilder("Alternative billing only dialog finished with resultCode ");
                    message.append(resultCode);
                    message.append(" and billing's responseCode: ");
                    message.append(responseCode);
                    zze.zzl("ProxyBillingActivityV2", message.toString());
                }
                billingActivity.finish();
                break;
        }
    }
}
