package com.ixnetro.signaturemakerpros.Activities.NewUI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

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
import org.robolectric.shadows.ShadowLooper;

/** PDF to text: the text of each page of a picked PDF fills the screen's text field, and copy puts it on the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class PdfOcrJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void thePagesTextIsShownAndCopied() throws Exception {
        File source = new File(context.getCacheDir(), "text.pdf");
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(source));
        document.open();
        document.add(new Paragraph("first page words"));
        document.newPage();
        document.add(new Paragraph("second page words"));
        document.close();

        PdfOcrActivity activity = Robolectric.buildActivity(PdfOcrActivity.class,
                new Intent(context, PdfOcrActivity.class)).setup().get();
        activity.getBinding().toolCard.performClick();
        Intent picker = shadowOf(activity).peekNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        ShadowLooper.idleMainLooper();

        assertEquals("first page words\nsecond page words", activity.getBinding().inputText.getText().toString().trim());
        activity.getBinding().titleCard.performClick();
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        assertEquals(activity.getBinding().inputText.getText().toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
