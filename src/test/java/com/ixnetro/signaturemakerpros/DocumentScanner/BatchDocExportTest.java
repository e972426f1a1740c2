package com.ixnetro.signaturemakerpros.DocumentScanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.PopupMenu;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.data.db.AppHelpers;
import app.data.repo.DocumentEntity;
import app.scanner.ui.ScanType;
import app.ui.BatchPageViewHolder;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.DocumentScanner.database.AppDatabase;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** A batch document's page list: delete a page from its popup, drag another to the front, export all to one PDF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatchDocExportTest extends ScannerScreenTestBase {

    private static int imageWidth(PDPage page) throws Exception {
        PDResources resources = page.getResources();
        COSName name = resources.getXObjectNames().iterator().next();
        return ((PDImageXObject) resources.getXObject(name)).getWidth();
    }

    @Test
    public void deletedPageLeavesAndTheRestExportInTheDraggedOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase db = AppHelpers.getDatabase(app);
        int documentId = (int) db.getDocumentDao().insert(new DocumentEntity(0, "Batch", "", ScanType.BATCH));
        for (int width : new int[]{100, 200, 300}) {
            addPage(documentId, width / 100, Bitmap.createBitmap(width, 150, Bitmap.Config.ARGB_8888), new File(app.getCacheDir(), width + ".jpg"));
        }

        // The documents list opens a saved batch by its id.
        BatchDocActivity batch = open(Robolectric.buildActivity(BatchDocActivity.class,
                new Intent(app, BatchDocActivity.class).putExtra("key_document_id", documentId)).setup());
        RecyclerView grid = batch.binding.recyclerView;
        assertNotNull(waitFor(() -> batch.selectedItems.size() == 3 ? grid.findViewHolderForAdapterPosition(1) : null));

        ((BatchPageViewHolder) grid.findViewHolderForAdapterPosition(1)).menuButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_delete));
        assertNotNull(waitFor(() -> batch.selectedItems.size() == 2 && grid.findViewHolderForAdapterPosition(1) != null ? 1 : null));

        CreditUtils.savedCount = 5; // the slot the home tab's batch tile charges (HomeClickListener case 11)
        // A drag of the last page onto the first (ItemTouchHelper's move callback).
        batch.getViewModelCallback().onMove(grid, grid.findViewHolderForAdapterPosition(1), grid.findViewHolderForAdapterPosition(0));
        batch.binding.toolbar.getMenu().performIdentifierAction(R.id.action_save_pdf, 0);
        Intent viewer = waitFor(() -> shadowOf(batch).getNextStartedActivity());
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());

        PDFBoxResourceLoader.init(app);
        Uri pdf = viewer.getParcelableExtra("external_document_request_uri");
        try (PDDocument document = PDDocument.load(new File(pdf.getPath()))) {
            assertEquals(2, document.getNumberOfPages());
            assertEquals(300, imageWidth(document.getPage(0)));
            assertEquals(100, imageWidth(document.getPage(1)));
        }
        // The export spends the one use that the tile's slot names.
        assertEquals(1, CreditUtils.creditList.get(5).usageCount);
    }

    /** The export's rules: the saved page size and orientation shape each page, and an empty batch writes nothing. */
    @Test
    public void exportFollowsTheSavedPageSettingsAndRefusesAnEmptyBatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase db = AppHelpers.getDatabase(app);
        // As the images-to-PDF settings screen saves them: A4, landscape, big margin.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pagesize", "2")
                .putString("orientation", "1").putString("margin", "3").commit();
        int documentId = (int) db.getDocumentDao().insert(new DocumentEntity(0, "Wide", "", ScanType.BATCH));
        addPage(documentId, 1, Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888), new File(app.getCacheDir(), "wide.jpg"));
        BatchDocActivity batch = open(Robolectric.buildActivity(BatchDocActivity.class,
                new Intent(app, BatchDocActivity.class).putExtra("key_document_id", documentId)).setup());
        waitFor(() -> batch.selectedItems.isEmpty() ? null : 1);
        batch.binding.toolbar.getMenu().performIdentifierAction(R.id.action_save_pdf, 0);
        Intent viewer = waitFor(() -> shadowOf(batch).getNextStartedActivity());
        PDFBoxResourceLoader.init(app);
        try (PDDocument document = PDDocument.load(new File(((Uri) viewer.getParcelableExtra("external_document_request_uri")).getPath()))) {
            assertEquals(842f, document.getPage(0).getMediaBox().getWidth(), 1f);
            assertEquals(595f, document.getPage(0).getMediaBox().getHeight(), 1f);
        }

        int emptyId = (int) db.getDocumentDao().insert(new DocumentEntity(0, "Empty", "", ScanType.BATCH));
        BatchDocActivity empty = open(Robolectric.buildActivity(BatchDocActivity.class,
                new Intent(app, BatchDocActivity.class).putExtra("key_document_id", emptyId)).setup());
        empty.binding.toolbar.getMenu().performIdentifierAction(R.id.action_save_pdf, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(2132018407), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertFalse(empty.isFinishing());
    }
    /** The page menu's Details: a dialog with the page's picture, path and size in pixels. */
    @Test
    public void thePageMenusDetailsShowThePagesFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase db = AppHelpers.getDatabase(app);
        int documentId = (int) db.getDocumentDao().insert(new DocumentEntity(0, "Receipt", "", ScanType.BATCH));
        File file = new File(app.getCacheDir(), "receipt.jpg");
        addPage(documentId, 1, Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888), file);
        BatchDocActivity batch = open(Robolectric.buildActivity(BatchDocActivity.class,
                new Intent(app, BatchDocActivity.class).putExtra("key_document_id", documentId)).setup());
        RecyclerView grid = batch.binding.recyclerView;
        assertNotNull(waitFor(() -> grid.findViewHolderForAdapterPosition(0)));

        ((BatchPageViewHolder) grid.findViewHolderForAdapterPosition(0)).menuButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_viewImageDetails));

        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("File Path: " + file.getAbsolutePath(), ((TextView) details.findViewById(R.id.textViewPath)).getText().toString());
        assertEquals("Image Resolution: 320 x 200", ((TextView) details.findViewById(R.id.textViewResolution)).getText().toString());
        assertEquals(320, ((BitmapDrawable) ((ImageView) details.findViewById(R.id.imageViewPreview)).getDrawable()).getBitmap().getWidth());
        details.dismiss();
    }
}
