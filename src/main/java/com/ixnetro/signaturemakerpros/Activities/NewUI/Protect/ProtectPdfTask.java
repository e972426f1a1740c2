package com.ixnetro.signaturemakerpros.Activities.NewUI.Protect;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.h_2;
import androidx.work.p_2;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.document.DocumentSource;

import app.pdf.PdfCopyWriter;
import app.pdf.PdfSourceReader;

/**
 * Background job that copies every page of the PDF at inputUri into a new file at savePath, with
 * password encryption applied.
 */
public class ProtectPdfTask extends Worker {

    public final Context appContext;
    public final String savePath;
    public final Uri inputUri;
    public final String masterPassword;
    public final String password;

    /**
     * All input is read once, here, from the work data keys "save_path", "input_uri",
     * "master_password" and "password".
     */
    public ProtectPdfTask(Context context, WorkerParameters params) {
        super(context, params);
        this.appContext = context;

        h_2 data = params.b;
        savePath = data.b("save_path");
        inputUri = Uri.parse(data.b("input_uri"));
        masterPassword = data.b("master_password");
        password = data.b("password");

        Object encryptedObj = data.a.get("is_encrypted");
        if (encryptedObj instanceof Boolean) {
            boolean isEncrypted = (Boolean) encryptedObj;
        }
    }

    @Override
    public final p_2 doWork() {
        try {
            // 1. Get an InputStream from the URI
            ParcelFileDescriptor parcelFileDescriptor = appContext.getContentResolver().openFileDescriptor(inputUri, "r");
            InputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());

            // 2. Copy every page of the source into an encrypted output document
            PdfSourceReader reader = new PdfSourceReader(inputStream);
            FileOutputStream outputStream = new FileOutputStream(savePath);
            DocumentSource documentSource = new DocumentSource();
            PdfCopyWriter encryptorAndWriter = new PdfCopyWriter(documentSource, outputStream);

            // Set encryption
            encryptorAndWriter.setEncryption(password.getBytes(), masterPassword.getBytes(), 2068, 2);
            // Keep this order: encryption is set, then the document is opened, pages are added,
            // and the document is closed.
            documentSource.open();
            // Pages are numbered from 1, so the bounds are inclusive. A 3-page source gives calls
            // for pages 1, 2 and 3, and a source with no pages adds nothing.
            for (int i = 1; i <= reader.pages.size(); i++) {
                encryptorAndWriter.addPage(encryptorAndWriter.getImportedPage(reader, i));
            }
            // The document is closed before outputStream, the stream it writes to.
            documentSource.close();
            outputStream.close();

            // Close resources
            reader.close();
            inputStream.close();
            parcelFileDescriptor.close();

        } catch (Exception e) {
            e.printStackTrace();
            String tag = h_2.b;
        }

        // The same result is returned after success and after a caught exception.
        return p_2.a();
    }

}
