package cameralisteners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.ExifInterface;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.ixnetro.signaturemakerpros.Activities.Scanner_Activity;
import com.ixnetro.signaturemakerpros.Activities.Sign.CropDocument_Activity;
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.size.Size;

import adapters.PictureSizeAdapter;
import app.image.FilterPresets;
import app.imagefilter.ImageEffects;
import app.scanner.ui.CapturedImageSaveCoroutineKt;
import app.scanner.ui.DocumentScanFinishCoroutineKt;
import app.scanner.ui.DocumentScanLaunchCoroutineKt;
import app.scanner.ui.PictureSizeClickListener;
import app.scanner.ui.ScanType;
import presets.MegapixelComparator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import android.app.Activity;

/**
 * The camera listener of the app's camera screens. pointIndex picks the screen: 2 the document scanner, 3 (any
 * other) the quick scanner; dialog is that screen. When the camera opens, the document scanner lists the picture
 * sizes it offers; when a picture is taken, each screen handles it. The card scanner (1) has its handler in
 * OtherScreensCameraListener, the signature camera (0) in SignatureCameraListener.
 */
public final class CameraEventListener extends CameraListener {
    public final Object dialog;
    public final int pointIndex;

    public CameraEventListener(Object dialog, int pointIndex) {
        this.dialog = dialog;
        this.pointIndex = pointIndex;
    }

