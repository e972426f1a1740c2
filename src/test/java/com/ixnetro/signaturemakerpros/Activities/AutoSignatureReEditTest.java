package com.ixnetro.signaturemakerpros.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.imagefilter.ImageEffects;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Re-editing a stored typed signature: the gallery row's "Scan" item opens the typed-signature screen
 * on the stored text; the changed text is saved as a new PNG and the stored row is updated in place.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AutoSignatureReEditTest {

    @After
    public void closeDatabase() {
        WordRoomDatabase.INSTANCE.close();
        WordRoomDatabase.INSTANCE = null;
    }

    @Test
    public void storedTypedSignatureIsReEditedInPlace() throws Exception {
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir(ImageEffects.appName);
        File old = new File(folder, "sig_jane.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(old)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WordRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO word_table (id, signaturetext, color, typeface, fontsize, backgroundcolor, fontstyle, fontname,"
                        + " signature_path, sign_type, UUID) VALUES (7, ?, ?, 0, 40, 0, 0, '', ?, 'Auto', 'stored-uuid')",
                new Object[] {" Jane Roe ", Color.BLACK, old.getAbsolutePath()});

        ActivityGallery gallery = Robolectric.buildActivity(ActivityGallery.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityGallery.class).putExtra("gallery_pos_key", 3)).setup().get();
        RecyclerView list = null;
        for (int i = 0; i < 200 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() != 1); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            list = gallery.findViewById(R.id.recyclerView_tab_signature_list);
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.more_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_scan));
        Intent edit = shadowOf(gallery).getNextStartedActivity();
        assertEquals(AutoSignatureActivity.class.getName(), edit.getComponent().getClassName());

        ActivityController<AutoSignatureActivity> editing = Robolectric.buildActivity(AutoSignatureActivity.class, edit).setup();
        AutoSignatureActivity screen = editing.get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText text = screen.findViewById(R.id.signTxt);
        assertEquals(" Jane Roe ", text.getText().toString());
        text.setText("Jane Doe");
        Intent next = AutoSignatureActivityTest.saveAs(screen, "doe");
        assertNotNull(next);
        assertEquals(ActivityGallery.class.getName(), next.getComponent().getClassName());

        File png = new File(folder, "sig_doe.png");
        assertTrue(png.length() > 0);
        // The update runs on the database's write executor.
        for (int i = 0; i < 200; i++) {
            try (Cursor row = WordRoomDatabase.getInstance(screen).getOpenHelper().getReadableDatabase()
                    .query("SELECT signaturetext, signature_path, sign_type, UUID FROM word_table")) {
                row.moveToFirst();
                if (row.getCount() == 1 && png.getAbsolutePath().equals(row.getString(1))) {
                    assertTrue(row.getString(0).contains("Jane Doe"));
                    assertEquals("Auto", row.getString(2));
                    assertEquals("stored-uuid", row.getString(3));
                    // The user leaves the screen (which forgets the stored signature it edited).
                    editing.pause().stop().destroy();
                    return;
                }
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the stored row was not updated");
    }
}
