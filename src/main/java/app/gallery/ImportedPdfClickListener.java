package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.adapter.DocumentListAdapter;

import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.File;

/**
 * A row of the imported-PDF list (DocumentListAdapter mode 1). Modes 0 and 1 (the row) open the file in the PDF
 * viewer; mode 2 (the menu button) offers open, share and delete.
 */
public final class ImportedPdfClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    private static final int MENU_OPEN = 1;
    private static final int MENU_SHARE = 2;
    private static final int MENU_DELETE = 3;

    public final DocumentListAdapter adapter;
    public final int position;
    public final int mode;

    public ImportedPdfClickListener(DocumentListAdapter adapter, int position, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    private File file() {
        return ((File[]) adapter.items)[position];
    }

    private Context context() {
        return (Context) adapter.source;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
            case 1:
                open();
                break;
            default: {
                PopupMenu menu = new PopupMenu(context(), view);
                menu.getMenu().add(0, MENU_OPEN, 0, "Open");
                menu.getMenu().add(0, MENU_SHARE, 1, "Share");
                menu.getMenu().add(0, MENU_DELETE, 2, "Delete");
                menu.setOnMenuItemClickListener(this);
                menu.show();
            }
        }
    }

    private void open() {
        Intent intent = new Intent(context(), PDFViewActivity.class);
        intent.putExtra("external_document_request_uri", Uri.fromFile(file()));
        context().startActivity(intent);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_OPEN:
                open();
                return true;
            case MENU_SHARE: {
                Context context = context();
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file());
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(intent, "Share"));
                return true;
            }
            case MENU_DELETE: {
                if (file().delete()) {
                    ((DocumentListFragment) adapter.extra).refreshList();
                } else {
                    Toast.makeText(context(), "Unable to delete", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            default:
                return false;
        }
    }
}
