/*
 * Handles a choice from a page's popup menu. The listener is built with the adapter that owns the
 * page list, the fixed position of one page and the view the menu belongs to. On each click,
 * onMenuItemClick looks up that page and dispatches on the menu item id. Depending on the item, it
 * removes the page's image files and hands the rest of the removal to a background task, reopens
 * the page in an edit screen and finishes the hosting activity, or shares the filtered image as an
 * image or as a PDF through a chooser.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;

import app.data.repo.Page;
import app.scanner.ui.PdfExporter;
import app.signature.ui.MultiTypeAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.RotateAndCropActivity;

import java.io.File;
import java.util.List;

public final class PageMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Adapter position captured when the menu was built and never refreshed. After inserts or
     * removals it can name a different page, or lie past the end of the list, where List.get
     * throws.
     */
    public final int position;
    /**
     * Supplies the Context for intents, the FileProvider lookup and the chooser, and is handed to
     * the delete task.
     */
    public final View anchorView;
    /**
     * Its items field must hold the hosting Activity and its source field a List of Page objects,
     * because both are cast on every click.
     */
    public final MultiTypeAdapter owner;

    public PageMenuClickListener(MultiTypeAdapter multiTypeAdapter, int i,
                                 View view) {
        this.owner = multiTypeAdapter;
        this.position = i;
        this.anchorView = view;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // owner.items is cast to the Activity that is finished after an edit starts.
        Activity activity = (Activity) this.owner.items;
        // The page is read at click time using the position fixed when this listener was built.
        Page page = (Page) ((List) this.owner.source).get(this.position);

        // Extra keys shared by the two edit cases, which both set edit_document to true.
        String editDocumentKey = "edit_document";
        String batchKey = "batch";
        switch (menuItem.getItemId()) {
            // Removal: the original, cropped and filtered renditions of the page are deleted on
            // the calling thread before any background work begins.
            case 2131361921:
                Context context = this.anchorView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                Intrinsics.checkNotNullParameter(page.originalImageUri, "filePath");
                File file = new File(page.originalImageUri);
                // Each of the three image files is deleted only if present, so missing files are
                // skipped.
                if (file.exists()) {
                    file.delete();
                }
                Context context2 = this.anchorView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                Intrinsics.checkNotNullParameter(page.croppedImageUri, "filePath");
                File file2 = new File(page.croppedImageUri);
                if (file2.exists()) {
                    file2.delete();
                }
                Context context3 = this.anchorView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                Intrinsics.checkNotNullParameter(page.filteredImageUri, "filePath");
                File file3 = new File(page.filteredImageUri);
                if (file3.exists()) {
                    file3.delete();
                }
                // The coroutine runs on the IO dispatcher in a new scope that is not tied to the
                // activity. The click returns at once without waiting for the task to finish.
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // DeletePageTask starts only after all three files are gone.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new DeletePageTask(this.anchorView, page, null).run(continuation));
                // Returning true marks the item as handled.
                return true;
            // Rotate and crop edit: the document and page ids tell the edit screen which page to
            // load.
            case 2131361924:
                Intent intent = new Intent(this.anchorView.getContext(),
                        RotateAndCropActivity.class);
                intent.putExtra("key_document_id", page.documentId);
                intent.putExtra("key_page_id", page.pageId);
                // The edit flag opens the page in edit mode instead of as a new document.
                intent.putExtra(editDocumentKey, true);
                // Started from the anchor view's context, whereas the scan case below starts from
                // the activity itself.
                this.anchorView.getContext().startActivity(intent);
                // The current activity finishes after launching, so returning does not show the
                // old page list.
                activity.finish();
                return true;
            // Shares the filtered image with a subject and body text, through a chooser titled for
            // email.
            case 2131361925:
                Context context4 = this.anchorView.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                Intrinsics.checkNotNullParameter(page.filteredImageUri, "imagePath");
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/*");
                // The authority must match the FileProvider declared in the manifest, or the call
                // throws.
                Uri imageUri = FileProvider.getUriForFile(context4,
                        "com.ixnetro.signaturemakerpro.provider",
                        new File(page.filteredImageUri));
                Intrinsics.checkNotNull(imageUri);
                intent2.putExtra("android.intent.extra.STREAM", imageUri);
                intent2.putExtra("android.intent.extra.SUBJECT",
                        "Image Shared via Email");
                intent2.putExtra("android.intent.extra.TEXT",
                        "Check out this image!");
                context4.startActivity(
                        Intent.createChooser(intent2, "Share Image via Email"));
                return true;
            // Re-scan edit: opens the scan screen for the same document and page, marked as batch
            // and edit mode, then finishes the current activity as the crop case does.
            case 2131361940:
                Intent intent3 = new Intent(activity, DocumentScanActivity.class);
                intent3.putExtra("key_document_id", page.documentId);
                intent3.putExtra("key_page_id", page.pageId);
                // The "batch" extra carries its own key as the value.
                intent3.putExtra(batchKey, batchKey);
                intent3.putExtra(editDocumentKey, true);
                activity.startActivity(intent3);
                activity.finish();
                return true;
            // Plain share of the filtered image as a content URI wrapped in a chooser.
            case 2131361946:
                Context context5 = this.anchorView.getContext();
                Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
                String filePath = page.filteredImageUri;
                // Uses the same provider authority as the email share, so both strings must change
                // together.
                Uri fileUri = FileProvider.getUriForFile(context5,
                        "com.ixnetro.signaturemakerpro.provider",
                        new File(filePath));
                Intrinsics.checkNotNull(fileUri);
                Intent intent4 = new Intent("android.intent.action.SEND");
                intent4.setType("image/*");
                intent4.putExtra("android.intent.extra.STREAM", fileUri);
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app read the
                // content URI.
                intent4.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context5.startActivity(
                        Intent.createChooser(intent4, "Share File"));
                return true;
            // PDF share: only the filtered image file is passed to PdfExporter, with the anchor
            // view's context.
            case 2131361947:
                Context context6 = this.anchorView.getContext();
                Intrinsics.checkNotNullExpressionValue(context6, "getContext(...)");
                new PdfExporter(context6).shareAsPdf(
                        new File(page.filteredImageUri));
                return true;
            // Returning false leaves unknown menu items unhandled.
            default:
                return false;
        }
    }
}
