package com.ixnetro.signaturemakerpros.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.imagefilter.ImageEffects;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixnetro.signaturemakerpros.Activities.Sign.CropDocument_Activity;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Typing a signature in a chosen font and saving it as a PNG: text dialog, font panel, style panel, credit prompt, name dialog, save sheet (save or crop), word_table row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AutoSignatureActivityTest {

    @After
    public void closeDatabase() {
        // The database is one per process; each test has its own app folder and so its own file.
        WordRoomDatabase.INSTANCE.close();
        WordRoomDatabase.INSTANCE = null;
    }

    /** A font downloaded earlier lies in filesDir/fonts under its slug; the screen opens with "John Smith" typed and its font panel laid out. */
    static AutoSignatureActivity openWithDownloadedFont() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File fonts = new File(context.getFilesDir(), "fonts");
        fonts.mkdirs();
        try (InputStream in = context.getAssets().open("fonts/the_braggest__45525.ttf")) {
            Files.copy(in, new File(fonts, "quill-script").toPath());
        }
        AutoSignatureActivity activity = Robolectric.buildActivity(AutoSignatureActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen opens by asking for the signature text.
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.sign_txt)).setText("John Smith");
        ShadowDialog.getLatestDialog().findViewById(R.id.bntConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView fontList = activity.findViewById(R.id.fontRecyclerView);
        fontList.measure(0, 0);
        fontList.layout(0, 0, 1080, 300);
        return activity;
    }

    /** Saves from the menu (credit prompt, file name) up to the save sheet. */
    static BottomSheetDialog openSaveSheet(Activity activity, String name) {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_save));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.signTxt)).setText(name);
        ShadowDialog.getLatestDialog().findViewById(R.id.bntConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (BottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    /** Saves from the menu (credit prompt, file name, "save as" row) and returns the screen started after the save. */
    static Intent saveAs(Activity activity, String name) throws InterruptedException {
        openSaveSheet(activity, name).findViewById(R.id.llSaveAs).performClick();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void typedSignatureIsSavedAsPngWithItsTextAndFont() throws Exception {
        AutoSignatureActivity activity = openWithDownloadedFont();
        RecyclerView fontList = activity.findViewById(R.id.fontRecyclerView);
        fontList.getChildAt(0).performClick();
        assertEquals("quill-script", activity.fontFileName);
        // Bold, from the style panel, leaves the text as opaque as the panel's slider stands.
        activity.findViewById(R.id.txtColor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.txtBold).performClick();
        assertEquals(1f, activity.signatureText.getAlpha(), 0f);
        activity.findViewById(R.id.btnDone).performClick();

        Intent next = saveAs(activity, "john");
        assertNotNull(next);
        assertEquals(ActivityGallery.class.getName(), next.getComponent().getClassName());
        File png = new File(activity.getExternalFilesDir(ImageEffects.appName), "sig_john.png");
        // The whole text is in the picture, on a transparent background.
        Bitmap picture = BitmapFactory.decodeFile(png.getAbsolutePath());
        assertEquals(0, Color.alpha(picture.getPixel(0, 0)));
        int left = picture.getWidth(), right = -1;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                if (Color.alpha(picture.getPixel(x, y)) > 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        assertTrue(left > 0 && right < picture.getWidth() - 1 && right - left > picture.getWidth() / 2);
        try (Cursor row = WordRoomDatabase.getInstance(activity).getOpenHelper().getReadableDatabase()
                .query("SELECT signaturetext, fontname, signature_path, sign_type FROM word_table")) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(" John Smith ", row.getString(0));
            assertEquals("quill-script", row.getString(1));
            assertEquals(png.getAbsolutePath(), row.getString(2));
            assertEquals("Auto", row.getString(3));
        }
    }

    /** "Open PDF" on the save sheet hands the typed signature to the PDF screen that it opens. */
    @Test
    public void openPdfHandsTheSignatureToThePdfScreen() throws Exception {
        ImageEffects.cachedBitmap = null;
        AutoSignatureActivity activity = openWithDownloadedFont();
        openSaveSheet(activity, "john").findViewById(R.id.llOpenPdf).performClick();
        assertEquals(PDFViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(activity.canvasLayout.getWidth(), ImageEffects.cachedBitmap.getWidth());
        ImageEffects.cachedBitmap = null;
    }

    /** A save that fails (the app's database cannot be opened) says so and stays on the screen. */
    @Test
    public void aSaveThatFailsSaysSo() throws Exception {
        AutoSignatureActivity activity = openWithDownloadedFont();
        WordRoomDatabase.INSTANCE.close();
        WordRoomDatabase.INSTANCE = null;
        File databases = activity.getDatabasePath("word_database_sig").getParentFile();
        for (File file : databases.listFiles()) file.delete();
        assertTrue(databases.delete() && databases.createNewFile());

        openSaveSheet(activity, "john").findViewById(R.id.llSaveAs).performClick();
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.signature_not_saved), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** "Crop and save" on the save sheet: the crop screen's picture is saved as the signature. */
    @Test
    public void aCroppedTypedSignatureIsSaved() throws Exception {
        AutoSignatureActivity activity = openWithDownloadedFont();
        openSaveSheet(activity, "cropped").findViewById(R.id.llCrop).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        CropDocument_Activity cropScreen = Robolectric.buildActivity(CropDocument_Activity.class, crop.intent).setup().get();
        for (int i = 0; i < 200 && ((ImageView) cropScreen.findViewById(R.id.imgPreview)).getDrawable() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        cropScreen.findViewById(R.id.doneCropImg).performClick();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        File png = new File(activity.getExternalFilesDir(ImageEffects.appName), "sig_cropped.png");
        // The save ends by opening the gallery and closing the screen: the PNG is whole then (a file of some length
        // may still be being written).
        for (int i = 0; i < 800 && !activity.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(BitmapFactory.decodeFile(png.getAbsolutePath()).getWidth() > 0);
    }
}
