package com.ixnetro.signaturemakerpros.Activities.NewUI.Protect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class ProtectPdfTaskTest {

    @Test
    public void theCopyOpensOnlyWithThePassword() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File source = new File(context.getCacheDir(), "plain.pdf");
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(source));
        document.open();
        document.add(new Paragraph("page one"));
        document.newPage();
        document.add(new Paragraph("page two"));
        document.close();
        File target = new File(context.getCacheDir(), "protected.pdf");

        Data input = new Data.Builder()
                .putString("save_path", target.getAbsolutePath())
                .putString("input_uri", Uri.fromFile(source).toString())
                .putString("master_password", "owner-secret")
                .putString("password", "user-secret")
                .build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        ListenableWorker.Result result = new ProtectPdfTask(context, params).doWork();

        assertEquals(ListenableWorker.Result.success(), result);
        assertTrue(target.length() > 0);
        try {
            new PdfReader(target.getAbsolutePath()).close();
            fail("a protected PDF must not open without its password");
        } catch (BadPasswordException expected) {
        }
        PdfReader reader = new PdfReader(target.getAbsolutePath(), "user-secret".getBytes());
        assertEquals(2, reader.getNumberOfPages());
        assertTrue(reader.isEncrypted());
        reader.close();
    }

    @Test
    public void aMissingSourceFails() {
        Context context = RuntimeEnvironment.getApplication();
        Data input = new Data.Builder()
                .putString("save_path", new File(context.getCacheDir(), "out.pdf").getAbsolutePath())
                .putString("input_uri", Uri.fromFile(new File(context.getCacheDir(), "absent.pdf")).toString())
                .putString("master_password", "a")
                .putString("password", "b")
                .build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        assertEquals(ListenableWorker.Result.failure(), new ProtectPdfTask(context, params).doWork());
    }
}
