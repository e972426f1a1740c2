/*
 * Fragment that shows a combined file list. The list holds entries from the app's external files
 * directory, PDFs from a folder under DCIM, and the contents of the two ImageEffects folders.
 * onAttach stores the context that onCreate needs to resolve appFilesDir and folderPath, and
 * onResume rebuilds the list through loadFiles, swallowing any exception. onActivityResult handles
 * two requests: 124 checks a picked PDF with PdfRenderer and opens it or asks for a password, and
 * 127 turns a picked image into a one-page PDF in private storage and opens that. Both paths hand
 * the document to PDFViewActivity under the external_document_request_uri extra.
 */
package app.gallery;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase_Impl;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import app.database.query.DaoQueryCallable;
import app.database.schema.AllDataDao;
import app.database.schema.TaggedHolder;
import app.database.signature.SignatureDao;
import app.documents.ui.FileListAdapter;
import app.imagefilter.ImageEffects;
import app.listeners.ScanObserver;
import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;
import app.util.FilterAndGalleryKeys;
import app.util.StreamUtils;
import app.watermark.ui.PdfPasswordDialogListener;
import android.app.Activity;

public class FileListFragment extends Fragment {
    /**
     * Set in onAttach before super.onAttach; onCreate, loadFiles and the dialogs rely on it being
     * non-null.
     */
    public Context context;
    public Uri selectedUri;
    /**
     * DCIM subfolder scanned for PDFs, assigned in onCreate.
     */
    public String folderPath;

    public RecyclerView recyclerView;

    /**
     * Rebuilt from scratch by each loadFiles call and handed to FileListAdapter.
     */
    public ArrayList fileList = new ArrayList();
    /**
     * Fixed input to FilterAndGalleryKeys.reasonCode, whose result picks the empty-state message.
     */
    public final int emptyReason = 3;
    public File appFilesDir;

    public LinearLayout emptyLayout;
    public TextView emptyText;
    /**
     * Kept so the previous word_table LiveData can drop its observers before a new one is made on
     * the next loadFiles.
     */
    private LiveData wordLiveData;

