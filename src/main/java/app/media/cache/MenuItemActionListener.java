/*
 * Handles popup menu clicks for two kinds of rows, chosen by the actionType given at construction.
 * Mode 0 treats the target as a FileAdapter and the data as a File, and hands the file plus the
 * clicked item id to the adapter's fileActions callback. Any other mode treats them as a
 * BatchPageAdapter and a Page and acts on the page's files directly: deleting them, opening
 * editors or viewers, sharing, showing a details dialog, or starting the scan and crop screens
 * with the page's ids.
 */
package app.media.cache;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.data.repo.Page;
import app.listeners.DialogButtonListener;
import app.scanner.ui.PdfExporter;
import app.ui.BatchPageAdapter;
import app.ui.DeletePageTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.RotateAndCropActivity;
import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class MenuItemActionListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * A File in mode 0 and a Page otherwise; the casts in onMenuItemClick depend on actionType
     * matching the kinds of target and data.
     */
    public final Object data;
    public final int actionType;
    public final RecyclerView.Adapter target;

    public MenuItemActionListener(RecyclerView.Adapter target, Object data, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.data = data;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {

        int actionType = this.actionType;
        Object data = this.data;
        RecyclerView.Adapter target = this.target;

        switch (actionType) {
            case 0 -> {
                FileAdapter fileAdapter = ((FileAdapter) target);
                File file = (File) data;
                // Mode 0 does no work itself; the callback decides what each menu id means.
                fileAdapter.fileActions.invoke(file, menuItem.getItemId());
            }

            default -> {
                BatchPageAdapter batchPageAdapter = ((BatchPageAdapter) target);
                Page page = (Page) data;
                int pageId = page.pageId;
                int documentId = page.documentId;
                // Every action below except delete and the two editor screens works on this
                // filtered image path.
                String imageUrl = page.filteredImageUri;
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");

                switch (menuItem.getItemId()) {
                    // Deletes the original, cropped and filtered images, skipping any that are
                    // already gone, then updates the list.
                    case R.id.menu_delete:
                        Intrinsics.checkNotNullParameter(batchPageAdapter.activity, "context");
                        String originalPath = page.originalImageUri;
                        Intrinsics.checkNotNullParameter(originalPath, "filePath");

                        File file = new File(originalPath);
                        if (file.exists()) {
                            file.delete();
                        }
                        String croppedPath = page.croppedImageUri;
                        Intrinsics.checkNotNullParameter(croppedPath, "filePath");

                        File file2 = new File(croppedPath);
                        if (file2.exists()) {
                            file2.delete();
                        }
                        Intrinsics.checkNotNullParameter(imageUrl, "filePath");

                        File file3 = new File(imageUrl);
                        if (file3.exists()) {
                            file3.delete();
                        }

                        // The row index is taken here, before the launched DeletePageTask runs;
                        // indexOf gives -1 if the page is not in items.
                        batchPageAdapter.notifyItemRemoved(batchPageAdapter.items.indexOf(page));

                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> new DeletePageTask(batchPageAdapter, page, null).run(continuation));
                        break;
                    case R.id.menu_editImage:
                        Context context = batchPageAdapter.activity;
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(imageUrl, "imagePath");

                        File file1 = new File(imageUrl);
                        // If the filtered image is missing, nothing happens.
                        if (file1.exists()) {
                            Intent intent = new Intent("android.intent.action.EDIT");
                            // FileProvider turns the app-private file into a content URI, and the
                            // read and write grants let the chosen editor open and save it.
                            Uri uri = FileProvider.getUriForFile(context, "com.ixnetro.signaturemakerpro.provider", file1);
                            intent.setDataAndType(uri, "image/*");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            context.startActivity(Intent.createChooser(intent, "Edit Image"));
                        }
                        break;
                    case R.id.menu_viewImageDetails:
                        Context context2 = batchPageAdapter.activity;
                        Intrinsics.checkNotNullParameter(context2, "context");
                        Intrinsics.checkNotNullParameter(imageUrl, "imagePath");

                        View dialogView = LayoutInflater.from(context2).inflate(2131558622, null);
                        ImageView imageView = dialogView.findViewById(R.id.imageViewPreview);
                        TextView textView = dialogView.findViewById(R.id.textViewPath);
                        TextView textView2 = dialogView.findViewById(R.id.textViewResolution);
                        TextView textView3 = dialogView.findViewById(R.id.textViewLastModified);
                        TextView textView4 = dialogView.findViewById(R.id.textViewSize);

                        File file4 = new File(imageUrl);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // With inJustDecodeBounds set, only the header is read to fill outWidth
                        // and outHeight, with no pixels allocated; if the file cannot be decoded
                        // both are -1, which shows "-1 x -1".
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file4.getAbsolutePath(), options);
                        String str = options.outWidth + " x " + options.outHeight;

                        long lastModified = file4.lastModified();
                        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                .format(new Date(lastModified));

                        // Integer division truncates to whole kilobytes: 1500 bytes shows "1 KB",
                        // and anything under 1024 bytes shows "0 KB".
                        long length = file4.length() / 1024;
                        String str2 = length + " KB";

                        // This second decode loads the full bitmap for the preview.
                        imageView.setImageBitmap(BitmapFactory.decodeFile(file4.getAbsolutePath()));
                        textView.setText("File Path: " + file4.getAbsolutePath());
                        textView2.setText("Image Resolution: " + str);
                        textView3.setText("Last Modified: " + format);
                        textView4.setText("File Size: " + str2);
                        new AlertDialog.Builder(context2)
                                .setView(dialogView).setTitle("Image Details")
                                .setPositiveButton("OK", new DialogButtonListener(3)).create().show();
                        break;
                    case R.id.menu_shareImage:
                        Context context3 = batchPageAdapter.activity;
                        Intrinsics.checkNotNullParameter(context3, "context");
                        Intrinsics.checkNotNullParameter(imageUrl, "imagePath");

                        // Sends the filtered image as an attachment with a preset subject and
                        // body, through a chooser.
                        Intent intent2 = new Intent("android.intent.action.SEND");
                        intent2.setType("image/*");
                        Uri uri2 = FileProvider.getUriForFile(context3, "com.ixnetro.signaturemakerpro.provider", new File(imageUrl));
                        Intrinsics.checkNotNull(uri2);
                        intent2.putExtra("android.intent.extra.STREAM", uri2);
                        intent2.putExtra("android.intent.extra.SUBJECT", "Image Shared via Email");
                        intent2.putExtra("android.intent.extra.TEXT", "Check out this image!");
                        context3.startActivity(Intent.createChooser(intent2, "Share Image via Email"));
                        break;
                    case R.id.menu_sharePdf:
                        Context context4 = batchPageAdapter.activity;
                        Intrinsics.checkNotNullParameter(context4, "context");
                        Uri uri4 = FileProvider.getUriForFile(context4, "com.ixnetro.signaturemakerpro.provider", new File(imageUrl));
                        Intrinsics.checkNotNull(uri4);
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("image/*");
                        shareIntent.putExtra("android.intent.extra.STREAM", uri4);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context4.startActivity(Intent.createChooser(shareIntent, "Share File"));
                        break;
                    case R.id.menu_editPage:
                        // Reopens the page in DocumentScanActivity for editing, identified by its
                        // document and page ids, with the "batch" extra set.
                        Intent intent4 = new Intent(batchPageAdapter.activity, DocumentScanActivity.class);
                        intent4.putExtra("key_document_id", documentId);
                        intent4.putExtra("key_page_id", pageId);
                        intent4.putExtra("batch", "batch");
                        intent4.putExtra("edit_document", true);
                        batchPageAdapter.activity.startActivity(intent4);
                        break;
                    case R.id.menu_changeFilter:
                        // Opens RotateAndCropActivity for the same page; unlike the edit-page
                        // case, it sends no "batch" extra.
                        Intent intent3 = new Intent(batchPageAdapter.activity, RotateAndCropActivity.class);
                        intent3.putExtra("key_document_id", documentId);
                        intent3.putExtra("key_page_id", pageId);
                        intent3.putExtra("edit_document", true);
                        batchPageAdapter.activity.startActivity(intent3);
                        break;
                    case R.id.menu_Compress:
                        // Hands the filtered image to PdfExporter.shareAsPdf, using the batch
                        // activity as context.
                        new PdfExporter(batchPageAdapter.activity).shareAsPdf(new File(imageUrl));
                        break;
                    case R.id.menu_ImageView:
                        Context context5 = batchPageAdapter.activity;
                        Intrinsics.checkNotNullParameter(context5, "context");

                        Uri uri5 = FileProvider.getUriForFile(context5, "com.ixnetro.signaturemakerpro.provider", new File(imageUrl));
                        // Opens the image directly in a viewer app, without a chooser, with read
                        // access granted.
                        Intent intent5 = new Intent("android.intent.action.VIEW");
                        intent5.setDataAndType(uri5, "image/*");
                        intent5.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context5.startActivity(intent5);
                        break;
                }
            }
        }
        // The click is reported as handled for every item, including ids that match no case above.
        return true;
    }
}
