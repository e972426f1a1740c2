package com.ixnetro.signaturemakerpros.stamp;

import static com.ixnetro.signaturemakerpros.ScreenWaits.forgetFileProviderRoots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.imagefilter.ImageEffects;

import com.ixnetro.signaturemakerpros.Activities.ActivityGallery;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Saved stamps: the gallery's files tab lists a stamp PNG that the stamp maker saved; tapping it opens
 * the stamp viewer, which shows it, shares it through the app's file provider and confirms it (RESULT_OK); the row's
 * menu deletes the file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedStampsTest {

    @Before
    public void forgetOtherTestsFolders() throws Exception {
        forgetFileProviderRoots();
    }

    @After
    public void closeDatabase() {
        if (WordRoomDatabase.INSTANCE != null) {
            WordRoomDatabase.INSTANCE.close();
            WordRoomDatabase.INSTANCE = null;
        }
    }

    private static RecyclerView shownList(View view) {
        if (view.getId() == R.id.recyclerView_tab_image_list && view.getWidth() > 0) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = shownList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    @Test
    public void savedStampIsShownSharedConfirmedAndDeleted() throws Exception {
        File stamp = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(ImageEffects.signatureFolderName), "Stamp1.png");
        Bitmap bitmap = Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(stamp)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityGallery gallery = Robolectric.buildActivity(ActivityGallery.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityGallery.class).putExtra("gallery_pos_key", 0)).setup().get();
        RecyclerView list = null;
        for (int i = 0; i < 100 && (list == null || list.getChildCount() == 0); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            list = shownList(gallery.getWindow().getDecorView());
        }
        View row = list.getChildAt(0);
        assertEquals("Stamp1.png", ((TextView) row.findViewById(R.id.saved_file_name)).getText().toString());

        row.performClick();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(StampSaveViewActivity.class.getName(), open.getComponent().getClassName());
        StampSaveViewActivity viewer = Robolectric.buildActivity(StampSaveViewActivity.class, open).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.saved_stamp_image)).getDrawable()).getBitmap();
        assertEquals(120, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(60, 30));
        viewer.findViewById(R.id.stamp_save_share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        try (InputStream in = viewer.getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertEquals(stamp.length(), in.readAllBytes().length);
        }
        viewer.findViewById(R.id.compress_options_layout).performClick();
        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());

        row.findViewById(R.id.more_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_delete));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(stamp.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
