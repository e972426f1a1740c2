package cameralisteners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.widget.Toast;

import com.cpctech.digitalsignaturemaker.cardscanner.CardScannerActivity;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.ixnetro.signaturemakerpros.Activities.Scanner_Activity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import actions.TaskListenerAdapter;
import app.callbacks.CallbackAdapter;
import app.imagefilter.ImageEffects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;


/**
 * The picture handler of the business-card camera (cardscanner.CardScannerActivity registers it with pointIndex 1).
 * The signature camera's handler (pointIndex 0) waits, left out, in SignatureCameraListener.
 */
public final class OtherScreensCameraListener extends CameraListener {
    public final Object dialog;
    public final int pointIndex;

    public OtherScreensCameraListener(Object dialog, int pointIndex) {
        this.dialog = dialog;
        this.pointIndex = pointIndex;
    }

    @Override
    public void onPictureTaken(PictureResult pictureResult) {
                for (OtherScreensCameraListener listener4 : Collections.singletonList(this)) {
                    switch (listener4.pointIndex) {
                        // The card-scanner path saves the capture, halves and rotates it, then
                        // runs text recognition on the result.
                        case 1: {
                            byte[] data2 = pictureResult.getData();
                            Context context = (CardScannerActivity) listener4.dialog;
                            Toast.makeText(context, context.getString(2132018223), Toast.LENGTH_SHORT).show();
                            File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            String format = System.currentTimeMillis() + ".jpg";
                            File file3 = new File(directory, format);
                            try {
                                // The bytes are written to disk first because the EXIF orientation
                                // is read back from this file.
                                FileOutputStream fos = new FileOutputStream(file3);
                                try {
                                    fos.write(data2);
                                } finally {
                                    fos.close();
                                }
                                BitmapFactory.Options options2 = new BitmapFactory.Options();
                                options2.inJustDecodeBounds = true;
                                BitmapFactory.decodeByteArray(data2, 0, data2.length, options2);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(data2, 0, data2.length);
                                // Halves both dimensions before rotation and text recognition.
                                Bitmap mutableBitmap = Scanner_Activity.fitBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                                String filePath = file3.getPath();
                                List list3 = ImageEffects.recentItems;
                                int rotation2 = 0;
                                try {
                                    String path2 = new File(filePath).getAbsolutePath();
                                    ExifInterface exif = new ExifInterface(path2);
                                    // EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees.
                                    // Any other value, or a read failure, leaves the image
                                    // unrotated.
                                    int orientation = exif.getAttributeInt("Orientation", 1);
                                    if (orientation != 3) {
                                        if (orientation == 6) {
                                            rotation2 = 90;
                                        } else if (orientation == 8) {
                                            rotation2 = 270;
                                        }
                                    } else {
                                        rotation2 = 180;
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                                Matrix matrix = new Matrix();
                                matrix.postRotate((float) rotation2);
                                ImageEffects.processedBitmap = Bitmap.createBitmap(mutableBitmap, 0, 0, mutableBitmap.getWidth(), mutableBitmap.getHeight(), matrix, true);
                                // Success and failure of recognition are handled by the listeners
                                // added below. This method does not wait for them.
                                Task result2 = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(InputImage.fromBitmap(ImageEffects.processedBitmap, 0));
                                CallbackAdapter callbackAdapter = new CallbackAdapter(context, 5);
                                result2.addOnSuccessListener(new TaskListenerAdapter(callbackAdapter, 8)).addOnFailureListener(new TaskListenerAdapter(context, 9));
                            } catch (IOException e3) {
                                // A write failure shows a message. The listener loop
                                // continues.
                                Toast.makeText(context, context.getString(2132017383, file3), Toast.LENGTH_SHORT).show();
                            }
                            continue;
                        }
                    }
                }
    }
}
