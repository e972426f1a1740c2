package com.ixnetro.signaturemakerpros.Activities;

import static com.ixnetro.signaturemakerpros.ScreenWaits.forgetFileProviderRoots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.imagefilter.ImageEffects;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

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
 * The signature store and gallery: the saved-signatures tab lists the word_table rows, the search
 * field narrows the list by name, a row's menu shares the PNG through the app's file provider and deletes the file
 * and its row.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityGalleryTest {

    @Before
    public void forgetOtherTestsFolders() throws Exception {
        forgetFileProviderRoots();
    }

    @After
    public void closeDatabase() {
        WordRoomDatabase.INSTANCE.close();
        WordRoomDatabase.INSTANCE = null;
        // A tapped row keeps its signature in this static: later screens of this JVM would open it for editing.
        ImageEffects.documentRef = null;
    }

    private static File savedSignature(String name, String type) throws Exception {
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir(ImageEffects.appName);
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SupportSQLiteDatabase db = WordRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO word_table (id, signaturetext, color, typeface, fontsize, backgroundcolor, fontstyle, fontname,"
                + " signature_path, sign_type, UUID) VALUES (0, ?, 0, 0, 0, 0, 0, ?, ?, ?, ?)",
                new Object[] {name, type, file.getAbsolutePath(), type, name});
        return file;
    }

    private static RecyclerView listOf(ActivityGallery gallery, int rows) throws InterruptedException {
        RecyclerView list = null;
        for (int i = 0; i < 200 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() != rows); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            list = shownList(gallery.getWindow().getDecorView());
        }
        assertEquals(rows, list.getAdapter().getItemCount());
        return list;
    }

    /** The saved-signatures list that the pager shows (the gallery also builds a second, unshown copy of the tab). */
    private static RecyclerView shownList(View view) {
        if (view.getId() == R.id.recyclerView_tab_signature_list && view.getWidth() > 0) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = shownList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    private static int rowCount(String where) {
        try (Cursor c = WordRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getReadableDatabase().query("SELECT signaturetext FROM word_table" + where)) {
            return c.getCount();
        }
    }

    /** The add button offers a typed, a drawn and a PDF signature; the drawn one opens the draw screen. */
    @Test
    public void theAddButtonOffersTheSignatureKinds() throws Exception {
        ActivityGallery gallery = Robolectric.buildActivity(ActivityGallery.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityGallery.class).putExtra("gallery_pos_key", 3)).setup().get();
        listOf(gallery, 0);
        gallery.findViewById(R.id.btn_remove).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertTrue(choices.isShown());
        assertEquals(3, choices.getCount());
        assertEquals(gallery.getString(R.string.add_drawn_signature), choices.getItemAtPosition(1));
        choices.performItemClick(null, 1, 1);
        assertEquals(ManualSignatureActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedSignaturesAreListedSearchedSharedAndDeleted() throws Exception {
        File alpha = savedSignature("Alpha.png", "Manual");
        savedSignature("Beta.png", "Manual");
        ActivityGallery gallery = Robolectric.buildActivity(ActivityGallery.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityGallery.class).putExtra("gallery_pos_key", 3)).setup().get();
        listOf(gallery, 2);

        // Search by name.
        ((SearchView) gallery.findViewById(R.id.search)).setQuery("alp", false);
        RecyclerView list = listOf(gallery, 1);
        View row = list.getChildAt(0);
        assertEquals("Alpha.png", ((TextView) row.findViewById(R.id.title_text)).getText().toString());

        // Share: a chooser around a send of the PNG through the app's file provider.
        row.findViewById(R.id.more_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_share));
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = gallery.getContentResolver().openInputStream(shared)) {
            assertEquals(alpha.length(), in.readAllBytes().length);
        }

        // Delete: the file and its row go.
        row.findViewById(R.id.more_button).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_delete_signature));
        for (int i = 0; i < 200 && rowCount("") != 1; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(alpha.exists());
        assertEquals(1, rowCount(""));
        assertEquals(0, rowCount(" WHERE signaturetext = 'Alpha.png'"));
        assertTrue(new File(alpha.getParentFile(), "Beta.png").exists());
    }

    /** A search submitted (the keyboard's search key) on the tab after the saved signatures narrows them too. */
    @Test
    public void aSearchSubmittedOnTheNextTabNarrowsTheSavedSignatures() throws Exception {
        savedSignature("Alpha.png", "Manual");
        savedSignature("Beta.png", "Manual");
        ActivityGallery gallery = Robolectric.buildActivity(ActivityGallery.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityGallery.class).putExtra("gallery_pos_key", 4)).setup().get();
        listOf(gallery, 2);
        ((SearchView) gallery.findViewById(R.id.search)).setQuery("alp", true);
        View row = listOf(gallery, 1).getChildAt(0);
        assertEquals("Alpha.png", ((TextView) row.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTappedSignatureShowsFullScreen() throws Exception {
        savedSignature("Alpha.png", "Manual");
        ActivityGallery gallery = Robolectric.buildActivity(ActivityGallery.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityGallery.class).putExtra("gallery_pos_key", 3)).setup().get();
        listOf(gallery, 1).getChildAt(0).performClick();
        ViewActivity view = Robolectric.buildActivity(ViewActivity.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        Bitmap shown = null;
        for (int i = 0; i < 200 && (shown == null || shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) != Color.BLUE); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            ViewPager pager = view.findViewById(R.id.pager);
            if (pager.getChildCount() == 0 || pager.getWidth() == 0) continue;
            // The page draws as the screen does; its image view loads the file in the background, then shows it.
            shown = Bitmap.createBitmap(pager.getWidth(), pager.getHeight(), Bitmap.Config.ARGB_8888);
            pager.draw(new Canvas(shown));
        }
        SubsamplingScaleImageView image = ((ViewPager) view.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.page_photo_view);
        assertEquals(40, image.getSWidth());
        assertTrue(image.isReady());
        // Fitted to the screen, the blue signature fills its middle.
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }
    /** The viewer's options button: its sheet's Delete removes the signature's file and row and closes the viewer. */
    @Test
    public void theViewersOptionSheetDeletesTheSignature() throws Exception {
        File alpha = savedSignature("Alpha.png", "Manual");
        ActivityGallery gallery = Robolectric.buildActivity(ActivityGallery.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityGallery.class).putExtra("gallery_pos_key", 3)).setup().get();
        listOf(gallery, 1).getChildAt(0).performClick();
        ViewActivity view = Robolectric.buildActivity(ViewActivity.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        ViewPager pager = view.findViewById(R.id.pager);
        for (int i = 0; i < 200 && pager.getChildCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        pager.getChildAt(0).findViewById(R.id.fab_options).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save_delete).performClick();
        for (int i = 0; i < 200 && rowCount("") != 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(alpha.exists());
        assertEquals(0, rowCount(""));
        assertTrue(view.isFinishing());
    }
}
