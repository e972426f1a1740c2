package app.dispatch;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixnetro.signaturemakerpros.Activities.NewUI.Merge.MergePdfActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dialog-button callbacks of several screens; kind picks the body.
 * Kind 11: the merge screen's confirmation. Every page of the picked PDFs, in pick order, is copied into one new
 * PDF under the screen's storagePath ("Merged_<date-time>.pdf"), which then opens in the viewer. A file that cannot
 * be read (or is password protected) stops the merge with a message and nothing is kept.
 */
public final class ChooserClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ChooserClickListener(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 11:
            default: {
                MergePdfActivity activity = (MergePdfActivity) first;
                Uri[] uris = (Uri[]) second;
                View button = (View) third;
                dialog.dismiss();
                File output = mergePdfs(activity, uris);
                if (output == null) {
                    return;
                }
                Toast.makeText(activity, "Merged PDF saved: " + output.getName(), Toast.LENGTH_SHORT).show();
                if (button != null) {
                    button.setEnabled(true);
                }
                Intent intent = new Intent(activity, PDFViewActivity.class);
                intent.putExtra("external_document_request_uri", Uri.fromFile(output));
                activity.startActivity(intent);
            }
        }
    }

    /** Copies the pages of uris into one new file under activity.storagePath; null (and a message) on failure. */
    public static File mergePdfs(MergePdfActivity activity, Uri[] uris) {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File dir = new File(activity.storagePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File output = new File(dir, "Merged_" + stamp + ".pdf");
        Document document = new Document();
        try (FileOutputStream out = new FileOutputStream(output)) {
            PdfCopy copy = new PdfCopy(document, out);
            document.open();
            for (Uri uri : uris) {
                PdfReader reader;
                try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                    reader = new PdfReader(in);
                }
                try {
                    for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                        copy.addPage(copy.getImportedPage(reader, page));
                    }
                    copy.freeReader(reader);
                } finally {
                    reader.close();
                }
            }
            document.close();
            return output;
        } catch (Exception e) {
            Log.e("MergePdf", "merge failed", e);
            if (document.isOpen()) {
                try {
                    document.close();
                } catch (RuntimeException ignored) {
                    // An empty document cannot be closed cleanly; the file is deleted below anyway.
                }
            }
            output.delete();
            Toast.makeText(activity, "Could not merge: " + e.getMessage(), Toast.LENGTH_LONG).show();
            return null;
        }
    }
}
