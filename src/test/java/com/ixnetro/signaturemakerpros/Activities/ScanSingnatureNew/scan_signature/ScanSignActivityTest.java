package com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature;

import static com.ixnetro.signaturemakerpros.ScreenWaits.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.imagefilter.ImageEffects;

import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.Custome.DrawingView;
import com.ixnetro.signaturemakerpros.Activities.Sign.CropDocument_Activity;
import com.ixnetro.signaturemakerpros.ColorTool.ColorPicker.ColorView;
import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Scanning a signature out of a picked image, as the PDF editor's "add signature" sheet opens the
 * scan screen: the picked photo is cropped and turned on the crop screen, the ink is extracted, recoloured from the
 * colour sheet, and the signature comes back as a transparent PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanSignActivityTest {

    /** The scan screen as the PDF editor's add-signature sheet opens it, a photo picked, and the crop screen it opens. */
    private ScanSignActivity scan;
    private ShadowActivity.IntentForResult crop;

    private CropDocument_Activity openCropOnPickedPhoto(int paper) throws Exception {
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ScanSignActivity.class)
                .putExtra("key_open_gallery", true).putExtra(ImageEffects.fromAddSignExtra, true);
        ActivityController<ScanSignActivity> controller = Robolectric.buildActivity(ScanSignActivity.class, open).setup();
        scan = controller.get();

        // The user picks a photo of a signature: a dark stroke on paper, 300x200.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(paper);
        Paint ink = new Paint();
        ink.setColor(Color.rgb(20, 20, 30));
        ink.setStrokeWidth(12);
        new Canvas(photo).drawLine(40, 100, 260, 100, ink);
        File picked = new File(scan.getCacheDir(), "signature_photo.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult chooser = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(scan).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        crop = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(CropDocument_Activity.class.getName(), crop.intent.getComponent().getClassName());
        CropDocument_Activity cropScreen = Robolectric.buildActivity(CropDocument_Activity.class, crop.intent).setup().get();
        // The user waits for the preview (Glide draws the photo on its own thread).
        for (int i = 0; i < 200 && ((ImageView) cropScreen.findViewById(R.id.imgPreview)).getDrawable() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(((ImageView) cropScreen.findViewById(R.id.imgPreview)).getDrawable());
        return cropScreen;
    }

    @Test
    public void pickedPhotoBecomesARecolouredTransparentSignature() throws Exception {
        // The crop screen: turn the photo a quarter and take the whole of it.
        CropDocument_Activity cropScreen = openCropOnPickedPhoto(Color.WHITE);
        cropScreen.findViewById(R.id.rotateCard).performClick();
        cropScreen.findViewById(R.id.doneCropImg).performClick();
        assertTrue(cropScreen.isFinishing());
        shadowOf(scan).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        settle();
        // The ink is solid, not an outline; the intensity slider keeps only what is darker than its value.
        assertEquals(255, Color.alpha(scan.drawingView.getBitmap().getPixel(99, 150)));
        scan.intensitySlider.setValue(10);
        settle();
        assertEquals(0, inked(scan.drawingView.getBitmap()));
        scan.intensitySlider.setValue(90);
        settle();

        // Recolour: a colour of the colour sheet's palette.
        scan.findViewById(R.id.cut_card).performClick();
        settle();
        DialogFragment sheet = (DialogFragment) scan.getSupportFragmentManager().findFragmentByTag("scanSignatureColor");
        RecyclerView palette = sheet.getDialog().findViewById(R.id.recycler_view);
        palette.measure(0, 0);
        palette.layout(0, 0, 2000, 200);
        palette.findViewHolderForAdapterPosition(7).itemView.performClick();
        settle();
        int chosen = ((ColorView) sheet.getDialog().findViewById(R.id.color_picker)).selectedColor;
        assertTrue(chosen != Color.BLACK);
        sheet.getDialog().findViewById(R.id.dialog_confirm).performClick();
        settle();

        // Save: in the add-signature session the signature goes back to the PDF editor as a PNG.
        scan.findViewById(R.id.compile_card).performClick();
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        File saved = new File(shadowOf(scan).getResultIntent().getStringExtra("recent_image_path"));
        Bitmap png = BitmapFactory.decodeFile(saved.getAbsolutePath());
        // Turned a quarter: 200 wide, 300 high; the paper is gone, the stroke's ink has the chosen colour.
        assertEquals(200, png.getWidth());
        assertEquals(300, png.getHeight());
        assertEquals(0, Color.alpha(png.getPixel(10, 10)));
        int inked = 0;
        for (int y = 0; y < png.getHeight(); y++) {
            for (int x = 0; x < png.getWidth(); x++) {
                int p = png.getPixel(x, y);
                if (Color.alpha(p) > 0) {
                    assertEquals(chosen & 0xFFFFFF, p & 0xFFFFFF);
                    assertTrue(x > 80 && x < 120);
                    inked++;
                }
            }
        }
        assertTrue(inked > 2000);
    }

    @Test
    public void theBrightnessBarLightensTheCroppedImage() throws Exception {
        int paper = Color.rgb(100, 100, 100);
        CropDocument_Activity cropScreen = openCropOnPickedPhoto(paper);

        ((SeekBar) cropScreen.findViewById(R.id.intensitySeekBarOption)).setProgress(30);
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        cropScreen.findViewById(R.id.doneCropImg).performClick();

        assertTrue(cropScreen.isFinishing());
        int corner = ImageEffects.processedBitmap.getPixel(5, 5);
        assertTrue(Integer.toHexString(corner), Color.red(corner) > 100 && Color.green(corner) > 100 && Color.blue(corner) > 100);
    }

    /** A picture answered under the pick-image request goes to the crop screen. */
    @Test
    public void anImageAnsweredToThePickRequestIsCropped() throws Exception {
        ScanSignActivity screen = Robolectric.buildActivity(ScanSignActivity.class).setup().get();
        File picked = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        while (shadowOf(screen).getNextStartedActivity() != null) { }
        screen.onActivityResult(ScanSignActivity.PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(CropDocument_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(300, ImageEffects.processedBitmap.getWidth());
    }

    /** Pixels that are not transparent. */
    private static int inked(Bitmap picture) {
        int inked = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                if (Color.alpha(picture.getPixel(x, y)) > 0) inked++;
            }
        }
        return inked;
    }

    /** A saved signature opened again from the gallery's "Scan" row: Process extracts its ink anew, as the slider sets. */
    @Test
    public void aSavedSignatureOpenedAgainIsProcessedAnew() throws Exception {
        Bitmap saved = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        Paint ink = new Paint();
        ink.setColor(Color.rgb(60, 60, 60));
        ink.setStrokeWidth(12);
        new Canvas(saved).drawLine(40, 100, 260, 100, ink);
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(ImageEffects.appName), "Signature1.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            saved.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ScanSignActivity.class)
                .putExtra("path", file.getAbsolutePath()).putExtra("signature_type", false);
        scan = Robolectric.buildActivity(ScanSignActivity.class, open).setup().get();
        assertTrue(inked(scan.drawingView.getBitmap()) > 2000);

        scan.findViewById(R.id.process_card).performClick();
        settle();
        // The paper stays clear and the stroke solid; the intensity slider (shown with the preview toggle) set below
        // the ink's grey keeps none of it.
        assertEquals(0, Color.alpha(scan.drawingView.getBitmap().getPixel(10, 10)));
        assertEquals(255, Color.alpha(scan.drawingView.getBitmap().getPixel(150, 100)));
        scan.findViewById(R.id.crop_card_toggle).performClick();
        scan.intensitySlider.setValue(40);
        settle();
        assertEquals(0, inked(scan.drawingView.getBitmap()));
    }

    @Test
    public void anErasedStrokeComesBackOnUndoAndGoesAgainOnRedo() throws Exception {
        CropDocument_Activity cropScreen = openCropOnPickedPhoto(Color.WHITE);
        cropScreen.findViewById(R.id.doneCropImg).performClick();
        shadowOf(scan).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        settle();
        DrawingView drawing = scan.drawingView;
        int extracted = inked(drawing.getBitmap());
        assertTrue(extracted > 100);

        // Touch-up: the eraser drawn along the extracted stroke (y = 100 of the picture).
        scan.findViewById(R.id.reset_card).performClick();
        float scale = drawing.getScaleFactor();
        float left = drawing.getDrawingTranslationX();
        float top = drawing.getDrawingTranslationY() + 100 * scale;
        long start = SystemClock.uptimeMillis();
        drawing.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, left + 20 * scale, top, 0));
        for (int x = 30; x <= 280; x += 10) {
            drawing.dispatchTouchEvent(MotionEvent.obtain(start, start + x, MotionEvent.ACTION_MOVE, left + x * scale, top, 0));
        }
        drawing.dispatchTouchEvent(MotionEvent.obtain(start, start + 300, MotionEvent.ACTION_UP, left + 280 * scale, top, 0));
        settle();
        int erased = inked(drawing.getBitmap());
        assertTrue(erased + " of " + extracted, erased < extracted / 4);

        scan.findViewById(R.id.undo_button).performClick();
        assertEquals(extracted, inked(drawing.getBitmap()));
        scan.findViewById(R.id.redo_button).performClick();
        assertEquals(erased, inked(drawing.getBitmap()));
    }
}
