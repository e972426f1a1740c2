/*
 * Click actions for one page in the page slider, each instance fixed to an action code and a page.
 * Code 0 sends the filtered image to the text screen. Codes 1 and 3 reopen the scanner or the
 * rotate-and-crop screen in edit mode for this page. Code 2 deletes the page's image files and
 * starts a load coroutine, and code 4 shares the filtered image as a PDF. Any other code opens a
 * bottom sheet whose eight rows each get a PageMenuClickListener for the same page.
 */
package app.scanner.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.data.repo.Page;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.PageSliderActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.RotateAndCropActivity;

import java.io.File;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Click actions for a page shown in PageSliderActivity, selected by {@code action}. */
public final class ScannedPageActionListener implements View.OnClickListener {
    public final int action;
    public final PageSliderActivity activity;
    public final Page page;

    public ScannedPageActionListener(PageSliderActivity activity, Page page, int action) {
        this.action = action;
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        int which = this.action;
        Page page = this.page;
        PageSliderActivity activity = this.activity;
        switch (which) {
            case 0: {
                // The filtered image is loaded as a Bitmap with disk caching off, and
                // TextProcessorLaunchTarget receives it asynchronously once it is ready.
                RequestBuilder request = (RequestBuilder) Glide.with(v).asBitmap().load(page.filteredImageUri)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                request.into(new TextProcessorLaunchTarget(activity));
            }
            return;
            case 1: {
                Intent intent = new Intent(activity, DocumentScanActivity.class);
                intent.putExtra("key_document_id", page.documentId);
                intent.putExtra("key_page_id", page.pageId);
                // The document and page ids, the "batch" value and edit_document tell the scanner
                // which page it reopens; finish() then removes the slider rather than leaving it
                // below the scanner.
                intent.putExtra("batch", "batch");
                intent.putExtra("edit_document", true);
                activity.startActivity(intent);
                activity.finish();
            }
            return;
            case 2: {
                // The original, cropped and filtered files are removed if present, with each uri
                // field used as a plain file path.
                File originalFile = new File(page.originalImageUri);
                if (originalFile.exists()) {
                    originalFile.delete();
                }
                File croppedFile = new File(page.croppedImageUri);
                if (croppedFile.exists()) {
                    croppedFile.delete();
                }
                File filteredFile = new File(page.filteredImageUri);
                if (filteredFile.exists()) {
                    filteredFile.delete();
                }
                // The coroutine starts on the main dispatcher only after all three deletions have
                // run, and it receives this page.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> PageSliderLoadCoroutineKt.pageSliderLoadCoroutine(activity, page, continuation));
            }
            return;
            case 3: {
                Intent intent = new Intent(activity, RotateAndCropActivity.class);
                intent.putExtra("key_document_id", page.documentId);
                intent.putExtra("key_page_id", page.pageId);
                // Unlike action 1, no "batch" extra is set for the crop screen.
                intent.putExtra("edit_document", true);
                activity.startActivity(intent);
                activity.finish();
            }
            return;
            case 4: {
                (new PdfExporter(activity)).shareAsPdf(new File(page.filteredImageUri));
            }
            return;
            default: {
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                dialog.setContentView(2131558554);
                View view = dialog.findViewById(2131362422);
                // Every menu row is required: if the layout lacks one, requireNonNull throws
                // NullPointerException before any listener is set or the sheet is shown.
                Objects.requireNonNull(view);
                LinearLayout deleteMenu = (LinearLayout) view;
                view = dialog.findViewById(2131362421);
                Objects.requireNonNull(view);
                LinearLayout saveAsMenu = (LinearLayout) view;
                view = dialog.findViewById(2131362416);
                Objects.requireNonNull(view);
                LinearLayout pdfShareMenu = (LinearLayout) view;
                view = dialog.findViewById(2131362417);
                Objects.requireNonNull(view);
                LinearLayout docShareMenu = (LinearLayout) view;
                view = dialog.findViewById(2131362429);
                Objects.requireNonNull(view);
                LinearLayout paintMenu = (LinearLayout) view;
                view = dialog.findViewById(2131362430);
                Objects.requireNonNull(view);
                LinearLayout resizeMenu = (LinearLayout) view;
                view = dialog.findViewById(2131362428);
                Objects.requireNonNull(view);
                LinearLayout changeSizeMenu = (LinearLayout) view;
                view = dialog.findViewById(2131362412);
                Objects.requireNonNull(view);
                LinearLayout rotateMenu = (LinearLayout) view;
                // PageMenuClickListener codes do not follow row order: delete is 5, save-as 6, PDF
                // share 7, doc share 0, paint 1, resize 2, change size 3 and rotate 4.
                deleteMenu.setOnClickListener(new PageMenuClickListener(dialog, activity, page, 5));
                saveAsMenu.setOnClickListener(new PageMenuClickListener(dialog, activity, page, 6));
                pdfShareMenu.setOnClickListener(new PageMenuClickListener(dialog, activity, page, 7));
                docShareMenu.setOnClickListener(new PageMenuClickListener(dialog, activity, page, 0));
                paintMenu.setOnClickListener(new PageMenuClickListener(dialog, activity, page, 1));
                resizeMenu.setOnClickListener(new PageMenuClickListener(dialog, activity, page, 2));
                changeSizeMenu.setOnClickListener(new PageMenuClickListener(dialog, activity, page, 3));
                rotateMenu.setOnClickListener(new PageMenuClickListener(dialog, activity, page, 4));
                dialog.show();
            }
        }
    }

    /**
     * Shortcut for action 0, the text-screen action, taking its arguments in the other order.
     */
    public ScannedPageActionListener(Page page, PageSliderActivity activity) {
        this.action = 0;
        this.page = page;
        this.activity = activity;
    }
}
