package com.ixnetro.signaturemakerpros.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import app.imagefilter.ImageEffects;

import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Exporting a stored signature: the gallery row's "Save as PDF" writes an A4 PDF with the signature
 * and a page number into Downloads/<app name>, and "Save as PNG" writes a copy into its Images folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoredSignatureExportTest {

    @After
    public void closeDatabase() {
        WordRoomDatabase.INSTANCE.close();
        WordRoomDatabase.INSTANCE = null;
    }

    private RecyclerView list;

    /** A blue 80x40 signature stored as the gallery's one row, and the gallery showing it. */
    private ActivityGallery openGalleryOnStoredSignature() throws Exception {
        File signature = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(ImageEffects.appName), "Sig.png");
        Bitmap bitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(signature)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WordRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO word_table (id, signaturetext, color, typeface, fontsize, backgroundcolor, fontstyle, fontname,"
                        + " signature_path, sign_type, UUID) VALUES (0, 'Sig.png', 0, 0, 0, 0, 0, '', ?, 'Manual', 'u1')",
                new Object[] {signature.getAbsolutePath()});
        ActivityGallery gallery = Robolectric.buildActivity(ActivityGallery.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityGallery.class).putExtra("gallery_pos_key", 3)).setup().get();
        for (int i = 0; i < 200 && (list == null || list.getChildCount() == 0); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            list = gallery.findViewById(R.id.recyclerView_tab_signature_list);
            if (list != null) {
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
            }
        }
        return gallery;
    }

    private static void choose(RecyclerView list, int item) {
        list.getChildAt(0).findViewById(R.id.more_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    private static File waitFor(File folder, String suffix) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            File[] files = folder.listFiles((dir, name) -> name.endsWith(suffix));
            if (files != null && files.length == 1 && files[0].length() > 0) return files[0];
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    @Test
    public void storedSignatureIsSavedAsPdfAndAsPng() throws Exception {
        ActivityGallery gallery = openGalleryOnStoredSignature();
        File downloads = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                gallery.getString(R.string.app_name_reader));

        choose(list, R.id.menu_share_signature);
        File pdf = waitFor(downloads, ".pdf");
        assertNotNull(pdf);
        assertEquals("Sig.png.pdf", pdf.getName());
        PDFBoxResourceLoader.init(gallery);
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(1, document.getNumberOfPages());
            assertEquals(PDRectangle.A4.getWidth(), document.getPage(0).getMediaBox().getWidth(), 1f);
            assertTrue(document.getPage(0).getResources().getXObjectNames().iterator().hasNext());
            assertTrue(new PDFTextStripper().getText(document).contains("1"));
        }

        choose(list, R.id.menu_use_white_bg);
        File png = waitFor(new File(downloads, "Images"), ".png");
        assertNotNull(png);
        Bitmap copy = BitmapFactory.decodeFile(png.getAbsolutePath());
        assertEquals(80, copy.getWidth());
        assertEquals(Color.BLUE, copy.getPixel(40, 20));
        // Both saves end on the main thread (dialog dismissed, toast shown); let them end in this test.
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() < 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void aPdfThatCannotBeWrittenIsNotReportedAsSaved() throws Exception {
        ActivityGallery gallery = openGalleryOnStoredSignature();
        // A file stands where the PDF's folder in Downloads would be made, so the PDF cannot be written.
        File downloads = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                gallery.getString(R.string.app_name_reader));
        downloads.getParentFile().mkdirs();
        assertTrue(downloads.createNewFile());

        choose(list, R.id.menu_share_signature);
        Dialog progress = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 200 && progress.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
