/*
 * Gathers static helpers: a lazily built Room database singleton kept in a volatile field, a
 * writer that saves a PDF's first page as a JPEG thumbnail, a decoder that shrinks image bytes
 * into a bounded bitmap, stream copying, and small checks for permissions and the main thread. The
 * thumbnail writer names its output with stripPathAndExtension, and readAllBytes builds on
 * copyStream. The other helpers stand alone, and the class keeps no state apart from the database
 * field.
 */
package app.data.db;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.ixnetro.signaturemakerpros.DocumentScanner.database.AppDatabase;
import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.PermissionX;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.widget.Toast;
import android.content.pm.PackageManager;

/**
 * Static helpers of the app: the scanned-document database, PDF thumbnails, scaled decoding, streams.
 * The library internals once merged here are in AppHelpersLibraryCopies.
 */
public abstract class AppHelpers {

    /**
     * Read once outside the lock in getDatabase; volatile makes a fully built instance visible to
     * other threads as soon as it is assigned.
     */
    public static volatile AppDatabase database;

    /**
     * Returns null when no handler is given. Otherwise the proxy implements only cls, is defined
     * in this class's loader, and routes every call to the handler, for example a
     * ReflectiveInvocationHandler.
     */
    public static Object createProxy(Class cls, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return cls.cast(Proxy.newProxyInstance(AppHelpers.class.getClassLoader(), new Class[]{cls}, invocationHandler));
    }

