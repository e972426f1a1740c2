/*
 * Imports pictures into a per-screen cache directory by downscaling them, turning them upright
 * from their EXIF orientation and re-encoding them as JPEG, and it removes them again together
 * with their thumbnail folders. getCacheFilePath resolves the target directory from the activity's
 * launch intent or from its cache dir. createImageDirs prepares that directory and its "thumbnail"
 * child, which saveImageFromStream and saveImageFromPath then write into. Each of those save
 * methods hands the final bitmap to FilterThumbnails before recycling it. The shared executors,
 * Glide loading, dialog, toast and sorting helpers are used by other screens.
 */
package app.imaging;

import app.util.StringUtils;

import app.camera.FilterThumbnails;

import app.scanner.PictureDeleteListener;

import app.telemetry.CrashReporter;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;


import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;


import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.bumptech.glide.request.RequestOptions;


import app.sorting.FileComparator;
import app.image.MultiPurposeHolder;

public abstract class ImageFileUtils {

    /**
     * singleExecutor runs submitted tasks one at a time in submission order, while
     * fixedPoolExecutor runs up to five at once.
     */
    public static final ExecutorService singleExecutor;
    public static final ExecutorService fixedPoolExecutor;

    /** The same as singleExecutor (the corner editor's page loader reads it under this name). */
    public static final ExecutorService executor;

    static {
        // singleExecutor must be assigned before executor, because executor only aliases the same
        // instance rather than creating a second thread.
        singleExecutor = Executors.newSingleThreadExecutor();
        executor = singleExecutor;
        fixedPoolExecutor = Executors.newFixedThreadPool(5);
    }

    /**
     * mkdir creates a single level, so the parent of the resolved path must already exist. A
     * failed mkdir is ignored, and the later file writes are the first point where that failure
     * shows.
     */
    public static void createImageDirs(Activity activity, String path) {

        String path1 = getCacheFilePath(activity, path);

        File imageDir = new File(path1);
        if (!imageDir.exists()) {
            imageDir.mkdir();
        }

        File thumbnailDir = new File(StringUtils.join(new StringBuilder(path1),
                File.separator, "thumbnail"));
        if (thumbnailDir.exists()) {
            return;
        }
        thumbnailDir.mkdir();

    }

