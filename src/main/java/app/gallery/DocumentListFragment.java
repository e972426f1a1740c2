package app.gallery;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DocumentListAdapter;
import app.listeners.DialogActionListener;
import app.watermark.ui.PdfPasswordDialogListener;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;
import android.app.Activity;

/**
 * The vault page of the PDFs imported into the app (its external files folder): a list with thumbnails, and a
 * button that picks a PDF from the device (request 144), asks its password when it has one, copies it in and opens it.
 */
public class DocumentListFragment extends Fragment {
    public static final int REQUEST_PICK_PDF = 144;

    /** The PDF picked last; the password dialog reads it. */
    public Uri pendingUri;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public DocumentListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_document_list, container, false);
        recyclerView = view.findViewById(R.id.document_list);
        emptyView = view.findViewById(R.id.document_list_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        view.findViewById(R.id.document_list_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDocumentDialog();
            }
        });
        refreshList();
        return view;
    }

    /** The imported PDFs, newest first. */
    public File[] listDocuments() {
        File folder = requireContext().getExternalFilesDir("");
        File[] files = folder == null ? null : folder.listFiles((dir, name) -> name.toLowerCase().endsWith(".pdf"));
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }

    public void refreshList() {
        File[] files = listDocuments();
        adapter = new DocumentListAdapter(this, this, requireContext(), files);
        recyclerView.setAdapter(adapter);
        emptyView.setVisibility(files.length == 0 ? View.VISIBLE : View.GONE);
    }

    public void showSelectDocumentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Select your document !");
        builder.setCancelable(true);
        builder.setPositiveButton("Select File", new DialogActionListener(this, 7));
        builder.setNegativeButton("Discard", null);
        builder.create().show();
    }

    /** Asks the password of pendingUri; the answer goes to PdfPasswordDialogListener mode 5. */
    public void showInputDialog(String key, String title) {
        EditText input = new EditText(getActivity());
        new AlertDialog.Builder(getContext())
                .setTitle("File Password")
                .setMessage(title)
                .setView(input)
                .setPositiveButton("OK", new PdfPasswordDialogListener(this, input, key, 5))
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /** The display name of a picked document, else the last segment of its path. */
    public String resolveFileName(Uri uri) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = requireContext().getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (column >= 0) {
                        name = cursor.getString(column);
                    }
                }
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        name = name == null ? "" : new File(name).getName();
        return name.isEmpty() || ".".equals(name) || "..".equals(name) ? "document.pdf" : name;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_PDF || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        pendingUri = data.getData();
        try (ParcelFileDescriptor pfd = requireContext().getContentResolver().openFileDescriptor(pendingUri, "r")) {
            if (pfd == null) {
                return;
            }
            try {
                new android.graphics.pdf.PdfRenderer(pfd).close();
            } catch (SecurityException locked) {
                showInputDialog(UUID.randomUUID().toString(), "Enter your File password");
                return;
            }
        } catch (IOException e) {
            Toast.makeText(getActivity(), "Unable to open the file", Toast.LENGTH_SHORT).show();
            return;
        }
        File copy = importDocument(pendingUri);
        if (copy == null) {
            Toast.makeText(getActivity(), "Unable to open the file", Toast.LENGTH_SHORT).show();
            return;
        }
        refreshList();
        Intent intent = new Intent(getActivity(), PDFViewActivity.class);
        intent.putExtra("external_document_request_uri", Uri.fromFile(copy));
        startActivity(intent);
    }

    /** Copies the picked document into the external files folder under its name; null when that fails. */
    public File importDocument(Uri uri) {
        File folder = requireContext().getExternalFilesDir("");
        if (folder == null) {
            return null;
        }
        File target = new File(folder, resolveFileName(uri));
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return target;
        } catch (IOException e) {
            target.delete();
            return null;
        }
    }
}