    /**
     * A focus tap on the camera: the document scanner (2) hides its menu and options panels with their backgrounds
     * (the first commit's lines, as CameraView's focus-start dispatch inlined them).
     */
    @Override
    public void onAutoFocusStart(PointF point) {
        for (CameraEventListener listener : Collections.singletonList(this)) {
            switch (listener.pointIndex) {
                case 2:
                    DocumentScanActivity _this3 = (DocumentScanActivity) listener.dialog;
                    if (_this3.getBinding().menuLayout.getVisibility() == View.VISIBLE) {
                        _this3.getBinding().menuLayout.setVisibility(View.GONE);
                        _this3.getBinding().menuBackground.setVisibility(View.GONE);
                    }
                    if (_this3.getBinding().optionsLayout.getVisibility() == View.VISIBLE) {
                        _this3.getBinding().optionsLayout.setVisibility(View.GONE);
                        _this3.getBinding().optionsBackground.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCameraOpened(CameraOptions cameraOptions) {
                for (CameraEventListener listener3 : Collections.singletonList(this)) {
                    CameraOptions options = cameraOptions;
                    switch (listener3.pointIndex) {
                        case 2: {
                            DocumentScanActivity activity2 = (DocumentScanActivity) listener3.dialog;
                            // Sizes come from the view's current camera options, not from the
                            // payload.
                            CameraOptions value2 = activity2.getBinding().cameraView.getCameraOptions();
                            Iterable p0 = value2 != null ? value2.getSupportedPictureSizes() : null;
                            List list2;
                            if (p0 != null) {
                                ArrayList sizePairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(p0, 10));
                                for (Size size : (Iterable<Size>) p0) {
                                    // Megapixels use integer division: 4000x3000 gives 12, and
                                    // 1920x1080 (2,073,600 pixels) gives 2.
                                    Integer megapixels = size.getWidth() * size.getHeight() / 1000000;
                                    sizePairs.add(new Pair(size, megapixels));
                                }
                                // list2 keeps every size, sorted with comparator 17. It feeds the
                                // adapter below.
                                list2 = CollectionsKt.sortedWith(sizePairs, new MegapixelComparator(17));
                            } else {
                                list2 = null;
                            }
                            List pic;
                            if (p0 != null) {
                                ArrayList sizePairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(p0, 10));
                                for (Size size : (Iterable<Size>) p0) {
                                    Integer megapixels = size.getWidth() * size.getHeight() / 1000000;
                                    sizePairs.add(new Pair(size, megapixels));
                                }
                                // keep only the first size for each megapixel value
                                HashSet seenMegapixels = new HashSet<>();
                                ArrayList distinctPairs = new ArrayList<>();
                                for (Object pair : sizePairs) {
                                    // HashSet.add returns false for a megapixel value that has
                                    // already been seen, so only the first size in iteration order
                                    // is kept for each value.
                                    if (seenMegapixels.add(((Number) ((Pair) pair).getSecond()).intValue())) {
                                        distinctPairs.add(pair);
                                    }
                                }
                                // At most four distinct sizes remain, which fills the four option
                                // slots below.
                                pic = CollectionsKt.take((Iterable) CollectionsKt.sortedWith(distinctPairs, new MegapixelComparator(18)), 4);
                            } else {
                                pic = null;
                            }
                            // Slots beyond pic.size() keep their previous text.
                            if (pic != null) {
                                if (pic.size() > 0) {
                                    activity2.getBinding().megapixelText1.setText(((Pair) pic.get(0)).getSecond() + "M");
                                    // Shown as height x width in parentheses.
                                    activity2.getBinding().resolutionText1.setText("(" + ((Size) ((Pair) pic.get(0)).getFirst()).getHeight() + "x" + ((Size) ((Pair) pic.get(0)).getFirst()).getWidth() + ")");
                                }
                                if (pic.size() > 1) {
                                    activity2.getBinding().megapixelText2.setText(((Pair) pic.get(1)).getSecond() + "M");
                                    activity2.getBinding().resolutionText2.setText("(" + ((Size) ((Pair) pic.get(1)).getFirst()).getHeight() + "x" + ((Size) ((Pair) pic.get(1)).getFirst()).getWidth() + ")");
                                }
                                if (pic.size() > 2) {
                                    activity2.getBinding().megapixelText3.setText(((Pair) pic.get(2)).getSecond() + "M");
                                    activity2.getBinding().resolutionText3.setText("(" + ((Size) ((Pair) pic.get(2)).getFirst()).getHeight() + "x" + ((Size) ((Pair) pic.get(2)).getFirst()).getWidth() + ")");
                                }
                                if (pic.size() > 3) {
                                    activity2.getBinding().megapixelText4.setText(((Pair) pic.get(3)).getSecond() + "M");
                                    activity2.getBinding().resolutionText4.setText("(" + ((Size) ((Pair) pic.get(3)).getFirst()).getHeight() + "x" + ((Size) ((Pair) pic.get(3)).getFirst()).getWidth() + ")");
                                }
                            }
                            activity2.getBinding().cardOne.setOnClickListener(new PictureSizeClickListener(activity2, pic, 0));
                            activity2.getBinding().cardTwo.setOnClickListener(new PictureSizeClickListener(activity2, pic, 1));
                            activity2.getBinding().cardThree.setOnClickListener(new PictureSizeClickListener(activity2, pic, 2));
                            activity2.getBinding().cardFour.setOnClickListener(new PictureSizeClickListener(activity2, pic, 3));
                            activity2.highlightCard(activity2.getBinding().cardOne);
                            // The adapter is updated only when the camera reported options.
                            if (list2 != null) {
                                PictureSizeAdapter sizeAdapter = activity2.layoutAdapter;
                                sizeAdapter.items = list2;
                                sizeAdapter.refresh();
                            }
                            continue;
                        }
                        default:
                            continue;
                    }
                }
    }

    @Override
    public void onPictureTaken(PictureResult pictureResult) {
                nextListener:
                for (CameraEventListener listener4 : Collections.singletonList(this)) {
                    switch (listener4.pointIndex) {
                        case 2: {
                            DocumentScanActivity activity4 = (DocumentScanActivity) listener4.dialog;
                            // scanType selects which coroutine handles the capture. QR code and
                            // book modes are tested first, and every other mode gets the launch
                            // coroutine.
                            if (DocumentScanActivity.scanType == ScanType.QRCODE) {
                                CoroutineDispatcher dispatcher5 = Dispatchers.getDefault();
                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> CapturedImageSaveCoroutineKt.capturedImageSaveCoroutine(activity4, pictureResult, (Continuation) cont));
                                // break leaves only the inner switch. The loop then moves on to
                                // the next listener.
                                break;
                            } else if (DocumentScanActivity.scanType == ScanType.BOOK) {
                                DocumentScanActivity.showOnlyTab(activity4.getBinding().tabLayout, "Book");
                                CoroutineDispatcher dispatcher6 = Dispatchers.getDefault();
                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> DocumentScanFinishCoroutineKt.documentScanFinishCoroutine(activity4, pictureResult, (Continuation) cont));
                                break;
                            } else {
                                CoroutineDispatcher dispatcher7 = Dispatchers.getDefault();
                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> DocumentScanLaunchCoroutineKt.documentScanLaunchCoroutine(activity4, pictureResult, (Continuation) cont));
                                break;
                            }
                        }
                        default: {
                            byte[] data = pictureResult.getData();
                            Scanner_Activity activity5 = (Scanner_Activity) listener4.dialog;
                            File directory2 = activity5.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            String format2 = System.currentTimeMillis() + ".jpg";
                            File file4 = new File(directory2, format2);
                            try {
                                FileOutputStream fos2 = new FileOutputStream(file4);
                                try {
                                    fos2.write(data);
                                } finally {
                                    fos2.close();
                                }
                                BitmapFactory.Options options3 = new BitmapFactory.Options();
                                options3.inJustDecodeBounds = true;
                                BitmapFactory.decodeByteArray(data, 0, data.length, options3);
                                int scale = 1;
                                while (true) {
                                    double val2 = options3.outWidth * options3.outHeight;
                                    // Downsampling targets about 12,000,000 pixels. The scale
                                    // grows until width*height/scale² is at most 1.2E7, then steps
                                    // back by one so the decoded bitmap is never below the target.
                                    // For example, 6000x4000 is 24,000,000 pixels: scale 2 gives
                                    // 6,000,000, so scale returns to 1 and the full image is
                                    // decoded before being resized.
                                    if ((1.0d / Math.pow((double) scale, 2.0d)) * val2 > 1.2E7d) {
                                        scale++;
                                    } else {
                                        Bitmap thumbnail5;
                                        if (scale > 1) {
                                            scale--;
                                            BitmapFactory.Options options4 = new BitmapFactory.Options();
                                            // Android's decoder rounds inSampleSize down to a
                                            // power of two.
                                            options4.inSampleSize = scale;
                                            Bitmap bitmap2 = BitmapFactory.decodeByteArray(data, 0, data.length, options4);
                                            double val3 = bitmap2.getHeight();
                                            double val4 = bitmap2.getWidth();
                                            // Computes the height that gives 1.2E7 pixels at the
                                            // decoded aspect ratio, and derives the width from it.
                                            // For 6000x4000, the ratio is 1.5 and the height is
                                            // sqrt(8,000,000) ≈ 2828, so the width is
                                            // 2828/4000*6000 ≈ 4242 and the area is about 12M
                                            // pixels.
                                            double val5 = Math.sqrt(1.2E7d / (val4 / val3));
                                            thumbnail5 = Bitmap.createScaledBitmap(bitmap2, (int) ((val5 / val3) * val4), (int) val5, true);
                                            // The intermediate decode is recycled once the scaled
                                            // copy exists, so only one full-size bitmap is kept.
                                            bitmap2.recycle();
                                            System.gc();
                                        } else {
                                            thumbnail5 = BitmapFactory.decodeByteArray(data, 0, data.length);
                                        }
                                        thumbnail5.getWidth();
                                        thumbnail5.getHeight();
                                        // A decoded bitmap with zero width or height shows a
                                        // message and closes the activity with result 0
                                        // (RESULT_CANCELED).
                                        if (thumbnail5.getWidth() == 0 || thumbnail5.getHeight() == 0) {
                                            Toast.makeText(activity5, 2132018657, Toast.LENGTH_SHORT).show();
                                            activity5.setResult(Activity.RESULT_CANCELED);
                                            activity5.finish();
                                        }
                                        int rotation = 0;
                                        // Halves the bitmap before rotating it and storing it in
                                        // FilterPresets.thumbnail.
                                        Bitmap bitmap3 = Scanner_Activity.fitBitmap(thumbnail5, thumbnail5.getWidth() / 2, thumbnail5.getHeight() / 2);
                                        String filePath2 = file4.getPath();
                                        try {
                                            String path3 = new File(filePath2).getAbsolutePath();
                                            ExifInterface exif2 = new ExifInterface(path3);
                                            int orientation2 = exif2.getAttributeInt("Orientation", 1);
                                            if (orientation2 != 3) {
                                                if (orientation2 != 6) {
                                                    if (orientation2 == 8) {
                                                        rotation = 270;
                                                    }
                                                } else {
                                                    rotation = 90;
                                                }
                                            } else {
                                                rotation = 180;
                                            }
                                        } catch (Exception e4) {
                                            e4.printStackTrace();
                                        }
                                        Matrix matrix2 = new Matrix();
                                        matrix2.postRotate((float) rotation);
                                        FilterPresets.thumbnail = Bitmap.createBitmap(bitmap3, 0, 0, bitmap3.getWidth(), bitmap3.getHeight(), matrix2, true);
                                        activity5.progressBar.setVisibility(View.GONE);
                                        Intent intent = new Intent(activity5, CropDocument_Activity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                        activity5.startActivity(intent);
                                        // Result -1 is RESULT_OK. The activity finishes after
                                        // starting the crop screen.
                                        activity5.setResult(Activity.RESULT_OK);
                                        activity5.finish();
                                        // Leaves the downsampling loop and goes to the next
                                        // listener.
                                        continue nextListener;
                                    }
                                }
                            } catch (Exception e5) {
                                e5.printStackTrace();
                                activity5.progressBar.setVisibility(View.GONE);
                                Toast.makeText(activity5, activity5.getString(2132017383, file4), Toast.LENGTH_SHORT).show();
                                file4.toString();
                                activity5.setResult(Activity.RESULT_CANCELED);
                                activity5.finish();
                                continue;
                            }
                        }
                    }
                }
    }
}
