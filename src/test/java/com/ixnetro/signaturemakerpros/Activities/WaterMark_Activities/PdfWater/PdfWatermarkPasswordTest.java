package com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater;

import static com.ixnetro.signaturemakerpros.ScreenWaits.editText;
import static com.ixnetro.signaturemakerpros.ScreenWaits.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The PDF watermark screen's locked-document path: a password-protected PDF is asked for its password
 * until the right one is typed (a wrong one asks again), the save opens it with that password; cancelling the prompt
 * leaves nothing to save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfWatermarkPasswordTest {

    private static PdfWatermarkActivity1 pickLockedPdf(File locked) throws Exception {
        PdfWatermarkActivity1 screen = Robolectric.buildActivity(PdfWatermarkActivity1.class).setup().get();
        screen.findViewById(R.id.pdf_view).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(locked)));
        settle();
        return screen;
    }

    private static void answer(String password) throws InterruptedException {
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("PDF Password", ((TextView) prompt.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        if (password == null) {
            prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        } else {
            editText(prompt.getWindow().getDecorView()).setText(password);
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        settle();
    }

    private static Intent save(PdfWatermarkActivity1 screen) throws InterruptedException {
        while (shadowOf(screen).getNextStartedActivity() != null) { }
        screen.findViewById(R.id.choose_file_layout).performClick();
        Intent viewer = null;
        for (int i = 0; i < 80 && viewer == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            viewer = shadowOf(screen).getNextStartedActivity();
        }
        return viewer;
    }

    @Test
    public void lockedPdfIsAskedForItsPasswordUntilItOpens() throws Exception {
        PDFBoxResourceLoader.init(org.robolectric.RuntimeEnvironment.getApplication());
        File locked = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "locked.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            StandardProtectionPolicy policy = new StandardProtectionPolicy("owner", "secret", new AccessPermission());
            policy.setEncryptionKeyLength(128);
            policy.setPreferAES(false);
            document.protect(policy);
            document.save(locked);
        }

        // Wrong, then right: the save opens the document with the password that worked.
        PdfWatermarkActivity1 screen = pickLockedPdf(locked);
        answer("wrong");
        answer("secret");
        ((EditText) screen.findViewById(R.id.watermark_text)).setText("PAID");
        ((Spinner) screen.findViewById(R.id.watermark_opacity_spinner)).setSelection(0);
        settle();
        Intent viewer = save(screen);
        assertNotNull(viewer);
        Uri saved = viewer.getParcelableExtra("external_document_request_uri");
        try (PDDocument document = PDDocument.load(new File(saved.getPath()), "secret")) {
            PDPage page = document.getPage(0);
            boolean layer = false;
            for (COSName name : page.getResources().getXObjectNames()) layer = true;
            assertTrue(layer);
        }

        // Cancelled: no page to draw on, so the save writes nothing.
        screen = pickLockedPdf(locked);
        answer(null);
        assertNull(save(screen));
    }
}
