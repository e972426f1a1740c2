package com.ixnetro.signaturemakerpros.Activities.NewUI.Protect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfReader;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Protect: a picked PDF with a typed password is saved (WorkManager job) as a copy that opens only with it, and opened. */
@RunWith(RobolectricTestRunner.class)
public class ProtectPdfJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A WorkManager of this test's own (the library's start-up provider does not run here), dropped afterwards. */
    @Before
    public void useOwnWorkManager() {
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(context,
                new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()));
    }

    @After
    public void dropWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void theSavedCopyNeedsTheTypedPassword() throws Exception {
        PDFBoxResourceLoader.init(context);
        File source = new File(context.getCacheDir(), "plain.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.addPage(new PDPage());
            document.save(source);
        }
        ProtectPdfActivity activity = Robolectric.buildActivity(ProtectPdfActivity.class,
                new Intent(context, ProtectPdfActivity.class)).setup().get();
        activity.getBinding().selectFileButton.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        settle();
        ((EditText) activity.getBinding().passwordInput).setText("secret-1");
        ((EditText) activity.getBinding().confirmPasswordInput).setText("secret-1");
        activity.getBinding().protectButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File saved = new File(activity.getExternalFilesDir("PdfTools"), "plain.pdf");
        // Done once the finished job opens the copy in the viewer.
        for (int i = 0; i < 50 && shadowOf(activity).peekNextStartedActivity() == null; i++) settle();

        try {
            new PdfReader(saved.getPath()).close();
            fail("the copy must not open without its password");
        } catch (BadPasswordException expected) {
        }
        PdfReader reader = new PdfReader(saved.getPath(), "secret-1".getBytes());
        assertEquals(2, reader.getNumberOfPages());
        reader.close();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
