/*
 * Handles the actions of a page's bottom-sheet menu in the page slider, with the mode chosen at
 * construction selecting the action. Every branch first dismisses the sheet. Most branches then
 * hand the page's filtered image to another app through a FileProvider URI, for editing, sharing,
 * sharing as a PDF, email or viewing. Other branches delete the page's three image files, or
 * reopen the page for editing in DocumentScanActivity or RotateAndCropActivity and finish the
 * slider. The page's image fields are used as file paths throughout.
 */
package app.scanner.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.PageSliderActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.RotateAndCropActivity;

import app.data.repo.Page;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

public final class PageMenuClickListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public final PageSliderActivity activity;

    public final Page page;

    /**
     * Mode values: 0 edit, 1 send, 2 send as PDF, 3 email, 4 delete, 5 reopen in the scanner, 6
     * view. Any other value opens rotate and crop.
     */
    public final int mode;

    public PageMenuClickListener(BottomSheetDialog dialog, PageSliderActivity activity, Page page, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {

        switch (this.mode) {
            case 0:

                AppCompatDialog dialog = this.dialog;
                dialog.dismiss();
                Context context2 = this.activity;
                Intrinsics.checkNotNullParameter(context2, "context");
                String path7 = this.page.filteredImageUri;
                Intrinsics.checkNotNullParameter(path7, "imagePath");
                java.io.File file6 = new File(path7);
                // This branch checks that the file exists; when it does not, no edit chooser
                // appears.
                if (file6.exists()) {
                    // getUriForFile throws IllegalArgumentException for a file outside the paths
                    // the provider is set up to share. The read-grant flag lets the chosen app
                    // open the content URI.
                    Uri uri6 = FileProvider.getUriForFile(context2, "com.example.docscan.provider", file6);
                    Intent intent6 = new Intent("android.intent.action.EDIT");
                    intent6.setDataAndType(uri6, "image/*");
                    intent6.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context2.startActivity(Intent.createChooser(intent6, "Edit Image"));
                }
                return;

            case 1:
                AppCompatDialog dialog2 = this.dialog;
                dialog2.dismiss();
                Context context3 = this.activity;
                Intrinsics.checkNotNullParameter(context3, "context");
                Page page = this.page;
                // Sends the filtered image file through the system share chooser and grants read
                // access to whichever app is picked.
                Uri uri7 = FileProvider.getUriForFile(context3, "com.example.docscan.provider", new File(page.filteredImageUri));
                Intrinsics.checkNotNull(uri7);
                Intent intent7 = new Intent("android.intent.action.SEND");
                intent7.setType("application/pdf");
                intent7.putExtra("android.intent.extra.STREAM", uri7);
                intent7.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context3.startActivity(Intent.createChooser(intent7, "Share File"));
                return;

            case 2:
                AppCompatDialog dialog3 = this.dialog;
                dialog3.dismiss();
                // PdfExporter wraps this single image in a one-page PDF in the cache directory and
                // opens its own share chooser.
                new PdfExporter(this.activity).shareAsPdf(new File(this.page.filteredImageUri));
                return;

            case 3:
                AppCompatDialog dialog5 = this.dialog;
                dialog5.dismiss();
                Context context6 = this.activity;
                Intrinsics.checkNotNullParameter(context6, "context");
                String imagePath = this.page.filteredImageUri;
                Intrinsics.checkNotNullParameter(imagePath, "imagePath");
                // The subject and body text are filled in for mail apps; other receivers may
                // ignore them.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                Uri uri = FileProvider.getUriForFile(context6, "com.example.docscan.provider", new File(imagePath));
                Intrinsics.checkNotNull(uri);
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.putExtra("android.intent.extra.SUBJECT", "Image Shared via Email");
                intent.putExtra("android.intent.extra.TEXT", "Check out this image!");
                context6.startActivity(Intent.createChooser(intent, "Share Image via Email"));
                return;

            case 4:
                AppCompatDialog dialog6 = this.dialog;
                dialog6.dismiss();

                String filePath = this.page.originalImageUri;
                Intrinsics.checkNotNullParameter(filePath, "filePath");
                // Each of the original, cropped and filtered files is deleted only if it is
                // present, so a page that lacks some of them still completes. The result of delete
                // is not checked.
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }

                String filePath2 = this.page.croppedImageUri;
                Intrinsics.checkNotNullParameter(filePath2, "filePath");
                File file2 = new File(filePath2);
                if (file2.exists()) {
                    file2.delete();
                }

                String filePath3 = this.page.filteredImageUri;
                Intrinsics.checkNotNullParameter(filePath3, "filePath");
                File file3 = new File(filePath3);
                if (file3.exists()) {
                    file3.delete();
                }
                // Once the deletions, which run synchronously on the click thread, are done, the
                // page and activity are handed to pageSliderPreloadCoroutine on an IO-dispatched
                // scope.
                BuildersKt.launch(
                        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> PageSliderPreloadCoroutineKt.pageSliderPreloadCoroutine(this.activity, this.page, continuation)
                );


                return;

            case 5:
                AppCompatDialog dialog7 = this.dialog;
                dialog7.dismiss();
                // Reopens the scanner on this document and page in edit mode with the batch extra.
                // It then finishes the slider so that Back does not return to it.
                this.activity.startActivity(new Intent(this.activity, DocumentScanActivity.class).putExtra("key_document_id", this.page.documentId).putExtra("key_page_id", this.page.pageId).putExtra("batch", "batch").putExtra("edit_document", true));
                this.activity.finish();
                return;

            case 6:
                AppCompatDialog dialog8 = this.dialog;
                dialog8.dismiss();
                Context context10 = this.activity;
                Intrinsics.checkNotNullParameter(context10, "context");
                Page page10 = this.page;
                Uri uri10 = FileProvider.getUriForFile(context10, "com.example.docscan.provider", new File(page10.filteredImageUri));
                // Opens the image in a viewer directly, with no chooser. startActivity throws
                // ActivityNotFoundException if no app can view images.
                Intent intent10 = new Intent("android.intent.action.VIEW");
                intent10.setDataAndType(uri10, "image/*");
                intent10.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context10.startActivity(intent10);
                return;


            default:

                AppCompatDialog dialog9 = this.dialog;
                dialog9.dismiss();
                // Same hand-off as mode 5, but to RotateAndCropActivity and without the batch
                // extra.
                this.activity.startActivity(new Intent(this.activity, RotateAndCropActivity.class).putExtra("key_document_id", this.page.documentId).putExtra("key_page_id", this.page.pageId).putExtra("edit_document", true));
                this.activity.finish();
                return;

        }
    }
}