    /**
     * The min test runs first, so if min exceeds max, any value below min yields min and every
     * other value yields max.
     */
    public static float clampFloat(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Follows the same rule as clampFloat for ints: i2 is the lower bound and i3 the upper.
     */
    public static int clampInt(int i, int i2, int i3) {
        return i < i2 ? i2 : i > i3 ? i3 : i;
    }

    /**
     * Copies in 8 KB chunks until read returns -1; neither stream is flushed or closed, so the
     * caller owns both.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] bArr = new byte[8192];
        int i = inputStream.read(bArr);
        while (i >= 0) {
            outputStream.write(bArr, 0, i);
            i = inputStream.read(bArr);
        }
    }

    /**
     * Renders page 0 of the PDF at str at half its point size and writes it as a quality-50 JPEG
     * to Thumbnails under the cache dir, named after the file without its path or extension. For
     * example, a 612x792-point page in report.pdf becomes a 306x396 report.jpg. Failures are
     * printed, not thrown.
     */
    public static void createPdfThumbnail(Context context, String str) {
        PdfiumCore pdfiumCore = new PdfiumCore(context);
        File file = new File(str);
        String name = file.getName();
        PdfDocument pdfDocumentOpenDocument = null;
        FileOutputStream fileOutputStream = null;
        try {
            pdfDocumentOpenDocument = pdfiumCore.openDocument(context.getContentResolver().openFileDescriptor(Uri.fromFile(file), "r"), null);
            String str2 = context.getCacheDir() + "/Thumbnails/";
            File file2 = new File(str2);
            if (!file2.exists()) {
                file2.mkdirs();
            }
            Intrinsics.checkNotNull(name);
            fileOutputStream = new FileOutputStream(str2 + stripPathAndExtension(name) + ".jpg");
            // The page must be loaded before its size can be read or it can be rendered.
            pdfiumCore.loadPage(pdfDocumentOpenDocument, 0);
            int pageWidthPoint = pdfiumCore.getPageWidthPoint(pdfDocumentOpenDocument, 0) / 2;
            int pageHeightPoint = pdfiumCore.getPageHeightPoint(pdfDocumentOpenDocument, 0) / 2;
            // On out-of-memory a toast is shown and the break leaves this block, skipping the JPEG
            // write; the stream and document are still closed in finally, so the output file stays
            // empty.
            render:
            {
                Bitmap bitmapCreateBitmap;
                try {
                    bitmapCreateBitmap = Bitmap.createBitmap(pageWidthPoint, pageHeightPoint, Bitmap.Config.RGB_565);
                    Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
                    try {
                        pdfiumCore.renderPageBitmap(pdfDocumentOpenDocument, bitmapCreateBitmap, 0, 0, 0, pageWidthPoint, pageHeightPoint, true);
                    } catch (OutOfMemoryError e) {
                        Toast.makeText(context, 2132017684, Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                        break render;
                    }
                } catch (OutOfMemoryError e2) {
                    Toast.makeText(context, 2132017684, Toast.LENGTH_LONG).show();
                    e2.printStackTrace();
                    break render;
                }
                try {
                    bitmapCreateBitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
                } catch (OutOfMemoryError e) {
                    // The thumbnail is skipped when memory runs out.
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        } finally {
            // Either may still be null if an earlier step threw, so each close is guarded.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            if (pdfDocumentOpenDocument != null) {
                pdfiumCore.closeDocument(pdfDocumentOpenDocument);
            }
        }
    }

    /**
     * Uses double-checked locking on AppDatabase.class: the first null check skips the lock once
     * the database is built, and the second stops two threads that both passed the first from
     * building two instances. The application context is used so the singleton does not keep an
     * activity alive.
     */
    public static AppDatabase getDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (AppHelpers.database == null) {
            synchronized (AppDatabase.class) {
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                RoomDatabase.Builder databaseBuilderCreateBuilder = Room.databaseBuilder(applicationContext, AppDatabase.class, "signaturemakerpro_db");
                // Room then allows queries on the main thread instead of throwing.
                databaseBuilderCreateBuilder.allowMainThreadQueries();
                if (AppHelpers.database == null) {
                    AppHelpers.database = (AppDatabase) databaseBuilderCreateBuilder.build();
                }
            }
        }
        AppDatabase appDatabase = AppHelpers.database;
        Intrinsics.checkNotNull(appDatabase);
        return appDatabase;
    }

    /**
     * Decodes bytes into a bitmap bounded by 1080x1920. A first pass reads only the size, then a
     * sample size is chosen, the image is decoded, and the result is drawn scaled onto a new
     * ARGB_8888 bitmap of the target size.
     */
    public static Bitmap decodeScaledBitmap(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int sourceHeight = options.outHeight;
        int sourceWidth = options.outWidth;
        float width = sourceWidth;
        float height = sourceHeight;
        float aspectRatio = width / height;
        int targetHeight;
        int targetWidth;
        // Fit into 1080x1920 while keeping the aspect ratio.
        if (!(height > 1920.0f) && !(width > 1080.0f)) {
            targetHeight = sourceHeight;
            targetWidth = sourceWidth;
        } else {
            targetHeight = 1920;
            // 0.5625 is 1080/1920. Example: a 1000x4000 source is narrower, so height stays 1920
            // and width becomes 1920/4000*1000 = 480; a 3000x4000 source is wider, so width is
            // 1080 and height is 1080/3000*4000 = 1440.
            if (aspectRatio < 0.5625f) {
                targetWidth = (int) (1920.0f / height * width);
            } else {
                if (aspectRatio > 0.5625f) {
                    targetHeight = (int) (1080.0f / width * height);
                }
                targetWidth = 1080;
            }
        }
        int sampleSize;
        if (sourceHeight <= targetHeight && sourceWidth <= targetWidth) {
            sampleSize = 1;
        } else {
            // Takes the smaller of the rounded height and width ratios; for 3000x4000 into
            // 1080x1440, both 2.78 ratios round to 3.
            sampleSize = Math.round(height / targetHeight);
            int widthSampleSize = Math.round(width / targetWidth);
            if (sampleSize >= widthSampleSize) {
                sampleSize = widthSampleSize;
            }
        }
        // Raises the sample size until the decoded pixel count is at most twice the target's; for
        // 3000x4000 at 3 that is 1,333,333 against 3,110,400, so 3 stays.
        while ((float) (sourceWidth * sourceHeight) / (sampleSize * sampleSize) > targetWidth * targetHeight * 2) {
            sampleSize++;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // Gives the decoder a 16 KB scratch buffer.
        options.inTempStorage = new byte[16384];
        try {
            decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
        }
        float targetWidthF = targetWidth;
        float targetHeightF = targetHeight;
        float centerX = targetWidthF / 2.0f;
        float centerY = targetHeightF / 2.0f;
        Matrix matrix = new Matrix();
        // After the real decode, outWidth and outHeight hold the sampled size, so this stretches
        // the decoded image to fill the target exactly around its centre, e.g. from 1000x1333 to
        // 1080x1440.
        matrix.setScale(targetWidthF / options.outWidth, targetHeightF / options.outHeight, centerX, centerY);
        Intrinsics.checkNotNull(bitmap);
        Canvas canvas = new Canvas(bitmap);
        canvas.setMatrix(matrix);
        // The decoded image is placed with its centre on the target centre, which is the pivot of
        // the scaling matrix.
        canvas.drawBitmap(decoded, centerX - (decoded.getWidth() / 2), centerY - (decoded.getHeight() / 2), new Paint(2));
        return bitmap;
    }

    /**
     * Starts a PermissionX request builder tied to the given activity.
     */
    public static PermissionMediator wrapDialog(FragmentActivity resultConsumer) {
        return PermissionX.init(resultConsumer);
    }

    /**
     * True only when the permission is granted at the time of the call.
     */
    public static boolean hasPermission(Context context, String str) {
        return ContextCompat.checkSelfPermission(context, str) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isOnMainThread() {
        // Compares the calling thread with the main looper's thread by identity.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static final byte[] readAllBytes(InputStream inputStream) throws IOException {
        // Starts the buffer at available() when that exceeds 8 KB, to cut down on regrowth; the
        // stream is read to its end but left open.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        copyStream(inputStream, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
        return byteArray;
    }

    /**
     * Keeps the part after the file.separator position (lastIndexOf), then the part before the
     * dot position; a search result of -1 leaves the string unchanged at that step.
     */
    public static String stripPathAndExtension(String str) {
        // Uses the platform separator, so only that character splits off directories.
        String property = System.getProperty("file.separator");
        Objects.requireNonNull(property);
        int iIndexOfFrom = str.lastIndexOf(property);
        if (iIndexOfFrom != -1) {
            str = str.substring(iIndexOfFrom + 1);
            Intrinsics.checkNotNullExpressionValue(str, "substring(...)");
        }
        // Only the last dot counts, so /docs/archive.tar.gz becomes archive.tar.
        int iIndexOfFrom2 = str.lastIndexOf(".");
        if (iIndexOfFrom2 == -1) {
            return str;
        }
        String strSubstring2 = str.substring(0, iIndexOfFrom2);
        Intrinsics.checkNotNullExpressionValue(strSubstring2, "substring(...)");
        return strSubstring2;
    }
}
