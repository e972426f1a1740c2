/*
 * Feeds a RecyclerView with files named by path, shown in reverse of the order given. Each row
 * gets its date, its type icon and its menu listeners according to whether the name contains .txt,
 * .pdf or neither. Rows keep state in view tags, either a position or a path, and the click and
 * menu listeners read these back, so the tags set in onBindViewHolder are part of their contract.
 * Static helpers build the delete and rename dialogs and check names against a DCIM folder.
 * renameFile and scanMediaFile act on disk and the media store, and renameFile asks the
 * GalleryFragment callback to refresh.
 */
package app.documents.ui;

import app.listeners.DialogDismissListener;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.GalleryFragment;
import app.image.MultiPurposeHolder;
import app.listener.ClickActionListener;
import app.util.ViewInflater;
import app.ui.actions.ActionClickListener;

import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public final class GalleryFileListAdapter extends RecyclerView.Adapter implements Filterable {

    public final Context context;
    public final GalleryFragment callback;
    /**
     * The list that rows are read from; getItemCount and onBindViewHolder use it, and since it is
     * not final it can be replaced.
     */
    public ArrayList<String> paths;
    /**
     * A second reversed copy of the input; nothing in this class changes it after construction.
     */
    public final ArrayList<String> originalPaths = new ArrayList<>();
    /**
     * Read by FileMenuListener, where 3 marks files as signatures when they are opened or edited.
     */
    public final int fileType;


    /**
     * Both lists copy the given paths and are then reversed, so input [a, b, c] is shown as c, b,
     * a. The raw list must hold Strings, since each row casts its entry.
     */
    public GalleryFileListAdapter(Context context, ArrayList paths, int fileType, GalleryFragment galleryFragment) {
        this.paths = new ArrayList<>();
        this.context = context;
        this.paths.clear();
        this.fileType = fileType;
        this.paths.addAll(paths);
        this.originalPaths.addAll(paths);

        Collections.reverse(this.paths);
        Collections.reverse(this.originalPaths);
        this.callback = galleryFragment;
    }

    /**
     * The confirm button gets a DeleteConfirmListener bound to this position; the cancel button
     * only dismisses the dialog.
     */
    public static void showDeleteDialog(GalleryFileListAdapter adapter, int position) {
        MultiPurposeHolder multiPurposeHolder = new MultiPurposeHolder(adapter.context);

        multiPurposeHolder.setMessageRes(2132017154);

        multiPurposeHolder.setPositiveButtonRes(2132017514, new DeleteConfirmListener(adapter, position, 1));

        multiPurposeHolder.setNegativeButtonRes(R.string.cancel, new DialogDismissListener(5));

        multiPurposeHolder.show();
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * Renames file to str + fileExt inside its own folder; for /x/a.png with "b" and ".png" the
     * target is /x/b.png. refreshList runs whenever the parent folder exists, whatever renameTo
     * returns. Any exception, such as one from a null parent, is swallowed and nothing changes.
     */
    public final void renameFile(String str, String fileExt, File file) {

        try {
            File file2 = file.getParentFile();
            if (file2.exists()) {
                File from = new File(file2, file.getName());
                File to = new File(file2, str + fileExt);
                if (from.exists()) {
                    from.renameTo(to);
                }
                callback.refreshList();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Registers the path in MediaStore as a JPEG dated now, then asks the media scanner to scan
     * that same path.
     */
    public final void scanMediaFile(Context context, String str) {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        contentvalues.put("mime_type", "image/jpeg");
        contentvalues.put("_data", str);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentvalues);
        MediaScannerConnection.scanFile(context, new String[]{str}, null, new MediaScanCompletedListener(1));
    }

    @Override
    public Filter getFilter() {
        // Builds a new ItemFilter on each call.
        return new ItemFilter(this, 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are looked up once here and kept on the holder, so they can be reused across
        // binds.
        View view = ViewInflater.inflate(parent, R.layout.item_image, parent, false);
        GalleryFileViewHolder viewHolder = new GalleryFileViewHolder(view);
        viewHolder.icon = view.findViewById(R.id.iVFavourite);
        viewHolder.nameText = view.findViewById(R.id.imageNameTxt);
        viewHolder.moreButton = view.findViewById(R.id.imgPopup);
        viewHolder.pdfView = view.findViewById(R.id.pdfview);
        viewHolder.pdfView.setVisibility(View.GONE);
        viewHolder.previewIcon = view.findViewById(R.id.imageView2);
        viewHolder.dateText = view.findViewById(R.id.txtImageCreated);
        return viewHolder;
    }

    /**
     * Maps the text after the last dot, lowercased, to a drawable. "Scan.PDF" gives "pdf", while
     * "a.tar.gz" gives "gz" and falls back to the default, as does any name without a dot.
     */
    public static Drawable getDrawableForFile(Context context, File dataFile) {
        String fileName = dataFile.getName();
        Drawable drawable = context.getDrawable(R.drawable.sfgdg_drawable);
        if (fileName.isEmpty() || !fileName.contains(".")) return drawable;

        String extension = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
        Log.e("TAG", "getDrawableForFile: "+extension );
        switch (extension) {
            case "pdf":
                return context.getDrawable(R.drawable.pdfg);
            case "doc":
            case "docx":
                return context.getDrawable(R.drawable.bg_round_stroke_all);
            case "ppt":
            case "pptx":
                return context.getDrawable(R.drawable.bg_round_stroke_top_right);
            case "xls":
            case "xlsx":
                return context.getDrawable(R.drawable.bg_round_pdf);
            case "jpg":
            case "jpeg":
            case "png":
                return context.getDrawable(R.drawable.imgg);
            case "txt":
                return context.getDrawable(R.drawable.ici_internet);
        }
        return drawable;
    }


    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The file is rebuilt from the path on every bind; a missing file gives lastModified 0,
        // which formats as the epoch date.
        File file = new File((String) paths.get(position));


        GalleryFileViewHolder viewHolder = (GalleryFileViewHolder) holder;
        Date d = new Date(file.lastModified());
        String dformat = "dd/MM/yy";
        SimpleDateFormat formatter = new SimpleDateFormat(dformat);

        viewHolder.dateText.setText("last modified : " + formatter.format(d));

        // Both image views start with the extension icon; the PDF branch may replace the main one
        // with a thumbnail.
        viewHolder.icon.setImageDrawable(getDrawableForFile(context, file));
        viewHolder.previewIcon.setImageDrawable(getDrawableForFile(context, file));

        // The branches test for a substring anywhere in the name, not for the extension, and .txt
        // is checked first, so "notes.txt.pdf" takes the text branch.
        if (file.getName().contains(".txt")) {

            // Holders are recycled, so the tag and click listener left by an earlier binding are
            // cleared. This branch sets no tag on the more button.
            viewHolder.itemView.setTag(null);
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.nameText.setText((file).getName());
            String[] Niches = {"Select Option", "Delete", "Share", "Rename"};
            ArrayAdapter arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, Niches);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            viewHolder.moreButton.setOnClickListener(new TextFileMenuClickListener(this, file, viewHolder));

        } else if (file.getName().contains(".pdf")) {
            // The first page becomes the thumbnail. If the file cannot be opened or has no pages,
            // the exception is only logged and the extension icon set above stays.
            // The descriptor, the PdfRenderer we use to render the PDF and its first page are
            // closed on every path.
            try (ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer mPdfRenderer = new PdfRenderer(fileDescriptor);
                 PdfRenderer.Page mCurrentPage = mPdfRenderer.openPage(0)) {

                Bitmap bitmap0 = Bitmap.createBitmap(mCurrentPage.getWidth(), mCurrentPage.getHeight(),
                        Bitmap.Config.ARGB_8888);

                // Render the page to our image.
                mCurrentPage.render(bitmap0, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                // Set the rendered bitmap to the ImageView.
                viewHolder.icon.setImageBitmap(bitmap0);

            } catch (Exception e) {
                e.printStackTrace();
            }

            String[] Niches = {"Select Option", "View", "Delete", "Share", "Rename", "Print Document"};
            ArrayAdapter arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, Niches);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            viewHolder.nameText.setText(new File((String) paths.get(position)).getName());
            // PDF rows keep Integer positions in their tags; the click listeners attached below
            // read them back.
            viewHolder.pdfView.setTag(position);

            viewHolder.pdfView.setVisibility(View.GONE);
            viewHolder.pdfView.setOnClickListener(new GalleryPdfClickListener(this, file));

            viewHolder.itemView.setTag(position);
            viewHolder.itemView.setOnClickListener(new OpenFileClickListener(this));
            viewHolder.moreButton.setTag(position);
            viewHolder.moreButton.setOnClickListener(new ToolsMenuClickListener(this, viewHolder, file));
        } else {
            String[] Niches = {"Select Option", "View", "Edit", "Delete", "Share", "Rename", "Save "};
            viewHolder.icon.setTag(position);
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.itemView.setTag(position);

            ArrayAdapter arrayAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, Niches);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            viewHolder.moreButton.setTag(position);
            viewHolder.nameText.setText(new File((String) paths.get(position)).getName());
            // Replaces the Integer tag set above with the path string, because FileMenuListener's
            // edit action reads this tag as a String.
            viewHolder.itemView.setTag(paths.get(position));
            viewHolder.itemView.setOnClickListener(new ActionClickListener(this, 9));
            File imageFile = new File((String) paths.get(position));
            viewHolder.moreButton.setTag(position);
            viewHolder.moreButton.setOnClickListener(new ClickActionListener(2, this, viewHolder, imageFile));
        }

        // Runs after every branch, so the PDF view is hidden after each bind.
        viewHolder.pdfView.setVisibility(View.GONE);

    }


    /**
     * Looks only in DCIM/SignatureMaker_Pro/. Returns false if that folder is missing, cannot be
     * listed or is empty. Otherwise every entry from listFiles is compared, by substring
     * against its absolute path; a match shows a toast and returns false.
     */
    public static boolean isNameAvailable(GalleryFileListAdapter adapter, String str) {
        String preexistPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM
        ).toString() + "/SignatureMaker_Pro/";
        File storageDir = new File(preexistPath);
        ArrayList<String> list = new ArrayList<>();
        File preexistFiles = null;
        if (storageDir.exists() && storageDir.isDirectory()) {
            preexistFiles = storageDir;
        }
        if (preexistFiles != null) {
            File[] files = preexistFiles.listFiles();

            if (files != null && files.length > 0) {
                for (File f : files) {
                    // The search covers the whole absolute path, folder included, so a str such as
                    // "Maker" matches every entry.
                    if (f.getAbsolutePath().contains(str)) {
                        Toast.makeText(adapter.context, R.string.album_exist, Toast.LENGTH_SHORT).show();

                        return false;
                    }
                }
                // Reached only when the folder has entries and none of them matched.
                return true;
            }
        }
        return false;
    }

    /**
     * The third argument is passed unchanged to RenameClickListener, and FileMenuListener supplies
     * the extension ".png" here. The save button's listener gets the EditText, so it can read the
     * typed name when pressed.
     */
    public static void showRenameDialog(GalleryFileListAdapter adapter, File imageFile, String imageFilePath) {
        MultiPurposeHolder multiPurposeHolder = new MultiPurposeHolder(adapter.context);

        multiPurposeHolder.setMessageRes(2132017539);

        final EditText editText = new EditText(adapter.context);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        multiPurposeHolder.setView(editText);

        multiPurposeHolder.setPositiveButton(adapter.context.getString(R.string.save), new RenameClickListener(adapter, editText, imageFile, imageFilePath));

        multiPurposeHolder.setNegativeButton(adapter.context.getString(R.string.cancel), new DialogDismissListener(4));

        multiPurposeHolder.show();
    }
}
