/*
 * Holds state shared across the app in public static fields: cropped and recycled bitmaps,
 * drawing-tool settings, purchase flags, LiveData holders, and the current image and document. It
 * also offers static helpers, which are five OpenCV filters and two status-bar styling calls. Each
 * filter copies the bitmap into a Mat, rescales its pixel values and/or converts its colour, then
 * copies the result into a new ARGB_8888 bitmap of the input's size, leaving the input unchanged.
 * Any screen may read or overwrite the fields, so a value one screen sets is what the next one
 * sees.
 */
package app.imagefilter;

import com.raed.rasmview.Brush;

import org.opencv.core.CvType;
import org.opencv.core.Size;

import app.database.schema.SignatureModelWord;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.MutableLiveData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public abstract class ImageEffects {
    public static List<Bitmap> cropedBitmaps = new ArrayList<>();

    public static int cropPosition = -1;

    /**
     * The static block below gives this an empty list, so getValue() returns a list rather than
     * null before anything else sets it. LiveData.setValue must run on the main thread, so this
     * class has to be first loaded there.
     */
    public static final MutableLiveData recycledBitmaps =
            new MutableLiveData();

    static {

        recycledBitmaps.setValue(new ArrayList<>());
    }

    public static final String inAppEntitlement = "monthly_vip";

    public static final String inAppSubsEntitlement = "yearly_sub";
    /** The Play product ids of the two plans: the entitlements above. */
    public static final String monthlyProductId = inAppEntitlement;
    public static final String yearlyProductId = inAppSubsEntitlement;
    /** Paths of the recently used items, newest first. */
    public static List recentItems = new ArrayList<>();
    /** Colours the user picked lately, oldest first; the colour pickers offer them again. */
    public static final List<Integer> savedSignatures = new ArrayList<>();
    /** Whether Reset_Pin_Activity opens on the PIN step (true) or the security question (false). */
    public static boolean showPinReset = false;

    public static Brush currentTool = Brush.AirBrush;
    public static float brushMaxSize = 100f;
    public static float brushSize = 100f;
    public static boolean isDrawing = false;
    public static float eraserSize = 20f;
    public static int opacity = 50;
    public static Brush defaultEraserTool = Brush.HardEraser;
    public static boolean hasPurchased = false;
    public static final ArrayList<float[]> savedAiColors = new ArrayList<>();

    public static final String documentUuidKey = "DOCUMENT_UUID";

    public static final String appName = "Signature Maker Pro";

    public static final String signatureFolderName = "SignatureStamps";

    public static final String watermarkFolderName = "WaterMark";

    public static String stampType = "1";

    public static final String fromAddSignExtra = "fromaddsign";

    public static SignatureModelWord documentRef = null;

    /** The open gallery screen's holder; the gallery clears it when it pauses or closes. */
    public static Object galleryHolder = null;

    public static String imagePath = "";

    public static Bitmap cachedBitmap = null;

    public static Bitmap processedBitmap = null;

    public static Bitmap previewBitmap = null;

    public static Bitmap getProcessedBitmap() {
        return processedBitmap;
    }

    public static void setProcessedBitmap(Bitmap bitmap) {
        processedBitmap = bitmap;
    }
    /** The scan mode the dashboard picked for the document scanner (1 book ... 6 QR), -1 for none. */
    public static int selectedIndex = -1;

    static {
        new ArrayList<>();
    }

    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");

    public static final MutableLiveData filterArrayList =
            new MutableLiveData();

    public static final MutableLiveData pendingLiveData = new MutableLiveData();

    /** The font server's categories (a CategoryManager), posted by downloads.FontListLoader. */
    public static final androidx.lifecycle.MutableLiveData resultLiveData = new androidx.lifecycle.MutableLiveData();

    public static String languageCode = "en";

    public static Boolean isProUser = false;

    public static final Boolean falseValue = false;

    public static int sessionCount = 0;

    public static Bitmap applySketchFilter(Bitmap src) {
        // Asks the VM to collect garbage before allocating two full-size Mats and an output
        // bitmap; the VM is free to ignore the request.
        System.gc();
        try {
            // Uses CV_8UC4, while the threshold, darken and edge filters use CV_8UC1 (the
            // converted bitmap replaces either).
            Mat srcMat = new Mat(src.getHeight(), src.getWidth(), CvType.CV_8UC4);
            Mat dst = srcMat.clone();

            Utils.bitmapToMat(src, dst, false);
            // Maps every channel value p to 1.9p − 80, clamped to 0..255. For example, 100 becomes
            // 110, 40 becomes 0 and 180 becomes 255, so midtones spread and darks go to black.
            dst.convertTo(dst, -1, 1.9f, -80.0);
            Imgproc.cvtColor(dst, dst, 125);

            Bitmap output = Bitmap.createBitmap(srcMat.cols(), srcMat.rows(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(dst, output, false);
            return output;
        } catch (Exception ignored) {
        }

        // Reached only when an Exception is thrown above; the untouched src is returned. The other
        // filters have no such catch, so their errors reach the caller.
        return src;
    }

    public static Bitmap applyContrastFilter(Bitmap src) {
        Mat dst = new Mat(src.getHeight(), src.getWidth(), CvType.CV_8UC4);
        Mat contrastMat = dst.clone();

        Utils.bitmapToMat(src, contrastMat, false);
        // Uses the same scale as the sketch filter but an offset of −30, so 100 becomes 160 and
        // only values up to 16 fall to 0.
        contrastMat.convertTo(contrastMat, -1, 1.9f, -30.0);
        Imgproc.cvtColor(contrastMat, contrastMat, 125);

        // dst only supplies the output's width and height; the pixels copied out come from
        // contrastMat.
        Imgproc.GaussianBlur(dst, dst, new Size(1.0, 1.0), 0.0);

        Bitmap output = Bitmap.createBitmap(dst.cols(), dst.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(contrastMat, output, false);
        return output;
    }

    /**
     * Unlike the other filters, this one does no rescaling: the pixels go through a single colour
     * conversion before being copied out.
     */
    public static Bitmap applyThresholdFilter(Bitmap bitmap) {
        Mat mat = new Mat(bitmap.getHeight(), bitmap.getWidth(), CvType.CV_8UC1);
        Utils.bitmapToMat(bitmap, mat, false);

        Imgproc.cvtColor(mat, mat, 6);

        Bitmap bMap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, bMap, false);

        return bMap;
    }

    public static Bitmap applyDarkenFilter(Bitmap bitmap) {
        Mat mat = new Mat(bitmap.getHeight(), bitmap.getWidth(), CvType.CV_8UC1);
        Mat darkenMat = mat.clone();
        Utils.bitmapToMat(bitmap, darkenMat, false);

        // Uses the same 1.9 scale, −80 offset and conversion as the sketch filter, so both give
        // the same pixels for the same input; this one just lacks the exception fallback.
        darkenMat.convertTo(darkenMat, -1, 1.9f, -80.0);
        Imgproc.cvtColor(darkenMat, darkenMat, 125);

        Bitmap bMap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(darkenMat, bMap, false);

        return bMap;
    }

    public static void setStatusBarColor(androidx.appcompat.app.AppCompatActivity activity, int color) {
        Window window = activity.getWindow();
        // color is a resource id, resolved through the activity's resources. The status bar colour
        // only shows when the window draws system bar backgrounds and the translucent status flag
        // is off, which is why these two flag calls come first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(activity.getResources().getColor(color));
    }

    public static void setLightStatusBar(androidx.appcompat.app.AppCompatActivity activity) {
        int currentApiVersion = Build.VERSION.SDK_INT;
        View view = activity.findViewById(android.R.id.content);
        // The light flags are ORed into the current visibility, so flags already set stay on. The
        // light navigation bar flag exists only from Android O, so older versions get just the
        // light status bar.
        if (currentApiVersion >= Build.VERSION_CODES.O) {

            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }else{
             view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static Bitmap applyEdgeFilter(Bitmap bitmap) {
        Mat mat = new Mat(bitmap.getHeight(), bitmap.getWidth(), CvType.CV_8UC1);
        Mat cannyMat = mat.clone();
        Utils.bitmapToMat(bitmap, cannyMat, false);

        // An offset of −60 gives p → 1.9p − 60, so 100 becomes 130 and values up to 31 become 0.
        // The same colour conversion as the threshold filter follows.
        cannyMat.convertTo(cannyMat, -1, 1.9f, -60.0);
        Imgproc.cvtColor(cannyMat, cannyMat, 6);
        // mat is blurred but afterwards only gives the output bitmap its width and height; the
        // pixels copied out are cannyMat's.
        Imgproc.GaussianBlur(mat, mat, new Size(1.0, 1.0), 0.0);

        Bitmap bMap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(cannyMat, bMap, false);

        return bMap;
    }
}
