/*
 * Resume point for BatchDocActivity.processPages. It holds the step label, the last awaited result
 * and slots for a dialog, file name, activity, list and view kept across suspension. On resume it
 * re-enters processPages with this object as the continuation.
 */
package app.scanner.ui;

import android.view.View;

import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;

import java.util.ArrayList;

public final class BatchDocCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public androidx.appcompat.app.AlertDialog dialog;
    public String fileName;
    public int label;
    public Object result;
    public BatchDocActivity pendingActivity;
    public ArrayList items;
    public View view;
    public final BatchDocActivity activity;

    public BatchDocCoroutine(BatchDocActivity batchDocActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = batchDocActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells processPages that this continuation is being resumed. The lower bits
        // stay the step number.
        this.label |= Integer.MIN_VALUE;
        // The activity is passed as the first argument, and the four other arguments are null.
        return this.activity.processPages(this.activity, null, null, null, null, this);
    }
}
