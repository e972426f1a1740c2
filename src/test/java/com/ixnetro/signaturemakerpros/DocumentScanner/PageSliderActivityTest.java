package com.ixnetro.signaturemakerpros.DocumentScanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import app.data.db.AppHelpers;
import app.data.repo.DocumentEntity;
import app.scanner.ui.ScanType;
import com.ixnetro.signaturemakerpros.DocumentScanner.database.AppDatabase;
import com.ixnetro.signaturemakerpros.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

/** The page slider: opened on the tapped page of a batch, a page's menu shares its picture and deletes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageSliderActivityTest extends ScannerScreenTestBase {

    private static void pickFromPageMenu(PageSliderActivity slider, int page, int item) throws InterruptedException {
        RecyclerView pages = (RecyclerView) slider.viewPager.getChildAt(0);
        waitFor(() -> pages.findViewHolderForAdapterPosition(page)).itemView.findViewById(R.id.fab_page_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    /** A saved batch of three 120 x 160 pages (1.jpg to 3.jpg), opened in the slider as the batch grid's tap on one. */
    private PageSliderActivity openBatchAt(int pageNumber) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase db = AppHelpers.getDatabase(app);
        int documentId = (int) db.getDocumentDao().insert(new DocumentEntity(0, "Batch", "", ScanType.BATCH));
        for (int number = 1; number <= 3; number++) {
            addPage(documentId, number, Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888), new File(app.getExternalCacheDir(), number + ".jpg"));
        }
        return open(Robolectric.buildActivity(PageSliderActivity.class, new Intent(app, PageSliderActivity.class)
                .putExtra("key_document_id", documentId).putExtra("key_page_number", pageNumber)).setup());
    }

    @Test
    public void opensOnTheTappedPageSharesItsPictureAndDeletesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The batch grid's tap on its second page (position 1).
        PageSliderActivity slider = openBatchAt(1);
        assertNotNull(waitFor(() -> slider.viewPager.getAdapter()));
        assertEquals(1, slider.viewPager.getCurrentItem());
        assertEquals("2 / 3", slider.getTitle().toString());

        pickFromPageMenu(slider, 1, R.id.action_share_image);
        Intent chooser = shadowOf(slider).getNextStartedActivity();
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (java.io.InputStream in = app.getContentResolver().openInputStream(shared)) {
            assertEquals(new File(app.getExternalCacheDir(), "2.jpg").length(), in.readAllBytes().length);
        }

        pickFromPageMenu(slider, 1, R.id.action_delete);
        assertNotNull(waitFor(() -> slider.viewPager.getAdapter().getItemCount() == 2 ? 1 : null));
    }

    @Test
    public void aPageSharedAsPdfIsAOnePagePdfOfItsPicture() throws Exception {
        PageSliderActivity slider = openBatchAt(0);
        assertNotNull(waitFor(() -> slider.viewPager.getAdapter()));

        pickFromPageMenu(slider, 0, R.id.action_share_pdf);
        Intent send = waitFor(() -> shadowOf(slider).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        PDFBoxResourceLoader.init(slider);
        try (InputStream in = slider.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM));
                PDDocument pdf = PDDocument.load(in)) {
            assertEquals(1, pdf.getNumberOfPages());
            assertEquals(120, pdf.getPage(0).getMediaBox().getWidth(), 0);
            assertEquals(160, pdf.getPage(0).getMediaBox().getHeight(), 0);
            // The page is the picture, drawn at its size.
            PDResources resources = pdf.getPage(0).getResources();
            assertEquals(120, ((PDImageXObject) resources.getXObject(resources.getXObjectNames().iterator().next())).getWidth());
        }
    }
}