    /**
     * Rebuilds fileList in a fixed order: filtered entries of appFilesDir, office files from the
     * same directory not yet taken, PDFs from folderPath, then the watermark folder and the
     * signature folder. It then installs a new adapter, re-subscribes to word_table and switches
     * between the list and the empty view. Any exception stops it part way, and onResume catches
     * it.
     */
    public final void loadFiles() {
        ArrayList collected;
        this.fileList.clear();
        this.fileList = new ArrayList();
        File inputDir = new File(this.folderPath);
        File oldImageFilesDir = appFilesDir;
        ArrayList arrayList = new ArrayList();
        if (oldImageFilesDir.exists() && oldImageFilesDir.isDirectory()) {
            File[] oldFiles = oldImageFilesDir.listFiles();
            if (oldFiles != null) {
                for (File temp : oldFiles) {
                    final String path = temp.getAbsolutePath();
                    // Keeps a path that lacks Sig anywhere, or that contains .pdf. The check is
                    // case-sensitive and runs on the full absolute path. Example: files/photo.png
                    // and files/Sig_1.pdf are kept, files/Sig_1.png is not.
                    if (!path.contains("Sig") || path.contains(".pdf")) {
                        Log.e("TAG", "getAllOldFiles: " + path);
                        arrayList.add(temp);
                    }
                }
            }
        }

        ArrayList imagesListOld = new ArrayList(arrayList);
        File oldImageFilesDirNew = appFilesDir;
        ArrayList arrayListNew = new ArrayList();
        if (oldImageFilesDirNew.exists() && oldImageFilesDirNew.isDirectory()) {
            File[] newDirFiles = oldImageFilesDirNew.listFiles();
            if (newDirFiles != null) {
                for (File temp : newDirFiles) {
                    final String path = temp.getAbsolutePath();
                    // Scans the same directory again. Anything without Sig was already taken, so
                    // this adds only office files whose path contains Sig but not .pdf, e.g.
                    // files/Sig_report.docx.
                    if ((path.contains(".docx") || path.contains(".xlsx") || path.contains(".pptx")) && !arrayList.contains(temp)) {
                        Log.e("TAG", "getAllOldFiles new path" + path);
                        arrayListNew.add(temp);
                    }
                }
            }
        }

        ArrayList newFiles = new ArrayList(arrayListNew);
        ArrayList arrayList2 = this.fileList;
        arrayList2.addAll(imagesListOld);
        arrayList2.addAll(newFiles);
        // A missing or non-directory folderPath just adds no PDFs; both branches keep the same
        // list.
        if (inputDir.exists() && inputDir.isDirectory()) {
            File[] inputFiles = inputDir.listFiles();
            if (inputFiles != null) {
                for (File temp : inputFiles) {
                    if (temp.getAbsolutePath().contains(".pdf")) {
                        this.fileList.add(temp);
                    }
                }
            }
            collected = this.fileList;
        } else {
            collected = this.fileList;
        }
        this.fileList = collected;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // listFiles() returns null when a folder cannot be listed. Arrays.asList then throws,
        // which ends loadFiles before the adapter is set.
        File[] watermarkImages = getContext().getExternalFilesDir(ImageEffects.signatureFolderName).listFiles();
        File[] textImages = context.getExternalFilesDir(ImageEffects.watermarkFolderName).listFiles();
        // Files from watermarkFolderName are appended before those from signatureFolderName.
        fileList.addAll(Arrays.asList(textImages));
        fileList.addAll(Arrays.asList(watermarkImages));

        // A new adapter is made on every call instead of updating the old one.
        FileListAdapter imageListAdapter = new FileListAdapter(context, this.fileList);
        this.recyclerView.setAdapter(imageListAdapter);
        this.recyclerView.getAdapter().notifyDataSetChanged();

        try {
            Log.e("TAG", "Docpdfs: " + watermarkImages.length);
            WordRoomDatabase database = WordRoomDatabase.getInstance(getActivity());
            TaggedHolder wordDao = database.getWordDao();
            SignatureDao signatureDao = database.getSignatureDao();
            AllDataDao allDataDao = database.getAllDataDao();
            ((WordRoomDatabase_Impl) signatureDao.database).getInvalidationTracker().createLiveData(new String[]{"all_signature_table"}, false, new DaoQueryCallable(7));
            ((WordRoomDatabase_Impl) allDataDao.database).getInvalidationTracker().createLiveData(new String[]{"all_data"}, false, new DaoQueryCallable(3));
            database.getFavDao();
            // removeObservers drops every observer this activity registered on the old LiveData,
            // so repeated onResume calls do not stack ScanObservers.
            if (wordLiveData != null) {
                wordLiveData.removeObservers(getActivity());
            }
            wordLiveData = ((WordRoomDatabase_Impl) wordDao.first).getInvalidationTracker().createLiveData(new String[]{"word_table"}, false, new DaoQueryCallable(5));
            // Bound to the activity, not the view, so the observer lives until the activity is
            // destroyed or the next loadFiles replaces it.
            wordLiveData.observe(getActivity(), new ScanObserver(this, 3));
        } catch (Exception unused) {
        }
        // The list view and the empty view are always set to opposite visibility.
        if (this.fileList.size() > 0) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.emptyLayout.setVisibility(View.GONE);
        } else {
            // A reasonCode result other than 1, 2 or 3 leaves emptyText unchanged.
            switch (FilterAndGalleryKeys.reasonCode(this.emptyReason)) {
                case 1:
                    this.emptyText.setText(getString(R.string.empty_search));
                    break;
                case 2:
                    this.emptyText.setText(getString(R.string.empty_images));
                    break;
                case 3:
                    this.emptyText.setText(getString(R.string.empty_folder));
                    break;
            }
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Same lookup as in DocumentPickerFragment: DISPLAY_NAME for content URIs, otherwise the last
     * path segment. A null URI or scheme throws.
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
     * Builds the password prompt from the stored context; the field, the key and this fragment go
     * to PdfPasswordDialogListener.
     */
    public final void showPasswordDialog(String key, String title) {
        final EditText input = new EditText(context);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("File Password")
                .setMessage(title)
                .setView(input)
                .setPositiveButton("OK", new PdfPasswordDialogListener(this, input, key, 2))
                .setNegativeButton("Cancel", null)
                .create();
        dialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 124 follows the picker's PDF check, but a SecurityException on open clears pfd
        // and falls through instead of returning.
        if (requestCode == 124 && resultCode == Activity.RESULT_OK && data != null) {
            selectedUri = data.getData();

            final String passwordKey = UUID.randomUUID().toString();
            ParcelFileDescriptor pfd = null;
            try {
                pfd = context.getContentResolver().openFileDescriptor(selectedUri, "r");
                FileInputStream stream = new FileInputStream(pfd.getFileDescriptor());
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new DataInputStream(stream)));

            } catch (SecurityException ex) {
                Toast.makeText(context, "This is One", Toast.LENGTH_LONG).show();
                // no access to the file: skip the page check
                pfd = null;
            } catch (Exception ex) {
                Toast.makeText(context, "This is Two", Toast.LENGTH_LONG).show();
            }
            // pfd is null when the open failed, so only a descriptor that opened reaches
            // PdfRenderer.
            if (pfd != null) {
                try {
                    int pageCount = 0;

                    try {
                        PdfRenderer render = new PdfRenderer(pfd);
                        // Attempt to open the PDF file without requiring a password

                        pageCount = render.getPageCount();
                        render.close();
                    } catch (SecurityException ex) {
                        // An exception was thrown, so the file requires a password to be opened

                        showPasswordDialog(passwordKey, "Enter your File password");
                    }
                    // pageCount stays 0 after a SecurityException from the renderer, so only an
                    // unprotected PDF with pages is opened here.
                    if (pageCount > 0) {
                        Toast.makeText(context, "Page Count" + pageCount, Toast.LENGTH_SHORT).show();
                        String name = getFileName(selectedUri);
                        Intent intent = new Intent(getActivity(), PDFViewActivity.class);
                        intent.putExtra("external_document_request_uri", selectedUri);

                        startActivity(intent);
                    }
                } catch (Exception ex) {
                    Toast.makeText(context, "THis is Three", Toast.LENGTH_LONG).show();
                } finally {
                    try {
                        pfd.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        String result;
        String fileName;
        // Every request other than 127 stops here, including a 124 already handled above.
        if (requestCode != 127) {
            return;
        }
        // A cancelled pick or a missing Intent only shows a toast.
        if (resultCode != Activity.RESULT_OK || data == null) {
            Toast.makeText(getActivity(), "Invalid image try again", Toast.LENGTH_SHORT).show();
        } else {
            Uri uri = data.getData();
            // A null URI toasts but does not return; getFileName(null) then throws, and the catch
            // below returns.
            if (uri == null) {
                Toast.makeText(getActivity(), "Invalid image try again", Toast.LENGTH_SHORT).show();
            }
            try {
                String uuid = UUID.randomUUID().toString();
                fileName = getFileName(uri);
                // The target PDF is a UUID-named file in the app's private files directory, e.g.
                // <uuid>.pdf.
                result = context.getFileStreamPath(uuid + ".pdf").getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                Bitmap image = StreamUtils.loadBitmap(uri, getActivity());
                // The decoded bitmap is rewritten as a PNG into a private file named after the
                // picked file's display name, so the PDF library can load it by path.
                File pdfFile = context.getFileStreamPath(fileName);
                FileOutputStream singatureOutputStream = new FileOutputStream(pdfFile);
                image.compress(Bitmap.CompressFormat.PNG, 100, singatureOutputStream);
                singatureOutputStream.close();

                // The page is exactly the bitmap's size in points, e.g. an 800x600 bitmap gives an
                // 800x600 page.
                Rectangle pageSize = new Rectangle(image.getWidth(), image.getHeight());
                Document stream = new Document(pageSize);
                PdfWriter.getInstance(stream, new FileOutputStream(result));
                stream.open();

                Image imageElement = Image.getInstance(pdfFile.getAbsolutePath());
                // For the 800x600 example the image is scaled to 800x600, and both centering
                // offsets work out to (800-800)/2 = 0 and (600-600)/2 = 0, placing it at the page
                // origin.
                if (image.getWidth() > pageSize.getWidth() || image.getHeight() > pageSize.getHeight()) {
                    imageElement.scaleAbsolute(pageSize.getWidth(), pageSize.getHeight());
                } else {
                    imageElement.scaleAbsolute(image.getWidth(), image.getHeight());
                }
                float tempx = (pageSize.getWidth() - imageElement.getScaledWidth()) / 2.0f;
                float tempy = (pageSize.getHeight() - imageElement.getScaledHeight()) / 2.0f;
                imageElement.setAbsolutePosition(tempx, tempy);
                stream.add(imageElement);

                // close() finishes the PDF before the viewer is launched on it.
                stream.newPage();
                stream.close();

                String passwordKey = UUID.randomUUID().toString();
                Intent intent = new Intent(getActivity(), PDFViewActivity.class);
                // Opens the generated file through a file URI, under the same extra as request
                // 124.
                intent.putExtra("external_document_request_uri", Uri.fromFile(new File(result)));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Invalid image try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stores the context before super.onAttach so that it is already set for onCreate.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("GalleryType");
        }
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        String str = File.separator;
        // Root of the app's external files directory, read by loadFiles.
        appFilesDir = context.getExternalFilesDir("");
        // The path ends with a slash; loadFiles lists it for PDFs.
        this.folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/SignatureMaker_Pro/";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The create button hands this fragment to AddDocumentClickListener; the list itself is
        // filled in onResume.
        View inflate = inflater.inflate(R.layout.signature_fragment, container, false);
        this.recyclerView = inflate.findViewById(R.id.recyclerView_tab_image_list);
        this.emptyLayout = inflate.findViewById(R.id.layout_empty_images);
        this.emptyText = inflate.findViewById(R.id.text_empty_images);
        Button button = inflate.findViewById(R.id.layout_create_new);
        button.setOnClickListener(new AddDocumentClickListener(this));
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            loadFiles();
        } catch (Exception unused) {
        }
    }
}
