/*
 * Routes one dialog button press to an action chosen by an integer code fixed at construction. The
 * target object, which may be an activity, fragment, dialog, task holder or weak task reference,
 * is cast to the type that code expects. The codes cover dismissing the page-select dialog,
 * deleting page files and leaving the polygon screen, closing the picture screen with a result,
 * cancelling the dialog, choosing an editor, opening a PDF through the system document picker, and
 * cancelling a background task. A code paired with the wrong target type fails with
 * ClassCastException when onClick runs, not at construction.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import app.data.SharedDelegate;
import app.gallery.DocumentListFragment;
import app.gallery.DocumentPickerFragment;
import app.gallery.FileListFragment;
import app.imaging.ImageFileUtils;
import app.scanner.ScanPage;
import app.media.cache.BackgroundTask;
import app.tasks.TaskHolder;
import kotlin.jvm.internal.Intrinsics;

import com.ixnetro.signaturemakerpros.Activities.ViewActivity;
import com.ixnetro.signaturemakerpros.Activities.ViewActivity1;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.Newwatermark.ImageWatermarkActivity;
import com.ixnetro.signaturemakerpros.Activities.WaterMark_Activities.PdfWater.PdfWatermarkActivity1;
import com.ixnetro.signaturemakerpros.Activities.documentscanner.PolygonViewScreen;
import com.ixnetro.signaturemakerpros.Activities.documentscanner.TakePicturesActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import android.app.Activity;

/**
 * Generic click listener for various dialog buttons across multiple activities/fragments.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. Codes 0–3 and 5–10 have their own cases, and every other
     * value, 4 included, falls to the TaskHolder default.
     */
    public final int action;
    /**
     * Typed as Object and cast per action. For action 10 it holds a WeakReference to the task, not
     * the task itself.
     */
    public final Object target;

    public DialogActionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }


    /**
     * Wrapping the task in a WeakReference keeps this listener from holding it reachable. If the
     * task has already been collected when the button is pressed, nothing is cancelled.
     */
    public DialogActionListener(BackgroundTask task) {
        this.action = 10;
        this.target = new WeakReference<>(task);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        Object target = this.target;

        switch (action) {
            case 0:
                // PdfPageSelectDialog - cancel
                ((PdfPageSelectDialog) target).dismiss();
                break;

            case 1:
                // PolygonViewScreen - delete page files and leave
                ExecutorService executorService = ImageFileUtils.singleExecutor;
                PolygonViewScreen polygonViewScreen = (PolygonViewScreen) target;
                ArrayList<ScanPage> pages = polygonViewScreen.adapter.pages;
                if (pages.size() > 0) {
                    for (ScanPage page : pages) {
                        // Pages marked manualCrop keep their source file and all others are
                        // deleted. An exception on one page is printed and the loop moves on to
                        // the next page.
                        if (!page.manualCrop) {
                            try {
                                page.sourceFile.delete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // In edit mode, TakePicturesActivity is opened again with the projectUuid, the
                // editMode flag and the incoming data URI copied across, and this screen stays
                // open waiting for request code 9090. Otherwise it finishes with RESULT_OK and
                // closeActivity set to true.
                if (polygonViewScreen.getIntent().getExtras() != null && polygonViewScreen.getIntent().getExtras().getBoolean("editMode")) {
                    Intent intent = new Intent(polygonViewScreen, TakePicturesActivity.class);
                    intent.putExtra("projectUuid", polygonViewScreen.getIntent().getExtras().getString("projectUuid"));
                    intent.putExtra("editMode", true);
                    intent.setData(polygonViewScreen.getIntent().getData());
                    polygonViewScreen.startActivityForResult(intent, 9090);
                } else {
                    Intent intent2 = new Intent();
                    intent2.putExtra("closeActivity", true);
                    polygonViewScreen.setResult(Activity.RESULT_OK, intent2);
                    polygonViewScreen.finish();
                }
                break;

            case 2:
                // TakePicturesActivity - close with result
                Intrinsics.checkNotNullParameter(dialog, "dialogInterface");
                Intent intent3 = new Intent();
                intent3.putExtra("closeActivity", true);
                TakePicturesActivity takePicturesActivity = (TakePicturesActivity) target;
                takePicturesActivity.setResult(Activity.RESULT_OK, intent3);
                takePicturesActivity.finish();
                break;

            case 3:
                // Cancel
                SharedDelegate sharedDelegate = (SharedDelegate) target;
                if (sharedDelegate != null) {
                    sharedDelegate.getClass();
                }
                // cancel is used rather than dismiss, so any OnCancelListener set on the dialog
                // also runs.
                dialog.cancel();
                break;

            case 5:
                // Open the chosen editor
                FileListFragment fileListFragment = (FileListFragment) target;
                // which is the index of the tapped list item. Indices outside 0–2 start nothing.
                if (which == 0) {
                    // Image watermark activity
                    fileListFragment.startActivity(new Intent(fileListFragment.context, ImageWatermarkActivity.class));
                } else if (which == 1) {
                    // PDF watermark activity
                    fileListFragment.startActivity(new Intent(fileListFragment.context, PdfWatermarkActivity1.class));
                } else if (which == 2) {
                    // PDF viewer activity
                    fileListFragment.startActivity(new Intent(fileListFragment.context, PDFViewActivity.class));
                }
                break;

            case 6:
                // Document browser dialog
                DocumentPickerFragment documentPickerFragment = (DocumentPickerFragment) target;
                documentPickerFragment.getClass();
                // Cases 6–9 share this flow. The system picker is asked for one openable document
                // of type application/pdf, and the choice is returned to the host's
                // onActivityResult under request code 144.
                try {
                    Intent intent4 = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent4.addCategory("android.intent.category.OPENABLE");
                    intent4.setType("application/pdf");
                    documentPickerFragment.startActivityForResult(intent4, 144);
                } catch (Exception e) {
                    // startActivityForResult throws ActivityNotFoundException when no app handles
                    // OPEN_DOCUMENT. The toast is shown in place of that crash.
                    Toast.makeText(documentPickerFragment.getActivity(), "Application not found to handle", Toast.LENGTH_SHORT).show();
                }
                // The dialog is cancelled whether or not the picker started.
                dialog.cancel();
                break;

            case 7:
                // DocumentListFragment - same as case 6
                DocumentListFragment documentListFragment = (DocumentListFragment) target;
                documentListFragment.getClass();
                try {
                    Intent intent5 = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent5.addCategory("android.intent.category.OPENABLE");
                    intent5.setType("application/pdf");
                    documentListFragment.startActivityForResult(intent5, 144);
                } catch (Exception e) {
                    Toast.makeText(documentListFragment.getActivity(), "Application not found to handle", Toast.LENGTH_SHORT).show();
                }
                dialog.cancel();
                break;

            case 8:
                // ViewActivity - browse PDF
                ViewActivity viewActivity = (ViewActivity) target;
                viewActivity.getClass();
                try {
                    Intent intent6 = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent6.addCategory("android.intent.category.OPENABLE");
                    intent6.setType("application/pdf");
                    viewActivity.startActivityForResult(intent6, 144);
                } catch (Exception e) {
                    Toast.makeText(viewActivity, viewActivity.getString(2132017265), Toast.LENGTH_SHORT).show();
                }
                dialog.cancel();
                break;

            case 9:
                // ViewActivity1 - browse PDF
                ViewActivity1 viewActivity1 = (ViewActivity1) target;
                viewActivity1.getClass();
                try {
                    Intent intent7 = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent7.addCategory("android.intent.category.OPENABLE");
                    intent7.setType("application/pdf");
                    viewActivity1.startActivityForResult(intent7, 144);
                } catch (Exception e) {
                    Toast.makeText(viewActivity1, "Application not found to handle", Toast.LENGTH_SHORT).show();
                }
                dialog.cancel();
                break;

            case 10:
                // Cancel the referenced task
                Reference reference = (WeakReference) target;
                // get returns null once the task has been garbage collected, which is why the null
                // check follows.
                BackgroundTask heldTask = (BackgroundTask) reference.get();
                if (heldTask != null) {
                    heldTask.cancel(true);
                }
                break;

            // Handles action 4 and every code above 10 or below 0. The target must be a TaskHolder
            // with a non-null task; otherwise onClick throws ClassCastException or
            // NullPointerException.
            default:
                // Cancel the holder's task
                ((TaskHolder) target).task.cancel(true);
        }
    }
}
