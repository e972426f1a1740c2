package com.ixnetro.signaturemakerpros.DocumentScanner.IDCArd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import app.data.db.AppHelpers;
import app.data.repo.DocumentEntity;
import app.scanner.ui.ScanType;
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.IDCArd.scrapbook.StickerHolderView;
import com.ixnetro.signaturemakerpros.DocumentScanner.database.AppDatabase;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;

import com.ixnetro.signaturemakerpros.DocumentScanner.ScannerScreenTestBase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** ID card to PDF: both sides of a two-sided card are laid on one preview, one is turned, and the card becomes a one-page PDF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IDCardPreviewActivityTest extends ScannerScreenTestBase {

    @Test
    public void twoSidesOfACardBecomeOnePdfPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDatabase db = AppHelpers.getDatabase(app);
        int documentId = (int) db.getDocumentDao().insert(new DocumentEntity(0, "Card", "", ScanType.ID_CARD_TWO_SIDED));
        for (int side = 1; side <= 2; side++) {
            Bitmap card = Bitmap.createBitmap(340, 214, Bitmap.Config.ARGB_8888);
            new Canvas(card).drawColor(side == 1 ? Color.BLUE : Color.GREEN);
            addPage(documentId, side, card, new File(app.getCacheDir(), "side" + side + ".jpg"));
        }

        // The filter screen's done on the back side of a two-sided card opens the preview.
        DocumentScanActivity.scanType = ScanType.ID_CARD_TWO_SIDED;
        IDCardPreviewActivity preview = open(Robolectric.buildActivity(IDCardPreviewActivity.class,
                new Intent(app, IDCardPreviewActivity.class).putExtra("key_document_id", documentId)).setup());
        StickerHolderView holder = (StickerHolderView) preview.binding.stickerHolder;
        assertNotNull(waitFor(() -> holder.stickers.size() == 2 ? holder.selectedSticker : null));
        preview.binding.startView.performClick();
        assertEquals(-90f, holder.selectedSticker.rotation, 0f);

        shadowOf(preview).clickMenuItem(R.id.action_generate);
        Intent viewer = waitFor(() -> shadowOf(preview).getNextStartedActivity());
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        PDFBoxResourceLoader.init(app);
        Uri pdf = viewer.getParcelableExtra("external_document_request_uri");
        try (PDDocument document = PDDocument.load(new File(pdf.getPath()))) {
            assertEquals(1, document.getNumberOfPages());
            assertEquals(842f, document.getPage(0).getMediaBox().getHeight(), 1f);
        }
    }
}
