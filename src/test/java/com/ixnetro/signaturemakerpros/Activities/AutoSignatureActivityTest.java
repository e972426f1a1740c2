package com.ixnetro.signaturemakerpros.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.imagefilter.ImageEffects;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.R;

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
import org.robolectric.shadows.ShadowDialog;

/** Typing a signature in a chosen font and saving it as a PNG: text dialog, font panel, credit prompt, name dialog, save sheet, word_table row. */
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

    /** A font downloaded earlier lies in filesDir/fonts under its slug; the screen opens with "Jane Roe" typed and its font panel laid out. */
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
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.sign_txt)).setText("Jane Roe");
        ShadowDialog.getLatestDialog().findViewById(R.id.bntConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView fontList = activity.findViewById(R.id.fontRecyclerView);
        fontList.measure(0, 0);
        fontList.layout(0, 0, 1080, 300);
        return activity;
    }

    /** Saves from the menu (credit prompt, file name, "save as" row) and returns the screen started after the save. */
    static Intent saveAs(Activity activity, String name) throws InterruptedException {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_save));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.signTxt)).setText(name);
        ShadowDialog.getLatestDialog().findViewById(R.id.bntConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.llSaveAs).performClick();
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

        Intent next = saveAs(activity, "jane");
        assertNotNull(next);
        assertEquals(ActivityGallery.class.getName(), next.getComponent().getClassName());
        File png = new File(activity.getExternalFilesDir(ImageEffects.appName), "sig_jane.png");
        assertTrue(png.length() > 0);
        try (Cursor row = WordRoomDatabase.getInstance(activity).getOpenHelper().getReadableDatabase()
                .query("SELECT signaturetext, fontname, signature_path, sign_type FROM word_table")) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(" Jane Roe ", row.getString(0));
            assertEquals("quill-script", row.getString(1));
            assertEquals(png.getAbsolutePath(), row.getString(2));
            assertEquals("Auto", row.getString(3));
        }
    }
}
