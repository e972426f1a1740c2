/*
 * Fragment that lists saved files for one gallery category and opens files the user picks.
 * newInstance stores a type argument, and onCreate remaps it to galleryType. onResume calls
 * refreshList, which picks the folders, path filters, sort mode and layout from
 * FilterAndGalleryKeys.category(galleryType) and installs a fresh GalleryFileListAdapter each
 * time. onActivityResult handles two picker results: request 124 stores the URI in selectedUri and
 * calls openPdf, and request 127 wraps a picked image in a one-page PDF in app-private storage. In
 * both cases the document is then shown with PDFViewActivity.
 */
package app.gallery;

import static android.app.Activity.RESULT_OK;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.documents.ui.GalleryFileListAdapter;
import app.documents.ui.ItemFilter;
import app.imagefilter.ImageEffects;
import app.watermark.ui.PdfPasswordDialogListener;

import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import app.util.FilterAndGalleryKeys;
import app.util.StreamUtils;
import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;
import app.image.SortComparator;

public class GalleryFragment extends Fragment {
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public TextView emptyText;
    public ImageView emptyImage;
    /**
     * Internal type set by onCreate's remap. It stays 0 when the argument is missing or is not 1,
     * 2, 3 or 5.
     */
    public int galleryType;
    /**
     * App-specific external files root; it is the source for OCR text files and for the older PDF
     * and Office files.
     */
    public File appDir;
    /**
     * Raw list of absolute path strings. Some refreshList branches replace it instead of only
     * clearing it, so each adapter keeps the list that was current when it was built.
     */
    public ArrayList fileList = new ArrayList();
    public GalleryFileListAdapter adapter;
    public Context context;
    /**
     * Set by onActivityResult before openPdf runs; openPdf reads it without checking for null.
     */
    public Uri selectedUri;
    /**
     * Public DCIM subfolder that category 1 scans for PDF and text files.
     */
    public String savePath;
    private static final String ARG_TYPE = "GalleryType";

