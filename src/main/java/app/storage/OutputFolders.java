package app.storage;

import android.os.Environment;

import java.io.File;

/** The shared folders the app saves its documents into. */
public final class OutputFolders {
    private OutputFolders() {
    }

    /** DCIM/SignatureMaker_Pro, where signature PDFs are saved (the gallery's "pro PDFs" tab lists it); created when missing. */
    public static String signatureMakerFolder() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "SignatureMaker_Pro");
        folder.mkdirs();
        return folder.getAbsolutePath();
    }
}
