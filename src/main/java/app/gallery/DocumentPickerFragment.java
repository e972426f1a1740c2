/*
 * Fragment that shows an ImageListAdapter list and opens PDFs the user picks. onCreateView builds
 * the adapter with this fragment as both of its listeners, wires the create and add buttons, and
 * observes word_table through Room's invalidation tracker on the view lifecycle. A picked document
 * comes back through onActivityResult with request 144, where PdfRenderer checks it. A readable
 * file opens in PDFViewActivity, while a SecurityException from the renderer shows the password
 * dialog instead. selectedUri carries the picked URI between these steps, and filter2 does nothing
 * until onCreateView has set the adapter.
 */
package app.gallery;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.UUID;

import app.database.query.DaoQueryCallable;
import app.database.schema.AllDataDao;
import app.database.schema.TaggedHolder;
import app.database.signature.SignatureDao;
import app.documents.ui.ItemFilter;
import app.files.FileActionCallback;
import app.listeners.DialogActionListener;
import app.listeners.DialogDismissListener;
import app.listeners.ScanObserver;
import app.signature.ui.ImageListAdapter;
import app.watermark.ui.PdfPasswordDialogListener;
import android.app.Activity;

public class DocumentPickerFragment extends Fragment implements FileActionCallback {


    /**
     * Last URI returned by the picker; it is overwritten on each successful result.
     */
    public Uri selectedUri;

    public RecyclerView recyclerView;

    public LinearLayout emptyLayout;


    /**
     * Null until onCreateView runs, which is why filter2 checks it.
     */
    public ImageListAdapter adapter;
    public FloatingActionButton addButton;

    /**
     * FileActionCallback entry point: shows a cancelable prompt whose positive button hands this
     * fragment to DialogActionListener and whose negative button uses DialogDismissListener.
     */
    @Override
    public final void showSelectDocumentDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Select your document !");
        builder.setCancelable(true);