    /**
     * The type travels in the arguments Bundle, so it survives when the system re-creates the
     * fragment.
     */
    public static GalleryFragment newInstance(int galleryType) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, galleryType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        // Kept for onCreate and refreshList, which both need a Context and run after attach.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Maps the external type to the internal one: 1→2, 2→3, 3→4 and 5→1. For example,
            // newInstance(5) ends with galleryType 1, while newInstance(4) leaves it at 0.
            switch (getArguments().getInt(ARG_TYPE)) {
                case 1:
                    galleryType = 2;
                    break;
                case 2:
                    galleryType = 3;
                    break;
                case 3:
                    galleryType = 4;
                    break;
                case 5:
                    galleryType = 1;
                    break;
            }
        }
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        String str = File.separator;

        // Depends on the context stored in onAttach, which is why onAttach must have run before
        // onCreate.
        appDir = context.getExternalFilesDir("");
        savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/SignatureMaker_Pro/";
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Only looks up the views here; the list is filled by refreshList from onResume, once the
        // view exists.
        View layout = inflater.inflate(R.layout.pdfeditor_document_list_fragment, container, false);
        recyclerView = layout.findViewById(R.id.documents_list);
        emptyLayout = layout.findViewById(R.id.empty_text_layout);
        emptyText = layout.findViewById(R.id.empty_text);
        emptyImage = layout.findViewById(R.id.empty_img);
        Button btn_OpenFile = layout.findViewById(R.id.btn_OpenFile);

        // The open-file button's behaviour lives in OptionsClickListener, which receives this
        // fragment as its owner.
        btn_OpenFile.setOnClickListener(new OptionsClickListener(this));

        return layout;
    }

    /**
     * Rebuilds the whole list on each call. A branch gathers paths, sorts them with its own
     * SortComparator mode, sets a layout manager and installs a new adapter. A category outside
     * 0–3 matches no branch and leaves the list empty.
     */
    public final void refreshList() {
        fileList.clear();
        switch (FilterAndGalleryKeys.category(galleryType)) {
            case 0:
                // Category 0 keeps every path under the app files root that contains ".txt", shown
                // in a single-column list.
                File fileOCR = getActivity().getExternalFilesDir("");
                fileList.clear();
                fileList = getOcrTextFiles(fileOCR);

                Collections.sort(fileList, new SortComparator(6));
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                adapter = new GalleryFileListAdapter(context, fileList, galleryType, this);
                recyclerView.setAdapter(adapter);
                recyclerView.getAdapter().notifyDataSetChanged();
                Log.e("TAG", "Docpdfs: 12345 " + recyclerView.getAdapter().getItemCount());
                break;
            case 2:
                File folder = context.getExternalFilesDir("/Signature Maker Pro/");
                fileList = getMyAllNewSignaturesFiles(folder);
                Collections.sort(fileList, new SortComparator(8));
                // Category 2 is the only one shown as a two-column grid.
                recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                adapter = new GalleryFileListAdapter(context, fileList, galleryType, this);
                recyclerView.setAdapter(adapter);
                recyclerView.getAdapter().notifyDataSetChanged();
                break;
            case 1:
                // Category 1 merges the PDF and Office files from appDir with the PDF and text
                // files from savePath. The DCIM folder is scanned only when it exists as a
                // directory; otherwise an empty list is added.
                String path1 = savePath;
                fileList.clear();
                File folder1 = new File(path1);
                fileList.addAll(getAllOldFiles(appDir));
                ArrayList proPdfList = folder1.exists() && folder1.isDirectory() ? getProPdfFiles(folder1) : new ArrayList();
                fileList.addAll(proPdfList);
                Collections.sort(fileList, new SortComparator(7));
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                adapter = new GalleryFileListAdapter(context, fileList, galleryType, this);
                recyclerView.setAdapter(adapter);
                recyclerView.getAdapter().notifyDataSetChanged();
                break;
            case 3:
                // Category 3 takes every entry in the watermark folder with no name filter, so
                // subfolders are listed too.
                File folder_ = context.getExternalFilesDir(ImageEffects.watermarkFolderName);
                Log.e("TAG", "Docpdfs: Watermark " + folder_.list().length);
                ArrayList all_ = new ArrayList();
                if (folder_.exists() && folder_.isDirectory()) {
                    File[] listFiles_ = folder_.listFiles();
                    if (listFiles_ != null) {
                        for (File file_ : listFiles_) {
                            String absolutePath_ = file_.getAbsolutePath();
                            all_.add(absolutePath_);
                        }
                    }
                }
                fileList.addAll(all_);
                Collections.sort(fileList, new SortComparator(9));
                if (fileList.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                }
                Log.e("TAG", "Docpdfs: Watermark " + fileList.size());
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                adapter = new GalleryFileListAdapter(context, fileList, galleryType, this);
                recyclerView.setAdapter(adapter);
                recyclerView.getAdapter().notifyDataSetChanged();
                break;
        }

        // Shared ending: a non-empty list shows the recycler. Otherwise a per-category message and
        // image fill the empty view, and the recycler is hidden. A category outside 0–3 keeps the
        // layout's default text and image.
        if (fileList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            switch (FilterAndGalleryKeys.category(galleryType)) {
                case 0:
                    emptyText.setText(getString(R.string.add_ocr_text));
                    emptyImage.setImageResource(R.drawable.ocr_back);
                    break;
                case 2:
                    emptyText.setText(getString(R.string.add_signature));
                    emptyImage.setImageResource(R.drawable.ic_signature);
                    break;
                case 1:
                    emptyText.setText(getString(R.string.add_pro_pdf));
                    emptyImage.setImageResource(R.drawable.pro_pdf_);
                    break;

                case 3:
                    emptyText.setText(getString(R.string.add_watermark));
                    emptyImage.setImageResource(R.drawable.watermark_);
                    break;
            }
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Matches ".txt" anywhere in the absolute path, not only at the end, so "notes.txt.bak" also
     * qualifies. A null from listFiles, for a missing or unreadable folder, yields an empty list.
     */
    private ArrayList getOcrTextFiles(File folder) {
        ArrayList result = new ArrayList();
        File[] listFiles = folder.listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                String absolutePath = file.getAbsolutePath();
                if (absolutePath.contains(".txt"))
                    result.add(absolutePath);
                Log.e("TAG", "getOcrTextFiles: " + absolutePath);
            }
        }
        return result;
    }

    private ArrayList getMyAllNewSignaturesFiles(File folder) {
        ArrayList result = new ArrayList();
        if (folder.exists() && folder.isDirectory()) {
            File[] listFiles = folder.listFiles();
            if (listFiles != null)
                for (File listFile : listFiles) {
                    Log.e("TAG", "getAll file of new signature : " + listFile.getAbsolutePath());
                }
        }
        return result;
    }

    /**
     * Scans the folder twice. The first pass keeps paths that contain ".pdf" but not "Sig"; the
     * second keeps paths with ".docx", ".xlsx" or ".pptx". All PDFs come before all Office files,
     * and refreshList re-sorts them afterwards. The whole absolute path is tested and the checks
     * are case-sensitive: "report.pdf" is kept, while "Sig1.pdf" and "REPORT.PDF" are not.
     */
    private ArrayList getAllOldFiles(File folder) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();

        if (folder.exists() && folder.isDirectory()) {
            File[] listFiles = folder.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    String absolutePath = file.getAbsolutePath();
                    Log.e("TAG", "getAllOldFiles: " + absolutePath);
                    if (!absolutePath.contains("Sig") && absolutePath.contains(".pdf")) {
                        arrayList2.add(absolutePath);
                    }
                }
            }
        }
        ArrayList arrayList4 = new ArrayList(arrayList2);
        if (folder.exists() && folder.isDirectory()) {
            File[] listFiles2 = folder.listFiles();
            if (listFiles2 != null) {
                for (File listFile2 : listFiles2) {
                    String absolutePath2 = listFile2.getAbsolutePath();
                    if (absolutePath2.contains(".docx") || absolutePath2.contains(".xlsx") || absolutePath2.contains(".pptx")) {
                        Log.e("TAG", "getAllOldFiles new path" + absolutePath2);
                        arrayList3.add(absolutePath2);
                    }
                }
            }
        }
        ArrayList arrayList5 = new ArrayList(arrayList3);
        arrayList.addAll(arrayList4);
        arrayList.addAll(arrayList5);
        return arrayList;
    }

    /**
     * Keeps paths containing ".pdf" or ".txt". The directory check repeats the one the caller
     * already made.
     */
    private ArrayList getProPdfFiles(File folder) {
        ArrayList result = new ArrayList();
        if (folder.exists() && folder.isDirectory()) {
            final File[] listFiles = folder.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    String absolutePath = file.getAbsolutePath();
                    if (absolutePath.contains(".pdf") || absolutePath.contains(".txt")) {
                        result.add(absolutePath);
                    }
                }

            }
        }
        return result;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing on every resume picks up files that were added or removed while the fragment
        // was paused.
        refreshList();
    }

    /**
     * Does nothing until refreshList has created an adapter; after that it filters the current
     * adapter with ItemFilter mode 1.
     */
    public final void search(String str) {
        if (adapter != null) {
            new ItemFilter(adapter, 1).filter(str);
        }
    }

    @SuppressLint("Range")
    public final String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);

            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                // Closing in finally releases the cursor even when reading the column throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }

        return result;
    }

    /**
     * Shows a text-entry dialog titled as a protected-PDF prompt. On OK, PdfPasswordDialogListener
     * receives this fragment, the field, originalName and mode 4; Cancel only dismisses the
     * dialog.
     */
    public final void showRenameDialog(String originalName, String dialogMessage) {
        final EditText editText = new EditText(context);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(getString(R.string.dialog_pdf_protected))
                .setMessage(dialogMessage)
                .setView(editText).setPositiveButton("OK", new PdfPasswordDialogListener(this, editText, originalName, 4))
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
    }

    /**
     * Opens selectedUri read-only and lets PdfRenderer count the pages. A SecurityException from
     * the renderer leads to the password dialog with a fresh random name. A file with at least one
     * page is handed to PDFViewActivity. The finally block closes the descriptor on every path,
     * including the early returns.
     */
    public final void openPdf() {
        final String newName = UUID.randomUUID().toString();
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            try {
                parcelFileDescriptor = context.getContentResolver().openFileDescriptor(selectedUri, "r");
                FileDescriptor fd = parcelFileDescriptor.getFileDescriptor();
                DataInputStream in = new DataInputStream(new FileInputStream(fd));
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
            } catch (SecurityException e1) {

                Toast.makeText(context, "This is One", Toast.LENGTH_LONG).show();
                return;
            } catch (Exception e) {

                Toast.makeText(context, "This is Two", Toast.LENGTH_LONG).show();
            }
            // A non-security error while opening leaves the descriptor null after its toast, and
            // the method stops here.
            if (parcelFileDescriptor == null) {
                return;
            }
            PdfRenderer pdfRenderer = null;
            int pageCount = 0; //this at 0, so if first try failed, following code not executed
            try {
                pdfRenderer = new PdfRenderer(parcelFileDescriptor);
                pageCount = pdfRenderer.getPageCount();
                pdfRenderer.close();
            } catch (SecurityException e) {
                // Password protected PDFs, need show dialog and ask for password
                String errorMess = getString(R.string.message_password_protected);
                showRenameDialog(newName, errorMess);
            }
            // pageCount is still 0 for a protected file, so the viewer is not started while the
            // password dialog is showing.
            if (pageCount > 0) {
                Toast.makeText(context, getString(R.string.loadedpages) + pageCount, Toast.LENGTH_SHORT)
                        .show();
                String string = getFileName(selectedUri);
                final Intent intent = new Intent(getActivity(), PDFViewActivity.class);

                // The viewer receives the picked URI itself rather than a local file.
                intent.putExtra("external_document_request_uri", selectedUri);
                startActivity(intent);
            }
        } catch (Exception e) {
            Toast.makeText(context, "THis is Three", Toast.LENGTH_LONG).show();
        } finally {
            if (parcelFileDescriptor != null) {
                try {
                    // Errors while closing are ignored, so they cannot replace the toast or the
                    // navigation already done.
                    parcelFileDescriptor.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Request 124 with a non-OK result or no data is ignored without any message.
        if (requestCode == 124 && resultCode == RESULT_OK && result != null) {
            selectedUri = result.getData();
            try {
                openPdf();
            } catch (Exception ignored) {
            }

        }

        if (resultCode == RESULT_OK && requestCode == 127 && result != null) {
            Uri selectedImage = result.getData();

            if (selectedImage == null) {
                Toast.makeText(getActivity(), getString(R.string.error_opening_image), Toast.LENGTH_SHORT).show();
                return;
            }
            String uuuu;
            String fileName;
            String newName;
            try {
                uuuu = UUID.randomUUID().toString();
                fileName = getFileName(selectedImage);
                // The PDF is written to app-private files under a random UUID name, so repeated
                // imports do not overwrite one another.
                File file = context.getFileStreamPath(uuuu + ".pdf");
                newName = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                final Bitmap bitmap_ = StreamUtils.loadBitmap(selectedImage, getActivity());
                // The image is first re-encoded as a lossless PNG under its display name in
                // private storage, because Image.getInstance below loads it from this path.
                File png_ = context.getFileStreamPath(fileName);


                FileOutputStream pngOut_ = new FileOutputStream(png_);
                bitmap_.compress(Bitmap.CompressFormat.PNG, 100, pngOut_);
                pngOut_.close();

                // The page is exactly the bitmap's size in points; for example, a 1200×800 image
                // gives a 1200×800 page. The size test therefore never passes, the image keeps its
                // pixel size, and both offsets below come out as 0.
                Rectangle ps = new Rectangle(bitmap_.getWidth(), bitmap_.getHeight());
                Document src = new Document(ps);
                PdfWriter.getInstance(src, new FileOutputStream(newName));
                src.open();
                Image image_;
                image_ = Image.getInstance(png_.getAbsolutePath());
                if (bitmap_.getWidth() > ps.getWidth() || bitmap_.getHeight() > ps.getHeight()) {
                    image_.scaleAbsolute(ps.getWidth(), ps.getHeight());
                } else {
                    image_.scaleAbsolute(bitmap_.getWidth(), bitmap_.getHeight());
                }

                float x = ((ps.getWidth() - image_.getScaledWidth()) / 2.0F);
                float y = ((ps.getHeight() - image_.getScaledHeight()) / 2.0F);
                image_.setAbsolutePosition(x, y);
                src.add(image_);
                src.newPage();
                src.close();

                uuuu = UUID.randomUUID().toString();
                Intent ii = new Intent(getActivity(), PDFViewActivity.class);
                ii.putExtra("external_document_request_uri", Uri.fromFile(new File(newName)));
                startActivity(ii);

            } catch (Exception ignored) {
                Toast.makeText(getActivity(), getString(R.string.error_opening_image), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 127) {
            Toast.makeText(getActivity(), getString(R.string.error_opening_image), Toast.LENGTH_SHORT).show();
        }
    }
}
