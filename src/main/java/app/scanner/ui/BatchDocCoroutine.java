package app.scanner.ui;

import android.view.View;

import com.ixnetro.signaturemakerpros.DocumentScanner.BatchDocActivity;

import java.util.ArrayList;

public final class BatchDocCoroutine extends Sc.c_2 {
    public androidx.appcompat.app.g_2 dialog;
    public String fileName;
    public int label;
    public Object result;
    public BatchDocActivity pendingActivity;
    public ArrayList items;
    public View view;
    public final BatchDocActivity activity;

    public BatchDocCoroutine(BatchDocActivity batchDocActivity, Sc.c_2 continuation) {
        super(continuation);
        this.activity = batchDocActivity;
    }

    @Override
    public final Object n(Object obj) {
        // This is stored before the call; all four other arguments are null, so this object is the
        // only state passed on.
        this.result = obj;
        // Sets the sign bit without disturbing the low bits of label.
        this.label |= Integer.MIN_VALUE;
        return BatchDocActivity.processPages(this.activity, null, null, null, null, this);
    }
}