    /**
     * The stream is read fully into memory because it is needed twice, once to decode pixels and
     * once to read EXIF, and an InputStream can only be consumed once. Returns the saved JPEG, or
     * null if EXIF parsing, writing or thumbnailing fails.
     */
    public static File saveImageFromStream(InputStream stream, String path,
                                           Integer num, Activity activity) {
        String path1 = getCacheFilePath(activity, path);

        // The name is num, an underscore and a GALLERY_ timestamp with seconds resolution, so two
        // saves with the same num in the same second overwrite each other.
        String sendImagePath = num + "_" + ImageFileUtils.timestampedFileName(true);
        File sentImageFile = new File(path1, sendImagePath);

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        byte[] data = readAllBytes(stream);
        // Passing options makes the decoder fill outWidth and outHeight with the full-size
        // dimensions, which the ratio below relies on.
        Bitmap bmp = BitmapFactory.decodeStream(new ByteArrayInputStream(data), new Rect(), bitmapOptions);

        // Scale down so that the longer side is at most 1600 px
        float ratio = Math.max(bitmapOptions.outWidth, bitmapOptions.outHeight) / 1600f;

        Bitmap resized = bmp;

        // For example, 4000x3000 gives a ratio of 2.5 and is scaled to 1600x1200, while 1200x900
        // gives 0.75 and is kept as decoded.
        if (ratio > 1) {

            resized = Bitmap.createScaledBitmap(bmp,
                    (int) (bitmapOptions.outWidth / ratio),
                    (int) (bitmapOptions.outHeight / ratio), true);
            // The original is recycled only in this branch, because otherwise resized is the same
            // object and is still needed.
            recycleBitmap(bmp, false);
        }

        ByteArrayOutputStream bytes = null;
        FileOutputStream fos = null;
        try {
            Bitmap nwbitmap;
            ExifInterface exif = new ExifInterface(new ByteArrayInputStream(data));
            int orientation;

            // EXIF codes 6, 8 and 3 mean clockwise turns of 90, 270 and 180 degrees. The default 1
            // and any mirrored codes leave the pixels unrotated.
            orientation = exif.getAttributeInt("Orientation", 1);
            int degree = 0;

            if (orientation == 6) {
                degree = 90;
            } else if (orientation == 8) {
                degree = 270;
            } else if (orientation == 3) {
                degree = 180;
            }

            if (degree != 0) {

                int w = resized.getWidth();
                int h = resized.getHeight();
                Matrix mtx = new Matrix();
                mtx.preRotate(degree);
                // A 90 or 270 degree matrix swaps the output dimensions, so a 1600x1200 bitmap
                // becomes 1200x1600.
                Bitmap rotatedBmp = Bitmap.createBitmap(resized,
                        0, 0, w, h, mtx, false);
                recycleBitmap(resized, false);
                nwbitmap = rotatedBmp;
            } else {
                nwbitmap = resized;
            }

            // The full-quality JPEG is buffered in memory first and then written to the file in a
            // single call.
            bytes = new ByteArrayOutputStream();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                nwbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            } else {
                nwbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            }

            try {
                fos = new FileOutputStream(sentImageFile);
                fos.write(bytes.toByteArray());
                fos.flush();
                fos.close();
                // The thumbnail is built from the in-memory bitmap, so it has to run before that
                // bitmap is recycled on the next line.
                FilterThumbnails.createThumbnail(activity, nwbitmap, sentImageFile);
                recycleBitmap(nwbitmap, false);
                return sentImageFile;
            } catch (Exception e) {
                // A failed write or thumbnail falls through to the final return null after the
                // stream is closed and the error is reported.
                closeQuietly(fos);
                CrashReporter.getInstance().recordException(e);
                e.printStackTrace();
            }

        } catch (IOException el) {
            CrashReporter.getInstance().recordException(el);
            el.printStackTrace();
        }
        return null;
    }

    /**
     * Follows the same scale, rotate and encode pipeline as saveImageFromStream, but decodes and
     * reads EXIF straight from filePath and names the output with a CAMERA_ timestamp. Failures
     * are only reported, not printed.
     */
    public static File saveImageFromPath(String filePath, String path,
                                         Integer num, Activity activity) {
        String path1 = getCacheFilePath(activity, path);

        String sendImagePath = String.valueOf(num) + "_" + ImageFileUtils.timestampedFileName(false);
        File imageFile = new File(path1, sendImagePath);

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, bitmapOptions);

        // Scale down so that the longer side is at most 1600 px
        float ratio = Math.max(bitmapOptions.outWidth, bitmapOptions.outHeight) / 1600f;

        Bitmap result = bitmap;

        if (ratio > 1) {

            result = Bitmap.createScaledBitmap(bitmap,
                    (int) (bitmapOptions.outWidth / ratio),
                    (int) (bitmapOptions.outHeight / ratio), true);
            recycleBitmap(bitmap, false);
        }

        ByteArrayOutputStream bytes = null;
        FileOutputStream fos = null;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, 1);
            int degree = 0;

            if (orientation == 6) {
                degree = 90;
            } else if (orientation == 8) {
                degree = 270;
            } else if (orientation == 3) {
                degree = 180;
            }

            if (degree != 0) {
                int w = result.getWidth();
                int h = result.getHeight();
                Matrix mtx = new Matrix();
                mtx.preRotate(degree);
                Bitmap rotatedBmp = Bitmap.createBitmap(result,
                        0, 0, w, h, mtx, false);
                recycleBitmap(result, false);
                result = rotatedBmp;
            }

            bytes = new ByteArrayOutputStream();
            result.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            try {
                fos = new FileOutputStream(imageFile);
                fos.write(bytes.toByteArray());
                fos.flush();
                fos.close();
                FilterThumbnails.createThumbnail(activity, result, imageFile);
                recycleBitmap(result, false);
                return imageFile;
            } catch (Exception e) {
                closeQuietly(fos);
                CrashReporter.getInstance().recordException(e);
            }

        } catch (IOException el) {
            CrashReporter.getInstance().recordException(el);
        }
        return null;
    }

    /**
     * Decodes f at roughly ratio times its size by using a power-of-two inSampleSize, after a
     * first pass that reads only the bounds. Returns null when the file is missing or no usable
     * scale is found.
     */
    public static Bitmap decodeScaledBitmap(File f, float ratio) {

        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            FileInputStream boundsIn = new FileInputStream(f);
            try {
                BitmapFactory.decodeStream(boundsIn, null, o);
            } finally {
                closeQuietly(boundsIn);
            }

            int requiredWidth = (int) (o.outWidth * ratio);
            int requiredHeight = (int) (o.outHeight * ratio);
            int scale = 1;
            while (true) {
                try {

                    // Doubling continues while halving once more still meets the target. For
                    // example, 4000x3000 at ratio 0.25 needs 1000x750: scale 1 becomes 2, scale 2
                    // becomes 4 because 1000 and 750 still meet the target, and at 4 the check
                    // 500<1000 stops the loop. With ratio 1 the scale stays 1.
                    if (scale <= 0 || o.outWidth / scale / 2 < requiredWidth
                            || o.outHeight / scale / 2 < requiredHeight) {
                        break;
                    }
                    scale *= 2;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
            // When the required size is zero or negative, the halved sizes never fall below it, so
            // scale doubles until it overflows to a negative int. The loop then exits and this
            // check returns null.
            if (scale < 1) {
                return null;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            FileInputStream in = new FileInputStream(f);
            try {
                return BitmapFactory.decodeStream(in, null, o2);
            } finally {
                closeQuietly(in);
            }
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * The thumbnail folder is parent/thumbnail/name with every ".jpg" removed, so 3_CAMERA_x.jpg
     * maps to thumbnail/3_CAMERA_x. Its direct children are deleted first because File.delete
     * cannot remove a non-empty directory. The image itself is deleted last.
     */
    public static void deleteImageWithThumbnails(File imageFile) {
        File dir = new File(imageFile.getParent() + File.separator
                + "thumbnail" + File.separator
                + imageFile.getName().replace(".jpg", ""));
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null && files.length != 0) {
                for (File f : files) {
                    try {
                        f.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    dir.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    dir.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (imageFile.exists()) {
            imageFile.delete();
        }

    }

    /**
     * Returns null for an empty path. Files under 400 KB by integer division (up to 409,599 bytes)
     * are copied into cacheDir/IMAGE_CACHE_DIR under a CAMERA_ name and given a thumbnail. Larger
     * files, and paths that do not exist, come back as the original File with no copy and no
     * thumbnail. A missing destination directory surfaces as a thrown IOException.
     */
    public static File copyImageToCache(Context context, String path,
                                        String IMAGE_CACHE_DIR) throws IOException {

        if (TextUtils.isEmpty(path)) {
            return null;
        }

        File imageFile = new File(StringUtils.join(new StringBuilder().append(context.getCacheDir()),
                File.separator, IMAGE_CACHE_DIR), 
                "" + ImageFileUtils.timestampedFileName(false));

        File orignalFile = null;
        FileChannel src = null;
        FileChannel dst = null;
        orignalFile = new File(path);

        // Only files smaller than 400 KB are copied; larger ones are returned as they are
        if (orignalFile.exists() && (orignalFile.length() / 1024) < 400) {

            if (orignalFile.exists()) {

                try {
                    src = new FileInputStream(orignalFile)
                            .getChannel();
                    dst = new FileOutputStream(imageFile)
                            .getChannel();

                    if (dst != null && src != null) {
                        // Copies src.size() bytes into the destination starting at position 0.
                        dst.transferFrom(src, 0, src.size());
                    }

                    if (src != null) {
                        src.close();
                    }

                    if (dst != null) {
                        dst.close();

                    }
                } finally {
                    // These run even when the transfer throws, and closing a channel that is
                    // already closed has no effect.
                    closeQuietly(src);
                    closeQuietly(dst);
                }
            }
        } else {
            return orignalFile;
        }


        // A ratio of 1 keeps the sample size at 1, so the thumbnail source is decoded at full
        // resolution.
        Bitmap nwBitmap = ImageFileUtils.decodeScaledBitmap(imageFile, 1);

        FilterThumbnails.createThumbnail(context, nwBitmap, imageFile);

        return imageFile;
    }

    /**
     * Swallows close failures so that cleanup never hides the outcome of the work that came before
     * it.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Reads in 8 KB chunks until read returns -1. On an IOException it returns the bytes read so
     * far, so the caller may decode a truncated image. The stream is left open for its owner.
     */
    private static byte[] readAllBytes(InputStream stream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        try {
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    /**
     * Produces GALLERY_ or CAMERA_, then a yyyyMMdd_HHmmss stamp, then ".jpg". The English locale
     * keeps the digits ASCII on every device. A fresh formatter is made on each call, so
     * concurrent callers share no formatter state.
     */
    public static String timestampedFileName(boolean isGallery) {
        String timestamp = isGallery ?
                "GALLERY_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".jpg" :
                "CAMERA_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".jpg";
        return timestamp;
    }

    /**
     * Uses cacheDir/path when the intent has no data URI or the URI path is empty. A URI path that
     * already ends with path is used as is, and any other URI path gets path appended. For
     * /x/scan, the path "scan" gives /x/scan and "docs" gives /x/scan/docs. The match is textual,
     * so /x/myscan also counts as ending with "scan".
     */
    public static String getCacheFilePath(Activity activity, String path) {
        Uri uri = activity.getIntent().getData();
        String strPath = "";
        if (uri == null) {
            strPath = StringUtils.join(new StringBuilder().append(activity.getCacheDir()),
                    File.separator, path);
        } else {
            if (TextUtils.isEmpty(uri.getPath())) {
                strPath = StringUtils.join(new StringBuilder().append(activity.getCacheDir()),
                        File.separator, path);
            } else {
                if (uri.getPath().endsWith(path)) {
                    strPath = uri.getPath();
                } else {
                    strPath = StringUtils.join(new StringBuilder().append(uri.getPath()),
                            File.separator, path);
                }
            }
        }
        return strPath;
    }

    /**
     * Draws the bitmap over white before encoding, because JPEG has no alpha and transparent
     * pixels would otherwise be lost. The result is written at quality 80 under the cache dir's
     * subDir folder. The returned Uri is parsed from a plain file path with no scheme, and it is
     * returned even if writing failed.
     */
    public static Uri saveBitmapToCache(Context context, Bitmap bitmap, String subDir, String fileName) {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);

        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteOutputStream);

        StringBuilder builder = new StringBuilder().append(context.getCacheDir());
        String dirPath = StringUtils.buildPath(builder, File.separator, subDir, File.separator);
        String friendlyOutputPathFile = StringUtils.combine(dirPath, fileName);
        File folder = new File(dirPath);
        if (!folder.exists()) {
            folder.mkdir();
        }
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(friendlyOutputPathFile);
            try {
                byteOutputStream.writeTo(out);
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Uri.parse(friendlyOutputPathFile);
    }

    /**
     * Null or already-recycled bitmaps are skipped, so repeat calls do nothing. When weakReference
     * is true a garbage collection is also requested, but not after recycle has thrown.
     */
    public static void recycleBitmap(Bitmap tempBitmap, boolean weakReference) {
        try {
            if (tempBitmap != null && !tempBitmap.isRecycled()) {
                tempBitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (weakReference) System.gc();
    }


    /**
     * A null file leaves the ImageView unchanged. The transformations apply in array order, so
     * corners are rounded with a 16 px radius on the already center-cropped frame. DATA caches the
     * source bytes on disk rather than the transformed result.
     */
    public static void loadImageInto(Context context, File imageFile, ImageView image) {
        if (imageFile == null) {
            return;
        }
        try {
            RequestOptions transformForRounded = new RequestOptions();
            Transformation nwXfms[] = {
                    new CenterCrop(),
                    new RoundedCorners(16)
            };
            transformForRounded = transformForRounded.transform(new MultiTransformation(nwXfms));

            Glide.with(context)
                    .load(imageFile.getPath())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                    .apply(transformForRounded)
                    .into(image);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The title and button text come from fixed resource ids, and the positive button triggers a
     * PictureDeleteListener given isNewRequest. The dialog is built in every case but shown only
     * while the activity is not finishing.
     */
    public static void showMessageDialog(Activity activity, int message, boolean isNewRequest) {

        MultiPurposeHolder holder = new MultiPurposeHolder(activity);
        String title = activity.getString(2132017976);
        holder.setTitle(title);
        holder.setMessage(activity.getString(message));
        holder.setCancelable(true);

        holder.setPositiveButton(activity.getString(2132018124), new PictureDeleteListener(isNewRequest, activity));
        if (activity.isFinishing()) {
            return;
        }
        holder.show();

    }

    /**
     * Shows a long toast of a string resource. A null context does nothing, and failures such as
     * an unknown resource id are only printed.
     */
    public static void showToast(int stringMessage, Context context) {
        if (context == null) {
            return;
        }
        try {
            Toast.makeText(context, context.getString(stringMessage), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts in place with FileComparator(15), and a null array is left as is.
     */
    public static void sortFilesByName(File[] files) {
        if (files != null) {
            Arrays.sort(files, new FileComparator(15));
        }
    }

    /**
     * Records a multi-shot capture (CaptureSavedCallback): its file path joins the screen's list of captures, once,
     * while the screen's capture count already includes it.
     */
    public static void saveCapture(String path, java.util.ArrayList<String> capturedImages, int captureCount, Activity activity) {
        // Locking on the list itself makes this check-then-add atomic only against other code that
        // also synchronizes on the same list. Without the lock, two callbacks could both miss the
        // path and add it twice.
        synchronized (capturedImages) {
            if (!capturedImages.contains(path)) {
                capturedImages.add(path);
            }
        }
    }

}
