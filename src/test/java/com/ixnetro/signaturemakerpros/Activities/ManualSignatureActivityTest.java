package com.ixnetro.signaturemakerpros.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.imagefilter.ImageEffects;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.io.FileInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Drawing a signature by hand and saving it as a transparent PNG: credit prompt, name dialog, save sheet, gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManualSignatureActivityTest {

    @After
    public void closeDatabase() {
        // The database is one per process; each test has its own app folder and so its own file.
        WordRoomDatabase.INSTANCE.close();
        WordRoomDatabase.INSTANCE = null;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Draws a stroke on a new signature screen and saves it (credit prompt, name dialog with a typed name) up to the save sheet. */
    static ManualSignatureActivity drawAndOpenSaveSheet() {
        ManualSignatureActivity activity = Robolectric.buildActivity(ManualSignatureActivity.class).setup().get();
        View canvas = activity.findViewById(R.id.rasm_view);
        canvas.layout(0, 0, 400, 300);
        touch(canvas, MotionEvent.ACTION_DOWN, 50, 50);
        for (int i = 1; i <= 10; i++) {
            touch(canvas, MotionEvent.ACTION_MOVE, 50 + 20 * i, 50 + 10 * i);
        }
        touch(canvas, MotionEvent.ACTION_UP, 250, 150);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_save));
        shadowOf(Looper.getMainLooper()).idle();
        // A new user has free uses: the credit prompt spends one and opens the name dialog.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.txt_name)).setText("Lease signature");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent nextStartedActivity(ManualSignatureActivity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            // The save task writes on a background thread and reports on the main looper.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void drawnSignatureIsSavedAsPngAndTheGalleryOpens() throws InterruptedException {
        ManualSignatureActivity activity = drawAndOpenSaveSheet();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.save_transparent_png).performClick();
        Intent next = nextStartedActivity(activity);
        assertNotNull(next);
        assertEquals(ActivityGallery.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("gallery_pos_key", -1));
        File[] saved = activity.getExternalFilesDir(ImageEffects.appName).listFiles();
        assertEquals(1, saved.length);
        // The file has the name typed in the name dialog.
        String name = saved[0].getName();
        assertEquals("Lease signature.png", name);

        // The gallery opens on the saved-signatures list, which shows the new word_table row.
        ActivityGallery gallery = Robolectric.buildActivity(ActivityGallery.class, next).setup().get();
        RecyclerView list = null;
        for (int i = 0; i < 200 && (list == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            list = gallery.findViewById(R.id.recyclerView_tab_signature_list);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals(name, ((TextView) row.findViewById(R.id.title_text)).getText().toString());
        assertEquals("Manual ", ((TextView) row.findViewById(R.id.signature_type_text)).getText().toString());
    }

    @Test
    public void signatureSavedAsJpgIsAJpegFile() throws Exception {
        ManualSignatureActivity activity = drawAndOpenSaveSheet();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.save_png_background).performClick();
        assertNotNull(nextStartedActivity(activity));
        File saved = new File(activity.getExternalFilesDir(ImageEffects.appName), "Lease signature.jpg");
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(saved)) {
            assertEquals(2, in.read(head));
        }
        // A JPEG file starts with the SOI marker FF D8.
        assertEquals((byte) 0xFF, head[0]);
        assertEquals((byte) 0xD8, head[1]);
    }
}
