/*
 * Runs one small UI-side action picked by an integer kind: adding a sticker, showing or hiding the
 * soft keyboard, reporting PDF page render failures, checking a typed page number, or passing a
 * Bitmap to a ResultCallback. The branches share nothing but the three fields, and run() casts
 * target and payload to the types each branch expects. A caller that pairs a kind with the wrong
 * object types gets a ClassCastException when the runnable runs. Any kind without a case does
 * nothing.
 */
package app.runner;

import app.pdf.actions.PdfDialogClickListener;
import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;
import app.pdf.view.PageRenderHandler;
import core.PageCallbacks;
import app.pdf.error.PageRenderException;
import app.recycler.adapters.Sticker;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView;
import android.graphics.Bitmap;
import app.ActionHolder;
import app.database.schema.MultiRoleListener;
import app.imaging.ResultCallback;
import app.tasks.TaskRunner;
import adapters.InputListAdapter;
import adapters.InputViewHolder;
import app.dispatch.TaskRunnable;
import app.telemetry.CrashReporter;
import android.os.Handler;
import pdfactions.PageInputWatcher;

/**
 * A single Runnable that branches on kind. The meaning of target and payload depends on kind. The merged library
 * runnables (Guava/CameraX futures and executors, ML Kit cleaner, Play services tasks, DiskLruCache, Volley,
 * CameraView engines, image picker, material ripple) are in DispatchRunnableLibraryCopies. Kind 2 (the keyboard
 * for a row of an InputListAdapter) has no builder in this tree. Kind 29 is the first commit's default branch
 * (the kind TaskRunner 8 posts), named so that the kinds whose branches left as library copies stay no-ops.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Fixed at construction and chooses the branch in run(); a value with no case falls out of the
     * switch and returns with no effect.
     */
    public final int kind;
    /**
     * The only field that is not final, though the code shown only sets it in the constructors.
     */
    public Object payload;
    public final Object target;


    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ((StickerView) this.target).addSticker((Sticker) this.payload);
                return;
            case 2: {
                InputViewHolder holder = (InputViewHolder) this.payload;
                InputListAdapter this2 = (InputListAdapter) this.target;
                holder.input.requestFocus();
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the null check
                // skips showing the keyboard when no manager is returned.
                InputMethodManager imm = (InputMethodManager) this2.context.getSystemService("input_method");
                if (imm != null) {
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    imm.showSoftInput(holder.input, 1);
                    return;
                }
                return;
            }
            case 9: {
                PageRenderHandler pageRenderError = (PageRenderHandler) this.target;
                PageRenderException ex = (PageRenderException) this.payload;
                PageCallbacks callbacks = pageRenderError.pdfView.callbacks;
                int pageIndex = ex.page;
                ex.getCause();
                // With no error listener the failure is logged under the PDFView tag together with
                // its cause, so a failure on page 3 logs "Cannot open page 3" plus the cause's
                // stack trace; with a listener, only a short line is logged and no throwable.
                PDFViewActivity activity6 = (PDFViewActivity) callbacks.errorListener;
                if (activity6 == null) {
                    Log.e("PDFView", "Cannot open page " + pageIndex, ex.getCause());
                } else {
                    Log.e("PDFViewActivity", "Cannot load page " + pageIndex);
                }
                return;
            }
            case 10: {
                PDFView outOfMem = ((PageRenderHandler) this.target).pdfView;
                Exception e9 = (Exception) this.payload;
                // Dereferences pdfView, so a null pdfView throws NullPointerException here before
                // anything is printed.
                outOfMem.getClass();
                e9.printStackTrace();
                PageCallbacks callbacks2 = outOfMem.callbacks;
                e9.getCause();
                PDFViewActivity activity7 = (PDFViewActivity) callbacks2.errorListener;
                if (activity7 != null) {
                    // Always names page 0, whatever page the exception came from.
                    Log.e("PDFViewActivity", "Cannot load page 0");
                }
                return;
            }
            case 11: {
                PDFView outOfMem3 = ((PageRenderHandler) this.target).pdfView;
                OutOfMemoryError e10 = (OutOfMemoryError) this.payload;
                outOfMem3.getClass();
                e10.printStackTrace();
                PDFViewActivity activity = (PDFViewActivity) outOfMem3.callbacks.errorListener;
                if (activity != null) {
                    // Set before the dialog is built, so further out-of-memory reports to the same
                    // activity do not open more dialogs while the flag stays true.
                    if (!activity.errorDialogShown) {
                        activity.errorDialogShown = true;
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(activity.getString(2132018137));
                        builder.setMessage(activity.getString(2132018136));
                        builder.setPositiveButton(activity.getString(2132017339), new PdfDialogClickListener(activity, 4));
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        // -1 is DialogInterface.BUTTON_POSITIVE; the button exists only after
                        // show(), so this call has to come after it.
                        dialog.getButton(-1).setTextColor(activity.getResources().getColor(2131099731));
                    }
                    return;
                }
                return;
            }
            case 4: {
                PDFViewActivity listener = ((PageInputWatcher) this.target).activity;
                CharSequence s = (CharSequence) this.payload;
                // Empty text is ignored, so clearing the field neither rewrites it nor jumps.
                if (s.length() != 0) {
                    String obj = s.toString();
                    int val = -1;
                    try {
                        // If parsing fails, val stays -1 and the text is handled like a negative
                        // number.
                        val = Integer.parseInt(obj);
                    } catch (Exception e5) {
                        CrashReporter.getInstance().recordException(e5);
                    }
                    // For example, with 10 pages: "abc" becomes "0" and jumps to the unchanged
                    // currentPageIndex, "12" becomes "10" and returns without jumping, "0" gives
                    // index max(-1, 0) = 0, and "5" gives index 4.
                    if (val < 0) {
                        listener.pageInput.setText("0");
                    } else if (val > listener.pdfView.getPageCount()) {
                        listener.pageInput.setText(String.valueOf(listener.pdfView.getPageCount()));
                        listener.pageInput.setSelection(listener.pageInput.getText().length());
                        return;
                    } else {
                        listener.currentPageIndex = Math.max(val - 1, 0);
                    }
                    // pageJumped is set before the jump, and this runnable is then handed to a
                    // kind-7 TaskRunnable that runs 500 ms later.
                    listener.pageJumped = true;
                    listener.pdfView.jumpTo(listener.currentPageIndex, true);
                    new Handler().postDelayed(new TaskRunnable(this, 7), 500L);
                    return;
                }
                return;
            }
            case 26: {
                ((InputMethodManager) this.payload).hideSoftInputFromWindow(((View) this.target).getWindowToken(), 0);
                return;
            }
            case 28: {
                // Kinds 28 and 29 differ only in how TaskRunner.state is cast, MultiRoleListener
                // here and ActionHolder below; both hand the Bitmap payload to the ResultCallback
                // in its target.
                MultiRoleListener dialog2 = (MultiRoleListener) ((TaskRunner) this.target).state;
                ((ResultCallback) dialog2.target).onResult((Bitmap) this.payload);
                return;
            }
            case 29: {
                TaskRunner taskRunner2 = (TaskRunner) this.target;
                ((ResultCallback) ((ActionHolder) taskRunner2.state).target).onResult((Bitmap) this.payload);
                return;
            }
        }
    }

    /**
     * Takes payload before target.
     */
    public DispatchRunnable(int kind2, Object payload2, Object target2) {
        this.kind = kind2;
        this.payload = payload2;
        this.target = target2;
    }

    /**
     * Takes target before payload and ignores the boolean; otherwise it sets the same fields as
     * the other constructor.
     */
    public DispatchRunnable(int kind2, Object target2, Object payload2, boolean z) {
        this.kind = kind2;
        this.target = target2;
        this.payload = payload2;
    }

}
