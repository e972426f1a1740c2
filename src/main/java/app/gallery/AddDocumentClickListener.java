package app.gallery;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.image.MultiPurposeHolder;

import com.ixnetro.signaturemakerpros.R;

/**
 * The saved-files list's "add a document" button: pick a PDF to open (request 124) or an image to
 * turn into a one-page PDF (request 127). FileListFragment.onActivityResult handles both.
 */
public final class AddDocumentClickListener implements View.OnClickListener {
    public final FileListFragment fragment;

    public AddDocumentClickListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        MultiPurposeHolder builder = new MultiPurposeHolder(context);
        builder.setTitleRes(R.string.add_document);
        builder.setItems(new String[]{"Open PDF", "Image to PDF"}, (dialog, which) -> {
            Intent intent;
            int requestCode;
            if (which == 0) {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                requestCode = 124;
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                requestCode = 127;
            }
            try {
                fragment.startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "Application not found to handle", Toast.LENGTH_SHORT).show();
            }
            dialog.dismiss();
        });
        builder.buildDialog().show();
    }
}
