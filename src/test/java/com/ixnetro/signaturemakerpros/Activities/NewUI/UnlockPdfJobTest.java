package com.ixnetro.signaturemakerpros.Activities.NewUI;

import static com.ixnetro.signaturemakerpros.ScreenWaits.settleAdvancingClock;
import static com.ixnetro.signaturemakerpros.ScreenWaits.forgetFileProviderRoots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Unlock: a protected PDF picked in UnlockPdfActivity loads without a crash (its failed preview goes to the unlock
 * screen's error listener), and the password typed in the unlock prompt saves an open copy that the viewer shows.
 * The prompt is the one ActivityTask 10 opens when the platform PdfRenderer refuses the file; the test opens that
 * prompt itself.
 */
@RunWith(RobolectricTestRunner.class)
public class UnlockPdfJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void forgetOtherTestsFolders() throws Exception {
        forgetFileProviderRoots();
    }

    @Test
    public void theTypedPasswordSavesAnOpenCopy() throws Exception {
        PDFBoxResourceLoader.init(context);
        File source = new File(context.getCacheDir(), "locked.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int width : new int[] {100, 200}) document.addPage(new PDPage(new PDRectangle(width, 300)));
            StandardProtectionPolicy policy = new StandardProtectionPolicy("owner", "secret", new AccessPermission());
            policy.setEncryptionKeyLength(128);
            document.protect(policy);
            document.save(source);
        }
        UnlockPdfActivity activity = pick(source);
        assertEquals(View.VISIBLE, activity.actionButton.getVisibility());

        activity.showPasswordDialog(activity.sessionId, "Enter the password");
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(prompt.getWindow().getDecorView()).setText("secret");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settleAdvancingClock();

        Intent viewer = shadowOf(activity).getNextStartedActivity();
        while (viewer != null && viewer.getComponent() == null) viewer = shadowOf(activity).getNextStartedActivity(); // the picker
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        Uri copy = viewer.getParcelableExtra("external_document_request_uri");
        File saved = new File(context.getExternalFilesDir("Saved"), copy.getLastPathSegment());
        try (PDDocument open = PDDocument.load(saved)) {
            assertFalse(open.isEncrypted());
            assertEquals(2, open.getNumberOfPages());
            assertEquals(200f, open.getPage(1).getMediaBox().getWidth(), 0.5f);
        }
    }

    @Test
    public void aConfirmationThatOnlyContainsThePasswordSavesNothing() throws Exception {
        PDFBoxResourceLoader.init(context);
        File source = new File(context.getCacheDir(), "open.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(source);
        }
        UnlockPdfActivity activity = pick(source);
        assertTrue(activity.isUnlocked);

        activity.actionButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // Save
        settleAdvancingClock();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.oldPass)).setText("secret");
        ((EditText) prompt.findViewById(R.id.newPass)).setText("secret-1");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settleAdvancingClock();

        for (Intent started = shadowOf(activity).getNextStartedActivity(); started != null;
                started = shadowOf(activity).getNextStartedActivity()) {
            assertFalse(started.getComponent() != null
                    && PDFViewActivity.class.getName().equals(started.getComponent().getClassName()));
        }
        assertEquals(activity.getString(R.string.password_not_match), ShadowToast.getTextOfLatestToast());
    }

    /** Opens Unlock and picks the given PDF with its button. */
    private UnlockPdfActivity pick(File source) throws InterruptedException {
        UnlockPdfActivity activity = Robolectric.buildActivity(UnlockPdfActivity.class,
                new Intent(context, UnlockPdfActivity.class)).setup().get();
        activity.unlockButton.performClick();
        Intent picker = shadowOf(activity).peekNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        settleAdvancingClock();
        return activity;
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

}
