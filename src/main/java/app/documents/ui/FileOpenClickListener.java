/*
 * Opens a tapped file-list row in one of three activities, chosen from the File stored in the
 * row's tag. Stamp files are chosen by their path and Office documents by their name; everything
 * else goes to the general viewer.
 */
package app.documents.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixnetro.DocumentViewer.DocumentReadActivity;
import com.ixnetro.signaturemakerpros.Activities.ViewActivity;
import com.ixnetro.signaturemakerpros.stamp.StampSaveViewActivity;

import java.io.File;

public final class FileOpenClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;

    public FileOpenClickListener(FileListAdapter fileListAdapter) {
        this.adapter = fileListAdapter;
    }

    @Override
    public void onClick(View view) {
        // The tag must be a File, which FileListAdapter sets for rows outside its PDF branch.
        File file = (File) view.getTag();
        if (file.getAbsolutePath().contains("SignatureStamps")) {
            Intent intent = new Intent((Context) adapter.context, StampSaveViewActivity.class);
            intent.putExtra("stamp", file.getAbsolutePath());
            ((Context) adapter.context).startActivity(intent);
            return;
        }
        // These are substring checks, so notes.docx.txt also goes to the document reader, while
        // .doc and .xls names do not match.
        if (file.getName().contains("docx") || file.getName().contains("xlsx") || file.getName().contains("pptx")) {
            Intent intent2 = new Intent((Context) adapter.context, DocumentReadActivity.class);
            intent2.putExtra("path", file.getAbsolutePath());
            intent2.putExtra("filename", file.getName());
            ((Context) adapter.context).startActivity(intent2);
            return;
        }
        Intent intent3 = new Intent((Context) adapter.context, ViewActivity.class);
        intent3.putExtra("path", file.getAbsolutePath());
        // The flag is false for any path containing WaterMark and true otherwise.
        boolean z = !file.getAbsolutePath().contains("WaterMark");
        intent3.putExtra("signature_type", z);
        ((Context) adapter.context).startActivity(intent3);
    }
}
