package com.ixnetro.signaturemakerpros.pdfeditor.worker;

import app.scanner.model.ImageItem;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import java.io.File;
import java.io.IOException;

import app.data.DataHolder;

import app.telemetry.CrashReporter;

/**
 * Copies each file in the cache's "inProg" directory (the viewer's unsaved edits) over the chosen
 * recent file's thumbnail and file with PDFView.copyFile, then deletes it.
 */
public class InProgressFilesWorker extends Worker {
    public InProgressFilesWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final Result doWork() {
        File[] listFiles = new File(getApplicationContext().getCacheDir(), "inProg").listFiles();
        // Integer input "recentFileId", -1 when it is missing or not an integer
        Object obj = getInputData().getKeyValueMap().get("recentFileId");
        int recentFileId = -1;
        if (obj instanceof Integer) {
            recentFileId = (Integer) obj;
        }
        ImageItem imageItem = null;
        // Ids of 0 or below, including the -1 default, fall back to the first recent file.
        if (recentFileId > 0) {
            imageItem = DataHolder.getInstance(getApplicationContext()).getRecentFileById(recentFileId);
        } else {
            // With no recent files, every file in the directory is deleted and the worker returns
            // a failure.
            if (DataHolder.getInstance(getApplicationContext()).getAllRecentFiles().isEmpty()) {
                if (listFiles == null) {
                    return Result.failure();
                }
                for (int i = 0; i < listFiles.length; i++) {
                    try {
                        listFiles[i].delete();
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                }
                return Result.failure();
            }
            imageItem = (ImageItem) DataHolder.getInstance(getApplicationContext()).getAllRecentFiles().get(0);
        }
        if (listFiles != null) {
            for (int i = 0; i < listFiles.length; i++) {
                File thumbnailUri = new File(imageItem.thumbnailUri.getPath());
                File uri = new File(imageItem.uri.getPath());
                try {
                    // An IOException stops the worker here so that the file is kept.
                    PDFView.copyFile(listFiles[i], thumbnailUri);
                } catch (IOException e) {
                    CrashReporter.getInstance().recordException(e);
                    return Result.failure();
                }

                try {
                    if (!imageItem.thumbnailUri.equals(imageItem.uri)) {
                        PDFView.copyFile(listFiles[i], uri);
                    }
                    listFiles[i].delete();
                } catch (Exception unused) {

                }

                // This is a second delete attempt. File.delete returns false rather than throwing
                // when the file is already gone.
                try {
                    listFiles[i].delete();
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
            }
        }
        return Result.success();
    }
}
