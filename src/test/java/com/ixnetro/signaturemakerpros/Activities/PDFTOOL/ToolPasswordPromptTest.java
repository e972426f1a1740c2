package com.ixnetro.signaturemakerpros.Activities.PDFTOOL;

import static com.ixnetro.signaturemakerpros.ScreenWaits.editText;
import static com.ixnetro.signaturemakerpros.ScreenWaits.settleAdvancingClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A tool handed a protected PDF asks for its password again after a wrong one, and opens it with the right one. */
@RunWith(RobolectricTestRunner.class)
public class ToolPasswordPromptTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aWrongPasswordIsAskedAgainAndTheRightOneOpensTheFile() throws Exception {
        File source = new File(context.getCacheDir(), "locked.pdf");
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(source));
        writer.setEncryption("user-secret".getBytes(), "owner-secret".getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
        document.open();
        document.add(new Paragraph("page one"));
        document.close();

        CompressPDFActivity activity = Robolectric.buildActivity(CompressPDFActivity.class,
                new Intent(context, CompressPDFActivity.class)).setup().get();
        Intent picker = shadowOf(activity).peekNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        settleAdvancingClock();
        AlertDialog first = answer("wrong");
        AlertDialog second = answer("user-secret");

        assertNotSame(first, second);
        assertEquals("user-secret", activity.getPassword());
        assertEquals("locked.pdf", activity.binding.fileNameText.getText().toString());
    }

    private static AlertDialog answer(String password) throws InterruptedException {
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(prompt.getWindow().getDecorView()).setText(password);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settleAdvancingClock();
        return prompt;
    }
}
