package com.ixnetro.signaturemakerpros.Activities.PDFTOOL;

import static com.ixnetro.signaturemakerpros.ScreenWaits.editText;
import static com.ixnetro.signaturemakerpros.ScreenWaits.settleAdvancingClock;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Organize: the second of three picked pages is selected and deleted, and the saved PDF holds the other two in order. */
@RunWith(RobolectricTestRunner.class)
public class OrganizePdfJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aDeletedPageIsLeftOutOfTheSavedPdf() throws Exception {
        PDFBoxResourceLoader.init(context);
        File source = new File(context.getCacheDir(), "three.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int width : new int[] {100, 200, 300}) document.addPage(new PDPage(new PDRectangle(width, 400)));
            document.save(source);
        }
        OrganizePDFActivity activity = pick(source);
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());

        File[] saved = deleteTheSecondPageAndSave(activity);
        assertEquals(1, saved.length);
        try (PDDocument organized = PDDocument.load(saved[0])) {
            assertEquals(2, organized.getNumberOfPages());
            assertEquals(100f, organized.getPage(0).getMediaBox().getWidth(), 0.5f);
            assertEquals(300f, organized.getPage(1).getMediaBox().getWidth(), 0.5f);
        }
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
    }

    /** A PDF with an open password: the screen asks for it, shows the pages, and the saved PDF keeps the picked ones. */
    @Test
    public void aPasswordProtectedPdfIsOrganizedAfterItsPasswordIsAsked() throws Exception {
        PDFBoxResourceLoader.init(context);
        File source = new File(context.getCacheDir(), "locked.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int width : new int[] {100, 200, 300}) document.addPage(new PDPage(new PDRectangle(width, 400)));
            StandardProtectionPolicy policy = new StandardProtectionPolicy("owner", "secret", new AccessPermission());
            policy.setEncryptionKeyLength(128);
            document.protect(policy);
            document.save(source);
        }
        OrganizePDFActivity activity = pick(source);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(prompt.getWindow().getDecorView()).setText("secret");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settleAdvancingClock();
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());

        File[] saved = deleteTheSecondPageAndSave(activity);
        assertEquals(1, saved.length);
        try (PDDocument organized = PDDocument.load(saved[0])) {
            assertEquals(2, organized.getNumberOfPages());
            assertEquals(300f, organized.getPage(1).getMediaBox().getWidth(), 0.5f);
        }
    }

    /** The Organize screen with source picked. */
    private OrganizePDFActivity pick(File source) throws Exception {
        OrganizePDFActivity activity = Robolectric.buildActivity(OrganizePDFActivity.class,
                new Intent(context, OrganizePDFActivity.class)).setup().get();
        Intent picker = shadowOf(activity).peekNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        settleAdvancingClock();
        return activity;
    }

    /** Selects and deletes the second page, saves, and gives the PDFs written. */
    private static File[] deleteTheSecondPageAndSave(OrganizePDFActivity activity) throws Exception {
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rectangle).performClick();
        activity.binding.paint.getMenu().performIdentifierAction(R.id.action_delete, 0);
        activity.binding.paint.getMenu().performIdentifierAction(R.id.action_option, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settleAdvancingClock();
        ShadowDialog.getLatestDialog().findViewById(R.id.startImg).performClick();
        settleAdvancingClock();
        return activity.mOutputDir.listFiles((dir, name) -> name.startsWith("Organised_PDF_"));
    }
}
