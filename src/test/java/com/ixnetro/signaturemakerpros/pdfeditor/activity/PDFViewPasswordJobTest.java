package com.ixnetro.signaturemakerpros.pdfeditor.activity;

import static com.ixnetro.signaturemakerpros.ScreenWaits.forgetFileProviderRoots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixnetro.signaturemakerpros.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Password-protected open: the viewer asks for the password and opens the file with it; a wrong one asks again. */
@RunWith(RobolectricTestRunner.class)
public class PDFViewPasswordJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private PDFViewActivity openLocked() throws Exception {
        File file = PDFViewSearchJobTest.textPdf(context, "locked.pdf", "Secret page one.", "Secret page two.");
        try (PDDocument document = PDDocument.load(file)) {
            document.protect(new StandardProtectionPolicy("owner", "sesame", new AccessPermission()));
            document.save(file);
        }
        PDFViewActivity activity = PDFViewSearchJobTest.start(new Intent(context, PDFViewActivity.class).putExtra("external_document_request_uri", Uri.fromFile(file)));
        waitForLoad(activity);
        return activity;
    }

    private static void waitForLoad(PDFViewActivity activity) throws InterruptedException {
        for (int i = 0; i < 30 && activity.pdfView.getPageCount() == 0 && activity.pdfView.loadState != 4; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    private static AlertDialog answer(PDFViewActivity activity, String password) throws InterruptedException {
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        PDFViewSearchJobTest.editTextIn(prompt.getWindow().getDecorView()).setText(password);
        prompt.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitForLoad(activity);
        return prompt;
    }

    @After
    public void close() {
        PDFViewSearchJobTest.closeOpened();
    }

    @Test
    public void theRightPasswordOpensTheLockedFile() throws Exception {
        PDFViewActivity activity = openLocked();
        assertEquals(0, activity.pdfView.getPageCount());

        answer(activity, "sesame");
        assertEquals(2, activity.pdfView.getPageCount());
    }

    @Test
    public void aWrongPasswordAsksAgainAndAMissingOrBlankQueryHoldsNoMatch() throws Exception {
        PDFViewActivity activity = openLocked();
        AlertDialog first = answer(activity, "wrong");
        assertEquals(context.getString(R.string.message_password_incorrect), ShadowToast.getTextOfLatestToast());
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertEquals(0, activity.pdfView.getPageCount());

        answer(activity, "sesame");
        activity.searchInput.setText("needle");
        assertNull(activity.pdfView.searchHandle);
        activity.searchInput.setText("two");
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.pdfView.currentPage);
        activity.searchInput.setText("  ");
        assertNull(activity.pdfView.searchHandle);
    }

    /** Share pages as images for a locked file: the share sheet's images row stacks the pages into one picture. */
    @Test
    public void aLockedFilesPagesAreSharedAsOnePicture() throws Exception {
        forgetFileProviderRoots();
        PDFViewActivity activity = openLocked();
        answer(activity, "sesame");

        Intent send = PDFViewShareJobTest.share(activity, R.id.share_images);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        PDFViewShareJobTest.assertPicture(activity, send.getParcelableExtra(Intent.EXTRA_STREAM), 612, 2 * 792);
    }
}
