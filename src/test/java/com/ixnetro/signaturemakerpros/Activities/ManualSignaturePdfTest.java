package com.ixnetro.signaturemakerpros.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A hand-drawn signature exported as a one-page PDF: the save sheet's PDF row writes a page the size of
 * the drawing holding it as an image, then opens the gallery and the viewer on the new file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManualSignaturePdfTest {

    @After
    public void closeDatabase() {
        if (WordRoomDatabase.INSTANCE != null) {
            WordRoomDatabase.INSTANCE.close();
            WordRoomDatabase.INSTANCE = null;
        }
    }

    @Test
    public void drawnSignatureBecomesAOnePagePdfInTheViewer() throws Exception {
        ManualSignatureActivity activity = ManualSignatureActivityTest.drawAndOpenSaveSheet();
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.save_pdf).performClick();

        List<Intent> started = new ArrayList<>();
        for (int i = 0; i < 200 && started.size() < 2; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
                if (next.getComponent() != null) started.add(next);
            }
        }
        // Both are started (the shadow hands them back newest first): the gallery (its second tab) and the viewer.
        Intent gallery = started.get(1);
        Intent viewer = started.get(0);
        assertEquals(ActivityGallery.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1, gallery.getIntExtra("gallery_pos_key", -1));
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        Uri pdf = viewer.getParcelableExtra("external_document_request_uri");
        PDFBoxResourceLoader.init(activity);
        try (PDDocument document = PDDocument.load(new File(pdf.getPath()))) {
            assertEquals(1, document.getNumberOfPages());
            PDPage page = document.getPage(0);
            PDImageXObject image = null;
            for (COSName name : page.getResources().getXObjectNames()) {
                image = (PDImageXObject) page.getResources().getXObject(name);
            }
            // The page is the drawing's size and holds the drawing.
            assertEquals(image.getWidth(), page.getMediaBox().getWidth(), 1f);
            assertEquals(image.getHeight(), page.getMediaBox().getHeight(), 1f);
        }
    }
}
