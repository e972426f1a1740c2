package app.scanner.ui;

import com.ixnetro.signaturemakerpros.DocumentScanner.ApplyFilterActivity;

public final class ApplyFilterCoroutine extends Sc.c_2 {
    public final ApplyFilterActivity activity;
    public int label;
    public Object result;
    public Object savedValue;

    public ApplyFilterCoroutine(ApplyFilterActivity applyFilterActivity, Sc.c_2 continuation) {
        super(continuation);
        this.activity = applyFilterActivity;
    }

    @Override
    public final Object n(Object obj) {
        // This is stored before the call because this object is the only state passed on; the
        // other two arguments are null.
        this.result = obj;
        // Sets the sign bit and keeps the low bits; for example, label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return ApplyFilterActivity.saveBitmap(this.activity, null, null, this);
    }
}
