package app.gallery;

import android.content.Intent;
import android.view.View;

/** The documents tab's "create new" button: pick a PDF to open (request 124, handled by the fragment). */
public final class AddDocumentClickListener implements View.OnClickListener {
    public final FileListFragment fragment;

    public AddDocumentClickListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, 124);
    }
}