        builder.setPositiveButton("Select File", new DialogActionListener(this, 6));
        builder.setNegativeButton("Discard", new DialogDismissListener(13));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Resolves a display name for a URI. A content URI is queried for OpenableColumns.DISPLAY_NAME
     * on its first row. If that yields nothing, or the scheme is not content, the last path
     * segment is used, e.g. a path of /docs/report.pdf gives report.pdf. The URI must have a
     * scheme, since getScheme() is dereferenced.
     */
    public final String getFileName(Uri selectedImageUri) {
        String fileNameOriginal = null;
        if (selectedImageUri.getScheme().equals("content")) {
            Cursor cursor = null;
            try {
                cursor = getActivity().getContentResolver().query(selectedImageUri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    fileNameOriginal = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (fileNameOriginal == null) {
            fileNameOriginal = selectedImageUri.getPath();
            int cut = fileNameOriginal.lastIndexOf('/');
            if (cut != -1) {
                fileNameOriginal = fileNameOriginal.substring(cut + 1);
            }
        }

        return fileNameOriginal;
    }

    /**
     * Runs an ItemFilter over the adapter with the given query text; the call is ignored while the
     * adapter is still null.
     */
    public final void filter2(String str) {
        if (this.adapter != null) {
            ItemFilter itemFilter = new ItemFilter(this.adapter, 3);
            itemFilter.filter(str);
        }
    }

    /**
     * Asks for a PDF password in an EditText. PdfPasswordDialogListener receives the field, the
     * key and this fragment, and Cancel only dismisses.
     */
    public final void showPasswordDialog(String key, String title) {
        final EditText input = new EditText(getActivity());
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle("File Password")
                .setMessage(title)
                .setView(input)
                .setPositiveButton("OK", new PdfPasswordDialogListener(this, input, key, 3))
                .setNegativeButton("Cancel", null)
                .create();
        dialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 144 with RESULT_OK and a non-null Intent is handled; any other result is
        // ignored.
        if (requestCode == 144 && resultCode == Activity.RESULT_OK && data != null) {
            selectedUri = data.getData();
            // A fresh random key for each pick, used only if the password dialog is shown.
            final String passwordKey = UUID.randomUUID().toString();
            ParcelFileDescriptor pfd = null;
            try {
                // A SecurityException here ends the method after a toast. Other failures only
                // toast, and when the open itself failed pfd stays null, so the page check is
                // skipped.
                pfd = getActivity().getContentResolver().openFileDescriptor(selectedUri, "r");
                FileInputStream stream = new FileInputStream(pfd.getFileDescriptor());
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new DataInputStream(stream)));

            } catch (SecurityException ex) {
                Toast.makeText(getActivity(), "This is One", Toast.LENGTH_LONG).show();
                return;
            } catch (Exception ex) {
                Toast.makeText(getActivity(), "This is Two", Toast.LENGTH_LONG).show();
            }
            if (pfd != null) {
                try {
                    // Stays 0 when the renderer throws, so a password-protected file never reaches
                    // the viewer launch below.
                    int pageCount = 0;

                    try {
                        final android.graphics.pdf.PdfRenderer render = new android.graphics.pdf.PdfRenderer(pfd);
                        // Attempt to open the PDF file without requiring a password

                        pageCount = render.getPageCount();
                        render.close();
                    } catch (SecurityException ex) {
                        // An exception was thrown, so the file requires a password to be opened

                        showPasswordDialog(passwordKey, "Enter your File password");
                    }
                    // Example: a readable three-page PDF toasts its count of 3 and opens
                    // PDFViewActivity with the URI under external_document_request_uri.
                    if (pageCount > 0) {
                        Toast.makeText(getActivity(), "Page Count" + pageCount, Toast.LENGTH_SHORT).show();
                        String name = getFileName(selectedUri);
                        Intent intent = new Intent(getActivity(), PDFViewActivity.class);
                        intent.putExtra("external_document_request_uri", selectedUri);

                        startActivity(intent);
                    }
                } catch (Exception ex) {
                    Toast.makeText(getActivity(), "THis is Three", Toast.LENGTH_LONG).show();
                } finally {
                    // Runs on every path through the page check; an IOException from close is
                    // ignored.
                    try {
                        pfd.close();
                    } catch (java.io.IOException ignored) {
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses the signature_style_fragment layout, so the ids looked up below must exist in it.
        View view = inflater.inflate(R.layout.signature_style_fragment, container, false);

        addButton = view.findViewById(R.id.AddButton);

        this.recyclerView = view.findViewById(R.id.recyclerView_tab_signature_list);

        this.emptyLayout = view.findViewById(R.id.layout_empty_images);


        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both item lists start empty, and this fragment serves as both listeners because it
        // implements FileActionCallback.
        ImageListAdapter imageAdapter = new ImageListAdapter();
        imageAdapter.items = new ArrayList<>();
        imageAdapter.entries = new ArrayList<>();
        imageAdapter.context = getActivity();
        imageAdapter.primaryListener = this;
        imageAdapter.secondaryListener = this;
        adapter = imageAdapter;
        this.recyclerView.setAdapter(adapter);


        view.findViewById(R.id.layout_create_new).setOnClickListener(new SignatureTypeClickListener(this));

        // Room's invalidation tracker builds LiveData that re-runs its DaoQueryCallable when the
        // named table changes. Only the word_table LiveData gets an observer, ScanObserver, and it
        // is bound to the view lifecycle so it stops when the view is destroyed.
        WordRoomDatabase database = WordRoomDatabase.getInstance(getActivity());
        TaggedHolder wordDao = database.getWordDao();
        SignatureDao signatureDao = database.getSignatureDao();
        AllDataDao allDataDao = database.getAllDataDao();
        ((WordRoomDatabase_Impl) signatureDao.database).getInvalidationTracker().createLiveData(new String[]{"all_signature_table"}, false, new DaoQueryCallable(7));
        ((WordRoomDatabase_Impl) allDataDao.database).getInvalidationTracker().createLiveData(new String[]{"all_data"}, false, new DaoQueryCallable(3));
        database.getFavDao();
        ((WordRoomDatabase_Impl) wordDao.first).getInvalidationTracker().createLiveData(new String[]{"word_table"}, false, new DaoQueryCallable(5))
                .observe(getViewLifecycleOwner(), new ScanObserver(this, 4));


        // The add button goes straight to the auto signature screen, while layout_create_new opens
        // the chooser of signature types.
        addButton.setOnClickListener(new AutoSignatureClickListener(this));


        return view;

    }

}
