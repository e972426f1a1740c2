/*
 * Backs a RecyclerView that shows files in one of two layouts chosen by the constructor. viewType
 * 1 binds each entry as text into a TextViewHolder. viewType 0 binds File rows with date, size and
 * a type icon, and for PDFs a rendered first page. The files list is what is shown and allFiles
 * keeps the full copy, with filtering done through ItemFilter objects. The static helpers open the
 * delete confirmation and the rename dialog for a row. The listeners built in onBindViewHolder
 * call back into this adapter through a row index or the File stored in a view tag.
 */
package app.documents.ui;

import app.image.DateFormats;
import app.image.MultiPurposeHolder;
import app.items.AppSettings;
import app.listeners.DialogDismissListener;
import app.util.ViewInflater;
import data.FontDownloadViewModel;
import textlist.TextItemClickListener;
import textlist.TextViewHolder;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;


import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class FileListAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * 0 selects the file list and 1 the text list. Every switch in this class sends any value
     * other than 1 to the file branch.
     */
    public final int viewType;
    /**
     * Holds a Context in file mode and a FontDownloadViewModel in text mode. The file-mode code
     * and the static helpers cast it to Context, so on those paths it must hold one.
     */
    public final Object context;
    public final ArrayList<File> allFiles;
    /**
     * The shown entries. onBindViewHolder and DeleteConfirmListener index into this list by
     * adapter position.
     */
    public ArrayList<File> files;
    /**
     * Holds an ItemFilter in text mode. In file mode it starts null and each bind overwrites it
     * with that row's File, so its runtime type depends on the mode.
     */
    public Object filter;


    /**
     * Text mode copies the given list twice, so later changes to the caller's list reach neither
     * copy. It builds one ItemFilter, which getFilter returns on every call.
     */
    public FileListAdapter(List<?> files, FontDownloadViewModel contextHolder) {
        super();
        this.viewType = 1;
        this.filter = new ItemFilter(this, 4);
        this.files = new ArrayList(files);
        this.context = contextHolder;
        this.allFiles = new ArrayList(files);
    }

    /**
     * File mode fills both lists from the same source and then reverses them, so the input [a, b,
     * c] is shown as c, b, a.
     */
    public FileListAdapter(Context context, ArrayList list) {
        super();
        this.viewType = 0;
        this.files = new ArrayList();
        this.allFiles = new ArrayList();
        this.filter = null;
        this.context = context;
        this.files.clear();
        this.files.addAll(list);
        this.allFiles.addAll(list);
        Collections.reverse(this.files);
        Collections.reverse(this.allFiles);
    }

    /**
     * Builds the confirmation for row i. Its positive button carries a DeleteConfirmListener in
     * mode 0, which deletes files.get(i) when pressed.
     */
    public static void confirmDelete(FileListAdapter fileListAdapter, int i) {
        MultiPurposeHolder alertDialogHandler = new MultiPurposeHolder((Context) fileListAdapter.context);
        alertDialogHandler.setTitleRes(2132017154);
        alertDialogHandler.setPositiveButtonRes(2132017514, new DeleteConfirmListener(fileListAdapter, i, 0));
        alertDialogHandler.setNegativeButtonRes(2132017381, new DialogDismissListener(3));
        alertDialogHandler.show();
    }

    /**
     * Shows a rename dialog, prefilled with the current file name, that cannot be cancelled by
     * back or an outside touch. The confirm text view hands the edit field, the file, str and the
     * dialog to DialogActionListener, and the other text view only cancels.
     */
    public static void showRenameDialog(FileListAdapter fileListAdapter, File file, String str) {
        Context context = (Context) fileListAdapter.context;
        Dialog dialog = new Dialog(context);
        View itemView = LayoutInflater.from(context).inflate(2131558809, null);
        dialog.setContentView(itemView);
        Spinner spinner = itemView.findViewById(2131362731);
        EditText editText = itemView.findViewById(2131364334);
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Each branch below also hides this same container, so it stays gone whatever the settings
        // or network state.
        itemView.findViewById(2131362120).setVisibility(View.GONE);
        SimpleDateFormat simpleDateFormat = DateFormats.dateFormat;
        if (AppSettings.getInstance().adsRemoved) {
            itemView.findViewById(2131362120).setVisibility(View.GONE);
        } else {
            // Reads the connectivity service to tell whether a network is active. A null
            // NetworkInfo counts as offline.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                itemView.findViewById(2131362120).setVisibility(View.GONE);
            } else {
                LinearLayout linearLayout = itemView.findViewById(2131362120);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linearLayout, "adContainer");
                linearLayout.setVisibility(View.GONE);
            }
        }
        TextView textView = itemView.findViewById(2131363767);
        TextView textView2 = itemView.findViewById(2131362254);
        editText.setText(file.getName());
        textView.setOnClickListener(new DialogActionListener(fileListAdapter, editText, file, str, dialog));
        textView2.setOnClickListener(new DialogCancelClickListener(dialog));
        dialog.show();
    }


    /**
     * Picks an icon from the text after the last dot, lower-cased, so Report.PDF and a.b.pdf both
     * map to the PDF icon. Names without a dot and unknown extensions get the same default icon.
     */
    public static Drawable getFileIcon(Context context, File file) {
        String name = file.getName();

        Drawable result = context.getDrawable(2131231227);
        if (!name.isEmpty() && name.contains(".")) {
            int lastIndexOf = name.lastIndexOf(".");
            String lowerCase = name.substring(lastIndexOf + 1).toLowerCase();
            Log.e("TAG", "getDrawableForFile: " + lowerCase);

            switch (lowerCase) {
                case "pdf":
                    return context.getDrawable(2131232017);

                case "doc":
                case "docx":
                    return context.getDrawable(2131231189);

                case "xls":
                case "xlsx":
                    return context.getDrawable(2131231220);

                case "txt":
                    return context.getDrawable(2131230985);

                case "ppt":
                case "pptx":
                    return context.getDrawable(2131232044);

                case "png":
                case "jpg":
                case "jpeg":
                    return context.getDrawable(2131231545);

                default:
                    return context.getDrawable(2131231227);
            }
        }
        return result;
    }


    /**
     * Divides by 1024 three times in whole numbers, so each unit is truncated before formatting,
     * and a unit is used only when its count exceeds 1. For 1,572,864 bytes, j is 1536 and j2 is
     * 1, so the KB branch prints 1536.00 KB; 3,145,728 bytes gives j2 = 3 and prints 3.00 MB.
     */
    public static String formatSize(File file) {
        long length = file.length();
        long j = length / 1024;
        long j2 = j / 1024;
        long j3 = j2 / 1024;
        if (j3 > 1) {
            return String.format("%.2f GB", Float.valueOf((float) j3));
        } else if (j2 > 1) {
            return String.format("%.2f MB", Float.valueOf((float) j2));
        } else if (j > 1) {
            return String.format("%.2f KB", Float.valueOf((float) j));
        } else {
            // Reached for any length under 2048, e.g. 1500 bytes prints as 1500 bytes.
            return String.format("%d bytes", Long.valueOf(length));
        }
    }


    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 1:
                return this.files.size();
            default:
                return this.files.size();
        }
    }


    @Override
    public final Filter getFilter() {
        // Text mode returns its stored filter, while file mode creates a new ItemFilter on every
        // call.
        switch (this.viewType) {
            case 1:
                return (ItemFilter) this.filter;
            default:
                return new ItemFilter(this, 0);
        }
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.viewType) {
            case 1:
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                // The entry is cast to CharSequence, so text mode needs a list of strings rather
                // than File objects.
                textViewHolder.textView.setText((CharSequence) this.files.get(i));
                View view = textViewHolder.itemView;
                // The tag is rewritten on every bind because holders are reused for other
                // positions.
                view.setTag(i);
                view.setOnClickListener(new TextItemClickListener(this, textViewHolder));
                return;

            default:
                Context context = (Context) this.context;

                // A failing get leaves file null. The next block then throws and shows the generic
                // toast instead of binding the row.
                File file = null;
                try {
                    file = (File) files.get(i);
                    this.filter = (File) files.get(i);
                } catch (Exception e) {

                }

                try {
                    FileViewHolder fileViewHolder = (FileViewHolder) holder;
                    long lastModified = file.lastModified();
                    Date date = new Date(lastModified);

                    // The date is formatted as day:month:two-digit year and followed by the size
                    // text from formatSize.
                    fileViewHolder.modifiedText.setText("last modified : " + new SimpleDateFormat("dd:MM:yy").format(date) + " " + formatSize(file));

                    Log.e("TAG", "onBindViewHolder:  abcabc " + file.getName());

                    // Both image views start with the extension icon. The PDF and image branches
                    // below may replace the thumbnail.
                    fileViewHolder.thumbnail.setImageDrawable(getFileIcon(context, file));
                    fileViewHolder.previewImage.setImageDrawable(getFileIcon(context, file));
                    // Matches .pdf anywhere in the name, not only at the end. PDF rows get their
                    // menu from ItemMenuOpenListener and other rows from FileMenuClickListener.
                    if (file.getName().contains(".pdf")) {
                        // Render the first page of the PDF as the thumbnail
                        // Renders page 0 at its own size. On any failure the type icon stays.
                        try (ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                             PdfRenderer renderer = new PdfRenderer(fileDescriptor);
                             PdfRenderer.Page firstPage = renderer.openPage(0)) {
                            // Uses one pixel per page point at 4 bytes each, so a 612 by 792 page
                            // takes about 1.9 MB on each bind.
                            Bitmap bitmap = Bitmap.createBitmap(firstPage.getWidth(), firstPage.getHeight(), Bitmap.Config.ARGB_8888);
                            firstPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                            fileViewHolder.thumbnail.setImageBitmap(bitmap);
                        } catch (Exception e) {
                        }

                        String stringArray4[] = {"Select Option", "View", "Delete", "Share", "Rename", "Print Document"};
                        ArrayAdapter<String> arrayAdapter4 = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, stringArray4);

                        arrayAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        fileViewHolder.nameText.setText(((File) this.files.get(i)).getName());
                        fileViewHolder.pdfView.setTag(i);
                        fileViewHolder.pdfView.setVisibility(View.GONE);
                        fileViewHolder.previewImage.setImageDrawable(context.getResources().getDrawable(2131231282));
                        try {
                            this.filter = (File) this.files.get(i);
                        } catch (Exception unused) {
                        }
                        // In this branch every tag holds the row index, while the other branch
                        // stores the File in the item tag.
                        fileViewHolder.pdfView.setOnClickListener(new OpenPdfClickListener(this));
                        fileViewHolder.itemView.setTag(i);
                        fileViewHolder.itemView.setOnClickListener(new OpenPdfFromMenuListener(this));

                        fileViewHolder.menuButton.setTag(i);
                        fileViewHolder.menuButton.setOnClickListener(new ItemMenuOpenListener(this, fileViewHolder));
                    } else {
                        fileViewHolder.pdfView.setVisibility(View.GONE);

                        // Image files show their own content in the thumbnail, loaded from a file
                        // URI.
                        if (file.getName().contains(".png") || file.getName().contains(".jpg") || file.getName().contains(".jpeg")) {
                            Uri uriFromFile = Uri.fromFile(file);
                            fileViewHolder.thumbnail.setImageURI(uriFromFile);
                        }

                        String stringArray0[] = {"Select Option", "View", "Edit", "Delete", "Share", "Rename", "Save "};
                        fileViewHolder.thumbnail.setTag(i);

                        fileViewHolder.itemView.setTag(i);
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, stringArray0);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        ImageView imageView2 = fileViewHolder.menuButton;

                        File file4 = (File) this.files.get(i);

                        imageView2.setTag(i);
                        // The listener keeps the File bound here along with the holder.
                        imageView2.setOnClickListener(new FileMenuClickListener(this, fileViewHolder, file4));

                        fileViewHolder.nameText.setText(((File) this.files.get(i)).getName());
                        // FileOpenClickListener reads this tag as a File, so it must stay a File
                        // and not the index set earlier.
                        fileViewHolder.itemView.setTag(this.files.get(i));
                        fileViewHolder.itemView.setOnClickListener(new FileOpenClickListener(this));
                    }
                } catch (Exception e) {
                    // Any failure while binding, including a null file, leaves the row partly
                    // bound and shows one toast.
                    Toast.makeText(context, "Some thing went wrong", Toast.LENGTH_SHORT).show();
                }

                return;
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored, and the layout follows the adapter's own viewType.
        switch (this.viewType) {
            case 1:
                View inflate = ViewInflater.inflate(viewGroup, 2131558744, viewGroup, false);
                TextViewHolder textHolder = new TextViewHolder(inflate);
                textHolder.textView = inflate.findViewById(2131362842);
                TextView textView = inflate.findViewById(2131362844);
                return textHolder;
            default:
                View view = ViewInflater.inflate(viewGroup, 2131558954, viewGroup, false);
                FileViewHolder fileViewHolder = new FileViewHolder(view);
                fileViewHolder.thumbnail = view.findViewById(2131363072);
                fileViewHolder.nameText = view.findViewById(2131364667);
                fileViewHolder.menuButton = view.findViewById(2131364382);
                fileViewHolder.pdfView = view.findViewById(2131363859);
                fileViewHolder.previewImage = view.findViewById(2131362950);
                fileViewHolder.modifiedText = view.findViewById(2131362502);
                return fileViewHolder;

        }
    }


    /**
     * Returns false when the folder is missing, not a directory, empty or unreadable. Every
     * listed entry is compared by its exact name.
     */
    public boolean isNameAvailable(String newName) {
        // Looks only in a fixed folder under the public DCIM directory, wherever the file being
        // renamed actually sits.
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/SignatureMaker_Pro/");
        ArrayList arrayList = new ArrayList();
        if (!directory.exists() || !directory.isDirectory()) {
            return false;
        }
        File[] listFiles = directory.listFiles();
        if (listFiles == null || listFiles.length <= 0) {
            return false;
        }
        for (File existing : listFiles) {
            if (existing.getName().equals(newName)) {
                // The toast appears only on a name clash, not for the missing, unreadable or empty
                // folder cases.
                Toast.makeText((Context) this.context, 2132017695, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Registers the path in the MediaStore image table as a JPEG, with the current time as date
     * taken, then asks the media scanner to scan it. Any failure is ignored, and the scan result
     * goes only to MediaScanCompletedListener kind 0.
     */
    public void addToGallery(Context context, String path) {
        try {
            ContentValues contentValues = new ContentValues();
            long currentTimeMillis = System.currentTimeMillis();
            contentValues.put("datetaken", Long.valueOf(currentTimeMillis));
            contentValues.put("mime_type", "image/jpeg");
            contentValues.put("_data", path);
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScanCompletedListener(0));
        } catch (Exception e) {
        }
    }

}
