package app.runner;

import android.view.inputmethod.InputMethodManager;
import app.tasks.TaskRunner;
import app.dispatch.TaskRunnable;
import app.recycler.adapters.TextSticker;
import pdfactions.PageInputWatcher;
import android.graphics.Bitmap;
import android.os.Handler;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView;
import app.ActionHolder;
import app.telemetry.CrashReporter;
import app.database.schema.ColorPickerDialog;
import bitmaps.BitmapCallback;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import adapters.InputListAdapter;
import adapters.InputViewHolder;

/**
 * Left out of the build: kind 2 of the merged DispatchRunnable (show the keyboard on an input row of an
 * adapters.InputListAdapter, a list that is not in this tree and that nothing creates). Moved verbatim.
 * Also kind 4 (the viewer's typed page number through pdfactions.PageInputWatcher, a class not in the tree;
 * PDFViewActivity has no pageInput, currentPage or pageJumped; nothing builds the kind). Kinds 28 and 29 (the
 * default here: a filtered bitmap handed to the ResultCallback held by TaskRunner kinds 7/8) went back to
 * DispatchRunnable.
 */
public final class DispatchRunnableOrphanCases implements Runnable {
    public final int kind;
    public Object payload;
    public final Object target;

    public DispatchRunnableOrphanCases(int kind2, Object payload2, Object target2) {
        this.kind = kind2;
        this.payload = payload2;
        this.target = target2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                PDFViewActivity listener = ((PageInputWatcher) this.target).activity;
                CharSequence s = (CharSequence) this.payload;
                // Empty text leaves the page unchanged.
                if (s.length() != 0) {
                    String obj = s.toString();
                    // Text that cannot be parsed leaves val at -1, so it takes the negative branch
                    // and the field is reset to "0".
                    int val = -1;
                    try {
                        val = Integer.parseInt(obj);
                    } catch (Exception e5) {
                        CrashReporter.getInstance().recordException(e5);
                    }
                    if (val < 0) {
                        listener.pageInput.setText("0");
                    } else if (val > listener.pdfView.getPageCount()) {
                        listener.pageInput.setText(String.valueOf(listener.pdfView.getPageCount()));
                        listener.pageInput.setSelection(listener.pageInput.getText().length());
                        return;
                    } else {
                        // Input is 1-based and currentPage is 0-based: typing "3" selects page
                        // index 2.
                        listener.currentPage = val - 1;
                    }
                    // pageJumped is set before jumpTo is called. The follow-up task runs 500 ms
                    // later on the current thread's looper.
                    listener.pageJumped = true;
                    listener.pdfView.jumpTo(listener.currentPage, true);
                    new Handler().postDelayed(new TaskRunnable(this, 7), 500L);
                    return;
                }
                return;
            }
            case 2: {
                InputViewHolder holder = (InputViewHolder) this.payload;
                InputListAdapter this2 = (InputListAdapter) this.target;
                // The view must have focus before showSoftInput is called. Nothing happens when
                // the input method service is unavailable.
                holder.input.requestFocus();
                InputMethodManager imm = (InputMethodManager) this2.context.getSystemService("input_method");
                if (imm != null) {
                    imm.showSoftInput(holder.input, 1);
                    return;
                }
                return;
            }
        }
    }
}
