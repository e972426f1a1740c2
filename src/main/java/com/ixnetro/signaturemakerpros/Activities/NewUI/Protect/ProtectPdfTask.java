/*
 * WorkManager job that writes a password-protected copy of a PDF. The constructor reads the save
 * path, source Uri and both passwords from the work's input data. doWork opens the source through
 * the content resolver, imports each page into a PdfCopy that has encryption set, and writes the
 * copy to the save path. An exception gives a failure result, and the finally block closes the
 * streams, descriptor and reader.
 */
package com.ixnetro.signaturemakerpros.Activities.NewUI.Protect;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.Data;
import androidx.work.ListenableWorker.Result;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import com.lowagie.text.Document;

import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;

public class ProtectPdfTask extends Worker {

    public final Context appContext;
    public final String savePath;
    public final Uri inputUri;
    public final String masterPassword;
    public final String password;

    /**
     * Input is read once here. "save_path", "input_uri", "master_password" and "password" must all
     * be present, because doWork uses every one of them.
     */
    public ProtectPdfTask(Context context, WorkerParameters params) {
        super(context, params);
        this.appContext = context;

        Data data = params.getInputData();
        savePath = data.getString("save_path");
        inputUri = Uri.parse(data.getString("input_uri"));
        masterPassword = data.getString("master_password");
        password = data.getString("password");

        Object encryptedObj = data.getKeyValueMap().get("is_encrypted");
        if (encryptedObj instanceof Boolean) {
            boolean isEncrypted = (Boolean) encryptedObj;
        }
    }

    @Override
    public final Result doWork() {
        ParcelFileDescriptor parcelFileDescriptor = null;
        InputStream inputStream = null;
        PdfReader reader = null;
        FileOutputStream outputStream = null;
        try {
            // 1. Get an InputStream from the URI
            parcelFileDescriptor = appContext.getContentResolver().openFileDescriptor(inputUri, "r");
            inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());

            // 2. Copy every page of the source into an encrypted output document
            reader = new PdfReader(inputStream);
            outputStream = new FileOutputStream(savePath);
            Document documentSource = new Document();
            PdfCopy encryptorAndWriter = new PdfCopy(documentSource, outputStream);

            // Set encryption
            encryptorAndWriter.setEncryption(password.getBytes(), masterPassword.getBytes(), 2068, 2);
            // Opened only after setEncryption, so the encryption settings are in place before any
            // page is written.
            documentSource.open();
            // PdfReader numbers pages from 1, so the loop runs up to getNumberOfPages inclusive; a
            // 3-page file imports pages 1, 2 and 3.
            for (int i = 1; i <= reader.getNumberOfPages(); i++) {
                encryptorAndWriter.addPage(encryptorAndWriter.getImportedPage(reader, i));
            }
            documentSource.close();
            outputStream.close();

            // Close resources
            reader.close();
            inputStream.close();
            parcelFileDescriptor.close();

        } catch (Exception e) {
            // Failures such as a null descriptor from openFileDescriptor, an unreadable PDF or an
            // unwritable save path are logged and returned as Result.failure.
            e.printStackTrace();
            return Result.failure();
        } finally {
            closeQuietly(outputStream);
            closeQuietly(inputStream);
            closeQuietly(parcelFileDescriptor);
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }

        return Result.success();
    }

    /**
     * Ignores null, so it can be given resources that were never opened. No exception from close
     * escapes.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

}
