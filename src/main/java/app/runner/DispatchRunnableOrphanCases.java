package app.runner;

import android.view.inputmethod.InputMethodManager;
import app.tasks.TaskRunner;
import app.recycler.adapters.TextSticker;
import android.graphics.Bitmap;
import com.ixnetro.signaturemakerpros.StampActivity.ImranEditor.sticker.StickerView;
import app.ActionHolder;
import app.database.schema.ColorPickerDialog;
import bitmaps.BitmapCallback;
import adapters.InputListAdapter;
import adapters.InputViewHolder;

/**
 * Left out of the build: kind 2 of the merged DispatchRunnable (show the keyboard on an input row of an
 * adapters.InputListAdapter, a list that is not in this tree and that nothing creates). Moved verbatim.
 * Kind 4 (the viewer's typed page number, pdfactions.PageInputWatcher) and kinds 28 and 29 (a filtered bitmap
 * handed to the ResultCallback held by TaskRunner kinds 7/8) went back to DispatchRunnable.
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
