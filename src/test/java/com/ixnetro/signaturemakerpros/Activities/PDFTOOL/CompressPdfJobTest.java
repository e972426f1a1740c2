package com.ixnetro.signaturemakerpros.Activities.PDFTOOL;

import static com.ixnetro.signaturemakerpros.ScreenWaits.settleAdvancingClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Compress: a picked PDF holding a photo, at low quality, is saved smaller with its page and opened in the viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressPdfJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void lowQualityShrinksThePdfsImages() throws Exception {
        BufferedImage photo = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < 300; y++) for (int x = 0; x < 400; x++) photo.setRGB(x, y, random.nextInt());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(photo, "jpg", jpeg);
        File source = new File(context.getCacheDir(), "photo.pdf");
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(source));
        document.open();
        document.add(Image.getInstance(jpeg.toByteArray()));
        document.close();

        CompressPDFActivity activity = Robolectric.buildActivity(CompressPDFActivity.class,
                new Intent(context, CompressPDFActivity.class)).setup().get();
        Intent picker = shadowOf(activity).peekNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        settleAdvancingClock();
        activity.findViewById(R.id.low_quality_radio).performClick();
        activity.findViewById(R.id.dash_label_1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settleAdvancingClock();

        File saved = new File(activity.getPendingPath());
        assertTrue(saved.getName().endsWith("-Compressed.pdf"));
        assertTrue(saved.length() + " < " + source.length(), saved.length() < source.length());
        PdfReader reader = new PdfReader(saved.getPath());
        assertEquals(1, reader.getNumberOfPages());
        reader.close();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Uri.fromFile(saved), viewer.getParcelableExtra("external_document_request_uri"));
    }

}
