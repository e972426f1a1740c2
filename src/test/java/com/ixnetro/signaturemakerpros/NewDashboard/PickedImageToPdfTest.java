package com.ixnetro.signaturemakerpros.NewDashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.home.listeners.HomeClickListener;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A picked image to a one-page PDF: the home tab's quick tool sheet picks an image and the viewer opens its PDF. */
@RunWith(RobolectricTestRunner.class)
public class PickedImageToPdfTest {

    /** The home tab's tile that opens the quick tool sheet (HomeClickListener case 16). */
    private static View quickToolTile(View view) {
        if (shadowOf(view).getOnClickListener() instanceof HomeClickListener
                && ((HomeClickListener) shadowOf(view).getOnClickListener()).action == 16) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = quickToolTile(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aPickedImageOpensAsAOnePagePdf() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File image = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ShadowLooper.idleMainLooper();
        quickToolTile(main.getWindow().getDecorView()).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.sheet_row_word).performClick();
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        Intent viewer = null;
        for (int i = 0; i < 500 && viewer == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null && viewer == null;
                    next = shadowOf(app).getNextStartedActivity()) {
                // The home tab also offers premium on its first showing; the viewer is what this pick opens.
                viewer = next.getComponent() != null
                        && PDFViewActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
        }
        assertNotNull(viewer);
        PDFBoxResourceLoader.init(app);
        Uri pdf = viewer.getParcelableExtra("external_document_request_uri");
        try (PDDocument document = PDDocument.load(new File(pdf.getPath()))) {
            assertEquals(1, document.getNumberOfPages());
            assertEquals(600f, document.getPage(0).getMediaBox().getWidth(), 1f);
        }
        controller.pause().stop().destroy();
    }
}
